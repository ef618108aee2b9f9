package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

    /** The public Pictures folder's sub-folder name, where the app's saved collages go. */
    public static File getPicturesDir(Context context, String name) {
        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return makeDir(new File(root, name));
    }

    /** A folder for the app's downloaded files (filters and the like). */
    public static File getStorageDir(Context context, String name) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return makeDir(new File(root, name));
    }

    /** A folder for intermediate images that screens hand back to their caller. */
    public static File getOutputDir(Context context) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        return makeDir(new File(root, "output"));
    }

    private static File makeDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
