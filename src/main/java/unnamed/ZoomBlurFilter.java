/*
 * Wraps a GPUImage zoom-blur filter in BaseFilter and keeps a reference to it, so the intensity
 * setter can change its blur size later.
 */
package unnamed;

import android.graphics.PointF;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageZoomBlurFilter;

/**
 * GPUImage's GPUImageZoomBlurFilter.
 */
public class ZoomBlurFilter extends BaseFilter {

    private final GPUImageZoomBlurFilter filter;

    public ZoomBlurFilter() {
        this(new GPUImageZoomBlurFilter());
    }

    public ZoomBlurFilter(PointF center, float blurSize) {
        this(new GPUImageZoomBlurFilter(center, blurSize));
    }

    /**
     * Both public constructors end here, so the instance given to super is the same one the field
     * holds.
     */
    private ZoomBlurFilter(GPUImageZoomBlurFilter filter) {
        super(filter);
        this.filter = filter;
    }

    /**
     * The value goes to blur size as it is, with no rescaling.
     */
    public void setIntensity(float value) {
        filter.setBlurSize(value);
    }
}
