package com.aldaren.photocollagemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.aldaren.photocollagemaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import unnamed.StorageUtils;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoActivityTest {
    private MyPhotoActivity activity;
    private File first;
    private File second;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        ScreenTestSupport.useToolbarTheme();
        ScreenTestSupport.useDeviceStorage();
        File album = StorageUtils.getPicturesDir(RuntimeEnvironment.getApplication(), "Pictures_PhotoCollage");
        first = ScreenTestSupport.writePhoto(new File(album, "first.jpg"), 30, 20);
        second = ScreenTestSupport.writePhoto(new File(album, "second.jpg"), 30, 20);
        Intent intent = new Intent()
                .putStringArrayListExtra("KEY_DATA_RESULT", new ArrayList<>(Arrays.asList(first.getPath(), second.getPath())))
                .putExtra("KEY_INDEX", 1);
        activity = Robolectric.buildActivity(MyPhotoActivity.class, intent).setup().get();
        final ViewGroup tabView = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.content_view)).getChildAt(0);
        ScreenTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabView.getChildAt(0) instanceof ViewPager;
            }
        });
        pager = (ViewPager) tabView.getChildAt(0);
    }

    @Test
    public void deleteAfterConfirmationRemovesFileAndPage() {
        activity.findViewById(R.id.btn_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(second.exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(second.exists());
        assertTrue(first.exists());
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(second.getAbsolutePath()));
    }

    @Test
    public void shareSendsShownPhotoThroughFileProvider() {
        activity.findViewById(R.id.btn_share).performClick();

        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.aldaren.photocollagemaker.provider/external/Pictures/Pictures_PhotoCollage/second.jpg", uri.toString());
    }

    @Test
    public void editOpensFiltersAndTheirResultReplacesPhoto() throws Exception {
        activity.findViewById(R.id.btn_edit).performClick();
        ScreenTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivityForResult() != null;
            }
        });
        org.robolectric.shadows.ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GPUImageActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(Arrays.asList(second.getPath()), edit.intent.getStringArrayListExtra("KEY_DATA_RESULT"));

        File edited = ScreenTestSupport.writePhoto(new File(StorageUtils.getOutputDir(activity), "gpu_image.jpg"), 60, 40);
        long size = edited.length();
        shadowOf(activity).receiveResult(edit.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("KEY_DATA_RESULT", edited.getPath()));

        assertFalse(edited.exists());
        assertEquals(size, second.length());
    }
}
