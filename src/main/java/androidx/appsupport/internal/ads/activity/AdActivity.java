/*
 * Activity base that owns two ad controllers. The first is an AdViewAdapter, made in onCreate by
 * the overridable createAdController, which shows container ads and the ads requested through
 * showAd. The second is an InterstitialController for fullscreen ads, made lazily by
 * prepareFullscreenAd. Lifecycle callbacks forward resume, pause, destroy, save and restore to
 * both, passing the registered containers. Show methods may first display a LoadingDialogFragment
 * and run the show from its dismiss callback. Without an adapter they call onCompleted at once, so
 * the caller's flow continues.
 */
package androidx.appsupport.internal.ads.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.appsupport.internal.ads.AdCallback;
import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.AdUnit;
import androidx.appsupport.internal.ads.FullscreenAdCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActivityUtils;
import unnamed.AdCallbackHelper;
import unnamed.AdConfigChecker;
import unnamed.AdSelection;
import unnamed.AdStyle;
import unnamed.AdViewAdapter;
import unnamed.InterstitialController;
import unnamed.LoadingDialogFragment;
import unnamed.BannerAdConfig;
import unnamed.ObjectUtils;
import unnamed.RewardedAdFactory;
import unnamed.SimpleAdDisplay;

public class AdActivity extends UpdatePromoActivity {

    protected final static Handler mainHandler = new Handler();

    protected InterstitialController fullscreenController;
    protected AdViewAdapter adController;

    /**
     * Always false; it is passed to every adapter lifecycle call.
     */
    private final boolean hasCustomCloseButton = false;
    /**
     * Keyed by the container's hashCode string, so registering the same view again replaces its
     * entry. The adapter receives this map on resume, pause and destroy.
     */
    private final Map<String, ViewGroup> adContainers = new ConcurrentHashMap<String, ViewGroup>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclasses override createAdController to install a different adapter; it runs once per
        // onCreate.
        createAdController();
    }

    protected void createAdController() {
        adController = new SimpleAdDisplay(this);
        adController.setAdViewListener(true, (AdLoadListener) null);
    }

    @Override
    protected void onResume() {
        if (null != adController) {
            adController.resumeAds(hasCustomCloseButton, adContainers);
        }
        if (null != fullscreenController) {
            this.fullscreenController.onStart();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (null != adController) {
            adController.pauseAds(hasCustomCloseButton, adContainers);
        }
        if (null != fullscreenController) {
            this.fullscreenController.onStop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (null != adController) {
            adController.destroyAds(hasCustomCloseButton, adContainers);
        }
        if (null != fullscreenController) {
            this.fullscreenController.onDestroy();
            // Cleared so that a later prepareFullscreenAd on this instance builds a new controller
            // instead of reusing the destroyed one.
            this.fullscreenController = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (null != adController) {
            adController.saveState(hasCustomCloseButton, outState);
        }
        if (null != fullscreenController) {
            this.fullscreenController.onSaveState(outState);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (null != adController) {
            adController.handleSavedState(hasCustomCloseButton, savedInstanceState);
        }
        if (null != fullscreenController) {
            // The fullscreen controller gets saved state only if it already exists here, that is,
            // only if prepareFullscreenAd ran before the restore.
            this.fullscreenController.onCreate(savedInstanceState);
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Only destroys the adapter's current ads; nothing here requests new ones.
     */
    protected void reloadAd() {
        if (null != adController) {
            adController.destroy();
        }
    }

    /**
     * Reads the overridable isAdEnabledByDefault and isRewardedMode. If both are false, ads are
     * switched on, so at least one mode is stored as enabled.
     */
    void applyAdSettings() {
        boolean adEnabled = isAdEnabledByDefault();
        boolean rewardedMode = isRewardedMode();

        if (!adEnabled && !rewardedMode) {
            adEnabled = true;
            rewardedMode = false;
        }

        AdConfigChecker.setAdEnabled(this, adEnabled);
        AdConfigChecker.setRewardedMode(this, rewardedMode);
    }

    /**
     * Stores the request as the container's ad tag through AdCallbackHelper, then registers the
     * container for lifecycle forwarding; a null container is ignored.
     */
    private void registerAdRequest(ViewGroup adSpace, AdSelection adRequest) {
        if (null == adSpace) return;

        try {
            AdCallbackHelper.setAdTag(adSpace, adRequest);
            adContainers.put(String.valueOf(adSpace.hashCode()), adSpace);
        } catch (Throwable t) {
        }
    }

    /**
     * Lets callers add containers that were not filled through loadAd, so they still receive
     * pause, resume and destroy forwarding.
     */
    public void registerContainer(ViewGroup container) {
        if (null == container) return;

        try {
            adContainers.put(String.valueOf(container.hashCode()), container);
        } catch (Throwable t) {
        }
    }

    public void loadAd(ViewGroup container, AdStyle adStyle, AdUnit adSettings) {
        final AdSelection adRequest = new AdSelection.Builder()
                .setPlacement(adStyle)
                .setAdConfig(adSettings)
                .build();
        loadAd(container, adRequest);
    }

    /**
     * Container path that ends in the adapter's showAd, unlike requestAd, which calls
     * showAdBanner.
     */
    public void loadAd(ViewGroup container, AdSelection adRequest) {
        ObjectUtils.requireNonNull(adRequest, "adRequest must not be null");

        // With ads disabled, the failure goes to the request's AdUnit and the container is neither
        // tagged nor registered.
        if (AdConfigChecker.isAdsDisabled(this)) {
            reportMissingDisplay(container, adRequest);
            return;
        }

        // The container is registered even when no adapter exists and the request is then reported
        // invalid.
        registerAdRequest(container, adRequest);
        if (null != adController) {
            adController.showAd(container, adRequest);
        } else {
            reportInvalidRequest(container, adRequest);
        }
    }

    public void loadAd(int id, AdStyle adStyle) {
        loadAd(id, adStyle, null);
    }

    public void loadAd(int id, AdStyle adStyle, AdUnit adSpec) {
        final AdSelection adRequest = new AdSelection.Builder()
                .setPlacement(adStyle)
                .setAdConfig(adSpec)
                .build();
        loadAd(id, adRequest);
    }

    /**
     * If no view has this ID, the container is null: it is not registered, but the request still
     * reaches the adapter.
     */
    public void loadAd(int id, AdSelection adRequest) {
        final ViewGroup container = (ViewGroup) findViewById(id);
        requestAd(container, adRequest);
    }

    public void requestAd(ViewGroup container, AdSelection adRequest) {
        ObjectUtils.requireNonNull(adRequest, "adRequest must not be null");

        if (AdConfigChecker.isAdsDisabled(this)) {
            reportMissingDisplay(container, adRequest);
            return;
        }

        registerAdRequest(container, adRequest);
        if (null != adController) {
            adController.showAdBanner(container, adRequest);
        } else {
            reportInvalidRequest(container, adRequest);
        }
    }

    /**
     * Banner path, used by FlexAdActivity, that hands the request to showAdFromSpec.
     */
    public void loadAd(ViewGroup container, BannerAdConfig bannerRequest) {
        ObjectUtils.requireNonNull(bannerRequest, "adRequest must not be null");

        if (AdConfigChecker.isAdsDisabled(this)) {
            reportMissingDisplay(container, bannerRequest);
            return;
        }

        registerAdRequest(container, bannerRequest);
        if (null != adController) {
            adController.showAdFromSpec(container, bannerRequest);
        } else {
            reportInvalidRequest(container, bannerRequest);
        }
    }

    private void reportInvalidRequest(ViewGroup container, AdSelection adRequest) {
        reportError(container,
                adRequest,
                "AdActivity => invalid ad request.");
    }

    private void reportMissingDisplay(ViewGroup container, AdSelection adRequest) {
        reportError(container,
                adRequest,
                "AdActivity => adDisplay must not be null. "
                        + "The Ad will be display if you set it");
    }

    /**
     * A null request is dropped without any callback.
     */
    private void reportError(ViewGroup container, AdSelection adRequest, String errorMessage) {
        if (null == adRequest) return;

        AdCallbackHelper.onAdFailed(container,
                adRequest.getAdConfig(),
                errorMessage);
    }

    public boolean isAdLoaded() {
        return null != adController && adController.hasCleverAd();
    }

    public boolean isAdReady(int adIndex, int adNetworkCount) {
        return null != adController && adController.canShowAd(adIndex, adNetworkCount);
    }

    public boolean isAdReady(int adNetworkCount) {
        return null != adController && adController.isAdAvailable(adNetworkCount);
    }

    /**
     * Finishes the activity once the ad flow completes, or at once when there is no adapter.
     */
    public void closeAfterAd(int adNetworkCount) {
        showAd(new AdCallback() {
            @Override
            public void onCompleted() {
                finish();
            }
        }, adNetworkCount);
    }

    public void showAd(final AdCallback callback, final int adNetworkCount) {
        if (null != adController) {

            // The loading dialog comes first only when an ad is ready, the retry count is positive
            // and the adapter reports isLoaded. The show then runs when the dialog reports
            // dismissal; otherwise the adapter is asked directly.
            if (isAdReady(adNetworkCount)
                    && getAdRetryCount() > 0
                    && isAdShowing()) {

                showLoadingDialog(new LoadingDialogFragment.DismissListener() {
                    @Override
                    public void onLoadingDismissed(LoadingDialogFragment dialog) {
                        adController.showAdWithFlag(callback, adNetworkCount);
                    }
                });

            } else {
                adController.showAdWithFlag(callback, adNetworkCount);
            }

        } else if (callback != null) {
            callback.onCompleted();
        }
    }

    /**
     * Immediate mode follows isAdLoaded, which is the adapter's hasCleverAd.
     */
    public void showAd(AdCallback callback) {
        showAd(callback, isAdLoaded());
    }

    public void showAdImmediately(AdCallback callback) {
        showAd(callback, true);
    }

    public void showAd(final AdCallback callback, final boolean immediately) {
        if (null != adController) {

            // The dialog callback passes true, which matches immediately because the dialog branch
            // is taken only when it is true.
            if (immediately
                    && getAdRetryCount() > 0
                    && isAdShowing()) {

                showLoadingDialog(new LoadingDialogFragment.DismissListener() {
                    @Override
                    public void onLoadingDismissed(LoadingDialogFragment dialog) {
                        adController.showAd(callback, true);
                    }
                });

            } else {
                adController.showAd(callback, immediately);
            }

        } else if (callback != null) {
            callback.onCompleted();
        }
    }

    /**
     * No readiness check here: only the retry count and isAdShowing decide whether the dialog
     * comes first.
     */
    public void showAd(final AdCallback callback, final List<AdNetwork> networks) {
        if (null != adController) {

            if (getAdRetryCount() > 0
                    && isAdShowing()) {
                showLoadingDialog(new LoadingDialogFragment.DismissListener() {
                    @Override
                    public void onLoadingDismissed(LoadingDialogFragment dialog) {
                        adController.showAdFromSources(callback, networks);
                    }
                });

            } else {
                adController.showAdFromSources(callback, networks);
            }

        } else if (callback != null) {
            callback.onCompleted();
        }
    }

    /**
     * Used by the show methods to decide whether a loading dialog is shown first.
     */
    public boolean isAdShowing() {
        return null != adController && adController.isLoaded();
    }

    public int getAdRetryCount() {
        return AdConfig.adRetryCount;
    }

    public long getAdTimeoutMillis() {
        return AdConfig.adTimeoutMillis;
    }

    public void showLoadingDialog(LoadingDialogFragment.DismissListener dismissListener) {
        // The long timeout is narrowed to int for the dialog delay.
        showLoadingDialog(dismissListener, (int) getAdTimeoutMillis());
    }

    /**
     * If the activity is finishing or the dialog cannot be shown, the listener is called at once
     * with a null dialog, so a deferred show still runs.
     */
    public void showLoadingDialog(LoadingDialogFragment.DismissListener dismissListener, int delayMillis) {
        if (ActivityUtils.isFinishing(this)) {
            dismissListener.onLoadingDismissed(null);
        } else {
            try {
                final LoadingDialogFragment dialog = LoadingDialogFragment.newInstance();
                dialog.setDismissListener(dismissListener);
                dialog.setDelayMillis(delayMillis);
                dialog.show(getSupportFragmentManager(), LoadingDialogFragment.class.getSimpleName());
            } catch (Throwable t) {
                dismissListener.onLoadingDismissed(null);
            }
        }
    }

    /**
     * Builds the fullscreen controller on first use from this activity and the current adapter;
     * later calls reuse it and only start another load.
     */
    public void prepareFullscreenAd(AdLoadListener listener) {
        if (null == fullscreenController) {
            fullscreenController = RewardedAdFactory.create(this, adController);
        }
        fullscreenController.loadAd(listener);
    }

    /**
     * Only hands the callback to the controller; without a controller the callback completes at
     * once.
     */
    public void showFullscreenAd(FullscreenAdCallback callback) {
        if (null != fullscreenController) {
            fullscreenController.setListener(callback);
        } else if (null != callback) {
            callback.onCompleted();
        }
    }

    public boolean isFullscreenReady() {
        return null != fullscreenController && fullscreenController.isReady();
    }

    /**
     * There are three paths: a ready ad is shown at once; with ads disabled the callback
     * completes; otherwise a loading dialog appears while a load starts, and the load result or
     * the dialog's timeout, whichever comes first, decides.
     */
    public void showFullscreenAdWhenReady(final FullscreenAdCallback callback, final AdLoadListener listener) {
        if (isFullscreenReady()) {
            showFullscreenAd(callback);

        } else if (AdConfigChecker.isAdsDisabled(this)) {
            if (null != callback) {
                callback.onCompleted();
            }

        } else {
            try {
                final LoadingDialogFragment dialog = LoadingDialogFragment.newInstance();
                dialog.setDismissListener(new LoadingDialogFragment.DismissListener() {
                    @Override
                    public void onLoadingDismissed(LoadingDialogFragment loadingFrag) {
                        // Reports "timeout" only while loadingStyle is still -1, meaning neither
                        // load callback set it to 1 or 0 before the dismissal.
                        if (listener != null
                                && loadingFrag != null
                                && loadingFrag.loadingStyle == -1
                                && !ActivityUtils.isFinishing(AdActivity.this)) {

                            try {
                                listener.onAdFailed(AdNetwork.NONE, "timeout");
                            } catch (Throwable t) {
                            }
                        }
                    }
                });
                // Falls back to 20 seconds when the configured timeout is zero or negative.
                dialog.setDelayMillis(getAdTimeoutMillis() > 0L ? getAdTimeoutMillis() : 20 * 1000L);
                dialog.show(getSupportFragmentManager(), LoadingDialogFragment.class.getSimpleName());

                prepareFullscreenAd(new AdLoadListener() {
                    @Override
                    public void onAdLoaded(AdNetwork adNetwork) {
                        if (!ActivityUtils.isFinishing(AdActivity.this)) {
                            try {
                                // Set before dismiss so the dismiss listener does not also report
                                // a timeout.
                                dialog.loadingStyle = 1;
                                dialog.dismiss();
                                showFullscreenAd(callback);

                                if (listener != null) {
                                    listener.onAdLoaded(adNetwork);
                                }
                            } catch (Throwable t) {
                            }
                        }
                    }

                    @Override
                    public void onAdFailed(AdNetwork adNetwork, String errorMsg) {
                        if (!ActivityUtils.isFinishing(AdActivity.this)) {
                            try {
                                // Same marking for failure; only the listener hears of it, and the
                                // callback is not called.
                                dialog.loadingStyle = 0;
                                dialog.dismiss();

                                if (listener != null) {
                                    listener.onAdFailed(adNetwork, errorMsg);
                                }
                            } catch (Throwable t) {
                            }
                        }
                    }
                });

            } catch (Throwable t) {
                // If the dialog or load setup throws, the callback completes so the caller's flow
                // is not left waiting.
                if (callback != null) {
                    callback.onCompleted();
                }
            }
        }
    }

    /**
     * Defaults read by applyAdSettings; subclasses override them to change the stored mode.
     */
    protected boolean isAdEnabledByDefault() {
        return true;
    }

    protected boolean isRewardedMode() {
        return false;
    }
}
