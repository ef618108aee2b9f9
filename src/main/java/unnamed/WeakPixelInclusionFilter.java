package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWeakPixelInclusionFilter;

/**
 * GPUImage's GPUImageWeakPixelInclusionFilter.
 * The intensity is how far, in pixels, the neighbours it compares lie.
 */
public class WeakPixelInclusionFilter extends BaseFilter {

    private final GPUImageWeakPixelInclusionFilter filter;

    public WeakPixelInclusionFilter() {
        this(new GPUImageWeakPixelInclusionFilter());
    }

    private WeakPixelInclusionFilter(GPUImageWeakPixelInclusionFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setIntensity(float value) {
        filter.setLineSize(value);
    }
}
