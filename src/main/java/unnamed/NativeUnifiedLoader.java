/*
 * Loads one unified native ad from AdConfig.pubNativeId through the Google Mobile Ads AdLoader and
 * shows it in the caller's container. The size entry points all funnel into loadNative, which
 * validates input and builds the loader; the load callback inflates a layout chosen from size and
 * style, binds assets through bindLarge or bindCompact, swaps the container's children and reports
 * success. Failures, thrown or reported by the SDK, go to AdCallbackHelper.onAdFailed with the TAG
 * prefix.
 */
package unnamed;

import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdNetworkInitializer;
import androidx.appsupport.internal.ads.AdUnit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

@Deprecated
public class NativeUnifiedLoader {

    /**
     * Prefix for every message this class sends to onAdFailed.
     */
    private static final String TAG = "DFP (NativeUnified): ";

    public static void loadLarge(Context context, ViewGroup container, AdStyle adStyle, AdUnit adListener) {
        loadNative(context, container, NativeAdSize.NATIVE_LARGE, adStyle, adListener);
    }

    public static void loadMedium(Context context, ViewGroup container, AdStyle adStyle, AdUnit adListener) {
        loadNative(context, container, NativeAdSize.NATIVE_MEDIUM, adStyle, adListener);
    }

    public static void loadSmall(Context context, ViewGroup container, AdStyle adStyle, AdUnit adListener) {
        loadNative(context, container, NativeAdSize.NATIVE_SMALL, adStyle, adListener);
    }

    /**
     * Public, so callers may pass a size directly; null is accepted and renders the plain large
     * layout.
     */
    public static void loadNative(Context context, ViewGroup container, NativeAdSize size, AdStyle adStyle, AdUnit adListener) {
        // The outer try reports anything thrown while validating or building the request as a
        // failure.
        try {
            // A null or empty unit id, or a missing context or container, fails before any SDK
            // call; the id is then also checked by isValidAdId.
            if (context == null || container == null || TextUtils.isEmpty(AdConfig.pubNativeId)) {
                AdCallbackHelper.onAdFailed(container, adListener, TAG + "The Context or ViewGroup or Ad Unit Id must not be null");
            } else {
                if (!AdNetworkInitializer.isValidAdId(AdConfig.pubNativeId)) {
                    AdCallbackHelper.onAdFailed(container, adListener, TAG + "UnitId is not used");
                } else {
                    AdLoader.Builder builder = new AdLoader.Builder(context, AdConfig.pubNativeId);
                    builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // Exclusive styles get the raw ad with no inflation and no change to
                            // the container.
                            if (ExclusiveAdStyle.isExclusive(adStyle)) {
                                AdCallbackHelper.onAdLoaded(unifiedNativeAd, container, adListener);
                            } else {
                                try {
                                    // A null inflater service is reported as a failure even though
                                    // an ad was returned.
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    if (inflater == null) {
                                        AdCallbackHelper.onAdFailed(container, adListener, TAG + "LayoutInflater must not be null for UnifiedNativeAd");
                                    } else {
                                        UnifiedNativeAdView adView;
                                        // A null size skips the style-based layout choice and
                                        // inflates the plain large layout; otherwise large uses
                                        // resolveSizeRange and medium and small share the medium
                                        // layout from resolveSize.
                                        if (size != null) {
                                            if (size == NativeAdSize.NATIVE_LARGE) {
                                                // attachToRoot false keeps the view detached until
                                                // binding finishes; a layout whose root is not a
                                                // UnifiedNativeAdView fails the cast and is reported
                                                // by the catch.
                                                adView = (UnifiedNativeAdView) inflater.inflate(
                                                        AdViewLoader.resolveSizeRange(adStyle, AppResources.LayoutIds.ap_ad_unified_large, AppResources.LayoutIds.ap_ad_unified_large_horizontal),
                                                        container, false);
                                                bindLarge(unifiedNativeAd, adView, adStyle);
                                            } else {
                                                adView = (UnifiedNativeAdView) inflater.inflate(
                                                        AdViewLoader.resolveSize(adStyle, AppResources.LayoutIds.ap_ad_unified_medium),
                                                        container, false);
                                                // showBody is true only for medium, so small reuses
                                                // the medium layout without body text.
                                                bindCompact(unifiedNativeAd, adView, size == NativeAdSize.NATIVE_MEDIUM, adStyle);
                                            }
                                        } else {
                                            adView = (UnifiedNativeAdView) inflater.inflate(AppResources.LayoutIds.ap_ad_unified_large, container, false);
                                            bindLarge(unifiedNativeAd, adView, adStyle);
                                        }
                                        // Clearing first leaves only this ad in the container;
                                        // success is reported only after it is attached and
                                        // visible.
                                        container.removeAllViews();
                                        container.addView(adView);
                                        container.setVisibility(View.VISIBLE);
                                        AdCallbackHelper.onAdLoaded(unifiedNativeAd, container, adListener);
                                    }
                                } catch (Throwable e) {
                                    AdCallbackHelper.onAdFailed(container, adListener, TAG + e.getMessage());
                                }
                            }
                        }
                    });
                    // SDK error codes are turned into text by AdErrorMessages; an opened ad is
                    // reported to the caller as a click.
                    AdListener listener = new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            AdCallbackHelper.onAdFailed(container, adListener, TAG + AdErrorMessages.getMessage(errorCode));
                        }

                        @Override
                        public void onAdOpened() {
                            // Code to be executed when the ad is opened.
                            AdCallbackHelper.onAdClicked(container, adListener);
                        }
                    };
                    // Build comes after the load and ad listeners are set; loadAd returns at once
                    // and the callbacks run later.
                    AdLoader adLoader = builder.withNativeAdOptions(AdConfig.nativeAdOptions).withAdListener(listener).build();
                    adLoader.loadAd(AdRequests.getPublisherAdRequest(context));
                }
            }
        } catch (Throwable e) {
            AdCallbackHelper.onAdFailed(container, adListener, TAG + e.getMessage());
        }
    }

    /**
     * Binds headline, body, advertiser, icon, media and call to action into the large layout.
     */
    static void bindLarge(UnifiedNativeAd ad, UnifiedNativeAdView adView, AdStyle adStyle) {
        bindViews(ad, adView, true, adStyle);
        MediaView mediaView = adView.findViewById(AppResources.ResourceIds.native_ad_media);
        adView.setMediaView(mediaView);
        // The media view is sized from the style before setNativeAd, which comes last so every
        // asset view is already registered.
        AdViewHelper.updateMediaViewSize(adStyle, mediaView);
        adView.setNativeAd(ad);
    }

    /**
     * The medium and small layout has no media view; the body is shown for medium only.
     */
    static void bindCompact(UnifiedNativeAd ad, UnifiedNativeAdView adView, boolean showBody, AdStyle adStyle) {
        bindViews(ad, adView, showBody, adStyle);
        adView.setNativeAd(ad);
    }

    /**
     * Each view is registered with the ad view for the SDK's tracking and then filled; unified ads
     * expose an icon, so the icon view uses setIconView.
     */
    private static void bindViews(UnifiedNativeAd ad, UnifiedNativeAdView adView, boolean showBody, AdStyle adStyle) {
        TextView headline = adView.findViewById(AppResources.ResourceIds.native_ad_title);
        TextView body = adView.findViewById(AppResources.ResourceIds.native_ad_body);
        TextView advertiser = adView.findViewById(AppResources.ResourceIds.native_ad_social_context);
        TextView callToAction = adView.findViewById(AppResources.ResourceIds.native_ad_call_to_action);
        ImageView icon = adView.findViewById(AppResources.ResourceIds.native_ad_icon);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setAdvertiserView(advertiser);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        AdViewHelper.setText(headline, ad.getHeadline());
        AdViewHelper.setText(body, showBody ? ad.getBody() : null);
        AdViewHelper.setText(advertiser, ad.getAdvertiser());
        AdViewHelper.setText(callToAction, ad.getCallToAction());
        AdViewHelper.setImage(icon, ad.getIcon());
        // Style is applied after content; slots without a view in this layout are passed as null,
        // matching the content-ad binding in NativeAdvancedLoader.
        AdViewHelper.updateAttributesView(adStyle, adView, icon, headline, null, body, advertiser, callToAction, null, null);
    }
}
