// Stand-in for the house ad network SDK (androidx.appsupport.madnetwork), which is not in this tree:
// it starts, serves no ad and tells each listener "no fill".
package androidx.appsupport.madnetwork.ads;

import android.content.Context;

public class MadNetworkAds {

    private static volatile boolean initialized;

    public static void initialize(Context context, long refreshIntervalMillis) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
