/*
 * Wraps GPUImage's emboss filter and exposes its intensity.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;

/**
 * GPUImage's GPUImageEmbossFilter.
 */
public class EmbossFilter extends BaseFilter {

    private final GPUImageEmbossFilter filter;

    public EmbossFilter() {
        this(new GPUImageEmbossFilter());
    }

    /**
     * Keeps the typed filter so setIntensity changes the instance that BaseFilter forwards drawing
     * to.
     */
    private EmbossFilter(GPUImageEmbossFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setIntensity(float value) {
        filter.setIntensity(value);
    }
}
