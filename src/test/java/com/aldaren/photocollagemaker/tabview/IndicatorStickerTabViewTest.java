/*
 * Drives the sticker tab view against a local stub server. setUp resets the recent-items
 * singleton, starts the server and hosts the view in a SuperActivity. It then waits until the
 * pager holds three pages, the recent list plus two served packs, and is opened on page 1, and
 * sorts the pages by left edge so list index equals pager position. One test clicks a sticker in
 * the first served pack and checks the listener call, the selected name and the recent list; the
 * other presses the locked pack's unlock button and fires the activity's stored ad callback by
 * hand.
 */
package com.aldaren.photocollagemaker.tabview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appsupport.internal.ads.FullscreenAdCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.activity.SuperActivity;
import com.aldaren.photocollagemaker.ui.OnNavigationItemListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ApiServer;
import unnamed.RecentUrlStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndicatorStickerTabViewTest {
    /**
     * Base URL returned by the stub server, used to build the expected sticker URLs.
     */
    private String base;
    private SuperActivity activity;
    private IndicatorStickerTabView view;
    /**
     * Last toolType and itemId passed to the navigation listener, in that order.
     */
    private final int[] picked = new int[2];
    /** The pager's pages by position: recent, Shapes, Lines (locked). */
    private final List<View> pages = new ArrayList<>();

    private interface Condition {
        boolean met();
    }

    /**
     * Polls every 20 ms for at most 10 seconds, running queued main-looper tasks each time so
     * results posted from background work are delivered; the final assertion fails the test if
     * time runs out first.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.met() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.met());
    }

    private static RecyclerView grid(View page) {
        return page.findViewById(R.id.recycler_view);
    }

    @Before
    public void setUp() throws Exception {
        // the recent store is a process-wide singleton: each test's application gets its own
        Field store = RecentUrlStore.class.getDeclaredField("sIns");
        store.setAccessible(true);
        store.set(null, null);
        // Started before the view is built, so the view's requests reach the stub server.
        base = ApiServer.start();
        activity = Robolectric.buildActivity(SuperActivity.class).setup().get();
        view = new IndicatorStickerTabView(activity);
        activity.setContentView(view);
        view.setOnNavigationItemListener(new OnNavigationItemListener() {
            @Override
            public void onNavigationItemClick(int toolType, int itemId) {
                picked[0] = toolType;
                picked[1] = itemId;
            }
        });
        // The pager may not exist right after construction, so the test polls until it can be
        // found.
        waitFor(() -> view.findViewById(R.id.view_pager) != null);
        ViewPager pager = view.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount()); // recent + the server's two packs
        // Current item 1 means the view opens on the first served pack rather than on the recent
        // page.
        assertEquals(1, pager.getCurrentItem());
        // Only pages the pager has created are its children; with three pages and the default
        // off-screen limit of one, all three exist while page 1 is shown.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i));
        }
        // Child order need not follow pager position, so sorting by left edge (e.g. 0, then one
        // page width, then two) makes pages.get(i) the page at position i.
        pages.sort((a, b) -> a.getLeft() - b.getLeft());
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void stickerFromServedPackIsReportedAndKeptAsRecent() throws Exception {
        // The shapes pack is ready once its grid shows three cells.
        waitFor(() -> grid(pages.get(1)) != null && grid(pages.get(1)).getChildCount() == 3);
        // the recent tab has read its (empty) list: it offers a retry
        waitFor(() -> ((ViewGroup) pages.get(0)).getChildAt(0) instanceof Button);
        // The second cell (index 1) is sticker 2 of the shapes pack, so the expected URL ends in
        // 2.png.
        grid(pages.get(1)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String sticker = base + "files/stickers/shapes/2.png";
        // The listener receives tool type 10 and item id 1, matching the clicked cell's index.
        assertArrayEquals(new int[]{10, 1}, picked);
        assertEquals(sticker, view.getSelectedName());
        // The picked URL becomes the first entry of the recent store, and the recent page's grid
        // then holds exactly one item.
        assertEquals(sticker, RecentUrlStore.getInstance(activity).getRecent().get(0).getHint());
        assertEquals(1, grid(pages.get(0)).getAdapter().getItemCount());
    }

    @Test
    public void lockedPackOpensOnlyOnTheReward() throws Exception {
        // Position 2 is the locked Lines pack.
        final View lines = pages.get(2);
        waitFor(() -> lines.findViewById(R.id.lock_view) != null);
        View lock = lines.findViewById(R.id.lock_view);
        assertEquals(View.VISIBLE, lock.getVisibility());

        // Pressing unlock leaves the activity holding an ad callback in its adListener field;
        // reflection reads that field so the test can fire the ad outcomes itself.
        lines.findViewById(R.id.btn_unlock).performClick();
        Field field = SuperActivity.class.getDeclaredField("adListener");
        field.setAccessible(true);
        FullscreenAdCallback reward = (FullscreenAdCallback) field.get(activity);
        reward.onCompleted(); // the ad closed without a reward
        // onCompleted on its own leaves the lock showing.
        assertEquals(View.VISIBLE, lock.getVisibility());

        // The lock is expected to go only after this second callback, with these arguments.
        reward.onError("reward", "1");
        assertEquals(View.GONE, lock.getVisibility());
    }
}
