/*
 * Tints the image with diagonal hue bands built in a fragment shader; intensity offsets the hue,
 * and the constructor sets it to 0.
 */
package unnamed;

/**
 * A diagonal rainbow laid over the image; the intensity (-1..1) moves the rainbow's colours
 * along.
 */
public class RainbowOverlayFilter extends BaseFilter {

    /**
     * fract wraps the hue, so an intensity of 1 looks the same as 0. At hue 0 the rainbow line
     * gives (1, 0, 0), which is red. The mix leaves 0.75 of the image plus 0.25 of the rainbow,
     * and alpha is kept.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float intensity;\n" +
            "void main() {\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float hue = fract(textureCoordinate.x * 0.7 + textureCoordinate.y * 0.3 + intensity);\n" +
            "    vec3 rainbow = clamp(abs(fract(hue + vec3(0.0, 2.0 / 3.0, 1.0 / 3.0)) * 6.0 - 3.0) - 1.0, 0.0, 1.0);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, color.rgb * 0.5 + rainbow * 0.5, 0.5), color.a);\n" +
            "}\n";

    public RainbowOverlayFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        setIntensity(0f);
    }

    public void setIntensity(float intensity) {
        setUniform("intensity", intensity);
    }
}
