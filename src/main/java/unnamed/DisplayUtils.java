package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DisplayUtils {

    /** Width of one grid column, in dp. */
    private static final float COLUMN_WIDTH_DP = 64f;

    /** How many columns of COLUMN_WIDTH_DP fit across the screen. */
    public static float getColumnCount(Activity activity) {
        DisplayMetrics metrics = DensityUtils.getDisplayMetrics(activity);
        if (metrics == null || metrics.density <= 0) {
            return 0;
        }
        return metrics.widthPixels / (metrics.density * COLUMN_WIDTH_DP);
    }
}
