package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The API's stored settings: the request TTL that the config sends (saveCacheTtl) and the loaders
 * read (getCacheTtl), and when the last update or promo dialog was shown.
 */
public class PrefsStore {
    private static final String NAME = "api_prefs";
    private static final String KEY_CACHE_TTL = "cache_ttl";
    private static final String KEY_LAST_SHOWN = "last_shown";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the config's request_ttl (ms), the value getCacheTtl reads.
     */
    public static void saveCacheTtl(Context context, int ttl) {
        prefs(context).edit().putLong(KEY_CACHE_TTL, ttl).apply();
    }

    public static long getCacheTtl(Context context, long def) {
        return prefs(context).getLong(KEY_CACHE_TTL, def);
    }

    public static long loadLastShown(Context context, long def) {
        return prefs(context).getLong(KEY_LAST_SHOWN, def);
    }

    public static void saveLastShown(Context context, long time) {
        prefs(context).edit().putLong(KEY_LAST_SHOWN, time).apply();
    }
}
