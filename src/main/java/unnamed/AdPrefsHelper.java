/*
 * Convenience layer over AdPrefs. It copies a string map into preferences, skipping empty entries
 * and, unless AdPrefs.flag is set, restricted keys. It also reads values back trimmed or parsed as
 * boolean, int or long. Reads go through getRawString and writes through putString, so AdPrefs'
 * defaults and skip-unchanged rule apply to all of them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AdPrefsHelper {
    /**
     * Null or empty maps are ignored. Entries with an empty key or value are dropped, and any
     * exception abandons the entries not yet written.
     */
    public static void putAll(Context context, Map<String, String> params, List<String> restrictedParams) {
        boolean fl = AdPrefs.flag;
        if (!(params == null)) {
            if (!params.isEmpty()) {
                try {
                    Iterator<String> iterator = params.keySet().iterator();
                    do {
                        // The check at the head runs before each next() call. The trailing
                        // hasNext() ends the loop after the last entry.
                        if (!(iterator != null &&
                                (fl || iterator.hasNext()))) break;

                        String key = iterator.next();
                        String value = params.get(key);

                        if (TextUtils.isEmpty(key) ||
                                TextUtils.isEmpty(value) ||
                                (listContainsKey(restrictedParams, key) && !fl)) continue;

                        putString(context, key, value);

                    }while (iterator.hasNext());
                }catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static boolean listContainsKey(List<String> value, String k) {
        if (value != null && !value.isEmpty()) {
            return value.contains(k);
        }
        return false;
    }


    public static void putString(Context context, String k, String v) {
        AdPrefs.putString(context, k, v);
    }



    /**
     * A null result stays null, and anything else is trimmed, so a stored " 5 " comes back as "5".
     */
    public static String getTrimmedString(Context context, String k, String defValue) {
        boolean fl = AdPrefs.flag;

        String value = null;
        value = getRawString(context, k, defValue);

        if (value != null) {
            value = value.trim();
        }

        if (fl) {
            FlagHolder.flag = !FlagHolder.flag;
        }

        return value;
    }


    /**
     * The typed getters pass "" as the preference default, so a missing or unreadable key reaches
     * ValueParser as an empty string together with the caller's default.
     */
    public static boolean getBoolean(Context context, String k, boolean defValue) {
        return ValueParser.parseBooleanOr(getRawString(context, k, ""), defValue);
    }

    public static int getInt(Context context, String k, int defValue) {
        return ValueParser.parseIntOr(getRawString(context, k, ""), defValue);
    }

    public static long getLong(Context context, String k, long defValue) {
        return ValueParser.parseLongOr(getRawString(context, k, ""), defValue);
    }

    public static String getRawString(Context context, String k, String defValue) {
        return AdPrefs.getString(context, k, defValue);
    }

}
