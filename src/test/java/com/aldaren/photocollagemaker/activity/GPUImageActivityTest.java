/*
 * Drives GPUImageActivity through Robolectric. The start helper writes a small single-colour JPEG,
 * launches the screen with its path and idles the main looper until the loading dialog closes.
 * Other helpers find ViewPager tab pages, click list items by adapter position, drag the seek bar
 * with synthetic touches and read private fields by reflection, including BaseFilter's delegate.
 * Those fields show which filter the GPUImageView holds and its values. The tests cover the basic
 * seek bar, Done, server-supplied lookup and curve files, a locked effect, and a photo that fails
 * to load.
 */
package com.aldaren.photocollagemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appsupport.internal.ads.FullscreenAdCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.gpuimage.GPUImageView;
import com.aldaren.photocollagemaker.model.FilterItem;
import com.aldaren.photocollagemaker.model.LockFilterType;
import com.aldaren.photocollagemaker.tabview.GpuFilterTabView;
import com.aldaren.photocollagemaker.tabview.GpuIndicatorTabView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubserver.ApiServer;
import unnamed.BaseFilter;
import unnamed.FilterGroup;
import unnamed.LookupFilter;
import unnamed.ToneCurveFilter;

/**
 * The filter screen as the editor and My photo start it. GL does not run here: nothing is drawn,
 * and Done saves the photo as last set.
 */
@RunWith(RobolectricTestRunner.class)
public class GPUImageActivityTest {

    /**
     * These three are set by start and read by every test after it.
     */
    private GPUImageActivity activity;
    private GPUImageView gpuImageView;
    private ViewPager viewPager;

    @Before
    public void setUp() throws Exception {
        // Started before each test, since the screen loads its tab lists and filter files from
        // this server.
        ApiServer.start();
    }

    private static String photo() throws Exception {
        // A 40x30 single-colour image keeps processing short, and the Done test checks that these
        // exact sizes come back.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Starts the screen on that photo and waits until the loading dialog has gone. */
    private void start(String path) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GPUImageActivity.class)
                .putStringArrayListExtra("KEY_DATA_RESULT", paths);
        activity = Robolectric.buildActivity(GPUImageActivity.class, intent).setup().get();
        gpuImageView = activity.findViewById(R.id.gpu_image);
        viewPager = activity.findViewById(R.id.view_pager);
        // getLatestDialog is null until a dialog has appeared, so the wait holds until one has
        // been shown and then dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 600 rounds of 50 ms looper time, 30 seconds in all, each with a short real sleep
        // for work on other threads; the final assert fails the test if the condition never held.
        for (int i = 0; i < 600 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(condition.call());
    }

    private RecyclerView list(int page) throws Exception {
        // Each filter page holds its RecyclerView as its first child.
        return (RecyclerView) ((ViewGroup) pageAt(page)).getChildAt(0);
    }

    private View pageAt(int page) throws Exception {
        // Half a second of idling lets the pager move to the page and create its view.
        viewPager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Pager children include indicator views, so a page is matched by its categoryId equal to
        // the page number, not by child index; the method returns null when no page matches.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            if (!(child instanceof GpuIndicatorTabView)
                    && (Integer) field(child, GpuFilterTabView.class, "categoryId") == page) {
                return child;
            }
        }
        return null;
    }

    private void click(int page, int position) throws Exception {
        // An item can be clicked only once it has a bound view holder, and the list is looked up
        // again on each check.
        waitFor(() -> list(page) != null && list(page).findViewHolderForAdapterPosition(position) != null);
        list(page).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the tasks the click handler posted before the test reads any results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object target, Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static Object inner(BaseFilter filter) throws Exception {
        // BaseFilter keeps the GPUImage filter it wraps in its private delegate field, where the
        // adjustment values live.
        return field(filter, BaseFilter.class, "delegate");
    }

    private void drag(SeekBar seekBar, float toX) {
        long t = SystemClock.uptimeMillis();
        // The touch starts at the bar's middle; a toX beyond the width pushes the thumb to its
        // end.
        float y = seekBar.getHeight() / 2f;
        float x = seekBar.getWidth() / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void seekBarSetsTheSelectedAdjustmentInTheBasicGroup() throws Exception {
        start(photo());
        click(0, 1); // contrast
        SeekBar seekBar = activity.findViewById(R.id.seek_bar);
        // Dragging to twice the width clamps progress at its maximum of 100.
        drag(seekBar, seekBar.getWidth() * 2f);
        assertEquals(100, seekBar.getProgress());

        FilterGroup group = (FilterGroup) gpuImageView.getFilter();
        // In the basic group, index 1 is contrast and index 0 is brightness; at progress 100
        // contrast is expected at 1.5, while the untouched brightness stays at 0.
        Object contrast = inner(group.getFilters().get(1));
        Object brightness = inner(group.getFilters().get(0));
        assertEquals(1.5f, (Float) field(contrast, contrast.getClass(), "contrast"), 1e-4f);
        assertEquals(0f, (Float) field(brightness, brightness.getClass(), "brightness"), 1e-4f);
    }

    @Test
    public void doneWritesThePhotoAndReturnsItsPathAfterTheAd() throws Exception {
        start(photo());
        shadowOf(activity).clickMenuItem(R.id.menu_action_done);
        waitFor(() -> activity.isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("KEY_DATA_RESULT");
        assertEquals("gpu_image.jpg", new File(path).getName());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the stored size, without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // 40x30 matches the source photo, so the saved file must not be scaled.
        assertEquals(40, options.outWidth);
        assertEquals(30, options.outHeight);
    }

    @Test
    public void serverListReplacesThePlaceholderTabAndItsFilesReachTheirFilters() throws Exception {
        start(photo());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Four tabs show that the server list has replaced the placeholder: tab 0 plus the three
        // checked by name.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("Effects", tabs.getTabAt(1).getText().toString());
        assertEquals("Lookup", tabs.getTabAt(2).getText().toString());
        assertEquals("Curves", tabs.getTabAt(3).getText().toString());

        click(2, 1); // warm.png
        waitFor(() -> gpuImageView.getFilter() instanceof LookupFilter);
        // The loaded table bitmap must be 512 pixels wide, the width this test expects for the
        // file behind that item.
        Bitmap table = (Bitmap) field(gpuImageView.getFilter(), LookupFilter.class, "bitmap");
        assertEquals(512, table.getWidth());

        click(3, 1); // soft.acv: its composite curve starts at output level 20
        waitFor(() -> gpuImageView.getFilter() instanceof ToneCurveFilter);
        Object curve = inner(gpuImageView.getFilter());
        PointF[] points = (PointF[]) field(curve, curve.getClass(), "rgbCompositeControlPoints");
        // Control points hold levels scaled to 0..1, so multiplying by 255 gives back level 20;
        // the 0.01 tolerance allows for float rounding.
        assertEquals(20f, points[0].y * 255f, 0.01f);

        click(3, 2); // fade.dat: its red table starts at level 32
        // The same curve object is reused, so the wait is on its red list growing to 256 points,
        // not on the filter type.
        waitFor(() -> ((PointF[]) field(curve, curve.getClass(), "redControlPoints")).length == 256);
        points = (PointF[]) field(curve, curve.getClass(), "redControlPoints");
        // The 0.51 tolerance accepts a level rounded by up to half a step.
        assertEquals(32f, points[0].y * 255f, 0.51f);
    }

    @Test
    public void lockedEffectStaysLockedUntilTheRewardArrives() throws Exception {
        start(photo());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 4);
        // Clicking a locked item is expected to hand the tab an ad callback instead of applying
        // the filter.
        click(1, 2); // GLITCH, locked
        GpuFilterTabView<?> tab = (GpuFilterTabView<?>) pageAt(1);
        FilterItem glitch = (FilterItem) ((unnamed.FilterAdapter) list(1).getAdapter()).getItem(2);
        FullscreenAdCallback reward = (FullscreenAdCallback) field(tab, GpuFilterTabView.class, "adCallback");
        assertNotNull(reward);
        // A reference comparison: the locked item's filter must not be the one in use.
        assertFalse(gpuImageView.getFilter() == glitch.getFilter());

        reward.onCompleted(); // the ad closed without a reward
        // Clicking again after an ad that closed without a reward must leave the item LOCKED and
        // its filter unused.
        click(1, 2);
        assertEquals(LockFilterType.LOCKED, glitch.getLockType());
        assertFalse(gpuImageView.getFilter() == glitch.getFilter());

        // The callback is read again, since the second click may have stored a new one.
        reward = (FullscreenAdCallback) field(tab, GpuFilterTabView.class, "adCallback");
        // In this callback set, onError with a type and an amount is how the reward arrives; after
        // it, a click must unlock the item and apply that very filter.
        reward.onError("reward", "1");
        click(1, 2);
        assertEquals(LockFilterType.UNLOCKED, glitch.getLockType());
        assertSame(glitch.getFilter(), gpuImageView.getFilter());
    }

    @Test
    public void aPhotoThatFailsToLoadClosesTheLoadingDialog() throws Exception {
        start(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.jpg").getPath());
        // No file exists at this path, so loading fails; because start returned, the loading
        // dialog has closed, and the error toast must be the last one shown.
        assertEquals(activity.getString(R.string.toast_error), ShadowToast.getTextOfLatestToast());
    }
}
