/*
 * Runs NativeLoader.native_setup after the base application class finishes its own onCreate.
 */
package com.aldaren.photocollagemaker.activity;

import androidx.appsupport.internal.ads.AdApplication;

import com.aldaren.photocollagemaker.NativeLoader;

public class MyApplication extends AdApplication
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		
		NativeLoader.native_setup(this);
	}
}
