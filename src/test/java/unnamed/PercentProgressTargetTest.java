/*
 * Checks that a PercentProgressTarget hands setPercent a whole percentage only between
 * onLoadStarted and onResourceReady.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PercentProgressTargetTest {

    private final List<Integer> percents = new ArrayList<>();

    private final PercentProgressTarget<Object> target = new PercentProgressTarget<Object>("https://example.com/a.png") {
        @Override
        public void setPercent(int percent) {
            percents.add(percent);
        }
    };

    @Test
    public void reportsPercentOnlyWhileLoading() {
        // Sent before the load starts, so it must not be reported.
        target.dispatchProgress(100, 200);
        target.onLoadStarted(null);
        target.dispatchProgress(512, 2048);
        target.dispatchProgress(2048, 2048);
        target.onResourceReady(new Object(), null);
        target.dispatchProgress(1, 2);

        // 512 of 2048 gives 25 and 2048 of 2048 gives 100; the calls before the start and after
        // the resource is ready add nothing.
        assertEquals(java.util.Arrays.asList(25, 100), percents);
    }
}
