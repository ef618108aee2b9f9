/*
 * Wraps a GPUImage swirl filter and forwards angle changes to it.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;

/**
 * GPUImage's GPUImageSwirlFilter.
 */
public class SwirlFilter extends BaseFilter {

    private final GPUImageSwirlFilter filter;

    public SwirlFilter() {
        this(new GPUImageSwirlFilter());
    }

    /**
     * The parameter lets super and the field share one instance.
     */
    private SwirlFilter(GPUImageSwirlFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setAngle(float value) {
        filter.setAngle(value);
    }
}
