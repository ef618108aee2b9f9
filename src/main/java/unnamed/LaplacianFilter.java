/*
 * Puts GPUImage's Laplacian edge filter into the BaseFilter chain, with no parameters.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageLaplacianFilter;

/**
 * GPUImage's GPUImageLaplacianFilter.
 */
public class LaplacianFilter extends BaseFilter {

    public LaplacianFilter() {
        super(new GPUImageLaplacianFilter());
    }
}
