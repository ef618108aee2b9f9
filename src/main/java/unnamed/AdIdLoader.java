/*
 * Copies ad unit IDs, mode strings and other ad settings into the static fields of AdConfig from
 * one of three sources: stored values read through AdPrefsHelper, a RemoteConfig provider, or the
 * app's settings keys through SettingsReader. Each loader walks the same field list and passes
 * each field's current value as the fallback argument, so a source can leave a field as it was.
 * Because all three write the same shared fields, the last loader called decides each value it
 * supplies, and callers set precedence only by call order. A null provider fails on its first
 * getString call.
 */
package unnamed;

import android.content.Context;

import androidx.appsupport.internal.ads.AdConfig;

/**
 * Helper class to load ad settings from different sources
 */
public class AdIdLoader {

    /**
     * Load ad settings stored for the given context
     */
    public static void loadAdIds(Context context) {
        // Facebook IDs
        AdConfig.fbRectBannerId = AdPrefsHelper.getTrimmedString(context, "FB_RECT_BANNER_ID", AdConfig.fbRectBannerId);
        // Every call passes the field's current value as its fallback argument, so the lookup for
        // a key can hand that value back and leave the field as an earlier loader or the AdConfig
        // initializer set it. The key literals are the same ones loadAdIdsFromProvider uses, so a
        // key renamed in one method should be renamed in the other to keep both sources feeding
        // the same field.
        AdConfig.fbBannerId = AdPrefsHelper.getTrimmedString(context, "FB_BANNER_ID", AdConfig.fbBannerId);
        AdConfig.fbSplashInterstitialId = AdPrefsHelper.getTrimmedString(context, "FB_SPLASH_INTERSTITIAL_ID", AdConfig.fbSplashInterstitialId);
        AdConfig.fbInterstitialId = AdPrefsHelper.getTrimmedString(context, "FB_INTERSTITIAL_ID", AdConfig.fbInterstitialId);
        AdConfig.fbNativeAdId = AdPrefsHelper.getTrimmedString(context, "FB_NATIVE_AD_ID", AdConfig.fbNativeAdId);
        AdConfig.fbNativeBannerId = AdPrefsHelper.getTrimmedString(context, "FB_NATIVE_BANNER_ID", AdConfig.fbNativeBannerId);
        AdConfig.fbRewardedId = AdPrefsHelper.getTrimmedString(context, "FB_REWARDED_ID", AdConfig.fbRewardedId);
        // fbAdLoading and fbInstaller are kept as strings like the IDs. Nothing here parses them,
        // so a value that is not a valid flag or number is stored as is.
        AdConfig.fbAdLoading = AdPrefsHelper.getTrimmedString(context, "FB_AD_LOADING", AdConfig.fbAdLoading);
        AdConfig.fbInstaller = AdPrefsHelper.getTrimmedString(context, "FB_INSTALLER", AdConfig.fbInstaller);

        // AdMob IDs
        AdConfig.admobPublisherId = AdPrefsHelper.getTrimmedString(context, "ADMOB_PUBLISHER_ID", AdConfig.admobPublisherId);
        // Each network's IDs are independent fields, and loading one never clears another, so a
        // network without a stored entry keeps its old ID while its neighbors change.
        AdConfig.admobInterstitialId = AdPrefsHelper.getTrimmedString(context, "ADMOB_INTERSTITIAL_ID", AdConfig.admobInterstitialId);
        AdConfig.admobNativeId = AdPrefsHelper.getTrimmedString(context, "ADMOB_NATIVE_ID", AdConfig.admobNativeId);
        // The AdMob group reads a smart-banner ID but no plain banner key.
        AdConfig.admobSmartBannerId = AdPrefsHelper.getTrimmedString(context, "ADMOB_SMARTBANNER_ID", AdConfig.admobSmartBannerId);
        AdConfig.admobRewardedId = AdPrefsHelper.getTrimmedString(context, "ADMOB_REWARDED_ID", AdConfig.admobRewardedId);

        // PUB IDs
        AdConfig.pubInterstitialId = AdPrefsHelper.getTrimmedString(context, "PUB_INTERSTITIAL_ID", AdConfig.pubInterstitialId);
        AdConfig.pubSmartBannerId = AdPrefsHelper.getTrimmedString(context, "PUB_SMARTBANNER_ID", AdConfig.pubSmartBannerId);
        AdConfig.pubBannerId = AdPrefsHelper.getTrimmedString(context, "PUB_BANNER_ID", AdConfig.pubBannerId);
        AdConfig.pubNativeId = AdPrefsHelper.getTrimmedString(context, "PUB_NATIVE_ID", AdConfig.pubNativeId);
        AdConfig.pubRewardedId = AdPrefsHelper.getTrimmedString(context, "PUB_REWARDED_ID", AdConfig.pubRewardedId);

        // StartApp IDs
        AdConfig.startAppDevId = AdPrefsHelper.getTrimmedString(context, "STARTAPP_DEV_ID", AdConfig.startAppDevId);
        // startAppDevId and startAppAppId are read separately, so an update that supplies only one
        // key leaves the other at its old value.
        AdConfig.startAppAppId = AdPrefsHelper.getTrimmedString(context, "STARTAPP_APP_ID", AdConfig.startAppAppId);

        // AN IDs
        AdConfig.anBannerId = AdPrefsHelper.getTrimmedString(context, "AN_BANNER_ID", AdConfig.anBannerId);
        AdConfig.anInterstitialId = AdPrefsHelper.getTrimmedString(context, "AN_INTERSTITIAL_ID", AdConfig.anInterstitialId);
        AdConfig.anNativeId = AdPrefsHelper.getTrimmedString(context, "AN_NATIVE_ID", AdConfig.anNativeId);
        AdConfig.anFullscreenId = AdPrefsHelper.getTrimmedString(context, "AN_FULLSCREEN_ID", AdConfig.anFullscreenId);
        AdConfig.anRewardedId = AdPrefsHelper.getTrimmedString(context, "AN_REWARDED_ID", AdConfig.anRewardedId);

        // Modes
        AdConfig.nativeMode = AdPrefsHelper.getTrimmedString(context, "NATIVE_MODE", AdConfig.nativeMode);
        // nativeDfpMode is a separate field from nativeMode, and each is read from its own key, so
        // setting one never alters the other.
        AdConfig.nativeDfpMode = AdPrefsHelper.getTrimmedString(context, "NATIVE_DFP_MODE", AdConfig.nativeDfpMode);
        AdConfig.interstitialMode = AdPrefsHelper.getTrimmedString(context, "INTERSTITIAL_MODE", AdConfig.interstitialMode);

        // Other settings
        AdConfig.privacyUrl = AdPrefsHelper.getTrimmedString(context, "PRIVACY_URL", AdConfig.privacyUrl);
        // appTimeout and adTimeout stay strings here. Any conversion to a number happens where
        // they are used, so a malformed timeout is not rejected at load time.
        AdConfig.appTimeout = AdPrefsHelper.getTrimmedString(context, "APP_TIMEOUT", AdConfig.appTimeout);
        AdConfig.adTimeout = AdPrefsHelper.getTrimmedString(context, "AD_TIMEOUT", AdConfig.adTimeout);
        AdConfig.adRelease = AdPrefsHelper.getTrimmedString(context, "AD_RELEASE", AdConfig.adRelease);
        // AdCallbackHelper reads this through ValueParser.parseBooleanOr with false as the
        // default. Only a value that parses as true enables its rule of reloading a banner after a
        // failure only once that banner has been clicked.
        AdConfig.adOptimizeBanner = AdPrefsHelper.getTrimmedString(context, "AD_OPTIMIZE_BANNER", AdConfig.adOptimizeBanner);
        AdConfig.adAdaptiveBanner = AdPrefsHelper.getTrimmedString(context, "AD_ADAPTIVE_BANNER", AdConfig.adAdaptiveBanner);
        AdConfig.adLog = AdPrefsHelper.getTrimmedString(context, "AD_LOG", AdConfig.adLog);
        // adLimit is read only by this loader. loadAdIdsFromProvider and loadAdIdsFromSettings
        // leave it as it was.
        AdConfig.adLimit = AdPrefsHelper.getTrimmedString(context, "AD_LIMIT", AdConfig.adLimit);
    }

    /**
     * Load ad settings from RemoteConfig provider
     */
    public static void loadAdIdsFromProvider(RemoteConfig provider) {
        // Facebook IDs
        AdConfig.fbRectBannerId = provider.getString("FB_RECT_BANNER_ID", AdConfig.fbRectBannerId);
        // Reads the same keys as loadAdIds, but straight from the provider with no helper in
        // between. Whatever provider.getString returns is assigned, and the current field value is
        // offered as its default. Calling this after loadAdIds lets remote values replace stored
        // ones for every key the provider returns something for, while calling it first lets
        // loadAdIds overwrite them.
        AdConfig.fbBannerId = provider.getString("FB_BANNER_ID", AdConfig.fbBannerId);
        AdConfig.fbSplashInterstitialId = provider.getString("FB_SPLASH_INTERSTITIAL_ID", AdConfig.fbSplashInterstitialId);
        AdConfig.fbInterstitialId = provider.getString("FB_INTERSTITIAL_ID", AdConfig.fbInterstitialId);
        AdConfig.fbNativeAdId = provider.getString("FB_NATIVE_AD_ID", AdConfig.fbNativeAdId);
        AdConfig.fbNativeBannerId = provider.getString("FB_NATIVE_BANNER_ID", AdConfig.fbNativeBannerId);
        AdConfig.fbRewardedId = provider.getString("FB_REWARDED_ID", AdConfig.fbRewardedId);
        AdConfig.fbAdLoading = provider.getString("FB_AD_LOADING", AdConfig.fbAdLoading);
        AdConfig.fbInstaller = provider.getString("FB_INSTALLER", AdConfig.fbInstaller);

        // AdMob IDs
        AdConfig.admobPublisherId = provider.getString("ADMOB_PUBLISHER_ID", AdConfig.admobPublisherId);
        AdConfig.admobInterstitialId = provider.getString("ADMOB_INTERSTITIAL_ID", AdConfig.admobInterstitialId);
        AdConfig.admobNativeId = provider.getString("ADMOB_NATIVE_ID", AdConfig.admobNativeId);
        AdConfig.admobSmartBannerId = provider.getString("ADMOB_SMARTBANNER_ID", AdConfig.admobSmartBannerId);
        AdConfig.admobRewardedId = provider.getString("ADMOB_REWARDED_ID", AdConfig.admobRewardedId);

        // PUB IDs
        AdConfig.pubInterstitialId = provider.getString("PUB_INTERSTITIAL_ID", AdConfig.pubInterstitialId);
        AdConfig.pubSmartBannerId = provider.getString("PUB_SMARTBANNER_ID", AdConfig.pubSmartBannerId);
        AdConfig.pubBannerId = provider.getString("PUB_BANNER_ID", AdConfig.pubBannerId);
        AdConfig.pubNativeId = provider.getString("PUB_NATIVE_ID", AdConfig.pubNativeId);
        AdConfig.pubRewardedId = provider.getString("PUB_REWARDED_ID", AdConfig.pubRewardedId);

        // StartApp IDs
        AdConfig.startAppDevId = provider.getString("STARTAPP_DEV_ID", AdConfig.startAppDevId);
        AdConfig.startAppAppId = provider.getString("STARTAPP_APP_ID", AdConfig.startAppAppId);

        // AN IDs
        AdConfig.anBannerId = provider.getString("AN_BANNER_ID", AdConfig.anBannerId);
        AdConfig.anInterstitialId = provider.getString("AN_INTERSTITIAL_ID", AdConfig.anInterstitialId);
        AdConfig.anNativeId = provider.getString("AN_NATIVE_ID", AdConfig.anNativeId);
        AdConfig.anFullscreenId = provider.getString("AN_FULLSCREEN_ID", AdConfig.anFullscreenId);
        AdConfig.anRewardedId = provider.getString("AN_REWARDED_ID", AdConfig.anRewardedId);

        // Modes
        AdConfig.nativeMode = provider.getString("NATIVE_MODE", AdConfig.nativeMode);
        AdConfig.nativeDfpMode = provider.getString("NATIVE_DFP_MODE", AdConfig.nativeDfpMode);
        AdConfig.interstitialMode = provider.getString("INTERSTITIAL_MODE", AdConfig.interstitialMode);

        // Other settings
        AdConfig.privacyUrl = provider.getString("PRIVACY_URL", AdConfig.privacyUrl);
        AdConfig.appTimeout = provider.getString("APP_TIMEOUT", AdConfig.appTimeout);
        AdConfig.adTimeout = provider.getString("AD_TIMEOUT", AdConfig.adTimeout);
        AdConfig.adRelease = provider.getString("AD_RELEASE", AdConfig.adRelease);
        // A remote AD_OPTIMIZE_BANNER value affects the next ad callback, because AdCallbackHelper
        // reads AdConfig.adOptimizeBanner on each call and does not cache it.
        AdConfig.adOptimizeBanner = provider.getString("AD_OPTIMIZE_BANNER", AdConfig.adOptimizeBanner);
        AdConfig.adAdaptiveBanner = provider.getString("AD_ADAPTIVE_BANNER", AdConfig.adAdaptiveBanner);
        // The list stops at AD_LOG. AD_LIMIT is not requested from the provider, so adLimit keeps
        // whatever loadAdIds or the initializer gave it.
        AdConfig.adLog = provider.getString("AD_LOG", AdConfig.adLog);
    }

    /**
     * Load ad settings from the app's settings keys
     */
    public static void loadAdIdsFromSettings(Context context) {
        // Takes its keys from AppResources.Keys constants instead of literals, and passes the
        // context, the key and the current field value to SettingsReader.read for each field. The
        // fields match those of the other two loaders, so the same rule applies: whichever loader
        // runs last sets each field it gets a value for.
        AdConfig.fbRectBannerId = SettingsReader.read(context, AppResources.Keys.AP_FB_RECT_BANNER_ID, AdConfig.fbRectBannerId);
        AdConfig.fbBannerId = SettingsReader.read(context, AppResources.Keys.AP_FB_BANNER_ID, AdConfig.fbBannerId);
        AdConfig.fbSplashInterstitialId = SettingsReader.read(context, AppResources.Keys.AP_FB_SPLASH_INTERSTITIAL_ID, AdConfig.fbSplashInterstitialId);
        AdConfig.fbInterstitialId = SettingsReader.read(context, AppResources.Keys.AP_FB_INTERSTITIAL_ID, AdConfig.fbInterstitialId);
        AdConfig.fbNativeAdId = SettingsReader.read(context, AppResources.Keys.AP_FB_NATIVE_AD_ID, AdConfig.fbNativeAdId);
        AdConfig.fbNativeBannerId = SettingsReader.read(context, AppResources.Keys.AP_FB_NATIVE_BANNER_ID, AdConfig.fbNativeBannerId);
        AdConfig.fbRewardedId = SettingsReader.read(context, AppResources.Keys.AP_FB_REWARDED_ID, AdConfig.fbRewardedId);
        AdConfig.fbAdLoading = SettingsReader.read(context, AppResources.Keys.AP_FB_AD_LOADING, AdConfig.fbAdLoading);
        AdConfig.fbInstaller = SettingsReader.read(context, AppResources.Keys.AP_FB_INSTALLER, AdConfig.fbInstaller);

        AdConfig.admobPublisherId = SettingsReader.read(context, AppResources.Keys.AP_ADMOB_PUBLISHER_ID, AdConfig.admobPublisherId);
        AdConfig.admobInterstitialId = SettingsReader.read(context, AppResources.Keys.AP_ADMOB_INTERSTITIAL_ID, AdConfig.admobInterstitialId);
        AdConfig.admobNativeId = SettingsReader.read(context, AppResources.Keys.AP_ADMOB_NATIVE_ID, AdConfig.admobNativeId);
        AdConfig.admobSmartBannerId = SettingsReader.read(context, AppResources.Keys.AP_ADMOB_SMARTBANNER_ID, AdConfig.admobSmartBannerId);
        AdConfig.admobRewardedId = SettingsReader.read(context, AppResources.Keys.AP_ADMOB_REWARDED_ID, AdConfig.admobRewardedId);

        AdConfig.pubInterstitialId = SettingsReader.read(context, AppResources.Keys.AP_PUB_INTERSTITIAL_ID, AdConfig.pubInterstitialId);
        AdConfig.pubSmartBannerId = SettingsReader.read(context, AppResources.Keys.AP_PUB_SMARTBANNER_ID, AdConfig.pubSmartBannerId);
        AdConfig.pubBannerId = SettingsReader.read(context, AppResources.Keys.AP_PUB_BANNER_ID, AdConfig.pubBannerId);
        AdConfig.pubNativeId = SettingsReader.read(context, AppResources.Keys.AP_PUB_NATIVE_ID, AdConfig.pubNativeId);
        AdConfig.pubRewardedId = SettingsReader.read(context, AppResources.Keys.AP_PUB_REWARDED_ID, AdConfig.pubRewardedId);

        AdConfig.startAppDevId = SettingsReader.read(context, AppResources.Keys.AP_STARTAPP_DEV_ID, AdConfig.startAppDevId);
        AdConfig.startAppAppId = SettingsReader.read(context, AppResources.Keys.AP_STARTAPP_APP_ID, AdConfig.startAppAppId);
        AdConfig.anBannerId = SettingsReader.read(context, AppResources.Keys.AP_AN_BANNER_ID, AdConfig.anBannerId);
        AdConfig.anInterstitialId = SettingsReader.read(context, AppResources.Keys.AP_AN_INTERSTITIAL_ID, AdConfig.anInterstitialId);
        AdConfig.anNativeId = SettingsReader.read(context, AppResources.Keys.AP_AN_NATIVE_ID, AdConfig.anNativeId);
        AdConfig.anFullscreenId = SettingsReader.read(context, AppResources.Keys.AP_AN_FULLSCREEN_ID, AdConfig.anFullscreenId);
        AdConfig.anRewardedId = SettingsReader.read(context, AppResources.Keys.AP_AN_REWARDED_ID, AdConfig.anRewardedId);

        // nativeMode comes from the key constant AP_NATIVE_ADM_MODE, while the other two loaders
        // use the NATIVE_MODE literal, so a search for NATIVE_MODE alone will not find this
        // source.
        AdConfig.nativeMode = SettingsReader.read(context, AppResources.Keys.AP_NATIVE_ADM_MODE, AdConfig.nativeMode);
        AdConfig.nativeDfpMode = SettingsReader.read(context, AppResources.Keys.AP_NATIVE_DFP_MODE, AdConfig.nativeDfpMode);

        AdConfig.interstitialMode = SettingsReader.read(context, AppResources.Keys.AP_INTERSTITIAL_MODE, AdConfig.interstitialMode);
        AdConfig.privacyUrl = SettingsReader.read(context, AppResources.Keys.AP_PRIVACY_URL, AdConfig.privacyUrl);
        AdConfig.appTimeout = SettingsReader.read(context, AppResources.Keys.AP_APP_TIMEOUT, AdConfig.appTimeout);
        AdConfig.adTimeout = SettingsReader.read(context, AppResources.Keys.AP_AD_TIMEOUT, AdConfig.adTimeout);
        AdConfig.adRelease = SettingsReader.read(context, AppResources.Keys.AP_AD_RELEASE, AdConfig.adRelease);
        AdConfig.adOptimizeBanner = SettingsReader.read(context, AppResources.Keys.AP_AD_OPTIMIZE_BANNER, AdConfig.adOptimizeBanner);
        AdConfig.adAdaptiveBanner = SettingsReader.read(context, AppResources.Keys.AP_AD_ADAPTIVE_BANNER, AdConfig.adAdaptiveBanner);
        // As in loadAdIdsFromProvider, adLimit is not read here and keeps its prior value.
        AdConfig.adLog = SettingsReader.read(context, AppResources.Keys.AP_AD_LOG, AdConfig.adLog);
    }
}
