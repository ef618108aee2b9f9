/*
 * Holds one house (MAD) ad at a time for its AbstractInterstitial owner. loadNextAd builds a fresh
 * container and asks MadAdLoader to fill it; the AdUnit callbacks set the loaded and loading flags
 * and report to owner.listener. showLoadedAd puts that container into a full-screen Dialog, and
 * dismissing the dialog releases the ad and reports the close. onPause and onResume block and
 * allow showing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.AdUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * House-network (MAD) interstitial in front of an interstitial provider: it loads a large house
 * native ad and shows it in a full-screen dialog, reporting to the owner's listener. It is ready
 * only when MAD is among the interstitial sources.
 */
class InterstitialManager {

    private final AbstractInterstitial owner;
    /**
     * A copy of the last priority list given; whether MAD is in it decides isReady.
     */
    private final List<AdNetwork> sources = new ArrayList<AdNetwork>();
    private FrameLayout adContainer;
    private boolean loaded;
    private boolean loading;
    private boolean paused;
    private Dialog dialog;

    InterstitialManager(AbstractInterstitial owner) {
        this.owner = owner;
    }

    /**
     * Null leaves the list empty, so isReady turns false.
     */
    void setSources(List<AdNetwork> priorities) {
        sources.clear();
        if (priorities != null) {
            sources.addAll(priorities);
        }
    }

    boolean isReady() {
        return sources.contains(AdNetwork.MAD);
    }

    /** True when a house ad is loaded and waiting to be shown. */
    boolean isLoaded() {
        return loaded;
    }

    /** Requests the next house ad, unless one is loaded or loading. */
    void loadNextAd() {
        final Context context = owner.getContext();
        // Skips the request when an ad is already waiting or loading, so only one container is in
        // use, and also when the owner has no context.
        if (loaded || loading || context == null) {
            return;
        }
        loading = true;
        adContainer = new FrameLayout(context);
        // The AdUnit methods serve as the loader's callbacks: load reports a failure with its
        // error text, bindView reports success, and release reports a click.
        MadAdLoader.loadMadNative(context, adContainer, null, new AdUnit() {
            @Override
            public void load(ViewGroup container, String error) {
                loading = false;
                loaded = false;
                owner.listener.onAdFailed(AdNetwork.MAD, error);
            }

            @Override
            public void bindView(ViewGroup container, Object ad) {
                loading = false;
                loaded = true;
                owner.listener.onAdLoaded2(AdNetwork.MAD);
            }

            @Override
            public void release() {
                owner.listener.onAdClicked2(AdNetwork.MAD);
            }
        });
    }

    boolean showLoadedAd() {
        final Context context = owner.getContext();
        // Refuses to show before a load completes, while paused, or without a live Activity,
        // because a full-screen Dialog needs an Activity context.
        if (!loaded || paused || !(context instanceof Activity) || ActivityUtils.isFinishing((Activity) context)) {
            return false;
        }
        try {
            // Cleared before showing, so the same container can be shown at most once, even if
            // showing throws.
            loaded = false;
            dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(adContainer);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // The field is cleared before releaseMadAd runs, so releaseMadAd finds no
                    // dialog and does not dismiss it a second time.
                    dialog = null;
                    releaseMadAd();
                    owner.listener.onAdClosed2(AdNetwork.MAD);
                }
            });
            dialog.show();
            owner.listener.onAdOpened2(AdNetwork.MAD);
            return true;
        } catch (Throwable t) {
            AdLog.error("MAD interstitial: " + t.getMessage());
            return false;
        }
    }

    boolean showLoadedAdFrom(List<AdNetwork> priorities) {
        // Null priorities means no restriction.
        return (priorities == null || priorities.contains(AdNetwork.MAD)) && showLoadedAd();
    }

    void onResume() {
        paused = false;
    }

    void onPause() {
        paused = true;
    }

    void onCreate(Bundle savedInstanceState) {
    }

    void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Dismissing an open dialog also fires its dismiss listener, which reports the close to the
     * owner. The flags are reset so loadNextAd can request again.
     */
    void releaseMadAd() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MadAdLoader.destroyMadAd(adContainer);
        adContainer = null;
        loaded = false;
        loading = false;
    }
}
