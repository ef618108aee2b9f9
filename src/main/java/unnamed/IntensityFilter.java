/*
 * Base for shader filters driven by one float uniform named "time". setIntensity stores the value
 * and sends it. onInitialized sends the stored value again once the program and its uniform
 * location exist.
 */
package unnamed;

import android.opengl.GLES20;

/**
 * A shader filter with one value, sent to the shader's "time" uniform.
 */
public class IntensityFilter extends BaseFilter {

    protected float intensity;
    private int timeLocation;

    public IntensityFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Looked up after super.onInit, because the program exists only from that point.
        timeLocation = GLES20.glGetUniformLocation(getProgram(), "time");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setIntensity(intensity);
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
        setFloat(timeLocation, intensity);
    }
}
