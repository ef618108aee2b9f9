/*
 * Darkens the image in horizontal bands and adds a small per-pixel grain. The band count comes
 * from the "height" uniform, which is 500 by default and is set through BaseFilter.setUniform.
 */
package unnamed;

/**
 * Scan lines, height of them over the image (0..1000), with film grain.
 */
public class FilmNoiseFilter extends BaseFilter {

    /**
     * line swings between 0.6 and 1.0 (0.8 plus or minus 0.2). hash gives a fraction in 0..1, so
     * (hash - 0.5) * 0.08 adds at most plus or minus 0.04 to each channel. Alpha is passed through
     * unchanged.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "float hash(vec2 p) {\n" +
            "    return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453);\n" +
            "}\n" +
            "uniform float height;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    vec4 color = texture2D(inputImageTexture, uv);\n" +
            "    float line = 0.8 + 0.2 * sin(uv.y * height * 3.14159);\n" +
            "    gl_FragColor = vec4(color.rgb * line + (hash(uv * 600.0) - 0.5) * 0.08, color.a);\n" +
            "}\n";

    public FilmNoiseFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        // sin(uv.y * 500 * pi) runs through 250 full periods from the top of the image to the
        // bottom.
        setHeight(500f);
    }

    public void setHeight(float height) {
        setUniform("height", height);
    }
}
