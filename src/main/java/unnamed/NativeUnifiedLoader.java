package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads one unified native ad into the container and reports the result to the listener passed in.
 */
@Deprecated
public class NativeUnifiedLoader {

    private static final String TAG = "DFP (NativeUnified): ";

    public static void loadLarge(Context context, ViewGroup container, AdStyle adStyle, androidx.appsupport.internal.ads.h adListener) {
        loadNative(context, container, NativeAdSize.NATIVE_LARGE, adStyle, adListener);
    }

    public static void loadMedium(Context context, ViewGroup container, AdStyle adStyle, androidx.appsupport.internal.ads.h adListener) {
        loadNative(context, container, NativeAdSize.NATIVE_MEDIUM, adStyle, adListener);
    }

    public static void loadSmall(Context context, ViewGroup container, AdStyle adStyle, androidx.appsupport.internal.ads.h adListener) {
        loadNative(context, container, NativeAdSize.NATIVE_SMALL, adStyle, adListener);
    }

    /**
     * A null size is accepted and rendered with the large layout. Every failure, whether
     * synchronous or in a callback, goes to the listener as onAdFailed, never as a thrown
     * exception.
     */
    public static void loadNative(Context context, ViewGroup container, NativeAdSize size, AdStyle adStyle, androidx.appsupport.internal.ads.h adListener) {
        try {
            // Fails early before any loader is built, so no request is sent.
            if (context == null || container == null || TextUtils.isEmpty(androidx.appsupport.internal.ads.a.j)) {
                AdCallbackHelper.onAdFailed(container, adListener, TAG + "The Context or ViewGroup or Ad Unit Id must not be null");
            } else {
                if (!androidx.appsupport.internal.ads.b.a(androidx.appsupport.internal.ads.a.j)) {
                    AdCallbackHelper.onAdFailed(container, adListener, TAG + "UnitId is not used");
                } else {
                    NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, androidx.appsupport.internal.ads.a.j);
                    builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // With an exclusive style the caller renders the ad. The container is
                            // left untouched.
                            if (ExclusiveAdStyle.isExclusive(adStyle)) {
                                AdCallbackHelper.onAdLoaded(unifiedNativeAd, container, adListener);
                            } else {
                                try {
                                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    if (inflater == null) {
                                        AdCallbackHelper.onAdFailed(container, adListener, TAG + "LayoutInflater must not be null for UnifiedNativeAd");
                                    } else {
                                        UnifiedNativeAdView adView;
                                        // Small and medium share the medium layout. The boolean
                                        // passed to bindCompact is true only for medium.
                                        if (size != null) {
                                            if (size == NativeAdSize.NATIVE_LARGE) {
                                                // attachToRoot is false, so the container supplies
                                                // layout params but keeps its old children until the
                                                // swap below.
                                                adView = (UnifiedNativeAdView) inflater.inflate(
                                                        AdmUnifiedHelper.resolveLargeLayout(adStyle, AppResources.LayoutIds.ap_ad_unified_large, AppResources.LayoutIds.ap_ad_unified_large_horizontal),
                                                        container, false);
                                                AdmUnifiedHelper.bindLarge(unifiedNativeAd, adView, adStyle);
                                            } else {
                                                adView = (UnifiedNativeAdView) inflater.inflate(
                                                        AdmUnifiedHelper.resolveLayout(adStyle, AppResources.LayoutIds.ap_ad_unified_medium),
                                                        container, false);
                                                AdmUnifiedHelper.bindCompact(unifiedNativeAd, adView, size == NativeAdSize.NATIVE_MEDIUM, adStyle);
                                            }
                                        } else {
                                            // A null size falls back to the large layout, but
                                            // without the horizontal variant choice.
                                            adView = (UnifiedNativeAdView) inflater.inflate(AppResources.LayoutIds.ap_ad_unified_large, container, false);
                                            AdmUnifiedHelper.bindLarge(unifiedNativeAd, adView, adStyle);
                                        }
                                        // Replaces any previous ad so the container holds exactly
                                        // one ad view.
                                        container.removeAllViews();
                                        container.addView(adView);
                                        container.setVisibility(View.VISIBLE);
                                        // Reported only after the view is attached and visible.
                                        AdCallbackHelper.onAdLoaded(unifiedNativeAd, container, adListener);
                                    }
                                } catch (Throwable e) {
                                    // A null exception message yields the text "null" after the
                                    // prefix.
                                    AdCallbackHelper.onAdFailed(container, adListener, TAG + e.getMessage());
                                }
                            }
                        }
                    });
                    AdListener listener = new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            AdCallbackHelper.onAdFailed(container, adListener, TAG + AdErrorMessages.getMessage(errorCode));
                        }

                        // The ad being opened is reported to the listener as a click.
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
            // Catches errors thrown while building or starting the request. Load results arrive
            // later through the callbacks above.
            AdCallbackHelper.onAdFailed(container, adListener, TAG + e.getMessage());
        }
    }
}
