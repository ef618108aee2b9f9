/*
 * Cuts the image into 24 horizontal slices. A slice is moved sideways when a hash of its index
 * passes a threshold that intensity sets. Red and blue are sampled on either side of green.
 * Intensity starts at 0.5.
 */
package unnamed;

/**
 * Random rows of the image slip sideways with split colours; the intensity (0..1) sets how many
 * and how far.
 */
public class GlitchFilter extends BaseFilter {

    /**
     * Threshold is 1 - intensity * 0.5: 0.75 at intensity 0.5. At intensity 0 it is 1.0, and since
     * fract stays below 1, no slice moves. The shift is at most 0.5 * 0.2 * intensity of the
     * width, so plus or minus 0.05 at 0.5. Red and blue sit 0.005 away from green. Alpha is forced
     * to 1.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "float hash(vec2 p) {\n" +
            "    return fract(sin(dot(p, vec2(12.9898, 78.233))) * 43758.5453);\n" +
            "}\n" +
            "uniform float intensity;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    float slice = floor(uv.y * 24.0);\n" +
            "    float shift = step(1.0 - intensity * 0.5, hash(vec2(slice, 1.0))) * (hash(vec2(slice, 2.0)) - 0.5) * 0.2 * intensity;\n" +
            "    float r = texture2D(inputImageTexture, vec2(uv.x + shift + 0.01 * intensity, uv.y)).r;\n" +
            "    float g = texture2D(inputImageTexture, vec2(uv.x + shift, uv.y)).g;\n" +
            "    float b = texture2D(inputImageTexture, vec2(uv.x + shift - 0.01 * intensity, uv.y)).b;\n" +
            "    gl_FragColor = vec4(r, g, b, 1.0);\n" +
            "}\n";

    public GlitchFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        setIntensity(0.5f);
    }

    public void setIntensity(float intensity) {
        setUniform("intensity", intensity);
    }
}
