/*
 * Puts GPUImage's highlight and shadow filter into the BaseFilter chain; it exposes no setters
 * here, so the library defaults stay in use.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;

/**
 * GPUImage's GPUImageHighlightShadowFilter.
 */
public class HighlightShadowFilter extends BaseFilter {

    public HighlightShadowFilter() {
        super(new GPUImageHighlightShadowFilter());
    }
}
