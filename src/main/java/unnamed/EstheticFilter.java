/*
 * Tints the image with a pink-to-cyan gradient from its own shader, and sets the gradient's
 * direction through the angle uniform.
 */
package unnamed;

/**
 * A pink-to-cyan gradient over the image, its direction the angle in degrees (0..90).
 */
public class EstheticFilter extends BaseFilter {

    /**
     * t projects the pixel's offset from the centre onto the angle's direction and is clamped to
     * 0..1. At angle 0, t equals x, so the left edge is pink and the right edge is cyan. At 45,
     * the corners project to about ±0.71 and clamp to the full colours. The result is 60% tinted
     * colour and 40% original.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float angle;\n" +
            "void main() {\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float a = radians(angle);\n" +
            "    float t = clamp(dot(textureCoordinate - 0.5, vec2(cos(a), sin(a))) + 0.5, 0.0, 1.0);\n" +
            "    vec3 gradient = mix(vec3(1.0, 0.4, 0.8), vec3(0.3, 0.9, 1.0), t);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, color.rgb * gradient + gradient * 0.15, 0.6), color.a);\n" +
            "}\n";

    public EstheticFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        // The default is a diagonal gradient; BaseFilter holds the value until the program exists.
        setAngle(45f);
    }

    public void setAngle(float angle) {
        setUniform("angle", angle);
    }
}
