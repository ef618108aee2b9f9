/*
 * Adapts the SDK's RewardedVideoAd to BaseAd. The caller's listener goes to super.setAdListener,
 * while the ad itself gets videoListener. videoListener sends load, error, click and impression
 * events to callback, and sends completion and close to rewardedListener, with close coming after
 * BaseAd's onAdClosed. loadAd checks availability and the placement id before starting a load.
 * When useLoadConfig is set, loadAd needs setRewardedVideoListener to have built loadConfig first.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public final class RewardedAdWrapper extends BaseAd {

    private RewardedVideoAd.RewardedVideoLoadAdConfig loadConfig;
    private boolean useLoadConfig;
    private final RewardedVideoAd rewardedVideoAd;

    @Override
    public void setAdListener(AdListener listener) {
        // Throws ClassCastException for any listener that is not a RewardedVideoAdListener.
        setRewardedVideoListener((RewardedVideoAdListener) listener);
    }

    @Override
    public Ad getAd() {
        return getRewardedVideoAd();
    }

    private final RewardedVideoAdListener videoListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoCompleted() {
            if (rewardedListener != null) {
                ((RewardedVideoAdListener) rewardedListener).onRewardedVideoCompleted();
            }
        }

        @Override
        public void onRewardedVideoClosed() {
            // BaseAd's onAdClosed runs before the outside listener hears of the close.
            onAdClosed();

            if (rewardedListener != null) {
                ((RewardedVideoAdListener) rewardedListener).onRewardedVideoClosed();
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            callback.onError(ad, adError);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            callback.onAdLoaded(ad);
        }

        @Override
        public void onAdClicked(Ad ad) {
            callback.onAdClicked(ad);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            callback.onLoggingImpression(ad);
        }
    };

    public RewardedAdWrapper(Context context, String placementId) {
        rewardedVideoAd = new RewardedVideoAd(context, placementId);
        // Checked once here; loadAd consults only this stored result.
        available = isAvailable(context);
    }

    public RewardedVideoAd getRewardedVideoAd() {
        return rewardedVideoAd;
    }

    @Override
    public boolean isAdInvalidated() {
        return getRewardedVideoAd().isAdInvalidated();
    }

    @Override
    public boolean isAdLoaded() {
        return getRewardedVideoAd().isAdLoaded();
    }

    public void loadAd() {
        if (!available) {
            // This path reports the error without calling onLoadFailed, which the empty-placement
            // path below calls first.
            callback.onError(getRewardedVideoAd(), unavailableError);
            return;
        }
        if (TextUtils.isEmpty(getPlacementId())) {
            onLoadFailed();
            callback.onError(getRewardedVideoAd(), emptyPlacementError);
            return;
        }
        // If useLoadConfig is set but no listener has been set yet, loadConfig is null, so the
        // plain load runs with videoListener never attached.
        if (useLoadConfig && loadConfig != null) {
            getRewardedVideoAd().loadAd(loadConfig);
        } else {
            getRewardedVideoAd().loadAd();
        }
        // Called only after the load request is issued; neither failure path reaches it.
        onLoadStarted();
    }

    public String getPlacementId() {
        return getRewardedVideoAd().getPlacementId();
    }

    @Override
    public void destroy() {
        super.destroy();
        getRewardedVideoAd().destroy();
    }

    public void show() {
        getRewardedVideoAd().show();
    }

    /** Server-side reward callbacks name this user; null leaves the reward data unset. */
    public void setUserId(String userId) {
        if (userId != null) {
            getRewardedVideoAd().setRewardData(new RewardData(userId, null));
        }
    }

    public void setRewardedVideoListener(RewardedVideoAdListener rewardedVideoAdListener) {
        super.setAdListener(rewardedVideoAdListener);
        if (useLoadConfig) {
            // In config mode the listener travels inside the load config instead of being set on
            // the ad, and takes effect at the next loadAd.
            loadConfig = getRewardedVideoAd().buildLoadAdConfig()
                    .withAdListener(videoListener)
                    .build();
        } else {
            getRewardedVideoAd().setAdListener(videoListener);
        }
    }

}
