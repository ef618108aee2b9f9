package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Builds one AdMob AdView: size, unit id and listener are set on it, load starts the request, and
 * build hands out the view (attached by the caller once it has loaded).
 */
public class AdViewBuilder {

    private final AdView adView;
    private Bundle extras;

    public AdViewBuilder(Context context) {
        adView = new AdView(context);
    }

    /**
     * An anchored adaptive banner as wide as the screen, in dp.
     */
    public static AdSize getAdaptiveSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int widthDp = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp);
    }

    public AdViewBuilder setAdSize(AdSize adSize) {
        adView.setAdSize(adSize);
        return this;
    }

    public AdViewBuilder setAdUnitId(String adUnitId) {
        adView.setAdUnitId(adUnitId);
        return this;
    }

    /**
     * Mediation extras, added to the AdMob extras of the request that load receives.
     */
    public AdViewBuilder setExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public AdViewBuilder setAdListener(AdListener listener) {
        adView.setAdListener(listener);
        return this;
    }

    public void load(AdRequest request) {
        Bundle admobExtras = request.getNetworkExtrasBundle(AdMobAdapter.class);
        if (extras != null && admobExtras != null) {
            admobExtras.putAll(extras);
        }
        adView.loadAd(request);
    }

    public AdView build() {
        return adView;
    }
}
