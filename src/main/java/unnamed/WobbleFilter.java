/*
 * A filter built from the shared vertex shader, whose one setting, the amplitude, is a uniform.
 */
package unnamed;

/**
 * The picture wobbles as if seen through rippled glass; the amplitude runs 0..3.
 */
public class WobbleFilter extends BaseFilter {

    /**
     * The x shift follows y and the y shift follows x, each at most 0.005 * amplitude, e.g. 0.015
     * at amplitude 3.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float amplitude;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    uv += vec2(sin(uv.y * 25.0), cos(uv.x * 25.0)) * 0.005 * amplitude;\n" +
            "    gl_FragColor = texture2D(inputImageTexture, uv);\n" +
            "}\n";

    public WobbleFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        // New filters start mid-range at 1.5, a peak shift of 0.0075.
        setAmplitude(1.5f);
    }

    public void setAmplitude(float amplitude) {
        setUniform("amplitude", amplitude);
    }
}
