package com.aldaren.photocollagemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

import unnamed.StorageUtils;

@RunWith(RobolectricTestRunner.class)
public class MyAlbumActivityTest {

    @Before
    public void setUp() {
        ScreenTestSupport.useToolbarTheme();
    }

    @Test
    public void albumListsSavedFilesNewestFirstAndTapOpensThatPhoto() throws Exception {
        File album = StorageUtils.getPicturesDir(RuntimeEnvironment.getApplication(), "Pictures_PhotoCollage");
        File older = ScreenTestSupport.writePhoto(new File(album, "older.jpg"), 30, 20);
        File newer = ScreenTestSupport.writePhoto(new File(album, "newer.jpg"), 30, 20);
        older.setLastModified(newer.lastModified() - 60000);
        new File(album, "notes.txt").createNewFile();

        final MyAlbumActivity activity = Robolectric.buildActivity(MyAlbumActivity.class).setup().get();
        final ViewGroup tabView = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.content_view)).getChildAt(0);
        ScreenTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tabView.getChildAt(0) instanceof RecyclerView && ((RecyclerView) tabView.getChildAt(0)).getChildCount() > 0;
            }
        });
        RecyclerView grid = (RecyclerView) tabView.getChildAt(0);
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.getChildAt(1).performClick();
        ScreenTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), photo.getStringArrayListExtra("KEY_DATA_RESULT"));
        assertEquals(1, photo.getIntExtra("KEY_INDEX", -1));
    }
}
