package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;

/**
 * GPUImage's GPUImageHazeFilter, with its distance and slope (how the haze changes from top to
 * bottom).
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

    public void setDistance(float value) {
        filter.setDistance(value);
    }

    public void setSlope(float value) {
        filter.setSlope(value);
    }
}
