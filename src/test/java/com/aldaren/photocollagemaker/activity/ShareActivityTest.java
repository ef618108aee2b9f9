package com.aldaren.photocollagemaker.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.aldaren.photocollagemaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import unnamed.IoUtils;
import unnamed.StorageUtils;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    private ShareActivity activity;
    private File image;

    @Before
    public void setUp() throws Exception {
        ScreenTestSupport.useToolbarTheme();
        ScreenTestSupport.useDeviceStorage();
        image = new File(StorageUtils.getPicturesDir(RuntimeEnvironment.getApplication(), "Pictures_PhotoCollage"), "collage.jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        Intent intent = new Intent().putExtra("KEY_FILE_PATH", image.getPath());
        activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void moreStartsSendIntentWithImageThroughFileProvider() throws Exception {
        activity.findViewById(R.id.ll_more).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.aldaren.photocollagemaker.provider", uri.getAuthority());
        InputStream in = activity.getContentResolver().openInputStream(uri);
        try {
            assertArrayEquals(new byte[]{1, 2, 3}, readAll(in));
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    @Test
    public void missingAppShowsToastInsteadOfSharing() {
        activity.findViewById(R.id.ll_instagram).performClick();

        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("Instagram is not installed", ShadowToast.getTextOfLatestToast());
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
