/*
 * Drives a Google rewarded video unit and adds the "is a load running" state that the SDK object
 * does not expose. Every load and show re-attaches a private forwarding listener. That listener
 * clears the loading flag on a load result and then passes each event on to the optional caller
 * listener. destroy clears the flag and the caller listener before releasing the SDK object.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * A Google rewarded video unit (AdMob or DFP) over the SDK's RewardedVideoAd, which does not say
 * whether a load is under way: this keeps it.
 */
public class AdUnit {

    private final Context context;
    private final String adUnitId;
    private final RewardedVideoAd rewardedVideoAd;
    /**
     * The caller's listener; it may be null or replaced at any time, so each forwarded call checks
     * it.
     */
    private RewardedVideoAdListener listener;
    /**
     * True from loadAd until the forwarder hears loaded or failed, or until destroy runs.
     */
    private boolean loading;

    /**
     * Sits between the SDK and the caller so load results update the loading flag before the
     * caller hears of them.
     */
    private final RewardedVideoAdListener forwarder = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            // Cleared before forwarding so the caller's callback already sees isLoading false, for
            // example when it retries at once.
            loading = false;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        }

        @Override
        public void onRewardedVideoAdOpened() {
            if (listener != null) listener.onRewardedVideoAdOpened();
        }

        @Override
        public void onRewardedVideoStarted() {
            if (listener != null) listener.onRewardedVideoStarted();
        }

        @Override
        public void onRewardedVideoAdClosed() {
            if (listener != null) listener.onRewardedVideoAdClosed();
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            if (listener != null) listener.onRewarded(rewardItem);
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            if (listener != null) listener.onRewardedVideoAdLeftApplication();
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            loading = false;
            if (listener != null) listener.onRewardedVideoAdFailedToLoad(errorCode);
        }

        @Override
        public void onRewardedVideoCompleted() {
            if (listener != null) listener.onRewardedVideoCompleted();
        }
    };

    public AdUnit(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
    }

    public void setListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        // Read from the SDK each time, not tracked here.
        return rewardedVideoAd.isLoaded();
    }

    public void setUserId(String userId) {
        rewardedVideoAd.setUserId(userId);
    }

    public void loadAd(AdRequest request) {
        loading = true;
        // Re-attached on every load and show, because MobileAds hands out one rewarded instance
        // per app and another unit may have set its own listener in between.
        rewardedVideoAd.setRewardedVideoAdListener(forwarder);
        rewardedVideoAd.loadAd(adUnitId, request);
    }

    public void loadAd(PublisherAdRequest request) {
        loading = true;
        rewardedVideoAd.setRewardedVideoAdListener(forwarder);
        rewardedVideoAd.loadAd(adUnitId, request);
    }

    public void show() {
        rewardedVideoAd.setRewardedVideoAdListener(forwarder);
        rewardedVideoAd.show();
    }

    public void pause() {
        rewardedVideoAd.pause(context);
    }

    public void resume() {
        rewardedVideoAd.resume(context);
    }

    public void destroy() {
        // Clearing the flag and the listener first means any callback that still arrives reaches
        // no caller, and isLoading reads false afterwards.
        loading = false;
        listener = null;
        rewardedVideoAd.destroy(context);
    }
}
