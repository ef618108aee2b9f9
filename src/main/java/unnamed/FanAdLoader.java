package unnamed;

import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;

import android.app.Activity;

import java.util.Collections;

public class FanAdLoader extends CleverAdView {

    public FanAdLoader(Activity activity) {
        super(activity);
    }

    @Override
    public void setAdViewListener(boolean enabled, AdLoadListener adLoadListener) {
        // When a handler exists, it is limited to FAN alone and super is skipped. Without one,
        // super handles the whole call.
        if (adManager != null) {
            adManager.setAdSources(Collections.singletonList(AdNetwork.FAN));
            adManager.setEnabled(enabled);
            adManager.setListener(adLoadListener);
            return;
        }
        super.setAdViewListener(enabled, adLoadListener);
    }

}
