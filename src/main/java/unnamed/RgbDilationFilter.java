/*
 * Hands a new GPUImageRGBDilationFilter to BaseFilter and exposes none of its settings.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;

/**
 * GPUImage's GPUImageRGBDilationFilter.
 */
public class RgbDilationFilter extends BaseFilter {

    public RgbDilationFilter() {
        super(new GPUImageRGBDilationFilter());
    }
}
