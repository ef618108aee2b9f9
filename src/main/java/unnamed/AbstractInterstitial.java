/*
 * Base for interstitial ad providers that keeps the shared state for loading and showing
 * full-screen ads from several ad networks. A caller registers a one-shot AdLoadListener through
 * setListener, which then runs the onLoadStart hook. Network events arrive through the
 * OwnerAdListener held in listener, which updates the timing flags, the per-network failure counts
 * in the retry tracker and the registered listener. Showing goes from showAdWithFlag or showAd to
 * the showAny hooks, and the AdCallback kept in currentAd receives later open, click and close
 * events. The base hooks do nothing or return false, so subclasses supply the actual loading and
 * showing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appsupport.internal.ads.AdCallback;
import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.FullscreenAdCallback;

import java.util.List;

abstract class AbstractInterstitial implements AdLifecycleHandler {
    private final Handler handler;
    private final ContextSupplier<Context> contextProvider;
    /**
     * Monitor that subclasses hold while starting a load, as ActivityInterstitial.onLoadStart
     * does.
     */
    final Object lock;
    /**
     * Callback for the ad being shown. showAd and showAdFromSources set it, and closeAd clears it
     * after reporting the close.
     */
    private AdCallback currentAd;
    final AdListener2 listener;

    private AdLoadListener callback;
    /**
     * Per-network ad objects. onDestroy releases and nulls all three, and isShowing reads
     * fanInterstitial.
     */
    FanInterstitialAd fanInterstitial;
    DfpInterstitialAd dfpInterstitial;
    AdmInterstitialAd admInterstitial;

    /**
     * Counts failures per network name. It is updated only while the device is online, so failures
     * that happen offline are never counted against a network.
     */
    private final AdRetryTracker retryTracker;
    /**
     * Starts at construction time, so isSourceReady stays false until AdConfig.adMinIntervalMillis plus the extra
     * delay has elapsed after creation.
     */
    private long lastLoadTime = System.currentTimeMillis();

    boolean enabled;
    /**
     * Every OwnerAdListener event clears this flag, and nothing in this class sets it to true.
     */
    boolean requestPending;
    boolean fallbackStarted;
    /**
     * Set on load, open and impression events. Zero means none of these has happened yet, which
     * keeps isExpired false.
     */
    long lastShownTime;

    AbstractInterstitial(final Context context) {
        this.handler = new Handler();
        this.lock = new Object();
        this.contextProvider = new ContextSupplier<Context>() {
            @Override
            public Context get() {
                return context;
            }
        };
        this.listener = new OwnerAdListener(this);
        this.retryTracker = new AdRetryTracker();
        this.enabled = true;
    }

    public Context getContext() {
        return contextProvider != null ? contextProvider.get() : null;
    }

    @Override
    public void onCreate(Bundle args) { }

    @Override
    public void onSaveInstanceState(Bundle outState) { }

    @Override
    public void onStop() {
        // Stopping clears the ad sources by passing null to setAdSources, which does nothing in
        // this class.
        setAdSources(null);
    }

    @Override
    public void setAdSources(List<AdNetwork> sources) { }

    @Override
    public void onDestroy() {
        // Releases each network ad before dropping its reference, then clears every failure
        // recorded in the tracker.
        AdResourceUtils.release(fanInterstitial);
        AdResourceUtils.release(admInterstitial);
        AdResourceUtils.release(dfpInterstitial);

        fanInterstitial = null;
        admInterstitial = null;
        dfpInterstitial = null;

        if (retryTracker != null) {
            retryTracker.clearAll();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setListener(AdLoadListener loadListener) {
        // When ads are disabled, the listener is not stored and no load starts, so it never
        // receives a result.
        if (AdConfigChecker.isAdsDisabled(getContext())) {
            return;
        }

        callback = loadListener;
        // A new request resets the fallback flag before the subclass load hook runs.
        fallbackStarted = false;

        onLoadStart();
    }

    @Override
    public void onResume() { }

    @Override
    public void onPause() { }

    void onLoadStart() { }

    void onDetach() { }

    Handler getHandler() {
        return handler;
    }

    void logLoadRequested(final AdNetwork provider) {
        AdLog.info("old method" + ": Interstitials is loading or loaded [net: " + provider.name() + "]");
    }

    /**
     * Loading is allowed when there is no tracker, when the device is offline, or when the tracker
     * allows another try for this network name.
     */
    protected boolean canLoadFrom(final AdNetwork provider) {
        return retryTracker == null || !NetworkUtils.isConnected(getContext()) || retryTracker.canReload(provider.name());
    }

    private void recordFailure(final AdNetwork provider) {
        if (retryTracker != null && NetworkUtils.isConnected(getContext())) {
            retryTracker.recordFailure(provider.name());
        }
    }

    private void clearFailure(final AdNetwork provider) {
        if (retryTracker != null && NetworkUtils.isConnected(getContext())) {
            retryTracker.clearFailure(provider.name());
        }
    }

    @Override
    public void showAdWithFlag(AdCallback callback, int flags) {
        // The flags value serves as the extra delay for isSourceReady. If too little time has
        // passed, the callback completes at once and nothing is shown.
        if (isSourceReady(flags)) {
            showAd(callback, true);
        } else if (callback != null) {
            callback.onCompleted();
        }
    }

    @Override
    public void showAd(AdCallback callback, boolean expired) {
        // A false expired argument or disabled interstitials end the request at once by completing
        // the callback. showAdWithFlag always passes true.
        if (!expired || AdConfigChecker.isInterstitialDisabled(getContext())) {
            if (callback != null) {
                callback.onCompleted();
            }
            return;
        }

        fallbackStarted = false;
        currentAd = callback;

        showAny(callback);
    }

    @Override
    public void showAdFromSources(AdCallback callback, List<AdNetwork> priorities) {
        if (AdConfigChecker.isInterstitialDisabled(getContext())) {
            if (callback != null) {
                callback.onCompleted();
            }
            return;
        }

        fallbackStarted = false;
        currentAd = callback;

        showAnyFrom(callback, priorities);
    }

    protected boolean showAny(AdCallback callback) {
        return false;
    }

    protected boolean showAnyFrom(AdCallback callback, List<AdNetwork> priorities) {
        return false;
    }

    public boolean isExpired() {
        // The window is 50 minutes, or 3,000,000 ms. An ad shown 50 minutes ago makes this true,
        // while a lastShownTime of zero keeps it false.
        long timeToResetMad = 50 * 60 * 1000L;
        return lastShownTime > 0 && (System.currentTimeMillis() - lastShownTime) >= timeToResetMad;
    }

    @Override
    public boolean isShowing() {
        boolean visible = false;
        try {
            // True when fanInterstitial exists and reports itself loaded. Any exception from that
            // check is swallowed and counts as false.
            visible = fanInterstitial != null && fanInterstitial.isLoaded();
        } catch (Throwable t) {
        }
        return visible;
    }

    @Override
    public boolean isSourceReady(int customTimeInMillis) {
        // With customTimeInMillis 2000, at least AdConfig.adMinIntervalMillis + 2000 ms must have passed since the
        // last load, open or impression.
        return lastLoadTime > 0 && (System.currentTimeMillis() - lastLoadTime) >= AdConfig.adMinIntervalMillis + customTimeInMillis;
    }

    private void closeAd() {
        if (currentAd == null) {
            return;
        }

        // onClosed runs before onCompleted. If either throws, the error is printed and currentAd
        // stays set.
        try {
            currentAd.onClosed();
            currentAd.onCompleted();
            currentAd = null;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void clickAd() {
        if (currentAd == null) {
            return;
        }

        try {
            // Only FullscreenAdCallback has a click method, so other callback types ignore clicks.
            if (currentAd instanceof FullscreenAdCallback) {
                ((FullscreenAdCallback) currentAd).onAdClicked();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void openAd() {
        if (currentAd == null) {
            return;
        }

        try {
            currentAd.onOpened();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Network-side events, each naming the network that raised it.
     */
    interface AdListener2 {
        void onAdLoaded2(AdNetwork provider);

        void onAdFailed(AdNetwork provider, String message);

        void onAdClicked2(AdNetwork provider);

        void onAdClosed2(AdNetwork provider);

        void onAdOpened2(AdNetwork provider);

        void onAdImpression2(AdNetwork provider);
    }

    /**
     * Receives network events for one owner and applies them to the owner's flags, timing fields,
     * retry tracker, current AdCallback and load listener.
     */
    static class OwnerAdListener implements AdListener2 {

        private final AbstractInterstitial owner;

        OwnerAdListener(AbstractInterstitial owner) {
            this.owner = owner;
        }

        @Override
        public void onAdLoaded2(AdNetwork provider) {
            AdLog.info(provider.name() + ", Interstitials loaded");

            // A load restarts the interval that isSourceReady measures, then clears this network's
            // failures.
            resetState();

            clearFailure(provider);
            notifyLoaded(provider);
        }

        @Override
        public void onAdFailed(AdNetwork provider, String msg) {
            AdLog.error(provider.name() + ", Interstitials failed: " + msg);

            if (owner != null) {
                // A failure clears both in-flight flags before the failure is recorded.
                owner.fallbackStarted = false;
                owner.requestPending = false;
            }

            // Routes to the owner's failure recorder, which counts a failure for this network only
            // while online, then tells the load listener.
            recordFailure(provider);
            notifyFailed(provider, msg);
        }

        @Override
        public void onAdClosed2(AdNetwork provider) {
            AdLog.info(provider.name() + ", Interstitials closed");
            if (owner != null) {
                owner.requestPending = false;
                owner.closeAd();
            }
        }

        @Override
        public void onAdClicked2(AdNetwork provider) {
            AdLog.info(provider.name() + ", Interstitials clicked");
            if (owner != null) {
                owner.requestPending = false;
                owner.clickAd();
            }
        }

        @Override
        public void onAdOpened2(AdNetwork provider) {
            AdLog.info(provider.name() + ", Interstitials opened");
            // Opening also restarts the timers, so the next show must wait a full interval from
            // this moment.
            resetState();
            if (owner != null) {
                owner.openAd();
            }
        }

        @Override
        public void onAdImpression2(AdNetwork provider) {
            AdLog.info(provider.name() + ", Interstitials impressions");

            resetState();
        }

        /**
         * Stamps both timers with the current time, which restarts the isSourceReady interval and
         * the isExpired window.
         */
        private void resetState() {
            if (owner != null) {
                owner.requestPending = false;
                owner.lastLoadTime = System.currentTimeMillis();
                owner.lastShownTime = System.currentTimeMillis();
            }
        }

        private void recordFailure(AdNetwork provider) {
            if (owner != null) {
                owner.recordFailure(provider);
            }
        }

        private void clearFailure(AdNetwork provider) {
            if (owner != null) {
                owner.clearFailure(provider);
            }
        }

        void notifyLoaded(AdNetwork provider) {
            if (owner != null && owner.callback != null) {
                try {
                    owner.callback.onAdLoaded(provider);
                    // The listener is dropped only after it returns normally, so each setListener
                    // delivers at most one result. If the listener throws, it stays registered.
                    owner.callback = null;
                } catch (Throwable t) {
                }
            }
        }

        void notifyFailed(AdNetwork provider, String msg) {
            if (owner != null && owner.callback != null) {
                try {
                    owner.callback.onAdFailed(provider, msg);
                    owner.callback = null;
                } catch (Throwable t) {
                }
            }
        }
    }
}
