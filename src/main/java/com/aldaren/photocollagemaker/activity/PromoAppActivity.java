package com.aldaren.photocollagemaker.activity;

import android.os.Bundle;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.tabview.PromoAppTabView;

/**
 * The full list of promoted apps (API 1002), opened from the main menu.
 */
public class PromoAppActivity extends SuperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.menu_label_promo_app);
        setContentView(new PromoAppTabView(this, false));
    }
}
