/*
 * Tells whether an activity is unusable for UI work: null, finishing or already destroyed.
 */
package unnamed;

import android.app.Activity;

public class ActivityUtils {

    public static boolean isFinishing(Activity activity) {

        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
