/*
 * Converts sizes to pixels using the context's resources.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DensityUtils {

    public static int dpToPx(Context context, float dp) {

        // The dp value is scaled by the display density and rounded to the nearest pixel; for
        // example, 10 dp at density 2.625 gives 26.25, which becomes 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context)));
    }

    public static int getDimensionPx(Context context, int dimenRes) {

        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {

        return context.getResources().getDisplayMetrics();
    }
}
