package unnamed;

/**
 * Infrared film look: green becomes bright red-white, red goes to green. The strength (-1..1)
 * mixes it in (negative pushes the other way).
 */
public class InfraredFilter extends BaseFilter {

    private static final String FRAGMENT_SHADER =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float strength;\n" +
            "void main() {\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float ir = dot(color.rgb, vec3(-0.3, 1.6, -0.3));\n" +
            "    vec3 infrared = vec3(ir, color.r, color.b);\n" +
            "    gl_FragColor = vec4(clamp(mix(color.rgb, infrared, strength), 0.0, 1.0), color.a);\n" +
            "}\n";

    public InfraredFilter() {
        super(VERTEX_SHADER, FRAGMENT_SHADER);
        setStrength(0.5f);
    }
}
