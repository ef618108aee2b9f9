/*
 * Hands a new GPUImageLuminanceFilter to BaseFilter; the class adds no settings of its own.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceFilter;

/**
 * GPUImage's GPUImageLuminanceFilter.
 */
public class LuminanceFilter extends BaseFilter {

    public LuminanceFilter() {
        super(new GPUImageLuminanceFilter());
    }
}
