package com.aldaren.photocollagemaker.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import unnamed.BaseFilter;

/**
 * Shows one bitmap through one filter, drawn on demand by GpuImage's renderer.
 */
public class GPUImageView extends GLSurfaceView {

    private final GpuImage gpuImage = new GpuImage();

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gpuImage.attachView(this);
    }

    public void setFilter(BaseFilter filter) {
        gpuImage.setFilter(filter);
    }

    public BaseFilter getFilter() {
        return gpuImage.getFilter();
    }

    public void setImage(Bitmap bitmap) {
        gpuImage.setImage(bitmap);
    }

    /**
     * The image drawn through the current filter, at the image's own size. Renders off-screen on
     * the calling thread; when that fails, the image as last set (with the filters applied so
     * far); null when there is no image.
     */
    public Bitmap getCurrentBitmap() {
        Bitmap bitmap = gpuImage.renderToBitmap();
        return bitmap != null ? bitmap : gpuImage.getBitmap();
    }

    public void release() {
        gpuImage.destroy();
    }
}
