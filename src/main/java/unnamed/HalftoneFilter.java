package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;

/**
 * GPUImage's GPUImageHalftoneFilter.
 * The scale is the dot size as a fraction of the image width.
 */
public class HalftoneFilter extends BaseFilter {

    private final GPUImageHalftoneFilter filter;

    public HalftoneFilter() {
        this(new GPUImageHalftoneFilter());
    }

    public HalftoneFilter(float scale) {
        this(new GPUImageHalftoneFilter(scale));
    }

    private HalftoneFilter(GPUImageHalftoneFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setScale(float value) {
        filter.setFractionalWidthOfAPixel(value);
    }
}
