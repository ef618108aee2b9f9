/*
 * Loads AdMob banner ads of several sizes into a caller's ViewGroup, and later pauses, resumes or
 * destroys the ad view placed there. The public load methods all lead to requestBanner, or to
 * loadAdaptiveBanner when AdConfig.adAdaptiveBanner parses as true. Both build an AdView through
 * AdViewBuilder using the unit ID and mediation extras from AdConfig. Results go out through
 * AdCallbackHelper: onAdLoaded once the view is placed or handed over, onAdFailed with a message
 * prefixed by the banner kind, and onAdClicked when the ad opens. The lifecycle methods only
 * inspect child index 0, which is where the load path leaves the ad after removeAllViews and
 * addView.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdNetworkInitializer;
import androidx.appsupport.internal.ads.AdUnit;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class BannerAdHelper {

    /**
     * Device IDs registered as test devices on each request built by createRequestBuilder; when
     * the list is null or empty, no test devices are added.
     */
    private static List<String> testDeviceIds;

    /**
     * Makes a fresh builder for every request and registers each non-null ID from testDeviceIds,
     * skipping null entries one by one rather than rejecting the whole list.
     */
    private static AdRequest.Builder createRequestBuilder() {
        AdRequest.Builder builder = new AdRequest.Builder();

        if (testDeviceIds != null && testDeviceIds.size() > 0) {
            for (String deviceId : testDeviceIds) {
                if (deviceId == null) continue;
                builder.addTestDevice(deviceId);
            }
        }

        return builder;
    }

    /**
     * Request with only the test devices applied; the banner loaders in this class take their
     * request from AdRequests.getAdRequest instead.
     */
    public static AdRequest buildRequest() {
        return createRequestBuilder().build();
    }

    /**
     * Starts from the same test-device setup as buildRequest, so the two requests differ only by
     * this extras bundle.
     */
    public static AdRequest buildNonPersonalizedRequest() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1"); //Non-personalized ads
        return createRequestBuilder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build(); //Pass the extras to the AdMob adapter
    }

    /**
     * Pauses whatever ad view sits at child index 0, the slot requestBanner fills after clearing
     * the group; an empty or null group, or a child of another type, does nothing, and any
     * exception is printed instead of thrown to the caller.
     */
    public static void pauseAds(ViewGroup viewAdGroup) {
        if (viewAdGroup != null && viewAdGroup.getChildCount() > 0) {
            try {
                View contentView = viewAdGroup.getChildAt(0);
                if (contentView instanceof AdView) {
                    ((AdView) contentView).pause();
                } else if (contentView instanceof NativeExpressAdView) {
                    ((NativeExpressAdView) contentView).pause();
                } else if (contentView instanceof PublisherAdView) {
                    ((PublisherAdView) contentView).pause();
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Counterpart of pauseAds that resumes the same child 0, with the same type checks and the
     * same handling of null, empty groups and exceptions.
     */
    public static void resumeAds(ViewGroup viewAdGroup) {
        if (viewAdGroup != null && viewAdGroup.getChildCount() > 0) {
            try {
                View contentView = viewAdGroup.getChildAt(0);
                if (contentView instanceof AdView) {
                    ((AdView) contentView).resume();
                } else if (contentView instanceof NativeExpressAdView) {
                    ((NativeExpressAdView) contentView).resume();
                } else if (contentView instanceof PublisherAdView) {
                    ((PublisherAdView) contentView).resume();
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Destroys child 0 for the three banner view types and for both native view types; for native
     * views, the ad object stored in the view's tag is destroyed first and the view itself second.
     */
    public static void destroyAds(ViewGroup viewAdGroup) {
        if (viewAdGroup != null && viewAdGroup.getChildCount() > 0) {
            try {
                View contentView = viewAdGroup.getChildAt(0);
                if (contentView instanceof AdView) {
                    ((AdView) contentView).destroy();
                } else if (contentView instanceof NativeExpressAdView) {
                    ((NativeExpressAdView) contentView).destroy();
                } else if (contentView instanceof PublisherAdView) {
                    ((PublisherAdView) contentView).destroy();
                } else if (contentView instanceof NativeAdView) {
                    NativeAdView nativeAdView = (NativeAdView) contentView;
                    // tag key under which the loaded native ad is stored on its view
                    Object tag = contentView.getTag(268435456);
                    if (tag != null) {
                        // Only an app-install ad inside an app-install view is destroyed here; any
                        // other tag type skips straight to destroying the view.
                        if (tag instanceof NativeAppInstallAd) {
                            if (nativeAdView instanceof NativeAppInstallAdView) {
                                NativeAppInstallAdView installAdView = ((NativeAppInstallAdView) nativeAdView);
                                NativeAppInstallAd installApp = ((NativeAppInstallAd) tag);

                                VideoController videoController = installApp.getVideoController();
                                // The media view is cleared only when the ad reports video
                                // content, so an ad without video keeps its media view until the
                                // view is destroyed below.
                                if (videoController != null && videoController.hasVideoContent()) {
                                    installAdView.setMediaView(null);
                                }

                                installApp.destroy();
                            }
                        }
                    }
                    // Runs whether or not a tag was found, so the view is destroyed even when no
                    // ad object was attached to it.
                    nativeAdView.destroy();
                } else if (contentView instanceof UnifiedNativeAdView) {
                    // Same steps for unified native ads; no extra view-type check is needed here
                    // because contentView already matched UnifiedNativeAdView.
                    UnifiedNativeAdView nativeAdView = (UnifiedNativeAdView) contentView;
                    Object tag = contentView.getTag(268435456);
                    if (tag != null) {
                        if (tag instanceof UnifiedNativeAd) {
                            UnifiedNativeAd unifiedAd = (UnifiedNativeAd) tag;

                            VideoController videoController = unifiedAd.getVideoController();
                            if (videoController != null && videoController.hasVideoContent()) {
                                nativeAdView.setMediaView(null);
                            }

                            unifiedAd.destroy();
                        }
                    }
                    nativeAdView.destroy();
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Convenience overload that passes null as the exclusive style.
     */
    public static void loadBanner(final Context context, final ViewGroup viewAdGroup, AdUnit adUnit) {
        loadBanner(context, viewAdGroup, null, adUnit);
    }

    public static void loadMediumRectangleBanner(final Context context, final ViewGroup viewAdGroup, AdUnit adUnit) {
        loadMediumRectangleBanner(context, viewAdGroup, null, adUnit);
    }

    /**
     * When ValueParser can read AdConfig.adAdaptiveBanner as true, the banner is sized adaptively;
     * when the value is false or cannot be parsed, the false default applies and a SMART_BANNER is
     * requested.
     */
    public static void loadBanner(final Context context, final ViewGroup viewAdGroup, AdStyle exclusiveAdStyle, AdUnit adUnit) {
        if (ValueParser.parseBooleanOr(AdConfig.adAdaptiveBanner, false)) {
            loadAdaptiveBanner(context, viewAdGroup, exclusiveAdStyle, adUnit);
        } else {
            requestBanner(context, viewAdGroup, AdSize.SMART_BANNER, exclusiveAdStyle, adUnit);
        }
    }

    /**
     * The fixed-size loaders all go through requestBanner and all use the same
     * AdConfig.admobSmartBannerId unit, differing only in the AdSize they pass.
     */
    public static void loadMediumRectangleBanner(final Context context, final ViewGroup viewAdGroup, AdStyle exclusiveAdStyle, AdUnit adUnit) {
        requestBanner(context, viewAdGroup, AdSize.MEDIUM_RECTANGLE, exclusiveAdStyle, adUnit);
    }

    public static void loadLargeBanner(final Context context, final ViewGroup viewAdGroup, AdStyle exclusiveAdStyle, AdUnit adUnit) {
        requestBanner(context, viewAdGroup, AdSize.LARGE_BANNER, exclusiveAdStyle, adUnit);
    }

    public static void loadFluidBanner(final Context context, final ViewGroup viewAdGroup, AdStyle exclusiveAdStyle, AdUnit adUnit) {
        requestBanner(context, viewAdGroup, AdSize.FLUID, exclusiveAdStyle, adUnit);
    }

    /**
     * Checks that context, the container and the unit ID are present, then checks the ID with
     * AdNetworkInitializer, then configures the builder and starts the load; every failure along
     * the way, including exceptions caught at the end, is reported once through
     * AdCallbackHelper.onAdFailed.
     */
    private static void requestBanner(final Context context, final ViewGroup viewAdGroup, AdSize defaultAdSize, final AdStyle exclusiveAdStyle, final AdUnit adUnit) {
        try {
            if (context != null && viewAdGroup != null && !TextUtils.isEmpty(AdConfig.admobSmartBannerId)) {
                // An ID that fails validation is reported and the method returns before any view
                // or request is created.
                if (!AdNetworkInitializer.isValidAdId(AdConfig.admobSmartBannerId)) {
                    AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "ADM (Banner): " + "UnitId is not used");
                    return;
                }

                // Declared final so the listener can read the view from this same builder when the
                // load completes.
                final AdViewBuilder builder = new AdViewBuilder(context);
                builder.setAdSize(defaultAdSize);
                builder.setAdUnitId(AdConfig.admobSmartBannerId);
                builder.setExtras(AdConfig.mediationExtras);
                // The listener is set before load is called, so every callback from this request
                // reaches it.
                builder.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The view is taken from the builder only after a successful load, so a
                        // failed load never touches viewAdGroup and its previous content stays in
                        // place.
                        AdView adView = builder.build();
                        // For exclusive styles the view is not added to viewAdGroup here; it is
                        // only passed on to AdCallbackHelper.onAdLoaded.
                        if (ExclusiveAdStyle.isExclusive(exclusiveAdStyle)) {
                            AdCallbackHelper.onAdLoaded(adView, viewAdGroup, adUnit);
                        } else {
                            try {
                                // Clearing the group first makes the new ad child 0, the index
                                // that pauseAds, resumeAds and destroyAds read; the removed views
                                // are not passed through destroyAds here.
                                viewAdGroup.removeAllViews();
                                viewAdGroup.addView(adView);
                                viewAdGroup.setVisibility(View.VISIBLE);
                                AdCallbackHelper.onAdLoaded(adView, viewAdGroup, adUnit);
                            } catch (Throwable ex) {
                                AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "ADM (Banner): " + ex.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // The numeric error code is turned into text by AdErrorMessages, so the
                        // callback receives something like "ADM (Banner): " followed by that text.
                        AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "ADM (Banner): " + AdErrorMessages.getMessage(errorCode));
                    }

                    @Override
                    public void onAdOpened() {
                        // Opening the ad is reported to callers as a click.
                        AdCallbackHelper.onAdClicked(viewAdGroup, adUnit);
                    }
                });
                builder.load(AdRequests.getAdRequest(context)); //Load ad
            } else {
                // Also reached when admobSmartBannerId is an empty string, even though the message
                // only talks about null values.
                AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "ADM (Banner): " + "The Context or ViewGroup or Ad Unit Id must not be null");
            }
        } catch (Throwable ex) {
            AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "ADM (Banner): " + ex.getMessage());
        }
    }

    /**
     * Follows the same steps as requestBanner, but the size comes from the context and messages
     * start with "ADM (AdaptiveBanner): ", so callers can tell the two paths apart in failure
     * callbacks.
     */
    private static void loadAdaptiveBanner(final Context context, final ViewGroup viewAdGroup, final AdStyle exclusiveAdStyle, final AdUnit adUnit) {
        try {
            if (context != null && viewAdGroup != null && !TextUtils.isEmpty(AdConfig.admobSmartBannerId)) {
                if (!AdNetworkInitializer.isValidAdId(AdConfig.admobSmartBannerId)) {
                    AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "ADM (AdaptiveBanner): " + "UnitId is not used");
                    return;
                }

                final AdViewBuilder builder = new AdViewBuilder(context);
                builder.setAdUnitId(AdConfig.admobSmartBannerId);
                // The adaptive size is computed from the context each time a request is made, not
                // cached between loads.
                builder.setAdSize(AdViewBuilder.getAdaptiveSize(context));
                builder.setExtras(AdConfig.mediationExtras);
                builder.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        AdView adView = builder.build();
                        if (ExclusiveAdStyle.isExclusive(exclusiveAdStyle)) {
                            AdCallbackHelper.onAdLoaded(adView, viewAdGroup, adUnit);
                        } else {
                            try {
                                viewAdGroup.removeAllViews();
                                viewAdGroup.addView(adView);
                                viewAdGroup.setVisibility(View.VISIBLE);
                                AdCallbackHelper.onAdLoaded(adView, viewAdGroup, adUnit);
                            } catch (Throwable ex) {
                                AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "ADM (AdaptiveBanner): " + ex.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "ADM (AdaptiveBanner): " + AdErrorMessages.getMessage(errorCode));
                    }

                    @Override
                    public void onAdOpened() {
                        AdCallbackHelper.onAdClicked(viewAdGroup, adUnit);
                    }
                });
                // Like the fixed-size path, this takes its request from AdRequests.getAdRequest
                // rather than from buildRequest or buildNonPersonalizedRequest.
                builder.load(AdRequests.getAdRequest(context)); //Load ad
            } else {
                AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "ADM (AdaptiveBanner): " + "The Context or ViewGroup or Ad Unit Id must not be null");
            }
        } catch (Throwable ex) {
            AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "ADM (AdaptiveBanner): " + ex.getMessage());
        }
    }
}
