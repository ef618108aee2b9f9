package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * What AdDisplayController needs from the display that owns it: its context, the display's own
 * network settings when no priority manager exists, the display's direct (non-rotating) show
 * path for each format when no network can be picked, and the step that stores a request on a
 * listener before a loader runs.
 */
interface AdSource {

    Context getContext();

    void initAdSettings();

    void showAdDirect(ViewGroup viewGroup, AdSelection selection);

    void showNativeLargeDirect(ViewGroup viewGroup, AdSelection selection);

    void showAdBannerDirect(ViewGroup viewGroup, AdSelection selection);

    void showRectangleBannerDirect(ViewGroup viewGroup, AdSelection selection);

    void showAdFromSpecDirect(ViewGroup viewGroup, BannerAdConfig config);

    void loadContainerAd(ViewGroup viewGroup, BaseAdDisplay.ContainerListener listener, AdSelection container);
}
