/*
 * Wraps GPUImage's exposure filter, which BaseFilter drives while setExposure changes it.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

/**
 * GPUImage's GPUImageExposureFilter.
 */
public class ExposureFilter extends BaseFilter {

    private final GPUImageExposureFilter filter;

    public ExposureFilter() {
        this(new GPUImageExposureFilter());
    }

    /**
     * The only constructor path, so filter is the same object BaseFilter uses as its delegate.
     */
    private ExposureFilter(GPUImageExposureFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setExposure(float value) {
        filter.setExposure(value);
    }
}
