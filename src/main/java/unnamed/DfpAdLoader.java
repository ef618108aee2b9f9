/*
 * Loads DFP banners of several sizes into a ViewGroup. Each public load method picks a unit id
 * from AdConfig and an AdSize, then calls requestBanner. That method checks its inputs, builds a
 * PublisherAdView and reports each outcome through AdCallbackHelper. It catches every Throwable,
 * so failures reach onAdFailed instead of the caller.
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
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * Loads DFP (Google Ad Manager) banners into a ViewGroup, the DFP counterpart of BannerAdHelper.
 * Load errors reach AdCallbackHelper.onAdFailed instead of being thrown to the caller.
 */
public class DfpAdLoader {

    /**
     * A plain request with no extras.
     */
    public static PublisherAdRequest buildRequest() {
        return new PublisherAdRequest.Builder().build();
    }

    /**
     * The same request, plus an AdMob adapter extras bundle asking for non-personalized ads.
     */
    public static PublisherAdRequest buildNonPersonalizedRequest() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1"); //Non-personalized ads
        return new PublisherAdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    /**
     * The overloads without a style pass a null AdStyle to the styled versions.
     */
    public static void loadBanner(Context context, ViewGroup viewAdGroup, AdUnit adUnit) {
        loadBanner(context, viewAdGroup, null, adUnit);
    }

    public static void loadSmartBanner(Context context, ViewGroup viewAdGroup, AdUnit adUnit) {
        loadSmartBanner(context, viewAdGroup, null, adUnit);
    }

    public static void loadLargeBanner(Context context, ViewGroup viewAdGroup, AdUnit adUnit) {
        loadLargeBanner(context, viewAdGroup, null, adUnit);
    }

    public static void loadRectangleBanner(Context context, ViewGroup viewAdGroup, AdUnit adUnit) {
        loadRectangleBanner(context, viewAdGroup, null, adUnit);
    }

    public static void loadBanner(Context context, ViewGroup viewAdGroup, AdStyle adStyle, AdUnit adUnit) {
        // BANNER, LARGE_BANNER, MEDIUM_RECTANGLE and FLUID all use pubBannerId; only the smart
        // banner uses pubSmartBannerId.
        requestBanner(context, viewAdGroup, AdConfig.pubBannerId, AdSize.BANNER, adStyle, adUnit);
    }

    public static void loadSmartBanner(Context context, ViewGroup viewAdGroup, AdStyle adStyle, AdUnit adUnit) {
        requestBanner(context, viewAdGroup, AdConfig.pubSmartBannerId, AdSize.SMART_BANNER, adStyle, adUnit);
    }

    public static void loadLargeBanner(Context context, ViewGroup viewAdGroup, AdStyle adStyle, AdUnit adUnit) {
        requestBanner(context, viewAdGroup, AdConfig.pubBannerId, AdSize.LARGE_BANNER, adStyle, adUnit);
    }

    public static void loadRectangleBanner(Context context, ViewGroup viewAdGroup, AdStyle adStyle, AdUnit adUnit) {
        requestBanner(context, viewAdGroup, AdConfig.pubBannerId, AdSize.MEDIUM_RECTANGLE, adStyle, adUnit);
    }

    public static void loadFluidBanner(Context context, ViewGroup viewAdGroup, AdStyle adStyle, AdUnit adUnit) {
        requestBanner(context, viewAdGroup, AdConfig.pubBannerId, AdSize.FLUID, adStyle, adUnit);
    }

    /**
     * Reports failures through AdCallbackHelper.onAdFailed, each message prefixed with "DFP
     * (Banner): ". It returns before any view is created when an input is missing or the id does
     * not pass isValidAdId.
     */
    private static void requestBanner(final Context context, final ViewGroup viewAdGroup, final String unitId, AdSize adSize,
                                      final AdStyle exclusiveAdStyle, final AdUnit adUnit) {
        try {
            // An empty unit id, such as an unset AdConfig field, fails here before any ad view is
            // built.
            if (context == null || viewAdGroup == null || TextUtils.isEmpty(unitId)) {
                AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "DFP (Banner): The Context or ViewGroup or Ad Unit Id must not be null");
                return;
            }
            if (!AdNetworkInitializer.isValidAdId(unitId)) {
                AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "DFP (Banner): UnitId is not used");
                return;
            }
            // The view is not attached to viewAdGroup until the ad has loaded, so a failed load
            // leaves the group's current children in place.
            final PublisherAdView adView = new PublisherAdView(context);
            adView.setAdSizes(adSize);
            adView.setAdUnitId(unitId);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // With an exclusive style, the view is only passed to
                    // AdCallbackHelper.onAdLoaded, and the group is left untouched here.
                    if (ExclusiveAdStyle.isExclusive(exclusiveAdStyle)) {
                        AdCallbackHelper.onAdLoaded(adView, viewAdGroup, adUnit);
                    } else {
                        try {
                            // Clears the group before adding, so repeated loads into the same
                            // group do not stack banners.
                            viewAdGroup.removeAllViews();
                            viewAdGroup.addView(adView);
                            viewAdGroup.setVisibility(View.VISIBLE);
                            AdCallbackHelper.onAdLoaded(adView, viewAdGroup, adUnit);
                        } catch (Throwable ex) {
                            // A failure while attaching is reported as a load failure, with the
                            // exception's message.
                            AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "DFP (Banner): " + ex.getMessage());
                        }
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // The numeric SDK error code is turned into readable text for the failure
                    // message.
                    AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "DFP (Banner): " + AdErrorMessages.getMessage(errorCode));
                }

                @Override
                public void onAdOpened() {
                    // The SDK's ad-opened event is reported as a click.
                    AdCallbackHelper.onAdClicked(viewAdGroup, adUnit);
                }
            });
            // The request comes from AdRequests, not from buildRequest or
            // buildNonPersonalizedRequest in this class.
            adView.loadAd(AdRequests.getPublisherAdRequest(context));
        } catch (Throwable ex) {
            // Also catches exceptions from building or configuring the PublisherAdView, so none
            // reach the caller.
            AdCallbackHelper.onAdFailed(viewAdGroup, adUnit, "DFP (Banner): " + ex.getMessage());
        }
    }
}
