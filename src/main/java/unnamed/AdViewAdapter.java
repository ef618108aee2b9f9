package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/**
 * Ad display contract. CleverAdView skips its manager work in the lifecycle methods when their
 * boolean flag is true. requestAd is overloaded on its second argument: an int, a boolean or a
 * list.
 */
public interface AdViewAdapter {
    void setDefaultCleverAdPriority(List<androidx.appsupport.internal.ads.c> list,
            List<androidx.appsupport.internal.ads.c> list2, boolean z, boolean z2);

    boolean isAdLoaded(int i);

    boolean isReady();

    void initialize();

    boolean isInitialized();

    void requestAd(androidx.appsupport.internal.ads.e adCallback, int i);

    void loadAds(boolean z, androidx.appsupport.internal.ads.f adLoadListener);

    void onCreate(boolean z, Bundle bundle);

    void onSaveInstanceState(boolean z, Bundle bundle);

    void onResume(boolean z, Map<String, ViewGroup> map);

    void onPause(boolean z, Map<String, ViewGroup> map);

    void onDestroy(boolean z, Map<String, ViewGroup> map);

    boolean isAdLoaded(int i, int i2);

    int getPrioritySize(boolean z);
    void requestAd(androidx.appsupport.internal.ads.e adCallback, boolean z);
    androidx.appsupport.internal.ads.c getPriorityAd(int i, boolean z);
    void showAd(ViewGroup viewGroup, AdSelection adSelection);

    void showAdBanner(ViewGroup viewGroup, AdSelection adSelection);

    void showAdFromSpec(ViewGroup viewGroup, BannerAdConfig bannerAdConfig);
    void requestAd(androidx.appsupport.internal.ads.e adCallback, List<androidx.appsupport.internal.ads.c> list);

}
