/*
 * Contract for an ad provider driven by an activity. It takes the activity's lifecycle callbacks,
 * and its sources, listener and enabled state are set before callers ask it to show an ad.
 */
package unnamed;

import android.os.Bundle;

import androidx.appsupport.internal.ads.AdCallback;
import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;

import java.util.List;

public interface AdLifecycleHandler {

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    boolean isShowing();

    boolean isSourceReady(int source);

    void setAdSources(List<AdNetwork> sources);

    void setListener(AdLoadListener listener);

    void setEnabled(boolean enabled);

    void showAd(AdCallback cb, boolean onlyOpenClick);

    void showAdWithFlag(AdCallback cb, int flag);

    void showAdFromSources(AdCallback cb, List<AdNetwork> sources);
}
