/*
 * Returns one process-wide InterstitialController, built under a class lock on the first call: a
 * SilentInterstitial for a DfpAdDisplay adapter, else a ContextInterstitial; later calls ignore
 * their arguments.
 */
package unnamed;

import android.content.Context;

public class RewardedAdFactory {

    private static InterstitialController instance;

    public static InterstitialController create(Context context, AdViewAdapter contract) {
        synchronized (RewardedAdFactory.class) {
            if (instance == null) {
                if (contract instanceof DfpAdDisplay) {
                    instance = new SilentInterstitial(context);
                }
                else {
                    instance = new ContextInterstitial(context);
                }
            }
            return instance;
        }
    }
}
