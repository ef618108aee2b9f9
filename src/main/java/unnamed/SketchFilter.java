/*
 * Hands a new GPUImage sketch filter to BaseFilter; it has no settings.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;

/**
 * GPUImage's GPUImageSketchFilter.
 */
public class SketchFilter extends BaseFilter {

    public SketchFilter() {
        super(new GPUImageSketchFilter());
    }
}
