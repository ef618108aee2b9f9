/*
 * Wraps a GPUImage threshold edge detection filter and forwards threshold changes to it.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter;

/**
 * GPUImage's GPUImageThresholdEdgeDetectionFilter.
 */
public class ThresholdEdgeFilter extends BaseFilter {

    private final GPUImageThresholdEdgeDetectionFilter filter;

    public ThresholdEdgeFilter() {
        this(new GPUImageThresholdEdgeDetectionFilter());
    }

    /**
     * Taking the instance as a parameter lets super and the field share one object.
     */
    private ThresholdEdgeFilter(GPUImageThresholdEdgeDetectionFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setThreshold(float value) {
        filter.setThreshold(value);
    }
}
