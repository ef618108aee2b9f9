/*
 * Wraps GPUImage's brightness filter; BaseFilter forwards every GL step to the same instance that
 * setBrightness changes.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

/**
 * GPUImage's GPUImageBrightnessFilter.
 */
public class BrightnessFilter extends BaseFilter {

    private final GPUImageBrightnessFilter filter;

    public BrightnessFilter() {
        this(new GPUImageBrightnessFilter());
    }

    public BrightnessFilter(float brightness) {
        this(new GPUImageBrightnessFilter(brightness));
    }

    /**
     * The typed reference is kept here because BaseFilter's delegate field is private.
     */
    private BrightnessFilter(GPUImageBrightnessFilter filter) {
        super(filter);
        this.filter = filter;
    }

    /**
     * The value goes straight to the GPUImage filter, not through BaseFilter's stored uniforms.
     */
    public void setBrightness(float value) {
        filter.setBrightness(value);
    }
}
