// Stand-in for android.support.v4.graphics.ColorUtils of the old support library, which
// com.jaredrummler:colorpicker 1.0.2 calls; AndroidX core holds it as androidx.core.graphics.ColorUtils.
package android.support.v4.graphics;

public final class ColorUtils {

    private ColorUtils() {
    }

    public static double calculateLuminance(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color);
    }
}
