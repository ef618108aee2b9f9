/*
 * Wraps one GPUImage sharpen filter and forwards sharpness changes to it.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * GPUImage's GPUImageSharpenFilter.
 */
public class SharpenFilter extends BaseFilter {

    private final GPUImageSharpenFilter filter;

    public SharpenFilter() {
        this(new GPUImageSharpenFilter());
    }

    /**
     * Receiving the instance lets super and the field share one object.
     */
    private SharpenFilter(GPUImageSharpenFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setSharpness(float value) {
        filter.setSharpness(value);
    }
}
