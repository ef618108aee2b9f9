/*
 * Wraps a Google Mobile Ads InterstitialAd and holds network extras that loadAd merges into each
 * request before passing it on. The unit id must be set before loading, as the SDK requires.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * AdMob interstitial (Google Mobile Ads InterstitialAd).
 */
public class AdmInterstitialAd {

    private final InterstitialAd interstitialAd;
    private Bundle extras;

    public AdmInterstitialAd(Context context) {
        interstitialAd = new InterstitialAd(context);
    }

    public void setAdUnitId(String adUnitId) {
        interstitialAd.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener listener) {
        interstitialAd.setAdListener(listener);
    }

    public boolean isLoading() {
        return interstitialAd.isLoading();
    }

    public boolean isLoaded() {
        return interstitialAd.isLoaded();
    }

    /** Network extras added to the AdMob adapter bundle of the next request. */
    public void applyConfig(Bundle extras) {
        this.extras = extras;
    }

    public void loadAd(AdRequest request) {
        // Extras are merged only when some were stored and the request carries an AdMob adapter
        // bundle; otherwise the request goes out unchanged.
        Bundle adapterExtras = extras != null ? request.getNetworkExtrasBundle(AdMobAdapter.class) : null;
        if (adapterExtras != null) {
            adapterExtras.putAll(extras);
        }
        interstitialAd.loadAd(request);
    }

    public void show() {
        interstitialAd.show();
    }

    public void destroy() {
        // Only detaches the listener, so no further callbacks reach the caller.
        interstitialAd.setAdListener(null);
    }
}
