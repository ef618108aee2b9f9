/*
 * Loads one native ad from the configured publisher unit through the Google Mobile Ads AdLoader,
 * accepting either a content ad or an app-install ad, and shows it in the caller's container. The
 * public entry points fix a size and funnel through loadWithSize and loadWithUnitId, which
 * validate input and build the loader. The format callbacks inflate a layout picked by size and
 * style, bind the ad's assets with the bind methods, swap the container's children and report
 * success. Failure paths, including thrown exceptions and SDK load errors, end in
 * AdCallbackHelper.onAdFailed rather than propagating.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

@Deprecated
public class NativeAdvancedLoader {

    /**
     * Each public entry point only fixes the size; small and medium later share the medium layout
     * and differ only in whether the body text is shown.
     */
    public static void loadLarge(Context context, ViewGroup container, AdStyle adStyle, AdUnit adListener) {
        loadWithSize(context, container, NativeAdSize.NATIVE_LARGE, adStyle, adListener);
    }

    public static void loadMedium(Context context, ViewGroup container, AdStyle adStyle, AdUnit adListener) {
        loadWithSize(context, container, NativeAdSize.NATIVE_MEDIUM, adStyle, adListener);
    }

    public static void loadSmall(Context context, ViewGroup container, AdStyle adStyle, AdUnit adListener) {
        loadWithSize(context, container, NativeAdSize.NATIVE_SMALL, adStyle, adListener);
    }

    /**
     * The unit id always comes from AdConfig.pubNativeId, read on each call, so changing that
     * config affects the next load.
     */
    private static void loadWithSize(Context context,
                                     ViewGroup container,
                                     NativeAdSize size,
                                     AdStyle adStyle,
                                     AdUnit adListener) {
        loadWithUnitId(context, container, AdConfig.pubNativeId, size, adStyle, adListener);
    }

    private static void loadWithUnitId(Context context,
                                       ViewGroup container,
                                       String unitId,
                                       NativeAdSize size,
                                       AdStyle adStyle,
                                       AdUnit adListener) {
        // The outer try turns anything thrown while validating or building the request into a
        // failure callback instead of an exception for the caller.
        try {
            // Fails before any SDK call when context or container is null or the unit id is null
            // or empty; the container may be null when handed to onAdFailed here.
            if (context == null || container == null || TextUtils.isEmpty(unitId)) {
                AdCallbackHelper.onAdFailed(container, adListener, "DFP (NativeAdvance): The Context or ViewGroup or Ad Unit Id must not be null");
            } else {
                // Second gate: an id that is present but rejected by
                // AdNetworkInitializer.isValidAdId is reported as unused and no request is made.
                if (!AdNetworkInitializer.isValidAdId(AdConfig.pubNativeId)) {
                    AdCallbackHelper.onAdFailed(container, adListener, "DFP (NativeAdvance): UnitId is not used");
                } else {
                    AdLoader.Builder builder = new AdLoader.Builder(context, unitId);
                    // Registering both forContentAd and forAppInstallAd lets the SDK fill either
                    // format; whichever is returned is delivered to the matching callback.
                    builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                        @Override
                        public void onContentAdLoaded(NativeContentAd ad) {
                            // With an exclusive style the ad goes to the listener as is: nothing
                            // is inflated or bound and the container is left untouched.
                            if (ExclusiveAdStyle.isExclusive(adStyle)) {
                                AdCallbackHelper.onAdLoaded(ad, container, adListener);
                            } else {
                                try {
                                    // The inflater is looked up from the passed context at
                                    // callback time; if the service is unavailable the load is
                                    // reported as failed even though the SDK returned an ad.
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                                            Context.LAYOUT_INFLATER_SERVICE);
                                    if (inflater == null) {
                                        AdCallbackHelper.onAdFailed(container, adListener, "DFP (NativeContent): LayoutInflater must not be null for NativeContentAdView");
                                    } else {
                                        NativeContentAdView adView;
                                        // Large uses AdViewLoader.resolveSizeRange with the large
                                        // layout and its horizontal variant; medium and small both
                                        // go through resolveSize with the single medium layout.
                                        if (size == NativeAdSize.NATIVE_LARGE) {
                                            // Inflating with attachToRoot false lets the
                                            // container's layout params apply while the view is
                                            // added only after binding succeeds; the cast fails if
                                            // the layout root is not a NativeContentAdView and
                                            // lands in the catch below.
                                            adView = (NativeContentAdView) inflater.inflate(
                                                    AdViewLoader.resolveSizeRange(adStyle, AppResources.LayoutIds.ap_ad_adm_content_large, AppResources.LayoutIds.ap_ad_adm_content_large_horizontal),
                                                    container, false);
                                            bindContentLarge(ad, adView, adStyle);
                                        } else {
                                            adView = (NativeContentAdView) inflater.inflate(
                                                    AdViewLoader.resolveSize(adStyle, AppResources.LayoutIds.ap_ad_adm_content_medium),
                                                    container, false);
                                            // showBody is true only for medium, so small gets the
                                            // same layout with its body view given null.
                                            bindContentCompact(ad, adView, adStyle, size == NativeAdSize.NATIVE_MEDIUM);
                                        }
                                        // Old children are cleared first so the container holds
                                        // only this ad, and it is made visible whatever its
                                        // previous visibility.
                                        container.removeAllViews();
                                        container.addView(adView);
                                        container.setVisibility(View.VISIBLE);
                                        // Success is reported only after the view is attached, so
                                        // the listener sees a populated container.
                                        AdCallbackHelper.onAdLoaded(ad, container, adListener);
                                    }
                                } catch (Throwable e) {
                                    AdCallbackHelper.onAdFailed(container, adListener, "DFP (NativeContent): " + e.getMessage());
                                }
                            }
                        }
                    }).forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                        @Override
                        public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                            if (ExclusiveAdStyle.isExclusive(adStyle)) {
                                AdCallbackHelper.onAdLoaded(ad, container, adListener);
                            } else {
                                try {
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    if (inflater == null) {
                                        AdCallbackHelper.onAdFailed(container, adListener, "DFP (NativeAppInstall): LayoutInflater must not be null for NativeAppInstallAdView");
                                    } else {
                                        NativeAppInstallAdView adView;
                                        if (size == NativeAdSize.NATIVE_LARGE) {
                                            // Same large or horizontal choice as the content
                                            // branch.
                                            adView = (NativeAppInstallAdView) inflater.inflate(
                                                    AdViewLoader.resolveSizeRange(adStyle, AppResources.LayoutIds.ap_ad_adm_app_install_large, AppResources.LayoutIds.ap_ad_adm_app_install_large_horizontal),
                                                    container, false);
                                            bindAppInstallLarge(ad, adView, adStyle);
                                        } else {
                                            adView = (NativeAppInstallAdView) inflater.inflate(
                                                    AdViewLoader.resolveSize(adStyle, AppResources.LayoutIds.ap_ad_adm_app_install_medium),
                                                    container, false);
                                            bindAppInstallCompact(ad, adView, adStyle, size == NativeAdSize.NATIVE_MEDIUM);
                                        }

                                        container.removeAllViews();
                                        container.addView(adView);
                                        container.setVisibility(View.VISIBLE);
                                        AdCallbackHelper.onAdLoaded(ad, container, adListener);
                                    }
                                } catch (Throwable e) {
                                    AdCallbackHelper.onAdFailed(container, adListener, "DFP (NativeAppInstall): " + e.getMessage());
                                }
                            }
                        }
                    });
                    // One listener serves both formats: SDK error codes become text via
                    // AdErrorMessages, and an opened ad is reported to the caller as a click.
                    AdListener listener = new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            AdCallbackHelper.onAdFailed(container, adListener, "DFP (Native): " + AdErrorMessages.getMessage(errorCode));
                        }

                        @Override
                        public void onAdOpened() {
                            // Code to be executed when the ad is opened.
                            AdCallbackHelper.onAdClicked(container, adListener);
                        }
                    };
                    // The shared AdConfig.nativeAdOptions apply to both formats; build comes after
                    // both format listeners and the ad listener are set so the loader carries them
                    // all.
                    AdLoader adLoader = builder.withNativeAdOptions(AdConfig.nativeAdOptions).withAdListener(listener).build();
                    // The request is asynchronous: this method returns before either format
                    // callback or the failure callback runs.
                    adLoader.loadAd(AdRequests.getPublisherAdRequest(context));
                }
            }
        } catch (Throwable e) {
            AdCallbackHelper.onAdFailed(container, adListener, "ADM (NativeUnified): " + e.getMessage());
        }
    }

    /**
     * Binds the shared text and logo views with the body always on, then registers and sizes the
     * media view from the style; setNativeAd comes last so the SDK sees every asset view already
     * registered.
     */
    static void bindContentLarge(NativeContentAd ad, NativeContentAdView adView, AdStyle adStyle) {
        bindContentViews(ad, adView, true, adStyle);
        MediaView mediaView = adView.findViewById(AppResources.ResourceIds.native_ad_media);
        adView.setMediaView(mediaView);
        AdViewHelper.updateMediaViewSize(adStyle, mediaView);
        adView.setNativeAd(ad);
    }

    /**
     * The medium and small layout has no media view; the body is shown for medium only.
     */
    static void bindContentCompact(NativeContentAd ad, NativeContentAdView adView, AdStyle adStyle, boolean showBody) {
        bindContentViews(ad, adView, showBody, adStyle);
        adView.setNativeAd(ad);
    }

    /**
     * Each found view is both registered with the ad view, for the SDK's click and impression
     * tracking, and filled through AdViewHelper.
     */
    private static void bindContentViews(NativeContentAd ad, NativeContentAdView adView, boolean showBody, AdStyle adStyle) {
        TextView headline = adView.findViewById(AppResources.ResourceIds.native_ad_title);
        TextView body = adView.findViewById(AppResources.ResourceIds.native_ad_body);
        // The content format puts the advertiser name into the social-context view.
        TextView advertiser = adView.findViewById(AppResources.ResourceIds.native_ad_social_context);
        TextView callToAction = adView.findViewById(AppResources.ResourceIds.native_ad_call_to_action);
        // Content ads supply a logo rather than an icon, so the layout's icon view holds the logo
        // and is registered with setLogoView.
        ImageView logo = adView.findViewById(AppResources.ResourceIds.native_ad_icon);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setAdvertiserView(advertiser);
        adView.setCallToActionView(callToAction);
        adView.setLogoView(logo);
        AdViewHelper.setText(headline, ad.getHeadline());
        AdViewHelper.setText(body, showBody ? ad.getBody() : null);
        AdViewHelper.setText(advertiser, ad.getAdvertiser());
        AdViewHelper.setText(callToAction, ad.getCallToAction());
        AdViewHelper.setImage(logo, ad.getLogo());
        // The style is applied after texts and images are set; slots with no matching view in this
        // format are passed as null.
        AdViewHelper.updateAttributesView(adStyle, adView, logo, headline, null, body, advertiser, callToAction, null, null);
    }

    /**
     * Mirror of bindContentLarge for app-install ads, with the media view sized from the style
     * before setNativeAd.
     */
    static void bindAppInstallLarge(NativeAppInstallAd ad, NativeAppInstallAdView adView, AdStyle adStyle) {
        bindAppInstallViews(ad, adView, true, adStyle);
        MediaView mediaView = adView.findViewById(AppResources.ResourceIds.native_ad_media);
        adView.setMediaView(mediaView);
        AdViewHelper.updateMediaViewSize(adStyle, mediaView);
        adView.setNativeAd(ad);
    }

    static void bindAppInstallCompact(NativeAppInstallAd ad, NativeAppInstallAdView adView, AdStyle adStyle, boolean showBody) {
        bindAppInstallViews(ad, adView, showBody, adStyle);
        adView.setNativeAd(ad);
    }

    private static void bindAppInstallViews(NativeAppInstallAd ad, NativeAppInstallAdView adView, boolean showBody, AdStyle adStyle) {
        TextView headline = adView.findViewById(AppResources.ResourceIds.native_ad_title);
        TextView body = adView.findViewById(AppResources.ResourceIds.native_ad_body);
        // App-install ads put the store name into the social-context view instead of an
        // advertiser.
        TextView store = adView.findViewById(AppResources.ResourceIds.native_ad_social_context);
        TextView callToAction = adView.findViewById(AppResources.ResourceIds.native_ad_call_to_action);
        ImageView icon = adView.findViewById(AppResources.ResourceIds.native_ad_icon);
        RatingBar stars = adView.findViewById(AppResources.ResourceIds.native_ad_rating);
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setStoreView(store);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        adView.setStarRatingView(stars);
        AdViewHelper.setText(headline, ad.getHeadline());
        AdViewHelper.setText(body, showBody ? ad.getBody() : null);
        AdViewHelper.setText(store, ad.getStore());
        AdViewHelper.setText(callToAction, ad.getCallToAction());
        AdViewHelper.setImage(icon, ad.getIcon());
        // A missing star rating becomes 0f so setRating always gets a number.
        AdViewHelper.setRating(stars, ad.getStarRating() != null ? ad.getStarRating().floatValue() : 0f);
        // Unlike the content binding, the social-context view goes in the last slot and the
        // advertiser slot is null.
        AdViewHelper.updateAttributesView(adStyle, adView, icon, headline, null, body, null, callToAction, null, store);
    }
}
