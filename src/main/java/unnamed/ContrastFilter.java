/*
 * Wraps GPUImage's contrast filter, which BaseFilter drives while setContrast adjusts it.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

/**
 * GPUImage's GPUImageContrastFilter.
 */
public class ContrastFilter extends BaseFilter {

    private final GPUImageContrastFilter filter;

    public ContrastFilter() {
        this(new GPUImageContrastFilter());
    }

    public ContrastFilter(float contrast) {
        this(new GPUImageContrastFilter(contrast));
    }

    /**
     * Both public constructors end here, so filter and BaseFilter's delegate are always the same
     * object.
     */
    private ContrastFilter(GPUImageContrastFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setContrast(float value) {
        filter.setContrast(value);
    }
}
