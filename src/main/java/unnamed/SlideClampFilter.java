package unnamed;

/**
 * Extrude: past the middle the picture stays as its middle row (vertical) or middle column
 * (horizontal), drawn out in streaks.
 */
public class SlideClampFilter extends BaseFilter {

    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float vertical;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    if (vertical > 0.5) {\n" +
            "        uv.y = min(uv.y, 0.5);\n" +
            "    } else {\n" +
            "        uv.x = min(uv.x, 0.5);\n" +
            "    }\n" +
            "    gl_FragColor = texture2D(inputImageTexture, uv);\n" +
            "}\n";

    public SlideClampFilter(boolean vertical) {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        setUniform("vertical", vertical ? 1f : 0f);
    }
}
