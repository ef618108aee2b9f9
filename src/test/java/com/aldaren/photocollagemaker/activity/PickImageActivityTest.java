/*
 * Drives PickImageActivity under Robolectric against a fake media store. setUp writes four small
 * JPEGs into a temporary album folder and registers MediaRows so the activity's media queries
 * return their paths. Each test opens the activity with its own extras, waits for the album list
 * and then the photo grid to fill, and taps cells. It then checks the badge text, the toast, the
 * editor intent it starts or the result it returns. The tests wait by alternating real sleeps,
 * which let the background loads run, with main-looper idling, which delivers their results.
 */
package com.aldaren.photocollagemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdConfigChecker;

/** Four photos in one album, listed by the media store's DATA column. */
@RunWith(RobolectricTestRunner.class)
public class PickImageActivityTest {

    /** The media store: one DATA row per photo file. */
    public static class MediaRows extends ContentProvider {
        /**
         * Static, so it outlives each test and is shared with whatever provider instance
         * Robolectric creates; setUp clears and refills it before registering the provider.
         */
        static final ArrayList<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports a successful start; the provider has nothing to build.
            return true;
        }

        /**
         * Ignores the URI, projection, selection and sort order, so the activity gets every path
         * in list order whatever it asks for.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A single DATA column is the only thing the activity can read from these rows.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * Type lookup, insert, delete and update are inert: they return null or zero and change no
         * rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so the album never
     * carries over.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Newest first, as the grid shows them. */
    private final ArrayList<String> photos = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the activity's storage and camera permission checks pass without a
        // request dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File album = tmp.newFolder("Holiday");
        for (int i = 0; i < 4; i++) {
            File photo = new File(album, "p" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A 4x4 bitmap compressed at quality 90 gives a real, decodable JPEG file rather
                // than an empty one.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Each photo is one minute older than the one before: p0 at 1_600_000_000_000, p1 at
            // 1_599_999_940_000, p3 three minutes back, so list order matches newest first.
            photo.setLastModified(1_600_000_000_000L - i * 60_000L);
            photos.add(photo.getAbsolutePath());
        }
        MediaRows.paths.clear();
        MediaRows.paths.addAll(photos);
        // Registered under MediaStore.AUTHORITY, so content-resolver queries on media-store URIs
        // reach MediaRows.
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the list has rows (the loads run on a background thread). */
    private static void waitForRows(RecyclerView list) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s of real time; it stops once the adapter has items
        // and the list has laid-out children, and otherwise returns silently so the next lookup
        // fails instead.
        for (int i = 0; i < 500 && (list.getAdapter().getItemCount() == 0 || list.getChildCount() == 0); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    private static void tap(RecyclerView list, int position) {
        // The holder exists only if that position is laid out; otherwise this throws a
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(10);
    }

    /** Opens the album and shows its photo grid. */
    private PickImageActivity openAlbum(Intent intent) throws InterruptedException {
        PickImageActivity activity = Robolectric.buildActivity(PickImageActivity.class, intent).setup().get();
        RecyclerView albums = activity.findViewById(R.id.recycler_view_album);
        waitForRows(albums);
        // Position 0 is the only album, the Holiday folder.
        tap(albums, 0);
        RecyclerView grid = activity.findViewById(R.id.recycler_view_photo);
        waitForRows(grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        return activity;
    }

    private static void pressDone(Activity activity) {
        View pick = activity.findViewById(R.id.action_pick);
        long now = SystemClock.uptimeMillis();
        // Real touch events rather than performClick, so the button's own touch handling decides
        // whether the press counts; down and up land on the same point.
        pick.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        pick.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // Thirty seconds of looper time, so any delayed work after the press has run before the
        // test checks.
        idle(30000);
    }

    @Test
    public void pickingTwoOpensTheEditorWithBothPaths() throws Exception {
        // The flag is expected to reach the editor unchanged.
        PickImageActivity activity = openAlbum(new Intent(RuntimeEnvironment.getApplication(), PickImageActivity.class)
                .putExtra("KEY_COLLAGE_FREE", true));
        RecyclerView grid = activity.findViewById(R.id.recycler_view_photo);
        tap(grid, 0);
        tap(grid, 2);
        // No KEY_MAX_IMAGE is given here, and the badge shows two picks against a limit of 20.
        assertEquals("[2/20]", ((TextView) activity.findViewById(R.id.badge)).getText().toString());

        pressDone(activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), started.getComponent().getClassName());
        // The paths come back in tap order, cells 0 and 2.
        assertEquals(Arrays.asList(photos.get(0), photos.get(2)), started.getStringArrayListExtra("KEY_DATA_RESULT"));
        assertTrue(started.getBooleanExtra("KEY_COLLAGE_FREE", false));
        // The default is true, so the assertion passes only if the extra is present and set to
        // false.
        assertFalse(started.getBooleanExtra("KEY_IMAGE_FROM_CAMERA", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTouchOnDoneThatSlidesOffTheButtonPicksNothing() throws Exception {
        PickImageActivity activity = openAlbum(new Intent(RuntimeEnvironment.getApplication(), PickImageActivity.class));
        tap((RecyclerView) activity.findViewById(R.id.recycler_view_photo), 0);
        View pick = activity.findViewById(R.id.action_pick);
        long now = SystemClock.uptimeMillis();
        pick.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The finger moves 400 px above the press point and lifts there, so the gesture leaves the
        // button before it ends.
        pick.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, -400, 0));
        pick.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, -400, 0));
        idle(30000);

        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPickPastTheLimitShowsTheToastAndKeepsTheSelection() throws Exception {
        PickImageActivity activity = openAlbum(new Intent(RuntimeEnvironment.getApplication(), PickImageActivity.class)
                .putExtra("KEY_MAX_IMAGE", 2));
        RecyclerView grid = activity.findViewById(R.id.recycler_view_photo);
        tap(grid, 0);
        tap(grid, 1);
        tap(grid, 2);

        assertEquals("You can pick up to 2 photos", ShadowToast.getTextOfLatestToast());
        // The rejected third tap leaves the selection at two of two.
        assertEquals("[2/2]", ((TextView) activity.findViewById(R.id.badge)).getText().toString());
        pressDone(activity);
        assertEquals(Arrays.asList(photos.get(0), photos.get(1)),
                shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("KEY_DATA_RESULT"));
    }

    @Test
    public void withAdsOnTheGridsAdRowFillsALineAndATapOnItSelectsNothing() throws Exception {
        AdConfigChecker.setAdEnabled(RuntimeEnvironment.getApplication(), true);
        PickImageActivity activity = openAlbum(new Intent(RuntimeEnvironment.getApplication(), PickImageActivity.class));
        RecyclerView grid = activity.findViewById(R.id.recycler_view_photo);
        // Four photo cells plus one ad row give five items.
        assertEquals(5, grid.getAdapter().getItemCount());
        // Position 4 is the ad row after the four photos; span size 4 makes it take a whole line.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup().getSpanSize(4));

        tap(grid, 4);
        // Tapping the ad row adds nothing, so the count stays at zero.
        assertEquals("[0/20]", ((TextView) activity.findViewById(R.id.badge)).getText().toString());
    }

    @Test
    public void singleModeReturnsTheTappedPath() throws Exception {
        PickImageActivity activity = openAlbum(new Intent(RuntimeEnvironment.getApplication(), PickImageActivity.class)
                .putExtra("KEY_MAX_IMAGE", 1));
        tap((RecyclerView) activity.findViewById(R.id.recycler_view_photo), 1);
        idle(30000);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Cell 1 holds p1, the second newest photo.
        assertEquals(Arrays.asList(photos.get(1)), shadowOf(activity).getResultIntent().getStringArrayListExtra("KEY_DATA_RESULT"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraWritesThroughTheFileProviderAndReturnsTheShot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reports a camera and registers an activity for ACTION_IMAGE_CAPTURE, so the activity
        // finds a camera app to start.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "org.example.camera";
        camera.activityInfo.name = "org.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ActivityController<PickImageActivity> controller = Robolectric.buildActivity(PickImageActivity.class,
                new Intent(app, PickImageActivity.class).putExtra("KEY_MAX_IMAGE", 1)).setup();
        PickImageActivity activity = controller.get();

        activity.findViewById(R.id.action_camera).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri output = sent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI points into the app's FileProvider authority, at image.jpg under files.
        assertEquals("content://com.aldaren.photocollagemaker.provider/files/image.jpg", output.toString());

        // the camera app writes the shot into the provider's file
        File shot = new File(activity.getFilesDir(), "image.jpg");
        // The bytes are arbitrary; the file only has to exist where the URI maps.
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The result carries no data intent, so the activity has to find the shot from its own
        // output file.
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, null);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Arrays.asList(shot.getAbsolutePath()), result.getStringArrayListExtra("KEY_DATA_RESULT"));
        // Unlike the editor path, a camera shot is marked with this flag set to true.
        assertTrue(result.getBooleanExtra("KEY_IMAGE_FROM_CAMERA", false));
    }
}
