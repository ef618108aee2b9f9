package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.appsupport.internal.ads.c;
import androidx.appsupport.internal.ads.d;

import java.util.List;

/**
 * Chooses an ad network for five formats and routes each choice to a format-specific shower. Each
 * format has its own listener, failure counter and impression data id: native banner 0, native
 * large 1, banner 2, rectangle 3, net 4.
 */
final class AdDisplayController {
    private final AdSource adSource;

    private final d priorityManager;
    /**
     * The no-argument Handler binds to the constructing thread's Looper and throws if that thread
     * has none. Retries from onAdFailed are posted here.
     */
    private final Handler handler = new Handler();

    private final AdSource.AdSourceListener nativeBannerListener = new NativeBannerListener(this);
    private final AdSource.AdSourceListener nativeLargeListener = new NativeLargeListener(this);
    private final AdSource.AdSourceListener bannerListener = new BannerListener(this);
    private final AdSource.AdSourceListener rectangleListener = new RectangleListener(this);
    private final AdSource.AdSourceListener netListener = new NetListener(this);

    int nativeBannerCount;
    int nativeLargeCount;
    int bannerCount;
    int rectangleCount;
    int netCount;

    AdDisplayController(AdSource adSource) {
        this.adSource = adSource;
        // getContext() is already usable here because adSource was assigned on the line above.
        // With a null adSource the context passed is null.
        priorityManager = d.a();
        priorityManager.a(getContext());
        nativeBannerCount = 0;
        nativeLargeCount = 0;
        bannerCount = 0;
        rectangleCount = 0;
        netCount = 0;
    }

    /**
     * Listeners are kept across a configuration change. Otherwise the first listener that throws
     * stops recycling of the ones after it, and the error is only logged.
     */
    void recycle(boolean configChanged) {
        if (!configChanged) {
            try {
                nativeLargeListener.recycle();
                nativeBannerListener.recycle();
                bannerListener.recycle();
                rectangleListener.recycle();
                netListener.recycle();
            } catch (Throwable e) {
                AdLog.error(AdDisplayController.class.getSimpleName() + ", Error while recycle listener: " + e.getMessage());
            }
        }
    }

    void setAdPriority(List<c> nativePriority, List<c> bannerPriority,
                       boolean nativeRotation, boolean bannerRotation) {
        // onPriorityMissing is only reached when priorityManager is null but adSource exists.
        if (priorityManager != null) {
            priorityManager.a(getContext(),
                    nativePriority, bannerPriority, nativeRotation, bannerRotation);
        } else if (hasAdSource()){
            adSource.onPriorityMissing();
            AdLog.info(AdDisplayController.class.getSimpleName() + ", setDefaultCleverAdPriority(...): adPriority must not be null");
        } else {
            AdLog.error(AdDisplayController.class.getSimpleName() + "SimpleAdDisplay must not be null");
        }
    }

    boolean hasAdSource() {
        return adSource != null;
    }

    // True when the network repeats the previous one or has reached two impressions
    private boolean isImpressionCapped(int dataId, c preAdNetwork, c selectedAdNetwork) {
        // A repeat of the previous network returns true without reading or updating
        // priorityManager.
        boolean ignore = preAdNetwork == selectedAdNetwork;
        if (!ignore && priorityManager != null) {
            try {
                // The value read for this data id and network is checked against 2. Below 2 it is
                // stored back plus one: 0 becomes 1, then 1 becomes 2, and the next call returns
                // true and calls b(). A throw from this read leaves the result false.
                int impressionsNumber = priorityManager.a(dataId, selectedAdNetwork);
                ignore = impressionsNumber >= 2;
                if (ignore) {
                    priorityManager.b(dataId, selectedAdNetwork);
                } else {
                    impressionsNumber++;
                    priorityManager.a(dataId, selectedAdNetwork, impressionsNumber);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return ignore;
    }

    void clearAllImpressions(int dataId) {
        if (priorityManager != null) {
            priorityManager.b(dataId);
        }
    }

    /**
     * This is null when there is no adSource. Every shower call then receives a null context.
     */
    private Context getContext() {
        return hasAdSource() ? adSource.getContext() : null;
    }

    private void logAdLoading(String format, c network, boolean isSwitch, int index) {
        // The denominator is priorityManager.b(), the same value canShow adds to the list size, or
        // "na" without a manager.
        AdLog.info(AdDisplayController.class.getSimpleName() +
                ", Ad is loading [net: " + network.name() + ", type: " + format + ", switch: " + isSwitch +
                ", index: " + index + "/" +
                (priorityManager != null ? (Object) Integer.valueOf(priorityManager.b()) : "na") + "]");
    }

    /**
     * With rotation the index wraps: 3 networks and index 4 give element 1, and a negative index
     * gives NONE. Without rotation, indexes past the list continue into the fallback sequence: 3
     * networks and index 5 give fallback 2. A null or empty list uses the raw index as the
     * fallback index.
     */
    private c selectNetwork(List<c> adNetworks, boolean rotate, int adIndex) {
        boolean hasTar = adNetworks != null && !adNetworks.isEmpty();
        if (hasTar && rotate) {
            return adIndex > -1 ? adNetworks.get(adIndex % adNetworks.size()) : c.NONE;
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

    private c getFallbackNetwork(int fallbackIndex) {
        // NONE makes every show method report the format as unavailable.
        return priorityManager != null ? priorityManager.a(fallbackIndex) : c.NONE;
    }

    /**
     * This mirrors selectNetwork one step back, so it must get the index before it is advanced.
     * Index 0 inside the list gives NONE. Rotating with 3 networks and index 4 gives element 0.
     * Not rotating, index 5 gives fallback 1, which is what selectNetwork returned for index 4.
     */
    private c getPreviousNetwork(List<c> adNetworks, boolean rotate, int adIndex) {
        boolean hasPre = adNetworks != null && !adNetworks.isEmpty();
        if (hasPre && rotate) {
            return adIndex > 0 ? adNetworks.get((adIndex - 1) % adNetworks.size()) : c.NONE;
        } else if (hasPre) {
            if (adIndex < adNetworks.size()) {
                return adIndex > 0 ? adNetworks.get(adIndex - 1) : c.NONE;
            } else {
                return getFallbackNetwork(adIndex - adNetworks.size() - 1);
            }
        } else {
            return getFallbackNetwork(adIndex - 1);
        }
    }

    private boolean isIgnored(AdSelection request, c selected) {
        // A null request never marks a network as ignored.
        return request != null && request.containsAd(selected);
    }

    c getNetwork(int adIndex, boolean shouldReset) {
        // Gives NONE when priorityManager is null.
        return priorityManager != null ? priorityManager.a(adIndex, shouldReset) : c.NONE;
    }

    int getPriorityCount(boolean isNative) {
        // Gives 0 when priorityManager is null.
        return priorityManager != null ? priorityManager.a(isNative) : 0;
    }

    /**
     * Shared failure handling: a failure moves to the next network while canShow allows it.
     * Otherwise state is reset and the failure goes to the base listener.
     */
    abstract class DisplayListener extends AdSource.AdSourceListener {

        @Override
        public void onAdFailed(final ViewGroup container, final String msg) {
            final AdSelection request = getRequest();
            final int errorId = getAdIndex(request);
            // The subclass counts this failure before canShow decides, so showAd sees the updated
            // counter.
            countImpression(errorId);
            // try the next network while the list is not exhausted
            if (canShow(this, request, errorId)) {
                // The next attempt runs on the handler's thread after this callback returns,
                // instead of nesting inside the shower's failure callback.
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
        public void onAdLoaded(ViewGroup container, Object loadAd) {
            // State is reset before the base listener is told. Subclass overrides clear their own
            // counter first.
            resetState();
            super.onAdLoaded(container, loadAd);
        }

        void fallback(ViewGroup container, String msg) {
            resetState();
            super.onAdFailed(container, msg);
        }

        abstract void countImpression(int errorId);

        abstract void showAd(ViewGroup container, AdSelection request);

        /**
         * The local "fixed" holds isRotate. Rotating with a non-empty list retries while errorId
         * is below the list size, so 3 networks retry at 0, 1 and 2 and stop at 3. Otherwise the
         * limit is list size plus priorityManager.b(), with list size 3 and b() of 5 retrying
         * while errorId is below 8. With no manager, no retry happens.
         */
        private boolean canShow(AdSource.AdSourceListener listener, AdSelection request, int errorId) {
            int fallbackStart = listener.getNetworkCount(request);
            boolean fixed = listener.isRotate(request);
            return fixed && fallbackStart > 0 ? errorId < fallbackStart :
                    priorityManager != null && errorId < (fallbackStart + priorityManager.b());
        }

        int maxSize() {
            // Without priorityManager the cap used by the subclasses is 10.
            return priorityManager != null ?  priorityManager.b() : 10;
        }
    }

    void showNativeBanner(ViewGroup container, AdSelection request) {
        int adIndex = nativeBannerListener.getAdIndex(request);
        List<c> adNetworks = nativeBannerListener.getAdNetworks(request);
        boolean rotate = nativeBannerListener.isRotate(request);
        c network = selectNetwork(adNetworks, rotate, adIndex);

        // no usable network
        boolean ignore = network == null || c.NONE == network || c.DEFAULT == network;
        if (ignore) {
            adSource.onNativeBannerUnavailable(container, request);
            return;
        }

        // show ad
        ignore = isIgnored(request, network);
        if (ignore) {
            // An ignored network still gets the listener attached and the index advanced, so the
            // following attempt picks the next entry.
            adSource.attachListener(container, nativeBannerListener, request);
            nativeBannerListener.setAdIndex(++adIndex);
            AdIgnoreReporter.report(container, nativeBannerListener, network.name() + ": ad ignore");
        } else {
            // The previous network and the capped check use the index before it is advanced. The
            // log shows it one-based.
            c preNetwork = getPreviousNetwork(adNetworks, rotate, adIndex);
            ignore = isImpressionCapped(0, preNetwork, network);
            logAdLoading("Native (Medium|Banner)|Banner", network, ignore, adIndex + 1);
            adSource.attachListener(container, nativeBannerListener, request);
            AdStyle style = nativeBannerListener.getAdStyle(request);
            // The index is advanced before the shower call, so it already points past this network
            // while the ad loads.
            nativeBannerListener.setAdIndex(++adIndex);
            switch (network) {
                case ADM:
                    // ADM and DFP fall back to a plain banner when capped or when their mode is
                    // OFF. Otherwise UNIFIED picks the unified native medium. FAN swaps native
                    // medium for native banner only when capped, and MAD has no alternative.
                    ignore = ignore || AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF);
                    if (ignore) {
                        AdmNetShower.showBanner(getContext(), container, style, nativeBannerListener);
                    } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                        AdmUnifiedShower.showNativeMedium(getContext(), container, style, nativeBannerListener);
                    } else {
                        AdmShower.showNativeMedium(getContext(), container, style, nativeBannerListener);
                    }
                    break;
                case MAD:
                    MadShower.showNativeMedium(getContext(), container, style, nativeBannerListener);
                    break;
                case DFP:
                    ignore = ignore || AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF);
                    if (ignore) {
                        DfpNetShower.showBanner(getContext(), container, style, nativeBannerListener);
                    } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                        DfpUnifiedShower.showNativeMedium(getContext(), container, style, nativeBannerListener);
                    } else {
                        DfpShower.showNativeMedium(getContext(), container, style, nativeBannerListener);
                    }
                    break;
                case FAN:
                    if (ignore) {
                        FanShower.showNativeBanner(getContext(), container, style, nativeBannerListener);
                    } else {
                        FanShower.showNativeMedium(getContext(), container, style, nativeBannerListener);
                    }
                    break;
                // Any other network reports the format as unavailable after the index was
                // advanced.
                default:
                    adSource.onNativeBannerUnavailable(container, request);
            }
        }
    }

    /**
     * Same flow as showNativeBanner for the native large format with data id 1. A capped ADM or
     * DFP network, or mode OFF, shows a medium rectangle, and a capped FAN shows a 250 rectangle.
     */
    void showAdBanner(ViewGroup container, AdSelection request) {
        int adIndex = nativeLargeListener.getAdIndex(request);
        List<c> adNetworks = nativeLargeListener.getAdNetworks(request);
        boolean rotate = nativeLargeListener.isRotate(request);
        c network = selectNetwork(adNetworks, rotate, adIndex);

        // no usable network
        boolean ignore = network == null || c.NONE == network || c.DEFAULT == network;
        if (ignore) {
            adSource.onNativeLargeUnavailable(container, request);
            return;
        }

        // show ad
        ignore = isIgnored(request, network);
        if (ignore) {
            adSource.attachListener(container, nativeLargeListener, request);
            nativeLargeListener.setAdIndex(++adIndex);
            AdIgnoreReporter.report(container, nativeLargeListener, network.a() + ": ad ignore");
        } else {
            c preNetwork = getPreviousNetwork(adNetworks, rotate, adIndex);
            ignore = isImpressionCapped(1, preNetwork, network);
            logAdLoading("Native large|Rectangle banner", network, ignore, adIndex + 1);
            adSource.attachListener(container, nativeLargeListener, request);
            AdStyle style = nativeLargeListener.getAdStyle(request);
            nativeLargeListener.setAdIndex(++adIndex);
            switch (network) {
                case ADM:
                    ignore = ignore || AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF);
                    if (ignore) {
                        AdmNetShower.showMediumRectangle(getContext(), container, style, nativeLargeListener);
                    } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                        AdmUnifiedShower.showNativeLarge(getContext(), container, style, nativeLargeListener);
                    } else {
                        AdmShower.showNativeLarge(getContext(), container, style, nativeLargeListener);
                    }
                    break;
                case MAD:
                    MadShower.showNativeLarge(getContext(), container, style, nativeLargeListener);
                    break;
                case DFP:
                    ignore = ignore || AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF);
                    if (ignore) {
                        DfpNetShower.showMediumRectangle(getContext(), container, style, nativeLargeListener);
                    } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                        DfpUnifiedShower.showNativeLarge(getContext(), container, style, nativeLargeListener);
                    } else {
                        DfpShower.showNativeLarge(getContext(), container, style, nativeLargeListener);
                    }
                    break;
                case FAN:
                    if (ignore) {
                        FanShower.showRectangle250(getContext(), container, style, nativeLargeListener);
                    } else {
                        FanShower.showNativeLarge(getContext(), container, style, nativeLargeListener);
                    }
                    break;
                default:
                    adSource.onNativeLargeUnavailable(container, request);
            }
        }
    }

    /**
     * Banner format with data id 2. The meaning of the capped flag is inverted here: capped ADM or
     * DFP with mode not OFF shows native small, and every other case shows a plain banner.
     */
    void showSmallBanner(ViewGroup container, AdSelection request) {
        int adIndex = bannerListener.getAdIndex(request);
        List<c> adNetworks = bannerListener.getAdNetworks(request);
        boolean rotate = bannerListener.isRotate(request);
        c network = selectNetwork(adNetworks, rotate, adIndex);

        // no usable network
        boolean ignore = network == null || c.NONE == network || c.DEFAULT == network;
        if (ignore) {
            adSource.onBannerUnavailable(container, request);
            return;
        }

        // show ad
        ignore = isIgnored(request, network);
        if (ignore) {
            adSource.attachListener(container, bannerListener, request);
            bannerListener.setAdIndex(++adIndex);
            AdIgnoreReporter.report(container, bannerListener, network.a() + ": ad ignore");
        } else {
            c preNetwork = getPreviousNetwork(adNetworks, rotate, adIndex);
            ignore = isImpressionCapped(2, preNetwork, network);
            logAdLoading("Banner|Native small", network, ignore, adIndex + 1);
            adSource.attachListener(container, bannerListener, request);
            AdStyle style = bannerListener.getAdStyle(request);
            bannerListener.setAdIndex(++adIndex);
            switch (network) {
                case ADM:
                    // Mode OFF forces the plain banner even when capped.
                    if (ignore && !AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                        if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                            AdmUnifiedShower.showNativeSmall(getContext(), container, style, bannerListener);
                        } else {
                            AdmShower.showNativeSmall(getContext(), container, style, bannerListener);
                        }
                    } else {
                        AdmNetShower.showBanner(getContext(), container, style, bannerListener);
                    }
                    break;
                case MAD:
                    MadShower.showBanner(getContext(), container, style, bannerListener);
                    break;
                case DFP:
                    if (ignore && !AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                        if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                            DfpUnifiedShower.showNativeSmall(getContext(), container, style, bannerListener);
                        } else {
                            DfpShower.showNativeSmall(getContext(), container, style, bannerListener);
                        }
                    } else {
                        DfpNetShower.showBanner(getContext(), container, style, bannerListener);
                    }
                    break;
                case FAN:
                    // Capped FAN shows native small. Otherwise it shows a native banner.
                    if (ignore) {
                        FanShower.showNativeSmall(getContext(), container, style, bannerListener);
                    } else {
                        FanShower.showNativeBanner(getContext(), container, style, bannerListener);
                    }
                    break;
                default:
                    adSource.onBannerUnavailable(container, request);
            }
        }
    }

    /**
     * Rectangle format with data id 3. An ADM network that is not capped always shows a medium
     * rectangle, and native large is only reached when capped with mode not OFF.
     */
    void showRectangle(ViewGroup container, AdSelection request) {
        int adIndex = rectangleListener.getAdIndex(request);
        List<c> adNetworks = rectangleListener.getAdNetworks(request);
        boolean rotate = rectangleListener.isRotate(request);
        c network = selectNetwork(adNetworks, rotate, adIndex);

        // no usable network
        boolean ignore = network == null || c.NONE == network || c.DEFAULT == network;
        if (ignore) {
            adSource.onRectangleUnavailable(container, request);
            return;
        }

        // show ad
        ignore = isIgnored(request, network);
        if (ignore) {
            adSource.attachListener(container, rectangleListener, request);
            rectangleListener.setAdIndex(++adIndex);
            AdIgnoreReporter.report(container, rectangleListener, network.a() + ": ad ignore");
        } else {
            c preNetwork = getPreviousNetwork(adNetworks, rotate, adIndex);
            ignore = isImpressionCapped(3, preNetwork, network);
            logAdLoading("Rectangle banner|Native large", network, ignore, adIndex + 1);
            adSource.attachListener(container, rectangleListener, request);
            AdStyle style = rectangleListener.getAdStyle(request);
            rectangleListener.setAdIndex(++adIndex);
            switch (network) {
                case ADM:
                    if (!ignore) {
                        AdmNetShower.showMediumRectangle(getContext(), container, style, rectangleListener);
                    } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                        AdmNetShower.showMediumRectangle(getContext(), container, style, rectangleListener);
                    } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                        AdmUnifiedShower.showNativeLarge(getContext(), container, style, rectangleListener);
                    } else {
                        AdmShower.showNativeLarge(getContext(), container, style, rectangleListener);
                    }
                    break;
                case MAD:
                    MadShower.showNativeLarge(getContext(), container, style, rectangleListener);
                    break;
                case DFP:
                    ignore = ignore || AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF);
                    if (ignore) {
                        DfpNetShower.showMediumRectangle(getContext(), container, style, rectangleListener);
                    } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                        DfpUnifiedShower.showNativeLarge(getContext(), container, style, rectangleListener);
                    } else {
                        DfpShower.showNativeLarge(getContext(), container, style, rectangleListener);
                    }
                    break;
                case FAN:
                    // FAN is the reverse of showAdBanner: capped shows native large, otherwise a
                    // 250 rectangle.
                    if (ignore) {
                        FanShower.showNativeLarge(getContext(), container, style, rectangleListener);
                    } else {
                        FanShower.showRectangle250(getContext(), container, style, rectangleListener);
                    }
                    break;
                default:
                    adSource.onRectangleUnavailable(container, request);
            }
        }
    }

    /**
     * The net format skips the capped check. The size comes from the request's per-network
     * setting, and the index passed on is already advanced, matching the one-based log of the
     * other formats.
     */
    void showAdFromSpec(ViewGroup container, NetAdRequest request) {
        int adIndex = netListener.getAdIndex(request);
        List<c> adNetworks = netListener.getAdNetworks(request);
        boolean rotate = netListener.isRotate(request);
        c network = selectNetwork(adNetworks, rotate, adIndex);

        // no usable network
        boolean ignore = network == null || c.NONE == network || c.DEFAULT == network;
        if (ignore) {
            adSource.onNetAdUnavailable(container, request);
            return;
        }

        ignore = isIgnored(request, network);
        if (ignore) {
            adSource.attachListener(container, netListener, request);
            netListener.setAdIndex(++adIndex);
            AdIgnoreReporter.report(container, netListener, network.name() + ": ad ignore");
        } else {
            adSource.attachListener(container, netListener, request);
            AdStyle style = netListener.getAdStyle(request);
            netListener.setAdIndex(++adIndex);
            switch (network) {
                case ADM:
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
                    // Any other network reports unavailable after the listener was attached.
                    adSource.onNetAdUnavailable(container, request);
            }
        }
    }

    private void showAdmSpec(ViewGroup container, NetAdRequest request,
                             AdStyle style, int index) {
        // A null ADM size reports unavailable instead of guessing a size.
        NetAdRequest.AdmSize admSize = request.getAdSizes().getAdmSize();
        if (admSize == null) {
            adSource.onNetAdUnavailable(container, request);
        } else {
            logAdLoading(admSize.name(), c.ADM, false, index);
            switch (admSize) {
                case FLUID:
                    AdmNetShower.showFluid(getContext(), container, style, netListener);
                    break;
                case MEDIUM_RECTANGLE:
                    AdmNetShower.showMediumRectangle(getContext(), container, style, netListener);
                    break;
                case LARGE_BANNER:
                    AdmNetShower.showLargeBanner(getContext(), container, style, netListener);
                    break;
                // Native sizes with mode OFF fall back to a similar non-native size: large to
                // medium rectangle, medium to large banner, small to banner.
                case NATIVE_LARGE:
                    if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                        AdmNetShower.showMediumRectangle(getContext(), container, style, netListener);
                    } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                        AdmUnifiedShower.showNativeLarge(getContext(), container, style, netListener);
                    } else {
                        AdmShower.showNativeLarge(getContext(), container, style, netListener);
                    }
                    break;
                case NATIVE_MEDIUM:
                    if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                        AdmNetShower.showLargeBanner(getContext(), container, style, netListener);
                    } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                        AdmUnifiedShower.showNativeMedium(getContext(), container, style, netListener);
                    } else {
                        AdmShower.showNativeMedium(getContext(), container, style, netListener);
                    }
                    break;
                case NATIVE_SMALL:
                    if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
                        AdmNetShower.showBanner(getContext(), container, style, netListener);
                    } else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
                        AdmUnifiedShower.showNativeSmall(getContext(), container, style, netListener);
                    } else {
                        AdmShower.showNativeSmall(getContext(), container, style, netListener);
                    }
                    break;
                default:
                    // Any unlisted size shows a plain banner.
                    AdmNetShower.showBanner(getContext(), container, style, netListener);
            }
        }
    }

    private void showFanSpec(ViewGroup container, NetAdRequest request, AdStyle style, int index) {
        NetAdRequest.FanSize fanSize = request.getAdSizes().getFanSize();
        if (fanSize == null) {
            adSource.onNetAdUnavailable(container, request);
        } else {
            logAdLoading(fanSize.name(), c.FAN, false, index);
            switch (fanSize) {
                case BANNER_HEIGHT_50:
                    FanShower.showBanner50(getContext(), container, style, netListener);
                    break;
                case BANNER_HEIGHT_90:
                    FanShower.showBanner90(getContext(), container, style, netListener);
                    break;
                case NATIVE_LARGE:
                    FanShower.showNativeLarge(getContext(), container, style, netListener);
                    break;
                case NATIVE_MEDIUM:
                    FanShower.showNativeMedium(getContext(), container, style, netListener);
                    break;
                case NATIVE_SMALL:
                    FanShower.showNativeSmall(getContext(), container, style, netListener);
                    break;
                case RECTANGLE_HEIGHT_250:
                    FanShower.showRectangle250(getContext(), container, style, netListener);
                    break;
                default:
                    // Any unlisted FAN size shows native small.
                    FanShower.showNativeSmall(getContext(), container, style, netListener);
            }
        }
    }

    private void showDfpSpec(ViewGroup container, NetAdRequest request, AdStyle style, int index) {
        NetAdRequest.DfpSize size = request.getAdSizes().getDfpSize();
        if (size == null) {
            adSource.onNetAdUnavailable(container, request);
        } else {
            logAdLoading(size.name(), c.DFP, false, index);
            switch (size) {
                case SMART_BANNER:
                    DfpNetShower.showSmartBanner(getContext(), container, style, netListener);
                    break;
                case MEDIUM_RECTANGLE:
                    DfpNetShower.showMediumRectangle(getContext(), container, style, netListener);
                    break;
                case LARGE_BANNER:
                    DfpNetShower.showLargeBanner(getContext(), container, style, netListener);
                    break;
                case NATIVE_STYLE:
                    DfpNetShower.showNativeStyle(getContext(), container, style, netListener);
                    break;
                case NATIVE_LARGE:
                    // DFP follows the ADM mapping: with mode OFF, large becomes medium rectangle,
                    // medium becomes large banner and small becomes banner.
                    if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                        DfpNetShower.showMediumRectangle(getContext(), container, style, netListener);
                    } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                        DfpUnifiedShower.showNativeLarge(getContext(), container, style, netListener);
                    } else {
                        DfpShower.showNativeLarge(getContext(), container, style, netListener);
                    }
                    break;
                case NATIVE_MEDIUM:
                    if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                        DfpNetShower.showLargeBanner(getContext(), container, style, netListener);
                    } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                        DfpUnifiedShower.showNativeMedium(getContext(), container, style, netListener);
                    } else {
                        DfpShower.showNativeMedium(getContext(), container, style, netListener);
                    }
                    break;
                case NATIVE_SMALL:
                    if (AdConfigChecker.isDfpMode(AdConfig.AdMode.OFF)) {
                        DfpNetShower.showBanner(getContext(), container, style, netListener);
                    } else if (AdConfigChecker.isDfpMode(AdConfig.AdMode.UNIFIED)) {
                        DfpUnifiedShower.showNativeSmall(getContext(), container, style, netListener);
                    } else {
                        DfpShower.showNativeSmall(getContext(), container, style, netListener);
                    }
                    break;
                default:
                    // Any unlisted DFP size shows a plain banner.
                    DfpNetShower.showBanner(getContext(), container, style, netListener);
            }
        }
    }

    private void showMadSpec(ViewGroup container, NetAdRequest request, AdStyle style, int index) {
        NetAdRequest.MadSize size = request.getAdSizes().getMadSize();
        if (size == null) {
            adSource.onNetAdUnavailable(container, request);
        } else {
            logAdLoading(size.name(), c.MAD, false, index);
            switch (size) {
                case BANNER:
                    MadShower.showBanner(getContext(), container, style, netListener);
                    break;
                case NATIVE_LARGE:
                    MadShower.showNativeLarge(getContext(), container, style, netListener);
                    break;
                default:
                    // Any size other than BANNER and NATIVE_LARGE shows native medium.
                    MadShower.showNativeMedium(getContext(), container, style, netListener);
            }
        }
    }

}
