/*
 * Loads a batch of native ads, trying the networks an AdViewAdapter lists in order until one
 * succeeds. loadAds picks the network at position requestCount, stores the caller's callback in a
 * shared RetryingCallback and starts a FAN or AdMob loader. Each failure reported through that
 * RetryingCallback calls loadAds again for the next position, until maxRetry attempts are used.
 * Loaded ad objects collect in loadedAds and are destroyed in onDestroy.
 */
package androidx.appsupport.internal.ads.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.AdNetworkInitializer;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfigChecker;
import unnamed.AdErrorMessages;
import unnamed.AdLoader;
import unnamed.AdLog;
import unnamed.AdRequests;
import unnamed.AdResourceUtils;
import unnamed.AdViewAdapter;

public class NativeAdRecyclerActivity extends FlexAdActivity {

	/**
	 * Number of networks the adapter lists, at least 1. Being static, it is shared by all
	 * instances and rewritten on each loadAds call.
	 */
	private static int maxRetry;
	/**
	 * Serves both as the attempt count of the current chain and as the adapter position of the
	 * next network to try. It is reset to 0 on success or when retries run out.
	 */
	private int requestCount;
	/**
	 * Ads requested per batch, valid from 1 to 5. The FAN listener also reads it to decide how
	 * many ads to pull.
	 */
	private int maxRequest;
	private int adIndex;
	
	private NativeAdsManager fanManager;
	private AdLoader unifiedLoader;
	
	private List<Object> loadedAds = new ArrayList<>();
	
	/**
	 * One instance is reused for every attempt, so a new loadAds call replaces the adapter,
	 * network and callback of any chain still running.
	 */
	private RetryingCallback retryCallback = new RetryingCallback();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onDestroy() {
		AdResourceUtils.destroyAds(loadedAds);
		fanManager = null;
		unifiedLoader = null;
		super.onDestroy();
	}
	
	/**
	 * Returns without any callback when ads are disabled. Trace with adapter [ADM, FAN], prevAd
	 * ADM and requestCount 0: position 0 is ADM, equal to prevAd, so requestCount becomes 1 and
	 * the failure reaches RetryingCallback. Since 1 < maxRetry 2, FAN is loaded from position 1.
	 * If FAN fails too, 2 < 2 is false and the caller gets the failure.
	 */
	public final void loadAds(AdViewAdapter baseAdDisplay, int maxRequest
			, AdNetwork prevAd, AdRecyclerCallback callback) {
		if (AdConfigChecker.isAdsDisabled(this)) {
			return;
		}
		
		this.maxRequest = maxRequest;
		
		if (baseAdDisplay != null) {
			maxRetry = baseAdDisplay.getAdCount(false);
			maxRetry = maxRetry > 0 ? maxRetry : 1;
			
			AdNetwork adEnum = baseAdDisplay.getAdAt(requestCount, false);
			// An empty, NONE or DEFAULT entry, or a maxRequest below 1, is reported straight to
			// the caller's callback, so it ends the chain without a retry.
			if (adEnum != null && AdNetwork.NONE != adEnum && AdNetwork.DEFAULT != adEnum) {
				if (maxRequest < 1) {
					notifyFailed(callback, "maxRequest must be greater than 0 and less than 6");
				} else {
					// The count is advanced before the failure, so the retry reads the next
					// position. Every retry passes the original prevAd along, so that network
					// stays skipped for the whole chain.
					if (prevAd == adEnum) {
						retryCallback.adDisplay = baseAdDisplay;
						retryCallback.network = prevAd;
						retryCallback.callback = callback;
						requestCount++;
						notifyFailed(retryCallback, adEnum.name() + ": ad ignore");
						return;
					}
					
					retryCallback.adDisplay = baseAdDisplay;
					retryCallback.network = prevAd;
					retryCallback.callback = callback;
					// Counting before loading means a failure, synchronous or from a listener,
					// retries the following position. Synchronous failures recurse into loadAds,
					// and the recursion ends once requestCount reaches maxRetry.
					requestCount++;
					AdLog.debug(NativeAdRecyclerActivity.class.getSimpleName() + ", Ad is loading [net: "
							+ adEnum.name() + ", type: NativeAdRecycler]");
					
					// The ADM path depends on the native mode: OFF fails, UNIFIED loads unified
					// ads, and any other mode loads app install and content ads. Networks other
					// than ADM and FAN fail, so the next one is tried.
					switch (adEnum) {
						case ADM:
							if (AdConfigChecker.isAdmMode(AdConfig.AdMode.OFF)) {
								notifyFailed(retryCallback
										, adEnum.name() + ": NativeMode is off or not support");
							} else if (AdConfigChecker.isAdmMode(AdConfig.AdMode.UNIFIED)) {
								loadAdmUnifiedAds(maxRequest, retryCallback);
							} else {
							    loadAdmInstallOrContentAds(maxRequest, retryCallback);
                            }
							break;
						case FAN:
							loadFanAds(maxRequest, retryCallback);
							break;
						default:
							notifyFailed(retryCallback, adEnum.name() + ": not support");
							break;
					}
				}
			} else {
				notifyFailed(callback, "adEnum must be not null or not none or not default");
			}
		} else {
			notifyFailed(callback, "baseAdDisplay must be not null");
		}
	}
	
	/**
	 * Checks the placement ID and a maxRequest of 1 to 5, then builds a manager with auto refresh
	 * disabled. When an earlier manager is already loaded, it returns without calling back.
	 */
	private void loadFanAds(int maxRequest, final AdRecyclerCallback callback) {
		if (TextUtils.isEmpty(AdConfig.fbNativeAdId)) {
			notifyFailed(callback, "FAN (NativeAdsManager): The Context or Placement Id must not be null");
			return;
		}
		
		if (!AdNetworkInitializer.isValidAdId(AdConfig.fbNativeAdId)) {
			notifyFailed(callback, "FAN (NativeAdsManager): Placement Id is not used");
			return;
		}
		
		if (maxRequest < 1 || maxRequest > 5) {
			notifyFailed(callback, "FAN (NativeAdsManager): maxRequest must be greater than 0 and less than 6");
			return;
		}
		
		if (fanManager != null && fanManager.isLoaded()) {
			AdLog.debug("Ad is loading or loaded [net: FAN, type: NativeAdsManager]");
			return;
		}
		
		try {
			fanManager = new NativeAdsManager(this, AdConfig.fbNativeAdId, maxRequest);
			fanManager.disableAutoRefresh();
			fanManager.setListener(new NativeAdsManager.Listener() {
				@Override
				public void onAdsLoaded() {
					// Pulls up to maxRequest ads, keeps only non-null ones, and reports success
					// even when none were added.
					if (fanManager != null && fanManager.isLoaded()) {
						for (int ii = 0; ii < NativeAdRecyclerActivity.this.maxRequest; ii++) {
							NativeAd ad = fanManager.nextNativeAd();
							if (ad != null) {
								loadedAds.add(ad);
							}
						}
					}
					
					notifyLoaded(callback, "NativeAdsManager");
				}
				
				@Override
				public void onAdError(AdError errorInfo) {
					notifyFailed(callback, errorInfo != null
							? "FAN (NativeAdsManager): " + errorInfo.getErrorMessage()
							: "FAN (NativeAdsManager): null message");
				}
			});
			fanManager.loadAds();
		} catch (Throwable t) {
			notifyFailed(callback, "FAN (NativeAdsManager): " + t.getMessage());
		}
	}
	
	/**
	 * Applies the same checks as the FAN path, and an earlier loader that is loading or loaded
	 * blocks a new one without a callback. Each delivered ad is kept, but success is reported only
	 * once the loader says it is no longer loading.
	 */
	private void loadAdmUnifiedAds(int maxRequest, final AdRecyclerCallback callback) {
		if (TextUtils.isEmpty(AdConfig.admobNativeId)) {
			notifyFailed(callback, "ADM (forUnifiedNativeAd): The Context or ViewGroup or Ad Unit Id must not be null");
			return;
		}
		
		if (!AdNetworkInitializer.isValidAdId(AdConfig.admobNativeId)) {
			notifyFailed(callback, "ADM (forUnifiedNativeAd): UnitId is not used");
			return;
		}
		
		if (maxRequest < 1 || maxRequest > 5) {
			notifyFailed(callback, "ADM (forUnifiedNativeAd): maxRequest must be greater than 0 and less than 6");
			return;
		}
		
		if (unifiedLoader != null && (unifiedLoader.isLoaded() || unifiedLoader.isLoading())) {
			AdLog.debug("Ad is loading or loaded [net: ADM, type: forUnifiedNativeAd]");
			return;
		}
		
		try {
			unifiedLoader = new AdLoader.Builder(this, AdConfig.admobNativeId)
					.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
						@Override
						public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
							loadedAds.add(ad);
							
							if (unifiedLoader != null && !unifiedLoader.isLoading()) {
								notifyLoaded(callback, "forUnifiedNativeAd");
							}
						}
					})
					.withNativeAdOptions(AdConfig.nativeAdOptions).withAdListener(new AdListener() {
						@Override
						public void onAdFailedToLoad(int errorCode) {
							// Failures use the same gating, so an error while the batch is still
							// loading is not reported.
							if (unifiedLoader != null && !unifiedLoader.isLoading()) {
								notifyFailed(callback, "ADM (forUnifiedNativeAd): "
										+ AdErrorMessages.getMessage(errorCode));
							}
						}

						@Override
						public void onAdOpened() {}
					}).build();
			unifiedLoader.loadAds(AdRequests.getAdRequest(this), maxRequest);
		} catch (Throwable t) {
			notifyFailed(callback, "ADM (forUnifiedNativeAd): " + t.getMessage());
		}
	}
	
	/**
	 * Builds one loader for both app install and content ads. It shares the unifiedLoader field
	 * and its busy check with the unified path.
	 */
	private void loadAdmInstallOrContentAds(int maxRequest, final AdRecyclerCallback callback) {
		if (TextUtils.isEmpty(AdConfig.admobNativeId)) {
			notifyFailed(callback, "ADM (forAppInstallAd|forContentAd): The Context or ViewGroup or Ad Unit Id must not be null");
			return;
		}
		
		if (!AdNetworkInitializer.isValidAdId(AdConfig.admobNativeId)) {
			notifyFailed(callback, "ADM (forAppInstallAd|forContentAd): UnitId is not used");
			return;
		}
		
		if (maxRequest < 1 || maxRequest > 5) {
			notifyFailed(callback, "ADM (forAppInstallAd|forContentAd): maxRequest must be greater than 0 and less than 6");
			return;
		}
		
		if (unifiedLoader != null && (unifiedLoader.isLoaded() || unifiedLoader.isLoading())) {
			AdLog.debug("Ad is loading or loaded [net: ADM, type: forAppInstallAd|forContentAd]");
			return;
		}
		
		try {
			unifiedLoader = new AdLoader.Builder(this, AdConfig.admobNativeId)
					.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
						@Override
						public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
							loadedAds.add(ad);
							
							if (unifiedLoader != null && !unifiedLoader.isLoading()) {
								notifyLoaded(callback, "forAppInstallAd");
							}
						}
					})
					.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
						@Override
						public void onContentAdLoaded(NativeContentAd ad) {
							loadedAds.add(ad);
							
							if (unifiedLoader != null && !unifiedLoader.isLoading()) {
								notifyLoaded(callback, "forContentAd");
							}
						}
					})
					.withNativeAdOptions(AdConfig.nativeAdOptions).withAdListener(new AdListener() {
						@Override
						public void onAdFailedToLoad(int errorCode) {
							// Unlike the unified path, a failure is also reported once the loader
							// says it is completed, even while it still reports loading.
							if (unifiedLoader != null
									&& (!unifiedLoader.isLoading() || unifiedLoader.isCompleted())) {
								notifyFailed(callback, "ADM (forAppInstallAd|forContentAd): "
										+ AdErrorMessages.getMessage(errorCode));
							}
						}

						@Override
						public void onAdOpened() {}
					}).build();
			unifiedLoader.loadAds(AdRequests.getAdRequest(this), maxRequest);
		} catch (Throwable t) {
			notifyFailed(callback, "ADM (forAppInstallAd|forContentAd): " + t.getMessage());
		}
	}
	
	private void notifyFailed(AdRecyclerCallback callback, String msg) {
		AdLog.error(NativeAdRecyclerActivity.class.getSimpleName() + ", Ad Failed: " + msg);
		if (callback != null) {
			callback.onFailed(msg);
		}
	}

	private void notifyLoaded(AdRecyclerCallback callback, String msg) {
		AdLog.debug(NativeAdRecyclerActivity.class.getSimpleName() + ", Ad loaded: " + msg);
		if (callback != null) {
			callback.onLoaded();
		}
	}
	
	public interface AdRecyclerCallback {
		void onLoaded();
		void onFailed(String msg);
	}
	
	/**
	 * Turns per-network failures into retries. The caller's callback sees a success or, once the
	 * networks are used up, the last failure message.
	 */
	private class RetryingCallback implements AdRecyclerCallback {

		private AdViewAdapter adDisplay;
		private AdNetwork network;
		private AdRecyclerCallback callback;

		@Override
		public void onLoaded() {
			// Resetting the position lets the next loadAds start again from the adapter's first
			// network.
			adIndex = 0;
			requestCount = 0;
			if (callback != null) {
				callback.onLoaded();
			}
		}

		@Override
		public void onFailed(String msg) {
			// Retries while requestCount, the next position, is below the adapter's network count.
			// Otherwise it resets the count and passes the message on.
			if (requestCount < maxRetry) {
				loadAds(adDisplay, maxRequest, network, callback);
			} else {
				requestCount = 0;
				if (callback != null) {
					callback.onFailed(msg);
				}
			}
		}
	}
}
