/*
 * Wraps GPUImageSaturationFilter; a private constructor keeps the instance BaseFilter received, so
 * setSaturation changes the filter actually drawn.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * GPUImage's GPUImageSaturationFilter.
 */
public class SaturationFilter extends BaseFilter {

    private final GPUImageSaturationFilter filter;

    public SaturationFilter() {
        this(new GPUImageSaturationFilter());
    }

    private SaturationFilter(GPUImageSaturationFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setSaturation(float value) {
        filter.setSaturation(value);
    }
}
