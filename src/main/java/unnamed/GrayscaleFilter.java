/*
 * Puts GPUImage's grayscale shader into the app's BaseFilter chain, with no parameters.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;

/**
 * GPUImage's GPUImageGrayscaleFilter.
 */
public class GrayscaleFilter extends BaseFilter {

    public GrayscaleFilter() {
        super(new GPUImageGrayscaleFilter());
    }
}
