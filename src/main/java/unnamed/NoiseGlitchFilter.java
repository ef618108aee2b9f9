/*
 * Splits the image into a 16 x 32 grid of blocks, slides some blocks sideways, offsets red and
 * blue, and adds grain, all in one fragment shader.
 */
package unnamed;

/**
 * Blocks of the image thrown sideways with their colours split, and grain.
 */
public class NoiseGlitchFilter extends BaseFilter {

    /**
     * hash gives a value in 0..1 for each input. step(0.8, ...) moves only the blocks that hash to
     * at least 0.8, by up to ±0.05 of the width. Red is read 0.01 to the right and blue 0.01 to
     * the left; grain adds ±0.05, and alpha is 1.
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
            "    vec2 block = floor(uv * vec2(16.0, 32.0));\n" +
            "    float shift = step(0.8, hash(block)) * (hash(block + 1.0) - 0.5) * 0.1;\n" +
            "    float r = texture2D(inputImageTexture, vec2(uv.x + shift + 0.01, uv.y)).r;\n" +
            "    float g = texture2D(inputImageTexture, vec2(uv.x + shift, uv.y)).g;\n" +
            "    float b = texture2D(inputImageTexture, vec2(uv.x + shift - 0.01, uv.y)).b;\n" +
            "    gl_FragColor = vec4(vec3(r, g, b) + (hash(uv * 700.0) - 0.5) * 0.1, 1.0);\n" +
            "}\n";

    public NoiseGlitchFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
