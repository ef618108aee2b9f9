package unnamed;

import android.app.Activity;

import java.util.Collections;

public class FanAdLoader extends CleverAdView {

    public FanAdLoader(Activity activity) {
        super(activity);
    }

    @Override
    public void setAdViewListener(boolean forceReload, androidx.appsupport.internal.ads.f adLoadListener) {
        // When a loader exists, it is limited to FAN alone and super is skipped. Without one,
        // super handles the whole call.
        if (adLoader != null) {
            adLoader.setNetworks(Collections.singletonList(androidx.appsupport.internal.ads.c.FAN));
            adLoader.setForceReload(forceReload);
            adLoader.setAdLoadListener(adLoadListener);
            return;
        }
        super.setAdViewListener(forceReload, adLoadListener);
    }

}
