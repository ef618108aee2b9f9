package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;

/**
 * GPUImage's GPUImageHazeFilter. Its distance and slope (how the haze changes from top to
 * bottom) are set here as distance X and Y.
 */
public class HazeFilter extends BaseFilter {

    private final GPUImageHazeFilter filter;

    public HazeFilter() {
        this(new GPUImageHazeFilter());
    }

    private HazeFilter(GPUImageHazeFilter filter) {
        super(filter);
        this.filter = filter;
    }

    public void setDistanceX(float value) {
        filter.setDistance(value);
    }

    public void setDistanceY(float value) {
        filter.setSlope(value);
    }
}
