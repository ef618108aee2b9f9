/*
 * Robolectric tests for the main menu screen, each starting the ApiServer and a fresh
 * MainMenuActivity in setUp. A test then clicks menu entries or waits for the background config
 * and promo loads, and checks which activity was started or which dialog texts and views are
 * shown. Started intents are read from the activity's shadow. Dialog texts come from walking the
 * view trees of dialogs still showing. Tests that need server data call settle first and reset
 * ShadowDialog, so only dialogs from the step under test are counted.
 */
package com.aldaren.photocollagemaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldaren.photocollagemaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;
import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    /**
     * Built anew in setUp for every test, after the server is up.
     */
    private MainMenuActivity activity;

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, so loads that the menu begins while it is being
        // set up find the server running.
        ApiServer.start();
        activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
    }

    /** Lets the config and promo loads (real threads, the stand-in server) and ad time-outs finish. */
    private void settle() throws InterruptedException {
        // Each of the 30 rounds advances the main looper clock by one second and sleeps 100 ms of
        // real time. That is about 30 simulated seconds and 3 real seconds, so background threads
        // can post their results and delayed runnables fire.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
    }

    /** Lets an ad flow reach its time-out. */
    private static void idle() {
        // One jump of 30 seconds, so every runnable delayed by up to that much runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    }

    /**
     * Returns the intent started by the click, or null if none. getNextStartedActivity consumes
     * the intent, so a later call only sees newer starts.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void entriesOpenWhatOnClickSays() throws Exception {
        // With both storage permissions granted, the collage entries start the picker instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.ll_photo_collage).performClick();
        idle();
        // The collage entries start for a result, so they are read here rather than through click,
        // whose getNextStartedActivity would not see them.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(PickImageActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1001, pick.requestCode);
        // The default of true makes a missing extra fail this check, just as the default of false
        // does at the second entry.
        assertFalse(pick.intent.getBooleanExtra("KEY_COLLAGE_FREE", true));

        activity.findViewById(R.id.ll_photo_collage2).performClick();
        idle();
        pick = shadow.getNextStartedActivityForResult();
        assertEquals(1001, pick.requestCode);
        assertTrue(pick.intent.getBooleanExtra("KEY_COLLAGE_FREE", false));

        assertEquals(MyAlbumActivity.class.getName(), click(R.id.ll_my_photo).getComponent().getClassName());
        assertEquals(PromoAppActivity.class.getName(), click(R.id.ll_promo_app).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), click(R.id.img_settings).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), click(R.id.ll_about_us).getComponent().getClassName());
    }

    @Test
    public void withoutStoragePermissionCollageAsksAndOpensNothing() throws Exception {
        // This test grants no permissions, so nothing may start and the permission message must be
        // in a showing dialog.
        assertNull(click(R.id.ll_photo_collage));
        assertTrue(shownDialogTexts().contains(activity.getString(R.string.dialog_message_storage_permission)));
    }

    @Test
    public void configFromServerGivesStartupPromoOnceAndPromoStrip() throws Exception {
        settle();
        // Clears the last-shown time recorded by the first menu, so the second menu is outside its
        // quiet period and may show the startup promo.
        PrefsStore.saveLastShown(activity, 0);
        ShadowDialog.reset();
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        settle();
        // 1001's promo_launch, in the promo dialog
        List<String> shown = shownDialogTexts();
        assertTrue(shown.toString(), shown.contains("Sample Weather") && shown.contains("Today's weather at a glance."));
        // 1002 in the strip
        List<String> strip = texts(menu.findViewById(R.id.ll_promo_view));
        assertTrue(strip.toString(), strip.contains("Sample Notes") && strip.contains("Sample Weather"));

        // within the quiet period (1001's promo_ttl) a new menu shows no promo
        ShadowDialog.reset();
        // The last-shown time is not cleared this time, so the value written when the previous
        // menu showed its promo still applies.
        Robolectric.buildActivity(MainMenuActivity.class).setup();
        settle();
        assertFalse(shownDialogTexts().contains("Sample Weather"));
    }

    @Test
    public void newerVersionInConfigShowsUpdateDialogAndEntry() throws Exception {
        settle();
        // the stand-in serves a config whose version is above the app's API version 4
        File root = Files.createTempDirectory("api-root").toFile();
        File api = new File(root, "api");
        api.mkdirs();
        for (File json : new File("stubs/server/api").listFiles()) {
            String text = new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8);
            Files.write(new File(api, json.getName()).toPath(),
                    text.replace("\"version_code\": 1,", "\"version_code\": 5,").getBytes(StandardCharsets.UTF_8));
        }
        // Points the server at the copied files. The property is cleared in finally so later tests
        // read the unchanged files.
        System.setProperty("api.server.root", root.getPath());
        try {
            // no cache TTL and no quiet period left from the first menu
            PrefsStore.saveCacheTtl(activity, 0);
            PrefsStore.saveLastShown(activity, 0);
            ShadowDialog.reset();
            MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
            settle();
            assertTrue(shownDialogTexts().toString(), shownDialogTexts().contains("A newer version is ready."));
            assertEquals(View.VISIBLE, menu.findViewById(R.id.ll_update_app).getVisibility());
        } finally {
            System.clearProperty("api.server.root");
        }
    }

    @Test
    public void backShowsExitPromoWhoseExitLeaves() throws Exception {
        settle();
        ShadowDialog.reset();
        // Back is pressed only after settle, so the exit promo has its loaded data.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        assertTrue(texts(content).contains("Sample Notes"));
        assertEquals(View.VISIBLE, content.findViewById(R.id.promo_button_cancel).getVisibility());
        // The dialog alone must not finish the activity; only its exit button at the next step
        // does.
        assertFalse(activity.isFinishing());
        content.findViewById(R.id.promo_button_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promoScreenListsServedApps() throws Exception {
        PromoAppActivity promo = Robolectric.buildActivity(PromoAppActivity.class).setup().get();
        settle();
        List<String> shown = texts(promo.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Sample Notes") && shown.contains("Take quick notes."));
    }

    /**
     * Skips dialogs that are no longer showing, so dismissed ones from earlier steps add no text.
     */
    private static List<String> shownDialogTexts() {
        List<String> texts = new ArrayList<String>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                texts.addAll(texts(dialog.getWindow().getDecorView()));
            }
        }
        return texts;
    }

    /**
     * Depth-first, with a view's own text before its children's. isShown leaves out TextViews that
     * are hidden themselves or under a hidden parent.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
