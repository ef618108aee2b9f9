/*
 * A BaseFilter fragment shader that shifts each row sideways by two sine waves of y and samples
 * red and blue slightly right and left of green. It then darkens the result in fine horizontal
 * bands. A single uniform, intensity, scales both the shift and the colour split.
 */
package unnamed;

/**
 * A badly tuned TV: lines bent sideways, colours split and scan lines; the intensity runs 0..10.
 */
public class BadTvFilter extends BaseFilter {

    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float intensity;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    float bend = (sin(uv.y * 40.0) * 0.002 + sin(uv.y * 7.0) * 0.001) * intensity;\n" +
            "    float split = 0.002 * intensity;\n" +
            "    float r = texture2D(inputImageTexture, vec2(uv.x + bend + split, uv.y)).r;\n" +
            "    float g = texture2D(inputImageTexture, vec2(uv.x + bend, uv.y)).g;\n" +
            "    float b = texture2D(inputImageTexture, vec2(uv.x + bend - split, uv.y)).b;\n" +
            "    gl_FragColor = vec4(vec3(r, g, b) * (0.9 + 0.1 * sin(uv.y * 800.0)), 1.0);\n" +
            "}\n";

    public BadTvFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        // Starts at 5, the middle of the intensity range.
        setIntensity(5f);
    }

    public void setIntensity(float intensity) {
        setUniform("intensity", intensity);
    }
}
