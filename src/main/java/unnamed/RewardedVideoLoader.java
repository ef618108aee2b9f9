package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.appsupport.internal.ads.a;
import androidx.appsupport.internal.ads.b;
import androidx.appsupport.internal.ads.c;
import androidx.appsupport.internal.ads.d;
import androidx.appsupport.internal.ads.f;
import androidx.appsupport.internal.ads.i;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardedVideoLoader implements InterstitialController {

    /**
     * A no-argument Handler binds to the looper of the constructing thread, and retries run on
     * that thread.
     */
    private final Handler mainHandler = new Handler();
    /**
     * Only the body of loadAd takes this lock. Listener callbacks change loading and retryCount
     * without it.
     */
    private final Object lock = new Object();

    private final d adConfig;
    private final ContextSupplier<Context> contextSupplier;
    private final AdRetryTracker frequencyCapper;
    private final Callbacks callbacks;

    private i listener;
    private f requestCallback;

    private AdUnit admUnit;
    private AdUnit dfpUnit;
    private RewardedAdWrapper fanUnit;

    private int retryCount;
    private boolean loading;
    private boolean pendingShow;
    private long lastShownTime;

    RewardedVideoLoader(final Context context) {
        adConfig = d.a();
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
     * Only the ADM and DFP units are resumed and paused. Errors are swallowed.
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
        // Units are nulled after release, so the next load builds new ones. Counters and flags
        // keep their values.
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

    private void logAdLoading(c net) {
        Logger.info("clever method: RewardedVideo is loading or loaded [net: " + net.name() + "]");
    }

    private boolean canLoad(c net) {
        // Returns true when there is no capper or the device is offline, so the capper only limits
        // reloads while connected.
        return frequencyCapper == null || !NetworkUtils.isConnected(getContext()) || frequencyCapper.canReload(net.name());
    }

    /**
     * Called from onAdFailed. It counts the failure against this network only while connected, so
     * offline failures never count toward the cap.
     */
    private void recordLoad(c net) {
        if (frequencyCapper != null && NetworkUtils.isConnected(getContext())) {
            frequencyCapper.recordFailure(net.name());
        }
    }

    /**
     * Called from onAdLoaded. It clears this network's entry, again only while connected.
     */
    private void recordFailure(c net) {
        if (frequencyCapper != null && NetworkUtils.isConnected(getContext())) {
            frequencyCapper.clearFailure(net.name());
        }
    }

    @Override
    public void loadAd(f requestCallback) {
        // The callback is stored first so that failCallback has something to deliver to. This path
        // runs outside the lock.
        if (AdConfigChecker.isInvalid(getContext())) {
            this.requestCallback = requestCallback;
            failCallback(c.NA, "invalid ad request");
            return;
        }

        synchronized (lock) {
            // Stored before the loading check, so while a load is in flight the latest caller
            // replaces the earlier one.
            this.requestCallback = requestCallback;

            /* # config */
            c network = adConfig != null ?
                    adConfig.a(retryCount, true) :
                    c.DEFAULT;

            // Fails at once without raising retryCount. With no adConfig this branch always runs.
            if (network == null || c.NONE == network || c.DEFAULT == network) {
                Logger.info("RewardedVideo must not be null or none or default.");
                failCallback(network, "RewardedVideo must not be null or none or default.");
                return;
            }

            /* # load */
            if (!loading) {
                // Raised before the attempt. It goes back to 0 on load, on close and on final
                // failure.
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
                        callbacks.onAdFailed(c.NONE, "net not found");
                        break;
                }
            } else {
                Logger.info("Wait a moment beacause an RewardedVideo is loading.");
            }
        }
    }

    void loadAdm() {
        try {
            // The throw is caught below and sent to onAdFailed, which may move on to the next
            // network.
            if (!b.a(a.f)) {
                throw new IllegalArgumentException("UnitId is not used");
            }

            // Each unit is built once and reused, with its listener attached only at creation.
            if (admUnit == null) {
                admUnit = new AdUnit(getContext(), a.f);
                admUnit.setListener(admListener);
            }

            if (!canLoad(c.ADM)) {
                reloadTooFrequent(c.ADM);
                return;
            }

            // # check ready
            if (!admUnit.isLoading() && !admUnit.isLoaded() || isExpired()) {
                showAdm();
            } else {
                logAdLoading(c.ADM);
            }
        } catch (Throwable error) {
            callbacks.onAdFailed(c.ADM, error.getMessage());
        }
    }

    /**
     * This starts a load. loading is set first so that further loadAd calls only log, and
     * onAdFailed clears it if the call throws.
     */
    void showAdm() {
        if (admUnit == null) {
            return;
        }

        try {
            loading = true;
            admUnit.setUserId(a.E);
            admUnit.loadAd(AdRequests.getAdRequest(getContext()));
            logAdLoading(c.ADM);
        } catch (Throwable error) {
            callbacks.onAdFailed(c.ADM, error.getMessage());
        }
    }

    private void loadFan() {
        try {
            if (!b.a(a.r)) {
                throw new IllegalArgumentException("PlacementId is not used");
            }

            if (fanUnit == null) {
                fanUnit = new RewardedAdWrapper(getContext(), a.r);
                fanUnit.setListener(fanListener);
            }

            // check ready
            boolean needLoad = fanUnit.isInvalidated()
                    || !fanUnit.isLoading() && !fanUnit.isLoaded();
            if (!needLoad && fanUnit.isLoaded() && isExpired()) {
                needLoad = true;
            }

            if (!canLoad(c.FAN)) {
                reloadTooFrequent(c.FAN);
                return;
            }

            if (needLoad) {
                showFan();
            } else {
                logAdLoading(c.FAN);
            }
        } catch (Throwable error) {
            callbacks.onAdFailed(c.FAN, error.getMessage());
        }
    }

    /**
     * fanUnit is nulled even if destroy throws, so the next loadFan builds a fresh wrapper.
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

    private void showFan() {
        if (fanUnit == null) {
            return;
        }

        try {
            loading = true;
            fanUnit.setUserId(a.E);
            fanUnit.load();
            logAdLoading(c.FAN);
        } catch (Throwable e) {
            callbacks.onAdFailed(c.FAN, e.getMessage());
        }
    }

    private void loadDfp() {
        try {
            if (!b.a(a.k)) {
                throw new IllegalArgumentException("UnitId is not used");
            }

            if (dfpUnit == null) {
                dfpUnit = new AdUnit(getContext(), a.k);
                dfpUnit.setListener(dfpListener);
            }

            if (!canLoad(c.DFP)) {
                reloadTooFrequent(c.DFP);
                return;
            }

            // # check ready
            if (!dfpUnit.isLoading() && !dfpUnit.isLoaded() || isExpired()) {
                showDfp();
            } else {
                logAdLoading(c.DFP);
            }
        } catch (Throwable error) {
            callbacks.onAdFailed(c.DFP, error.getMessage());
        }
    }

    private void showDfp() {
        if (dfpUnit == null) {
            return;
        }

        try {
            loading = true;
            dfpUnit.setUserId(a.E);
            dfpUnit.loadAd(AdRequests.getPublisherAdRequest(getContext()));
            logAdLoading(c.DFP);
        } catch (Throwable error) {
            callbacks.onAdFailed(c.DFP, error.getMessage());
        }
    }

    /**
     * Setting a listener also acts as a show request. The first loaded unit in configured order is
     * shown, and an exception from one show moves on to the next index.
     */
    @Override
    public void setListener(i listener) {
        this.listener = listener;
        pendingShow = listener != null && listener.e();

        boolean showed = false;
        // With no config, length is 0 and only the fixed order below is tried.
        int length = adConfig != null
                ? adConfig.a(true) : 0;

        // showing logic for net or order network.
        if (length > 0) {
            for (int index = 0; index < length; index++) {
                c network = adConfig.a(index, true);
                if (network == null || c.NONE == network || c.DEFAULT == network) {
                    continue;
                }

                try {
                    if (c.ADM == network && admUnit != null && admUnit.isLoaded()) {
                        admUnit.show();
                        showed = true;
                        break;
                    }

                    if (c.FAN == network && fanUnit != null && fanUnit.isLoaded()) {
                        fanUnit.show();
                        showed = true;
                        break;
                    }

                    if (c.DFP == network && dfpUnit != null && dfpUnit.isLoaded()) {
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
            // The fixed order is ADM, FAN, DFP. If none is loaded, listener.a() is called, the
            // same call closeCallback makes.
            try {
                if (admUnit != null && admUnit.isLoaded()) {
                    admUnit.show();
                    showed = true;
                } else if (fanUnit != null && fanUnit.isLoaded()) {
                    fanUnit.show();
                    showed = true;
                } else if (dfpUnit != null && dfpUnit.isLoaded()) {
                    dfpUnit.show();
                    showed = true;
                } else if (this.listener != null) {
                    this.listener.a();
                }
            } catch (Throwable error) {
                if (this.listener != null) {
                    this.listener.a();
                }
            }
        }

        // If nothing was shown, a fresh sequence starts from index 0 using the stored
        // requestCallback, which may be null.
        if (!showed && !loading) {
            retryCount = 0;
            loadAd(requestCallback);
        }
    }

    @Override
    public boolean isReady() {
        boolean ready = false;
        try {
            // Expiry is not checked here. An exception reports not ready.
            if ((admUnit != null && admUnit.isLoaded())
                    || (fanUnit != null && fanUnit.isLoaded())
                    || (dfpUnit != null && dfpUnit.isLoaded())) {
                ready = true;
            }
        }
        catch (Throwable ignore) {
        }

        return ready;
    }

    public boolean isExpired() {
        // 3,000,000 ms is 50 minutes. A lastShownTime of 0 means it was never set, which counts as
        // not expired.
        return lastShownTime > 0 && System.currentTimeMillis() - lastShownTime >= 3000000;
    }

    private void closeCallback() {
        if (listener != null) {
            try {
                listener.a();
                // The listener is cleared only if a() returned normally, so events after a close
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
                listener.c();
            }
            catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    private void openCallback() {
        if (listener != null) {
            try {
                listener.b();
            }
            catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    private void rewardCallback(String type, String amount) {
        if (listener != null) {
            try {
                listener.a(type, amount);
            }
            catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    private void completeCallback() {
        if (listener != null) {
            try {
                listener.d();
            }
            catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    private void failCallback(c network, String msg) {
        if (requestCallback != null) {
            try {
                requestCallback.a(network, msg);
                // Cleared after delivery, so each request gets at most one result. A posted retry
                // reads the field when it runs.
                requestCallback = null;
            }
            catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    private void loadedCallback(c network) {
        if (requestCallback != null) {
            try {
                requestCallback.a(network);
                requestCallback = null;
            }
            catch (Throwable error) {
                error.printStackTrace();
            }
        }
    }

    private void reloadTooFrequent(c net) {
        callbacks.onAdFailed(net,
                "RewardedVideoAd was re-loaded too frequently. Try again it after 5s, 30s or bigger");
    }

    private final RewardedVideoAdListener admListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            callbacks.onAdLoaded(c.ADM);
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int error) {
            callbacks.onAdFailed(c.ADM, AdErrorMessages.getMessage(error));
        }

        @Override
        public void onRewardedVideoAdOpened() {
            callbacks.onAdOpened(c.ADM);
        }

        @Override
        public void onRewardedVideoStarted() {
        }

        @Override
        public void onRewardedVideoAdClosed() {
            callbacks.onAdClosed(c.ADM);

            if (pendingShow) {
                pendingShow = false;
                showAdm();
            }
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            callbacks.onAdClicked(c.ADM);
        }

        @Override
        public void onRewarded(RewardItem reward) {
            callbacks.onRewarded(c.ADM, reward.getType(), String.valueOf(reward.getAmount()));
        }

        @Override
        public void onRewardedVideoCompleted() {
            callbacks.onRewardCompleted(c.ADM);
        }
    };

    private final com.facebook.ads.RewardedVideoAdListener fanListener
            = new com.facebook.ads.RewardedVideoAdListener() {
        @Override
        public void onError(Ad ad, AdError error) {
            callbacks.onAdFailed(c.FAN, error != null ? error.getErrorMessage() : "null message");
        }

        @Override
        public void onRewardedVideoClosed() {
            callbacks.onAdClosed(c.FAN);
            // The FAN unit is discarded after each close. The pending load therefore goes through
            // loadFan and its reload cap, while ADM and DFP call their show methods directly and
            // skip canLoad.
            destroyFan();

            if (pendingShow) {
                pendingShow = false;
                loadFan();
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            callbacks.onAdLoaded(c.FAN);
        }

        @Override
        public void onAdClicked(Ad ad) {
            callbacks.onAdClicked(c.FAN);
        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

        // FAN has no rewarded

        @Override
        public void onRewardedVideoCompleted() {
            // This callback carries no reward data, so fixed strings are reported, followed by
            // completion.
            callbacks.onRewarded(c.FAN, "fan:type", "fan:amount");
            callbacks.onRewardCompleted(c.FAN);
        }
    };

    private final RewardedVideoAdListener dfpListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            callbacks.onAdLoaded(c.DFP);
        }

        @Override
        public void onRewardedVideoAdOpened() {
            callbacks.onAdOpened(c.DFP);
        }

        @Override
        public void onRewardedVideoStarted() {
        }

        @Override
        public void onRewardedVideoAdClosed() {
            callbacks.onAdClosed(c.DFP);

            if (pendingShow) {
                pendingShow = false;
                showDfp();
            }
        }

        @Override
        public void onRewarded(RewardItem reward) {
            callbacks.onRewarded(c.DFP, reward.getType(), String.valueOf(reward.getAmount()));
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            callbacks.onAdClicked(c.DFP);
        }

        @Override
        public void onRewardedVideoCompleted() {
            callbacks.onRewardCompleted(c.DFP);
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int error) {
            callbacks.onAdFailed(c.DFP, AdErrorMessages.getMessage(error));
        }
    };

    private class Callbacks { // unified callback

        public void onAdLoaded(c net) {
            retryCount = 0;
            Logger.info(net.name() + ", RewardedVideo loaded");

            resetState();
            recordFailure(net);
            loadedCallback(net);
        }

        public void onAdFailed(final c net, String msg) {
            Logger.error(net.name() + ", RewardedVideo failed: " + msg);
            loading = false;
            recordLoad(net);

            // load other.
            if (adConfig != null && retryCount < adConfig.b()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadAd(requestCallback);
                    }
                });
                return;
            }

            // Resets so that the next outside loadAd starts again from index 0.
            retryCount = 0;
            failCallback(net, msg);
        }

        public void onAdClosed(c net) {
            retryCount = 0;
            Logger.info(net.name() + ", RewardedVideo closed");

            // Do not reset last shown time.
            loading = false;
            closeCallback();
        }

        public void onAdClicked(c net) {
            Logger.info(net.name() + ", RewardedVideo clicked");
            // A click also ends the loading state.
            loading = false;
            clickCallback();
        }

        public void onAdOpened(c net) {
            Logger.info(net.name() + ", RewardedVideo opened");
            resetState();
            openCallback();
        }

        public void onRewarded(c net, String type, String amount) {
            Logger.info(net.name() + ", RewardedVideo rewarded. type: " + type + ", amount: " + amount);
            rewardCallback(type, amount);
        }

        public void onRewardCompleted(c net) {
            Logger.info(net.name() + ", RewardedVideo completed");
            completeCallback();
        }

        /**
         * Runs on both load and open, so expiry counts from the later of the two.
         */
        private void resetState() {
            loading = false;
            lastShownTime = System.currentTimeMillis();
        }
    }
}
