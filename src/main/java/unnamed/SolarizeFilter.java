/*
 * Wraps a GPUImage solarize filter and forwards threshold changes to it.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter;

/**
 * GPUImage's GPUImageSolarizeFilter.
 */
public class SolarizeFilter extends BaseFilter {

    private final GPUImageSolarizeFilter filter;

    public SolarizeFilter() {
        this(new GPUImageSolarizeFilter());
    }

    /**
     * Taking the instance as a parameter lets super and the field hold the same object.
     */
    private SolarizeFilter(GPUImageSolarizeFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setThreshold(float value) {
        filter.setThreshold(value);
    }
}
