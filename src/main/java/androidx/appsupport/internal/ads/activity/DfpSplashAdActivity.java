/*
 * Deprecated splash variant that installs ActivityAdDisplay as its adapter. It supplies DFP, FAN,
 * MAD as both the default and interstitial network lists and marks ADM as disabled. After the
 * inherited onCreate it calls checkReleaseConfig and loads ad IDs through AdIdLoader.
 */
package androidx.appsupport.internal.ads.activity;

import android.os.Bundle;

import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.ActivityAdDisplay;
import unnamed.AdIdLoader;

@Deprecated
public class DfpSplashAdActivity extends DfpCleverAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate() has already installed ActivityAdDisplay through the
        // createAdController() override below.
        super.onCreate(savedInstanceState);

        checkReleaseConfig();

        AdIdLoader.loadAdIds(this);
    }

    @Override
    protected void createAdController() {
        adController = new ActivityAdDisplay(this);
        adController.setAdViewListener(true, (AdLoadListener) null);
    }

    @Override
    protected List<AdNetwork> getDefaultNetworks() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(AdNetwork.DFP, AdNetwork.FAN, AdNetwork.MAD);
    }

    @Override
    protected List<AdNetwork> getDefaultInterstitialNetworks() {
        // The interstitial list is the same as the default list.
        return getDefaultNetworks();
    }

    @Override
    protected List<AdNetwork> getDisabledNetworks() {
        return Collections.singletonList(AdNetwork.ADM);
    }
}
