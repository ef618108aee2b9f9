/*
 * Loads banner and native ads into a container through four fixed chains of ContainerListener
 * links. Each public show method registers the first link with loadContainerAd and calls a loader
 * that receives that link. When a link's load runs, it registers its successor and tries the
 * loader family opposite to the step before, and the third link is followed by a DFP step that
 * ends at a plain ContainerListener. At each step the branch depends on which network
 * AdNetworkSelector reports as enabled and, for native loads, on the AdMob mode; with neither
 * enabled, showFallbackAd runs instead.
 */
package unnamed;

import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdNetwork;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Allow displays small, medium, large or smart banner Ads.
 */
public class SimpleAdDisplay extends BaseAdDisplay {

    // Listener chains: each listener passes the next listener of its chain to the loader it calls.
    private final ContainerListener nativeMediumListener = new ContainerListener() {
        // Second link of the showAd chain: it registers bannerListener as the next link, then
        // takes the loader family opposite to showAd's first try, meaning BannerAdHelper or the
        // native loaders when FAN is enabled and AdViewLoader when only AdMob is.
        @Override
        public void load(ViewGroup adContainer, String adId) {
            // Later-declared fields such as bannerListener are read only when load runs, after
            // construction has assigned them; a reference moved into a field initializer would not
            // see them assigned.
            final AdSelection adStyleDecor = getAdContainer();
            loadContainerAd(adContainer, bannerListener, adStyleDecor);
            // The style comes from the next link and is passed only to the native loaders;
            // BannerAdHelper.loadBanner does not take it.
            AdStyle adStyle = bannerListener.getStyle(adStyleDecor);
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Native medium" + "|" + "Smart banner", AdNetwork.ADM);
                // The mode picks the loader: OFF loads a plain banner, UNIFIED the unified native
                // ad, and any other mode goes to NativeAdvancedLoader.
                if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                    BannerAdHelper.loadBanner(adContext, adContainer, bannerListener);
                } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                    NativeUnifiedLoader.loadMedium(adContext, adContainer, adStyle, bannerListener);
                } else {
                    NativeAdvancedLoader.loadMedium(adContext, adContainer, adStyle, bannerListener);
                }
            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("NativeBanner", AdNetwork.FAN);
                AdViewLoader.loadNativeBanner100(adContext, adContainer, adStyle, bannerListener);
            } else {
                showFallbackAd(adContainer, adStyleDecor);
            }
        }
    };
    private final ContainerListener bannerListener = new ContainerListener() {
        // Third link of the showAd chain, handing on to dfpBannerListener and going back to
        // showAd's loader family: AdViewLoader.loadBanner under FAN and BannerAdHelper.loadBanner
        // under AdMob.
        @Override
        public void load(ViewGroup adContainer, String adId) {
            final AdSelection adStyleDecor = getAdContainer();
            loadContainerAd(adContainer, dfpBannerListener, adStyleDecor);
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Banner", AdNetwork.FAN);
                AdViewLoader.loadBanner(adContext, adContainer, dfpBannerListener);
            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Smart banner", AdNetwork.ADM);
                BannerAdHelper.loadBanner(adContext, adContainer, dfpBannerListener);
            } else {
                showFallbackAd(adContainer, adStyleDecor);
            }
        }
    };
    private final ContainerListener dfpBannerListener = new ContainerListener() {
        // Last network step of the showAd chain: DfpAdLoader is tried whatever AdNetworkSelector
        // reports, with emptyListener registered as the final link.
        @Override
        public void load(ViewGroup adContainer, String adId) {
            // The selection is read fresh here rather than passed down from the previous link.
            loadContainerAd(adContainer, emptyListener, getAdContainer());
            logAdLoading("Banner", AdNetwork.DFP);
            DfpAdLoader.loadBanner(adContext, adContainer, emptyListener);
        }
    };
    /**
     * A plain ContainerListener with no override ends the chain; what its load does is left to
     * ContainerListener.
     */
    private final ContainerListener emptyListener = new ContainerListener();
    private final ContainerListener nativeLargeRectListener = new ContainerListener() {
        // Second link of the showNativeLarge chain: with FAN enabled it uses the AdMob-side large
        // native or medium rectangle loaders, and with only AdMob it uses
        // AdViewLoader.loadCustomNative, then hands on to rectangleBannerListener.
        @Override
        public void load(ViewGroup adContainer, String adId) {
            final AdSelection adStyleDecor = getAdContainer();
            loadContainerAd(adContainer, rectangleBannerListener, adStyleDecor);
            AdStyle adStyle = rectangleBannerListener.getStyle(adStyleDecor);
            // Example with FAN enabled and mode UNIFIED, once each loader calls the link it was
            // given: AdViewLoader.loadCustomNative, then NativeUnifiedLoader.loadLarge, then
            // AdViewLoader.loadRectangle, then DfpAdLoader.loadRectangleBanner.
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Native large" + "|" + "Rectangle banner", AdNetwork.ADM);
                if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                    BannerAdHelper.loadMediumRectangleBanner(adContext, adContainer, rectangleBannerListener);
                } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                    NativeUnifiedLoader.loadLarge(adContext, adContainer, adStyle, rectangleBannerListener);
                } else {
                    NativeAdvancedLoader.loadLarge(adContext, adContainer, adStyle, rectangleBannerListener);
                }
            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Native large", AdNetwork.FAN);
                AdViewLoader.loadCustomNative(adContext, adContainer, adStyle, rectangleBannerListener);
            } else {
                showFallbackAd(adContainer, adStyleDecor);
            }
        }
    };
    private final ContainerListener rectangleBannerListener = new ContainerListener() {
        // Third link of the showNativeLarge chain, passing dfpRectangleListener on to a rectangle
        // loader.
        @Override
        public void load(ViewGroup adContainer, String adId) {
            final AdSelection adStyleDecor = getAdContainer();
            loadContainerAd(adContainer, dfpRectangleListener, adStyleDecor);
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Rectangle banner", AdNetwork.FAN);
                AdViewLoader.loadRectangle(adContext, adContainer, dfpRectangleListener);
            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Rectangle banner", AdNetwork.ADM);
                BannerAdHelper.loadMediumRectangleBanner(adContext, adContainer, dfpRectangleListener);
            } else {
                showFallbackAd(adContainer, adStyleDecor);
            }
        }
    };
    private final ContainerListener dfpRectangleListener = new ContainerListener() {
        // DFP rectangle step that closes the showNativeLarge chain with emptyRectangleListener.
        @Override
        public void load(ViewGroup adContainer, String adId) {
            loadContainerAd(adContainer, emptyRectangleListener, getAdContainer());
            logAdLoading("Rectangle banner", AdNetwork.DFP);
            DfpAdLoader.loadRectangleBanner(adContext, adContainer, emptyRectangleListener);
        }
    };

    private final ContainerListener emptyRectangleListener = new ContainerListener();

    private final ContainerListener smartBannerListener = new ContainerListener() {
        // Second link of the showAdBanner chain: with FAN enabled it switches to
        // BannerAdHelper.loadBanner, with only AdMob to AdViewLoader.loadBanner, and hands on to
        // nativeSmallListener.
        @Override
        public void load(ViewGroup adContainer, String adId) {
            final AdSelection adStyleDecor = getAdContainer();
            loadContainerAd(adContainer, nativeSmallListener, adStyleDecor);
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("SmartBanner", AdNetwork.ADM);
                BannerAdHelper.loadBanner(adContext, adContainer, nativeSmallListener);
            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Banner", AdNetwork.FAN);
                AdViewLoader.loadBanner(adContext, adContainer, nativeSmallListener);
            } else {
                showFallbackAd(adContainer, adStyleDecor);
            }
        }
    };
    private final ContainerListener nativeSmallListener = new ContainerListener() {
        // Third link of the showAdBanner chain and its only native step: FAN enabled gives
        // AdViewLoader.loadNativeBanner50, and AdMob alone chooses by mode between a plain banner
        // and the small native loaders.
        @Override
        public void load(ViewGroup adContainer, String adId) {
            final AdSelection adStyleDecor = getAdContainer();
            loadContainerAd(adContainer, dfpSmallBannerListener, adStyleDecor);
            AdStyle adStyle = dfpSmallBannerListener.getStyle(adStyleDecor);
            // Example with only AdMob enabled and mode OFF: showAdBanner runs
            // BannerAdHelper.loadBanner, then AdViewLoader.loadBanner, then
            // BannerAdHelper.loadBanner again, then DfpAdLoader.loadBanner.
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Banner", AdNetwork.FAN);
                AdViewLoader.loadNativeBanner50(adContext, adContainer, adStyle, dfpSmallBannerListener);
            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Native small" + "|" + "Smart banner", AdNetwork.ADM);
                if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                    BannerAdHelper.loadBanner(adContext, adContainer, dfpSmallBannerListener);
                } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                    NativeUnifiedLoader.loadSmall(adContext, adContainer, adStyle, dfpSmallBannerListener);
                } else {
                    NativeAdvancedLoader.loadSmall(adContext, adContainer, adStyle, dfpSmallBannerListener);
                }
            } else {
                showFallbackAd(adContainer, adStyleDecor);
            }
        }
    };
    private final ContainerListener dfpSmallBannerListener = new ContainerListener() {
        // DFP banner step that closes the showAdBanner chain with emptyBannerListener.
        @Override
        public void load(ViewGroup adContainer, String adId) {
            loadContainerAd(adContainer, emptyBannerListener, getAdContainer());
            logAdLoading("Banner", AdNetwork.DFP);
            DfpAdLoader.loadBanner(adContext, adContainer, emptyBannerListener);
        }
    };
    private final ContainerListener emptyBannerListener = new ContainerListener();
    private final ContainerListener rectangleListener = new ContainerListener() {
        // Second link of the showRectangle chain: FAN enabled leads to BannerAdHelper's medium
        // rectangle and AdMob alone to AdViewLoader.loadRectangle, then nativeLargeSwapListener
        // follows.
        @Override
        public void load(ViewGroup adContainer, String adId) {
            final AdSelection adStyleDecor = getAdContainer();
            loadContainerAd(adContainer, nativeLargeSwapListener, adStyleDecor);
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Rectangle banner", AdNetwork.ADM);
                BannerAdHelper.loadMediumRectangleBanner(adContext, adContainer, nativeLargeSwapListener);
            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Rectangle banner", AdNetwork.FAN);
                AdViewLoader.loadRectangle(adContext, adContainer, nativeLargeSwapListener);
            } else {
                showFallbackAd(adContainer, adStyleDecor);
            }
        }
    };
    private final ContainerListener nativeLargeSwapListener = new ContainerListener() {
        // Third link of the showRectangle chain; under FAN, AdViewLoader.loadNative takes no
        // style, while AdMob alone chooses by mode among the large loaders.
        @Override
        public void load(ViewGroup adContainer, String adId) {
            final AdSelection adStyleDecor = getAdContainer();
            loadContainerAd(adContainer, dfpRectListener, adStyleDecor);
            AdStyle adStyle = dfpRectListener.getStyle(adStyleDecor);
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Native large", AdNetwork.FAN);
                AdViewLoader.loadNative(adContext, adContainer, dfpRectListener);
            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Native large" + "|" + "Rectangle banner", AdNetwork.ADM);
                if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                    BannerAdHelper.loadMediumRectangleBanner(adContext, adContainer, dfpRectListener);
                } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                    NativeUnifiedLoader.loadLarge(adContext, adContainer, adStyle, dfpRectListener);
                } else {
                    NativeAdvancedLoader.loadLarge(adContext, adContainer, adStyle, dfpRectListener);
                }
            } else {
                showFallbackAd(adContainer, adStyleDecor);
            }
        }
    };
    private final ContainerListener dfpRectListener = new ContainerListener() {
        // DFP rectangle step that closes the showRectangle chain with emptyDfpRectListener.
        @Override
        public void load(ViewGroup adContainer, String adId) {
            loadContainerAd(adContainer, emptyDfpRectListener, getAdContainer());
            logAdLoading("Rectangle banner", AdNetwork.DFP);
            DfpAdLoader.loadRectangleBanner(adContext, adContainer, emptyDfpRectListener);
        }
    };
    private final ContainerListener emptyDfpRectListener = new ContainerListener();

    public SimpleAdDisplay(Context context) {
        super(context);
    }

    @Override
    public void destroyAds(boolean recycle, Map<String, ViewGroup> containerMap) {
        // The base cleanup runs first; with recycle true, the listeners keep their containers.
        super.destroyAds(recycle, containerMap);
        if (!recycle) {
            // All sixteen listener fields are detached inside one try, so an exception skips the
            // remaining calls and is only logged.
            try {
                smartBannerListener.removeAdContainer();
                nativeSmallListener.removeAdContainer();
                dfpSmallBannerListener.removeAdContainer();
                emptyBannerListener.removeAdContainer();
                nativeMediumListener.removeAdContainer();
                bannerListener.removeAdContainer();
                dfpBannerListener.removeAdContainer();
                emptyListener.removeAdContainer();
                nativeLargeRectListener.removeAdContainer();
                rectangleBannerListener.removeAdContainer();
                dfpRectangleListener.removeAdContainer();
                emptyRectangleListener.removeAdContainer();
                rectangleListener.removeAdContainer();
                nativeLargeSwapListener.removeAdContainer();
                dfpRectListener.removeAdContainer();
                emptyDfpRectListener.removeAdContainer();
            } catch (Throwable e) {
                AdLog.error("SimpleAdDisplay: Error while recycle listener: " + e.getMessage());
            }
        }
    }

    @Override
    public AdNetwork getAdAt(int position, boolean viaAdContainer) {
        return AdNetwork.DEFAULT;
    }

    @Override
    public void showAd(ViewGroup adContainer, AdSelection adStyleDecor) {
        loadContainerAd(adContainer, nativeMediumListener, adStyleDecor);
        // The style is read from the listener just registered, after loadContainerAd, and is used
        // only by the native loaders.
        AdStyle adStyle = nativeMediumListener.getStyle(adStyleDecor);
        if (AdNetworkSelector.isFanEnabled(adContext)) {
            logAdLoading("NativeBanner", AdNetwork.FAN);
            AdViewLoader.loadNativeBanner120(adContext, adContainer, adStyle, nativeMediumListener);
        } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
            logAdLoading("Native medium" + "|" + "Smart banner", AdNetwork.ADM);
            if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                BannerAdHelper.loadBanner(adContext, adContainer, nativeMediumListener);
            } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                NativeUnifiedLoader.loadMedium(adContext, adContainer, adStyle, nativeMediumListener);
            } else {
                NativeAdvancedLoader.loadMedium(adContext, adContainer, adStyle, nativeMediumListener);
            }
        } else {
            showFallbackAd(adContainer, adStyleDecor);
        }
    }

    /**
     * Large-native entry whose chain continues through nativeLargeRectListener,
     * rectangleBannerListener and dfpRectangleListener.
     */
    public void showNativeLarge(ViewGroup adContainer, AdSelection adStyleDecor) {
        loadContainerAd(adContainer, nativeLargeRectListener, adStyleDecor);
        AdStyle adStyle = nativeLargeRectListener.getStyle(adStyleDecor);
        if (AdNetworkSelector.isFanEnabled(adContext)) {
            logAdLoading("Native large", AdNetwork.FAN);
            AdViewLoader.loadCustomNative(adContext, adContainer, adStyle, nativeLargeRectListener);
        } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
            logAdLoading("Native large" + "|" + "Rectangle banner", AdNetwork.ADM);
            if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                BannerAdHelper.loadMediumRectangleBanner(adContext, adContainer, nativeLargeRectListener);
            } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                NativeUnifiedLoader.loadLarge(adContext, adContainer, adStyle, nativeLargeRectListener);
            } else {
                NativeAdvancedLoader.loadLarge(adContext, adContainer, adStyle, nativeLargeRectListener);
            }
        } else {
            showFallbackAd(adContainer, adStyleDecor);
        }
    }

    @Override
    public void showAdBanner(ViewGroup adContainer, AdSelection adStyleDecor) {
        loadContainerAd(adContainer, smartBannerListener, adStyleDecor);
        if (AdNetworkSelector.isFanEnabled(adContext)) {
            logAdLoading("Banner", AdNetwork.FAN);
            AdViewLoader.loadBanner(adContext, adContainer, smartBannerListener);
        } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
            logAdLoading("SmartBanner", AdNetwork.ADM);
            BannerAdHelper.loadBanner(adContext, adContainer, smartBannerListener);
        } else {
            showFallbackAd(adContainer, adStyleDecor);
        }
    }

    /**
     * Rectangle entry for the rectangleListener, nativeLargeSwapListener, dfpRectListener chain.
     */
    public void showRectangle(ViewGroup adContainer, AdSelection adStyleDecor) {
        loadContainerAd(adContainer, rectangleListener, adStyleDecor);
        if (AdNetworkSelector.isFanEnabled(adContext)) {
            logAdLoading("Rectangle banner", AdNetwork.FAN);
            AdViewLoader.loadRectangle(adContext, adContainer, rectangleListener);
        } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
            logAdLoading("Rectangle banner", AdNetwork.ADM);
            BannerAdHelper.loadMediumRectangleBanner(adContext, adContainer, rectangleListener);
        } else {
            showFallbackAd(adContainer, adStyleDecor);
        }
    }

    @Override
    public void showAdFromSpec(ViewGroup adContainer, BannerAdConfig adSpec) {
        showAd(adContainer, adSpec);
    }

    @Override
    public int getAdCount(boolean viaAdContainer) {
        return 3;
    }
}
