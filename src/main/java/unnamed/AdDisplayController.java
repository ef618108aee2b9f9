/*
 * Picks which ad network fills a container and calls the matching loader, retrying down a priority
 * order when a load fails. Each of five show methods reads its listener's index, network list and
 * rotation flag, maps them to a network with selectNetwork, and then either skips that network or
 * loads it. Apart from the path with no usable network, it advances the index in both cases. A
 * failed load reaches the listener's load override, which counts the failure, asks canShow whether
 * networks remain, and posts the show method again on the handler; otherwise it resets the index
 * and runs the base failure handling. The per-format counters and the impression counts kept per
 * data id are shared state that listeners in other files read and reset.
 */
package unnamed;

import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.AdPriorityManager;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import java.util.List;

final class AdDisplayController {
    private final AdSource adSource;

    /**
     * Shared singleton taken in the constructor and checked for null before each later use;
     * without it fallback networks come back as NONE, canShow stops retrying and maxSize is 10.
     */
    private final AdPriorityManager priorityManager;
    /**
     * The no-argument Handler binds to the constructing thread's Looper and throws if that thread
     * has none. Retries from load (the failure callback) are posted here.
     */
    private final Handler handler = new Handler();

    /**
     * One listener per format, each bound to this controller; the data id each uses for
     * impressions is 0 for native banner, 1 native large, 2 banner, 3 rectangle and 4 for the net
     * listener.
     */
    private final BaseAdDisplay.ContainerListener nativeBannerListener = new NativeBannerListener(this);
    private final BaseAdDisplay.ContainerListener nativeLargeListener = new NativeLargeListener(this);
    private final BaseAdDisplay.ContainerListener bannerListener = new BannerListener(this);
    private final BaseAdDisplay.ContainerListener rectangleListener = new RectangleListener(this);
    private final BaseAdDisplay.ContainerListener netListener = new NetListener(this);

    /**
     * Package-private so the listeners in other files can change them: each is raised by its
     * listener's countFailure only for a failure at index 0, and zeroed when it passes maxSize or
     * on bindView.
     */
    int nativeBannerCount;
    int nativeLargeCount;
    int bannerCount;
    int rectangleCount;
    int netCount;

    /**
     * adSource is assigned before getContext is called, because getContext reads it; a null
     * adSource hands loadNativePriorities a null Context.
     */
    AdDisplayController(AdSource adSource) {
        this.adSource = adSource;
        priorityManager = AdPriorityManager.getInstance();
        priorityManager.loadNativePriorities(getContext());
        nativeBannerCount = 0;
        nativeLargeCount = 0;
        bannerCount = 0;
        rectangleCount = 0;
        netCount = 0;
    }

    /**
     * Removes every listener's container only when configChanged is false; all five removals share
     * one try, so a throw from one skips the ones after it and is only logged.
     */
    void recycle(boolean configChanged) {
        if (!configChanged) {
            try {
                nativeLargeListener.removeAdContainer();
                nativeBannerListener.removeAdContainer();
                bannerListener.removeAdContainer();
                rectangleListener.removeAdContainer();
                netListener.removeAdContainer();
            } catch (Throwable e) {
                AdLog.error(AdDisplayController.class.getSimpleName() + ", Error while recycle listener: " + e.getMessage());
            }
        }
    }

    /**
     * Passes the default native and banner orders and their rotation flags to the priority
     * manager; without a manager it calls adSource.initAdSettings and logs, or only logs an error
     * when adSource is null too.
     */
    void setAdPriority(List<AdNetwork> nativePriority, List<AdNetwork> bannerPriority,
                       boolean nativeRotation, boolean bannerRotation) {
        if (priorityManager != null) {
            priorityManager.setDefaultPriorities(getContext(),
                    nativePriority, bannerPriority, nativeRotation, bannerRotation);
        } else if (hasAdSource()){
            adSource.initAdSettings();
            AdLog.info(AdDisplayController.class.getSimpleName() + ", setDefaultCleverAdPriority(...): adPriority must not be null");
        } else {
            AdLog.error(AdDisplayController.class.getSimpleName() + "SimpleAdDisplay must not be null");
        }
    }

    boolean hasAdSource() {
        return adSource != null;
    }

    // True when the network repeats the previous one or has reached two impressions
    private boolean isImpressionCapped(int dataId, AdNetwork preAdNetwork, AdNetwork selectedAdNetwork) {
        // Repeating the previous network counts as capped at once and leaves the stored count
        // untouched; without a manager any other network is never capped.
        boolean ignore = preAdNetwork == selectedAdNetwork;
        if (!ignore && priorityManager != null) {
            try {
                // The value read for this data id and network is checked against 2. Below 2 it is
                // stored back plus one: 0 becomes 1, then 1 becomes 2, and the next call returns
                // true and clears the count. A throw from this read leaves the result false.
                int impressionsNumber = priorityManager.getImpressions(dataId, selectedAdNetwork);
                ignore = impressionsNumber >= 2;
                if (ignore) {
                    priorityManager.clearImpressions(dataId, selectedAdNetwork);
                } else {
                    impressionsNumber++;
                    priorityManager.setImpressions(dataId, selectedAdNetwork, impressionsNumber);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return ignore;
    }

    /**
     * Called from each listener's bindView with its own data id, so the two-impression counts
     * start over after a bind.
     */
    void clearAllImpressions(int dataId) {
        if (priorityManager != null) {
            priorityManager.clearAllImpressions(dataId);
        }
    }

    /**
     * Null when there is no adSource, in which case loaders and the manager receive a null
     * Context.
     */
    private Context getContext() {
        return hasAdSource() ? adSource.getContext() : null;
    }

    /**
     * The index is 1-based: the four format paths pass adIndex + 1 before incrementing, while the
     * spec helpers get the already incremented index, so both log the same position.
     */
    private void logAdLoading(String format, AdNetwork network, boolean isSwitch, int index) {
        // The denominator is priorityManager.getPriorityCount(), the same value canShow adds to the list size, or
        // "na" without a manager.
        AdLog.info(AdDisplayController.class.getSimpleName() +
                ", Ad is loading [net: " + network.name() + ", type: " + format + ", switch: " + isSwitch +
                ", index: " + index + "/" +
                (priorityManager != null ? priorityManager.getPriorityCount() : "na") + "]");
    }

    /**
     * With rotation the index wraps over the request's own list, e.g. 3 networks and index 4 give
     * the entry at 1, and a negative index gives NONE. Without rotation the list comes first and
     * later indexes go to the manager's order, e.g. size 3 and index 5 ask the manager for
     * position 2. A null or empty list uses the manager's order from index 0.
     */
    private AdNetwork selectNetwork(List<AdNetwork> adNetworks, boolean rotate, int adIndex) {
        boolean hasTar = adNetworks != null && !adNetworks.isEmpty();
        if (hasTar && rotate) {
            return adIndex > -1 ? adNetworks.get(adIndex % adNetworks.size()) : AdNetwork.NONE;
        } else if (hasTar) {
            if (adIndex > -1 && adIndex < adNetworks.size()) {
                return adNetworks.get(adIndex);
            } else {
                return getFallbackNetwork(adIndex - adNetworks.size());
            }
        } else {
            return getFallbackNetwork(adIndex);
        }
    }

    /**
     * Position within the manager's own order; NONE when there is no manager.
     */
    private AdNetwork getFallbackNetwork(int fallbackIndex) {
        return priorityManager != null ? priorityManager.getAdNetwork(fallbackIndex) : AdNetwork.NONE;
    }

    /**
     * Mirrors selectNetwork for adIndex - 1, so it names the network tried just before. With 3
     * networks and no rotation, index 3 gives the list's last entry, and index 5 gives manager
     * position 1, the same network selectNetwork returned for index 4. Index 0 with a non-empty
     * list gives NONE.
     */
    private AdNetwork getPreviousNetwork(List<AdNetwork> adNetworks, boolean rotate, int adIndex) {
        boolean hasPre = adNetworks != null && !adNetworks.isEmpty();
        if (hasPre && rotate) {
            return adIndex > 0 ? adNetworks.get((adIndex - 1) % adNetworks.size()) : AdNetwork.NONE;
        } else if (hasPre) {
            if (adIndex <= adNetworks.size()) {
                return adIndex > 0 ? adNetworks.get(adIndex - 1) : AdNetwork.NONE;
            } else {
                return getFallbackNetwork(adIndex - adNetworks.size() - 1);
            }
        } else {
            return getFallbackNetwork(adIndex - 1);
        }
    }

    /**
     * True when the request reports the network through containsAd; a null request skips nothing.
     */
    private boolean isIgnored(AdSelection request, AdNetwork selected) {
        return request != null && request.containsAd(selected);
    }

    /**
     * Pass-throughs to the manager, returning NONE and 0 when there is none.
     */
    AdNetwork getNetwork(int adIndex, boolean shouldReset) {
        return priorityManager != null ? priorityManager.getAdNetwork(adIndex, shouldReset) : AdNetwork.NONE;
    }

    int getPriorityCount(boolean isNative) {
        return priorityManager != null ? priorityManager.getPriorityCount(isNative) : 0;
    }

    /**
     * Adds retries to the base container listener: load, the failure callback, tries the next
     * network, while bindView and fallback both reset the index so the next request starts at the
     * first network. Subclasses supply the per-format counter and the show method.
     */
    abstract class DisplayListener extends BaseAdDisplay.ContainerListener {

        @Override
        public void load(final ViewGroup container, final String msg) {
            // Request and index are read before countFailure, so the counter sees the index the
            // last show left, which was already advanced past the network that was attempted.
            final AdSelection request = getAdContainer();
            final int adIndex = getAdIndex(request);
            countFailure(adIndex);
            // try the next network while the list is not exhausted
            if (canShow(this, request, adIndex)) {
                // Posting defers the next attempt to a later message on the handler's Looper, so
                // it does not run nested inside the failing loader's callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showAd(container, request);
                    }
                });
            } else {
                fallback(container, msg);
            }
        }

        @Override
        public void bindView(ViewGroup container, Object loadAd) {
            // Resetting first makes the next request start again at index 0.
            resetAdIndex();
            super.bindView(container, loadAd);
        }

        /**
         * Calls the base class's load rather than this override, so no further retry is scheduled.
         */
        void fallback(ViewGroup container, String msg) {
            resetAdIndex();
            super.load(container, msg);
        }

        abstract void countFailure(int adIndex);

        abstract void showAd(ViewGroup container, AdSelection request);

        /**
         * The local "fixed" holds isReady. Rotating with a non-empty list retries while adIndex
         * is below the list size, so 3 networks retry at 0, 1 and 2 and stop at 3. Otherwise the
         * limit is list size plus priorityManager.getPriorityCount(), with list size 3 and getPriorityCount() of 5 retrying
         * while adIndex is below 8. With no manager, no retry happens.
         */
        private boolean canShow(BaseAdDisplay.ContainerListener listener, AdSelection request, int adIndex) {
            int fallbackStart = listener.getAdCount(request);
            boolean fixed = listener.isReady(request);
            return fixed && fallbackStart > 0 ? adIndex < fallbackStart :
                    priorityManager != null && adIndex < (fallbackStart + priorityManager.getPriorityCount());
        }

        /**
         * Limit on the failure counter checked in each subclass's showAd. It is the manager's
         * priority count, or 10 without a manager; with 10, the counter must reach 11 before
         * showAd falls back.
         */
        int maxSize() {
            return priorityManager != null ?  priorityManager.getPriorityCount() : 10;
        }
    }

    /**
     * Native banner path with data id 0; the same outline holds for the other three format paths.
     */
    void showNativeBanner(ViewGroup container, AdSelection request) {
        int adIndex = nativeBannerListener.getAdIndex(request);
        List<AdNetwork> adNetworks = nativeBannerListener.getAdNetworks(request);
        // isReady doubles as the rotation flag for both selectNetwork and getPreviousNetwork.
        boolean rotate = nativeBannerListener.isReady(request);
        AdNetwork network = selectNetwork(adNetworks, rotate, adIndex);

        // no usable network
        boolean ignore = network == null || AdNetwork.NONE == network || AdNetwork.DEFAULT == network;
        // With no usable network, the adSource's direct display ends the chain and the index stays
        // as it is.
        if (ignore) {
            adSource.showAdDirect(container, request);
            return;
        }

        // show ad
        ignore = isIgnored(request, network);
        if (ignore) {
            // The index moves on before the failure is reported, so a retry through load and
            // canShow starts from the next network.
            adSource.loadContainerAd(container, nativeBannerListener, request);
            nativeBannerListener.setAdIndex(++adIndex);
            AdCallbackHelper.onAdFailed(container, nativeBannerListener, network.name() + ": ad ignore");
        } else {
            AdNetwork preNetwork = getPreviousNetwork(adNetworks, rotate, adIndex);
            // A true result here picks the alternate format below: ADM and DFP load a plain banner
            // instead of a native medium, and FAN loads loadNativeBanner50 instead of
            // loadNativeBanner120.
            ignore = isImpressionCapped(0, preNetwork, network);
            logAdLoading("Native (Medium|Banner)|Banner", network, ignore, adIndex + 1);
            adSource.loadContainerAd(container, nativeBannerListener, request);
            AdStyle style = nativeBannerListener.getStyle(request);
            nativeBannerListener.setAdIndex(++adIndex);
            switch (network) {
                case ADM:
                    // An OFF mode for ADM also forces the banner, capped or not.
                    ignore = ignore || AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF);
                    if (ignore) {
                        BannerAdHelper.loadBanner(getContext(), container, style, nativeBannerListener);
                    } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                        NativeUnifiedLoader.loadMedium(getContext(), container, style, nativeBannerListener);
                    } else {
                        NativeAdvancedLoader.loadMedium(getContext(), container, style, nativeBannerListener);
                    }
                    break;
                case MAD:
                    MadAdLoader.loadMadNativeBanner(getContext(), container, style, nativeBannerListener);
                    break;
                case DFP:
                    ignore = ignore || AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF);
                    if (ignore) {
                        DfpAdLoader.loadBanner(getContext(), container, style, nativeBannerListener);
                    } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                        NativeUnifiedLoader.loadMedium(getContext(), container, style, nativeBannerListener);
                    } else {
                        NativeAdvancedLoader.loadMedium(getContext(), container, style, nativeBannerListener);
                    }
                    break;
                case FAN:
                    if (ignore) {
                        AdViewLoader.loadNativeBanner50(getContext(), container, style, nativeBannerListener);
                    } else {
                        AdViewLoader.loadNativeBanner120(getContext(), container, style, nativeBannerListener);
                    }
                    break;
                // Networks without a case here go to direct display; MAD has no capped
                // alternative.
                default:
                    adSource.showAdDirect(container, request);
            }
        }
    }

    /**
     * Same flow as showNativeBanner for the native large listener with data id 1. A capped network
     * or OFF mode switches ADM and DFP to medium rectangle banners, and FAN to loadRectangle250
     * instead of loadCustomNative.
     */
    void showAdBanner(ViewGroup container, AdSelection request) {
        int adIndex = nativeLargeListener.getAdIndex(request);
        List<AdNetwork> adNetworks = nativeLargeListener.getAdNetworks(request);
        boolean rotate = nativeLargeListener.isReady(request);
        AdNetwork network = selectNetwork(adNetworks, rotate, adIndex);

        // no usable network
        boolean ignore = network == null || AdNetwork.NONE == network || AdNetwork.DEFAULT == network;
        if (ignore) {
            adSource.showNativeLargeDirect(container, request);
            return;
        }

        // show ad
        ignore = isIgnored(request, network);
        if (ignore) {
            adSource.loadContainerAd(container, nativeLargeListener, request);
            nativeLargeListener.setAdIndex(++adIndex);
            AdCallbackHelper.onAdFailed(container, nativeLargeListener, network.getDisplayName() + ": ad ignore");
        } else {
            AdNetwork preNetwork = getPreviousNetwork(adNetworks, rotate, adIndex);
            ignore = isImpressionCapped(1, preNetwork, network);
            logAdLoading("Native large|Rectangle banner", network, ignore, adIndex + 1);
            adSource.loadContainerAd(container, nativeLargeListener, request);
            AdStyle style = nativeLargeListener.getStyle(request);
            nativeLargeListener.setAdIndex(++adIndex);
            switch (network) {
                case ADM:
                    ignore = ignore || AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF);
                    if (ignore) {
                        BannerAdHelper.loadMediumRectangleBanner(getContext(), container, style, nativeLargeListener);
                    } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                        NativeUnifiedLoader.loadLarge(getContext(), container, style, nativeLargeListener);
                    } else {
                        NativeAdvancedLoader.loadLarge(getContext(), container, style, nativeLargeListener);
                    }
                    break;
                case MAD:
                    MadAdLoader.loadMadNative(getContext(), container, style, nativeLargeListener);
                    break;
                case DFP:
                    ignore = ignore || AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF);
                    if (ignore) {
                        DfpAdLoader.loadRectangleBanner(getContext(), container, style, nativeLargeListener);
                    } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                        NativeUnifiedLoader.loadLarge(getContext(), container, style, nativeLargeListener);
                    } else {
                        NativeAdvancedLoader.loadLarge(getContext(), container, style, nativeLargeListener);
                    }
                    break;
                case FAN:
                    if (ignore) {
                        AdViewLoader.loadRectangle250(getContext(), container, style, nativeLargeListener);
                    } else {
                        AdViewLoader.loadCustomNative(getContext(), container, style, nativeLargeListener);
                    }
                    break;
                default:
                    adSource.showNativeLargeDirect(container, request);
            }
        }
    }

    /**
     * Banner path with data id 2, where capping works the other way round. A capped ADM or DFP
     * network loads a small native ad unless its mode is OFF, and otherwise a plain banner loads.
     * FAN uses loadNativeBanner100 when capped and loadNativeBanner50 otherwise.
     */
    void showSmallBanner(ViewGroup container, AdSelection request) {
        int adIndex = bannerListener.getAdIndex(request);
        List<AdNetwork> adNetworks = bannerListener.getAdNetworks(request);
        boolean rotate = bannerListener.isReady(request);
        AdNetwork network = selectNetwork(adNetworks, rotate, adIndex);

        // no usable network
        boolean ignore = network == null || AdNetwork.NONE == network || AdNetwork.DEFAULT == network;
        if (ignore) {
            adSource.showAdBannerDirect(container, request);
            return;
        }

        // show ad
        ignore = isIgnored(request, network);
        if (ignore) {
            adSource.loadContainerAd(container, bannerListener, request);
            bannerListener.setAdIndex(++adIndex);
            AdCallbackHelper.onAdFailed(container, bannerListener, network.getDisplayName() + ": ad ignore");
        } else {
            AdNetwork preNetwork = getPreviousNetwork(adNetworks, rotate, adIndex);
            ignore = isImpressionCapped(2, preNetwork, network);
            logAdLoading("Banner|Native small", network, ignore, adIndex + 1);
            adSource.loadContainerAd(container, bannerListener, request);
            AdStyle style = bannerListener.getStyle(request);
            bannerListener.setAdIndex(++adIndex);
            switch (network) {
                case ADM:
                    if (ignore && !AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                        if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                            NativeUnifiedLoader.loadSmall(getContext(), container, style, bannerListener);
                        } else {
                            NativeAdvancedLoader.loadSmall(getContext(), container, style, bannerListener);
                        }
                    } else {
                        BannerAdHelper.loadBanner(getContext(), container, style, bannerListener);
                    }
                    break;
                case MAD:
                    MadAdLoader.loadMadBanner(getContext(), container, style, bannerListener);
                    break;
                case DFP:
                    if (ignore && !AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                        if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                            NativeUnifiedLoader.loadSmall(getContext(), container, style, bannerListener);
                        } else {
                            NativeAdvancedLoader.loadSmall(getContext(), container, style, bannerListener);
                        }
                    } else {
                        DfpAdLoader.loadBanner(getContext(), container, style, bannerListener);
                    }
                    break;
                case FAN:
                    if (ignore) {
                        AdViewLoader.loadNativeBanner100(getContext(), container, style, bannerListener);
                    } else {
                        AdViewLoader.loadNativeBanner50(getContext(), container, style, bannerListener);
                    }
                    break;
                default:
                    adSource.showAdBannerDirect(container, request);
            }
        }
    }

    /**
     * Rectangle path with data id 3. For ADM, an uncapped network or OFF mode loads a medium
     * rectangle banner and a capped one a large native. DFP follows showAdBanner's rule, and FAN
     * loads loadCustomNative when capped and loadRectangle250 otherwise.
     */
    void showRectangle(ViewGroup container, AdSelection request) {
        int adIndex = rectangleListener.getAdIndex(request);
        List<AdNetwork> adNetworks = rectangleListener.getAdNetworks(request);
        boolean rotate = rectangleListener.isReady(request);
        AdNetwork network = selectNetwork(adNetworks, rotate, adIndex);

        // no usable network
        boolean ignore = network == null || AdNetwork.NONE == network || AdNetwork.DEFAULT == network;
        if (ignore) {
            adSource.showRectangleBannerDirect(container, request);
            return;
        }

        // show ad
        ignore = isIgnored(request, network);
        if (ignore) {
            adSource.loadContainerAd(container, rectangleListener, request);
            rectangleListener.setAdIndex(++adIndex);
            AdCallbackHelper.onAdFailed(container, rectangleListener, network.getDisplayName() + ": ad ignore");
        } else {
            AdNetwork preNetwork = getPreviousNetwork(adNetworks, rotate, adIndex);
            ignore = isImpressionCapped(3, preNetwork, network);
            logAdLoading("Rectangle banner|Native large", network, ignore, adIndex + 1);
            adSource.loadContainerAd(container, rectangleListener, request);
            AdStyle style = rectangleListener.getStyle(request);
            rectangleListener.setAdIndex(++adIndex);
            switch (network) {
                case ADM:
                    if (!ignore) {
                        BannerAdHelper.loadMediumRectangleBanner(getContext(), container, style, rectangleListener);
                    } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                        BannerAdHelper.loadMediumRectangleBanner(getContext(), container, style, rectangleListener);
                    } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                        NativeUnifiedLoader.loadLarge(getContext(), container, style, rectangleListener);
                    } else {
                        NativeAdvancedLoader.loadLarge(getContext(), container, style, rectangleListener);
                    }
                    break;
                case MAD:
                    MadAdLoader.loadMadNative(getContext(), container, style, rectangleListener);
                    break;
                case DFP:
                    ignore = ignore || AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF);
                    if (ignore) {
                        DfpAdLoader.loadRectangleBanner(getContext(), container, style, rectangleListener);
                    } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                        NativeUnifiedLoader.loadLarge(getContext(), container, style, rectangleListener);
                    } else {
                        NativeAdvancedLoader.loadLarge(getContext(), container, style, rectangleListener);
                    }
                    break;
                case FAN:
                    if (ignore) {
                        AdViewLoader.loadCustomNative(getContext(), container, style, rectangleListener);
                    } else {
                        AdViewLoader.loadRectangle250(getContext(), container, style, rectangleListener);
                    }
                    break;
                default:
                    adSource.showRectangleBannerDirect(container, request);
            }
        }
    }

    /**
     * Net path: it has no impression cap and no previous-network lookup. After the shared skip and
     * advance steps, it picks the loader from the size set on the request's config builder, with
     * one helper per network.
     */
    void showAdFromSpec(ViewGroup container, BannerAdConfig request) {
        int adIndex = netListener.getAdIndex(request);
        List<AdNetwork> adNetworks = netListener.getAdNetworks(request);
        boolean rotate = netListener.isReady(request);
        AdNetwork network = selectNetwork(adNetworks, rotate, adIndex);

        // no usable network
        boolean ignore = network == null || AdNetwork.NONE == network || AdNetwork.DEFAULT == network;
        if (ignore) {
            adSource.showAdFromSpecDirect(container, request);
            return;
        }

        ignore = isIgnored(request, network);
        if (ignore) {
            adSource.loadContainerAd(container, netListener, request);
            netListener.setAdIndex(++adIndex);
            AdCallbackHelper.onAdFailed(container, netListener, network.name() + ": ad ignore");
        } else {
            adSource.loadContainerAd(container, netListener, request);
            AdStyle style = netListener.getStyle(request);
            netListener.setAdIndex(++adIndex);
            switch (network) {
                case ADM:
                    // adIndex has already been incremented, so the helpers log the same 1-based
                    // position as the other paths.
                    showAdmSpec(container, request, style, adIndex);
                    break;
                case FAN:
                    showFanSpec(container, request, style, adIndex);
                    break;
                case DFP:
                    showDfpSpec(container, request, style, adIndex);
                    break;
                case MAD:
                    showMadSpec(container, request, style, adIndex);
                    break;
                default:
                    adSource.showAdFromSpecDirect(container, request);
            }
        }
    }

    /**
     * A null FormatSize goes to direct display. For native sizes, OFF mode swaps large, medium and
     * small for a medium rectangle, a large banner and a plain banner, and any size without a case
     * loads a plain banner.
     */
    private void showAdmSpec(ViewGroup container, BannerAdConfig request,
                             AdStyle style, int index) {
        BannerAdConfig.FormatSize admSize = request.getConfigBuilder().getFormatSize();
        if (admSize == null) {
            adSource.showAdFromSpecDirect(container, request);
        } else {
            logAdLoading(admSize.name(), AdNetwork.ADM, false, index);
            switch (admSize) {
                case FLUID:
                    BannerAdHelper.loadFluidBanner(getContext(), container, style, netListener);
                    break;
                case MEDIUM_RECTANGLE:
                    BannerAdHelper.loadMediumRectangleBanner(getContext(), container, style, netListener);
                    break;
                case LARGE_BANNER:
                    BannerAdHelper.loadLargeBanner(getContext(), container, style, netListener);
                    break;
                case NATIVE_LARGE:
                    if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                        BannerAdHelper.loadMediumRectangleBanner(getContext(), container, style, netListener);
                    } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                        NativeUnifiedLoader.loadLarge(getContext(), container, style, netListener);
                    } else {
                        NativeAdvancedLoader.loadLarge(getContext(), container, style, netListener);
                    }
                    break;
                case NATIVE_MEDIUM:
                    if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                        BannerAdHelper.loadLargeBanner(getContext(), container, style, netListener);
                    } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                        NativeUnifiedLoader.loadMedium(getContext(), container, style, netListener);
                    } else {
                        NativeAdvancedLoader.loadMedium(getContext(), container, style, netListener);
                    }
                    break;
                case NATIVE_SMALL:
                    if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                        BannerAdHelper.loadBanner(getContext(), container, style, netListener);
                    } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                        NativeUnifiedLoader.loadSmall(getContext(), container, style, netListener);
                    } else {
                        NativeAdvancedLoader.loadSmall(getContext(), container, style, netListener);
                    }
                    break;
                default:
                    BannerAdHelper.loadBanner(getContext(), container, style, netListener);
            }
        }
    }

    /**
     * A null HeightSize goes to direct display, and a size without a case loads
     * loadNativeBanner100, the same as NATIVE_SMALL.
     */
    private void showFanSpec(ViewGroup container, BannerAdConfig request, AdStyle style, int index) {
        BannerAdConfig.HeightSize fanSize = request.getConfigBuilder().getHeightSize();
        if (fanSize == null) {
            adSource.showAdFromSpecDirect(container, request);
        } else {
            logAdLoading(fanSize.name(), AdNetwork.FAN, false, index);
            switch (fanSize) {
                case BANNER_HEIGHT_50:
                    AdViewLoader.loadBanner50(getContext(), container, style, netListener);
                    break;
                case BANNER_HEIGHT_90:
                    AdViewLoader.loadBanner90(getContext(), container, style, netListener);
                    break;
                case NATIVE_LARGE:
                    AdViewLoader.loadCustomNative(getContext(), container, style, netListener);
                    break;
                case NATIVE_MEDIUM:
                    AdViewLoader.loadNativeBanner120(getContext(), container, style, netListener);
                    break;
                case NATIVE_SMALL:
                    AdViewLoader.loadNativeBanner100(getContext(), container, style, netListener);
                    break;
                case RECTANGLE_HEIGHT_250:
                    AdViewLoader.loadRectangle250(getContext(), container, style, netListener);
                    break;
                default:
                    AdViewLoader.loadNativeBanner100(getContext(), container, style, netListener);
            }
        }
    }

    /**
     * A null SmartSize goes to direct display. Native sizes follow the DFP mode, with OFF swapping
     * them for rectangle, large and plain banners as in showAdmSpec, and a size without a case
     * loads a plain banner.
     */
    private void showDfpSpec(ViewGroup container, BannerAdConfig request, AdStyle style, int index) {
        BannerAdConfig.SmartSize size = request.getConfigBuilder().getSmartSize();
        if (size == null) {
            adSource.showAdFromSpecDirect(container, request);
        } else {
            logAdLoading(size.name(), AdNetwork.DFP, false, index);
            switch (size) {
                case SMART_BANNER:
                    DfpAdLoader.loadSmartBanner(getContext(), container, style, netListener);
                    break;
                case MEDIUM_RECTANGLE:
                    DfpAdLoader.loadRectangleBanner(getContext(), container, style, netListener);
                    break;
                case LARGE_BANNER:
                    DfpAdLoader.loadLargeBanner(getContext(), container, style, netListener);
                    break;
                case NATIVE_STYLE:
                    DfpAdLoader.loadFluidBanner(getContext(), container, style, netListener);
                    break;
                case NATIVE_LARGE:
                    if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                        DfpAdLoader.loadRectangleBanner(getContext(), container, style, netListener);
                    } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                        NativeUnifiedLoader.loadLarge(getContext(), container, style, netListener);
                    } else {
                        NativeAdvancedLoader.loadLarge(getContext(), container, style, netListener);
                    }
                    break;
                case NATIVE_MEDIUM:
                    if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                        DfpAdLoader.loadLargeBanner(getContext(), container, style, netListener);
                    } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                        NativeUnifiedLoader.loadMedium(getContext(), container, style, netListener);
                    } else {
                        NativeAdvancedLoader.loadMedium(getContext(), container, style, netListener);
                    }
                    break;
                case NATIVE_SMALL:
                    if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                        DfpAdLoader.loadBanner(getContext(), container, style, netListener);
                    } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                        NativeUnifiedLoader.loadSmall(getContext(), container, style, netListener);
                    } else {
                        NativeAdvancedLoader.loadSmall(getContext(), container, style, netListener);
                    }
                    break;
                default:
                    DfpAdLoader.loadBanner(getContext(), container, style, netListener);
            }
        }
    }

    /**
     * Only BANNER and NATIVE_LARGE have their own loaders; every other CompactSize, like a
     * null-free default, loads the native banner.
     */
    private void showMadSpec(ViewGroup container, BannerAdConfig request, AdStyle style, int index) {
        BannerAdConfig.CompactSize size = request.getConfigBuilder().getCompactSize();
        if (size == null) {
            adSource.showAdFromSpecDirect(container, request);
        } else {
            logAdLoading(size.name(), AdNetwork.MAD, false, index);
            switch (size) {
                case BANNER:
                    MadAdLoader.loadMadBanner(getContext(), container, style, netListener);
                    break;
                case NATIVE_LARGE:
                    MadAdLoader.loadMadNative(getContext(), container, style, netListener);
                    break;
                default:
                    MadAdLoader.loadMadNativeBanner(getContext(), container, style, netListener);
            }
        }
    }

}
