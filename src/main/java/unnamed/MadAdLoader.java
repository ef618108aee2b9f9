/*
 * Loads and tears down ads from the madnetwork request builder in a caller's ViewGroup. Three
 * public entry points differ only in MadAdType, and all go through loadMadAd. Its listener either
 * reports an exclusive style directly or uses the NativeAdView it receives, inflating one and
 * binding it with bindMadBanner or bindMadNative when that view is null. The finished view
 * replaces the container's children, so destroyMadAd and releaseMadAd find it at child 0. Results
 * and failures go through AdCallbackHelper, and the listener is also handed to
 * registerViewForInteraction with the ad details.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appsupport.internal.ads.AdUnit;
import androidx.appsupport.madnetwork.ads.AdRequestBuilder;
import androidx.appsupport.madnetwork.ads.ImageLoader;
import androidx.appsupport.madnetwork.ads.MadAdListener;
import androidx.appsupport.madnetwork.ads.MadAdType;
import androidx.appsupport.madnetwork.model.NativeMAdDetails;
import androidx.appsupport.madnetwork.widget.MediaView;
import androidx.appsupport.madnetwork.widget.NativeAdView;

import java.util.Arrays;
import java.util.List;

public class MadAdLoader {

    /**
     * Destroys only child 0, and only when it is a NativeAdView. Anything else, a null or empty
     * container, or a throwable, is silently ignored.
     */
    public static void destroyMadAd(ViewGroup container) {
        if (container != null && container.getChildCount() > 0) {
            try {
                View madView = container.getChildAt(0);
                if (madView instanceof NativeAdView) {
                    NativeAdView nativeAdView = (NativeAdView) madView;
                    nativeAdView.destroy();
                }
            } catch (Throwable th) {
                //ignored
            }
        }
    }

    /**
     * Same checks as destroyMadAd, but calls release instead of destroy and leaves the view in the
     * container.
     */
    public static void releaseMadAd(ViewGroup container) {
        if (container != null && container.getChildCount() > 0) {
            try {
                View madView = container.getChildAt(0);
                if (madView instanceof NativeAdView) {
                    NativeAdView nativeAdView = (NativeAdView) madView;
                    nativeAdView.release();
                }
            } catch (Throwable th) {
                //ignored
            }
        }
    }

    public static void loadMadBanner(Context context, ViewGroup container, AdStyle adStyle, AdUnit adUnit) {
        loadMadAd(context, container, MadAdType.TYPE_BANNER, adStyle, adUnit);
    }

    public static void loadMadNativeBanner(Context context, ViewGroup container, AdStyle adStyle, AdUnit adUnit) {
        loadMadAd(context, container, MadAdType.TYPE_NATIVE_BANNER, adStyle, adUnit);
    }

    public static void loadMadNative(Context context, ViewGroup container, AdStyle adStyle, AdUnit adUnit) {
        loadMadAd(context, container, MadAdType.TYPE_NATIVE, adStyle, adUnit);
    }

    private static void loadMadAd(final Context context, final ViewGroup container, final MadAdType type, final AdStyle adStyle, final AdUnit adUnit) {
        try {
            // A null type is rejected here because setType and the type.name() error messages
            // below depend on it.
            if (context == null || container == null || type == null) {
                AdCallbackHelper.onAdFailed(container, adUnit, "MAD: The Context or ViewGroup must not be null");
            } else {
                new AdRequestBuilder(context)
                        .setType(type)
                        .setBanner(type == MadAdType.TYPE_BANNER)
                        .setListener(new MadAdListener() {

                    @Override
                    public void onAdLoaded(NativeAdView adView, NativeMAdDetails details) {
                        // An exclusive style receives the details only, and any supplied view is
                        // not attached.
                        if (ExclusiveAdStyle.isExclusive(adStyle)) {
                            AdCallbackHelper.onAdLoaded(details, container, adUnit);
                        } else {
                            try {
                                // A supplied view is attached as is, and neither bind method runs;
                                // only a null view leads to inflating and binding.
                                if (adView == null) {
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    if (inflater != null) {
                                        // Only TYPE_NATIVE_BANNER takes the banner layout;
                                        // TYPE_NATIVE and TYPE_BANNER both use the large native
                                        // layout.
                                        if (type == MadAdType.TYPE_NATIVE_BANNER) {
                                            int layoutId = resolveSize(adStyle, AppResources.LayoutIds.ap_ad_mad_native_banner);
                                            // The cast needs the layout's root to be a
                                            // NativeAdView; otherwise the ClassCastException is
                                            // caught below and reported with the type name.
                                            adView = (NativeAdView) inflater.inflate(layoutId, container, false);
                                            // this is the anonymous listener itself, which is
                                            // handed to registerViewForInteraction.
                                            bindMadBanner(adView, details, adStyle, this);
                                        } else {
                                            int layoutId = resolveSizeRange(adStyle, AppResources.LayoutIds.ap_ad_mad_native_large, AppResources.LayoutIds.ap_ad_mad_native_large_horizontal);
                                            adView = (NativeAdView) inflater.inflate(layoutId, container, false);
                                            bindMadNative(adView, details, adStyle, this);
                                        }
                                    }
                                }
                                if (adView != null) {
                                    container.removeAllViews();
                                    container.addView(adView);
                                    container.setVisibility(View.VISIBLE);
                                    AdCallbackHelper.onAdLoaded(details, container, adUnit);
                                } else {
                                    // A missing inflater leaves adView null and ends here, going
                                    // through this listener's own onAdFailed, which forwards to
                                    // AdCallbackHelper.
                                    onAdFailed(type.name() + ": adView is null");
                                }
                            } catch (Throwable th) {
                                AdCallbackHelper.onAdFailed(container, adUnit, type.name() + ": " + th.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        AdCallbackHelper.onAdClicked(container, adUnit);
                    }

                    @Override
                    public void onAdFailed(String exception) {
                        AdCallbackHelper.onAdFailed(container, adUnit, exception);
                    }
                }).load();
            }
        } catch (Throwable th) {
            AdCallbackHelper.onAdFailed(container, adUnit, "MAD:" + th.getMessage());
        }
    }

    /**
     * Fills a banner layout from the ad details. The icon bitmap comes from ImageLoader, title and
     * body are converted from HTML, and the call to action is set only if present; then the style
     * is applied and the clickable views are registered with the listener. Each looked-up id must
     * exist, or a NullPointerException reaches the try in loadMadAd.
     */
    public static void bindMadBanner(NativeAdView adView, NativeMAdDetails mad, AdStyle adStyle, MadAdListener adListener) {
        ImageView iconView = adView.findViewById(MadResources.MadIds.mad_ad_icon);
        TextView tvTitle = adView.findViewById(MadResources.MadIds.mad_ad_title);
        TextView tvBody = adView.findViewById(MadResources.MadIds.mad_ad_body);
        TextView tvCallToAction = adView.findViewById(MadResources.MadIds.mad_ad_cta);

        Bitmap iconBitmap = ImageLoader.loadBitmap(adView.getContext(), mad.getIconUrl());
        iconView.setImageBitmap(iconBitmap);

        // A missing title or body still overwrites the view with an empty string, so no
        // placeholder text survives. A missing call to action, by contrast, keeps the layout's
        // text.
        CharSequence title = "";
        if (mad.hasTitle()) {
            title = StringUtils.fromHtml(mad.getTitle());
        }
        tvTitle.setText(title);

        CharSequence body = "";
        if (mad.hasBody()) {
            body = StringUtils.fromHtml(mad.getBody());
        }
        tvBody.setText(body);

        if (mad.hasCallToAction()) {
            CharSequence callToAction = StringUtils.fromHtml(mad.getCallToAction());
            tvCallToAction.setText(callToAction);
        }
        // A banner has no media view, so the icon is the view the style sizes.
        AdViewHelper.updateMediaViewSize(adStyle, iconView);
        AdViewHelper.updateAttributesView(adStyle, adView, iconView, tvTitle, null, null, null, null, tvBody, tvCallToAction);

        List<View> clickableViews = Arrays.asList(new View[]{iconView, tvTitle, tvCallToAction});
        adView.registerViewForInteraction(clickableViews, mad, adListener);
    }

    /**
     * Native counterpart of bindMadBanner. It also loads the media image and passes it to
     * setMediaView, sizes the media view rather than the icon, and makes the media view clickable.
     */
    public static void bindMadNative(NativeAdView adView, NativeMAdDetails mad, AdStyle adStyle, MadAdListener adListener) {
        ImageView iconView = adView.findViewById(MadResources.MadIds.mad_ad_icon);
        MediaView mediaView = adView.findViewById(MadResources.MadIds.mad_media_view);
        TextView tvTitle = adView.findViewById(MadResources.MadIds.mad_ad_title);
        TextView tvBody = adView.findViewById(MadResources.MadIds.mad_ad_body);
        TextView tvCallToAction = adView.findViewById(MadResources.MadIds.mad_ad_cta);

        Bitmap iconBitmap = ImageLoader.loadBitmap(adView.getContext(), mad.getIconUrl());
        iconView.setImageBitmap(iconBitmap);

        Bitmap mediaImageBmp = ImageLoader.loadBitmap(adView.getContext(), mad.getMediaUrl());
        adView.setMediaView(mediaView, mediaImageBmp, mad);

        CharSequence title = "";
        if (mad.hasTitle()) {
            title = StringUtils.fromHtml(mad.getTitle());
        }
        tvTitle.setText(title);

        CharSequence body = "";
        if (mad.hasBody()) {
            body = StringUtils.fromHtml(mad.getBody());
        }
        tvBody.setText(body);

        if (mad.hasCallToAction()) {
            CharSequence callToAction = StringUtils.fromHtml(mad.getCallToAction());
            tvCallToAction.setText(callToAction);
        }
        AdViewHelper.updateMediaViewSize(adStyle, mediaView);
        AdViewHelper.updateAttributesView(adStyle, adView, iconView, tvTitle, null, null, null, null, tvBody, tvCallToAction);

        List<View> clickableViews = Arrays.asList(new View[]{iconView, mediaView, tvTitle, tvCallToAction});
        adView.registerViewForInteraction(clickableViews, mad, adListener);
    }

    /**
     * Offers one layout as both choices, as the native banner path does.
     */
    public static int resolveSize(AdStyle adStyle, int defLytId) {
        return resolveSizeRange(adStyle, defLytId, defLytId);
    }

    /**
     * Same rule as the other loader's resolveSizeRange, but asks resolveSecondary.
     */
    public static int resolveSizeRange(AdStyle adStyle, int normalResId, int horizontalResId) {
        int lytId = 0;
        if (adStyle instanceof FallbackAdStyle) {
            lytId = ((FallbackAdStyle) adStyle).resolveSecondary(normalResId, horizontalResId);
        }
        // Example: a FallbackAdStyle whose resolveSecondary returns 0 yields normalResId, such as
        // ap_ad_mad_native_large.
        return lytId == 0 ? normalResId : lytId;
    }
}
