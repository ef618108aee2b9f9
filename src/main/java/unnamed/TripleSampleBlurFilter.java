/*
 * A radial blur built from the shared vertex shader, whose single setting is the blur radius, sent
 * as a uniform.
 */
package unnamed;

/**
 * Radial blur: three samples along the line to the centre; the blur radius runs 0..400.
 */
public class TripleSampleBlurFilter extends BaseFilter {

    /**
     * At radius 400, toCenter is a tenth of the way to the centre, e.g. (0.05, 0.05) from (0, 0),
     * and the three samples are averaged.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float blurRadius;\n" +
            "void main() {\n" +
            "    vec2 toCenter = (vec2(0.5) - textureCoordinate) * (blurRadius / 4000.0);\n" +
            "    vec4 sum = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    sum += texture2D(inputImageTexture, textureCoordinate + toCenter);\n" +
            "    sum += texture2D(inputImageTexture, textureCoordinate + toCenter * 2.0);\n" +
            "    gl_FragColor = sum / 3.0;\n" +
            "}\n";

    public TripleSampleBlurFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        // At radius 0, all three samples coincide, so a new filter leaves the image unchanged.
        setBlurRadius(0f);
    }

    public void setBlurRadius(float blurRadius) {
        setUniform("blurRadius", blurRadius);
    }
}
