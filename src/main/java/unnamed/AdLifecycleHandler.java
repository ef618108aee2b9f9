package unnamed;

import android.os.Bundle;

import java.util.List;

/**
 * Lifecycle calls the host forwards, plus controls for listener, enabled state, ad sources and
 * showing an ad.
 */
public interface AdLifecycleHandler {

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    boolean isShowing();

    boolean isSourceReady(int source);

    void setAdSources(List<androidx.appsupport.internal.ads.c> sources);

    void setListener(androidx.appsupport.internal.ads.f listener);

    void setEnabled(boolean enabled);

    void showAd(androidx.appsupport.internal.ads.e cb, boolean onlyOpenClick);

    void showAdWithFlag(androidx.appsupport.internal.ads.e cb, int flag);

    void showAdFromSources(androidx.appsupport.internal.ads.e cb, List<androidx.appsupport.internal.ads.c> sources);
}
