package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class MediaStoreUtil {

    /** Has the media scanner look at a deleted file's path again, so the gallery drops its entry. */
    public static void notifyFileDeleted(Context context, File file) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
    }
}
