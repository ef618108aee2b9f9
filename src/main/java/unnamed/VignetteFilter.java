package unnamed;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * GPUImage's GPUImageVignetteFilter: black from the given start distance to 0.75 from the centre.
 * Without a start it begins at 0.75, so no vignette shows (the basic tab's middle position).
 */
public class VignetteFilter extends BaseFilter {

    private final GPUImageVignetteFilter filter;

    public VignetteFilter() {
        this(0.75f);
    }

    public VignetteFilter(float start) {
        this(new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f}, start, 0.75f));
    }

    private VignetteFilter(GPUImageVignetteFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setVignetteStart(float start) {
        filter.setVignetteStart(start);
    }

    public void setVignetteColor(float[] color) {
        filter.setVignetteColor(color);
    }
}
