/*
 * Wraps one Audience Network interstitial so callers can swap listeners and ask whether a load is
 * pending. The constructor gives the SDK ad one fixed forwarder listener, and every SDK callback
 * passes through it to whatever listener is set at that moment. The two callbacks that end a load
 * (loaded and error) clear the loading flag before forwarding. loadAd raises the flag before
 * calling the SDK and drops it if that call throws; destroy clears the flag and the listener
 * before destroying the SDK ad.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.ExtraHints;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.EnumSet;

/**
 * Audience Network interstitial; it also keeps whether a load is under way, which the SDK does not
 * tell.
 */
public class FanInterstitialAd {

    private final InterstitialAd interstitialAd;
    private InterstitialAdListener listener;
    private boolean loading;

    /**
     * Registered with the SDK only once, so setAdListener can change or clear the receiver at any
     * time. Each callback checks for null because destroy sets the listener to null.
     */
    private final InterstitialAdListener forwarder = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            if (listener != null) listener.onInterstitialDisplayed(ad);
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            if (listener != null) listener.onInterstitialDismissed(ad);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Cleared before forwarding, so a listener that asks isLoading from inside onError
            // already gets false.
            loading = false;
            if (listener != null) listener.onError(ad, adError);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            loading = false;
            if (listener != null) listener.onAdLoaded(ad);
        }

        @Override
        public void onAdClicked(Ad ad) {
            if (listener != null) listener.onAdClicked(ad);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            if (listener != null) listener.onLoggingImpression(ad);
        }
    };

    public FanInterstitialAd(Context context, String placementId) {
        interstitialAd = new InterstitialAd(context, placementId);
        interstitialAd.setAdListener(forwarder);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdInvalidated() {
        return interstitialAd.isAdInvalidated();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return interstitialAd.isAdLoaded();
    }

    public void applyConfig(ExtraHints hints) {
        if (hints != null) {
            interstitialAd.setExtraHints(hints);
        }
    }

    /**
     * The flag is raised before the SDK call, so a callback that clears it during that call is not
     * overwritten afterwards. If the call throws, the flag is dropped and the exception is
     * rethrown unchanged.
     */
    public void loadAd(EnumSet<CacheFlag> cacheFlags) {
        loading = true;
        try {
            interstitialAd.loadAd(cacheFlags);
        } catch (RuntimeException e) {
            loading = false;
            throw e;
        }
    }

    public void show() {
        interstitialAd.show();
    }

    /**
     * Clearing the listener first means the forwarder drops any callback that arrives after this
     * point.
     */
    public void destroy() {
        loading = false;
        listener = null;
        interstitialAd.destroy();
    }
}
