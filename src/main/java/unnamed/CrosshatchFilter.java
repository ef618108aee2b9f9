/*
 * Wraps GPUImage's crosshatch filter and exposes its spacing and line width.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;

/**
 * GPUImage's GPUImageCrosshatchFilter.
 */
public class CrosshatchFilter extends BaseFilter {

    private final GPUImageCrosshatchFilter filter;

    public CrosshatchFilter() {
        this(new GPUImageCrosshatchFilter());
    }

    /**
     * Passes both values on to the GPUImage constructor; the no-argument constructor keeps that
     * library's defaults.
     */
    public CrosshatchFilter(float spacing, float lineWidth) {
        this(new GPUImageCrosshatchFilter(spacing, lineWidth));
    }

    /**
     * Keeps the typed filter so the setters reach the instance BaseFilter draws with.
     */
    private CrosshatchFilter(GPUImageCrosshatchFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setSpacing(float value) {
        filter.setCrossHatchSpacing(value);
    }

    public void setLineWidth(float value) {
        filter.setLineWidth(value);
    }
}
