/*
 * Fetches a remote JSON config in the background and acts on it. It stores ad network flags, shows
 * an update dialog when the server's version code is above the installed one, saves promo fields,
 * and updates the shared AdConfig ads-time and ad-limited flags. startFetch runs ConfigFetchTask,
 * whose doInBackground fetches and then calls onPreFetch, and whose onPostExecute initializes ads;
 * onDestroy cancels the task. The stored promo fields drive shouldShowPromo and showForceDialog.
 */
package androidx.appsupport.internal.ads.activity;

import android.app.Application;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appsupport.internal.ads.AdApplication;
import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.DfpAdApplication;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import unnamed.ActivityUtils;
import unnamed.AdIdLoader;
import unnamed.AdLog;
import unnamed.AdNetworkSelector;
import unnamed.AdPrefs;
import unnamed.AdPrefsHelper;
import unnamed.AdvertisingIdHelper;
import unnamed.AppNavigator;
import unnamed.ConfigFetcher;
import unnamed.RemoteConfig;
import unnamed.StringUtils;
import unnamed.TaskExecutor;
import unnamed.ValueParser;

class UpdatePromoActivity extends AppCompatActivity {

	/**
	 * Written by the fetch task on its background thread. They stay null until a fetch with a
	 * non-empty uri config completes.
	 */
	private String promoTitle;
	private String promoMessage;
	private String promoUri;
	private boolean forced;

	private ConfigFetchTask fetchTask;
	
	@Override
	protected void onDestroy() {
		cancelFetch();
		super.onDestroy();
	}
	
	/**
	 * The show listener is needed because the dialog's buttons exist only once it is shown. Only
	 * the negative button is recolored.
	 */
	public void setButtonColor(AlertDialog mAlertDialog, final int color) {
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                if (button != null) {
                    button.setTextColor(color);
                }
            }
        });
    }
	
	/**
	 * A DfpAdApplication gets DFP initialization and any other application the standard one; a
	 * null application skips both.
	 */
	protected void initAds() {
		Application application = getApplication();
		if (application != null) {
			if (application instanceof DfpAdApplication) {
				// DFP ads
				DfpAdApplication.initDfpAds(this);
			} else {
				AdApplication.initAds(this);
			}
		}
	}
	
	/**
	 * Once adsTimeReached is true, this leaves it alone, so it can set the flag but never clear
	 * it; ADS_TIME plays the role of the release time. LIMIT_AD_IDS is a comma list turned into a
	 * regex alternation that must match the whole advertising ID: "a1,b2" becomes "a1|b2", and a
	 * dot in an entry matches any character. Any exception ends the method, leaving flags as set
	 * so far.
	 */
	protected void applyRemoteConfig(RemoteConfig config) {
		try {
			if (!AdConfig.adsTimeReached) {
				long adsTime = config.getLong("ADS_TIME", 0);
				final long curTime = System.currentTimeMillis();
				long lastTime = AdPrefs.getLastTime(this);
				
				// 1200000 ms = 20 minutes
				AdConfig.adsTimeReached = adsTime > 0 && curTime >= adsTime
						|| (lastTime > 0 && (curTime - lastTime) >= 1200000L);
			}
			
			String curAdId = AdvertisingIdHelper.getAdvertisingId(this);
			String limitAdIds = config.getString("LIMIT_AD_IDS", null);
			if (!StringUtils.isBlank(curAdId) && !StringUtils.isBlank(limitAdIds)) {
				AdConfig.adLimited = curAdId.matches(limitAdIds.replace(",", "|"));
			} else {
				AdConfig.adLimited = false;
			}
		} catch (Throwable t) {}
	}
	
	/**
	 * Keys of the remote values that fetchAndApply saves to preferences.
	 */
	public List<String> getPromoKeys() {
		return Arrays.asList("promo_force", "promo_title", "promo_msg", "promo_uri");
	}
	
	/**
	 * Hook run on the task's background thread after fetchAndApply returns.
	 */
	protected void onPreFetch() {}

	protected void onInAppPurchase() {}

	public void startFetch() {
		fetchTask = new ConfigFetchTask(this);
        TaskExecutor.execute(fetchTask);
	}
	
	private void cancelFetch() {
		try {
			if (fetchTask != null) {
				fetchTask.cancel(true);
				fetchTask = null;
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	/**
	 * Nothing is shown while the activity is finishing or when any argument is blank. The dialog
	 * cannot be cancelled with back. Its cancel button follows the URI only for a forced promo,
	 * while ok always does.
	 */
	private void showPromoDialog(final String title
			, final String content, final String uri) {
		if (ActivityUtils.isFinishing(this)) {
			return;
		}
		
		if (anyBlank(new String[] {title, content, uri})) {
			return;
		}
		
		AlertDialog msgDlg = new AlertDialog.Builder(this)
				.setCancelable(false).setTitle(StringUtils.fromHtml(title))
				.setMessage(StringUtils.fromHtml(content))
				.setNegativeButton(android.R.string.cancel
						, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						if (isForced()) {
							handleUri(uri);
						}
					}
				})
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						handleUri(uri);
					}
				}).create();
		setButtonColor(msgDlg, getDialogColor());
		msgDlg.show();
	}
	
	/**
	 * Unlike showPromoDialog, it builds from the stored promo fields without a blank check, and it
	 * finishes the activity after either button.
	 */
	public void showForceDialog() {
		AlertDialog msgDlg = new AlertDialog.Builder(this)
			.setTitle(StringUtils.fromHtml(promoTitle))
			.setMessage(StringUtils.fromHtml(promoMessage))
			.setNegativeButton(android.R.string.cancel
				, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						if (isForced()) {
							handleUri(promoUri);
						}
						
						finish();
					}
			})
			.setPositiveButton(android.R.string.ok
				, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						handleUri(promoUri);
						finish();
					}
			})
			.create();
		setButtonColor(msgDlg, getDialogColor());
		msgDlg.show();
	} 

	public boolean isForced() {
		return forced;
	}
	
	public boolean shouldShowPromo() {
		boolean canShow = !anyBlank(new String[] {promoTitle, promoMessage, promoUri});
		if (canShow) {
			try {
				Uri uri = Uri.parse(promoUri);
				String id = uri.getQueryParameter("id");
				if (!StringUtils.isAnyBlank(new String[] {id})) {
					return !AppNavigator.isAppLaunchable(this, id);
				}
			} catch (Throwable t) {}
		}
		
		return canShow;
	}
	
	public boolean anyBlank(String... strings) {
		if (strings == null || strings.length <= 0) {
			return true;
		}
		
		boolean blank = true;
		for (String s : strings) {
			blank = StringUtils.isBlank(s);
			if (blank) {
				return blank;
			}
		}
		
		return blank;
	}
	
	public void handleUri(String uri) {
		if (uri == null) {
			return;
		}

		if (uri.startsWith("market://")) {
			AppNavigator.openUri(this, uri);
		} else if (uri.startsWith("uninstall://")) {
			String pkgName = uri.substring("uninstall://".length());
			AppNavigator.openPrimaryUrl(this, pkgName);
		} else if (uri.startsWith("in_app://")) {
			onInAppPurchase();
		} else if (uri.startsWith("force_close://")) {
			throw new IllegalStateException("force close");
		} else {
			AppNavigator.openUriWithComponent(this, uri);
		}
	}

	public int getDialogColor() {
		return 0x44000000;
	}

	protected boolean isFetchEnabled() {
    	return true;
    }
    
    /**
     * Holds the activity weakly, so the task does not keep a destroyed activity reachable. Both
     * callbacks stop when the activity is finishing or the task is cancelled.
     */
    private static class ConfigFetchTask extends AsyncTask<Void, Void, Void> {
    	
    	private WeakReference<UpdatePromoActivity> activityRef;
    	
    	ConfigFetchTask(UpdatePromoActivity activity) {
    		activityRef = new WeakReference<>(activity);
    	}
    	
		@Override
		protected Void doInBackground(Void... params) {
			final UpdatePromoActivity activity = activityRef.get();
			if (ActivityUtils.isFinishing(activity) || isCancelled()) {
			    return null;
            }
            
            fetchAndApply(activity);
			activity.onPreFetch();
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			final UpdatePromoActivity activity = activityRef.get();
			if (ActivityUtils.isFinishing(activity) || isCancelled()) {
			    return;
            }

			activity.initAds();
		}
		
		/**
		 * Acts only on a response with status 1. Network flags are saved before the version check,
		 * and the dialog is posted to the UI thread with the JSON title, message and URL. An empty
		 * config from the uri field returns early, skipping the promo fields, applyRemoteConfig
		 * and the saved AD_LIMIT value. Any exception is printed and ignored.
		 */
		private void fetchAndApply(final UpdatePromoActivity activity) {
			try {
				final boolean isFetchEnabled = activity.isFetchEnabled();
				JSONObject json = ConfigFetcher.fetch(
						activity.getApplicationContext(), isFetchEnabled);
				
				AdLog.debug(json != null ? json.toString() : "nulllllllllll");
				if (json != null && json.optInt("status") == 1) {
					final int curVersionCode = AppNavigator.getVersionCode(activity, 1);
					final int newVersionCode = json.optInt("app_code", 1);
					final String url = json.optString("app_url", null);
					final String title = json.optString("title", null);
					final String message = json.optString("message", null);
					
					final long adsTime = json.optLong("ads_time");
					final boolean isAdmob = json.optBoolean("is_admob");
					final boolean isFb = json.optBoolean("is_fb");
					AdNetworkSelector.saveAdNetworkFlags(activity.getApplicationContext(), adsTime, isAdmob, isFb);
					
					if (newVersionCode > curVersionCode) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								try {
									activity.showPromoDialog(title, message, url);
								} catch (Throwable t) {
									t.printStackTrace();
								}
							}
						});
					}
					
					final String promoUri = json.optString("uri", null);
					RemoteConfig config = new RemoteConfig(promoUri);
					if (config.isEmpty()) {
						return;
					}
					
					// save to pref
					AdPrefsHelper.putAll(activity, config.getValues(), activity.getPromoKeys());
					AdIdLoader.loadAdIdsFromProvider(config);
					
					activity.forced = ValueParser.parseBooleanOr(config.getString("promo_force"), false);
					activity.promoTitle = config.getString("promo_title");
					activity.promoMessage = config.getString("promo_msg");
					activity.promoUri = config.getString("promo_uri");
					
					// Runs before AD_LIMIT is written, so the stored "true" or "false" is the
					// adLimited value just computed.
					activity.applyRemoteConfig(config);
					
					AdPrefsHelper.putString(activity, "AD_LIMIT"
							, String.valueOf(AdConfig.adLimited));
					config.clear();
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}
}
