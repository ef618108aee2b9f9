/*
 * Robolectric tests for PhotoEditorActivity, run with native graphics on a fixed 360x640dp xhdpi
 * screen so layouts and pixel positions are repeatable. Each test writes solid-colour PNGs into a
 * temporary folder and starts the editor with their paths through start, which waits until every
 * cell shows a drawable. The test then drives the tool bar, cell tools, dialogs and raw touch
 * events. Results are checked as started intents, cell file paths, the centre colour of cells or
 * of the saved image, and the sticker view's state. waitFor polls for background loads and saves;
 * settle and idle run main looper work.
 */
package com.aldaren.photocollagemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.collage.widget.CollageGroupView;
import com.aldaren.photocollagemaker.collage.widget.CollageLayoutView;
import com.aldaren.photocollagemaker.model.MenuOption;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubserver.ApiServer;
import unnamed.ImageTransform;
import unnamed.RecentUrlStore;
import unnamed.StickerAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorActivityTest {

    /**
     * Expected screens are compared by class name string with this prefix.
     */
    private static final String PACKAGE = "com.aldaren.photocollagemaker.activity.";
    /**
     * Photo i is filled with COLOURS[i]. photos therefore accepts at most three, and a fourth
     * index would throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhotoEditorActivity activity;

    @After
    public void tearDown() {
        // Runs after every test, so a server started by the sticker or text test is not left
        // running for the next one.
        ApiServer.stop();
    }

    // --- issue 9 ---

    @Test
    public void threePhotosInAChosenLayoutAndRatioSaveAsOneImageOfThatRatio() throws Exception {
        start(photos(3), false);
        tapTool(R.drawable.ic_dashboard_black_24dp);
        // Position 2 of the layout list is the third layout offered for three photos.
        clickItem(R.id.navigation_layout, 2);
        tapTool(R.drawable.ic_aspect_ratio_black_24dp);
        clickItem(R.id.navigation_ratio, 1); // 4:3
        settle();

        tapTool(R.drawable.ic_share_black_24dp);
        // Saving runs in the background, so the share screen's intent is polled for.
        Intent share = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(PACKAGE + "ShareActivity", share.getComponent().getClassName());
        assertTrue(share.getBooleanExtra("KEY_SAVE", false));
        File saved = new File(share.getStringExtra("KEY_FILE_PATH"));
        assertEquals("Pictures_PhotoCollage", saved.getParentFile().getName());

        Bitmap image = decode(saved);
        // For 4:3 the width divided by the height must be within 0.01 of 1.333.
        assertEquals(4f / 3f, image.getWidth() / (float) image.getHeight(), 0.01f);
        // the third variant of the three-photo layouts, each photo in its own cell
        ArrayList<ImageTransform> cells = new unnamed.LevelPathFactory2(image.getWidth(), image.getHeight()).getPathsForLevel(3, 3);
        // Samples the centre of each computed cell, so border and rounding at the edges do not
        // matter. A cell at x 0 and width 400 is sampled at x 200. Cell i must show photo i's
        // colour within the tolerance of assertColour.
        for (int i = 0; i < 3; i++) {
            ImageTransform cell = cells.get(i);
            assertColour(COLOURS[i], image.getPixel((int) (cell.getX() + cell.getWidth() / 2),
                    (int) (cell.getY() + cell.getHeight() / 2)));
        }
    }

    @Test
    public void effectsOnTheSelectedCellReplaceThatCellsPhotoOnly() throws Exception {
        ArrayList<String> photos = photos(2);
        start(photos, false);
        CollageLayoutView first = collage().getCollageLayoutAt(0);
        CollageLayoutView second = collage().getCollageLayoutAt(1);
        // Touching the second cell's image selects it, so the filter tool acts on that cell.
        touch(second.getCollageImageView());
        tapCellTool(R.drawable.ic_photo_filter_black_24dp);

        Intent effects = shadowOf(activity).getNextStartedActivity();
        assertEquals(PACKAGE + "GPUImageActivity", effects.getComponent().getClassName());
        assertEquals(photos.get(1), effects.getStringArrayListExtra("KEY_DATA_RESULT").get(0));
        String filtered = photo("filtered", Color.YELLOW);
        shadowOf(activity).receiveResult(effects, Activity.RESULT_OK, new Intent().putExtra("KEY_DATA_RESULT", filtered));
        // The ternary yields null until both the path and the centre colour have changed, which
        // keeps waitFor polling.
        waitFor(() -> filtered.equals(second.getImageFilePath()) && colourOf(second) == Color.YELLOW ? true : null);

        // The first cell keeps its original file and red colour.
        assertEquals(photos.get(0), first.getImageFilePath());
        assertEquals(COLOURS[0], colourOf(first));
    }

    @Test
    public void draggingOnePhotoOntoAnotherSwapsThem() throws Exception {
        ArrayList<String> photos = photos(2);
        start(photos, false);
        CollageLayoutView first = collage().getCollageLayoutAt(0);
        CollageLayoutView second = collage().getCollageLayoutAt(1);
        // A copy is kept, so the comparison below uses the values from before the drag.
        Matrix before = new Matrix(first.getCollageImageView().getImageMatrix());
        Rect from = new Rect();
        Rect to = new Rect();
        first.getGlobalVisibleRect(from);
        second.getGlobalVisibleRect(to);

        // A press at the first cell's centre, a move to the second's centre and a release there,
        // 10 ms apart, form a drag from one cell to the other.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from.centerX(), from.centerY(), 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, to.centerX(), to.centerY(), 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, to.centerX(), to.centerY(), 0));
        settle();

        assertEquals(photos.get(1), first.getImageFilePath());
        assertEquals(photos.get(0), second.getImageFilePath());
        // The bitmaps swapped too, not just the stored paths.
        assertEquals(COLOURS[1], colourOf(first));
        assertEquals(COLOURS[0], colourOf(second));
        // the drag's pan of the first photo is undone
        assertEquals(before, first.getCollageImageView().getImageMatrix());
    }

    @Test
    public void freeCollageAddsAPickedPhotoAndDeletesTheSelectedOne() throws Exception {
        ArrayList<String> photos = photos(2);
        start(photos, true);
        tapTool(R.drawable.ic_add_box_black_24dp);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(PACKAGE + "PickImageActivity", pick.getComponent().getClassName());
        // The add tool in a free collage asks the picker for exactly one photo.
        assertEquals(1, pick.getIntExtra("KEY_MAX_IMAGE", 0));
        ArrayList<String> added = new ArrayList<>();
        added.add(photo("added", Color.YELLOW));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("KEY_DATA_RESULT", added));
        settle();
        // The added photo becomes the third cell, after the two started with.
        assertEquals(added.get(0), collage().getCollageLayoutAt(2).getImageFilePath());

        touch(collage().getCollageLayoutAt(0).getCollageImageView());
        tapCellTool(R.drawable.ic_delete_black_24dp);
        settle();

        // Deleting cell 0 moves the remaining photos down one place and leaves no cell at index 2.
        assertEquals(photos.get(1), collage().getCollageLayoutAt(0).getImageFilePath());
        assertEquals(added.get(0), collage().getCollageLayoutAt(1).getImageFilePath());
        assertEquals(null, collage().getCollageLayoutAt(2));
    }

    @Test
    public void homeOnTheShareScreenLeavesTheEditorAndBackReturnsToIt() throws Exception {
        start(photos(2), false);
        tapTool(R.drawable.ic_share_black_24dp);
        Intent share = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        // A cancelled share screen returns to the editor, which stays open.
        shadowOf(activity).receiveResult(share, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());

        tapTool(R.drawable.ic_share_black_24dp);
        share = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        // An OK result from the share screen finishes the editor as well.
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPhotosTheEditorCloses() {
        activity = Robolectric.buildActivity(PhotoEditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }

    // --- issue 10 ---

    @Test
    public void aStickerFromAServedPackLandsOnTheCollageAndInTheRecentList() throws Exception {
        ApiServer.start();
        start(photos(2), false);
        tapTool(R.drawable.ic_face_black_24dp);
        // the pager opens on the first pack, "Shapes", after the recent tab
        ViewPager pager = waitFor(() -> activity.findViewById(R.id.view_pager));
        // Pages load in the background. findPackGrid returns null until a page whose first sticker
        // lies under the shapes folder has rows.
        RecyclerView icons = waitFor(() -> findPackGrid(pager, "/shapes/"));
        icons.getChildAt(0).performClick();
        StickerView stickers = activity.findViewById(R.id.sticker_view);
        waitFor(() -> stickers.getStickerCount() == 1 ? true : null);

        assertTrue(stickers.getCurrentSticker() instanceof DrawableSticker);
        ArrayList<MenuOption> recent = RecentUrlStore.getInstance(activity).getRecent();
        // The recent list keeps the full served URL of the tapped sticker in its hint, and the
        // newest entry is first.
        assertEquals(ApiServer.baseUrl() + "files/stickers/shapes/1.png", recent.get(0).getHint());
    }

    @Test
    public void aTextWithAChosenFontAndColourLandsOnTheCollage() throws Exception {
        ApiServer.start();
        start(photos(2), false);
        tapTool(R.drawable.ic_text_editor);
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText text = findEditText(input.getWindow().getDecorView());
        text.setText("Hello");
        // Confirming the input dialog places a text sticker, which the font and colour steps then
        // change.
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // the font tab lists the bundled fonts after the default one; pick the first bundled font
        tap(activity.findViewById(R.id.text_font));
        RecyclerView fonts = waitFor(() -> findRecycler(activity.findViewById(R.id.navigation_text)));
        // Row 0 is the default font, so row 1 is the first bundled one. Its preview typeface is
        // kept to compare with the sticker's.
        View fontRow = fonts.getChildAt(1);
        Typeface font = ((TextView) fontRow.findViewById(R.id.text2)).getTypeface();
        fontRow.performClick();
        idle();
        // text colour through the colour picker: type a hex value and press its select button
        tap(activity.findViewById(R.id.text_color));
        // The colour picker is a platform DialogFragment found by its tag, so its AlertDialog
        // buttons can be pressed directly.
        DialogFragment picker = (DialogFragment) activity.getFragmentManager().findFragmentByTag("color-picker-dialog");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        EditText hex = dialog.findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_hex);
        hex.requestFocus();
        // An ARGB hex string with no leading hash; the sticker colour checked below is the same
        // value as an int.
        hex.setText("FF00C853");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        StickerView stickers = activity.findViewById(R.id.sticker_view);
        TextSticker sticker = (TextSticker) stickers.getCurrentSticker();
        assertEquals(1, stickers.getStickerCount());
        assertEquals("Hello", sticker.getText());
        // The font must be a real face other than the default, so assertSame proves the chosen
        // font reached the sticker.
        assertTrue(font != null && font != Typeface.DEFAULT);
        assertSame(font, sticker.getTypeface());
        assertEquals(0xFF00C853, sticker.getTextColor());
    }

    @Test
    public void aBackgroundColourChangesTheSavedImage() throws Exception {
        start(photos(2), false);
        tapTool(R.drawable.ic_texture_black_24dp);
        // Position 8 of the colour list is black, as the inline note says.
        clickItem(R.id.recycler_view_color, 8); // black
        tapTool(R.drawable.ic_share_black_24dp);
        Intent share = waitFor(() -> shadowOf(activity).getNextStartedActivity());

        Bitmap image = decode(new File(share.getStringExtra("KEY_FILE_PATH")));
        // the border around the cells shows the background
        assertColour(Color.BLACK, image.getPixel(1, image.getHeight() / 2));
        // A quarter of the width is inside the first photo, so it must not be black there.
        assertNotEquals(Color.BLACK, image.getPixel(image.getWidth() / 4, image.getHeight() / 2));
    }

    // --- helpers ---

    private void start(ArrayList<String> photos, boolean free) throws Exception {
        // KEY_COLLAGE_FREE chooses the free collage, whose tool bar has the add and delete tools.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)
                .putStringArrayListExtra("KEY_DATA_RESULT", photos)
                .putExtra("KEY_COLLAGE_FREE", free);
        activity = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        settle();
        final int count = photos.size();
        // Yields null while any of the first count cells is missing or has no drawable. collage
        // itself is null until the sticker view gets its child.
        waitFor(() -> {
            for (int i = 0; i < count; i++) {
                CollageLayoutView cell = collage() != null ? collage().getCollageLayoutAt(i) : null;
                if (cell == null || cell.getCollageImageView().getDrawable() == null) {
                    return null;
                }
            }
            return true;
        });
        settle();
    }

    /**
     * The collage is the sticker view's first child, so before it is added this returns null
     * instead of throwing.
     */
    private CollageGroupView collage() {
        ViewGroup stickers = activity.findViewById(R.id.sticker_view);
        return stickers.getChildCount() > 0 ? (CollageGroupView) stickers.getChildAt(0) : null;
    }

    private ArrayList<String> photos(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            paths.add(photo("photo" + i, COLOURS[i]));
        }
        return paths;
    }

    /**
     * Writes a 60x40 PNG of one colour into the test's temporary folder, which JUnit deletes after
     * the test. newFile fails on a name already used, so names must differ within a test.
     */
    private String photo(String name, int colour) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = folder.newFile(name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** The colour at the middle of a cell's photo. */
    private static int colourOf(CollageLayoutView cell) {
        // Assumes the cell shows a BitmapDrawable, and reads its centre pixel: for 60x40 that is
        // pixel 30, 20.
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) cell.getCollageImageView().getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static Bitmap decode(File file) throws Exception {
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        // decodeByteArray returns null for bytes it cannot decode, and the later getPixel calls
        // would then throw.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Each of red, green and blue may differ by at most 23 and alpha is ignored. Expected 255 with
     * actual 232 passes, while 231 fails because the gap of 24 is not below 24.
     */
    private static void assertColour(int expected, int actual) {
        assertTrue(String.format("expected #%08X, got #%08X", expected, actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 24
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    private static void idle() {
        // Runs only work already due, without moving the clock, unlike settle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets layout passes and posted work run. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits (for background loads and saves) until the call gives something. */
    private static <T> T waitFor(Callable<T> call) throws Exception {
        // The deadline uses SystemClock.uptimeMillis, which Robolectric's looper clock advances by
        // 100 ms on each settle. The loop therefore ends after about 100 rounds, while the 20 ms
        // sleeps give real background threads time.
        for (long end = SystemClock.uptimeMillis() + 10000; SystemClock.uptimeMillis() < end; ) {
            settle();
            T value = call.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Clicks a tool bar entry, scrolling the bar to it first; an open panel is closed with its Done. */
    private void tapTool(int icon) {
        // An open panel shows navigation_bottom, and Done closes it so the tool bar below can be
        // used.
        if (activity.findViewById(R.id.navigation_bottom).getVisibility() == View.VISIBLE) {
            activity.findViewById(R.id.navigation_done).performClick();
            settle();
        }
        RecyclerView bar = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.navigation_tool)).getChildAt(0);
        // A RecyclerView only holds views for bound positions, so the bar is scrolled one position
        // at a time until the icon exists. If it never appears, findViewById returns null and the
        // click throws.
        for (int position = 0; bar.findViewById(icon) == null && position < bar.getAdapter().getItemCount(); position++) {
            bar.scrollToPosition(position);
            settle();
        }
        bar.findViewById(icon).performClick();
        settle();
    }

    /** A cell tool answers a finger's down and up. */
    private void tapCellTool(int icon) {
        // The cell tool bar sits as the first child of navigation_collage and is found again on
        // each call. The settle lets it lay out before the lookup.
        RecyclerView bar = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.navigation_collage)).getChildAt(0);
        settle();
        tap(bar.findViewById(icon));
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same time and at local point 1, 1 form a tap for views that react to
        // touch rather than to performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    /** A finger on a cell's photo. */
    private static void touch(View image) {
        // Point 5, 5 lies inside the image at its top-left. Both events carry time 0.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        settle();
    }

    private void clickItem(int listParent, int position) {
        View view = activity.findViewById(listParent);
        // listParent may be the RecyclerView itself or a view holding one as its first child.
        RecyclerView list = view instanceof RecyclerView ? (RecyclerView) view : (RecyclerView) ((ViewGroup) view).getChildAt(0);
        settle();
        list.scrollToPosition(position);
        settle();
        // The scroll and settle above make the holder for position exist. Without them
        // findViewHolderForAdapterPosition returns null and the click throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** The shown sticker grid of the pack whose stickers lie under folder. */
    private static RecyclerView findPackGrid(ViewPager pager, String folder) {
        // The pager keeps several pages as children, so each page's grid is checked by the hint of
        // its first sticker. null tells waitFor to keep polling.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView grid = pager.getChildAt(i).findViewById(R.id.recycler_view);
            if (grid != null && grid.getChildCount() > 0
                    && ((StickerAdapter) grid.getAdapter()).getItem(0).getHint().contains(folder)) {
                return grid;
            }
        }
        return null;
    }

    private static EditText findEditText(View view) {
        // Depth-first, returning the first EditText found, or null if there is none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView findRecycler(View view) {
        // More than one child is required because the font list must have bound row 1, the first
        // bundled font, before the test reads it.
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 1) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
