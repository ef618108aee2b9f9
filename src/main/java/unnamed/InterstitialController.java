/*
 * Declares an interstitial controller's contract: lifecycle and state callbacks, a load request
 * with a result listener, a readiness check, and a setter for the full-screen callback.
 */
package unnamed;

import android.os.Bundle;

import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.FullscreenAdCallback;

public interface InterstitialController {
    void onStart();
    void loadAd(AdLoadListener loadListener);
    void onStop();
    void onSaveState(Bundle outState);
    void onDestroy();
    void onCreate(Bundle savedInstanceState);
    boolean isReady();
    void setListener(FullscreenAdCallback callback);
}
