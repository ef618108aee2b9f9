/*
 * Splits colour channels with its own shader: red is sampled a short step along the angle, blue
 * the same step back, and green and alpha stay in place.
 */
package unnamed;

/**
 * Red and blue moved apart in the direction of the angle (radians, 0..3).
 */
public class ChromaticAberrationFilter2 extends BaseFilter {

    /**
     * The offset is 0.01 of the texture long. For angle 0, red comes from 0.01 to the right and
     * blue from 0.01 to the left; at about 1.57 the split is vertical.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float angle;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    vec2 offset = vec2(cos(angle), sin(angle)) * 0.01;\n" +
            "    vec4 color = texture2D(inputImageTexture, uv);\n" +
            "    float r = texture2D(inputImageTexture, uv + offset).r;\n" +
            "    float b = texture2D(inputImageTexture, uv - offset).b;\n" +
            "    gl_FragColor = vec4(r, color.g, b, color.a);\n" +
            "}\n";

    public ChromaticAberrationFilter2() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        // Called before any GL setup. BaseFilter stores the value and sends it once the program is
        // initialised.
        setAngle(1.5f);
    }

    public void setAngle(float angle) {
        setUniform("angle", angle);
    }
}
