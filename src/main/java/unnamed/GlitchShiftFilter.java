/*
 * Keeps each pixel's red and takes green and blue together from a sample at x + s, with s =
 * |sin(time·0.0168)|·0.15, reusing CycleFilter's vertex shader and looping intensity.
 */
package unnamed;

public class GlitchShiftFilter extends CycleFilter {

    public GlitchShiftFilter() {
        super("varying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform highp float time;\nconst highp float amount = 0.15;\nconst highp float speed = 0.0168;\nvoid main()\n{\n    highp vec2 uv = textureCoordinate;\n    highp float s = abs(sin(time * speed)) * amount;\n    highp vec4 left = texture2D(inputImageTexture, uv);\n    highp vec4 right = texture2D(inputImageTexture, uv + vec2(s, 0.0));\n    highp vec3 color = vec3(left.r, right.gb);\n    color = clamp(color, 0.0, 1.0);\n    gl_FragColor = vec4(color, 1.0);\n}\n");
    }
}
