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
 * loaded. `requestPending` is set when a load request goes out and cleared when a network fails.
 * While it is set, onLoadStart starts no new chain.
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
            // Runs on the handler so the `requestPending` and `fallbackStarted` updates and the next
            // load request happen on that thread. The first failure sets `fallbackStarted` and tries
            // FAN. A failure while `fallbackStarted` is already set goes to DFP instead.
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    requestPending = false;
                    if (!fallbackStarted) {
                        fallbackStarted = true;
                        loadFanInterstitial(false);
                    } else {
                        loadDfpInterstitial();
                    }
                }
            });
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed2(AdNetwork.ADM);
            // requestAdmInterstitial issues a new ADM request, so the next ad is preloaded after
            // dismissal, but only while enabled.
            if (enabled)
                requestAdmInterstitial();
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
                    requestPending = false;
                    if (!fallbackStarted) {
                        fallbackStarted = true;
                        loadAdmInterstitial(false);
                    } else if (AdNetworkInitializer.isValidAdId(AdConfig.pubInterstitialId)) {
                        loadDfpInterstitial();
                    } else {
                        // Without DFP the chain ends here: the DFP step would only drop back to FAN.
                        listener.onAdFailed(AdNetwork.FAN, error.getErrorMessage());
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
            // requestFanInterstitial issues a new FAN request. It preloads the next ad after
            // dismissal, only while enabled.
            if (enabled)
            requestFanInterstitial();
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
            requestPending = false;
            listener.onAdFailed(AdNetwork.DFP, AdErrorMessages.getMessage(errorCode));
        }

        @Override
        public void onAdClosed() {
            listener.onAdClosed2(AdNetwork.DFP);
            if (enabled)
                requestDfpInterstitial();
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
        if (!requestPending) {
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
            if (admInterstitial == null) {
                admInterstitial = new AdmInterstitialAd(getContext());
                admInterstitial.setAdUnitId(AdConfig.admobInterstitialId);
                admInterstitial.setAdListener(admListener);
            }
            // When onAdClicked returns false for ADM, the network is skipped, and it falls back to
            // FAN only if allowed.
            if (!canLoadFrom(AdNetwork.ADM)) {
                if (fallbackOnError) {
                    loadFanInterstitial(false);
                }
            } else if (!admInterstitial.isLoading() && !admInterstitial.isLoaded() || isExpired()) {
                requestAdmInterstitial();
            } else {
                logLoadRequested(AdNetwork.ADM);
            }
        } catch (Throwable t) {
            if (fallbackOnError) {
                loadFanInterstitial(false);
            }
        }
    }

    /**
     * Sets `requestPending` before requesting so concurrent onLoadStart calls wait. logLoadRequested
     * runs as soon as the request is issued, not when the ad arrives.
     */
    private void requestAdmInterstitial() {
        if (admInterstitial != null) {
            try {
                requestPending = true;
                admInterstitial.applyConfig(AdConfig.mediationExtras);
                admInterstitial.loadAd(AdRequests.getAdRequest(getContext()));
                logLoadRequested(AdNetwork.ADM);
            } catch (Throwable e) {
                requestPending = false;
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
            if (fanInterstitial == null) {
                fanInterstitial = new FanInterstitialAd(getContext(), AdConfig.fbInterstitialId);
                fanInterstitial.setAdListener(fanListener);
            }
            // reload when invalidated, when neither loading nor loaded, or when loaded but expired
            boolean needsReload = !(!fanInterstitial.isAdInvalidated() && (fanInterstitial.isLoading() || fanInterstitial.isLoaded()));
            needsReload = needsReload || (fanInterstitial.isLoaded() && isExpired());
            if (!canLoadFrom(AdNetwork.FAN)) {
                if (fallbackOnError) {
                    loadAdmInterstitial(false);
                }
            } else if (needsReload) {
                requestFanInterstitial();
            } else {
                logLoadRequested(AdNetwork.FAN);
            }
        } catch (Throwable t) {
            if (fallbackOnError) {
                loadAdmInterstitial(false);
            }
        }
    }

    /**
     * FAN counterpart of requestAdmInterstitial. It requests with CacheFlag.ALL.
     */
    private void requestFanInterstitial() {
        if (fanInterstitial != null) {
            try {
                requestPending = true;
                fanInterstitial.applyConfig(AdConfig.fanRequestSettings);
                fanInterstitial.loadAd(CacheFlag.ALL);
                logLoadRequested(AdNetwork.FAN);
            } catch (Throwable e) {
                requestPending = false;
                listener.onAdFailed(AdNetwork.FAN, e.getMessage());
            }
        }
    }

    /**
     * DFP step, reached only after a failure while a fallback was running. If DFP is unavailable,
     * refused or throws, it drops back to FAN without a further fallback.
     */
    private void loadDfpInterstitial() {
        if (!AdNetworkInitializer.isValidAdId(AdConfig.pubInterstitialId)) {
            loadFanInterstitial(false);
            return;
        }
        try {
            if (dfpInterstitial == null) {
                dfpInterstitial = new DfpInterstitialAd(getContext());

                dfpInterstitial.setAdUnitId(AdConfig.pubInterstitialId);
                dfpInterstitial.setAdListener(dfpListener);
            }
            if (!canLoadFrom(AdNetwork.DFP)) {
                loadFanInterstitial(false);
            } else if (!dfpInterstitial.isLoading() && !dfpInterstitial.isLoaded() || isExpired()) {
                requestDfpInterstitial();
            } else {
                logLoadRequested(AdNetwork.DFP);
            }
        } catch (Throwable t) {
            loadFanInterstitial(false);
        }
    }

    /**
     * DFP counterpart of requestAdmInterstitial. It is also used to preload again after a DFP ad is closed.
     */
    private void requestDfpInterstitial() {
        if (dfpInterstitial != null) {
            try {
                requestPending = true;
                dfpInterstitial.applyConfig(AdConfig.mediationExtras);
                dfpInterstitial.loadAd(AdRequests.getPublisherAdRequest(getContext()));
                logLoadRequested(AdNetwork.DFP);
            } catch (Throwable e) {
                requestPending = false;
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
        boolean shown = false;
        try {
            if (fanInterstitial != null && fanInterstitial.isLoaded()) {
                fanInterstitial.show();
                // Set only after show() returns, so a throwing show() yields false.
                shown = true;
            } else if (admInterstitial != null && admInterstitial.isLoaded()) {
                admInterstitial.show();
                shown = true;
            } else if (dfpInterstitial != null && dfpInterstitial.isLoaded()) {
                dfpInterstitial.show();
                shown = true;
            } else if (cb != null) {
                cb.onCompleted();
            }
        } catch (Throwable t) {
            if (cb != null) {
                cb.onCompleted();
            }
        }
        if (!shown && !requestPending) {
            onLoadStart();
        }
        return shown;
    }

    /**
     * Same order and fallback as above, over the networks in `sources` only (all when null).
     */
    @Override
    protected boolean showAnyFrom(AdCallback cb, List<AdNetwork> sources) {
        boolean shown = false;
        try {
            if (fanInterstitial != null && fanInterstitial.isLoaded() && (sources == null || sources.contains(AdNetwork.FAN))) {
                fanInterstitial.show();
                shown = true;
            } else if (admInterstitial != null && admInterstitial.isLoaded() && (sources == null || sources.contains(AdNetwork.ADM))) {
                admInterstitial.show();
                shown = true;
            } else if (dfpInterstitial != null && dfpInterstitial.isLoaded() && (sources == null || sources.contains(AdNetwork.DFP))) {
                dfpInterstitial.show();
                shown = true;
            } else if (cb != null) {
                cb.onCompleted();
            }
        } catch (Throwable t) {
            if (cb != null) {
                cb.onCompleted();
            }
        }
        if (!shown && !requestPending) {
            onLoadStart();
        }
        return shown;
    }


}
