/*
 * Builds one shared AdLifecycleHandler on the first call and returns that same object on later
 * calls, ignoring their arguments. The first call picks the type from the adapter's class and from
 * whether the context is an Activity. Any failure during construction falls back to
 * InterstitialAdProvider.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class InterstitialFactory {

    private static AdLifecycleHandler instance;

    public static AdLifecycleHandler getInstance(Context context, AdViewAdapter adViewAdapter) {
        synchronized (InterstitialFactory.class) {
            boolean activity = context instanceof Activity;
            int which = 0;
            if (instance == null) {
                // For example, a CleverAdView with a non-Activity Context gives 0 and so an
                // InterstitialAdProvider. The Activity casts in cases 1 and 2 run only when
                // activity is true.
                if (adViewAdapter instanceof CleverAdView) {
                    which = activity ? 1 : 0;
                } else if (adViewAdapter instanceof CleverAdDisplay) {
                    which = activity ? 2 : 0;
                } else if (adViewAdapter instanceof DfpAdDisplay) {
                    which = 3;
                } else {
                    which = 0;
                }
                try {
                    switch (which) {
                        case 1:
                            instance = new ActivityInterstitialAdProvider((Activity) context);
                            break;
                        case 2:
                            instance = new ActivityInterstitial((Activity) context);
                            break;
                        case 3:
                            instance = new InterstitialAdProvider(context);
                            break;
                        case 0:
                        default:
                            instance = new InterstitialAdProvider(context);
                            break;
                    }
                } catch (Throwable throwable) {
                    instance = new InterstitialAdProvider(context);
                }
            }
            return instance;
        }
    }
}
