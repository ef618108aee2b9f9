package androidx.appsupport.internal.ads;

import android.os.Bundle;

import com.facebook.ads.ExtraHints;
import com.google.android.gms.ads.formats.NativeAdOptions;

/**
 * Process-wide ad settings. AdIdLoader fills the ids and settings from the app's settings keys,
 * the stored prefs and the remote config; the loaders read the same fields:
 * FAN banner fbBannerId, FAN rectangle fbRectBannerId, FAN native fbNativeAdId, FAN native banner
 * fbNativeBannerId, FAN interstitial fbInterstitialId, FAN rewarded fbRewardedId;
 * AdMob app id admobPublisherId, banner admobSmartBannerId, native admobNativeId, interstitial
 * admobInterstitialId, rewarded admobRewardedId; DFP banner pubBannerId, smart banner
 * pubSmartBannerId, native pubNativeId, interstitial pubInterstitialId, rewarded pubRewardedId.
 * The settings stay strings as stored ("true" switches adAdaptiveBanner, adOptimizeBanner, adLog).
 */
public class AdConfig {

    /** Native ad mode of a network, stored as its code in nativeMode (ADM) and nativeDfpMode (DFP). */
    public enum AdMode {
        ADVANCED("normal"),
        UNIFIED("unified"),
        OFF("off");

        private final String value;

        AdMode(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return getValue();
        }

        public String getValue() {
            return value;
        }
    }

    // Facebook Audience Network
    public static String fbRectBannerId;
    public static String fbBannerId;
    public static String fbSplashInterstitialId;
    public static String fbInterstitialId;
    public static String fbNativeAdId;
    public static String fbNativeBannerId;
    public static String fbRewardedId;
    public static String fbAdLoading;
    public static String fbInstaller;

    // AdMob (admobPublisherId is the app id MobileAds starts with)
    public static String admobPublisherId;
    public static String admobInterstitialId;
    public static String admobNativeId;
    public static String admobSmartBannerId;
    public static String admobRewardedId;

    // DFP (publisher) units
    public static String pubInterstitialId;
    public static String pubSmartBannerId;
    public static String pubBannerId;
    public static String pubNativeId;
    public static String pubRewardedId;

    // StartApp
    public static String startAppDevId;
    public static String startAppAppId;

    // AN
    public static String anBannerId;
    public static String anInterstitialId;
    public static String anNativeId;
    public static String anFullscreenId;
    public static String anRewardedId;

    // Modes (AdMode codes)
    public static String nativeMode;
    public static String nativeDfpMode;
    public static String interstitialMode;

    // Other settings, as stored
    public static String privacyUrl;
    public static String appTimeout;
    public static String adTimeout;
    public static String adRelease;
    public static String adOptimizeBanner;
    public static String adAdaptiveBanner;
    public static String adLog;
    public static String adLimit;

    /** Set when the stored/remote ads time has been reached (AdPriorityActivity, UpdatePromoActivity). */
    public static boolean adsTimeReached;
    /** Set when this device's advertising id is in the remote limit list. */
    public static boolean adLimited;

    /** How many times a full-screen ad waits behind the loading dialog; 0 shows it at once. */
    public static int adRetryCount;
    /** How long a full-screen ad request may take before the flow goes on without it. */
    public static long adTimeoutMillis = 20 * 1000L;
    /** Least time after a load, open or impression before an interstitial source is ready again. */
    public static long adMinIntervalMillis;
    /** Result code for a screen that closes because it has nothing to show. */
    public static final int EMPTY_RESULT_CODE = 1;

    /** User id handed to the rewarded video requests (server-side reward callbacks). */
    public static String rewardedUserId;
    /** Options for Google native ad requests. */
    public static NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().build();
    /** Network extras for Google ad requests (e.g. non-personalised ads), or null. */
    public static Bundle mediationExtras;
    /** Extra hints for FAN ad requests, or null. */
    public static ExtraHints fanRequestSettings;
}
