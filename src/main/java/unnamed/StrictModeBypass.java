/*
 * On API 24 and later, relaxes the process-wide StrictMode VM policy by reflectively calling a
 * StrictMode method named in the strings table, and installs an empty VM policy instead if that
 * call fails; earlier versions are left untouched.
 */
package unnamed;

import android.os.Build;
import android.os.StrictMode;

import java.lang.reflect.Method;

public class StrictModeBypass {

    public static void relaxVmPolicy() {

        int mode = StringUtils.flowMode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // getMethod finds only public methods, and a missing one throws
                // NoSuchMethodException, which lands in the catch.
                Method method = StrictMode.class.getMethod(strings[2]);
                if (method != null) {
                    method.setAccessible(true);
                    // Invoked with a null receiver as a static method; any failure here is caught
                    // below.
                    method.invoke(null);
                    // With flowMode at zero, success ends here; otherwise the default policy below
                    // is installed as well.
                    if (mode == 0) {
                        return;
                    }
                }
            } catch (Throwable e) {
                // fall back to a default policy below
            }

            resetVmPolicy();

        }
    }

    public static void resetVmPolicy() {

        try {
            // An empty builder enables no detections or penalties, so this replaces whatever VM
            // policy was set before.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        } catch (Throwable e) {
        }
    }

    private static final String[] strings;

    static {

        String[] decoded = new String[6];
        int next = decodeBlock("", 4, decoded, 0);
        decodeBlock("", 18, decoded, next);
        strings = decoded;
    }

    // Splits a block into segments, each prefixed by its length char (the first length is given), and unmasks them.
    private static int decodeBlock(String block, int firstLength, String[] out, int index) {

        if (block.isEmpty()) {

            return index;
        }

        int start = 0;
        int segmentLength = firstLength;

        while (true) {

            char[] chars = block.substring(start, start + segmentLength).toCharArray();
            for (int i = 0; i < chars.length; i++) {

                chars[i] = (char) (chars[i] ^ mask(i));
            }
            out[index++] = new String(chars).intern();

            int end = start + segmentLength;
            if (end >= block.length()) {

                return index;
            }
            segmentLength = block.charAt(end);
            start = end + 1;
        }
    }

    private static int mask(int position) {

        switch (position % 7) {

            case 0:
                return 36;

            case 1:
                return 31;

            case 2:
                return 74;

            case 3:
                return 61;

            case 4:
                return 66;

            case 5:
                return 27;

            default:
                return 63;
        }
    }
}
