/*
 * Application variant that, after base startup, starts only the Audience Network SDK.
 */
package androidx.appsupport.internal.ads;

import android.content.Context;

import java.util.List;

@Deprecated
public class DfpAdApplication extends BaseAdApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        initDfpAds(this.getApplicationContext());
    }

    /**
     * The merged order always contains FAN, so initFan runs once per call, and any repeat would
     * return early on its flag.
     */
    public static void initDfpAds(Context context) {
        AdPriorityManager adManager = AdPriorityManager.getInstance();
        List<AdNetwork> networks = adManager.getAdOrder(context);
        if (networks.size() > 0) {
            for (AdNetwork network : networks) {
                if (null == network) continue;

                if (AdNetwork.FAN == network) {
                    AdNetworkInitializer.initFan(context);
                }
            }
        } else {
            AdNetworkInitializer.initFan(context);
        }
    }
}
