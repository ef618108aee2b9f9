/*
 * A filter with no settings, built from the shared vertex shader.
 */
package unnamed;

/**
 * The image upside down.
 */
public class UpDownFilter extends BaseFilter {

    /**
     * Only y is mirrored by 1.0 - y, so the top row samples the bottom row and left stays left.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(inputImageTexture, vec2(textureCoordinate.x, 1.0 - textureCoordinate.y));\n" +
            "}\n";

    public UpDownFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
