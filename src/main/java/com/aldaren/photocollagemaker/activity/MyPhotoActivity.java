/*
 * Shows photos from a path list passed in the intent, starting at a given index, in a
 * MyPhotoTabView that also receives the action bar. The activity finishes before inflating any
 * layout when the extras are missing or out of range. Results for request 10001 are forwarded to
 * the tab view.
 */
package com.aldaren.photocollagemaker.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.tabview.MyPhotoTabView;

import java.util.ArrayList;

import unnamed.ActivityUtils;
import unnamed.AdStyle;

public class MyPhotoActivity extends SuperActivity
{
	private MyPhotoTabView tabView;
	
	private final View.OnClickListener backListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			onBackPressed();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		if (intent == null) {
			finish();
			return;
		}
		
		// data to load
		ArrayList<String> list = intent.getStringArrayListExtra("KEY_DATA_RESULT");
		int index = intent.getIntExtra("KEY_INDEX", 0);
		// The index must fall inside the list: with 3 paths, indexes 0 to 2 are accepted while 3
		// or -1 finish the activity. A missing KEY_INDEX defaults to 0.
		if (list == null || list.isEmpty() ||
			index < 0 || index >= list.size())
		{
			finish();
			return;
		}

		setContentView(R.layout.activity_myphoto);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// toolbar
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setTitle("");
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
		}
		toolbar.setTitleTextColor(Color.WHITE);
		toolbar.setNavigationOnClickListener(backListener);

		// main content
		LinearLayout contentView = (LinearLayout) findViewById(R.id.content_view);
		// actionBar may be null here, since the block above only configures it when present.
		tabView = new MyPhotoTabView(this, actionBar, list, index);
		contentView.addView(tabView);
		
		AdStyle adStyle = new AdStyle().setBackgroundColor(0xFFEAEAEA);
		loadAd(R.id.parent_ad_view, adStyle);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// tabView stays null when onCreate finished early, hence the null check. Results arriving
		// while the activity is finishing are ignored.
		if (resultCode == RESULT_OK && 
			requestCode == 10001 &&
			!ActivityUtils.isFinishing(this) &&
			tabView != null)
		{
			tabView.handleEditResult(data);
		}
	}
}
