// Stand-in for CropImage of Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper
// 2.8.x), which no registry serves. Only the member the app calls: toOvalBitmap.
package com.theartofdev.edmodo.cropper;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public final class CropImage {

    private CropImage() {
    }

    /**
     * A new bitmap of the same size holding the oval inscribed in the given one; outside the oval
     * it is transparent. The given bitmap is left as it is.
     */
    public static Bitmap toOvalBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawOval(0, 0, width, height, paint);
        return output;
    }
}
