/*
 * Exercises the text-sticker editor placed beside a StickerView. A TextSticker is added to the
 * StickerView and handed to the editor, then the font, colour and bold controls are driven and
 * their effects read back from the sticker. The editor's tab buttons are pressed with synthetic
 * down and up touch events, while list rows and dialog buttons take performClick, and the main
 * looper is idled after each step so posted work runs. The first test goes through the font list
 * and the colour picker dialog; the second checks that a touch sliding off the bold button does
 * not count as a press.
 */
package com.aldaren.photocollagemaker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationTextViewTest {

    /**
     * Runs every task queued on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The editor's buttons answer a finger's down and up, not performClick. */
    private static void tap(View view) {
        long now = System.currentTimeMillis();
        // Down and up at (1,1) both fall inside the view, so the pair reads as one complete tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    @Test
    public void textWithChosenFontAndColourLandsAsTextStickerOnStickerView() throws Exception {
        // Only this test starts the stub server; tearDown stops it after every test.
        ApiServer.start();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        final StickerView stickerView = new StickerView(activity);
        NavigationTextView editor = new NavigationTextView(activity);
        // The sticker view gets a fixed 400 by 400 pixel size so the sticker has an area to sit
        // in.
        root.addView(stickerView, 400, 400);
        root.addView(editor);
        activity.setContentView(root);

        TextSticker sticker = new TextSticker(activity).setText("Hello").resizeText();
        stickerView.addSticker(sticker);
        // A one-element array lets the anonymous listener count calls; each call also invalidates
        // the sticker view.
        final int[] changes = {0};
        editor.setOnStickerListener(new NavigationTextView.OnStickerListener() {
            @Override
            public void onStickerChanged() {
                changes[0]++;
                stickerView.invalidate();
            }
        });
        // Binding the sticker lets the editor's controls act on it.
        editor.setTextSticker(sticker);

        // the font tab lists the bundled fonts after the default one; pick the first bundled font
        tap(editor.findViewById(R.id.text_font));
        assertTrue(editor.isTypefaceShowing());
        RecyclerView fonts = null;
        // Polls every 20 ms for up to 10 seconds until a list with at least two rows appears, the
        // default font plus at least one bundled one.
        for (long end = System.currentTimeMillis() + 10000; fonts == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            idle();
            fonts = findRecycler(editor);
        }
        assertNotNull(fonts);
        // Row 1 is the first bundled font; the typeface its label shows is kept for an identity
        // check against the sticker's typeface.
        View fontRow = fonts.getChildAt(1);
        Typeface shown = ((TextView) fontRow.findViewById(R.id.text2)).getTypeface();
        fontRow.performClick();
        idle();

        // text colour through the colour picker: type a hex value and press its select button
        tap(editor.findViewById(R.id.text_color));
        // The colour button opens the picker as a framework DialogFragment, found here by its tag.
        DialogFragment picker = (DialogFragment) activity.getFragmentManager().findFragmentByTag("color-picker-dialog");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        EditText hex = dialog.findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_hex);
        hex.requestFocus();
        // The hex text is read as ARGB with full alpha, so the sticker's expected colour is
        // 0xFF00C853.
        hex.setText("FF00C853");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The sticker must still be the StickerView's current one, with its text unchanged and the
        // font and colour applied to that same object.
        assertSame(sticker, stickerView.getCurrentSticker());
        assertEquals("Hello", sticker.getText());
        assertSame(shown, sticker.getTypeface());
        // Ensures the identity check above did not pass only because both were null or the default
        // typeface.
        assertTrue(shown != null && shown != Typeface.DEFAULT);
        assertEquals(0xFF00C853, sticker.getTextColor());
        assertTrue(changes[0] > 0);
        // Picking a font is expected to close the font list.
        assertTrue(!editor.isTypefaceShowing());
    }

    @Test
    public void aTouchThatSlidesOffBoldLeavesTheTextAsItWas() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavigationTextView editor = new NavigationTextView(activity);
        activity.setContentView(editor);
        TextSticker sticker = new TextSticker(activity).setText("Hello").resizeText();
        editor.setTextSticker(sticker);
        View bold = editor.findViewById(R.id.text_bold);
        long now = System.currentTimeMillis();
        // A down inside the button, then a move and an up 400 pixels above it, leave the button's
        // area before release, so the touch yields no click.
        bold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        bold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, -400, 0));
        bold.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, -400, 0));
        idle();
        assertFalse(sticker.isBold());

        // A full tap at (1,1) then turns bold on.
        tap(bold);
        assertTrue(sticker.isBold());
    }

    /**
     * Depth-first search that returns the first RecyclerView with more than one child; a list with
     * zero or one row is passed over, so the search keeps failing until a list has at least two
     * rows.
     */
    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 1) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
