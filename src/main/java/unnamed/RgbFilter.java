/*
 * Wraps GPUImageRGBFilter and keeps the instance BaseFilter received; setIntensity sets only the
 * red multiplier and leaves green and blue as the filter has them.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;

/**
 * GPUImage's GPUImageRGBFilter.
 * The intensity scales the red channel.
 */
public class RgbFilter extends BaseFilter {

    private final GPUImageRGBFilter filter;

    public RgbFilter() {
        this(new GPUImageRGBFilter());
    }

    private RgbFilter(GPUImageRGBFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setIntensity(float value) {
        filter.setRed(value);
    }
}
