/*
 * Decides whether ads may run and which networks they use. checkReleaseConfig sets the shared
 * AdConfig.adsTimeReached flag from a release time in an asset file or from the time since a
 * stored timestamp, then applies ad settings once that flag is set. It also stops debug builds,
 * and AdMob builds lacking a manifest application ID, with an IllegalStateException.
 * applyAdSettings hands the default native and interstitial network lists, minus disabled ones, to
 * the ad controller.
 */
package androidx.appsupport.internal.ads.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.AdPriorityManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import unnamed.AdLog;
import unnamed.AdPrefs;
import unnamed.IoUtils;
import unnamed.RemoteConfig;
import unnamed.StringUtils;
import unnamed.ValueParser;

class AdPriorityActivity extends NativeAdRecyclerActivity {

	/**
	 * When true, checkReleaseConfig skips applyAdSettings and then throws, so this must stay false
	 * in a shipped build.
	 */
	boolean debugMode;
	
	void checkReleaseConfig() {
		InputStream input = null;
		// Stays 0 when the asset is missing or unreadable, because the open failure is caught and
		// logged; the elapsed-time rule alone can then set the flag.
		long releaseTime = 0;
		try {
			Properties props = new Properties();
			input = getAssets().open("ads-release.properties");
			if (input != null) {
				props.load(input);
				String rt = props.getProperty("ads.time", "");
				releaseTime = ValueParser.parseLongOr(rt, 0);
				props.clear();
			}
		} catch (Throwable t) {
			AdLog.error(t.getMessage());
		} finally {
			IoUtils.closeQuietly(input);
		}
		
		final long curTime = System.currentTimeMillis();
		long lastTime = AdPrefs.getLastTime(this);
		
		// 1200000 ms = 20 minutes
		AdConfig.adsTimeReached = releaseTime > 0 && curTime >= releaseTime 
				|| (lastTime > 0 && (curTime - lastTime) >= 1200000L);
		
		// Either rule is enough. With no release time and a stored last time 25 minutes back, the
		// elapsed 1,500,000 ms passes the 1,200,000 ms bound and sets the flag.
		if (AdConfig.adsTimeReached && !debugMode) {
			applyAdSettings();
		}
		
		if (debugMode) {
			throw new IllegalStateException("You must be remove method applyDefaultAdDebugMode() before release");
		}
		
		// A blank APPLICATION_ID fails only when the MobileAds class is present, and a missing
		// meta-data bundle skips the check. IllegalStateException is rethrown, while other
		// failures, such as a package lookup error, are ignored.
		try {
			PackageManager pm = getPackageManager();
			ApplicationInfo pii = pm.getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			if (pii != null) {
				Bundle bundle = pii.metaData;
				if (bundle != null && StringUtils.isBlank(bundle.getString
						("com.google.android.gms.ads.APPLICATION_ID"))) {
					if (hasAdMobSdk()) {
						throw new IllegalStateException("The tag com.google.android.gms.ads.APPLICATION_ID not found in AndroidManifest. " +
								"Please check the tag <meta-data android:name=\"com.google.android.gms.ads.APPLICATION_ID\" android:value=\"***\" /> before release it.");
					}
				}
			}
		} catch (IllegalStateException e) {
			throw e;
		} catch (Throwable t) {}
	}
	
	/**
	 * Any failure to load the class reflectively counts as the SDK being absent.
	 */
	private boolean hasAdMobSdk() {
		Class<?> cls;
		try {
			cls = Class.forName("com.google.android.gms.ads.MobileAds");
		} catch (Throwable t) {
			cls = null;
		}
		
		return cls != null;
	}
	
	@Override
	void applyAdSettings() {
		if (adController != null) {
			List<AdNetwork> nativePriorities = filterEnabled(getDefaultNetworks());
			List<AdNetwork> interstitialPriorities = filterEnabled(getDefaultInterstitialNetworks());
			adController.setAdPriority(nativePriorities, interstitialPriorities
					, isAdEnabledByDefault(), isRewardedMode());
		} else {
			super.applyAdSettings();
			AdLog.debug(AdPriorityActivity.class.getSimpleName()
					+ ", setDefaultCleverAdPriority(...): adDisplay must not be null");
		}
	}

	/**
	 * Returns null for a null or empty list. With no disabled networks, it copies the list as is,
	 * nulls included. Otherwise it drops nulls and disabled entries, and keeps a network if
	 * contains throws. For example, [ADM, FAN, MAD] with FAN disabled gives [ADM, MAD].
	 */
	private List<AdNetwork> filterEnabled(List<AdNetwork> ePriorities) {
		List<AdNetwork> disabled = getDisabledNetworks();
		List<AdNetwork> results = null;
		if (ePriorities != null && !ePriorities.isEmpty()) {
			results = new ArrayList<>();
			if (disabled == null || disabled.isEmpty()) {
				results.addAll(ePriorities);
			} else {
				for (AdNetwork n : ePriorities) {
					if (n == null) {
						continue;
					}
					
					try {
						if (!disabled.contains(n)) {
							results.add(n);
						}
					} catch (Exception ignored) {
						results.add(n);
					}
				}
			}
		}
		
		return results;
	}

	protected List<AdNetwork> getDisabledNetworks() {
		return null;
	}
	
	protected List<AdNetwork> getDefaultNetworks() {
		return Arrays.asList(AdNetwork.ADM, AdNetwork.FAN, AdNetwork.MAD);
	}
	
	protected List<AdNetwork> getDefaultInterstitialNetworks() {
		return getDefaultNetworks();
	}

	/**
	 * Only the presence of each priority string is checked here. The strings themselves are not
	 * passed on; AdPriorityManager is asked to load them with this activity.
	 */
	@Override
	protected void applyRemoteConfig(RemoteConfig config) {
		super.applyRemoteConfig(config);
		
		String nativePriorities = config.getString("NATIVE_AD_PRIORITY");
		String interstitialPriorities = config.getString("INTERS_AD_PRIORITY");
		
		if (!StringUtils.isBlank(nativePriorities)) {
			AdPriorityManager.getInstance().loadNativePriorities(this);
		}
		
		if (!StringUtils.isBlank(interstitialPriorities)) {
			AdPriorityManager.getInstance().loadIntersPriorities(this, null);
		}
	}
}
