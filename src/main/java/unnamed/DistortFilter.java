/*
 * Barrel-distorts the image with its own shader, pushing samples outward more the farther they are
 * from the centre.
 */
package unnamed;

/**
 * Barrel distortion; the intensity runs 0..5.
 */
public class DistortFilter extends BaseFilter {

    /**
     * The scale is 1 + intensity * 0.2 * r squared, where r is the distance from the centre. At
     * the centre it is 1, so the image is unchanged there. At a corner, r squared is 0.5, so with
     * intensity 2.5 the scale is 1.25 and the sample lands beyond the texture edge.
     */
    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float intensity;\n" +
            "void main() {\n" +
            "    vec2 p = textureCoordinate - 0.5;\n" +
            "    p *= 1.0 + intensity * 0.2 * dot(p, p);\n" +
            "    gl_FragColor = texture2D(inputImageTexture, p + 0.5);\n" +
            "}\n";

    public DistortFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        // The default is sent through setUniform, which BaseFilter replays after the program is
        // initialised.
        setIntensity(2.5f);
    }

    public void setIntensity(float intensity) {
        setUniform("intensity", intensity);
    }
}
