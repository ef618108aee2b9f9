package unnamed;

/**
 * Run once when its group is initialised on the GL thread: makes sure every member filter of the
 * group has its program before the group's first frame.
 */
public class GroupInitializer implements Runnable {

    private final FilterGroup group;

    public GroupInitializer(FilterGroup group) {
        this.group = group;
    }

    @Override
    public void run() {
        for (BaseFilter filter : group.getFilters()) {
            filter.init();
        }
    }
}
