/*
 * Puts an AdDisplayController in front of the DfpAdDisplay loaders. Each show call goes to the
 * controller when it has an ad source; otherwise it goes to a Direct method that runs the
 * DfpAdDisplay version through super. The same controller supplies getAdAt and getAdCount, takes
 * the priority lists in setAdPriority and is recycled in destroyAds. Lifecycle calls first run the
 * inherited work on the view groups or bundles, then reach the handler only when loadAds is false.
 */
package unnamed;

import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

@Deprecated
public class CleverAdDisplay extends DfpAdDisplay {

    /**
     * Set only after the super constructor has returned, so it is still null while BaseAdDisplay's
     * constructor runs.
     */
    private final AdDisplayController cleverAdController = new AdDisplayController(this);

    public CleverAdDisplay(Context context) {
        super(context);
    }

    /* Life Cycle */

    @Override
    public void setAdViewListener(boolean enabled, AdLoadListener listener) {
        if (adManager != null) {
            // The handler is stopped before its enabled flag and listener are replaced.
            adManager.onStop();
            adManager.setEnabled(enabled);
            adManager.setListener(listener);
        } else {
            super.setAdViewListener(enabled, listener);
        }
    }

    @Override
    public void pauseAds(boolean loadAds, Map<String, ViewGroup> viewGroups) {
        // The groups are paused first. The handler's onPause runs only when loadAds is false.
        super.pauseAds(loadAds, viewGroups);
        if (!loadAds && adManager != null) {
            adManager.onPause();
        }
    }

    @Override
    public void resumeAds(boolean loadAds, Map<String, ViewGroup> viewGroups) {
        // The groups are resumed first. The handler's onResume runs only when loadAds is false.
        super.resumeAds(loadAds, viewGroups);
        if (!loadAds && adManager != null) {
            adManager.onResume();
        }
    }

    @Override
    public void destroyAds(boolean loadAds, Map<String, ViewGroup> viewGroups) {
        super.destroyAds(loadAds, viewGroups);

        // Runs after DfpAdDisplay has destroyed the groups and, when loadAds is false, cleared its
        // listeners' entries. loadAds is passed on to recycle.
        if (cleverAdController != null) {
            cleverAdController.recycle(loadAds);
        }
    }

    @Override
    public void handleSavedState(boolean loadAds, Bundle savedInstanceState) {
        super.handleSavedState(loadAds, savedInstanceState);
        if (!loadAds && adManager != null) {
            adManager.onCreate(savedInstanceState);
        }
    }

    @Override
    public void saveState(boolean loadAds, Bundle outState) {
        super.saveState(loadAds, outState);
        if (!loadAds && adManager != null) {
            adManager.onSaveInstanceState(outState);
        }
    }

    @Override
    public void setAdPriority(List<AdNetwork> facebookPriority,
                              List<AdNetwork> admobPriority,
                              boolean loadFan,
                              boolean loadAdMob) {
        if (cleverAdController != null) {
            // The priority lists and flags go to the controller; initAdSettings runs only on the
            // else path.
            cleverAdController.setAdPriority(facebookPriority, admobPriority, loadFan, loadAdMob);
        } else {
            // init config of Ad SDK
            initAdSettings();
            AdLog.info(CleverAdDisplay.class.getSimpleName() + ", setDefaultCleverAdPriority(...): adPriority must not be null");
        }
    }

    @Override
    public AdNetwork getAdAt(int position, boolean isNativeAd) {
        if (cleverAdController != null) {
            // The fixed DfpAdDisplay answers (AdNetwork.DEFAULT and a count of 2) apply only when
            // the controller is null.
            return cleverAdController.getNetwork(position, isNativeAd);
        }
        return super.getAdAt(position, isNativeAd);
    }

    @Override
    public int getAdCount(boolean isNativeAd) {
        if (cleverAdController != null) {
            return cleverAdController.getPriorityCount(isNativeAd);
        }
        return super.getAdCount(isNativeAd);
    }

    /* Show Ad */

    @Override
    public void showAd(ViewGroup viewGroup, AdSelection selection) {
        // Controller mapping: showAd goes to showNativeBanner, showNativeLarge to showAdBanner,
        // showAdBanner to showSmallBanner, showRectangleBanner to showRectangle, and
        // showAdFromSpec to showAdFromSpec.
        if (cleverAdController != null && cleverAdController.hasAdSource()) {
            cleverAdController.showNativeBanner(viewGroup, selection);
        } else {
            showAdDirect(viewGroup, selection);
        }
    }

    @Override
    public void showAdDirect(ViewGroup viewGroup, AdSelection selection) {
        // super is required here. Calling showAd would come back to this class's showAd, and with
        // no ad source that would call showAdDirect again without end.
        super.showAd(viewGroup, selection);
    }

    @Override
    public void showNativeLarge(ViewGroup viewGroup, AdSelection selection) {
        if (cleverAdController != null && cleverAdController.hasAdSource()) {
            cleverAdController.showAdBanner(viewGroup, selection);
        } else {
            showNativeLargeDirect(viewGroup, selection);
        }
    }

    @Override
    public void showNativeLargeDirect(ViewGroup viewGroup, AdSelection selection) {
        super.showNativeLarge(viewGroup, selection);
    }

    @Override
    public void showAdBanner(ViewGroup viewGroup, AdSelection selection) {
        if (cleverAdController != null && cleverAdController.hasAdSource()) {
            cleverAdController.showSmallBanner(viewGroup, selection);
        } else {
            showAdBannerDirect(viewGroup, selection);
        }
    }

    @Override
    public void showAdBannerDirect(ViewGroup viewGroup, AdSelection selection) {
        super.showAdBanner(viewGroup, selection);
    }

    @Override
    public void showRectangleBanner(ViewGroup viewGroup, AdSelection selection) {
        if (cleverAdController != null && cleverAdController.hasAdSource()) {
            cleverAdController.showRectangle(viewGroup, selection);
        } else {
            showRectangleBannerDirect(viewGroup, selection);
        }
    }

    @Override
    public void showRectangleBannerDirect(ViewGroup viewGroup, AdSelection selection) {
        super.showRectangleBanner(viewGroup, selection);
    }

    @Override
    public void showAdFromSpec(ViewGroup viewGroup, BannerAdConfig config) {
        if (cleverAdController != null && cleverAdController.hasAdSource()) {
            cleverAdController.showAdFromSpec(viewGroup, config);
        } else {
            showAdFromSpecDirect(viewGroup, config);
        }
    }

    @Override
    public void showAdFromSpecDirect(ViewGroup viewGroup, BannerAdConfig config) {
        // DfpAdDisplay.showAdFromSpec calls showAd virtually, so the call lands in this class's
        // showAd and can still reach the controller's showNativeBanner.
        super.showAdFromSpec(viewGroup, config);
    }
}
