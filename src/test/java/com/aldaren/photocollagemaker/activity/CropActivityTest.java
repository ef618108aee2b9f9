package com.aldaren.photocollagemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    @Before
    public void setUp() {
        ToolbarTheme.apply();
    }

    @Test
    public void squareRatioSavesSquareJpeg() throws Exception {
        CropActivity activity = startWithPhoto();
        RecyclerView ratios = activity.findViewById(R.id.recycler_view);
        ratios.getChildAt(0).performClick(); // "1:1"

        Intent result = done(activity);
        Bitmap saved = decode(result.getStringExtra("KEY_DATA_RESULT"));
        assertTrue(result.getStringExtra("KEY_DATA_RESULT").endsWith("croped.jpg"));
        assertFalse(result.getBooleanExtra("KEY_CROP_TYPE", true));
        assertEquals(saved.getWidth(), saved.getHeight());
    }

    @Test
    public void ovalCropSavesPngWithTransparentCorners() throws Exception {
        CropActivity activity = startWithPhoto();
        activity.findViewById(R.id.navigation_crop_oval).performClick();

        Intent result = done(activity);
        Bitmap saved = decode(result.getStringExtra("KEY_DATA_RESULT"));
        assertTrue(result.getStringExtra("KEY_DATA_RESULT").endsWith("croped.png"));
        assertTrue(result.getBooleanExtra("KEY_CROP_TYPE", false));
        assertEquals(0, Color.alpha(saved.getPixel(0, 0)));
        assertEquals(255, Color.alpha(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)));
    }

    /** A 300x200 red photo handed over as the editor does. */
    private CropActivity startWithPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<>(Arrays.asList(photo.getPath())));
        final CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        final CropImageView cropView = activity.findViewById(R.id.crop_image_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cropView.getCroppedImage() != null;
            }
        });
        return activity;
    }

    private Intent done(final Activity activity) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.menu_action_done);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    private static Bitmap decode(String path) throws Exception {
        byte[] data = Files.readAllBytes(new File(path).toPath());
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
