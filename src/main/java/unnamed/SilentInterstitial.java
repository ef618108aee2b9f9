/*
 * A RewardedVideoLoader whose startAdmLoad and loadAdm hooks are overridden to do nothing.
 */
package unnamed;

import android.content.Context;

@Deprecated
class SilentInterstitial extends RewardedVideoLoader {

    SilentInterstitial(Context context) {
        super(context);
    }

    @Override
    void startAdmLoad() { }

    @Override
    void loadAdm() { }
}
