package unnamed;

/**
 * The image inside itself: each frame holds the whole image at half size, down to the given
 * number of levels (1..8).
 */
public class DrosteFilter extends BaseFilter {

    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float levels;\n" +
            "void main() {\n" +
            "    vec2 p = textureCoordinate - 0.5;\n" +
            "    float edge = max(max(abs(p.x), abs(p.y)) * 2.0, 0.0001);\n" +
            "    float level = clamp(floor(-log2(edge)), 0.0, max(floor(levels) - 1.0, 0.0));\n" +
            "    gl_FragColor = texture2D(inputImageTexture, p * exp2(level) + 0.5);\n" +
            "}\n";

    public DrosteFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        setLevels(3.5f);
    }

    public void setLevels(float levels) {
        setUniform("levels", levels);
    }
}
