/*
 * Main menu screen that routes taps to collage building, the photo album, promotions, settings and
 * about pages, and shows remotely configured update and promotion dialogs. The id of the tapped
 * view is kept in clickedViewId. A tap on a collage or album entry first passes the storage
 * permission check and then an ad. For collages the image picker follows, and onActivityResult
 * hands the picked paths to PhotoEditorActivity. A static ItemGroup loaded in onPreFetch drives
 * initAds, checkForUpdate and onBackPressed: its header item can trigger an update prompt, and its
 * second and third items feed the startup and exit promotion dialogs.
 */
package com.aldaren.photocollagemaker.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appsupport.internal.ads.AdCallback;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.aldaren.photocollagemaker.model.Constants;
import com.aldaren.photocollagemaker.model.ItemGroup;
import com.aldaren.photocollagemaker.model.ItemInfo;
import com.aldaren.photocollagemaker.model.PromoApp;
import com.aldaren.photocollagemaker.tabview.PromoAppTabView;

import java.util.ArrayList;

import unnamed.AdStyle;
import unnamed.ApiUrlBuilder;
import unnamed.AppNavigator;
import unnamed.ConfigLoader;
import unnamed.ObjectUtils;
import unnamed.PrefsStore;
import unnamed.ToastUtils;

public class MainMenuActivity extends PermissionActivity implements View.OnClickListener
{
	/**
	 * Id of the last tapped view. It is read again after the permission check, inside the ad
	 * callback and when the picker returns, to pick the next screen and decide whether the collage
	 * is free-form (ll_photo_collage2).
	 */
	private int clickedViewId;
	
	private View updateAppView;
	
	/**
	 * Static, so one loaded config is shared by every instance of this activity. It stays null
	 * until onPreFetch sets it, and every reader checks for null.
	 */
	private static ItemGroup adConfig;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainmenu);

		findViewById(R.id.ll_photo_collage).setOnClickListener(this);
		findViewById(R.id.ll_photo_collage2).setOnClickListener(this);
		findViewById(R.id.ll_my_photo).setOnClickListener(this);
		findViewById(R.id.ll_promo_app).setOnClickListener(this);
		// Kept in a field so initAds can make the update entry visible once an update is offered.
		updateAppView = findViewById(R.id.ll_update_app);
		updateAppView.setOnClickListener(this);
		findViewById(R.id.img_settings).setOnClickListener(this);
		findViewById(R.id.ll_about_us).setOnClickListener(this);
		findViewById(R.id.ll_more_apps).setOnClickListener(this);
		
		LinearLayout promoView = (LinearLayout) findViewById(R.id.ll_promo_view);
		promoView.addView(new PromoAppTabView(this, true));
		
		loadAd(R.id.parent_ad_view, (AdStyle) null);
		
		startFetch();
	}
	
	private void testActivity()
	{
		ArrayList<String> list = new ArrayList<>();
		for (int i=1; i<=6; i++) {
			list.add("/storage/emulated/0/1DEP/a ("+i+").jpg");
		}
		
		Intent it = new Intent(this, PhotoEditorActivity.class);
		it.putStringArrayListExtra("KEY_DATA_RESULT", list);
		startActivity(it);
	}
	
	@Override
	protected void onDestroy()
	{
		// Teardown errors are swallowed so super.onDestroy still runs. The disk cache is cleared
		// on a new thread instead of the main thread.
		try {
			GlideOptions.reset();
			GlideHelper.get(this).clearMemory();
			new Thread(GlideHelper.get(this)::clearDiskCache).start();
			reloadAd();
		} catch (Throwable e) {
			// exception
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() 
	{
		try {
			// The third config item is the exit promotion. It is shown only when AppNavigator
			// reports its package as not launchable; otherwise the activity finishes. Any
			// exception falls back to the default back handling.
			PromoApp promo = adConfig != null? adConfig.getThirdItem() : null;
			boolean showPromo = promo != null && !AppNavigator.isAppLaunchable(this, promo.getPackageName());
			if (showPromo) {
				showPromoDialog(promo, true);
			}
			else {
				finish();
			}
		} catch (Exception e) {
			// exception
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v)
	{
		clickedViewId = v.getId();
		// The collage and album entries need storage permission first, and the outcome arrives in
		// onStoragePermissionResult, which reads clickedViewId again. The other entries open their
		// screen directly.
		switch (clickedViewId) {
		case R.id.ll_photo_collage:
		case R.id.ll_photo_collage2:
		case R.id.ll_my_photo:
			checkPermissionAndRun();
			break;
			
		case R.id.ll_promo_app:
			{
				Intent it = new Intent(this, PromoAppActivity.class);
				startActivity(it);
			}
			break;
			
		case R.id.ll_update_app:
			checkForUpdate();
			break;
			
		case R.id.img_settings:
			{
				Intent it = new Intent(this, SettingActivity.class);
				startActivity(it);
			}
			break;

		case R.id.ll_about_us:
			{
				Intent it = new Intent(this, AboutActivity.class);
				startActivity(it);
			}
			break;

		case R.id.ll_more_apps:
			AppNavigator.openUrlWithAlternative(this, "ExampleDeveloper");
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1001, the code used to start PickImageActivity, is handled. A
		// cancelled or data-less result does nothing.
		if (resultCode == RESULT_OK && data != null)
		{
			ArrayList<String> list = new ArrayList<>();
			if (requestCode == 1001)
			{
				list = data.getStringArrayListExtra("KEY_DATA_RESULT");
				
				// fall back to a single result
				if (list == null || list.isEmpty()) {
					list = new ArrayList<>();
					String singleResult = data.getStringExtra("KEY_DATA_RESULT");
					if (!TextUtils.isEmpty(singleResult)) {
						list.add(singleResult);
					}
				}
				
				// If both lookups leave the list empty, a toast formatted with Constants.MAX_ITEM
				// is shown instead of opening the editor.
				if (!list.isEmpty())
				{
					Intent it = new Intent(this, PhotoEditorActivity.class);
					it.putStringArrayListExtra("KEY_DATA_RESULT", list);
					// The free-form flag is recomputed from clickedViewId, which still holds the
					// tap that started the picker.
					it.putExtra("KEY_COLLAGE_FREE", clickedViewId == R.id.ll_photo_collage2);
					startActivity(it);
				}
				else {
					String message = getString(R.string.toast_min_photo, Constants.MAX_ITEM);
					ToastUtils.showToast(this, message);
				}
			}
		}
	}
	
	@Override
	protected void onStoragePermissionResult(boolean granted)
	{
		// A denied request does nothing; tapping the entry again goes back through
		// checkPermissionAndRun.
		if (!granted) {
			return;
		}
		
		if (clickedViewId == R.id.ll_photo_collage ||
			clickedViewId == R.id.ll_photo_collage2)
		{
			// The picker opens only from onCompleted after showAd, with request code 1001, which
			// onActivityResult matches.
			AdCallback callback = new AdCallback()
			{
				@Override
				public void onCompleted()
				{
					Intent it = new Intent(MainMenuActivity.this, PickImageActivity.class)
						.putExtra("KEY_COLLAGE_FREE", clickedViewId == R.id.ll_photo_collage2);
					startActivityForResult(it, 1001);
				}
			};
			showAd(callback, isAdReady(20, 5));
		}
		
		else if (clickedViewId == R.id.ll_my_photo)
		{
			AdCallback callback = new AdCallback()
			{
				@Override
				public void onCompleted()
				{
					Intent it = new Intent(MainMenuActivity.this, MyAlbumActivity.class);
					startActivity(it);
				}
			};
			showAd(callback, isAdReady(200, 2));
		}
	}
	
	/**
	 * Builds the full and hashed URLs for config key 1001 and lets a ConfigLoader keyed by the
	 * hashed URL return the config through loadOrCache, passing force through. It is static and
	 * takes a Context, so no activity instance is needed.
	 */
	public static ItemGroup loadConfig(Context context, boolean force)
	{
		final int key = 1001;
		
		final String fullUrl = ApiUrlBuilder.buildUrl(context, key);
		final String hashUrl = ApiUrlBuilder.buildHashedUrl(key);
		final ConfigLoader config = new ConfigLoader(context, hashUrl);
		return config.loadOrCache(fullUrl, force);
	}
	
	@Override
	protected void onPreFetch()
	{
		super.onPreFetch();
		Context context = getApplicationContext();
		// The result goes into the static adConfig that initAds, checkForUpdate and onBackPressed
		// read.
		adConfig = loadConfig(context, false);
	}

	@Override
	protected void initAds()
	{
		super.initAds();
		if (adConfig != null && 
			adConfig.getHeaderItem() != null)
		{
			ItemInfo info = adConfig.getHeaderItem();
			Context context = getApplicationContext();
			PrefsStore.saveCacheTtl(context, info.getWidth());
			
			// An update is offered only when sortOrder exceeds 4 and none of subtitle, icon name
			// and description is blank; these later become the dialog title, message and update
			// link. The package named in the title must also be either not launchable or this
			// app's own package. Example: sortOrder 5, all three texts set and title equal to this
			// app's package qualifies.
			boolean updateApp = info.getSortOrder() > 4 &&
				!anyBlank(new String[]{info.getSubtitle(), info.getIconName(), info.getDescription()}) &&
					(!AppNavigator.isAppLaunchable(context, info.getTitle()) || ObjectUtils.equals(info.getTitle(), "com.aldaren.photocollagemaker"));
			if (updateApp)
			{
				if (updateAppView != null) {
					updateAppView.setVisibility(View.VISIBLE);
				}
				// Not forced, so showUpdateDialog applies the time throttle unless the item is
				// selected.
				showUpdateDialog(info, false);
			}
			else
			{
				// Only when no update is offered is the second item tried, as a non-exit
				// promotion.
				PromoApp promo = adConfig.getSecondItem();
				boolean showPromo = promo != null && !AppNavigator.isAppLaunchable(context, promo.getPackageName());
				if (showPromo)
				{
					long lastShown = PrefsStore.loadLastShown(context, 0);
					// The header height is the minimum gap in milliseconds between dialogs. A
					// value of zero or below falls back to 1800000 ms (30 minutes). With lastShown
					// 0, the elapsed time equals the current epoch time, far above any int
					// interval, so the check passes.
					int silentInterval = info.getHeight();
					if (silentInterval <= 0) {
						silentInterval = 1800000;
					}

					// The time is saved before showing. It is the same value showUpdateDialog
					// reads and writes, so either dialog delays the other.
					if (lastShown >= 0 && (System.currentTimeMillis() - lastShown) >= silentInterval) {
						PrefsStore.saveLastShown(context, System.currentTimeMillis());
						showPromoDialog(promo, false);
					}
				}
			}
		}
	}
	
	/**
	 * Runs from the update entry tap. It uses the same eligibility test as initAds, but the dialog
	 * is forced past the throttle.
	 */
	private void checkForUpdate()
	{
		if (adConfig != null && 
			adConfig.getHeaderItem() != null)
		{
			ItemInfo info = adConfig.getHeaderItem();
			Context context = getApplicationContext();
			PrefsStore.saveCacheTtl(context, info.getWidth());
			
			boolean updateApp = info.getSortOrder() > 4 &&
				!anyBlank(new String[]{info.getSubtitle(), info.getIconName(), info.getDescription()}) &&
					(!AppNavigator.isAppLaunchable(context, info.getTitle()) || ObjectUtils.equals(info.getTitle(), "com.aldaren.photocollagemaker"));
			if (updateApp)
			{
				showUpdateDialog(info, true);
			}
		}
	}
	
	/**
	 * always skips the throttle. Otherwise the dialog appears once the interval since the shared
	 * last-shown time has passed, or at once when the item is selected, and the time is then
	 * refreshed.
	 */
	private void showUpdateDialog(final ItemInfo info, boolean always)
	{
		if (!always)
		{
			long lastShown = PrefsStore.loadLastShown(this, 0);
			int silentInterval = info.getHeight();
			if (silentInterval <= 0) {
				silentInterval = 1800000;
			}

			if ((lastShown >= 0 && (System.currentTimeMillis() - lastShown) >= silentInterval) ||
				 info.isSelected())
			{
				always = true;
				PrefsStore.saveLastShown(this, System.currentTimeMillis());
			}
		}
		
		if (always)
		{
			// A selected item makes the dialog non-cancelable and drops the Later button, leaving
			// Update, which passes the description to handleUri, as the only choice.
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setCancelable(!info.isSelected())
				.setTitle(formatHtml(info.getSubtitle()))
				.setMessage(formatHtml(info.getIconName()))
				.setPositiveButton(R.string.dialog_button_update, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						handleUri(info.getDescription());
					}
				});

			if (!info.isSelected()) {
				builder.setNegativeButton(R.string.dialog_button_later, null);
			}

			final AlertDialog dialog = builder.create();
			setButtonColor(dialog, getDialogColor());
			if (!dialog.isShowing()) {
				dialog.show();
			}
		}
	}
	
	/**
	 * Fills a custom title and content view from the PromoApp and loads its icon and cover through
	 * GlideHelper. isExit shows the Cancel button and makes Exit finish the activity;
	 * onBackPressed passes true and initAds passes false.
	 */
	private void showPromoDialog(final PromoApp promo, boolean isExit)
	{
		final TextView labelTitle = (TextView) getLayoutInflater().inflate(R.layout.layout_promo_title, null);
		final View content = getLayoutInflater().inflate(R.layout.layout_promo_content, null);
		
		final ImageView img_icon = (ImageView) content.findViewById(R.id.promo_icon);
		final TextView label_title = (TextView) content.findViewById(R.id.promo_title);
		final TextView publisherLabel = (TextView) content.findViewById(R.id.promo_puslisher);
		final ImageView img_cover = (ImageView) content.findViewById(R.id.promo_cover);
		final TextView label_body = (TextView) content.findViewById(R.id.promo_body);

		final TextView button_exit = (TextView) content.findViewById(R.id.promo_button_exit);
		final TextView button_cancel = (TextView) content.findViewById(R.id.promo_button_cancel);
		final TextView button_install = (TextView) content.findViewById(R.id.promo_button_install);
		
		button_exit.setText(R.string.dialog_button_exit);
		button_install.setText(R.string.dialog_button_ok);
		button_cancel.setVisibility(isExit? View.VISIBLE : View.GONE);
		
		// render data
		label_title.setText(formatHtml(promo.getTitle()));
		publisherLabel.setText(promo.getPublisher());
		label_body.setText(formatHtml(promo.getDescription()));
		GlideHelper
			.with(getApplicationContext())
			.asDrawable()
			.load(promo.getIconUrl())
			.apply(GlideOptions.defaultOptions())
			.into(img_icon);
		GlideHelper
			.with(getApplicationContext())
			.asDrawable()
			.load(promo.getCoverUrl())
			.apply(GlideOptions.defaultOptions())
			.into(img_cover);

		// Not cancelable, so only Exit or Cancel closes it. Install, or a tap on the icon, title
		// or cover, opens the promo link and leaves the dialog open.
		final AlertDialog dialog = new AlertDialog.Builder(this)
			.setCustomTitle(labelTitle)
			.setView(content)
			.setCancelable(false)
			.create();

		View.OnClickListener listener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switch (v.getId()) {
				case R.id.promo_icon:
				case R.id.promo_title:
				case R.id.promo_cover:
					handleUri(promo.getLink());
					break;
					
				case R.id.promo_button_exit:
					dialog.dismiss();
					if (isExit) {
						finish();
					}
					break;

				case R.id.promo_button_install:
					handleUri(promo.getLink());
					break;
					
				case R.id.promo_button_cancel:
					dialog.dismiss();
					break;
				}
			}
		};
		
		img_icon.setOnClickListener(listener);
		label_title.setOnClickListener(listener);
		img_cover.setOnClickListener(listener);
		button_exit.setOnClickListener(listener);
		button_install.setOnClickListener(listener);
		button_cancel.setOnClickListener(listener);
		
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}
}
