/*
 * A filter with no settings that shades the image by diagonal stripes.
 */
package unnamed;

/**
 * A moire: two crossing fine stripe patterns shade the image.
 */
public class StripePatternFilter extends BaseFilter {

    /**
     * Each sine and their product lie in -1..1, so the factor 0.75 + 0.25 * stripes runs 0.5..1,
     * darkening by at most half.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    vec4 color = texture2D(inputImageTexture, uv);\n" +
            "    float stripes = sin((uv.x + uv.y) * 300.0) * sin((uv.x - uv.y) * 310.0);\n" +
            "    gl_FragColor = vec4(color.rgb * (0.75 + 0.25 * stripes), color.a);\n" +
            "}\n";

    public StripePatternFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
