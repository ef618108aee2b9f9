/*
 * Tiles the input 2 x 2: each half of each axis is mapped onto the whole texture.
 */
package unnamed;

/**
 * The image four times, in a 2 x 2 grid.
 */
public class FourGridFilter extends BaseFilter {

    /**
     * For example, x = 0.75 becomes 1.5, and fract gives 0.5, the middle of the image.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(inputImageTexture, fract(textureCoordinate * 2.0));\n" +
            "}\n";

    public FourGridFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
