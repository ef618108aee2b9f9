/*
 * Shows the settings screen and sends taps on its two rows to the rate and feedback actions
 * inherited from SuperActivity.
 */
package com.aldaren.photocollagemaker.activity;

import android.os.Bundle;
import android.view.View;

import com.aldaren.photocollagemaker.R;

/**
 * Settings, opened from the main menu: rating the app and sending feedback.
 */
public class SettingActivity extends SuperActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.menu_label_settings);
        setContentView(R.layout.activity_setting);
        // The activity itself listens for clicks on both rows, so onClick tells them apart by view
        // id.
        findViewById(R.id.setting_rate).setOnClickListener(this);
        findViewById(R.id.setting_feedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_rate:
                rateApp();
                break;

            case R.id.setting_feedback:
                sendFeedbackEmail();
                break;

            // A tap on any other view does nothing.
            default:
                break;
        }
    }
}
