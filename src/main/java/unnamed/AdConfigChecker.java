package unnamed;

import android.content.Context;

import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.AdPriorityManager;

/**
 * Whether ads may be requested, from the stored modes (set by applyAdSettings once the ads time is
 * reached), the advertising-id limit and the mode settings.
 */
public class AdConfigChecker {

    private static final String KEY_AD_ENABLED = "KEY_AD_ENABLED";
    private static final String KEY_REWARDED_MODE = "KEY_REWARDED_MODE";

    public static void setAdEnabled(Context context, boolean enabled) {
        AdPrefsHelper.putString(context, KEY_AD_ENABLED, String.valueOf(enabled));
    }

    public static void setRewardedMode(Context context, boolean enabled) {
        AdPrefsHelper.putString(context, KEY_REWARDED_MODE, String.valueOf(enabled));
    }

    private static boolean isLimited() {
        return AdConfig.adLimited || ValueParser.parseBooleanOr(AdConfig.adLimit, false);
    }

    /** Banners, natives and interstitials are off until ads are enabled, or when this device is limited. */
    public static boolean isAdsDisabled(Context context) {
        return !AdPrefsHelper.getBoolean(context, KEY_AD_ENABLED, false) || isLimited();
    }

    public static boolean isInterstitialDisabled(Context context) {
        return isAdsDisabled(context) || isMode(AdConfig.interstitialMode, AdConfig.AdMode.OFF);
    }

    /** A rewarded request is invalid when neither ads nor the rewarded mode are enabled. */
    public static boolean isInvalid(Context context) {
        return !(AdPrefsHelper.getBoolean(context, KEY_AD_ENABLED, false)
                || AdPrefsHelper.getBoolean(context, KEY_REWARDED_MODE, false)) || isLimited();
    }

    public static boolean isAdmMode(AdConfig.AdMode mode) {
        return isMode(AdConfig.nativeMode, mode);
    }

    public static boolean isDfpMode(AdConfig.AdMode mode) {
        return isMode(AdConfig.nativeDfpMode, mode);
    }

    private static boolean isMode(String setting, AdConfig.AdMode mode) {
        return mode != null && mode.getValue().equalsIgnoreCase(setting == null ? null : setting.trim());
    }

    /** True when the network heads the interstitial priorities. */
    public static boolean isPreferred(AdNetwork network) {
        return network != null && AdPriorityManager.getInstance().getAdNetwork(0, true) == network;
    }
}
