package unnamed;

/**
 * A soft flip: the image blended half and half with its left-right mirror image.
 */
public class RotatingMirrorFilter extends BaseFilter {

    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main() {\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec4 flipped = texture2D(inputImageTexture, vec2(1.0 - textureCoordinate.x, textureCoordinate.y));\n" +
            "    gl_FragColor = mix(color, flipped, 0.5);\n" +
            "}\n";

    public RotatingMirrorFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
    }
}
