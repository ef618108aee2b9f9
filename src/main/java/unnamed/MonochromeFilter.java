/*
 * Hands a new GPUImageMonochromeFilter to BaseFilter and exposes none of its settings.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;

/**
 * GPUImage's GPUImageMonochromeFilter.
 */
public class MonochromeFilter extends BaseFilter {

    public MonochromeFilter() {
        super(new GPUImageMonochromeFilter());
    }
}
