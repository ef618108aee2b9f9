package unnamed;

import androidx.appsupport.internal.ads.AdCallback;
import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * Ad display contract. CleverAdView skips its manager work in the lifecycle methods when their
 * boolean flag is true. An interstitial is asked for by showAdWithFlag (an int), showAd (a
 * boolean) or showAdFromSources (a list).
 */
public interface AdViewAdapter {
    void setAdPriority(List<AdNetwork> list,
            List<AdNetwork> list2, boolean z, boolean z2);

    boolean isAdAvailable(int i);

    boolean hasCleverAd();

    void destroy();

    boolean isLoaded();

    void showAdWithFlag(AdCallback adCallback, int i);

    void setAdViewListener(boolean enabled, AdLoadListener adLoadListener);

    void handleSavedState(boolean z, Bundle bundle);

    void saveState(boolean z, Bundle bundle);

    void resumeAds(boolean z, Map<String, ViewGroup> map);

    void pauseAds(boolean z, Map<String, ViewGroup> map);

    void destroyAds(boolean z, Map<String, ViewGroup> map);

    boolean canShowAd(int rand, int mod);

    int getAdCount(boolean isNativeAd);
    void showAd(AdCallback adCallback, boolean z);
    AdNetwork getAdAt(int position, boolean isNativeAd);
    void showAd(ViewGroup viewGroup, AdSelection adSelection);

    void showAdBanner(ViewGroup viewGroup, AdSelection adSelection);

    void showAdFromSpec(ViewGroup viewGroup, BannerAdConfig bannerAdConfig);
    void showAdFromSources(AdCallback adCallback, List<AdNetwork> list);

}
