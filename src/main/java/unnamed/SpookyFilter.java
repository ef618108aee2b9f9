/*
 * A filter with no settings that turns each pixel and a shifted copy into one tinted grey.
 */
package unnamed;

/**
 * A ghostly double image in cold blue-green.
 */
public class SpookyFilter extends BaseFilter {

    /**
     * The copy at offset (0.02, 0.01) mixes in at 40%, and clamp caps the tinted grey, e.g. luma
     * 0.9 times blue 1.15 gives 1.035, kept at 1.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main() {\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec4 ghost = texture2D(inputImageTexture, textureCoordinate + vec2(0.02, 0.01));\n" +
            "    float luminance = dot(mix(color, ghost, 0.4).rgb, vec3(0.299, 0.587, 0.114));\n" +
            "    gl_FragColor = vec4(clamp(luminance * vec3(0.6, 0.9, 1.15), 0.0, 1.0), color.a);\n" +
            "}\n";

    public SpookyFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
