package unnamed;

import android.content.Context;

/**
 * Which of Audience Network and AdMob the displays load from: the flags the remote config sends
 * (is_fb, is_admob), kept in the ad prefs.
 */
public class AdNetworkSelector {

    private static final String KEY_FAN_ENABLED = "KEY_FAN_ENABLED";
    private static final String KEY_ADMOB_ENABLED = "KEY_ADMOB_ENABLED";

    public static boolean isFanEnabled(Context context) {
        return AdPrefsHelper.getBoolean(context, KEY_FAN_ENABLED, true);
    }

    public static boolean isAdMobEnabled(Context context) {
        return AdPrefsHelper.getBoolean(context, KEY_ADMOB_ENABLED, true);
    }

    public static void setFanEnabled(Context context, boolean enabled) {
        AdPrefsHelper.putString(context, KEY_FAN_ENABLED, String.valueOf(enabled));
    }

    public static void setAdMobEnabled(Context context, boolean enabled) {
        AdPrefsHelper.putString(context, KEY_ADMOB_ENABLED, String.valueOf(enabled));
    }

    /** The splash skips its ad when ads are off. */
    public static boolean shouldSkipSplash(Context context) {
        return AdConfigChecker.isAdsDisabled(context);
    }

    /** Keeps the remote ads time and network flags (UpdatePromoActivity). */
    public static void saveAdNetworkFlags(Context context, long adsTime, boolean isAdmob, boolean isFb) {
        if (adsTime > 0) {
            AdPrefsHelper.putString(context, "ADS_TIME", String.valueOf(adsTime));
        }
        setAdMobEnabled(context, isAdmob);
        setFanEnabled(context, isFb);
    }
}
