package unnamed;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The app's filter type. Draws its own shaders (whose vertex shader takes the transformMatrix
 * uniform), or forwards every GL step to a GPUImage filter given to the protected constructor.
 * Values are queued and reach the shader on the GL thread at the next draw.
 */
public class BaseFilter extends GPUImageFilter {

    public static final String VERTEX_SHADER = "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\n\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate.xy;\n}";

    private final GPUImageFilter delegate;
    private final Map<String, Float> uniforms = new ConcurrentHashMap<>();
    private float[] matrix = new float[16];
    private int matrixLocation;

    public BaseFilter() {
        this(VERTEX_SHADER, NO_FILTER_FRAGMENT_SHADER);
    }

    public BaseFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        this.delegate = null;
        Matrix.setIdentityM(matrix, 0);
    }

    protected BaseFilter(GPUImageFilter delegate) {
        this.delegate = delegate;
    }

    /**
     * Compiles and links on the GL thread; does nothing when already initialised.
     */
    public void init() {
        ifNeedInit();
    }

    @Override
    public void ifNeedInit() {
        if (delegate != null) {
            delegate.ifNeedInit();
        } else {
            super.ifNeedInit();
        }
    }

    @Override
    public boolean isInitialized() {
        return delegate != null ? delegate.isInitialized() : super.isInitialized();
    }

    @Override
    public int getProgram() {
        return delegate != null ? delegate.getProgram() : super.getProgram();
    }

    @Override
    public void onInit() {
        super.onInit();
        matrixLocation = GLES20.glGetUniformLocation(getProgram(), "transformMatrix");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Values set before the program existed, or before a destroy, are sent again.
        for (Map.Entry<String, Float> uniform : uniforms.entrySet()) {
            setUniform(uniform.getKey(), uniform.getValue());
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        if (delegate != null) {
            delegate.onOutputSizeChanged(width, height);
        }
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (delegate != null) {
            GLES20.glUseProgram(delegate.getProgram());
            runPendingOnDrawTasks();
            delegate.onDraw(textureId, cubeBuffer, textureBuffer);
        } else {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, matrix, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.destroy();
        }
    }

    /**
     * Sets the float uniform of that name, now if the program is ready and again after each init.
     */
    protected void setUniform(final String name, final float value) {
        uniforms.put(name, value);
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glUniform1f(GLES20.glGetUniformLocation(getProgram(), name), value);
            }
        });
    }

    /**
     * Transform applied to the quad's positions in the vertex shader; identity by default.
     */
    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }

    /**
     * Sets the shader's "strength" uniform, if it has one.
     */
    public void setStrength(float strength) {
        setUniform("strength", strength);
    }
}
