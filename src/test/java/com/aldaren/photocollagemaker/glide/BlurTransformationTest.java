package com.aldaren.photocollagemaker.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlurTransformationTest {

    @Test
    public void blursAnEdgeAndScalesDownBySampling() {
        // Left half black, right half white: a hard edge in the middle.
        Bitmap source = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLACK);
        for (int x = 60; x < 120; x++) {
            for (int y = 0; y < 60; y++) {
                source.setPixel(x, y, Color.WHITE);
            }
        }

        Bitmap blurred = new BlurTransformation(8, 6)
                .transform(new BitmapPoolAdapter(), source, 120, 60);

        assertEquals(20, blurred.getWidth());
        assertEquals(10, blurred.getHeight());
        int atEdge = Color.red(blurred.getPixel(10, 5));
        assertTrue("edge is grey: " + atEdge, atEdge > 40 && atEdge < 215);
        assertTrue(Color.red(blurred.getPixel(9, 5)) < Color.red(blurred.getPixel(10, 5)));
        assertEquals(255, Color.alpha(blurred.getPixel(10, 5)));
    }
}
