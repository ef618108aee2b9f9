/*
 * A filter with no settings, built from the shared vertex shader and its own fragment shader.
 */
package unnamed;

/**
 * The image cut in vertical slices, each slid up or down.
 */
public class SliceGlitchFilter extends BaseFilter {

    /**
     * floor(uv.x * 12.0) splits the width into 12 slices, e.g. x 0.3 is slice 3, and each slice's
     * hash gives one offset of -0.05 to under 0.05, while fract wraps rows pushed past one edge
     * around to the other.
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
            "    float slice = floor(uv.x * 12.0);\n" +
            "    uv.y = fract(uv.y + (hash(vec2(slice, 3.0)) - 0.5) * 0.1);\n" +
            "    gl_FragColor = texture2D(inputImageTexture, uv);\n" +
            "}\n";

    public SliceGlitchFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
