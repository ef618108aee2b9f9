/*
 * Draws the image through a fixed shader that cuts it into 20 horizontal bands, shifts each band
 * sideways and blends in noise. It sets no uniforms of its own and uses BaseFilter's vertex
 * shader.
 */
package unnamed;

/**
 * A TV picture in bands that slip sideways, with snow.
 */
public class BadTvFilter2 extends BaseFilter {

    /**
     * Each band's shift is (hash(band, 7.0) - 0.5) * 0.04, so it is under 0.02 of the width either
     * way, and fract wraps pixels pushed past one edge to the other. The snow depends only on
     * position, so it is the same in every frame.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "float hash(vec2 p) {\n" +
            "    return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453);\n" +
            "}\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    float band = floor(uv.y * 20.0);\n" +
            "    uv.x = fract(uv.x + (hash(vec2(band, 7.0)) - 0.5) * 0.04);\n" +
            "    vec4 color = texture2D(inputImageTexture, uv);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, vec3(hash(uv * 512.0)), 0.15), 1.0);\n" +
            "}\n";

    public BadTvFilter2() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
