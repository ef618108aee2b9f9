package unnamed;

import android.graphics.Bitmap;

public class ImageUtils {

    /** Scales the bitmap to width x height, the size the caller fits it back to. */
    public static Bitmap fitBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
