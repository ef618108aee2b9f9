// Stand-in for the house ad network SDK (androidx.appsupport.madnetwork): the cache of the images of
// loaded ads. Callers bind on the UI thread, so this is a cache lookup; the stand-in serves no ad, so
// nothing is ever cached and the lookup finds nothing.
package androidx.appsupport.madnetwork.ads;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageLoader {

    private static final Map<String, Bitmap> cache = new ConcurrentHashMap<String, Bitmap>();

    public static Bitmap loadBitmap(Context context, String url) {
        return url == null ? null : cache.get(url);
    }
}
