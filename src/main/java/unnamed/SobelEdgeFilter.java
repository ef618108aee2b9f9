package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;

/**
 * GPUImage's GPUImageSobelEdgeDetectionFilter.
 * The edge strength is the sampling distance in pixels: larger values give thicker edges.
 */
public class SobelEdgeFilter extends BaseFilter {

    private final GPUImageSobelEdgeDetectionFilter filter;

    public SobelEdgeFilter() {
        this(new GPUImageSobelEdgeDetectionFilter());
    }

    private SobelEdgeFilter(GPUImageSobelEdgeDetectionFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setEdgeStrength(float value) {
        filter.setLineSize(value);
    }
}
