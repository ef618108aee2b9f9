/*
 * Returns an advertising ID, first from a private SharedPreferences entry. If that is blank and
 * the caller is not on the main thread, it asks Google Play services' AdvertisingIdClient instead,
 * and it returns null when neither source yields one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Helper class for getting advertising ID.
 */
public class AdvertisingIdHelper {

    public static String getAdvertisingId(Context context) {
        String advertisingId = null;

        // Get from SharedPreferences
        try {
            SharedPreferences prefs = context.getSharedPreferences("com.facebook.ads.idfa",
                    Context.MODE_PRIVATE);
            if (prefs != null) {
                advertisingId = prefs.getString("advertisingId", null);
            }
        } catch (Throwable ignore) {}

        // Try to get Google AdvertisingId, only off the main thread
        boolean backgroundThread = Looper.myLooper() != Looper.getMainLooper();
        if (StringUtils.isBlank(advertisingId) && backgroundThread) {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (info != null) {
                    advertisingId = info.getId();
                }
            } catch (Throwable ignore) {}
        }
        return advertisingId;
    }
}
