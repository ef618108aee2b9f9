/*
 * Extends SimpleAdDisplay with an AdDisplayController and the inherited adManager. pauseAds,
 * resumeAds, handleSavedState and saveState run the superclass step first and reach adManager only
 * when their flag is false. destroyAds instead always passes its flag to the controller's recycle.
 * Priority setup, network lookup and counting go to the controller whenever it exists, without the
 * hasAdSource check that the show methods use.
 */
package unnamed;

import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * Each show call goes to cleverHelper while it is active, and to the matching Direct method
 * otherwise.
 */
public class CleverAdView extends SimpleAdDisplay {

    /**
     * Null only while the superclass constructor runs, before this initializer; any overridden
     * method called at that point takes its fallback path.
     */
    private final AdDisplayController cleverHelper = new AdDisplayController(this);

    public CleverAdView(Context context) {
        super(context);
    }

    @Override
    public void setAdViewListener(boolean enabled, AdLoadListener adLoadListener) {
        // With a manager present, it is stopped, then setEnabled(enabled), then given the listener,
        // and the superclass call is skipped.
        if (adManager != null) {
            adManager.onStop();
            adManager.setEnabled(enabled);
            adManager.setListener(adLoadListener);
            return;
        }
        super.setAdViewListener(enabled, adLoadListener);
    }

    @Override
    public void pauseAds(boolean z, Map<String, ViewGroup> map) {
        // The superclass handles the view map before the manager is paused.
        super.pauseAds(z, map);
        if (!z && adManager != null) {
            adManager.onPause();
        }
    }

    @Override
    public void resumeAds(boolean z, Map<String, ViewGroup> map) {
        // Same order as pauseAds: the superclass first, then adManager.onResume.
        super.resumeAds(z, map);
        if (!z && adManager != null) {
            adManager.onResume();
        }
    }

    @Override
    public void destroyAds(boolean z, Map<String, ViewGroup> map) {
        super.destroyAds(z, map);
        // Unlike pause and resume, the flag is not checked here but passed on, so recycle runs
        // even when it is true.
        if (cleverHelper != null) {
            cleverHelper.recycle(z);
        }
    }

    @Override
    public void handleSavedState(boolean z, Bundle bundle) {
        super.handleSavedState(z, bundle);
        // Manager state is restored only after the superclass call, and only when z is false.
        if (!z && adManager != null) {
            adManager.onCreate(bundle);
        }
    }

    @Override
    public void saveState(boolean z, Bundle bundle) {
        super.saveState(z, bundle);
        if (!z && adManager != null) {
            adManager.onSaveInstanceState(bundle);
        }
    }

    @Override
    public void setAdPriority(List<AdNetwork> basePriority,
            List<AdNetwork> overridePriority, boolean processAdPriority, boolean showErrors) {
        if (cleverHelper != null) {
            // All four arguments pass through unchanged; how the two lists and the flags combine
            // is up to the controller.
            cleverHelper.setAdPriority(basePriority, overridePriority, processAdPriority, showErrors);
        } else {
            // Reached only when the controller is null, so the given priority lists are not used
            // on this path.
            initAdSettings();
            AdLog.log(CleverAdView.class.getSimpleName() + ", setDefaultCleverAdPriority(...): adPriority must not be null");
        }
    }

    @Override
    public AdNetwork getAdAt(int i, boolean z) {
        if (cleverHelper != null) {
            // Routed whenever the controller exists, even if hasAdSource is false; the superclass
            // answers only when it is null.
            return cleverHelper.getNetwork(i, z);
        }
        return super.getAdAt(i, z);
    }

    @Override
    public int getAdCount(boolean z) {
        if (cleverHelper != null) {
            return cleverHelper.getPriorityCount(z);
        }
        return super.getAdCount(z);
    }

    @Override
    public void showAd(ViewGroup viewGroup, AdSelection adSelection) {
        if (cleverHelper == null || !cleverHelper.hasAdSource()) {
            showAdDirect(viewGroup, adSelection);
        } else {
            // Goes to the controller's showNativeBanner, while showNativeLarge and showAdBanner
            // below map to its showAdBanner and showSmallBanner, so controller names differ from
            // the calls that reach them.
            cleverHelper.showNativeBanner(viewGroup, adSelection);
        }
    }

    @Override
    public void showAdDirect(ViewGroup viewGroup, AdSelection adSelection) {
        // Calls super explicitly, because calling this.showAd here would re-enter the routing
        // above and, with no ad source, loop back into this method.
        super.showAd(viewGroup, adSelection);
    }

    @Override
    public void showNativeLarge(ViewGroup viewGroup, AdSelection adSelection) {
        if (cleverHelper == null || !cleverHelper.hasAdSource()) {
            showNativeLargeDirect(viewGroup, adSelection);
        } else {
            cleverHelper.showAdBanner(viewGroup, adSelection);
        }
    }

    @Override
    public void showNativeLargeDirect(ViewGroup viewGroup, AdSelection adSelection) {
        super.showNativeLarge(viewGroup, adSelection);
    }

    @Override
    public void showAdBanner(ViewGroup adContainer, AdSelection adPlacement) {
        if (cleverHelper == null || !cleverHelper.hasAdSource()) {
            showAdBannerDirect(adContainer, adPlacement);
        } else {
            cleverHelper.showSmallBanner(adContainer, adPlacement);
        }
    }

    @Override
    public void showAdBannerDirect(ViewGroup adContainer, AdSelection adPlacement) {
        super.showAdBanner(adContainer, adPlacement);
    }

    @Override
    public void showRectangle(ViewGroup viewGroup, AdSelection adSelection) {
        if (cleverHelper == null || !cleverHelper.hasAdSource()) {
            showRectangleBannerDirect(viewGroup, adSelection);
        } else {
            cleverHelper.showRectangle(viewGroup, adSelection);
        }
    }

    @Override
    public void showRectangleBannerDirect(ViewGroup viewGroup, AdSelection adSelection) {
        super.showRectangle(viewGroup, adSelection);
    }

    @Override
    public void showAdFromSpec(ViewGroup viewGroup, BannerAdConfig bannerAdConfig) {
        if (cleverHelper == null || !cleverHelper.hasAdSource()) {
            showAdFromSpecDirect(viewGroup, bannerAdConfig);
        } else {
            cleverHelper.showAdFromSpec(viewGroup, bannerAdConfig);
        }
    }

    @Override
    public void showAdFromSpecDirect(ViewGroup viewGroup, BannerAdConfig bannerAdConfig) {
        super.showAdFromSpec(viewGroup, bannerAdConfig);
    }

}
