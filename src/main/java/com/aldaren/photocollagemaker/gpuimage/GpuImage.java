/*
 * Keeps one bitmap and one filter and shows the filtered result on a GLSurfaceView, or renders it
 * off-screen into new bitmaps. Each setter forwards its value to the shared GpuRenderer, which
 * queues the GL work for the view's render thread. requestRedraw then asks for a frame, which runs
 * that queued work. attachView must run before anything appears on screen. renderToBitmap and
 * processFilters build a separate renderer on an off-screen PixelBuffer sized to the source
 * bitmap.
 */
package com.aldaren.photocollagemaker.gpuimage;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import unnamed.BaseFilter;

public class GpuImage {

    private GLSurfaceView surfaceView;
    private final GpuRenderer renderer;
    private Bitmap bitmap;
    /**
     * Read only when setScaleType passes it to the renderer, so the renderer starts with no scale
     * type, which adjustImageScaling treats like CENTER_INSIDE.
     */
    private ScaleType scaleType = ScaleType.CENTER_INSIDE;

    /**
     * The same instance is handed to the renderer, so destroying it here also affects what the
     * renderer draws.
     */
    private BaseFilter filter = new BaseFilter();

    GpuImage() {
        this.renderer = new GpuRenderer(filter);
    }

    /**
     * The client version and config chooser are set before setRenderer because GLSurfaceView
     * rejects them once a renderer is attached.
     */
    public void attachView(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.surfaceView.setEGLContextClientVersion(2);
        this.surfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        this.surfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        this.surfaceView.setRenderer(this.renderer);
        // With RENDERMODE_WHEN_DIRTY nothing is drawn unless requested, so every change below ends
        // in requestRedraw.
        this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        this.surfaceView.requestRender();
    }

    /**
     * Does nothing before attachView, so queued renderer work waits until the first frame after a
     * view is attached.
     */
    private void requestRedraw() {
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    public void setFilter(BaseFilter value) {
        this.filter = value;
        this.renderer.setFilter(this.filter);
        requestRedraw();
    }

    public void setImage(Bitmap bitmap) {
        if(bitmap == null || bitmap.isRecycled()) {
            return;
        }
        this.bitmap = bitmap;
        // Queued before the upload, so the old texture is deleted and a fresh one is created for
        // the new bitmap in the same frame.
        this.renderer.deleteImage();
        this.renderer.setImage(this.bitmap);
        requestRedraw();
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        this.renderer.setScaleType(this.scaleType);
        // The image is dropped, so setImage must be called again before anything is shown with the
        // new scaling.
        this.clearImage();
    }

    public ScaleType getScaleType() {
        return this.scaleType;
    }

    private void clearImage() {
        this.renderer.deleteImage();
        this.bitmap = null;
        requestRedraw();
    }

    void destroy() {
        filter.destroy();
        this.clearImage();
    }

    /**
     * On any Throwable, including a null bitmap after clearImage, the stack trace is printed and
     * null is returned.
     */
    Bitmap renderToBitmap() {
        try {
            GpuRenderer renderer = new GpuRenderer(this.filter);
            renderer.setImage(this.bitmap);
            PixelBuffer offscreenBuffer = new PixelBuffer(this.bitmap.getWidth(), this.bitmap.getHeight());
            offscreenBuffer.setRenderer(renderer);
            renderer.setFilter(this.filter);
            Bitmap bitmap = offscreenBuffer.getBitmap();
            // The filter now holds GL objects of the off-screen context: they are freed while that
            // context is current, and the view's GL thread builds the filter again for itself.
            this.filter.destroy();
            renderer.deleteImage();
            offscreenBuffer.destroy();
            this.renderer.setFilter(this.filter);
            requestRedraw();
            return bitmap;
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return null;
    }

    Bitmap getBitmap() {
        return bitmap;
    }

    BaseFilter getFilter() {
        return filter;
    }

    public enum ScaleType {
        CENTER_INSIDE,
        CENTER_CROP
    }

    /**
     * Draws each filter in list order over the same source texture and hands each frame to
     * callback with index 0, 1, 2 and so on. A null or empty list returns without any callback,
     * and bitmap must not be null.
     */
    public static void processFilters(Bitmap bitmap, List<BaseFilter> filters, FrameCallback<Bitmap> callback) {
        if(filters == null || filters.isEmpty()) {
            return;
        }
        int index = 0;

        GpuRenderer renderer = new GpuRenderer(filters.get(0));
        renderer.setImage(bitmap);
        PixelBuffer offscreenBuffer = new PixelBuffer(bitmap.getWidth(), bitmap.getHeight());
        offscreenBuffer.setRenderer(renderer);
        for (BaseFilter filter : filters) {
            renderer.setFilter(filter);
            Bitmap buffer = offscreenBuffer.getBitmap();
            callback.onFrame(buffer, index++);

            //release the filter once its frame is captured
            filter.destroy();
        }
        renderer.deleteImage();

        //release offscreen buffer
        offscreenBuffer.destroy();
    }

    /**
     * Receives one result per filter, with its position in the list.
     */
    public interface FrameCallback<T> {

        void onFrame(T buffer, int index);
    }
}
