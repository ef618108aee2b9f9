/*
 * Folds the vertical texture coordinate at the centre, in a fragment shader run with BaseFilter's
 * VERTEX_SHADER.
 */
package unnamed;

/**
 * The top half, and its mirror image below it.
 */
public class MirrorFilter2 extends BaseFilter {

    /**
     * The same fold on y: y 0.9 reads 0.1 and y 0.4 reads 0.4, so only y in 0..0.5 is ever
     * sampled.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    uv.y = 0.5 - abs(uv.y - 0.5);\n" +
            "    gl_FragColor = texture2D(inputImageTexture, uv);\n" +
            "}\n";

    public MirrorFilter2() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
