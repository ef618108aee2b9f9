/*
 * Variant of CleverAdDisplay built from an Activity. Its listener setup limits the handler's ad
 * sources to AdNetwork.ADM then AdNetwork.FAN and, unlike CleverAdDisplay, does not stop the
 * handler first.
 */
package unnamed;

import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;

import android.app.Activity;

import java.util.Arrays;

/**
 * Ads for activity
 */
@Deprecated
public class ActivityAdDisplay extends CleverAdDisplay {

    public ActivityAdDisplay(Activity activity) {
        super(activity);
    }

    @Override
    public void setAdViewListener(boolean enabled, AdLoadListener listener) {
        if (adManager != null) {
            adManager.setAdSources(Arrays.asList(AdNetwork.ADM, AdNetwork.FAN));
            adManager.setEnabled(enabled);
            adManager.setListener(listener);
        } else {
            // Without a handler the inherited chain also finds none, so the call has no effect.
            super.setAdViewListener(enabled, listener);
        }
    }
}
