/*
 * Wraps a GPUImage white balance filter and forwards temperature changes to it.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * GPUImage's GPUImageWhiteBalanceFilter.
 */
public class WhiteBalanceFilter extends BaseFilter {

    private final GPUImageWhiteBalanceFilter filter;

    public WhiteBalanceFilter() {
        this(new GPUImageWhiteBalanceFilter());
    }

    /**
     * Taking the instance as a parameter lets super and the field share one object.
     */
    private WhiteBalanceFilter(GPUImageWhiteBalanceFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setTemperature(float value) {
        filter.setTemperature(value);
    }
}
