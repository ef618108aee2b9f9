/*
 * Deprecated interstitial provider for an Activity that places an InterstitialManager in front of
 * the inherited InterstitialAdProvider behaviour. Lifecycle calls go to both the parent and the
 * manager. Loading and showing try the manager first when it reports ready and fall back to the
 * parent otherwise. Ad sources go to the manager instead of the parent.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.appsupport.internal.ads.AdCallback;
import androidx.appsupport.internal.ads.AdNetwork;

import java.util.List;

@Deprecated
class ActivityInterstitial extends InterstitialAdProvider {

    /**
     * This field is null while the superclass constructor runs, so each override checks it before
     * use.
     */
    private final InterstitialManager lifecycleDelegate;

    ActivityInterstitial(Activity activity) {
        super(activity);
        this.lifecycleDelegate = new InterstitialManager(this);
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

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (lifecycleDelegate != null) {
            lifecycleDelegate.releaseMadAd();
        }
    }

    @Override
    public void setAdSources(List<AdNetwork> sources) {
        if (lifecycleDelegate != null) {
            lifecycleDelegate.setSources(sources);
        } else {
            super.setAdSources(sources);
        }
    }

    @Override
    protected void onLoadStart() {
        // Under the shared lock, a ready manager loads its next ad; otherwise the parent's load
        // runs through onDetach.
        synchronized (lock) {
            if (lifecycleDelegate != null && lifecycleDelegate.isReady()) {
                lifecycleDelegate.loadNextAd();
            } else {
                onDetach();
            }
        }
    }

    /**
     * Reaches the inherited onLoadStart. Calling onLoadStart here would dispatch back to this
     * override and loop whenever the manager is not ready.
     */
    @Override
    void onDetach() {
        super.onLoadStart();
    }

    @Override
    protected boolean showAny(AdCallback callback) {
        // The manager gets the first try, and the parent's providers are asked only when it is not
        // ready or shows nothing.
        boolean adShown = false;
        if (lifecycleDelegate != null && lifecycleDelegate.isReady()) {
            adShown = lifecycleDelegate.showLoadedAd();
        }

        if (!adShown) {
            adShown = super.showAny(callback);
        }

        return adShown;
    }

    @Override
    protected boolean showAnyFrom(AdCallback callback, List<AdNetwork> priorities) {
        boolean adShown = false;
        if (lifecycleDelegate != null && lifecycleDelegate.isReady()) {
            adShown = lifecycleDelegate.showLoadedAdFrom(priorities);
        }

        if (!adShown) {
            adShown = super.showAnyFrom(callback, priorities);
        }

        return adShown;
    }

    @Override
    public boolean isShowing() {
        boolean visible = false;
        // True when the ready manager reports a loaded ad; otherwise the parent's check decides.
        if (lifecycleDelegate != null && lifecycleDelegate.isReady()) {
            visible = lifecycleDelegate.isLoaded();
        }

        if (!visible) {
            visible = super.isShowing();
        }
        return visible;
    }
}
