/*
 * Starts the AdMob, Audience Network and Mobflex SDKs at most once each, guarded by static flags
 * that reset() clears. Each init method is synchronized on the class, so concurrent callers see a
 * single start. A thrown error leaves its flag false, so a later call tries again.
 */
package androidx.appsupport.internal.ads;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public class AdNetworkInitializer {

    private static boolean interstitialInitialized;
    private static boolean fanInitialized,
            admobInitialized,
            dfpInitialized,
            mobflexInitialized;

    /**
     * True if any ID is non-empty and contains neither "unused" nor "_ID_". For example,
     * ("APP_ID_X", "abc123") is true through its second entry, and the loop stops there. A null or
     * empty array gives false.
     */
    public static boolean isValidAdId(String... idList) {
        if (idList != null && idList.length > 0) {
            boolean result = false;
            for (String id : idList) {
                result = !TextUtils.isEmpty(id) && !id.contains("unused") && !id.contains("_ID_");

                if (result) {
                    break;
                }
            }
            return result;
        }
        return false;
    }

    public synchronized static void initMobflex(Context context) {
        if (mobflexInitialized) return;

        try {
            androidx.appsupport.madnetwork.ads.MadNetworkAds.initialize(context, 300000L);
            mobflexInitialized = true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public synchronized static void initFan(Context context) {
        if (fanInitialized) return;

        try {
            // The SDK's own initialize is skipped when it already reports being initialized, but
            // the autoplay settings are still applied and the flag is still set.
            if (!AudienceNetworkAds.isInitialized(context)) {
                AudienceNetworkAds.initialize(context);
            }
            AdSettings.setVideoAutoplay(true);
            AdSettings.setVideoAutoplayOnMobile(true);

            fanInitialized = true;

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public synchronized static void initAdMob(Context context,
                                              String adMobAppId) {
        if (admobInitialized) return;

        // An invalid ID returns without setting the flag, so a later call with a valid ID can
        // still start AdMob.
        if (!isValidAdId(adMobAppId)) {
            return;
        }

        try {
            MobileAds.initialize(context, adMobAppId);

            admobInitialized = true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public static void reset() {
        fanInitialized = false;
        admobInitialized = false;
        interstitialInitialized = false;
        dfpInitialized = false;
        mobflexInitialized = false;
    }
}
