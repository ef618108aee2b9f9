/*
 * Checks that the background picker reports each choice through its navigation listener with a
 * code for its source: 2 for a colour from the colour list and 1 for an image from the served
 * gallery. setUp starts the stub server, hosts the view in a plain activity and idles the main
 * looper so the colour list is laid out. The gallery test opens the tab content and polls until
 * the image list appears, because the gallery arrives from the server.
 */
package com.aldaren.photocollagemaker.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationBackgroundViewTest {
    private Activity activity;
    private NavigationBackgroundView view;
    /**
     * Null until the listener fires; then holds toolType and itemId.
     */
    private int[] picked;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new NavigationBackgroundView(activity);
        activity.setContentView(view);
        view.setOnNavigationItemListener(new OnNavigationItemListener() {
            @Override
            public void onNavigationItemClick(int toolType, int itemId) {
                picked = new int[]{toolType, itemId};
            }
        });
        // Idling lets the colour list create its children before a test reads them by index.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void colourChoiceReachesListenerAsCodeTwo() {
        RecyclerView colours = view.findViewById(R.id.recycler_view_color);
        // Child 3 is the fourth colour; its index comes back as the item id, and colorAt maps it
        // to the colour value.
        colours.getChildAt(3).performClick();

        assertArrayEquals(new int[]{2, 3}, picked);
        assertEquals(0xFFDCDCDC, view.colorAt(picked[1]));
    }

    @Test
    public void galleryImageChoiceReachesListenerAsCodeOne() throws Exception {
        view.addTabContent();
        ViewGroup content = view.findViewById(R.id.frame_content);
        RecyclerView images = null;
        // Polls every 20 ms for up to 10 seconds until the first tab's first child is the image
        // list.
        for (long end = System.currentTimeMillis() + 10000; images == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            View tab = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
            images = tab instanceof RecyclerView ? (RecyclerView) tab : null;
        }
        // row 0 is the pick-image entry, rows 1..2 the server's two backgrounds
        assertEquals(3, images.getAdapter().getItemCount());
        // Row 2 is the second served background, so the id passed on is 2 and the expected URL
        // ends in 2.png.
        images.getChildAt(2).performClick();

        assertArrayEquals(new int[]{1, 2}, picked);
        assertEquals(ApiServer.baseUrl() + "files/backgrounds/2.png", view.getPrimaryLabel(picked[1]));
    }
}
