/*
 * Checks that the filter catalogue loads the same on two passes. The first pass reads it from the
 * local ApiServer. The pass then stops the server, so the second pass runs with no server to
 * reach. Each pass checks the number and order of indicator tabs, a lookup filter whose label is
 * its image address on the server's base address, a locked lookup entry and an advanced filter's
 * label.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.aldaren.photocollagemaker.model.FilterItem;
import com.aldaren.photocollagemaker.model.GpuIndicatorType;
import com.aldaren.photocollagemaker.model.IndicatorItem;
import com.aldaren.photocollagemaker.model.LockFilterType;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterLoaderTest {

    @After
    public void tearDown() throws Exception {
        // Every pass of the test stops the server, so it is started again here and left running
        // after each test.
        ApiServer.start();
    }

    @Test
    public void filtersFromServerThenFromCache() throws Exception {
        String base = ApiServer.start();
        Context context = RuntimeEnvironment.getApplication();
        for (int pass = 0; pass < 2; pass++) {
            FilterLoader loader = new FilterLoader(context, ApiUrlBuilder.buildHashedUrl(1004));
            loader.load(ApiUrlBuilder.buildUrl(context, 1004));
            ArrayList<IndicatorItem> indicators = loader.getIndicators();
            assertEquals(3, indicators.size());
            assertEquals(GpuIndicatorType.LOOKUP, indicators.get(1).getType());
            ArrayList<FilterItem> lookups = loader.getFilters(GpuIndicatorType.LOOKUP);
            assertEquals(base + "files/lookup/warm.png", lookups.get(1).getLabel());
            assertEquals(LockFilterType.LOCKED, lookups.get(2).getLockType());
            assertEquals("GLITCH", loader.getFilters(GpuIndicatorType.ADVANCE).get(2).getLabel());
            ApiServer.stop();
        }
    }
}
