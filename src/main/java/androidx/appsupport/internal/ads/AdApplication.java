/*
 * Starts the ad SDKs when the application is created, after the base startup work has run. The
 * SDKs are started in the merged priority order from AdPriorityManager, and each start goes
 * through AdNetworkInitializer.
 */
package androidx.appsupport.internal.ads;

import android.content.Context;

import java.util.List;

public class AdApplication extends BaseAdApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        initAds(this.getApplicationContext());
    }

    /**
     * Walks the merged order and starts the SDK for each ADM, FAN or MAD entry, skipping others
     * such as DFP or NA. getAdOrder lists each network at most once, so each SDK is asked once per
     * call.
     */
    public static void initAds(Context context) {
        AdPriorityManager adManager = AdPriorityManager.getInstance();
        List<AdNetwork> networks = adManager.getAdOrder(context);
        if (networks.size() > 0) {
            for (AdNetwork network : networks) {
                if (network == null) continue;

                if (network == AdNetwork.ADM) {
                    AdNetworkInitializer.initAdMob(context, AdConfig.admobPublisherId);
                } else if (AdNetwork.FAN == network) {
                    AdNetworkInitializer.initFan(context);
                } else if (AdNetwork.MAD == network) {
                    AdNetworkInitializer.initMobflex(context);
                }
            }
        } else {
            AdNetworkInitializer.initAdMob(context, AdConfig.admobPublisherId);
            AdNetworkInitializer.initFan(context);
            AdNetworkInitializer.initMobflex(context);
        }
    }
}
