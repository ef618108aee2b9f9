/*
 * Puts one ad object into a container by checking its runtime type. Ready-made SDK views are added
 * as they are. Native ad data objects get a layout inflated according to size and style, are
 * filled in by that network's binder, and then replace the container's contents. Every branch is
 * gated by isAdSourceAllowed against a list of disabled networks. A data object of a disabled
 * network or unknown type leaves the old contents in place, yet still makes the container visible.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.madnetwork.model.NativeMAdDetails;
import androidx.appsupport.madnetwork.widget.BaseAdView;
import androidx.appsupport.madnetwork.widget.NativeAdView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class NativeAdInflater {
    /**
     * The list names disabled networks, so a null list or an absent network means allowed. An
     * exception from contains also returns true.
     */
    public static boolean isAdSourceAllowed(List<AdNetwork> types, AdNetwork type) {
        try {
            return types == null || !types.contains(type);
        } catch (Throwable e) {
            return true;
        }
    }

    public static void inflateAd(Context context, ViewGroup destView,
                                 NativeAdSize nativeAdSize, AdStyle adStyle, Object item) {
        // Passing no disabled list allows every network.
        inflateAd(context, destView, nativeAdSize, adStyle, item, null);
    }

    public static void inflateAd(Context context, ViewGroup destView,
                                 NativeAdSize nativeAdSize, AdStyle adStyle, Object item,
                                 List<AdNetwork> disabledAdNetworks) {
        // A null item or container returns before anything changes, including the container's
        // visibility.
        if (item == null || destView == null) return;
        // This branch always returns. A View of a disallowed or unmatched type therefore leaves
        // the container's contents and visibility as they were.
        if (item instanceof View) {
            if (((item instanceof AdView) && isAdSourceAllowed(disabledAdNetworks, AdNetwork.ADM))
                    || ((item instanceof PublisherAdView) && isAdSourceAllowed(disabledAdNetworks, AdNetwork.DFP))
                    || ((item instanceof com.facebook.ads.AdView) && isAdSourceAllowed(disabledAdNetworks, AdNetwork.FAN))
                    || ((item instanceof BaseAdView) && isAdSourceAllowed(disabledAdNetworks, AdNetwork.MAD))) {
                destView.removeAllViews();
                // The ad view fills the container's width and wraps its own height.
                destView.addView((View) item, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                destView.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The inflater is needed only by the data-object branches below.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return;
        if ((item instanceof UnifiedNativeAd) && isAdSourceAllowed(disabledAdNetworks, AdNetwork.ADM)) {
            UnifiedNativeAdView unifiedAdView;
            // NATIVE_LARGE lets AdViewLoader choose between the large and large-horizontal
            // layouts. Other sizes use the medium layout and tell the binder whether the size is
            // NATIVE_MEDIUM.
            if (nativeAdSize == NativeAdSize.NATIVE_LARGE) {
                unifiedAdView = (UnifiedNativeAdView) inflater.inflate(AdViewLoader.resolveSizeRange(adStyle,
                        R.layout.ap_ad_unified_large, R.layout.ap_ad_unified_large_horizontal),
                        destView, false);
                NativeUnifiedLoader.bindLarge((UnifiedNativeAd) item, unifiedAdView, adStyle);
            } else {
                unifiedAdView = (UnifiedNativeAdView) inflater.inflate(AdViewLoader.resolveSize(adStyle,
                        R.layout.ap_ad_unified_medium), destView, false);
                NativeUnifiedLoader.bindCompact((UnifiedNativeAd) item, unifiedAdView,
                        nativeAdSize == NativeAdSize.NATIVE_MEDIUM, adStyle);
            }
            // Clearing first keeps exactly one ad view in the container.
            destView.removeAllViews();
            destView.addView(unifiedAdView);
        } else if ((item instanceof NativeContentAd) && isAdSourceAllowed(disabledAdNetworks, AdNetwork.ADM)) {
            NativeContentAdView contentAdView;
            if (nativeAdSize == NativeAdSize.NATIVE_LARGE) {
                contentAdView = (NativeContentAdView) inflater.inflate(AdViewLoader.resolveSizeRange(adStyle,
                        R.layout.ap_ad_adm_content_large, R.layout.ap_ad_adm_content_large_horizontal),
                        destView, false);
                NativeAdvancedLoader.bindContentLarge((NativeContentAd) item, contentAdView, adStyle);
            } else {
                contentAdView = (NativeContentAdView) inflater.inflate(AdViewLoader.resolveSize(adStyle,
                        R.layout.ap_ad_adm_content_medium), destView, false);
                NativeAdvancedLoader.bindContentCompact((NativeContentAd) item, contentAdView, adStyle,
                        nativeAdSize == NativeAdSize.NATIVE_MEDIUM);
            }
            destView.removeAllViews();
            destView.addView(contentAdView);
        } else if ((item instanceof NativeAppInstallAd) && isAdSourceAllowed(disabledAdNetworks, AdNetwork.ADM)) {
            NativeAppInstallAdView appInstallAdView;
            if (nativeAdSize == NativeAdSize.NATIVE_LARGE) {
                appInstallAdView = (NativeAppInstallAdView) inflater.inflate(AdViewLoader.resolveSizeRange(adStyle,
                        R.layout.ap_ad_adm_app_install_large, R.layout.ap_ad_adm_app_install_large_horizontal),
                        destView, false);
                NativeAdvancedLoader.bindAppInstallLarge((NativeAppInstallAd) item, appInstallAdView, adStyle);
            } else {
                appInstallAdView = (NativeAppInstallAdView) inflater.inflate(AdViewLoader.resolveSize(adStyle,
                        R.layout.ap_ad_adm_app_install_medium), destView, false);
                NativeAdvancedLoader.bindAppInstallCompact((NativeAppInstallAd) item, appInstallAdView, adStyle,
                        nativeAdSize == NativeAdSize.NATIVE_MEDIUM);
            }
            destView.removeAllViews();
            destView.addView(appInstallAdView);
        } else if ((item instanceof NativeAd) && isAdSourceAllowed(disabledAdNetworks, AdNetwork.FAN)) {
            View adView = inflater.inflate(AdViewLoader.resolveSizeRange(adStyle,
                    R.layout.ap_ad_fan_native, R.layout.ap_ad_fan_native_horizontal), destView, false);
            AdViewLoader.renderNativeAd(context, (NativeAd) item, destView, adView, adStyle);
            destView.removeAllViews();
            destView.addView(adView);
        } else if ((item instanceof NativeBannerAd) && isAdSourceAllowed(disabledAdNetworks, AdNetwork.FAN)) {
            View adView = inflater.inflate(AdViewLoader.resolveSize(adStyle,
                    R.layout.ap_ad_fan_native_banner), destView, false);
            // NATIVE_MEDIUM selects the 120-high banner type, and every other size selects the
            // 100-high one.
            AdViewLoader.renderNativeBannerAd(context, (NativeBannerAd) item,
                    ((nativeAdSize == NativeAdSize.NATIVE_MEDIUM)
                            ? NativeBannerAdView.Type.HEIGHT_120 : NativeBannerAdView.Type.HEIGHT_100),
                    destView, adView, adStyle);
            destView.removeAllViews();
            destView.addView(adView);
        } else if ((item instanceof NativeMAdDetails) && isAdSourceAllowed(disabledAdNetworks, AdNetwork.MAD)) {
            NativeAdView adView;
            if (nativeAdSize == NativeAdSize.NATIVE_LARGE) {
                adView = (NativeAdView) inflater.inflate(MadAdLoader.resolveSizeRange(adStyle,
                        R.layout.ap_ad_mad_native_large, R.layout.ap_ad_mad_native_large_horizontal),
                        destView, false);
                MadAdLoader.bindMadNative(adView, (NativeMAdDetails) item, adStyle, null);
            } else {
                adView = (NativeAdView) inflater.inflate(MadAdLoader.resolveSize(adStyle,
                        R.layout.ap_ad_mad_native_banner), destView, false);
                MadAdLoader.bindMadBanner(adView, (NativeMAdDetails) item, adStyle, null);
            }
            destView.removeAllViews();
            destView.addView(adView);
        }
        // Reached after every non-View path, including when no branch matched. An unmatched or
        // disallowed data object therefore makes the container visible with its old contents.
        destView.setVisibility(View.VISIBLE);
    }
}
