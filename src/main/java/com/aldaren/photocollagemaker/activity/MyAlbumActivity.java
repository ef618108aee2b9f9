/*
 * Shows the user's album as a four-column MyAlbumTabView below a toolbar, with an ad area loaded
 * after the content.
 */
package com.aldaren.photocollagemaker.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.tabview.MyAlbumTabView;

import unnamed.AdStyle;

public class MyAlbumActivity extends SuperActivity
{
	/**
	 * The toolbar's up arrow calls onBackPressed, so it behaves like the system back key.
	 */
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
		
		setContentView(R.layout.activity_myalbum);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// toolbar
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			actionBar.setTitle(R.string.navigation_text_my_album);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
		}
		toolbar.setNavigationOnClickListener(backListener);

		// main content
		LinearLayout contentView = (LinearLayout) findViewById(R.id.content_view);
		// The column count 4 is passed both to columnWidth and to the tab view, so change them
		// together.
		MyAlbumTabView myAlbumView = new MyAlbumTabView(this, columnWidth(4), 4);
		contentView.addView(myAlbumView);
		
		// A null AdStyle is passed here, whereas MyPhotoActivity passes one with a grey
		// background.
		loadAd(R.id.parent_ad_view, (AdStyle) null);
	}
}
