/*
 * A filter built from the shared vertex shader that shifts the red and blue samples sideways by a
 * wave along y.
 */
package unnamed;

/**
 * Red and blue pushed apart along a sine wave down the image; the strength runs 0..3.
 */
public class WaveRgbShiftFilter extends BaseFilter {

    /**
     * The offset is sin(y * 20) * 0.01 * strength, up to 0.03 of the width at strength 3; red
     * samples at +wave and blue at -wave, while green and alpha stay put.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float strength;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    vec2 wave = vec2(sin(uv.y * 20.0) * 0.01 * strength, 0.0);\n" +
            "    vec4 color = texture2D(inputImageTexture, uv);\n" +
            "    float r = texture2D(inputImageTexture, uv + wave).r;\n" +
            "    float b = texture2D(inputImageTexture, uv - wave).b;\n" +
            "    gl_FragColor = vec4(r, color.g, b, color.a);\n" +
            "}\n";

    public WaveRgbShiftFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        setStrength(1.5f);
    }
}
