/*
 * Runs the release check and loads ad IDs when created, and installs a FanAdLoader with a null
 * load listener as the ad controller. Its network-list overrides keep the inherited defaults.
 */
package androidx.appsupport.internal.ads.activity;

import android.os.Bundle;

import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;

import java.util.List;

import unnamed.AdIdLoader;
import unnamed.FanAdLoader;

public class SplashAdActivity extends CleverAdActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // The release check runs first, so a check that throws stops creation before ad IDs load.
	    checkReleaseConfig();
	    AdIdLoader.loadAdIds(this);
	}
	
	@Override
	protected void createAdController() {
		this.adController = new FanAdLoader(this);
		adController.setAdViewListener(true, (AdLoadListener) null);
	}
	
	@Override
	protected List<AdNetwork> getDefaultInterstitialNetworks() {
		return getDefaultNetworks();
	}
	
	@Override
	protected List<AdNetwork> getDefaultNetworks() {
		return super.getDefaultNetworks();
	}
}
