/*
 * Base for the time-driven channel-split filters. The one-argument constructor pairs any fragment
 * shader with a common vertex shader. The default shader takes red from x + s and blue from x − s
 * and keeps green centred, where s = |sin(time·0.0168)|·0.15.
 */
package unnamed;

public class CycleFilter extends IntensityFilter {

    public CycleFilter() {
        this("varying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\nuniform highp float time;\nconst highp float amount = 0.15;\nconst highp float speed = 0.0168;\nvoid main()\n{\n    highp vec2 uv = textureCoordinate;\n    highp float s = abs(sin(time * speed)) * amount;\n    highp vec4 left = texture2D(inputImageTexture, uv + vec2(s, 0.0));\n    highp vec4 middle = texture2D(inputImageTexture, uv);\n    highp vec4 right = texture2D(inputImageTexture, uv - vec2(s, 0.0));\n    highp vec3 color = vec3(left.r, middle.g, right.b);\n    color = clamp(color, 0.0, 1.0);\n    gl_FragColor = vec4(color, 1.0);\n}\n");
    }

    public CycleFilter(String fragmentShader) {
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\n\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                fragmentShader);
        // Assigned directly, so the starting 50 does not pass through the wrap in setIntensity.
        intensity = 50.0F;
    }

    @Override
    public void setIntensity(float val) {
        // Wraps with Java's float remainder: 130 becomes 29 and 101 becomes 0, while negative
        // values keep their sign, so −5 stays −5.
        super.setIntensity(val % 101); //make it looping
    }
}
