/*
 * Tests the font list view against the stub server, and the zip helper used for downloaded fonts.
 * The first test shows the list and waits for four rows. It clicks the download row, waits for
 * that row to become a font entry and clicks it again to obtain a Typeface, then checks that no
 * zip file remains in the cache folder. The second test writes a one-entry archive by hand and
 * unpacks it with ZipUtils.
 */
package com.aldaren.photocollagemaker.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.ApiServer;
import unnamed.ZipUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypefaceTabViewTest {

    private interface Condition {
        boolean met();
    }

    /**
     * Polls every 20 ms for at most 10 seconds, idling the main looper so results posted from
     * background work are delivered; the final assertion fails the test if time runs out.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.met() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.met());
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void fontDownloadedFromConfigJoinsTheListAndCanBeChosen() throws Exception {
        ApiServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final TypefaceTabView view = new TypefaceTabView(activity, "Sample");
        final Typeface[] chosen = new Typeface[1];
        view.setOnItemClick(new TypefaceTabView.OnFontSelectedListener() {
            @Override
            public void onFontSelected(Typeface font) {
                chosen[0] = font;
            }
        });
        activity.setContentView(view);
        // The rows are polled for after showLoading rather than read at once, since they arrive
        // through the main looper.
        view.showLoading();

        // the default font, the two bundled fonts, then the config's font_count=1 download row
        waitFor(() -> view.getChildAt(0) instanceof RecyclerView
                && ((RecyclerView) view.getChildAt(0)).getChildCount() == 4);
        final RecyclerView list = (RecyclerView) view.getChildAt(0);
        // Row 3 is the download row, and clicking it starts fetching the font archive.
        list.getChildAt(3).performClick();

        // Done when the list still has four items and row 3 contains the text2 view that font rows
        // show, so the download row has become a font entry.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4
                && list.getChildAt(3).findViewById(com.aldaren.photocollagemaker.R.id.text2) != null);
        list.getChildAt(3).performClick();
        assertNotNull(chosen[0]);
        // The downloaded archive must not be left as a .zip file in the cache folder.
        assertEquals(0, activity.getCacheDir().list((dir, name) -> name.endsWith(".zip")).length);
    }

    /** Many archives list a font under its folder without a separate entry for the folder. */
    @Test
    public void fontArchiveWithoutFolderEntriesUnpacksIntoItsFolder() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File zip = new File(dir, "font2.zip");
        // The archive holds only font2/Sample.ttf with three bytes, and no separate entry for the
        // font2/ folder.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("font2/Sample.ttf"));
            out.write(new byte[] {1, 2, 3});
        }
        // Success needs unzip to create font2 inside the target folder itself; a length of 3 shows
        // the whole content was written.
        assertTrue(ZipUtils.unzip(zip, new File(dir, "fonts")));
        assertEquals(3, new File(dir, "fonts/font2/Sample.ttf").length());
    }
}
