/*
 * Base activity that gates actions behind storage permissions. Subclasses call
 * checkPermissionAndRun and get the outcome through onStoragePermissionResult, either at once when
 * the permissions are held or after the system request returns. When they are missing, a dialog
 * either requests them again in-app or opens the app's settings page. Subclasses can override
 * getPermissions and getPermissionMessage to change what is requested and the dialog text.
 */
package com.aldaren.photocollagemaker.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.aldaren.photocollagemaker.NativeLoader;
import com.aldaren.photocollagemaker.R;

import unnamed.ActivityUtils;
import unnamed.PermissionHelper;

@SuppressLint("Registered")
public class PermissionActivity extends SuperActivity
{
	/**
	 * Checked in onRequestPermissionsResult, so results of other requests are ignored.
	 */
	private static final int REQUEST_CODE_PERMISSION = 1003;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		NativeLoader.native_setup(this);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		if (!ActivityUtils.isFinishing(this) &&
			requestCode == REQUEST_CODE_PERMISSION)
		{
			boolean granted = PermissionHelper.wasAllGranted(this, permissions, grantResults);
			onStoragePermissionResult(granted);
		}
	}
	
	/**
	 * Empty by default; subclasses override it to act on the outcome.
	 */
	protected void onStoragePermissionResult(boolean granted)
	{
	}

	protected String[] getPermissions()
	{
		// Both the write and read storage permissions; hasPermissions, the rationale check and the
		// request are all given this same array.
		String[] PERMISSIONS =
		{ 
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 
				android.Manifest.permission.READ_EXTERNAL_STORAGE,
		};
		return PERMISSIONS;
	}
	
	protected String getPermissionMessage()
	{
		return getString(R.string.dialog_message_storage_permission);
	}

	protected void checkPermissionAndRun()
	{
		if (PermissionHelper.hasPermissions(this, getPermissions())) {
			onStoragePermissionResult(true);
		}
		else {
			showPermissionDialog();
		}
	}
	
	protected void showPermissionDialog()
	{
		// true: ask again in-app, false: send the user to the app settings
		final boolean granted = PermissionHelper.shouldShowRationale(this, getPermissions());
		// Not cancelable, so the user must choose. Exit only closes the dialog and reports nothing
		// to onStoragePermissionResult.
		new AlertDialog.Builder(this)
			.setCancelable(false)
			.setTitle(R.string.dialog_title_permissions)
			.setMessage(getPermissionMessage())
			.setNegativeButton(R.string.dialog_button_exit, null)
			.setPositiveButton(granted? R.string.dialog_button_ok : R.string.dialog_button_settings, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Failures here, such as no activity handling the settings intent, are
					// swallowed.
					try {
						if (granted) {
							// request permission
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								// Runtime requests exist only from API 23 (M), and the answer
								// returns through onRequestPermissionsResult with
								// REQUEST_CODE_PERMISSION.
								androidx.core.app.ActivityCompat.requestPermissions(PermissionActivity.this, getPermissions(), REQUEST_CODE_PERMISSION);
							}
						}
						else {
							// open app settings
							Intent it = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
							it.addCategory(Intent.CATEGORY_DEFAULT);
							it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(it);
						}
					} catch (Throwable t) {
						// exception
					}
				}
			})
			.show();
	}
}
