/*
 * Chooses directories for cached files: an app-specific folder on external storage when the
 * storage state matches a table entry and access is permitted, otherwise the internal cache or
 * files directory. The other helpers reuse these checks and fall back to the internal cache, and a
 * freshly created external folder gets a marker file. Folder names and the permission come from
 * the strings table.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class StorageDirs {

    public static File getAppCacheDir(Context context) {

        return getCacheDirectory(context, true);
    }

    public static File getSubDirectory(Context context, String dirName) {

        File parent = getAppCacheDir(context);
        File child = new File(parent, dirName);
        // Returns the child if it already exists or mkdir creates it; otherwise the caller gets
        // the parent cache directory instead.
        if (child.exists() || child.mkdir()) {

            return child;
        }

        return parent;
    }

    public static File getCacheDirectory(Context context, boolean useWhenPossible) {

        File ret = null;

        String status = "";
        try {

            status = Environment.getExternalStorageState();

        } catch (Throwable e) {
            // the state stays empty and the internal directories are used
        }

        boolean isExpectedState = status.equals(strings[6]);

        if (useWhenPossible && isExpectedState && hasRequiredPermission(context)) {

            File appExternalDir = getAppExternalDir(context);

            ret = appExternalDir;
        }

        // getAppExternalDir returns null when it cannot create its folder, so this fallback also
        // covers that case.
        if (ret == null) {

            ret = context.getCacheDir();
        }

        if (ret == null) {

            ret = context.getFilesDir();
        }

        return ret;
    }

    public static void createMarkerFile(File dir) {

        try {

            File markerFile = new File(dir, strings[4]);

            markerFile.createNewFile();

        } catch (Throwable e) {
        }
    }

    public static File getDefaultSubDirectory(Context context) {

        return getSubDirectory(context, strings[3]);
    }

    public static File getExternalDir(Context context, String subDir) {

        File ret = null;

        String status = Environment.getExternalStorageState();
        boolean isExpectedState = status.equals(strings[6]);

        if (isExpectedState && hasRequiredPermission(context)) {

            ret = new File(Environment.getExternalStorageDirectory(), subDir);
        }

        // Falls back to the internal cache when external storage was skipped or the folder neither
        // exists nor can be created with its parents.
        if (ret == null || (!ret.exists() && !ret.mkdirs())) {

            ret = context.getCacheDir();
        }

        return ret;
    }


    private static File getAppExternalDir(Context context) {

        File appDir = new File(new File(Environment.getExternalStorageDirectory(), strings[5]), strings[7]);
        // The path nests four levels under the storage root: two table entries, the package name,
        // then another table entry, giving each app its own folder.
        appDir = new File(new File(appDir, context.getPackageName()), strings[1]);

        if (appDir.exists()) {
            return appDir;
        }

        // The marker is written only when this call created the folder; if mkdirs fails, null
        // tells the caller to fall back.
        if (appDir.mkdirs()) {
            createMarkerFile(appDir);
        } else {
            return null;
        }

        return appDir;
    }

    private static boolean hasRequiredPermission(Context context) {

        // Below API 23 permissions are granted at install time, so no runtime check is made.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkCallingOrSelfPermission(strings[0]) == PackageManager.PERMISSION_GRANTED;
    }

    private static final String[] strings;

    static {

        String[] decoded = new String[8];
        int next = decodeBlock("", 41, decoded, 0);
        decodeBlock("", 7, decoded, next);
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
            // Each segment is XOR-ed char by char with mask(i), where i restarts at 0 per segment,
            // e.g. position 8 uses the same mask value as position 1.
            for (int i = 0; i < chars.length; i++) {

                chars[i] = (char) (chars[i] ^ mask(i));
            }
            out[index++] = new String(chars).intern();

            int end = start + segmentLength;
            // Otherwise the char at end holds the next segment's length and is skipped via end +
            // 1; the returned index lets a second block keep filling the same array.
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
                return 109;

            case 1:
                return 77;

            case 2:
                return 121;

            case 3:
                return 70;

            case 4:
                return 13;

            case 5:
                return 1;

            default:
                return 4;
        }
    }
}
