/*
 * Loads banner and native ads into view groups by checking the network flags in AdNetworkSelector
 * and, under AdMob, the DFP mode from AdConfigChecker. Each of showAd, showNativeLarge,
 * showAdBanner and showRectangleBanner stores the AdSelection on the first listener of a
 * three-listener chain and loads into it. When that listener's load(ViewGroup, String) is called,
 * it reads the stored selection, hands it to the next listener and loads again. A plain
 * ContainerListener ends each chain by forwarding to the selection's own config. The chains are
 * largeBannerListener, bannerListener, smartBannerListener; rectangleListener,
 * rectangleNativeListener, nativeLargeListener; bannerSmallListener, bannerMediumListener,
 * bannerFallbackListener; and rectangleBannerListener, nativeLargeBannerListener,
 * nativeFallbackListener.
 */
package unnamed;

import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdNetwork;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Google Ad (AdMob, DFP)
 */
@Deprecated
public class DfpAdDisplay extends BaseAdDisplay {

    public DfpAdDisplay(Context context) {
        super(context);
    }

    @Override
    public void destroyAds(boolean loadAds, Map<String, ViewGroup> viewGroups) {
        super.destroyAds(loadAds, viewGroups);

        // The base call destroys the groups and clears the map. Listener entries are dropped only
        // when loadAds is false, so with loadAds true each listener keeps its stored selection.
        if (!loadAds) {
            // All twelve listeners are covered, and each removal clears only the entry under that
            // listener's current tag. A throwable caught here skips the removals after it.
            try {
                bannerSmallListener.removeAdContainer();
                bannerMediumListener.removeAdContainer();
                bannerFallbackListener.removeAdContainer();

                largeBannerListener.removeAdContainer();
                bannerListener.removeAdContainer();
                smartBannerListener.removeAdContainer();

                rectangleListener.removeAdContainer();
                rectangleNativeListener.removeAdContainer();
                nativeLargeListener.removeAdContainer();

                rectangleBannerListener.removeAdContainer();
                nativeLargeBannerListener.removeAdContainer();
                nativeFallbackListener.removeAdContainer();

            } catch (Throwable t) {
                AdLog.error("DfpAdDisplay: Error while recycle listener: " + t.getMessage());
            }
        }
    }

    /**
     * Fixed answers: every position maps to AdNetwork.DEFAULT and the count is 2, whatever isNativeAd is.
     */
    @Override
    public AdNetwork getAdAt(int position, boolean isNativeAd) {
        return AdNetwork.DEFAULT;
    }

    @Override
    public int getAdCount(boolean isNativeAd) {
        return 2;
    }

    /**
     * target Large banner
     */
    @Override
    public void showAd(ViewGroup viewGroup, AdSelection selection) {
        // The selection is stored on largeBannerListener first, so its load(ViewGroup, String) finds
        // the same selection for the next step. Network order is Audience Network, then AdMob,
        // then a failure report. Under AdMob, native mode OFF loads a DFP banner, UNIFIED loads a
        // unified native, and any other mode loads an advanced native.
        loadContainerAd(viewGroup, largeBannerListener, selection);
        // getStyle returns the selection's placement, or null for a null selection, and that value
        // is passed to the native loaders as it is.
        AdStyle style = largeBannerListener.getStyle(selection);
        if (AdNetworkSelector.isFanEnabled(adContext)) {
            logAdLoading("Native banner", AdNetwork.FAN);
            // Audience Network takes precedence: when both flags are set, only this branch runs at
            // this stage.
            AdViewLoader.loadNativeBanner120(adContext, viewGroup, style, largeBannerListener);

        } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
            logAdLoading("Large banner|Native medium", AdNetwork.DFP);
            if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                DfpAdLoader.loadLargeBanner(adContext, viewGroup, largeBannerListener);

            } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                NativeUnifiedLoader.loadMedium(adContext, viewGroup, style, largeBannerListener);

            } else {
                NativeAdvancedLoader.loadMedium(adContext, viewGroup, style, largeBannerListener);
            }

        } else {
            // Reached only when AdNetworkSelector reports both networks off; initAdSettings never
            // stores that pair itself.
            showFallbackAd(viewGroup, selection);
        }
    }

    /**
     * target Rectangle banner
     */
    public void showNativeLarge(ViewGroup viewGroup, AdSelection selection) {
        // Same flow as showAd with the rectangleListener chain. Audience Network loads a custom
        // native with the style; AdMob loads a rectangle banner in mode OFF and a large native in
        // the other modes.
        loadContainerAd(viewGroup, rectangleListener, selection);
        AdStyle style = rectangleListener.getStyle(selection);
        if (AdNetworkSelector.isFanEnabled(adContext)) {
            logAdLoading("Native large", AdNetwork.FAN);
            AdViewLoader.loadCustomNative(adContext, viewGroup, style, rectangleListener);

        } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
            logAdLoading("Rectangle banner|Native large", AdNetwork.DFP);

            if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                DfpAdLoader.loadRectangleBanner(adContext, viewGroup, rectangleListener);

            } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                NativeUnifiedLoader.loadLarge(adContext, viewGroup, style, rectangleListener);

            } else {
                NativeAdvancedLoader.loadLarge(adContext, viewGroup, style, rectangleListener);
            }

        } else {
            showFallbackAd(viewGroup, selection);
        }
    }

    @Override
    public void showAdBanner(ViewGroup viewGroup, AdSelection selection) {
        // Same flow with the bannerSmallListener chain. Example: with Audience Network off, AdMob
        // on and the DFP mode UNIFIED, NativeUnifiedLoader.loadSmall receives the selection's
        // placement as its style. The Audience Network path passes no style.
        loadContainerAd(viewGroup, bannerSmallListener, selection);
        AdStyle style = bannerSmallListener.getStyle(selection);
        if (AdNetworkSelector.isFanEnabled(adContext)) {
            logAdLoading("Banner", AdNetwork.FAN);
            AdViewLoader.loadBanner(adContext, viewGroup, bannerSmallListener);

        } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
            logAdLoading("Banner|Native small", AdNetwork.DFP);

            if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                DfpAdLoader.loadBanner(adContext, viewGroup, bannerSmallListener);

            } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                NativeUnifiedLoader.loadSmall(adContext, viewGroup, style, bannerSmallListener);

            } else {
                NativeAdvancedLoader.loadSmall(adContext, viewGroup, style, bannerSmallListener);
            }

        } else {
            showFallbackAd(viewGroup, selection);
        }
    }

    public void showRectangleBanner(ViewGroup viewGroup, AdSelection selection) {
        // Same flow with the rectangleBannerListener chain. Audience Network loads a rectangle
        // without a style, and the AdMob modes match showNativeLarge.
        loadContainerAd(viewGroup, rectangleBannerListener, selection);
        AdStyle style = rectangleBannerListener.getStyle(selection);
        if (AdNetworkSelector.isFanEnabled(adContext)) {
            logAdLoading("Rectangle banner", AdNetwork.FAN);
            AdViewLoader.loadRectangle(adContext, viewGroup, rectangleBannerListener);

        } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
            logAdLoading("Rectangle banner|Native large", AdNetwork.DFP);

            if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                DfpAdLoader.loadRectangleBanner(adContext, viewGroup, rectangleBannerListener);

            } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                NativeUnifiedLoader.loadLarge(adContext, viewGroup, style, rectangleBannerListener);

            } else {
                NativeAdvancedLoader.loadLarge(adContext, viewGroup, style, rectangleBannerListener);
            }

        } else {
            showFallbackAd(viewGroup, selection);
        }
    }

    @Override
    public void showAdFromSpec(ViewGroup viewGroup, BannerAdConfig config) {
        // The config is handed to showAd as its AdSelection, so it follows the largeBannerListener
        // chain.
        showAd(viewGroup, config);
    }

    /**
     * Second stage of showAd. Overriding load means the selection config's own load is not called
     * at this stage. The fields this anonymous class reads are used only when load runs after
     * construction, so it may refer to listeners declared below it.
     */
    private ContainerListener largeBannerListener = new ContainerListener() {
        @Override
        public void load(ViewGroup parent, String tag) {
            // With no entry for the current tag this is BannerAdConfig.defaultConfig, which then
            // travels down the rest of the chain.
            final AdSelection selection = getAdContainer();
            loadContainerAd(parent, bannerListener, selection);
            // getStyle reads only the selection passed in, so calling it on the next listener
            // gives the same placement as calling it on this one.
            AdStyle style = bannerListener.getStyle(selection);
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Large banner|Native medium", AdNetwork.DFP);

                if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                    DfpAdLoader.loadLargeBanner(adContext, parent, bannerListener);

                } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                    NativeUnifiedLoader.loadMedium(adContext, parent, style, bannerListener);

                } else {
                    NativeAdvancedLoader.loadMedium(adContext, parent, style, bannerListener);
                }

            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Native banner", AdNetwork.FAN);
                AdViewLoader.loadNativeBanner120(adContext, parent, style, bannerListener);

            } else {
                showFallbackAd(parent, selection);
            }
        }
    };

    /**
     * Third stage of showAd; it moves the selection to smartBannerListener, where the chain stops.
     */
    private ContainerListener bannerListener = new ContainerListener() {
        @Override
        public void load(ViewGroup parent, String tag) {
            final AdSelection selection = getAdContainer();
            loadContainerAd(parent, smartBannerListener, selection);
            AdStyle style = smartBannerListener.getStyle(selection);
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Banner", AdNetwork.FAN);
                // This stage uses the legacy banner loader, while showAdBanner's first stage uses
                // loadBanner.
                AdViewLoader.loadBannerLegacy(adContext, parent, smartBannerListener);

            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Smart banner|Native medium", AdNetwork.DFP);

                if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                    // Only this stage loads a smart banner in DFP mode OFF.
                    DfpAdLoader.loadSmartBanner(adContext, parent, smartBannerListener);

                } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                    NativeUnifiedLoader.loadMedium(adContext, parent, style, smartBannerListener);

                } else {
                    NativeAdvancedLoader.loadMedium(adContext, parent, style, smartBannerListener);
                }

            } else {
                showFallbackAd(parent, selection);
            }
        }
    };

    /**
     * A plain ContainerListener ends the chain: its load(ViewGroup, String) only forwards to the
     * selection's config.
     */
    private ContainerListener smartBannerListener = new ContainerListener();

    /**
     * Second stage of showNativeLarge; it stores the selection on rectangleNativeListener before
     * loading into it.
     */
    private final ContainerListener rectangleListener = new ContainerListener() {
        @Override
        public void load(ViewGroup parent, String tag) {
            final AdSelection selection = getAdContainer();
            loadContainerAd(parent, rectangleNativeListener, selection);
            final AdStyle style = rectangleNativeListener.getStyle(selection);
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Rectangle banner|Native large", AdNetwork.DFP);

                if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                    DfpAdLoader.loadRectangleBanner(adContext, parent, rectangleNativeListener);

                } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                    NativeUnifiedLoader.loadLarge(adContext, parent, style, rectangleNativeListener);

                } else {
                    NativeAdvancedLoader.loadLarge(adContext, parent, style, rectangleNativeListener);
                }

            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Native large", AdNetwork.FAN);

                AdViewLoader.loadCustomNative(adContext, parent, style, rectangleNativeListener);

            } else {
                showFallbackAd(parent, selection);
            }
        }
    };

    /**
     * Third stage of showNativeLarge; nativeLargeListener after it only forwards to the
     * selection's config.
     */
    private final ContainerListener rectangleNativeListener = new ContainerListener() {
        @Override
        public void load(ViewGroup parent, String tag) {
            final AdSelection selection = getAdContainer();
            loadContainerAd(parent, nativeLargeListener, selection);
            final AdStyle style = nativeLargeListener.getStyle(selection);
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Native large", AdNetwork.FAN);

                // Audience Network loads a rectangle here, while the first stage in
                // showNativeLarge loaded a custom native.
                AdViewLoader.loadRectangle(adContext, parent, nativeLargeListener);

            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Rectangle banner|Native large", AdNetwork.DFP);

                if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                    DfpAdLoader.loadRectangleBanner(adContext, parent, nativeLargeListener);

                } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                    NativeUnifiedLoader.loadLarge(adContext, parent, style, nativeLargeListener);

                } else {
                    NativeAdvancedLoader.loadLarge(adContext, parent, style, nativeLargeListener);
                }

            } else {
                showFallbackAd(parent, selection);
            }
        }
    };

    /**
     * End of the rectangleListener chain. Its load forwards to the stored selection's config, or
     * to defaultConfig's config when none is stored.
     */
    private final ContainerListener nativeLargeListener = new ContainerListener();

    /**
     * Second stage of showAdBanner; it stores the selection on bannerMediumListener and loads into
     * it, and its DFP loaders use small sizes.
     */
    private ContainerListener bannerSmallListener = new ContainerListener() {
        @Override
        public void load(ViewGroup parent, String tag) {
            final AdSelection selection = getAdContainer();
            loadContainerAd(parent, bannerMediumListener, selection);
            AdStyle style = bannerMediumListener.getStyle(selection);
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Banner|Native small", AdNetwork.DFP);

                if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                    DfpAdLoader.loadBanner(adContext, parent, bannerMediumListener);

                } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                    NativeUnifiedLoader.loadSmall(adContext, parent, style, bannerMediumListener);

                } else {
                    NativeAdvancedLoader.loadSmall(adContext, parent, style, bannerMediumListener);
                }

            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Banner", AdNetwork.FAN);
                // Uses the same loadBanner call as the first stage in showAdBanner.
                AdViewLoader.loadBanner(adContext, parent, bannerMediumListener);

            } else {
                showFallbackAd(parent, selection);
            }
        }
    };

    /**
     * Third stage of showAdBanner. The DFP loaders here use medium natives and Audience Network a
     * native banner, and bannerFallbackListener ends the chain.
     */
    private ContainerListener bannerMediumListener = new ContainerListener() {
        @Override
        public void load(ViewGroup parent, String tag) {
            final AdSelection selection = getAdContainer();
            loadContainerAd(parent, bannerFallbackListener, selection);
            AdStyle style = bannerFallbackListener.getStyle(selection);
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Banner", AdNetwork.FAN);
                AdViewLoader.loadNativeBanner(adContext, parent, bannerFallbackListener);

            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Banner|Native medium", AdNetwork.DFP);

                if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                    DfpAdLoader.loadBanner(adContext, parent, bannerFallbackListener);

                } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                    NativeUnifiedLoader.loadMedium(adContext, parent, style, bannerFallbackListener);

                } else {
                    NativeAdvancedLoader.loadMedium(adContext, parent, style, bannerFallbackListener);
                }

            } else {
                showFallbackAd(parent, selection);
            }
        }
    };

    /**
     * End of the bannerSmallListener chain, forwarding load to the selection's config.
     */
    private ContainerListener bannerFallbackListener = new ContainerListener();

    /**
     * Second stage of showRectangleBanner, handing the selection to nativeLargeBannerListener.
     */
    private ContainerListener rectangleBannerListener = new ContainerListener() {
        @Override
        public void load(ViewGroup parent, String tag) {
            final AdSelection selection = getAdContainer();
            loadContainerAd(parent, nativeLargeBannerListener, selection);
            final AdStyle style = nativeLargeBannerListener.getStyle(selection);
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Rectangle banner|Native large", AdNetwork.DFP);

                if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                    DfpAdLoader.loadRectangleBanner(adContext, parent, nativeLargeBannerListener);

                } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                    NativeUnifiedLoader.loadLarge(adContext, parent, style, nativeLargeBannerListener);

                } else {
                    NativeAdvancedLoader.loadLarge(adContext, parent, style, nativeLargeBannerListener);
                }

            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Rectangle banner", AdNetwork.FAN);
                AdViewLoader.loadRectangle(adContext, parent, nativeLargeBannerListener);

            } else {
                showFallbackAd(parent, selection);
            }
        }
    };

    /**
     * Third stage of showRectangleBanner. Audience Network loads a custom native with the style
     * here, while the first stage loaded a rectangle.
     */
    private ContainerListener nativeLargeBannerListener = new ContainerListener() {
        @Override
        public void load(ViewGroup parent, String tag) {
            final AdSelection selection = getAdContainer();
            loadContainerAd(parent, nativeFallbackListener, selection);
            final AdStyle style = nativeFallbackListener.getStyle(selection);
            if (AdNetworkSelector.isFanEnabled(adContext)) {
                logAdLoading("Native large", AdNetwork.FAN);

                AdViewLoader.loadCustomNative(adContext, parent, style, nativeFallbackListener);

            } else if (AdNetworkSelector.isAdMobEnabled(adContext)) {
                logAdLoading("Rectangle banner|Native large", AdNetwork.DFP);

                if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                    DfpAdLoader.loadRectangleBanner(adContext, parent, nativeFallbackListener);

                } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                    NativeUnifiedLoader.loadLarge(adContext, parent, style, nativeFallbackListener);

                } else {
                    NativeAdvancedLoader.loadLarge(adContext, parent, style, nativeFallbackListener);
                }

            } else {
                showFallbackAd(parent, selection);
            }
        }
    };

    /**
     * End of the rectangleBannerListener chain; destroyAds clears its entry along with the other
     * listeners' entries.
     */
    private ContainerListener nativeFallbackListener = new ContainerListener();
}
