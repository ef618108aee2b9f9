/*
 * Draws image edges as a tinted glow on black from a four-neighbour gradient; onOutputSizeChanged
 * supplies the one-texel step the shader uses.
 */
package unnamed;

/**
 * Edges glowing in bright colours on black.
 */
public class NeonFilter extends BaseFilter {

    /**
     * gx and gy are per-channel differences between the texels on either side; edge is their
     * length times 4, so gx.r 0.1 and gy.r 0 give 0.4. Flat areas stay black, and alpha is 1.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float texelWidth;\n" +
            "uniform float texelHeight;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    vec2 dx = vec2(texelWidth, 0.0);\n" +
            "    vec2 dy = vec2(0.0, texelHeight);\n" +
            "    vec3 gx = texture2D(inputImageTexture, uv + dx).rgb - texture2D(inputImageTexture, uv - dx).rgb;\n" +
            "    vec3 gy = texture2D(inputImageTexture, uv + dy).rgb - texture2D(inputImageTexture, uv - dy).rgb;\n" +
            "    vec3 edge = sqrt(gx * gx + gy * gy) * 4.0;\n" +
            "    vec3 glow = vec3(edge.r + edge.b, edge.g, edge.b + edge.r) * vec3(1.0, 0.6, 1.3);\n" +
            "    gl_FragColor = vec4(clamp(glow, 0.0, 1.0), 1.0);\n" +
            "}\n";

    public NeonFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // One texel is 1/size in texture space: a width of 800 gives 0.00125.
        setUniform("texelWidth", 1f / width);
        setUniform("texelHeight", 1f / height);
    }
}
