/*
 * Wraps GPUImagePosterizeFilter and keeps the instance BaseFilter received, so setLevels passes
 * the colour level count to the filter in use.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;

/**
 * GPUImage's GPUImagePosterizeFilter.
 */
public class PosterizeFilter extends BaseFilter {

    private final GPUImagePosterizeFilter filter;

    public PosterizeFilter() {
        this(new GPUImagePosterizeFilter());
    }

    private PosterizeFilter(GPUImagePosterizeFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setLevels(int value) {
        filter.setColorLevels(value);
    }
}
