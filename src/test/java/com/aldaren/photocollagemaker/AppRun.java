/*
 * The loop holds one activity at a time. Each pass builds the screen the last intent named, then
 * idles the main looper one second per round, for up to 40 rounds, until that screen starts
 * another. Each screen, and each dialog not yet saved, is printed and written as a PNG. The
 * screens counter names the files and also caps the walk at five. The run fails if it ends with no
 * screen or with one that is finishing.
 */
package com.aldaren.photocollagemaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import stubserver.ApiServer;

/**
 * The start command (README): runs the app as a phone would, from the manifest's launcher activity
 * through the app's own navigation to the main menu, printing each screen's visible texts and
 * saving each screen as target/screen-N-Name.png. It plays the host's part only: it starts what the
 * app asks to start and lets time pass; it taps nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    /**
     * Counts activities and dialogs alike, so dialogs also use up the five-screen limit.
     */
    private int screens;
    /**
     * ShadowDialog keeps every dialog shown so far; this set stops a dialog already saved from
     * being saved again on a later screen.
     */
    private final Set<Dialog> shownDialogs = new HashSet<Dialog>();

    @Test
    public void run() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null && screens < 5) {
            activity = start(intent);
            // splash delay, ad time-outs, the config and promo loads from the stand-in server
            for (int i = 0; i < 40 && (intent = shadowOf(activity).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // The real sleep gives work on other threads time to progress, since idling the
                // looper only moves its clock.
                Thread.sleep(100);
            }
            String name = activity.getClass().getSimpleName();
            show(name, activity.isFinishing() ? " (finished)" : "", activity.getWindow().getDecorView());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && shownDialogs.add(dialog)) {
                    show(name + "-dialog", "", dialog.getWindow().getDecorView());
                }
            }
        }
        // activity is null only when the package has no launch intent.
        if (activity == null || activity.isFinishing()) {
            throw new AssertionError("the app did not stay on a screen");
        }
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component for this class lookup to work.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void show(String name, String state, View root) throws Exception {
        System.out.println("== screen " + (++screens) + ": " + name + state);
        printTexts(root);
        // The view must already be laid out: createBitmap throws on a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, a third screen named SplashActivity becomes
        // target/screen-3-SplashActivity.png; the target directory must exist or FileOutputStream
        // throws.
        String file = "target/screen-" + screens + "-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file);
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
