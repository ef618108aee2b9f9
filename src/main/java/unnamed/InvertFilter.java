package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;

/**
 * GPUImage's colour inversion shader, drawn with the app's vertex shader so that setMatrix applies.
 */
public class InvertFilter extends BaseFilter {

    public InvertFilter() {
        super(VERTEX_SHADER, GPUImageColorInvertFilter.COLOR_INVERT_FRAGMENT_SHADER);
    }
}
