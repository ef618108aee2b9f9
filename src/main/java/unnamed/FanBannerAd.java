package unnamed;

import android.content.Context;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.ExtraHints;

/**
 * One Audience Network banner: the AdView is made here, loaded by load() and handed out by
 * getAdView().
 */
public class FanBannerAd {

    private final AdView adView;

    public FanBannerAd(Context context, String placementId, AdSize adSize) {
        adView = new AdView(context, placementId, adSize);
    }

    /**
     * Null leaves the request without extra hints.
     */
    public void setRequestSettings(ExtraHints extraHints) {
        if (extraHints != null) {
            adView.setExtraHints(extraHints);
        }
    }

    public void setListener(AdListener listener) {
        adView.setAdListener(listener);
    }

    public void load() {
        adView.loadAd();
    }

    public AdView getAdView() {
        return adView;
    }
}
