// Stand-in for the house ad network SDK (androidx.appsupport.madnetwork): an ad request. No house ad
// server exists here, so every load ends with "no fill", delivered on the main thread.
package androidx.appsupport.madnetwork.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdRequestBuilder {

    public static final String NO_FILL = "no fill";

    private final Context context;
    private MadAdType type = MadAdType.TYPE_NATIVE;
    private boolean banner;
    private MadAdListener listener;

    public AdRequestBuilder(Context context) {
        this.context = context;
    }

    public AdRequestBuilder setType(MadAdType type) {
        this.type = type;
        return this;
    }

    public AdRequestBuilder setBanner(boolean banner) {
        this.banner = banner;
        return this;
    }

    public AdRequestBuilder setListener(MadAdListener listener) {
        this.listener = listener;
        return this;
    }

    public void load() {
        final MadAdListener target = listener;
        if (target == null) {
            return;
        }
        final String error = MadNetworkAds.isInitialized() ? NO_FILL : "MadNetworkAds is not initialized";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onAdFailed(error);
            }
        });
    }
}
