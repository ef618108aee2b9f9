/*
 * Shifts each texture row sideways by a sine of its vertical coordinate, scaled by a strength
 * uniform, and hands both shaders to BaseFilter.
 */
package unnamed;

/**
 * Rows pushed sideways along a sine wave; the strength runs 0..3.
 */
public class XWarpFilter extends BaseFilter {

    /**
     * Across uv.y from 0 to 1 the sine argument runs to 10 radians, about 1.6 wave periods down
     * the image; at strength 1 the peak shift is 0.02 of the texture width.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float strength;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    uv.x += sin(uv.y * 10.0) * 0.02 * strength;\n" +
            "    gl_FragColor = texture2D(inputImageTexture, uv);\n" +
            "}\n";

    public XWarpFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        // At strength 1.5 the shader's peak shift is 0.02 × 1.5 = 0.03 texture widths.
        setStrength(1.5f);
    }
}
