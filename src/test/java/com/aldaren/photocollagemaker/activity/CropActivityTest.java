package com.aldaren.photocollagemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @Before
    public void setUp() {
        ScreenTestSupport.useToolbarTheme();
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
    // pixels need native graphics, a second sandbox: a plain Application there, since the JVM lets
    // only one class loader load MyApplication's native library (README)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(application = Application.class)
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

    /** A 300x200 photo handed over as the editor does. */
    private CropActivity startWithPhoto() throws Exception {
        File photo = ScreenTestSupport.writePhoto(new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg"), 300, 200);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<>(Arrays.asList(photo.getPath())));
        final CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        final CropImageView cropView = activity.findViewById(R.id.crop_image_view);
        ScreenTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cropView.getCroppedImage() != null;
            }
        });
        return activity;
    }

    private Intent done(final Activity activity) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.menu_action_done);
        ScreenTestSupport.waitFor(new Callable<Boolean>() {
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
}
