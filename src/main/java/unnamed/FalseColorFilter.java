/*
 * Gives the app's BaseFilter chain GPUImage's false-colour shader, built with the library's
 * no-argument constructor.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFalseColorFilter;

/**
 * GPUImage's GPUImageFalseColorFilter.
 */
public class FalseColorFilter extends BaseFilter {

    public FalseColorFilter() {
        super(new GPUImageFalseColorFilter());
    }
}
