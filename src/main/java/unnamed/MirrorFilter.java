/*
 * Folds the horizontal texture coordinate at the centre, in a fragment shader run with
 * BaseFilter's VERTEX_SHADER.
 */
package unnamed;

/**
 * The left half, and its mirror image on the right.
 */
public class MirrorFilter extends BaseFilter {

    /**
     * 0.5 - abs(x - 0.5) maps x and 1 - x to the same sample: x 0.8 reads 0.2, and x 0.3 reads
     * 0.3.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    uv.x = 0.5 - abs(uv.x - 0.5);\n" +
            "    gl_FragColor = texture2D(inputImageTexture, uv);\n" +
            "}\n";

    public MirrorFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
