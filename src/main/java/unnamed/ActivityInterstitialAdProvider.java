/*
 * Puts an InterstitialManager in front of the parent's FAN/ADM/DFP chain. Each lifecycle call
 * reaches the parent first and then the manager. Loading and showing go to the manager only while
 * it reports ready. Otherwise loading falls through onDetach to the parent's onLoadStart, and
 * showing falls through to the parent's showAny or showAnyFrom.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.appsupport.internal.ads.AdCallback;
import androidx.appsupport.internal.ads.AdNetwork;

import java.util.List;

class ActivityInterstitialAdProvider extends InterstitialAdProvider {

    private final InterstitialManager lifecycleDelegate;

    ActivityInterstitialAdProvider(Activity activity) {
        super(activity);
        // The field is null until this line runs, so any override reached during super(activity)
        // takes its null branch.
        lifecycleDelegate = new InterstitialManager(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onPause();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onSaveInstanceState(outState);
        }
    }

    /**
     * The manager takes the sources instead of the parent, so the parent's list is set only while
     * the field is null.
     */
    @Override
    public void setAdSources(List<AdNetwork> sources) {
        if (lifecycleDelegate != null) {
            lifecycleDelegate.setSources(sources);
        } else {
            super.setAdSources(sources);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleDelegate != null) {
            lifecycleDelegate.releaseMadAd();
        }
    }

    @Override
    protected void onLoadStart() {
        // Checking readiness and picking the load path under lock keeps other blocks synchronized
        // on the same lock from running between the two.
        synchronized (lock) {
            if (lifecycleDelegate != null && lifecycleDelegate.isReady()) {
                lifecycleDelegate.loadNextAd();
            } else {
                onDetach();
            }
        }
    }

    @Override
    void onDetach() {
        // Calls the parent's onLoadStart directly, so the network chain starts without going back
        // through this class's override and the manager.
        super.onLoadStart();
    }

    @Override
    protected boolean showAny(AdCallback cb) {
        boolean delegateShown = false;
        if (lifecycleDelegate != null && lifecycleDelegate.isReady()) {
            delegateShown = lifecycleDelegate.showLoadedAd();
        }
        // With ||, the parent's showAny and its cb.onCompleted() and reload steps run only when
        // the manager showed nothing.
        return delegateShown || super.showAny(cb);
    }

    @Override
    protected boolean showAnyFrom(AdCallback cb, List<AdNetwork> sources) {
        boolean delegateShown = false;
        if (lifecycleDelegate != null) {
            if (lifecycleDelegate.isReady()) {
                delegateShown = lifecycleDelegate.showLoadedAdFrom(sources);
            }
        }
        return delegateShown || super.showAnyFrom(cb, sources);
    }

    @Override
    public boolean isShowing() {
        boolean delegateLoaded = false;
        if (lifecycleDelegate != null && lifecycleDelegate.isReady()) {
            delegateLoaded = lifecycleDelegate.isLoaded();
        }
        // Reports showing if the ready delegate has a house ad loaded, or if the base reports
        // showing.
        return delegateLoaded || super.isShowing();
    }

}
