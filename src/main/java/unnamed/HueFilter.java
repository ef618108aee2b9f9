/*
 * Puts GPUImage's hue filter into the BaseFilter chain and keeps the GPUImage instance so the hue
 * can change after construction.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

/**
 * GPUImage's GPUImageHueFilter.
 */
public class HueFilter extends BaseFilter {

    private final GPUImageHueFilter filter;

    public HueFilter() {
        this(new GPUImageHueFilter());
    }

    private HueFilter(GPUImageHueFilter filter) {
        super(filter);
        this.filter = filter;
    }

    /**
     * Passes the value straight to the GPUImage filter, which applies it on its next draw.
     */
    public void setHue(float value) {
        filter.setHue(value);
    }
}
