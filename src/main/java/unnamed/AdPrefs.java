/*
 * Stores strings and a last-run timestamp in one private SharedPreferences file. The static
 * initializer builds a six-entry key table once: slot 0 names the file and slot 3 is the timestamp
 * key. getString, getPrefs and getEditor turn a null context, a missing file or a thrown exception
 * into a default value or a null. putString first reads the current value through getString and
 * writes only when the stored value would actually change, while setLastTime and getLastTime share
 * one long entry.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class AdPrefs {
    /**
     * Six-slot table filled once by the static initializer. Slot 0 names the preferences file, and
     * slots 1, 3 and 5 are aliased by the named key fields below.
     */
    private static final String[] keys;
    private static final String timeKey;
    private static final String stateKey;
    private static final String extraKey;
    /**
     * Read at the start of getString and of AdPrefsHelper's methods, and rewritten in getString's
     * finally block whenever FlagHolder.flag is true.
     */
    public static boolean flag;

    static {
        String[] strings = new String[6];
        String resAdm = "";
        int length = resAdm.length();

        // Only the first chunk of the first block has a fixed length. Each later length is read
        // from the character just after the previous chunk, so a chunk at 0..20 puts the next
        // length at index 21 and the next chunk at index 22.
        int chunkLength = 21;
        int chunkStart = 0;
        int arrIndexCounter = 0;
        // Marks that the second block is being read, so running out of it ends the loop instead of
        // switching blocks again.
        boolean lastBlock = false;

        // Keys are stored as length-prefixed chunks in two blocks; each character is xored by its position in the chunk.
        while (!resAdm.isEmpty()) {
            char[] chars = resAdm.substring(chunkStart, chunkStart + chunkLength).toCharArray();
            int charIndex = 0;
            do {
                int xorDefinedKey;
                // The key repeats every seven characters, so positions 0, 7 and 14 of a chunk all
                // use the first key.
                switch (charIndex % 7) {
                    case 0:
                        xorDefinedKey = 59;
                        break;
                    case 1:
                        xorDefinedKey = 64;
                        break;
                    case 2:
                        xorDefinedKey = 73;
                        break;
                    case 3:
                        xorDefinedKey = 38;
                        break;
                    case 4:
                        xorDefinedKey = 2;
                        break;
                    case 5:
                        xorDefinedKey = 31;
                        break;
                    default:
                        xorDefinedKey = 125;
                        break;
                }
                // XOR with the same key undoes itself, so applying it once per character restores
                // the stored text.
                chars[charIndex] = (char) (chars[charIndex] ^ xorDefinedKey);
                charIndex++;
            } while (charIndex < chars.length);
            // Each decoded chunk fills the next array slot in order, and interning makes equal
            // keys share one instance.
            strings[arrIndexCounter++] = new String(chars).intern();

            int nextIndex = chunkStart + chunkLength;
            if (nextIndex < length) {
                chunkLength = resAdm.charAt(nextIndex);
                chunkStart = nextIndex + 1;
            } else if (!lastBlock) {
                resAdm = "";
                length = resAdm.length();
                chunkLength = 19;
                chunkStart = 0;
                lastBlock = true;
            } else {
                break;
            }
        }

        keys = strings;
        timeKey = keys[3];
        stateKey = keys[1];
        extraKey = keys[5];
    }

    /**
     * Returns defValue whenever the context is null, the key is empty, the preferences are
     * unavailable, the lookup throws, or the stored value is empty. An empty stored string
     * therefore reads the same as a missing one.
     */
    public static String getString(Context context, String key, String defValue) {
        boolean fl = flag;
        String value = null;

        try {
            if (!(context != null)) {
                if (TextUtils.isEmpty(value)) {
                    value = defValue;
                }
                return value;
            }

            // With an empty key the lookup is skipped and value stays null, so the empty check
            // below returns defValue.
            if (!TextUtils.isEmpty(key)) {
                try {
                    SharedPreferences sharedPreferences = getPrefs(context);
                    if (!(sharedPreferences != null)) {
                        value = defValue;
                    }else {
                        value = sharedPreferences.getString(key, defValue);
                    }
                }catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            if (TextUtils.isEmpty(value)) {
                value = defValue;
            }

            return value;

        }finally {
            // The finally block runs on both return paths, including the early return for a null
            // context.
            if (FlagHolder.flag) {
                flag = !fl;
            }
        }

    }

    /**
     * Returns null instead of throwing. Every reader and writer here goes through it, so all of
     * them share the one file named by keys[0].
     */
    private static SharedPreferences getPrefs(Context context) {
        SharedPreferences sharedPreferences = null;
        try {
            if (context != null) {
                sharedPreferences = context.getSharedPreferences(keys[0], Context.MODE_PRIVATE);
            }
        }catch (Throwable e) {
            e.printStackTrace();
        }

        return sharedPreferences;
    }

    /**
     * The write is skipped when the key is empty, or when a value is already stored and the new
     * one is empty or equal ignoring case. For example, stored "Yes" and new "yes" leaves "Yes" in
     * place. When nothing is stored, curValue is null and even an empty value is written.
     */
    public static void putString(Context context, String key, String value) {

        try {
            if (context != null && !TextUtils.isEmpty(key)) {
                String curValue = getString(context, key, null);
                if (curValue != null && (TextUtils.isEmpty(value) || value.equalsIgnoreCase(curValue))) {
                    return;
                }

                SharedPreferences.Editor editor = getEditor(context);
                if (editor != null) {
                    editor.putString(key, value).apply();
                }
            }
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the context is null or getPrefs fails, so every caller must null-check
     * before editing.
     */
    private static SharedPreferences.Editor getEditor(Context context) {

        SharedPreferences sharedPreferences = null;
        if (!(!(context != null))) {
            sharedPreferences = getPrefs(context);
        }

        if (!(sharedPreferences == null)) {
            return sharedPreferences.edit();
        }

        return null;
    }

    /**
     * Stores the current wall-clock time in milliseconds under timeKey, through apply.
     */
    public static void setLastTime(Context context) {

        try {
            SharedPreferences.Editor editor = getEditor(context);
            if (!(editor == null)) {
                editor.putLong(timeKey, System.currentTimeMillis()).apply();
            }
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when nothing was stored or the read fails, so 0 can be taken to mean that no time
     * was recorded.
     */
    public static long getLastTime(Context context) {
        long lastTime = 0;

        try {
            SharedPreferences sharedPreferences = getPrefs(context);
            if (!(sharedPreferences == null)) {
                lastTime = sharedPreferences.getLong(timeKey, 0);
            }
        }catch (Throwable e) {
            e.printStackTrace();
        }

        return lastTime;
    }

}
