/*
 * Keeps each pixel's red and green and takes only blue from a sample at x + s, with s =
 * |sin(time·0.0168)|·0.15, reusing CycleFilter's vertex shader and looping intensity.
 */
package unnamed;

public class LevelGlitchFilter extends CycleFilter {

    public LevelGlitchFilter() {
        super("varying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform highp float time;\nuniform int level;\nconst highp float amount = 0.15;\nconst highp float speed = 0.0168;\nvoid main()\n{\n    highp vec2 uv = textureCoordinate;\n    highp float s = abs(sin(time * speed)) * amount;\n    highp vec4 left = texture2D(inputImageTexture, uv);\n    highp vec4 right = texture2D(inputImageTexture, uv + vec2(s, 0.0));\n    highp vec3 color = vec3(left.rg, right.b);\n    color = clamp(color, 0.0, 1.0);\n    gl_FragColor = vec4(color, 1.0);\n}");
    }
}
