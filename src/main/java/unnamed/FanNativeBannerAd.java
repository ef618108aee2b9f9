package unnamed;

import android.content.Context;

import com.facebook.ads.ExtraHints;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

/**
 * One Audience Network native banner ad, loaded by load() and handed out by getNativeAd().
 */
public class FanNativeBannerAd {

    private final NativeBannerAd nativeAd;

    public FanNativeBannerAd(Context context, String placementId) {
        nativeAd = new NativeBannerAd(context, placementId);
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

    public NativeBannerAd getNativeAd() {
        return nativeAd;
    }
}
