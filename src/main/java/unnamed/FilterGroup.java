/*
 * Combines several BaseFilters into one filter backed by GPUImageFilterGroup, which receives a
 * copy of the list. The given list is kept for getFilters. An optional GroupInitializer runs after
 * the group's own first initialisation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Draws its filters one after another through GPUImage's frame-buffer chain. The given list is
 * only read, never changed.
 */
public class FilterGroup extends BaseFilter {

    private final List<BaseFilter> filters;
    private GroupInitializer initializer;

    public FilterGroup(List<BaseFilter> filters) {
        // The copy's order is the draw order. Later changes to the given list do not reach the
        // GPUImage group.
        super(new GPUImageFilterGroup(new ArrayList<GPUImageFilter>(filters)));
        this.filters = filters;
    }

    public List<BaseFilter> getFilters() {
        return filters;
    }

    public void setInitializer(GroupInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void ifNeedInit() {
        // The state is read before super runs, so the initializer fires only on a call made while
        // the group was not yet initialised, not on later calls.
        boolean initialized = isInitialized();
        super.ifNeedInit();
        if (!initialized && initializer != null) {
            initializer.run();
        }
    }
}
