package com.aldaren.photocollagemaker.activity;

import android.os.Bundle;

import com.aldaren.photocollagemaker.R;

/**
 * About, opened from the main menu: the app's name and version.
 */
public class AboutActivity extends SuperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.menu_label_about);
        setContentView(R.layout.activity_about);
    }
}
