/*
 * Wraps GPUImage's bulge filter and keeps the last centre, so the caller can move one axis without
 * knowing the other.
 */
package unnamed;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;

/**
 * GPUImage's GPUImageBulgeDistortionFilter, its centre set one axis at a time.
 */
public class BulgeDistortionFilter extends BaseFilter {

    private final GPUImageBulgeDistortionFilter filter;
    /**
     * Centre in texture coordinates, starting at the middle; it holds the other axis whenever one
     * axis is set.
     */
    private final PointF center = new PointF(0.5f, 0.5f);

    public BulgeDistortionFilter() {
        this(new GPUImageBulgeDistortionFilter());
    }

    private BulgeDistortionFilter(GPUImageBulgeDistortionFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setCenterX(float x) {
        center.x = x;
        // A new PointF is passed each time, so the filter never holds a reference to the mutable
        // center field.
        filter.setCenter(new PointF(center.x, center.y));
    }

    public void setCenterY(float y) {
        center.y = y;
        filter.setCenter(new PointF(center.x, center.y));
    }
}
