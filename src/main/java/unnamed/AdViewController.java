package unnamed;

import android.view.ViewGroup;

/**
 * Pauses, resumes and destroys the ad shown in a container, whichever network's loader put it
 * there.
 */
public class AdViewController {

    public static void pause(ViewGroup container) {
        BannerAdHelper.pauseAds(container);
    }

    public static void resume(ViewGroup container) {
        BannerAdHelper.resumeAds(container);
    }

    public static void destroy(ViewGroup container) {
        BannerAdHelper.destroyAds(container);
        AdViewLoader.destroyAds(container);
        MadAdLoader.destroyMadAd(container);
    }
}
