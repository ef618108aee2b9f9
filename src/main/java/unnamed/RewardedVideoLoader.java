/*
 * Loads and shows rewarded video ads from three networks, ADM, FAN and DFP, picked from a priority
 * list that retryCount indexes. loadAd starts one network; every network listener funnels into the
 * inner Callbacks class. On a failure, Callbacks posts another loadAd for the next priority until
 * the list is used up, then reports the failure. setListener doubles as the show request: it shows
 * the first loaded unit, or completes the listener and starts a new load. Load results go to the
 * one-shot requestCallback and show events go to listener. onStart, onStop and onDestroy resume,
 * pause and release the units.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.AdNetworkInitializer;
import androidx.appsupport.internal.ads.AdPriorityManager;
import androidx.appsupport.internal.ads.FullscreenAdCallback;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardedVideoLoader implements InterstitialController {

    /**
     * Bound to the looper of the constructing thread; it only carries retry loads, and onDestroy
     * drops any that are still queued.
     */
    private final Handler mainHandler = new Handler();
    /**
     * Held only inside loadAd, while a network is chosen and its load is started.
     */
    private final Object lock = new Object();

    private final AdPriorityManager priorityManager;
    private final ContextSupplier<Context> contextSupplier;
    /**
     * Per-network failure record keyed by AdNetwork.name(); canLoad reads it, and it is updated
     * only while the device is connected.
     */
    private final AdRetryTracker frequencyCapper;
    private final Callbacks callbacks;

    /**
     * Receives show-side events (open, click, reward, completion, close); setListener sets it and
     * a normal close clears it.
     */
    private FullscreenAdCallback listener;
    /**
     * One-shot receiver of a load result: loadedCallback and failCallback null it once the call
     * returns normally.
     */
    private AdLoadListener requestCallback;

    private AdUnit admUnit;
    private AdUnit dfpUnit;
    private RewardedAdWrapper fanUnit;

    /**
     * Index into the priority list for the next attempt; raised before each network load and reset
     * to 0 on a load, a close, a final failure or a fresh show.
     */
    private int retryCount;
    /**
     * True from a start*Load call until a load, fail, click, close or open event; while it is set,
     * loadAd starts nothing new.
     */
    private boolean loading;
    /**
     * Armed by setListener from listener.isDismissible(); the first close event consumes it to
     * start one new load of the same network.
     */
    private boolean pendingShow;
    /**
     * Set by resetState on each load and open; it stays 0 until then, which keeps isExpired false.
     */
    private long lastShownTime;

    /**
     * The supplier holds the given Context for the object's lifetime; every load and connectivity
     * check reads it through getContext.
     */
    RewardedVideoLoader(final Context context) {
        priorityManager = AdPriorityManager.getInstance();
        callbacks = new Callbacks();
        contextSupplier = new ContextSupplier<Context>() {
            @Override
            public Context get() {
                return context;
            }
        };

        frequencyCapper = new AdRetryTracker();
    }

    /**
     * Only the two AdUnit instances are resumed; the FAN wrapper is left alone, and any exception
     * is swallowed.
     */
    @Override
    public void onStart() {
        try {
            if (admUnit != null) {
                admUnit.resume();
            }
            if (dfpUnit != null) {
                dfpUnit.resume();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onStop() {
        try {
            if (admUnit != null) {
                admUnit.pause();
            }
            if (dfpUnit != null) {
                dfpUnit.pause();
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onDestroy() {
        // Queued retry posts are removed first so no loadAd runs after release; with the units
        // nulled, a later load builds new ones.
        mainHandler.removeCallbacksAndMessages(null);
        AdResourceUtils.release(admUnit);
        AdResourceUtils.release(fanUnit);
        AdResourceUtils.release(dfpUnit);

        admUnit = null;
        fanUnit = null;
        dfpUnit = null;
        requestCallback = null;
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedState) {

    }

    @Override
    public void onSaveState(Bundle outState) {

    }

    private Context getContext() {
        return contextSupplier != null ? contextSupplier.get() : null;
    }

    private void logAdLoading(AdNetwork net) {
        AdLog.info("clever method: RewardedVideo is loading or loaded [net: " + net.name() + "]");
    }

    /**
     * Returns true when there is no capper or no connection, so the reload cap only applies
     * online; otherwise the capper decides for this network's name.
     */
    private boolean canLoad(AdNetwork net) {
        return frequencyCapper == null || !NetworkUtils.isConnected(getContext()) || frequencyCapper.canReload(net.name());
    }

    /**
     * Nothing is recorded while offline, so an outage does not count against a network's reload
     * cap.
     */
    private void recordFailure(AdNetwork net) {
        if (frequencyCapper != null && NetworkUtils.isConnected(getContext())) {
            frequencyCapper.recordFailure(net.name());
        }
    }

    private void clearFailure(AdNetwork net) {
        if (frequencyCapper != null && NetworkUtils.isConnected(getContext())) {
            frequencyCapper.clearFailure(net.name());
        }
    }

    /**
     * Example: priorities [FAN, ADM] and retryCount 0 pick FAN and raise retryCount to 1; if FAN
     * fails, onAdFailed sees 1 < 2 and posts a loadAd that picks ADM.
     */
    @Override
    public void loadAd(AdLoadListener requestCallback) {
        // An invalid config reports failure straight to the new callback, without taking the lock
        // or changing retryCount.
        if (AdConfigChecker.isInvalid(getContext())) {
            this.requestCallback = requestCallback;
            failCallback(AdNetwork.NA, "invalid ad request");
            return;
        }

        synchronized (lock) {
            this.requestCallback = requestCallback;

            /* # config */
            // The interstitial priorities come from the remote config or, failing that, from the
            // stored defaults; they are read here when nothing has loaded them yet.
            if (priorityManager != null && priorityManager.getPriorityCount(true) <= 0) {
                priorityManager.loadIntersPriorities(getContext(), null);
            }
            // The same true flag goes to every getPriorityCount and getAdNetwork call here, so
            // loading, retrying and showing all walk one list.
            AdNetwork network = priorityManager != null ?
                    priorityManager.getAdNetwork(retryCount, true) :
                    AdNetwork.DEFAULT;

            // Fails at once without raising retryCount. With no priorityManager this branch always
            // runs.
            if (network == null || AdNetwork.NONE == network || AdNetwork.DEFAULT == network) {
                AdLog.info("RewardedVideo must not be null or none or default.");
                failCallback(network, "RewardedVideo must not be null or none or default.");
                return;
            }

            /* # load */
            if (!loading) {
                // Raised before dispatch because a load method can call onAdFailed synchronously
                // from its catch, and that call compares the next index with the list length.
                retryCount++;

                switch (network) {
                    case ADM:
                        loadAdm();
                        break;
                    case FAN:
                        loadFan();
                        break;
                    case DFP:
                        loadDfp();
                        break;
                    default:
                        // An unmatched network still counts as an attempt, so the retry chain
                        // moves on to the next priority.
                        callbacks.onAdFailed(AdNetwork.NONE, "net not found");
                        break;
                }
            } else {
                AdLog.info("Wait a moment beacause an RewardedVideo is loading.");
            }
        }
    }

    /**
     * The unit is built once and the reload cap is checked only after that. A load starts only
     * when the unit is idle and empty, or when the last load or open is 50 minutes old; otherwise
     * it just logs.
     */
    void loadAdm() {
        try {
            // An unusable id throws into the catch below and becomes an ordinary ADM failure that
            // advances the retry chain.
            if (!AdNetworkInitializer.isValidAdId(AdConfig.admobRewardedId)) {
                throw new IllegalArgumentException("UnitId is not used");
            }

            if (admUnit == null) {
                admUnit = new AdUnit(getContext(), AdConfig.admobRewardedId);
                admUnit.setListener(admListener);
            }

            if (!canLoad(AdNetwork.ADM)) {
                reloadTooFrequent(AdNetwork.ADM);
                return;
            }

            // # check ready
            if (!admUnit.isLoading() && !admUnit.isLoaded() || isExpired()) {
                startAdmLoad();
            } else {
                logAdLoading(AdNetwork.ADM);
            }
        } catch (Throwable error) {
            callbacks.onAdFailed(AdNetwork.ADM, error.getMessage());
        }
    }

    void startAdmLoad() {
        if (admUnit == null) {
            return;
        }

        try {
            // Set before the request so that loadAd calls made in the meantime start nothing; a
            // throw here goes to onAdFailed, which clears it again.
            loading = true;
            admUnit.setUserId(AdConfig.rewardedUserId);
            admUnit.loadAd(AdRequests.getAdRequest(getContext()));
            logAdLoading(AdNetwork.ADM);
        } catch (Throwable error) {
            callbacks.onAdFailed(AdNetwork.ADM, error.getMessage());
        }
    }

    /**
     * Unlike the ADM and DFP paths, the need to load is worked out before the reload cap is
     * checked, but the cap still wins when it refuses.
     */
    private void loadFan() {
        try {
            if (!AdNetworkInitializer.isValidAdId(AdConfig.fbRewardedId)) {
                throw new IllegalArgumentException("PlacementId is not used");
            }

            if (fanUnit == null) {
                fanUnit = new RewardedAdWrapper(getContext(), AdConfig.fbRewardedId);
                fanUnit.setRewardedVideoListener(fanListener);
            }

            // check ready
            boolean needLoad = fanUnit.isAdInvalidated()
                    || !fanUnit.isLoading() && !fanUnit.isAdLoaded();
            if (!needLoad && fanUnit.isAdLoaded() && isExpired()) {
                needLoad = true;
            }

            if (!canLoad(AdNetwork.FAN)) {
                reloadTooFrequent(AdNetwork.FAN);
                return;
            }

            if (needLoad) {
                startFanLoad();
            } else {
                logAdLoading(AdNetwork.FAN);
            }
        } catch (Throwable error) {
            callbacks.onAdFailed(AdNetwork.FAN, error.getMessage());
        }
    }

    /**
     * The reference is dropped even if destroy throws, so the next loadFan builds a new wrapper.
     */
    private void destroyFan() {
        if (fanUnit == null) {
            return;
        }

        try {
            fanUnit.destroy();
            fanUnit = null;
        } catch (Throwable t) {
            fanUnit = null;
        }
    }

    private void startFanLoad() {
        if (fanUnit == null) {
            return;
        }

        try {
            loading = true;
            fanUnit.setUserId(AdConfig.rewardedUserId);
            fanUnit.loadAd();
            logAdLoading(AdNetwork.FAN);
        } catch (Throwable e) {
            callbacks.onAdFailed(AdNetwork.FAN, e.getMessage());
        }
    }

    /**
     * Same steps as loadAdm, with the DFP unit id; startDfpLoad uses a publisher ad request.
     */
    private void loadDfp() {
        try {
            if (!AdNetworkInitializer.isValidAdId(AdConfig.pubRewardedId)) {
                throw new IllegalArgumentException("UnitId is not used");
            }

            if (dfpUnit == null) {
                dfpUnit = new AdUnit(getContext(), AdConfig.pubRewardedId);
                dfpUnit.setListener(dfpListener);
            }

            if (!canLoad(AdNetwork.DFP)) {
                reloadTooFrequent(AdNetwork.DFP);
                return;
            }

            // # check ready
            if (!dfpUnit.isLoading() && !dfpUnit.isLoaded() || isExpired()) {
                startDfpLoad();
            } else {
                logAdLoading(AdNetwork.DFP);
            }
        } catch (Throwable error) {
            callbacks.onAdFailed(AdNetwork.DFP, error.getMessage());
        }
    }

    private void startDfpLoad() {
        if (dfpUnit == null) {
            return;
        }

        try {
            loading = true;
            dfpUnit.setUserId(AdConfig.rewardedUserId);
            dfpUnit.loadAd(AdRequests.getPublisherAdRequest(getContext()));
            logAdLoading(AdNetwork.DFP);
        } catch (Throwable error) {
            callbacks.onAdFailed(AdNetwork.DFP, error.getMessage());
        }
    }

    /**
     * Example: with priorities [DFP, ADM] and only ADM loaded, the loop skips DFP and shows ADM at
     * index 1. If the list is empty, only the fixed order below runs.
     */
    @Override
    public void setListener(FullscreenAdCallback listener) {
        this.listener = listener;
        // A null listener or a non-dismissible one leaves pendingShow false, so no reload follows
        // the close.
        pendingShow = listener != null && listener.isDismissible();

        boolean showed = false;
        int length = priorityManager != null
                ? priorityManager.getPriorityCount(true) : 0;

        // showing logic for net or order network.
        if (length > 0) {
            for (int index = 0; index < length; index++) {
                AdNetwork network = priorityManager.getAdNetwork(index, true);
                if (network == null || AdNetwork.NONE == network || AdNetwork.DEFAULT == network) {
                    continue;
                }

                // An exception while one network is checked or shown moves the loop on to the next
                // priority entry.
                try {
                    if (AdNetwork.ADM == network && admUnit != null && admUnit.isLoaded()) {
                        admUnit.show();
                        showed = true;
                        break;
                    }

                    if (AdNetwork.FAN == network && fanUnit != null && fanUnit.isAdLoaded()) {
                        fanUnit.show();
                        showed = true;
                        break;
                    }

                    if (AdNetwork.DFP == network && dfpUnit != null && dfpUnit.isLoaded()) {
                        dfpUnit.show();
                        showed = true;
                        break;
                    }
                } catch (Throwable error) {
                    // Ignore
                }
            }
        }

        // wrong config or monetizer correct order.
        if (!showed) {
            // The fixed order is ADM, FAN, DFP. If none is loaded, listener.onCompleted() is called, the
            // same call closeCallback makes.
            try {
                if (admUnit != null && admUnit.isLoaded()) {
                    admUnit.show();
                    showed = true;
                } else if (fanUnit != null && fanUnit.isAdLoaded()) {
                    fanUnit.show();
                    showed = true;
                } else if (dfpUnit != null && dfpUnit.isLoaded()) {
                    dfpUnit.show();
                    showed = true;
                } else if (this.listener != null) {
                    this.listener.onCompleted();
                }
            } catch (Throwable error) {
                if (this.listener != null) {
                    this.listener.onCompleted();
                }
            }
        }

        // If nothing was shown and no load is running, the walk restarts at index 0 with the last
        // request callback, which may already be null after a reported result.
        if (!showed && !loading) {
            retryCount = 0;
            loadAd(requestCallback);
        }
    }

    /**
     * True if any unit is loaded, whatever its priority or age; an exception in any check it
     * reaches leaves the result false.
     */
    @Override
    public boolean isReady() {
        boolean ready = false;
        try {
            if ((admUnit != null && admUnit.isLoaded())
                    || (fanUnit != null && fanUnit.isAdLoaded())
                    || (dfpUnit != null && dfpUnit.isLoaded())) {
                ready = true;
            }
        }
        catch (Throwable ignore) {
        }

        return ready;
    }

    /**
     * 3,000,000 ms is 50 minutes. A load or open at time t makes this true from t + 50 minutes.
     * The time is shared by all networks rather than kept per unit.
     */
    public boolean isExpired() {
        return lastShownTime > 0 && System.currentTimeMillis() - lastShownTime >= 3000000;
    }

    private void closeCallback() {
        if (listener != null) {
            try {
                listener.onCompleted();
                // The listener is cleared only if onCompleted() returned normally, so events after a close
                // reach no one until setListener runs again.
                listener = null;
            }
            catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    private void clickCallback() {
        if (listener != null) {
            try {
                listener.onAdClicked();
            }
            catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    private void openCallback() {
        if (listener != null) {
            try {
                listener.onOpened();
            }
            catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Passes the reward type and amount on through listener.onError.
     */
    private void rewardCallback(String type, String amount) {
        if (listener != null) {
            try {
                listener.onError(type, amount);
            }
            catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    private void completeCallback() {
        if (listener != null) {
            try {
                listener.onVideoCompleted();
            }
            catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * The callback is cleared only if it returns normally; if it throws, it stays set and a later
     * result reaches it again.
     */
    private void failCallback(AdNetwork network, String msg) {
        if (requestCallback != null) {
            try {
                requestCallback.onAdFailed(network, msg);
                requestCallback = null;
            }
            catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    private void loadedCallback(AdNetwork network) {
        if (requestCallback != null) {
            try {
                requestCallback.onAdLoaded(network);
                requestCallback = null;
            }
            catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Goes through onAdFailed, so a capped network also records a failure and the next priority is
     * tried.
     */
    private void reloadTooFrequent(AdNetwork net) {
        callbacks.onAdFailed(net,
                "RewardedVideoAd was re-loaded too frequently. Try again it after 5s, 30s or bigger");
    }

    /**
     * Field initializers run before the constructor body, so this listener exists before any unit
     * is built; each event goes to Callbacks tagged ADM.
     */
    private final RewardedVideoAdListener admListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            callbacks.onAdLoaded(AdNetwork.ADM);
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int error) {
            callbacks.onAdFailed(AdNetwork.ADM, AdErrorMessages.getMessage(error));
        }

        @Override
        public void onRewardedVideoAdOpened() {
            callbacks.onAdOpened(AdNetwork.ADM);
        }

        @Override
        public void onRewardedVideoStarted() {
        }

        @Override
        public void onRewardedVideoAdClosed() {
            callbacks.onAdClosed(AdNetwork.ADM);

            // This direct start skips canLoad, and clearing the flag first keeps any later close
            // from starting a second load.
            if (pendingShow) {
                pendingShow = false;
                startAdmLoad();
            }
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            callbacks.onAdClicked(AdNetwork.ADM);
        }

        @Override
        public void onRewarded(RewardItem reward) {
            // The reward amount is turned into a string so every network hands rewardCallback the
            // same types.
            callbacks.onRewarded(AdNetwork.ADM, reward.getType(), String.valueOf(reward.getAmount()));
        }

        @Override
        public void onRewardedVideoCompleted() {
            callbacks.onRewardCompleted(AdNetwork.ADM);
        }
    };

    private final com.facebook.ads.RewardedVideoAdListener fanListener
            = new com.facebook.ads.RewardedVideoAdListener() {
        @Override
        public void onError(Ad ad, AdError error) {
            // A null error still counts as a failure, so the retry chain goes on.
            callbacks.onAdFailed(AdNetwork.FAN, error != null ? error.getErrorMessage() : "null message");
        }

        @Override
        public void onRewardedVideoClosed() {
            callbacks.onAdClosed(AdNetwork.FAN);
            // The FAN unit is discarded after each close. The pending load therefore goes through
            // loadFan and its reload cap, while ADM and DFP call their start methods directly and
            // skip canLoad.
            destroyFan();

            if (pendingShow) {
                pendingShow = false;
                loadFan();
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            callbacks.onAdLoaded(AdNetwork.FAN);
        }

        @Override
        public void onAdClicked(Ad ad) {
            callbacks.onAdClicked(AdNetwork.FAN);
        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

        // FAN has no rewarded

        @Override
        public void onRewardedVideoCompleted() {
            // Fixed placeholder type and amount strings stand in for a reward item, and the
            // completion event follows them.
            callbacks.onRewarded(AdNetwork.FAN, "fan:type", "fan:amount");
            callbacks.onRewardCompleted(AdNetwork.FAN);
        }
    };

    /**
     * Mirrors admListener and tags each event DFP; a pending close restarts the load through
     * startDfpLoad.
     */
    private final RewardedVideoAdListener dfpListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            callbacks.onAdLoaded(AdNetwork.DFP);
        }

        @Override
        public void onRewardedVideoAdOpened() {
            callbacks.onAdOpened(AdNetwork.DFP);
        }

        @Override
        public void onRewardedVideoStarted() {
        }

        @Override
        public void onRewardedVideoAdClosed() {
            callbacks.onAdClosed(AdNetwork.DFP);

            if (pendingShow) {
                pendingShow = false;
                startDfpLoad();
            }
        }

        @Override
        public void onRewarded(RewardItem reward) {
            callbacks.onRewarded(AdNetwork.DFP, reward.getType(), String.valueOf(reward.getAmount()));
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            callbacks.onAdClicked(AdNetwork.DFP);
        }

        @Override
        public void onRewardedVideoCompleted() {
            callbacks.onRewardCompleted(AdNetwork.DFP);
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int error) {
            callbacks.onAdFailed(AdNetwork.DFP, AdErrorMessages.getMessage(error));
        }
    };

    /**
     * Each handler updates loading, retryCount or lastShownTime before it tells requestCallback or
     * listener.
     */
    private class Callbacks { // unified callback

        public void onAdLoaded(AdNetwork net) {
            retryCount = 0;
            AdLog.info(net.name() + ", RewardedVideo loaded");

            resetState();
            // Clearing this network's failure record after a success lifts its reload cap.
            clearFailure(net);
            loadedCallback(net);
        }

        /**
         * Posting to mainHandler lets the next loadAd run after this callback returns rather than
         * recursing. The post reads requestCallback when it runs. Example: with three priorities,
         * failures at retryCount 1 and 2 retry, and at 3 the failure is reported.
         */
        public void onAdFailed(final AdNetwork net, String msg) {
            AdLog.error(net.name() + ", RewardedVideo failed: " + msg);
            loading = false;
            recordFailure(net);

            // load other.
            if (priorityManager != null && retryCount < priorityManager.getPriorityCount(true)) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadAd(requestCallback);
                    }
                });
                return;
            }

            retryCount = 0;
            failCallback(net, msg);
        }

        public void onAdClosed(AdNetwork net) {
            retryCount = 0;
            AdLog.info(net.name() + ", RewardedVideo closed");

            // Do not reset last shown time.
            loading = false;
            closeCallback();
        }

        public void onAdClicked(AdNetwork net) {
            AdLog.info(net.name() + ", RewardedVideo clicked");
            // A click also clears loading, so a loadAd made while the ad is open can start a new
            // load.
            loading = false;
            clickCallback();
        }

        public void onAdOpened(AdNetwork net) {
            AdLog.info(net.name() + ", RewardedVideo opened");
            // Opening refreshes lastShownTime, which restarts the 50-minute window that isExpired
            // measures.
            resetState();
            openCallback();
        }

        public void onRewarded(AdNetwork net, String type, String amount) {
            AdLog.info(net.name() + ", RewardedVideo rewarded. type: " + type + ", amount: " + amount);
            rewardCallback(type, amount);
        }

        public void onRewardCompleted(AdNetwork net) {
            AdLog.info(net.name() + ", RewardedVideo completed");
            completeCallback();
        }

        private void resetState() {
            loading = false;
            lastShownTime = System.currentTimeMillis();
        }
    }
}
