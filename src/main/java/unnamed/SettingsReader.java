package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * Reads an ad setting the app declares as a string resource (AppResources.Keys). A missing or
 * blank resource gives the fallback.
 */
public class SettingsReader {

    public static String read(Context context, int resId, String defValue) {
        String value = null;
        try {
            if (context != null && resId != 0) {
                value = context.getString(resId);
            }
        } catch (Throwable ignored) {
        }
        return TextUtils.isEmpty(value) || TextUtils.getTrimmedLength(value) == 0 ? defValue : value.trim();
    }
}
