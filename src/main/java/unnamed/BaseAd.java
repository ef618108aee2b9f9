/*
 * Base for Audience Network ad wrappers. Subclasses hand callback to the SDK; it clears the
 * loading flag when a load ends and passes each event to the listener from setAdListener.
 * Subclasses mark requests with onLoadStarted, onLoadFailed and onAdClosed, and check isAvailable
 * before loading.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AudienceNetworkAds;

/**
 * Base of the Audience Network ad wrappers: callback receives the SDK's load events, keeps whether
 * a load is under way and passes them on to the listener set through setAdListener.
 */
public abstract class BaseAd {

    /**
     * The caller's listener, set by setAdListener and cleared by destroy; while it is null,
     * callback drops every event.
     */
    protected AdListener rewardedListener;
    protected boolean available;
    /**
     * Ready-made errors that subclasses can report to the listener when they do not request an ad.
     */
    protected final AdError unavailableError = new AdError(AdError.INTERNAL_ERROR_CODE, "Audience Network is not initialized");
    protected final AdError emptyPlacementError = new AdError(AdError.INTERNAL_ERROR_CODE, "Placement id is empty");
    private boolean loading;

    /**
     * Loaded and error events end the loading state; click and impression events leave it as it
     * is.
     */
    protected final AdListener callback = new AdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            loading = false;
            if (rewardedListener != null) rewardedListener.onError(ad, adError);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            loading = false;
            if (rewardedListener != null) rewardedListener.onAdLoaded(ad);
        }

        @Override
        public void onAdClicked(Ad ad) {
            if (rewardedListener != null) rewardedListener.onAdClicked(ad);
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            if (rewardedListener != null) rewardedListener.onLoggingImpression(ad);
        }
    };

    public void setAdListener(AdListener listener) {
        rewardedListener = listener;
    }

    public abstract Ad getAd();

    public abstract boolean isAdInvalidated();

    public abstract boolean isAdLoaded();

    public boolean isLoading() {
        return loading;
    }

    /** Audience Network serves ads only once it is initialized. */
    protected boolean isAvailable(Context context) {
        // A null context counts as unavailable, so the SDK is never asked about it.
        return context != null && AudienceNetworkAds.isInitialized(context);
    }

    protected void onLoadStarted() {
        loading = true;
    }

    protected void onLoadFailed() {
        loading = false;
    }

    protected void onAdClosed() {
        loading = false;
    }

    /**
     * After this, SDK events that still reach callback go to no listener.
     */
    public void destroy() {
        loading = false;
        rewardedListener = null;
    }
}
