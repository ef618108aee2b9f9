/*
 * A RewardedVideoLoader with a package-private Context constructor that adds no behaviour.
 */
package unnamed;

import android.content.Context;

class ContextInterstitial extends RewardedVideoLoader {
    ContextInterstitial(Context context) {
        super(context);
    }
}
