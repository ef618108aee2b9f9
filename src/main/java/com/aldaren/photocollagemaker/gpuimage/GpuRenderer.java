/*
 * Draws one bitmap texture through one BaseFilter onto a quad that fills the output surface.
 * Callers on any thread queue texture and filter changes with runOnDraw, and onDrawFrame runs them
 * on the GL thread just before drawing. adjustImageScaling rebuilds the vertex and
 * texture-coordinate buffers from the image size, output size, rotation and scale type. It runs
 * whenever one of these changes, so the quad fits or crops the image.
 */
package com.aldaren.photocollagemaker.gpuimage;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;
import unnamed.BaseFilter;

public class GpuRenderer implements GLSurfaceView.Renderer {

    /**
     * Four x,y corner pairs spanning the whole clip space from -1 to 1; adjustImageScaling shrinks
     * a copy of these for CENTER_INSIDE.
     */
    public static final float[] CUBE_VERTICES = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
    };

    private BaseFilter filter;

    /**
     * Filled by runOnDraw from any thread and drained at the start of the next frame on the GL
     * thread.
     */
    private final Queue<Runnable> drawQueue;
    /**
     * Drained after the filter has drawn each frame.
     */
    private final Queue<Runnable> drawEndQueue;
    /**
     * Direct buffers in native byte order so GL can read them; 4 bytes per float.
     */
    private final FloatBuffer glCubeBuffer;
    private final FloatBuffer glTextureBuffer;

    /**
     * Stays NO_TEXTURE until a queued setImage runs, and is reset to it by deleteImage.
     */
    private int textureId = OpenGlUtils.NO_TEXTURE;
    private int imageWidth;
    private int imageHeight;
    private int outputWidth;
    private int outputHeight;

    private float backgroundRed = 0.1882353f;
    private float backgroundGreen = 0.1882353f;
    private float backgroundBlue = 0.1882353f;

    private Rotation rotation;
    private boolean flipHorizontal;
    private boolean flipVertical;
    private GpuImage.ScaleType scaleType;

    GpuRenderer(BaseFilter filter) {
        this.filter = filter;
        drawQueue = new LinkedList<>();
        drawEndQueue = new LinkedList<>();
        glCubeBuffer = ByteBuffer.allocateDirect(CUBE_VERTICES.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        ((Buffer) glCubeBuffer.put(CUBE_VERTICES)).position(0);
        glTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // With no image or output size yet, the scaling computed here is replaced when
        // onSurfaceChanged or the queued setImage calls adjustImageScaling again.
        setRotation(Rotation.NORMAL, false, false);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(backgroundRed, backgroundGreen, backgroundBlue, 1);
        GLES20.glDisable(GL10.GL_DEPTH_TEST);
        // The filter is initialised here because its GL objects need the context that has just
        // been created.
        filter.init();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Kept so adjustImageScaling and a later setFilter can use the surface size.
        outputWidth = width;
        outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(filter.getProgram());
        filter.onOutputSizeChanged(width, height);
        adjustImageScaling();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // The queued tasks run after the clear and before the draw, so an image or filter queued
        // before this frame is used in it.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        runAll(drawQueue);
        filter.onDraw(this.textureId, glCubeBuffer, glTextureBuffer);
        runAll(drawEndQueue);
    }

    /**
     * Holds the queue's lock for the whole drain, so other threads cannot add tasks mid-drain. A
     * task that queues another on the GL thread re-enters the lock, and the new task runs in the
     * same loop.
     */
    private void runAll(Queue<Runnable> queue) {
        synchronized (queue) {
            while (!queue.isEmpty()) {
                queue.poll().run();
            }
        }
    }

    /**
     * The swap happens on the GL thread at the next frame. If the same instance as the current
     * filter is passed, it is destroyed and then initialised again, which rebuilds it in the
     * current context.
     */
    public void setFilter(final BaseFilter filter) {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                final BaseFilter oldFilter = GpuRenderer.this.filter;
                GpuRenderer.this.filter = filter;
                if (oldFilter != null) {
                    oldFilter.destroy();
                }
                GpuRenderer.this.filter.init();
                GLES20.glUseProgram(GpuRenderer.this.filter.getProgram());
                // Uses the size from the last onSurfaceChanged, so the new filter matches the
                // surface without waiting for another size change.
                GpuRenderer.this.filter.onOutputSizeChanged(outputWidth, outputHeight);
            }
        });
    }

    /**
     * Deferred to the GL thread, since textures can only be deleted where their context is
     * current.
     */
    void deleteImage() {
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GLES20.glDeleteTextures(1, new int[]{
                        textureId
                }, 0);
                textureId = OpenGlUtils.NO_TEXTURE;
            }
        });
    }

    /**
     * A null or recycled bitmap is ignored at once. The reference is kept until the next frame, so
     * the bitmap must stay unrecycled until then.
     */
    void setImage(final Bitmap bitmap) {
        if(bitmap == null || bitmap.isRecycled() ) {
            return;
        }
        runOnDraw(new Runnable() {

            @Override
            public void run() {
                textureId = OpenGlUtils.loadTexture(bitmap, textureId, false);
                imageWidth = bitmap.getWidth();
                imageHeight = bitmap.getHeight();
                adjustImageScaling();
            }
        });
    }

    /**
     * Only stored; it takes effect the next time adjustImageScaling runs, on setImage,
     * onSurfaceChanged or setRotation.
     */
    public void setScaleType(GpuImage.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Example: output 1000x500, image 400x400. ratioMax is 2.5, the scaled image is 1000x1000,
     * ratioWidth is 1 and ratioHeight is 2. CENTER_CROP gives distVertical (1-0.5)/2 = 0.25, so v
     * runs 0.25 to 0.75 and the middle half is shown. Otherwise x is divided by 2 for a centred
     * 500x500 quad. With zero sizes the float divisions give infinity or NaN instead of throwing.
     */
    private void adjustImageScaling() {
        float outputWidth = this.outputWidth;
        float outputHeight = this.outputHeight;
        // At 90 or 270 degrees the image lies sideways, so the output width and height are swapped
        // before comparing them with the image.
        if (rotation == Rotation.ROTATION_270 || rotation == Rotation.ROTATION_90) {
            outputWidth = this.outputHeight;
            outputHeight = this.outputWidth;
        }

        float ratio1 = outputWidth / imageWidth;
        float ratio2 = outputHeight / imageHeight;

        float ratioMax = Math.max(ratio1, ratio2);
        int imageWidthNew = Math.round(imageWidth * ratioMax);
        int imageHeightNew = Math.round(imageHeight * ratioMax);

        float ratioWidth = imageWidthNew / outputWidth;
        float ratioHeight = imageHeightNew / outputHeight;

        // CENTER_CROP trims the texture coordinates, otherwise the quad is shrunk
        float[] cube = CUBE_VERTICES;
        float[] textureCords = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);
        if (scaleType == GpuImage.ScaleType.CENTER_CROP) {
            float distHorizontal = (1 - 1 / ratioWidth) / 2;
            float distVertical = (1 - 1 / ratioHeight) / 2;
            textureCords = new float[]{
                    flipCoordinate(textureCords[0], distHorizontal), flipCoordinate(textureCords[1], distVertical),
                    flipCoordinate(textureCords[2], distHorizontal), flipCoordinate(textureCords[3], distVertical),
                    flipCoordinate(textureCords[4], distHorizontal), flipCoordinate(textureCords[5], distVertical),
                    flipCoordinate(textureCords[6], distHorizontal), flipCoordinate(textureCords[7], distVertical),
            };
        } else {
            cube = new float[]{
                    CUBE_VERTICES[0] / ratioHeight, CUBE_VERTICES[1] / ratioWidth,
                    CUBE_VERTICES[2] / ratioHeight, CUBE_VERTICES[3] / ratioWidth,
                    CUBE_VERTICES[4] / ratioHeight, CUBE_VERTICES[5] / ratioWidth,
                    CUBE_VERTICES[6] / ratioHeight, CUBE_VERTICES[7] / ratioWidth,
            };
        }

        ((Buffer) glCubeBuffer).clear();
        ((Buffer) glCubeBuffer.put(cube)).position(0);
        ((Buffer) glTextureBuffer).clear();
        ((Buffer) glTextureBuffer.put(textureCords)).position(0);
    }

    /**
     * Texture coordinates here are 0 or 1: 0 moves inward to distance and anything else to 1 -
     * distance, so with 0.25 the range becomes 0.25 to 0.75.
     */
    private float flipCoordinate(float source, float distance) {
        return source == 0 ? distance : 1 - distance;
    }

    /**
     * Not queued: the buffers are rebuilt right away on the calling thread.
     */
    public void setRotation(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        adjustImageScaling();
    }

    /**
     * The task runs only on the next onDrawFrame, so callers must also request a render; GpuImage
     * does this with requestRedraw.
     */
    protected void runOnDraw(final Runnable runnable) {
        synchronized (drawQueue) {
            drawQueue.add(runnable);
        }
    }
}
