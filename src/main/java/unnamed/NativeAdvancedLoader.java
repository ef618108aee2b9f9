package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

/**
 * Loads a content or app-install native ad into the container and reports the result to the
 * listener passed in.
 */
@Deprecated
public class NativeAdvancedLoader {

    public static void loadLarge(Context context, ViewGroup container, AdStyle adStyle, androidx.appsupport.internal.ads.h adListener) {
        loadWithSize(context, container, NativeAdSize.NATIVE_LARGE, adStyle, adListener);
    }

    public static void loadMedium(Context context, ViewGroup container, AdStyle adStyle, androidx.appsupport.internal.ads.h adListener) {
        loadWithSize(context, container, NativeAdSize.NATIVE_MEDIUM, adStyle, adListener);
    }

    public static void loadSmall(Context context, ViewGroup container, AdStyle adStyle, androidx.appsupport.internal.ads.h adListener) {
        loadWithSize(context, container, NativeAdSize.NATIVE_SMALL, adStyle, adListener);
    }

    /**
     * Every public size entry point ends up here with the same unit value.
     */
    private static void loadWithSize(Context context,
                                     ViewGroup container,
                                     NativeAdSize size,
                                     AdStyle adStyle,
                                     androidx.appsupport.internal.ads.h adListener) {
        loadWithUnitId(context, container, androidx.appsupport.internal.ads.a.j, size, adStyle, adListener);
    }

    /**
     * Failures never throw. They reach the listener as onAdFailed with a prefix naming the format
     * path.
     */
    private static void loadWithUnitId(Context context,
                                       ViewGroup container,
                                       String unitId,
                                       NativeAdSize size,
                                       AdStyle adStyle,
                                       androidx.appsupport.internal.ads.h adListener) {
        try {
            // Checks the unitId argument for null or empty before anything else.
            if (context == null || container == null || TextUtils.isEmpty(unitId)) {
                AdCallbackHelper.onAdFailed(container, adListener, "DFP (NativeAdvance): The Context or ViewGroup or Ad Unit Id must not be null");
            } else {
                if (!androidx.appsupport.internal.ads.b.a(androidx.appsupport.internal.ads.a.j)) {
                    AdCallbackHelper.onAdFailed(container, adListener, "DFP (NativeAdvance): UnitId is not used");
                } else {
                    NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, unitId);
                    // Both formats are registered on one builder, so a response triggers only the
                    // callback matching the ad type returned.
                    builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                        @Override
                        public void onContentAdLoaded(NativeContentAd ad) {
                            // With an exclusive style the raw ad goes to the caller and no view is
                            // inflated.
                            if (ExclusiveAdStyle.isExclusive(adStyle)) {
                                AdCallbackHelper.onAdLoaded(ad, container, adListener);
                            } else {
                                try {
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                                            Context.LAYOUT_INFLATER_SERVICE);
                                    if (inflater == null) {
                                        AdCallbackHelper.onAdFailed(container, adListener, "DFP (NativeContent): LayoutInflater must not be null for NativeContentAdView");
                                    } else {
                                        NativeContentAdView adView;
                                        // Any size other than large, including null, takes the
                                        // medium layout here.
                                        if (size == NativeAdSize.NATIVE_LARGE) {
                                            // The boolean is false for content ads and true in the
                                            // app-install branch, so each format gets its own
                                            // layout.
                                            adView = (NativeContentAdView) inflater.inflate(
                                                    AdmNativeAdBinder.resolveLargeLayout(adStyle, false, AppResources.LayoutIds.ap_ad_adm_content_large, AppResources.LayoutIds.ap_ad_adm_content_large_horizontal),
                                                    container, false);
                                            AdmNativeAdBinder.bindContentLarge(ad, adView, adStyle);
                                        } else {
                                            // Small and medium share this layout. The last
                                            // argument of the bind call is true only for medium.
                                            adView = (NativeContentAdView) inflater.inflate(
                                                    AdmNativeAdBinder.resolveLayout(adStyle, false, AppResources.LayoutIds.ap_ad_adm_content_medium),
                                                    container, false);
                                            AdmNativeAdBinder.bindContentCompact(ad, adView, adStyle, size == NativeAdSize.NATIVE_MEDIUM);
                                        }
                                        // The new view is inflated detached, then swapped in, so
                                        // the container ends up with this ad only.
                                        container.removeAllViews();
                                        container.addView(adView);
                                        container.setVisibility(View.VISIBLE);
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
                                            // branch, with the app-install flag set to true.
                                            adView = (NativeAppInstallAdView) inflater.inflate(
                                                    AdmNativeAdBinder.resolveLargeLayout(adStyle, true, AppResources.LayoutIds.ap_ad_adm_app_install_large, AppResources.LayoutIds.ap_ad_adm_app_install_large_horizontal),
                                                    container, false);
                                            AdmNativeAdBinder.bindAppInstallLarge(ad, adView, adStyle);
                                        } else {
                                            adView = (NativeAppInstallAdView) inflater.inflate(
                                                    AdmNativeAdBinder.resolveLayout(adStyle, true, AppResources.LayoutIds.ap_ad_adm_app_install_medium),
                                                    container, false);
                                            AdmNativeAdBinder.bindAppInstallCompact(ad, adView, adStyle, size == NativeAdSize.NATIVE_MEDIUM);
                                        }

                                        // Same swap-then-report order as the content branch: the
                                        // listener hears onAdLoaded only once the view is attached
                                        // and visible.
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
                    // Shared by both formats. The error code is converted to a message before
                    // being passed on.
                    AdListener listener = new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            AdCallbackHelper.onAdFailed(container, adListener, "DFP (Native): " + AdErrorMessages.getMessage(errorCode));
                        }

                        // The ad being opened is reported as a click.
                        @Override
                        public void onAdOpened() {
                            // Code to be executed when the ad is opened.
                            AdCallbackHelper.onAdClicked(container, adListener);
                        }
                    };
                    NativeAdLoader adLoader = builder.withNativeAdOptions(androidx.appsupport.internal.ads.a.E).withAdListener(listener).build();
                    adLoader.loadAd(AdRequests.getPublisherAdRequest(context));
                }
            }
        } catch (Throwable e) {
            AdCallbackHelper.onAdFailed(container, adListener, "ADM (NativeUnified): " + e.getMessage());
        }
    }
}
