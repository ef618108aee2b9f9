package unnamed;

import android.util.Log;

import androidx.appsupport.internal.ads.AdConfig;

/**
 * Log of the ad layer. Errors are always written; the rest only when the AD_LOG setting is "true".
 */
public class AdLog {

    private static final String TAG = "AdLog";

    public static boolean isEnabled() {
        return Boolean.parseBoolean(AdConfig.adLog);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        if (isEnabled()) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        if (isEnabled()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        if (isEnabled()) {
            Log.v(TAG, String.valueOf(msg));
        }
    }
}
