/*
 * Wraps GPUImage's dilation filter with its default settings; it exposes no setters.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageDilationFilter;

/**
 * GPUImage's GPUImageDilationFilter.
 */
public class DilationFilter extends BaseFilter {

    public DilationFilter() {
        super(new GPUImageDilationFilter());
    }
}
