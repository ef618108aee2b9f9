package unnamed;

import android.content.Context;

import androidx.appsupport.internal.ads.AdCallback;
import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.AdNetworkInitializer;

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
            listener.onAdLoaded2(AdNetwork.ADM);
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
            listener.onAdClosed2(AdNetwork.ADM);
            // Despite its name, closeAd issues a new ADM request, so the next ad is preloaded
            // after dismissal, but only while enabled.
            if (enabled)
                closeAd();
        }

        @Override
        public void onAdLeftApplication() {
            listener.onAdClicked2(AdNetwork.ADM);
        }

        @Override
        public void onAdOpened() {
            listener.onAdOpened2(AdNetwork.ADM);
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
            listener.onAdLoaded2(AdNetwork.FAN);
        }

        @Override
        public void onAdClicked(Ad ad) {
            listener.onAdClicked2(AdNetwork.FAN);
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            listener.onAdOpened2(AdNetwork.FAN);
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            listener.onAdClosed2(AdNetwork.FAN);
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
            listener.onAdLoaded2(AdNetwork.DFP);
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            visible = false;
            listener.onAdFailed(AdNetwork.DFP, AdErrorMessages.getMessage(errorCode));
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed2(AdNetwork.DFP);
            if (enabled)
                showDfpInterstitial();
        }

        @Override
        public void onAdOpened() {
            listener.onAdOpened2(AdNetwork.DFP);
        }

        @Override
        public void onAdLeftApplication() {
            listener.onAdClicked2(AdNetwork.DFP);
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
            if (AdConfigChecker.isPreferred(AdNetwork.FAN)) {
                loadFanInterstitial(true);
            } else {
                loadAdmInterstitial(true);
            }
        } else {
            AdLog.log(InterstitialAdProvider.class.getSimpleName() + ": Wait a moment beacause an interstitials is loading.");
        }
    }

    private void loadAdmInterstitial(boolean fallbackOnError) {
        if (!AdNetworkInitializer.isValidAdId(AdConfig.admobInterstitialId)) {
            if (fallbackOnError) {
                loadFanInterstitial(false);
            }
            return;
        }
        try {
            if (adapter == null) {
                adapter = new AdmInterstitialAd(getContext());
                adapter.setAdUnitId(AdConfig.admobInterstitialId);
                adapter.setAdListener(admListener);
            }
            // When onAdClicked returns false for ADM, the network is skipped, and it falls back to
            // FAN only if allowed.
            if (!onAdClicked2(AdNetwork.ADM)) {
                if (fallbackOnError) {
                    loadFanInterstitial(false);
                }
            } else if (!adapter.isLoading() && !adapter.isLoaded() || isExpired()) {
                closeAd();
            } else {
                onAdLoaded2(AdNetwork.ADM);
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
                adapter.applyConfig(AdConfig.mediationExtras);
                adapter.loadAd(AdRequests.getAdRequest(getContext()));
                onAdLoaded2(AdNetwork.ADM);
            } catch (Throwable e) {
                visible = false;
                listener.onAdFailed(AdNetwork.ADM, e.getMessage());
            }
        }
    }

    private void loadFanInterstitial(boolean fallbackOnError) {
        if (!AdNetworkInitializer.isValidAdId(AdConfig.fbInterstitialId)) {
            if (fallbackOnError) {
                loadAdmInterstitial(false);
            }
            return;
        }
        try {
            if (provider == null) {
                provider = new FanInterstitialAd(getContext(), AdConfig.fbInterstitialId);
                provider.setAdListener(fanListener);
            }
            // reload when invalidated, when neither loading nor loaded, or when loaded but expired
            boolean closeContent = !(!provider.isAdInvalidated() && (provider.isLoading() || provider.isLoaded()));
            closeContent = closeContent || (provider.isLoaded() && isExpired());
            if (!onAdClicked2(AdNetwork.FAN)) {
                if (fallbackOnError) {
                    loadAdmInterstitial(false);
                }
            } else if (closeContent) {
                clickAd();
            } else {
                onAdLoaded2(AdNetwork.FAN);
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
                provider.applyConfig(AdConfig.fanRequestSettings);
                provider.loadAd(CacheFlag.ALL);
                onAdLoaded2(AdNetwork.FAN);
            } catch (Throwable e) {
                visible = false;
                listener.onAdFailed(AdNetwork.FAN, e.getMessage());
            }
        }
    }

    /**
     * DFP step, reached only after a failure while a fallback was running. If DFP is unavailable,
     * refused or throws, it drops back to FAN without a further fallback.
     */
    private void openAd() {
        if (!AdNetworkInitializer.isValidAdId(AdConfig.pubInterstitialId)) {
            loadFanInterstitial(false);
            return;
        }
        try {
            if (adHolder == null) {
                adHolder = new DfpInterstitialAd(getContext());

                adHolder.setAdUnitId(AdConfig.pubInterstitialId);
                adHolder.setAdListener(dfpListener);
            }
            if (!onAdClicked2(AdNetwork.DFP)) {
                loadFanInterstitial(false);
            } else if (!adHolder.isLoading() && !adHolder.isLoaded() || isExpired()) {
                showDfpInterstitial();
            } else {
                onAdLoaded2(AdNetwork.DFP);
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
                adHolder.applyConfig(AdConfig.mediationExtras);
                adHolder.loadAd(AdRequests.getPublisherAdRequest(getContext()));
                onAdLoaded2(AdNetwork.DFP);
            } catch (Throwable e) {
                visible = false;
                listener.onAdFailed(AdNetwork.DFP, e.getMessage());
            }
        }
    }

    /**
     * Tries FAN, then ADM, then DFP, and shows the first loaded ad. cb.onCompleted() runs when nothing is
     * loaded or show() throws. If nothing was shown and no request is outstanding, a new load
     * chain starts.
     */
    @Override
    protected boolean showAny(AdCallback cb) {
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
                cb.onCompleted();
            }
        } catch (Throwable t) {
            if (cb != null) {
                cb.onCompleted();
            }
        }
        if (!isAvaiable && !visible) {
            onLoadStart();
        }
        return isAvaiable;
    }

    /**
     * Same order and fallback as above, over the networks in `sources` only (all when null).
     */
    @Override
    protected boolean showAnyFrom(AdCallback cb, List<AdNetwork> sources) {
        boolean isAvaiable = false;
        try {
            if (provider != null && provider.isLoaded() && (sources == null || sources.contains(AdNetwork.FAN))) {
                provider.show();
                isAvaiable = true;
            } else if (adapter != null && adapter.isLoaded() && (sources == null || sources.contains(AdNetwork.ADM))) {
                adapter.show();
                isAvaiable = true;
            } else if (adHolder != null && adHolder.isLoaded() && (sources == null || sources.contains(AdNetwork.DFP))) {
                adHolder.show();
                isAvaiable = true;
            } else if (cb != null) {
                cb.onCompleted();
            }
        } catch (Throwable t) {
            if (cb != null) {
                cb.onCompleted();
            }
        }
        if (!isAvaiable && !visible) {
            onLoadStart();
        }
        return isAvaiable;
    }


}
