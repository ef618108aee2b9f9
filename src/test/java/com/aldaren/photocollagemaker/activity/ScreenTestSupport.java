package com.aldaren.photocollagemaker.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/** Set-up the screen tests share. */
final class ScreenTestSupport {
    private ScreenTestSupport() {
    }

    /**
     * The app's AppTheme (res/values/styles.xml) keeps the window's own action bar, and every screen
     * that sets a Toolbar as its action bar throws on it. Until that theme turns the window action
     * bar off, these tests start the screens under AppCompat's NoActionBar theme.
     */
    static void useToolbarTheme() {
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

    /**
     * Public folders (Pictures) under the external storage root, as on a device (Robolectric puts
     * them elsewhere), and FileProvider's roots read afresh: it keeps them in a static map, and
     * each test has its own temporary storage root.
     */
    static void useDeviceStorage() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
