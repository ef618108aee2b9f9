/*
 * Wraps a GPUImage vibrance filter, and setIntensity forwards to its vibrance setter.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;

/**
 * GPUImage's GPUImageVibranceFilter.
 */
public class VibranceFilter extends BaseFilter {

    private final GPUImageVibranceFilter filter;

    public VibranceFilter() {
        this(new GPUImageVibranceFilter());
    }

    /**
     * The parameter lets super and the field share one instance.
     */
    private VibranceFilter(GPUImageVibranceFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setIntensity(float value) {
        filter.setVibrance(value);
    }
}
