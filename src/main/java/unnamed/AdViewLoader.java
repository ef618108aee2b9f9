/*
 * Loads com.facebook.ads banner, native and native banner ads into a caller's ViewGroup, and tears
 * them down again. The public entry points fix a placement, size or view type and pass it to
 * loadFanBanner, loadFanNative, loadCustomNative or loadFanNativeBanner. Each of these checks the
 * context, container and placement id, builds a request with AdConfig.fanRequestSettings and
 * starts the load. On success the listener either only reports the ad, for an exclusive style, or
 * replaces the container's children with the rendered view, makes the container visible and
 * reports through AdCallbackHelper; failures in the loaders go to AdCallbackHelper.onAdFailed.
 * Native views carry their ad object under one tag key, so destroyAds can later find it on child
 * 0.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdNetworkInitializer;
import androidx.appsupport.internal.ads.AdUnit;
import androidx.appsupport.internal.ads.widget.ApIconView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.Arrays;
import java.util.List;

public class AdViewLoader {

    /**
     * Tears down only the ad in child 0, the slot each loader fills after clearing the container.
     * A null or empty container does nothing. Any throwable is printed and swallowed, so teardown
     * never passes an error on to the caller.
     */
    public static void destroyAds(ViewGroup container) {
        try {
            if (container != null && container.getChildCount() > 0) {
                View adView = container.getChildAt(0);
                if (adView != null) {
                    // The loaded native ad is kept as a tag on the rendered view
                    Object nativeAd = adView.getTag(268435456);
                    // A banner AdView is checked first because it is destroyed through itself, not
                    // through a tag. Any other child is handled only when its tag holds a
                    // NativeAdBase, and a child that is neither is left alone.
                    if (adView instanceof AdView) {
                        ((AdView) adView).destroy();
                    } else if (nativeAd instanceof NativeAdBase) {
                        NativeAdBase nativeAdBase = (NativeAdBase) nativeAd;
                        // Releases the view registration made by registerViewForInteraction before
                        // the ad object itself is destroyed.
                        nativeAdBase.unregisterView();
                        nativeAdBase.destroy();
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The three no-style entry points pass a null AdStyle down to the size-specific loaders, so
     * the style checks and layout helpers below receive null.
     */
    public static void loadBanner(Context context, final ViewGroup container, final AdUnit adUnit) {
        loadBanner50(context, container, null, adUnit);
    }

    public static void loadBannerLegacy(Context context, final ViewGroup container, final AdUnit adUnit) {
        loadBanner50Alt(context, container, null, adUnit);
    }

    public static void loadRectangle(Context context, final ViewGroup container, final AdUnit adUnit) {
        loadRectangle250(context, container, null, adUnit);
    }

    /**
     * Each size loader only picks a placement id from AdConfig and an AdSize. The 50 and 90
     * banners share fbBannerId, so they differ only in the height requested.
     */
    public static void loadBanner50(Context context, final ViewGroup container, final AdStyle adStyle, final AdUnit adUnit) {
        loadFanBanner(context, container, AdConfig.fbBannerId, AdSize.BANNER_HEIGHT_50, adStyle, adUnit);
    }

    public static void loadBanner50Alt(Context context, final ViewGroup container, final AdStyle adStyle, final AdUnit adUnit) {
        loadFanBanner(context, container, AdConfig.fbBannerId, AdSize.BANNER_HEIGHT_50, adStyle, adUnit);
    }

    public static void loadBanner90(Context context, final ViewGroup container, final AdStyle adStyle, final AdUnit adUnit) {
        loadFanBanner(context, container, AdConfig.fbBannerId, AdSize.BANNER_HEIGHT_90, adStyle, adUnit);
    }

    /**
     * Uses its own unit id, AdConfig.fbRectBannerId, at 250 height.
     */
    public static void loadRectangle250(Context context, final ViewGroup container, final AdStyle adStyle, final AdUnit adUnit) {
        loadFanBanner(context, container, AdConfig.fbRectBannerId, AdSize.RECTANGLE_HEIGHT_250, adStyle, adUnit);
    }

    /**
     * This is the shared banner path. Its checks run in order: a null context or container, or an
     * empty id, reports the not-null message; an id that AdNetworkInitializer rejects reports that
     * the placement is not used. Only after both checks is a FanBannerAd built, configured and
     * loaded.
     */
    private static void loadFanBanner(final Context context, final ViewGroup container, String adUnitId, AdSize adSize, final AdStyle adStyle, final AdUnit adUnit) {
        try {
            // TextUtils.isEmpty treats a null id as empty, so a missing AdConfig id fails here
            // with the not-null message before any request is built.
            if (context != null && container != null && !TextUtils.isEmpty(adUnitId)) {
                // An id that passes the emptiness check can still be refused here, which reports a
                // separate failure and sends no request.
                if (!AdNetworkInitializer.isValidAdId(adUnitId)) {
                    AdCallbackHelper.onAdFailed(container, adUnit, "FAN (Banner): Placement Id is not used");
                } else {
                    // The wrapper is final so the listener can read its AdView once the load
                    // completes.
                    final FanBannerAd fanBannerAd = new FanBannerAd(context, adUnitId, adSize);
                    // Every request in this class gets the same AdConfig.fanRequestSettings before
                    // its listener is set and load is called.
                    fanBannerAd.setRequestSettings(AdConfig.fanRequestSettings);
                    fanBannerAd.setListener(new AdListener() {

                        @Override
                        public void onAdLoaded(Ad ad) {
                            AdView adView = fanBannerAd.getAdView();
                            // An exclusive style only triggers the callback with the AdView. The
                            // container is not cleared, filled or shown.
                            if (ExclusiveAdStyle.isExclusive(adStyle)) {
                                AdCallbackHelper.onAdLoaded(adView, container, adUnit);
                            } else {
                                try {
                                    // Clearing before adding keeps the new banner at child 0,
                                    // where destroyAds looks. Removing the old ad view does not
                                    // destroy it; only destroyAds does that.
                                    container.removeAllViews();
                                    container.addView(adView);
                                    container.setVisibility(View.VISIBLE);
                                    // The load is reported last, after the view is attached and
                                    // visible. A throwable here or in the steps above becomes a
                                    // failure report instead.
                                    AdCallbackHelper.onAdLoaded(ad, container, adUnit);
                                } catch (Throwable th) {
                                    AdCallbackHelper.onAdFailed(container, adUnit, "FAN (Banner): " + th.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A null AdError still produces a failure report, using fixed
                            // null-message text.
                            AdCallbackHelper.onAdFailed(container, adUnit, adError != null ? "FAN (Native): " + adError.getErrorMessage() : "FAN (Banner): null message");
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            AdCallbackHelper.onAdClicked(container, adUnit);
                        }

                        // Impressions are not forwarded; only load, error and click reach
                        // AdCallbackHelper.
                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                    // The listener is attached before this call, so every callback of the request
                    // goes to it.
                    fanBannerAd.load();
                }
            } else {
                AdCallbackHelper.onAdFailed(container, adUnit, "FAN (Banner): The Context or ViewGroup or Ad Unit Id must not be null");
            }
        } catch (Throwable th) {
            // Only setup and the load call are guarded here. The success callbacks carry their own
            // try blocks, so their errors are reported with their own messages.
            AdCallbackHelper.onAdFailed(container, adUnit, "FAN (Banner): " + th.getMessage());
        }
    }

    /**
     * Default native entry point: the 300 dp template with no style.
     */
    public static void loadNative(Context context, ViewGroup container, AdUnit adUnit) {
        loadFanNative(context, container, NativeAdView.Type.HEIGHT_300, null, adUnit);
    }

    /**
     * Same preconditions as loadFanBanner, checked against AdConfig.fbNativeAdId.
     */
    private static void loadFanNative(final Context context, final ViewGroup container, final NativeAdView.Type viewType, final AdStyle adStyle, final AdUnit adUnit) {
        try {
            // Unlike the banner path, the id is read from AdConfig here rather than passed in, so
            // every native entry point shares fbNativeAdId.
            if (context != null && container != null && !TextUtils.isEmpty(AdConfig.fbNativeAdId)) {
                if (!AdNetworkInitializer.isValidAdId(AdConfig.fbNativeAdId)) {
                    AdCallbackHelper.onAdFailed(container, adUnit, "FAN (Native): Placement Id is not used");
                } else {
                    final FanNativeAd nativeAd = new FanNativeAd(context, AdConfig.fbNativeAdId);
                    nativeAd.setRequestSettings(AdConfig.fanRequestSettings);
                    nativeAd.setListener(new NativeAdListener() {

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            AdCallbackHelper.onAdFailed(container, adUnit, adError != null ? "FAN (Native): " + adError.getErrorMessage() : "FAN (Native): null message");
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // An exclusive style receives the loaded Ad itself, and the container
                            // is left untouched.
                            if (ExclusiveAdStyle.isExclusive(adStyle)) {
                                AdCallbackHelper.onAdLoaded(ad, container, adUnit);
                            } else {
                                try {
                                    // Template height in pixels is 300 dp by default and is raised
                                    // to 400 dp only for HEIGHT_400. Any other type, such as
                                    // HEIGHT_300 from loadNative, stays at 300 dp, and the width
                                    // always matches the parent.
                                    int height = DensityUtils.dpToPx(context, 300.0F);
                                    if (viewType == NativeAdView.Type.HEIGHT_400) {
                                        height = DensityUtils.dpToPx(context, 400.0F);
                                    }
                                    NativeAd nativeAdInstance = nativeAd.getNativeAd();
                                    NativeAdViewAttributes viewAttributes = AdViewHelper.createAttributes(context, adStyle);
                                    // Renders the template view from the loaded NativeAd and the
                                    // attributes built from the style, with no custom layout.
                                    View view = NativeAdView.render(context, nativeAdInstance, viewAttributes);
                                    // Tags the rendered view with the wrapper under the same key
                                    // that destroyAds reads.
                                    view.setTag(268435456, nativeAd);
                                    container.removeAllViews();
                                    // Explicit layout params give the template the height computed
                                    // above instead of a size of its own.
                                    container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                                    container.setVisibility(View.VISIBLE);
                                    AdCallbackHelper.onAdLoaded(ad, container, adUnit);
                                } catch (Throwable th) {
                                    AdCallbackHelper.onAdFailed(container, adUnit, "FAN (Native): " + th.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            AdCallbackHelper.onAdClicked(container, adUnit);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }

                        @Override
                        public void onMediaDownloaded(Ad ad) {
                        }
                    });
                    nativeAd.load();
                }
            } else {
                AdCallbackHelper.onAdFailed(container, adUnit, "FAN (Native): The Context or ViewGroup or Ad Unit Id must not be null");
            }
        } catch (Throwable th) {
            AdCallbackHelper.onAdFailed(container, adUnit, "FAN (Native): " + th.getMessage());
        }
    }

    /**
     * Loads a native ad into a custom inflated layout and falls back to the template. The layout
     * is chosen by resolveSizeRange between ap_ad_fan_native and its horizontal variant, filled by
     * renderNativeAd, and only then swapped into the container. If inflation or binding throws,
     * the catch renders the 300 dp template instead. If the inflater service is missing, no
     * fallback runs and a failure is reported.
     */
    public static void loadCustomNative(final Context context, final ViewGroup container, final AdStyle adStyle, final AdUnit adUnit) {
        try {
            if (context != null && container != null && !TextUtils.isEmpty(AdConfig.fbNativeAdId)) {
                if (!AdNetworkInitializer.isValidAdId(AdConfig.fbNativeAdId)) {
                    AdCallbackHelper.onAdFailed(container, adUnit, "FAN (CustomNative): Placement Id is not used");
                } else {
                    final FanNativeAd nativeAd = new FanNativeAd(context, AdConfig.fbNativeAdId);
                    nativeAd.setRequestSettings(AdConfig.fanRequestSettings);
                    nativeAd.setListener(new NativeAdListener() {

                        @Override
                        public void onAdLoaded(Ad ad) {
                            if (ExclusiveAdStyle.isExclusive(adStyle)) {
                                AdCallbackHelper.onAdLoaded(ad, container, adUnit);
                            } else {
                                try {
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    if (inflater != null) {
                                        // With a null style, or any style that is not a
                                        // FallbackAdStyle, this is always ap_ad_fan_native; only a
                                        // FallbackAdStyle can reach the horizontal layout.
                                        int lytId = resolveSizeRange(adStyle, AppResources.LayoutIds.ap_ad_fan_native, AppResources.LayoutIds.ap_ad_fan_native_horizontal);
                                        // The layout is inflated against the container, so its
                                        // layout params fit it, but it is not attached yet.
                                        // Attaching waits until binding succeeds, so a binding
                                        // error leaves the container's old children in place.
                                        View adView = inflater.inflate(lytId, container, false);
                                        // The container is passed so renderNativeAd can use it as
                                        // the NativeAdLayout when it is one.
                                        renderNativeAd(context, nativeAd.getNativeAd(), container, adView, adStyle);
                                        container.removeAllViews();
                                        container.addView(adView);
                                        container.setVisibility(View.VISIBLE);
                                        AdCallbackHelper.onAdLoaded(ad, container, adUnit);
                                    } else {
                                        AdCallbackHelper.onAdFailed(container, adUnit, "FAN (CustomNative): LayoutInflater must not be null for NativeAd");
                                    }
                                } catch (Throwable th) {
                                    // Custom layout failed: fall back to the SDK's template view
                                    try {
                                        // Same template as loadFanNative, at a fixed 300 dp
                                        // because this path has no view type. The container is
                                        // cleared again because the custom path may have failed
                                        // after its own removeAllViews.
                                        int height = DensityUtils.dpToPx(context, 300.0F);
                                        NativeAd nativeAdInstance = nativeAd.getNativeAd();
                                        NativeAdViewAttributes viewAttributes = AdViewHelper.createAttributes(context, adStyle);
                                        View view = NativeAdView.render(context, nativeAdInstance, viewAttributes);
                                        view.setTag(268435456, nativeAd);
                                        container.removeAllViews();
                                        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                                        container.setVisibility(View.VISIBLE);
                                        AdCallbackHelper.onAdLoaded(ad, container, adUnit);
                                    } catch (Throwable throwable) {
                                        // Reached only when both the custom layout and the
                                        // template fail.
                                        AdCallbackHelper.onAdFailed(container, adUnit, "FAN onAdLoaded: (CustomNative): " + throwable.getMessage());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Unlike the other loaders, this message appends the numeric error
                            // code after a comma.
                            AdCallbackHelper.onAdFailed(container, adUnit, adError != null ? "FAN (CustomNative): " + adError.getErrorMessage() + ", " + adError.getErrorCode() : "FAN (CustomNative): null message");
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            AdCallbackHelper.onAdClicked(container, adUnit);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }

                        @Override
                        public void onMediaDownloaded(Ad ad) {
                        }
                    });
                    nativeAd.load();
                }
            } else {
                AdCallbackHelper.onAdFailed(container, adUnit, "FAN (CustomNative): The Context or ViewGroup or Ad Unit Id must not be null");
            }
        } catch (Throwable th) {
            // Guards only setup and the load call, as in the banner path.
            AdCallbackHelper.onAdFailed(container, adUnit, "FAN Throwable (CustomNative): " + th.getMessage());
        }
    }

    /**
     * Default native banner entry point: HEIGHT_50 with no style, which selects the tiny layout.
     */
    public static void loadNativeBanner(final Context context, final ViewGroup container, final AdUnit adUnit) {
        loadNativeBanner50(context, container, null, adUnit);
    }

    public static void loadNativeBanner50(final Context context, final ViewGroup container, final AdStyle adStyle, final AdUnit adUnit) {
        loadFanNativeBanner(context, container, NativeBannerAdView.Type.HEIGHT_50, adStyle, adUnit);
    }

    public static void loadNativeBanner100(final Context context, final ViewGroup container, final AdStyle adStyle, final AdUnit adUnit) {
        loadFanNativeBanner(context, container, NativeBannerAdView.Type.HEIGHT_100, adStyle, adUnit);
    }

    public static void loadNativeBanner120(final Context context, final ViewGroup container, final AdStyle adStyle, final AdUnit adUnit) {
        loadFanNativeBanner(context, container, NativeBannerAdView.Type.HEIGHT_120, adStyle, adUnit);
    }

    /**
     * Uses AdConfig.fbNativeBannerId, and has the same inflate-then-template fallback as
     * loadCustomNative.
     */
    public static void loadFanNativeBanner(final Context context, final ViewGroup container, final NativeBannerAdView.Type viewType, final AdStyle adStyle, final AdUnit adUnit) {
        try {
            if (context != null && container != null && !TextUtils.isEmpty(AdConfig.fbNativeBannerId)) {
                if (!AdNetworkInitializer.isValidAdId(AdConfig.fbNativeBannerId)) {
                    AdCallbackHelper.onAdFailed(container, adUnit, "FAN (NativeBanner): Placement Id is not used");
                } else {
                    final FanNativeBannerAd nativeBannerAd = new FanNativeBannerAd(context, AdConfig.fbNativeBannerId);
                    nativeBannerAd.setRequestSettings(AdConfig.fanRequestSettings);
                    nativeBannerAd.setListener(new NativeAdListener() {

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            AdCallbackHelper.onAdFailed(container, adUnit, adError != null ? "FAN (NativeBanner): " + adError.getErrorMessage() : "FAN (NativeBanner): null message");
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            if (ExclusiveAdStyle.isExclusive(adStyle)) {
                                AdCallbackHelper.onAdLoaded(ad, container, adUnit);
                            } else {
                                try {
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    if (inflater != null) {
                                        // Only HEIGHT_50 picks the tiny layout. HEIGHT_100,
                                        // HEIGHT_120 and a null type all use
                                        // ap_ad_fan_native_banner.
                                        boolean tinyStyle = (viewType != null && viewType == NativeBannerAdView.Type.HEIGHT_50);
                                        int lytId = tinyStyle ? AppResources.LayoutIds.ap_ad_fan_native_banner_tiny : AppResources.LayoutIds.ap_ad_fan_native_banner;
                                        // resolveSize offers this one layout as both choices, so a
                                        // FallbackAdStyle can only replace it with its own nonzero
                                        // id; otherwise the choice above stands.
                                        lytId = resolveSize(adStyle, lytId);
                                        View adView = inflater.inflate(lytId, container, false);
                                        // viewType is passed on because renderNativeBannerAd shows
                                        // the body only for HEIGHT_120.
                                        renderNativeBannerAd(context, nativeBannerAd.getNativeAd(), viewType, container, adView, adStyle);
                                        container.removeAllViews();
                                        container.addView(adView);
                                        container.setVisibility(View.VISIBLE);
                                        AdCallbackHelper.onAdLoaded(ad, container, adUnit);
                                    } else {
                                        AdCallbackHelper.onAdFailed(container, adUnit, "FAN (NativeBanner): LayoutInflater must not be null for NativeBanner");
                                    }
                                } catch (Throwable th) {
                                    // Custom layout failed: fall back to the SDK's template view
                                    try {
                                        NativeBannerAd nativeBannerAdInstance = nativeBannerAd.getNativeAd();
                                        // The template needs a type, so a null viewType falls back
                                        // to HEIGHT_120, the tallest of the three entry points.
                                        NativeBannerAdView.Type renderType = viewType == null ? NativeBannerAdView.Type.HEIGHT_120 : viewType;
                                        NativeAdViewAttributes viewAttributes = AdViewHelper.createAttributes(adStyle);
                                        View view = NativeBannerAdView.render(context, nativeBannerAdInstance, renderType, viewAttributes);
                                        view.setTag(268435456, nativeBannerAd);
                                        container.removeAllViews();
                                        // No explicit height is given here, unlike the native
                                        // template paths, which pass MATCH_PARENT by a dp-based
                                        // height.
                                        container.addView(view);
                                        container.setVisibility(View.VISIBLE);
                                        AdCallbackHelper.onAdLoaded(ad, container, adUnit);
                                    } catch (Throwable throwable) {
                                        AdCallbackHelper.onAdFailed(container, adUnit, "FAN (NativeBanner-render): " + throwable.getMessage());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                            AdCallbackHelper.onAdClicked(container, adUnit);
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }

                        @Override
                        public void onMediaDownloaded(Ad ad) {
                        }
                    });
                    nativeBannerAd.load();
                }
            } else {
                AdCallbackHelper.onAdFailed(container, adUnit, "FAN (NativeBanner): The Context or ViewGroup or Ad Unit Id must not be null");
            }
        } catch (Throwable th) {
            // Guards only setup and the load call; the callbacks report their own errors.
            AdCallbackHelper.onAdFailed(container, adUnit, "FAN (NativeBanner-ex): " + th.getMessage());
        }
    }

    /**
     * Binds a loaded NativeAd into an inflated custom layout. A missing title, body, social
     * context, call to action or AdChoices container view throws a NullPointerException, which
     * loadCustomNative catches before falling back to the template. Text is filled first, then the
     * AdOptionsView is placed and the style applied. Last, the ad is registered for clicks and the
     * view is tagged with the ad.
     */
    public static void renderNativeAd(final Context context, final NativeAd nativeAd, final ViewGroup container, View adView, AdStyle adStyle) {
        // Drops any earlier registration so the ad can be bound to this new view.
        nativeAd.unregisterView();
        ApIconView nativeAdIcon = adView.findViewById(AppResources.ResourceIds.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(AppResources.ResourceIds.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(AppResources.ResourceIds.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(AppResources.ResourceIds.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(AppResources.ResourceIds.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(AppResources.ResourceIds.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView.findViewById(AppResources.ResourceIds.native_ad_call_to_action);

        // A container that is itself a NativeAdLayout is used directly; otherwise the layout must
        // provide one under native_ad_layout for the AdOptionsView.
        NativeAdLayout nativeAdLayout = (container instanceof NativeAdLayout) ? (NativeAdLayout) container : adView.findViewById(AppResources.ResourceIds.native_ad_layout);
        LinearLayout adChoicesContainer = adView.findViewById(AppResources.ResourceIds.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
        // Clearing first means rendering again into the same view never stacks several
        // AdOptionsViews; the new one goes in at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        String sponsoredTranslation = nativeAd.getSponsoredTranslation();
        // An empty or null translation keeps whatever label text the layout already has.
        if (!TextUtils.isEmpty(sponsoredTranslation)) {
            sponsoredLabel.setText(sponsoredTranslation);
        }
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE keeps the button's space, so the layout does not shift; the banner renderer
        // uses GONE instead.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        AdViewHelper.updateMediaViewSize(adStyle, nativeAdMedia);

        AdViewHelper.setAdOptionsIconColor(adOptionsView, adStyle);
        AdViewHelper.updateAttributesView(adStyle, adView, nativeAdIcon, nativeAdTitle, sponsoredLabel, null, null, nativeAdSocialContext, nativeAdBody, nativeAdCallToAction);

        // Body and social context are left out, so only the icon, media, title and call to action
        // respond to taps.
        List<View> clickableViews = Arrays.asList(new View[]{nativeAdIcon, nativeAdMedia, nativeAdTitle, nativeAdCallToAction});
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
        // The tag holds the NativeAd, a NativeAdBase, which is the type destroyAds needs in order
        // to unregister and destroy it.
        adView.setTag(268435456, nativeAd);
    }

    /**
     * Banner counterpart of renderNativeAd, with the same view-id requirements and the same final
     * tagging for destroyAds. There is no media view, and a missing call to action collapses with
     * GONE. The body is shown only for HEIGHT_120.
     */
    public static void renderNativeBannerAd(final Context context, final NativeBannerAd nativeBannerAd, final NativeBannerAdView.Type viewType, final ViewGroup container, View adView, AdStyle adStyle) {
        nativeBannerAd.unregisterView();
        TextView nativeAdTitle = adView.findViewById(AppResources.ResourceIds.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(AppResources.ResourceIds.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(AppResources.ResourceIds.native_ad_sponsored_label);
        ApIconView nativeAdIcon = adView.findViewById(AppResources.ResourceIds.native_ad_icon);
        TextView nativeAdCallToAction = adView.findViewById(AppResources.ResourceIds.native_ad_call_to_action);
        TextView nativeAdBody = adView.findViewById(AppResources.ResourceIds.native_ad_body);

        NativeAdLayout nativeAdLayout = (container instanceof NativeAdLayout) ? (NativeAdLayout) container : adView.findViewById(AppResources.ResourceIds.native_ad_layout);
        LinearLayout adChoicesContainer = adView.findViewById(AppResources.ResourceIds.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        String sponsoredTranslation = nativeBannerAd.getSponsoredTranslation();
        if (!TextUtils.isEmpty(sponsoredTranslation)) {
            sponsoredLabel.setText(sponsoredTranslation);
        }
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.GONE);

        // For other types, or an empty body, the body view keeps its layout text and visibility.
        // For example, HEIGHT_50 with body text leaves the body untouched.
        if (viewType != null && viewType == NativeBannerAdView.Type.HEIGHT_120) {
            String adBodyText = nativeBannerAd.getAdBodyText();
            if (!TextUtils.isEmpty(adBodyText)) {
                nativeAdBody.setText(adBodyText);
                nativeAdBody.setVisibility(View.VISIBLE);
            }
        }
        AdViewHelper.setAdOptionsIconColor(adOptionsView, adStyle);
        AdViewHelper.updateAttributesView(adStyle, adView, nativeAdIcon, nativeAdTitle, sponsoredLabel, null, null, nativeAdSocialContext, nativeAdBody, nativeAdCallToAction);
        List<View> clickableViews = Arrays.asList(new View[]{nativeAdIcon, nativeAdTitle, nativeAdCallToAction});
        // The icon is passed where renderNativeAd passes the media view, since this layout binds
        // no media.
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
        adView.setTag(268435456, nativeBannerAd);
    }

    /**
     * Single-layout form of resolveSizeRange: the default id is offered as both choices.
     */
    public static int resolveSize(AdStyle adStyle, int defLytId) {
        return resolveSizeRange(adStyle, defLytId, defLytId);
    }

    /**
     * A FallbackAdStyle may pick the layout. A result of 0 means no choice, so normalResId is
     * used. horizontalResId is taken only when the style's fallback is on, and is never returned as the default. A
     * null or other style always yields normalResId.
     */
    public static int resolveSizeRange(AdStyle adStyle, int normalResId, int horizontalResId) {
        int lytId = 0;
        if (adStyle instanceof FallbackAdStyle) {
            lytId = ((FallbackAdStyle) adStyle).resolvePrimary(normalResId, horizontalResId);
        }
        // Example: a null style skips the lookup and returns normalResId. A FallbackAdStyle
        // answering 0 also gives normalResId, while any other answer is returned as is.
        return lytId == 0 ? normalResId : lytId;
    }
}
