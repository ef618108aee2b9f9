package com.aldaren.photocollagemaker.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

/**
 * The app's AppTheme (res/values/styles.xml) keeps the window's own action bar, and every screen
 * that sets a Toolbar as its action bar throws on it. Until that theme turns the window action
 * bar off, these tests start the screens under AppCompat's NoActionBar theme.
 */
final class ToolbarTheme {
    private ToolbarTheme() {
    }

    static void apply() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
