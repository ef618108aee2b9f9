/*
 * Offsets red and blue horizontally in opposite directions in a fragment shader; the constructor
 * sets shift to 0.1.
 */
package unnamed;

/**
 * Red moved one way and blue the other by a tenth of the shift (the shift runs -0.4..0.4).
 */
public class RgbShiftFilter extends BaseFilter {

    /**
     * The offset is shift/10 of the width: a shift of 0.4 reads red 0.04 to the right and blue
     * 0.04 to the left. Green and alpha stay, and a shift of 0 leaves the image as it is.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float shift;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    vec2 offset = vec2(shift * 0.1, 0.0);\n" +
            "    vec4 color = texture2D(inputImageTexture, uv);\n" +
            "    float r = texture2D(inputImageTexture, uv + offset).r;\n" +
            "    float b = texture2D(inputImageTexture, uv - offset).b;\n" +
            "    gl_FragColor = vec4(r, color.g, b, color.a);\n" +
            "}\n";

    public RgbShiftFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        setShift(0.1f);
    }

    public void setShift(float shift) {
        setUniform("shift", shift);
    }
}
