package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * Each show call goes to cleverHelper while it is active, and to the matching Default method
 * otherwise.
 */
public class CleverAdView extends SimpleAdDisplay {

    /**
     * Created after the superclass constructor has run, with this view as its target.
     */
    private final AdDisplayController cleverHelper = new AdDisplayController(this);

    public CleverAdView(Context context) {
        super(context);
    }

    @Override
    public void loadAds(boolean z, androidx.appsupport.internal.ads.f adLoadListener) {
        // With a manager present, loading is done as reset, then setDisabled(z), then load, and
        // the superclass load is skipped.
        if (adManager != null) {
            adManager.reset();
            adManager.setDisabled(z);
            adManager.load(adLoadListener);
            return;
        }
        super.loadAds(z, adLoadListener);
    }

    @Override
    public void onPause(boolean z, Map<String, ViewGroup> map) {
        // The superclass always pauses; the manager pauses only when z is false.
        super.onPause(z, map);
        if (!z && adManager != null) {
            adManager.pause();
        }
    }

    @Override
    public void onResume(boolean z, Map<String, ViewGroup> map) {
        super.onResume(z, map);
        // The superclass always resumes; the manager resumes only when z is false.
        if (!z && adManager != null) {
            adManager.resume();
        }
    }

    @Override
    public void onDestroy(boolean z, Map<String, ViewGroup> map) {
        // The superclass is destroyed first, then the helper, which receives z.
        super.onDestroy(z, map);
        if (cleverHelper != null) {
            cleverHelper.onDestroy(z);
        }
    }

    @Override
    public void onCreate(boolean z, Bundle bundle) {
        super.onCreate(z, bundle);
        // Manager state is restored only after the superclass onCreate, and only when z is false.
        if (!z && adManager != null) {
            adManager.restoreState(bundle);
        }
    }

    @Override
    public void onSaveInstanceState(boolean z, Bundle bundle) {
        super.onSaveInstanceState(z, bundle);
        // Manager state is saved after the superclass has written its own state into the bundle.
        if (!z && adManager != null) {
            adManager.saveState(bundle);
        }
    }

    @Override
    public void setDefaultCleverAdPriority(List<androidx.appsupport.internal.ads.c> basePriority,
            List<androidx.appsupport.internal.ads.c> overridePriority, boolean processAdPriority, boolean showErrors) {
        if (cleverHelper != null) {
            cleverHelper.setDefaultCleverAdPriority(basePriority, overridePriority, processAdPriority, showErrors);
        } else {
            initAdSettings();
            AdLog.log(CleverAdView.class.getSimpleName() + ", setDefaultCleverAdPriority(...): adPriority must not be null");
        }
    }

    @Override
    public androidx.appsupport.internal.ads.c getPriorityAd(int i, boolean z) {
        if (cleverHelper != null) {
            return cleverHelper.getPriorityAd(i, z);
        }
        return super.getPriorityAd(i, z);
    }

    @Override
    public int getPrioritySize(boolean z) {
        if (cleverHelper != null) {
            return cleverHelper.getPrioritySize(z);
        }
        return super.getPrioritySize(z);
    }

    @Override
    public void showAd(ViewGroup viewGroup, AdSelection adSelection) {
        // The default path is used whenever the helper is inactive.
        if (cleverHelper == null || !cleverHelper.isActive()) {
            showAdDefault(viewGroup, adSelection);
        } else {
            cleverHelper.showAd(viewGroup, adSelection);
        }
    }

    @Override
    void showAdDefault(ViewGroup viewGroup, AdSelection adSelection) {
        super.showAd(viewGroup, adSelection);
    }

    @Override
    public void showNativeLarge(ViewGroup viewGroup, AdSelection adSelection) {
        if (cleverHelper == null || !cleverHelper.isActive()) {
            showNativeLargeDefault(viewGroup, adSelection);
        } else {
            cleverHelper.showNativeLarge(viewGroup, adSelection);
        }
    }

    @Override
    void showNativeLargeDefault(ViewGroup viewGroup, AdSelection adSelection) {
        super.showNativeLarge(viewGroup, adSelection);
    }

    @Override
    public void showAdBanner(ViewGroup adContainer, AdSelection adPlacement) {
        if (cleverHelper == null || !cleverHelper.isActive()) {
            showAdBannerDefault(adContainer, adPlacement);
        } else {
            cleverHelper.showAdBanner(adContainer, adPlacement);
        }
    }

    @Override
    void showAdBannerDefault(ViewGroup adContainer, AdSelection adPlacement) {
        super.showAdBanner(adContainer, adPlacement);
    }

    @Override
    public void showRectangle(ViewGroup viewGroup, AdSelection adSelection) {
        if (cleverHelper == null || !cleverHelper.isActive()) {
            showRectangleDefault(viewGroup, adSelection);
        } else {
            cleverHelper.showRectangle(viewGroup, adSelection);
        }
    }

    @Override
    void showRectangleDefault(ViewGroup viewGroup, AdSelection adSelection) {
        super.showRectangle(viewGroup, adSelection);
    }

    @Override
    public void showAdFromSpec(ViewGroup viewGroup, BannerAdConfig bannerAdConfig) {
        if (cleverHelper == null || !cleverHelper.isActive()) {
            showAdFromSpecDefault(viewGroup, bannerAdConfig);
        } else {
            cleverHelper.showAdFromSpec(viewGroup, bannerAdConfig);
        }
    }

    @Override
    void showAdFromSpecDefault(ViewGroup viewGroup, BannerAdConfig bannerAdConfig) {
        super.showAdFromSpec(viewGroup, bannerAdConfig);
    }

}
