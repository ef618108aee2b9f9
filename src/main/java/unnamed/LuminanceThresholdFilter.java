/*
 * Wraps GPUImageLuminanceThresholdFilter and keeps the instance BaseFilter received, so
 * setThreshold reaches the filter in use.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;

/**
 * GPUImage's GPUImageLuminanceThresholdFilter.
 */
public class LuminanceThresholdFilter extends BaseFilter {

    private final GPUImageLuminanceThresholdFilter filter;

    public LuminanceThresholdFilter() {
        this(new GPUImageLuminanceThresholdFilter());
    }

    public LuminanceThresholdFilter(float threshold) {
        this(new GPUImageLuminanceThresholdFilter(threshold));
    }

    /**
     * The public constructors chain here so one new instance goes both to super and to the field,
     * since no statement can run before super.
     */
    private LuminanceThresholdFilter(GPUImageLuminanceThresholdFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setThreshold(float value) {
        filter.setThreshold(value);
    }
}
