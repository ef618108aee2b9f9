/*
 * Wraps GPUImageSepiaToneFilter; a private constructor keeps the instance BaseFilter received, so
 * setIntensity changes the filter actually drawn.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;

/**
 * GPUImage's GPUImageSepiaToneFilter.
 */
public class SepiaFilter extends BaseFilter {

    private final GPUImageSepiaToneFilter filter;

    public SepiaFilter() {
        this(new GPUImageSepiaToneFilter());
    }

    private SepiaFilter(GPUImageSepiaToneFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setIntensity(float value) {
        filter.setIntensity(value);
    }
}
