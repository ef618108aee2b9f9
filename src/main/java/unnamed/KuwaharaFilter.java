/*
 * Puts GPUImage's Kuwahara smoothing filter into the BaseFilter chain at its default radius.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;

/**
 * GPUImage's GPUImageKuwaharaFilter.
 */
public class KuwaharaFilter extends BaseFilter {

    public KuwaharaFilter() {
        super(new GPUImageKuwaharaFilter());
    }
}
