/*
 * Entry screen that either jumps straight to MainMenuActivity or shows a splash layout and, six
 * seconds later, tries a fullscreen ad. The ad's completion callback opens the main menu, and any
 * throw while showing the ad also falls back to the menu. goToMainMenu finishes this activity
 * before starting the next one, so the splash does not stay on the back stack.
 */
package com.aldaren.photocollagemaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appsupport.internal.ads.AdCallback;
import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.activity.SplashAdActivity;

import com.aldaren.photocollagemaker.R;

import java.util.Arrays;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.AdNetworkSelector;
import unnamed.AdPrefsHelper;

public class SplashActivity extends SplashAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Goes straight to the menu when SPLASH_AD is set or the selector asks to skip. This
        // happens only if isAdReady(50, 4) is false as well.
        if ((AdPrefsHelper.getBoolean(this, "SPLASH_AD", false)
                || AdNetworkSelector.shouldSkipSplash(this))
                && !isAdReady(50, 4)) {

            goToMainMenu();

        } else {

            setContentView(R.layout.activity_splash);
            final TextView appVersion = findViewById(R.id.app_version);
            // The version label is a fixed string, the same one used in SuperActivity's feedback
            // subject.
            appVersion.setText("v1.0.5");

            // The 6000 ms delay is measured from onCreate. tryShowAd checks that the activity is
            // not finishing, because the user may have left in the meantime.
            mainHandler.postDelayed(this::tryShowAd, 6000L);
        }
    }

    private void tryShowAd() {
        if (!ActivityUtils.isFinishing(this)) {
            try {
                // Any Throwable from the ad library sends the user on to the menu rather than
                // leaving them on the splash.
                showSplashAd();
            } catch (Throwable ignored) {
                goToMainMenu();
            }
        }
    }

    @Override
    protected void createAdController() {
        super.createAdController();
    }

    @Override
    protected List<AdNetwork> getDefaultNetworks() {
        // Default network order used when no list is given; showSplashAd passes its own shorter
        // list.
        return Arrays.asList(AdNetwork.ADM, AdNetwork.FAN, AdNetwork.MAD);
    }

    private void goToMainMenu() {
        try {
            // Errors from finish or startActivity are swallowed, so a failure here leaves the user
            // with no feedback.
            finish();
            startActivity(new Intent(this, MainMenuActivity.class));
        } catch (Throwable ignored) {

        }
    }

    private void showSplashAd() {

        showAd(new AdCallback() {
            @Override
            public void onCompleted() {
                goToMainMenu();
            }

            @Override
            public void onClosed() {
                // Written when the ad is closed; only onCompleted moves on to the menu.
                AdPrefsHelper.putString(SplashActivity.this, "SPLASH_AD", "true");
            }
        }, Arrays.asList(AdNetwork.FAN, AdNetwork.MAD));
    }

}
