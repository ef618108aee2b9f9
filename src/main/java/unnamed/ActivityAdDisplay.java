package unnamed;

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
    public void setAdViewListener(boolean estimateWidth, androidx.appsupport.internal.ads.f listener) {
        if (adManager != null) {
            // The source order ADM then FAN is set before enabling and attaching the listener.
            // Unlike the parent, this path does not call onStop.
            adManager.setAdSources(Arrays.asList(androidx.appsupport.internal.ads.c.ADM, androidx.appsupport.internal.ads.c.FAN));
            adManager.setEnabled(estimateWidth);
            adManager.setListener(listener);
        } else {
            super.setAdViewListener(estimateWidth, listener);
        }
    }
}
