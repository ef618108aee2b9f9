/*
 * Checks the splash screen with ads enabled: it shows the version text at once, starts nothing
 * during the first 5 s, and after further looper time opens the main menu and finishes.
 */
package com.aldaren.photocollagemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.aldaren.photocollagemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.AdConfigChecker;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withAdsOnSplashShowsVersionThenOpensMenuAfterTheAdFlow() {
        AdConfigChecker.setAdEnabled(RuntimeEnvironment.getApplication(), true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The version label is filled in during setup, before any looper time passes.
        assertEquals("v1.0.5", ((TextView) splash.findViewById(R.id.app_version)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds falls inside the splash delay, so nothing has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // the 6 s splash delay, then the FAN/MAD ad flow ends through its time-out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it hands over to the menu.
        assertTrue(splash.isFinishing());
    }
}
