/*
 * Exercises CollageGroupView and the navigation views that drive it, inside a bare Activity whose
 * content is a FrameLayout holding an 800x800 collage. Expected cell rectangles come from
 * LevelPathFactory2 for the same size, cell count and variant, compared cell by cell. The photo
 * tests read the cells' image matrices before and after taps, tool calls and synthetic one- and
 * two-finger gestures. Work the views post is drained by idling the main looper between steps.
 */
package com.aldaren.photocollagemaker.collage.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.ui.NavigationCollageView;
import com.aldaren.photocollagemaker.ui.NavigationLayoutView;
import com.aldaren.photocollagemaker.ui.NavigationRatioView;
import com.aldaren.photocollagemaker.ui.OnTouchActionListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import unnamed.ImageTransform;
import unnamed.LevelPathFactory2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageEditorViewsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;
    private FrameLayout root;
    private CollageGroupView collage;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        collage = new CollageGroupView(activity);
        // Fixes the canvas at 800x800, the size that the expected layouts are built for.
        collage.setCanvasSize(800, 800);
        root.addView(collage);
    }

    private ArrayList<String> photos(int count) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            // The red channel rises by 40 per photo (0, 40, 80), so each file has different
            // content.
            bitmap.eraseColor(Color.rgb(40 * i, 100, 200));
            File file = folder.newFile("photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static void idle() {
        // Runs only the tasks already due, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each cell's x, y, width and height must match within 0.01, and no cell may follow the last
     * expected one, so the counts must match exactly.
     */
    private static void assertCellsMatch(CollageGroupView collage, ArrayList<ImageTransform> expected) {
        for (int i = 0; i < expected.size(); i++) {
            ImageTransform cell = collage.getCollageLayoutAt(i).getItemCollage();
            assertEquals(expected.get(i).getX(), cell.getX(), 0.01f);
            assertEquals(expected.get(i).getY(), cell.getY(), 0.01f);
            assertEquals(expected.get(i).getWidth(), cell.getWidth(), 0.01f);
            assertEquals(expected.get(i).getHeight(), cell.getHeight(), 0.01f);
        }
        assertNull(collage.getCollageLayoutAt(expected.size()));
    }

    @Test
    public void laysThePhotosIntoTheChosenLayoutAtTheChosenRatio() throws Exception {
        ArrayList<String> photos = photos(3);
        NavigationRatioView ratio = new NavigationRatioView(activity);
        // Width stays 800 and height becomes 800 * y / x; for 4:3 that is 800 * 3 / 4 = 600.
        ratio.setAspectRatioListener((x, y) -> collage.resizeCollage(800, (int) (800 * y / x)));

        // Three cells in variant 4, filled with the three photos.
        collage.applyLayoutWithImages(3, 4, photos);
        idle();
        ratio.onItemClick(null, 1); // "4:3"
        idle();

        // Variant 4 is checked against the factory's variant 5 at 800x600, one higher, as in the
        // other layout tests.
        assertCellsMatch(collage, new LevelPathFactory2(800, 600).getPathsForLevel(3, 5));
        for (int i = 0; i < 3; i++) {
            assertEquals(photos.get(i), collage.getCollageLayoutAt(i).getImageFilePath());
        }
        // The resize also sets the view's layout height to the new 600.
        assertEquals(600, collage.getLayoutParams().height);
    }

    @Test
    public void fewerPhotosThanCellsLeavesTheLastCellsEmpty() throws Exception {
        // Four cells in variant 0 with only two photos; the factory's matching variant is 1.
        collage.applyLayoutWithImages(4, 0, photos(2));
        idle();

        assertCellsMatch(collage, new LevelPathFactory2(800, 800).getPathsForLevel(4, 1));
        assertNull(collage.getCollageLayoutAt(2).getImageFilePath());
        assertNull(collage.getCollageLayoutAt(3).getImageFilePath());
    }

    @Test
    public void theLayoutBarsPositionPicksTheVariantOneHigher() {
        NavigationLayoutView layouts = new NavigationLayoutView(activity);
        root.addView(layouts, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 400));
        // The tapped position is passed straight through as the variant for three cells.
        layouts.setOnNavigationItemListener((type, position) -> collage.applyLayout(3, position));
        layouts.setLayoutIndex(3);
        idle();
        RecyclerView list = (RecyclerView) layouts.getChildAt(0);
        // Measured and laid out by hand at 720x400 so the list creates view holders to find and
        // click.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 400);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();

        // Position 1 gives cells matching the factory's variant 2.
        assertCellsMatch(collage, new LevelPathFactory2(800, 800).getPathsForLevel(3, 2));
    }

    @Test
    public void aPhotoToolChangesOnlyTheSelectedCell() {
        collage.applyLayout(2, 0);
        idle();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        collage.getCollageLayoutAt(0).setCollageBitmap(bitmap);
        collage.getCollageLayoutAt(1).setCollageBitmap(bitmap);
        CollageImageView first = collage.getCollageLayoutAt(0).getCollageImageView();
        CollageImageView second = collage.getCollageLayoutAt(1).getCollageImageView();
        // Copies are taken so that later changes to the views cannot alter the saved values.
        Matrix firstBefore = new Matrix(first.getImageMatrix());
        Matrix secondBefore = new Matrix(second.getImageMatrix());

        // A finger on the second cell selects it.
        second.onTouch(second, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        second.onTouch(second, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertSame(collage.getCollageLayoutAt(1), collage.getCollageLayoutSelected());

        collage.flipSelectedImage(TouchImageView.OnImageTouchListener.FLIP_HORIZONTAL);
        Matrix flipped = new Matrix(second.getImageMatrix());
        // Flip, rotate and reset must each change the matrix left by the step before.
        assertNotEquals(secondBefore, flipped);
        collage.rotateSelectedImage(TouchImageView.OnImageScaleListener.ROTATE_LEFT, null);
        Matrix rotated = new Matrix(second.getImageMatrix());
        assertNotEquals(flipped, rotated);
        collage.zoomSelectedImage(TouchImageView.OnImageChangeListener.ZOOM_IN);
        // Lets any zoom work posted on the looper run before the reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        collage.resetSelectedImage();
        Matrix zoomed = new Matrix(second.getImageMatrix());
        assertNotEquals(rotated, zoomed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A further 100 ms leaves the reset matrix unchanged, so nothing still pending overwrites
        // it.
        assertEquals(zoomed, second.getImageMatrix());

        // The first cell was never selected, so its matrix must not have moved.
        assertEquals(firstBefore, first.getImageMatrix());
    }

    @Test
    public void aFingerPansAndTwoFingersPinchTheCellsPhoto() {
        collage.applyLayout(2, 0);
        idle();
        CollageImageView image = collage.getCollageLayoutAt(0).getCollageImageView();
        image.setImageBitmap(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        float[] before = new float[9];
        image.getImageMatrix().getValues(before);

        image.onTouch(image, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // Moving from (50, 50) to (80, 70) must shift the translation by exactly 30 and 20.
        image.onTouch(image, MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 70, 0));
        float[] panned = new float[9];
        image.getImageMatrix().getValues(panned);
        assertEquals(before[Matrix.MTRANS_X] + 30, panned[Matrix.MTRANS_X], 0.01f);
        assertEquals(before[Matrix.MTRANS_Y] + 20, panned[Matrix.MTRANS_Y], 0.01f);

        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // The first pointer keeps the default id 0, so the two fingers are 0 and 1.
        ids[1].id = 1;
        image.onTouch(image, twoFingers(MotionEvent.ACTION_POINTER_DOWN, ids, 100));
        // The fingers go from 100 to 200 px apart, so the scale is expected to double.
        image.onTouch(image, twoFingers(MotionEvent.ACTION_MOVE, ids, 200));
        float[] pinched = new float[9];
        image.getImageMatrix().getValues(pinched);
        assertEquals(panned[Matrix.MSCALE_X] * 2, pinched[Matrix.MSCALE_X], 0.01f);
    }

    /** Two fingers on a horizontal line through (100, 100), the given distance apart. */
    private static MotionEvent twoFingers(int action, MotionEvent.PointerProperties[] ids, float apart) {
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // With apart 100 the fingers sit at x = 50 and x = 150.
        at[0].x = 100 - apart / 2;
        at[0].y = 100;
        at[1].x = 100 + apart / 2;
        at[1].y = 100;
        // For POINTER_DOWN, index 1 in the pointer-index bits marks the second finger as the one
        // touching down.
        int masked = action == MotionEvent.ACTION_POINTER_DOWN ? action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : action;
        // Two pointers, down time 0, event time 20, no meta or button state, precision 1 on both
        // axes, and zero device, edge flags, source and flags.
        return MotionEvent.obtain(0, 20, masked, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aToolReportsTheFingerLiftingAsUp() {
        NavigationCollageView tools = new NavigationCollageView(activity);
        root.addView(tools, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200));
        final ArrayList<String> heard = new ArrayList<>();
        tools.setOnTouchViewListener(new OnTouchActionListener() {
            @Override public void onTouchDown(View view, MotionEvent event) { heard.add("down " + view.getId()); }
            @Override public void onTouchMove(View view, MotionEvent event) { heard.add("move " + view.getId()); }
            @Override public void onTouchUp(View view, MotionEvent event) { heard.add("up " + view.getId()); }
        });
        RecyclerView list = (RecyclerView) tools.getChildAt(0);
        // A 2000 px width lays out enough items that position 5 has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 200);
        // The assertion below expects this item's view id to equal the zoom-in drawable's resource
        // id.
        View zoomIn = list.findViewHolderForAdapterPosition(5).itemView;

        zoomIn.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        zoomIn.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));

        int id = R.drawable.ic_zoom_in_black_24dp;
        // The listener must hear exactly one down and one up for the item, in that order.
        assertEquals("[down " + id + ", up " + id + "]", heard.toString());
        assertFalse(heard.contains("move " + id));
    }
}
