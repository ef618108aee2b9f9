package unnamed;

import android.content.Context;

import com.facebook.ads.ExtraHints;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * One Audience Network native ad, loaded by load() and handed out by getNativeAd().
 */
public class FanNativeAd {

    private final NativeAd nativeAd;

    public FanNativeAd(Context context, String placementId) {
        nativeAd = new NativeAd(context, placementId);
    }

    /**
     * Null leaves the request without extra hints.
     */
    public void setRequestSettings(ExtraHints extraHints) {
        if (extraHints != null) {
            nativeAd.setExtraHints(extraHints);
        }
    }

    public void setListener(NativeAdListener listener) {
        nativeAd.setAdListener(listener);
    }

    public void load() {
        nativeAd.loadAd();
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
