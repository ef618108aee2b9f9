package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import java.util.List;

/**
 * Loads interstitials from up to three networks (FAN, ADM, DFP) and shows the first one that is
 * loaded. `visible` is set when a load request goes out and cleared when a network fails. While it
 * is set, onLoadStart starts no new chain.
 */
public class InterstitialAdProvider extends AbstractInterstitial {

    /**
     * ADM callbacks. On a load failure, the waterfall moves on to FAN, or to DFP if a fallback is
     * already running.
     */
    private AdListener admListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            listener.onAdLoaded(androidx.appsupport.internal.ads.c.ADM);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Runs on the handler so the `visible` and `loading` updates and the next load request
            // happen on that thread. The first failure sets `loading` and tries FAN. A failure
            // while `loading` is already set goes to DFP instead.
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    visible = false;
                    if (!loading) {
                        loading = true;
                        loadFanInterstitial(false);
                    } else {
                        openAd();
                    }
                }
            });
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed(androidx.appsupport.internal.ads.c.ADM);
            // Despite its name, closeAd issues a new ADM request, so the next ad is preloaded
            // after dismissal, but only while enabled.
            if (enabled)
                closeAd();
        }

        @Override
        public void onAdLeftApplication() {
            listener.onAdClicked(androidx.appsupport.internal.ads.c.ADM);
        }

        @Override
        public void onAdOpened() {
            listener.onAdOpened(androidx.appsupport.internal.ads.c.ADM);
        }

    };

    /**
     * FAN callbacks. They mirror the ADM listener, but the first failure falls back to ADM rather
     * than FAN.
     */
    private InterstitialAdListener fanListener = new InterstitialAdListener() {
        @Override
        public void onError(Ad ad, AdError error) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    visible = false;
                    if (!loading) {
                        loading = true;
                        loadAdmInterstitial(false);
                    } else {
                        openAd();
                    }
                }
            });
        }

        @Override
        public void onAdLoaded(Ad ad) {
            listener.onAdLoaded(androidx.appsupport.internal.ads.c.FAN);
        }

        @Override
        public void onAdClicked(Ad ad) {
            listener.onAdClicked(androidx.appsupport.internal.ads.c.FAN);
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            listener.onAdOpened(androidx.appsupport.internal.ads.c.FAN);
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            listener.onAdClosed(androidx.appsupport.internal.ads.c.FAN);
            // clickAd issues a new FAN request. It preloads the next ad after dismissal, only
            // while enabled.
            if (enabled)
            clickAd();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    };

    /**
     * DFP is the last step, so a failure is only reported, with no further fallback.
     */
    private AdListener dfpListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            listener.onAdLoaded(androidx.appsupport.internal.ads.c.DFP);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            listener.onAdFailed(androidx.appsupport.internal.ads.c.DFP, AdErrorMessages.fromCode(errorCode));
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed(androidx.appsupport.internal.ads.c.DFP);
            if (enabled)
                showDfpInterstitial();
        }

        @Override
        public void onAdOpened() {
            listener.onAdOpened(androidx.appsupport.internal.ads.c.DFP);
        }

        @Override
        public void onAdLeftApplication() {
            listener.onAdClicked(androidx.appsupport.internal.ads.c.DFP);
        }
    };

    InterstitialAdProvider(Context context) {
        super(context);
    }

    @Override
    protected void onLoadStart() {
        // A load request is already outstanding, so starting another chain is skipped.
        if (!visible) {
            // Only this entry passes true, which allows one fallback to the other network.
            // Fallback calls pass false, so FAN and ADM cannot bounce back and forth.
            if (AdConfigChecker.isPreferred(AdPriority.Network.FAN)) {
                loadFanInterstitial(true);
            } else {
                loadAdmInterstitial(true);
            }
        } else {
            Logger.log(InterstitialAdProvider.class.getSimpleName() + ": Wait a moment beacause an interstitials is loading.");
        }
    }

    private void loadAdmInterstitial(boolean fallbackOnError) {
        if (!androidx.appsupport.internal.ads.b.a(androidx.appsupport.internal.ads.a.d)) {
            if (fallbackOnError) {
                loadFanInterstitial(false);
            }
            return;
        }
        try {
            if (adapter == null) {
                adapter = new AdmInterstitialAd(getContext());
                adapter.setAdUnitId(androidx.appsupport.internal.ads.a.d);
                adapter.setAdListener(admListener);
            }
            // When onAdClicked returns false for ADM, the network is skipped, and it falls back to
            // FAN only if allowed.
            if (!onAdClicked(androidx.appsupport.internal.ads.c.ADM)) {
                if (fallbackOnError) {
                    loadFanInterstitial(false);
                }
            } else if (!adapter.isLoading() && !adapter.isLoaded() || isExpired()) {
                closeAd();
            } else {
                onAdLoaded(androidx.appsupport.internal.ads.c.ADM);
            }
        } catch (Throwable t) {
            if (fallbackOnError) {
                loadFanInterstitial(false);
            }
        }
    }

    /**
     * Sets `visible` before requesting so concurrent onLoadStart calls wait. onAdLoaded fires as
     * soon as the request is issued, not when the ad arrives.
     */
    private void closeAd() {
        if (adapter != null) {
            try {
                visible = true;
                adapter.applyConfig(androidx.appsupport.internal.ads.a.E);
                adapter.loadAd(AdRequests.createAdmRequest(getContext()));
                onAdLoaded(androidx.appsupport.internal.ads.c.ADM);
            } catch (Throwable e) {
                listener.onAdFailed(androidx.appsupport.internal.ads.c.ADM, e.getMessage());
            }
        }
    }

    private void loadFanInterstitial(boolean fallbackOnError) {
        if (!androidx.appsupport.internal.ads.b.a(androidx.appsupport.internal.ads.a.p)) {
            if (fallbackOnError) {
                loadAdmInterstitial(false);
            }
            return;
        }
        try {
            if (provider == null) {
                provider = new FanInterstitialAd(getContext(), androidx.appsupport.internal.ads.a.p);
                provider.setAdListener(fanListener);
            }
            // reload when invalidated, when neither loading nor loaded, or when loaded but expired
            boolean closeContent = !(!provider.isAdInvalidated() && (provider.isLoading() || provider.isLoaded()));
            closeContent = closeContent || (provider.isLoaded() && isExpired());
            if (!onAdClicked(androidx.appsupport.internal.ads.c.FAN)) {
                if (fallbackOnError) {
                    loadAdmInterstitial(false);
                }
            } else if (closeContent) {
                clickAd();
            } else {
                onAdLoaded(androidx.appsupport.internal.ads.c.FAN);
            }
        } catch (Throwable t) {
            if (fallbackOnError) {
                loadAdmInterstitial(false);
            }
        }
    }

    /**
     * FAN counterpart of closeAd. It requests with CacheFlag.ALL.
     */
    private void clickAd() {
        if (provider != null) {
            try {
                visible = true;
                provider.applyConfig(androidx.appsupport.internal.ads.a.E);
                provider.loadAd(CacheFlag.ALL);
                onAdLoaded(androidx.appsupport.internal.ads.c.FAN);
            } catch (Throwable e) {
                listener.onAdFailed(androidx.appsupport.internal.ads.c.FAN, e.getMessage());
            }
        }
    }

    /**
     * DFP step, reached only after a failure while a fallback was running. If DFP is unavailable,
     * refused or throws, it drops back to FAN without a further fallback.
     */
    private void openAd() {
        if (!androidx.appsupport.internal.ads.b.a(androidx.appsupport.internal.ads.a.i)) {
            loadFanInterstitial(false);
            return;
        }
        try {
            if (adHolder == null) {
                adHolder = new DfpInterstitialAd(getContext());

                adHolder.setAdUnitId(androidx.appsupport.internal.ads.a.i);
                adHolder.setAdListener(dfpListener);
            }
            if (!onAdClicked(androidx.appsupport.internal.ads.c.DFP)) {
                loadFanInterstitial(false);
            } else if (!adHolder.isLoading() && !adHolder.isLoaded() || isExpired()) {
                showDfpInterstitial();
            } else {
                onAdLoaded(androidx.appsupport.internal.ads.c.DFP);
            }
        } catch (Throwable t) {
            loadFanInterstitial(false);
        }
    }

    /**
     * DFP counterpart of closeAd. It is also used to preload again after a DFP ad is closed.
     */
    private void showDfpInterstitial() {
        if (adHolder != null) {
            try {
                visible = true;
                adHolder.applyConfig(androidx.appsupport.internal.ads.a.E);
                adHolder.loadAd(AdRequests.createDfpRequest(getContext()));
                onAdLoaded(androidx.appsupport.internal.ads.c.DFP);
            } catch (Throwable e) {
                listener.onAdFailed(androidx.appsupport.internal.ads.c.DFP, e.getMessage());
            }
        }
    }

    /**
     * Tries FAN, then ADM, then DFP, and shows the first loaded ad. cb.a() runs when nothing is
     * loaded or show() throws. If nothing was shown and no request is outstanding, a new load
     * chain starts.
     */
    @Override
    protected boolean showInterstitial(androidx.appsupport.internal.ads.e cb) {
        boolean isAvaiable = false;
        try {
            if (provider != null && provider.isLoaded()) {
                provider.show();
                // Set only after show() returns, so a throwing show() yields false.
                isAvaiable = true;
            } else if (adapter != null && adapter.isLoaded()) {
                adapter.show();
                isAvaiable = true;
            } else if (adHolder != null && adHolder.isLoaded()) {
                adHolder.show();
                isAvaiable = true;
            } else if (cb != null) {
                cb.a();
            }
        } catch (Throwable t) {
            if (cb != null) {
                cb.a();
            }
        }
        if (!isAvaiable && !visible) {
            onLoadStart();
        }
        return isAvaiable;
    }

    /**
     * Same order and fallback as above. Each network is also checked against `sources` through
     * NativeAdInflater.isAdSourceAllowed.
     */
    @Override
    protected boolean showInterstitial(androidx.appsupport.internal.ads.e cb, List<androidx.appsupport.internal.ads.c> sources) {
        boolean isAvaiable = false;
        try {
            if (provider != null && provider.isLoaded() && NativeAdInflater.isAdSourceAllowed(sources, androidx.appsupport.internal.ads.c.FAN)) {
                provider.show();
                isAvaiable = true;
            } else if (adapter != null && adapter.isLoaded() && NativeAdInflater.isAdSourceAllowed(sources, androidx.appsupport.internal.ads.c.ADM)) {
                adapter.show();
                isAvaiable = true;
            } else if (adHolder != null && adHolder.isLoaded() && NativeAdInflater.isAdSourceAllowed(sources, androidx.appsupport.internal.ads.c.DFP)) {
                adHolder.show();
                isAvaiable = true;
            } else if (cb != null) {
                cb.a();
            }
        } catch (Throwable t) {
            if (cb != null) {
                cb.a();
            }
        }
        if (!isAvaiable && !visible) {
            onLoadStart();
        }
        return isAvaiable;
    }


}
