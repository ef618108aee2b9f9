/*
 * A text-editing toolbar that edits one bound TextSticker: its buttons change alignment, style
 * flags and size directly, or open a color picker, a font tab or a size list, and the opacity bar
 * reports to an OnSeekBarValueListener. setTextSticker binds the sticker and tints the buttons to
 * match it. After each edit, when an OnStickerListener is set, the sticker is resized, the
 * listener is notified and the tints are refreshed. The color picker and size dialog need an
 * Activity, taken from the constructor context or from setActivity. The font tab is a child view
 * added on first use and shown in place of the toolbar's first child.
 */
package com.aldaren.photocollagemaker.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.widget.TypefaceTabView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.xiaopo.flying.sticker.TextSticker;

import unnamed.TouchFeedback;

public class NavigationTextView extends RelativeLayout
    implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ColorPickerDialogListener {

    /**
     * Tint for buttons whose toggle is on, the accent color; inactiveColor, plain white, marks
     * states that are off.
     */
    private final ColorStateList activeColor;
    private final ColorStateList inactiveColor;
    private ImageView fontSizeIncreaseView,
        fontSizeDecreaseView,
        fillColorView,
        textColorView,
        textFontView,
        boldView,
        italicView,
        underlineView,
        strikethroughView,
        alignLeftView,
        alignCenterView,
        alignRightView;

    private TextView textSizeView;
    private View editorLayout;
    /**
     * The sticker being edited; it stays null until setTextSticker receives a non-null one, and
     * the click and color handlers do nothing while it is null.
     */
    private TextSticker textSticker;
    private OnSeekBarValueListener seekBarListener;
    private OnStickerListener stickerListener;
    private SeekBar opacitySeekBar;
    private Activity activity;
    private TypefaceTabView typefaceView;

    /**
     * Notified after each applied edit so the owner can redraw; whether it is set also decides if
     * the sticker is resized and the tints refreshed.
     */
    public interface OnStickerListener {

        void onStickerChanged();
    }

    public NavigationTextView(Context context) {
        this(context, null);
    }

    public NavigationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activeColor = ContextCompat.getColorStateList(context, R.color.colorAccent);
        inactiveColor = ColorStateList.valueOf(Color.WHITE);
        initViews(context);
    }

    public NavigationTextView(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        activeColor = ContextCompat.getColorStateList(context, R.color.colorAccent);
        inactiveColor = ColorStateList.valueOf(Color.WHITE);
        initViews(context);
    }

    /**
     * Drops the listeners, views and activity but keeps the bound sticker and font tab; call it
     * only once the toolbar is no longer used, since the click, seek and refresh paths read these
     * views.
     */
    public void release() {
        stickerListener = null;
        seekBarListener = null;
        opacitySeekBar = null;
        fontSizeIncreaseView = fontSizeDecreaseView = fillColorView =
            textColorView = textFontView = boldView = italicView = underlineView =
            strikethroughView = alignLeftView = alignCenterView = alignRightView = null;
        textSizeView = null;
        editorLayout = null;
        activity = null;
    }

    private void initViews(Context context) {
        // An Activity context is kept for the dialogs; otherwise setActivity must supply one
        // before a color picker, font tab or size dialog is opened.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        inflate(context, R.layout.navigation_text_view, this);
        editorLayout = findViewById(R.id.layout_text_editor);
        fontSizeDecreaseView = (ImageView) findViewById(R.id.font_size_out);
        textSizeView = (TextView) findViewById(R.id.text_size);
        fontSizeIncreaseView = (ImageView) findViewById(R.id.font_size_in);
        fillColorView = (ImageView) findViewById(R.id.fill_color);
        textColorView = (ImageView) findViewById(R.id.text_color);
        textFontView = (ImageView) findViewById(R.id.text_font);
        boldView = (ImageView) findViewById(R.id.text_bold);
        italicView = (ImageView) findViewById(R.id.text_italic);
        underlineView = (ImageView) findViewById(R.id.text_underlined);
        strikethroughView = (ImageView) findViewById(R.id.text_strikethrough);
        alignLeftView = (ImageView) findViewById(R.id.alignment_left);
        alignCenterView = (ImageView) findViewById(R.id.alignment_center);
        alignRightView = (ImageView) findViewById(R.id.alignment_right);

        // The size label is clickable too, and a tap on it opens the size list dialog.
        TouchFeedback.setClickFeedback(textSizeView, this);
        TouchFeedback.setClickFeedback(fontSizeDecreaseView, this);
        TouchFeedback.setClickFeedback(fontSizeIncreaseView, this);
        TouchFeedback.setClickFeedback(fillColorView, this);
        TouchFeedback.setClickFeedback(textColorView, this);
        TouchFeedback.setClickFeedback(textFontView, this);
        TouchFeedback.setClickFeedback(boldView, this);
        TouchFeedback.setClickFeedback(italicView, this);
        TouchFeedback.setClickFeedback(underlineView, this);
        TouchFeedback.setClickFeedback(strikethroughView, this);
        TouchFeedback.setClickFeedback(alignLeftView, this);
        TouchFeedback.setClickFeedback(alignCenterView, this);
        TouchFeedback.setClickFeedback(alignRightView, this);

        opacitySeekBar = (SeekBar) findViewById(R.id.seekBarSticker);
        opacitySeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click is ignored until a sticker is bound, including the font and size buttons.
        if (view == null || textSticker == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.alignment_center:
                textSticker.setTextAlign(Paint.Align.CENTER);
                break;
            case R.id.alignment_left:
                textSticker.setTextAlign(Paint.Align.LEFT);
                break;
            case R.id.alignment_right:
                textSticker.setTextAlign(Paint.Align.RIGHT);
                break;
            case R.id.fill_color:
                showColorPicker(true);
                break;
            case R.id.font_size_in:
                // The size label is re-read from getTextSize() after each step instead of being
                // tracked here.
                textSticker.increaseTextSize();
                textSizeView.setText(String.valueOf(textSticker.getTextSize()));
                break;
            case R.id.font_size_out:
                textSticker.decreaseTextSize();
                textSizeView.setText(String.valueOf(textSticker.getTextSize()));
                break;
            case R.id.text_bold:
                // Style buttons flip the current flag, so two clicks restore it.
                textSticker.setBold(!textSticker.isBold());
                break;
            case R.id.text_color:
                showColorPicker(false);
                break;
            case R.id.text_font:
                showTypefaceTab();
                break;
            case R.id.text_italic:
                textSticker.setItalic(!textSticker.isItalic());
                break;
            case R.id.text_size:
                showTextSizeDialog();
                break;
            case R.id.text_strikethrough:
                textSticker.setStrikeThrough(!textSticker.isStrikeThrough());
                break;
            case R.id.text_underlined:
                textSticker.setUnderline(!textSticker.isUnderline());
                break;
        }
        // resizeText(), the change callback and the tint refresh all run only when a sticker
        // listener is set. Without one the sticker is still edited, but the toolbar is not
        // refreshed.
        if (stickerListener != null) {
            textSticker.resizeText();
            stickerListener.onStickerChanged();
            refresh();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags reach the listener, so setOpacity does not echo back.
        if (!fromUser) {
            return;
        }
        if (seekBarListener != null) {
            // The opacity progress is passed on unchanged under the seekBarSticker id.
            seekBarListener.onValueChanged(R.id.seekBarSticker, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        if (textSticker != null) {
            switch (dialogId) {
                case 8:
                    textSticker.setFillColor(color);
                    break;
                case 9:
                    textSticker.setTextColor(color);
                    break;
            }
            if (stickerListener != null) {
                textSticker.resizeText();
                stickerListener.onStickerChanged();
                refresh();
            }
        }
    }

    /**
     * A null sticker is ignored, so this cannot unbind the current one; a non-null one is bound
     * and the buttons are tinted from it.
     */
    public void setTextSticker(TextSticker textSticker) {
        if (textSticker == null) {
            return;
        }
        updateViews(textSticker, false);
    }

    /**
     * Re-tints from the sticker that is already bound; the null argument goes unused because
     * refresh is true.
     */
    private void refresh() {
        updateViews(null, true);
    }

    /**
     * Binds the argument only when it is non-null and this is not a refresh, then copies the
     * sticker's fill and text colors, style flags, size and alignment onto the buttons. Nothing is
     * tinted while the editor layout is hidden, so setEditorHidden(false) on its own leaves stale
     * tints until the next update.
     */
    private void updateViews(TextSticker textSticker, boolean refresh) {
        if (textSticker != null && !refresh) {
            this.textSticker = textSticker;
        }
        if (this.textSticker == null) {
            return;
        }
        if (editorLayout.getVisibility() == VISIBLE) {
            ImageViewCompat.setImageTintList(fillColorView, ColorStateList.valueOf(this.textSticker.getFillColor()));
            ImageViewCompat.setImageTintList(textColorView, ColorStateList.valueOf(this.textSticker.getTextColor()));
            ImageViewCompat.setImageTintList(boldView, this.textSticker.isBold() ? activeColor : inactiveColor);
            ImageViewCompat.setImageTintList(italicView, this.textSticker.isItalic() ? activeColor : inactiveColor);
            ImageViewCompat.setImageTintList(underlineView, this.textSticker.isUnderline() ? activeColor : inactiveColor);
            ImageViewCompat.setImageTintList(strikethroughView, this.textSticker.isStrikeThrough() ? activeColor : inactiveColor);
            textSizeView.setText(String.valueOf(this.textSticker.getTextSize()));
            // LEFT and RIGHT light their own button; any other alignment, CENTER included, lights
            // the center button.
            Paint.Align align = this.textSticker.getTextAlign();
            if (align == Paint.Align.LEFT) {
                ImageViewCompat.setImageTintList(alignLeftView, activeColor);
                ImageViewCompat.setImageTintList(alignCenterView, inactiveColor);
                ImageViewCompat.setImageTintList(alignRightView, inactiveColor);
            } else if (align == Paint.Align.RIGHT) {
                ImageViewCompat.setImageTintList(alignLeftView, inactiveColor);
                ImageViewCompat.setImageTintList(alignCenterView, inactiveColor);
                ImageViewCompat.setImageTintList(alignRightView, activeColor);
            } else {
                ImageViewCompat.setImageTintList(alignLeftView, inactiveColor);
                ImageViewCompat.setImageTintList(alignCenterView, activeColor);
                ImageViewCompat.setImageTintList(alignRightView, inactiveColor);
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden editor takes no layout space.
     */
    public void setEditorHidden(boolean hidden) {
        editorLayout.setVisibility(hidden ? GONE : VISIBLE);
    }

    /**
     * Progress set from code reaches onProgressChanged with fromUser false, so the seek bar
     * listener is not notified.
     */
    public void setOpacity(int opacity) {
        opacitySeekBar.setProgress(opacity);
    }

    public void setOnSeekBarChangeListener(OnSeekBarValueListener listener) {
        seekBarListener = listener;
    }

    public void setOnStickerListener(OnStickerListener listener) {
        stickerListener = listener;
    }

    /**
     * Only fills in a missing activity, so one taken from the constructor context is never
     * replaced.
     */
    public void setActivity(Activity activity) {
        if (this.activity == null) {
            this.activity = activity;
        }
    }

    /**
     * The dialog id tells onColorSelected which color to apply, and the alpha slider lets the
     * chosen color carry transparency. Any exception while building or showing the dialog is
     * printed, and no picker appears.
     */
    private void showColorPicker(boolean fillColor) {
        try {
            // Opaque white is the starting color when no sticker is bound.
            int color = Color.WHITE;
            if (textSticker != null) {
                color = (fillColor ? textSticker.getFillColor() : textSticker.getTextColor());
            }
            ColorPickerDialog cpv = ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                .setAllowPresets(false)
                .setDialogId(fillColor ? 8 : 9)//dialog id
                .setColor(color)//current color
                .setColorShape(fillColor ? 0 : -1)
                .setDialogTitle(R.string.cpv_default)
                .setShowAlphaSlider(true)
                .create();//create the dialog instance
            cpv.setColorPickerDialogListener(this);//add the listener
            cpv.show(activity.getFragmentManager(), "color-picker-dialog");//display the dialog
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the font tab once and adds it as a child of this view; later calls reuse it and only
     * swap it into view. A picked font is applied only when a sticker listener and a sticker are
     * both present, the tab is then hidden, and any throwable on that path is swallowed.
     */
    private void showTypefaceTab() {
        if (typefaceView == null) {
            typefaceView = new TypefaceTabView(activity);
            typefaceView.setText("Text Sample");
            typefaceView.setOnItemClick(new TypefaceTabView.OnFontSelectedListener() {
                @Override
                public void onFontSelected(Typeface typeface) {
                    try {
                        if (stickerListener != null && textSticker != null) {
                            textSticker.setTypeface(typeface);
                            textSticker.resizeText();
                            stickerListener.onStickerChanged();
                        }
                        hideTypefaceTab();
                    } catch (Throwable throwable) {
                        // failures while applying the font are ignored
                    }
                }
            });
            typefaceView.showLoading();
            addView(typefaceView);
        }
        setEditorContentVisible(false);
    }

    public void hideTypefaceTab() {
        setEditorContentVisible(true);
    }

    /**
     * This depends on visibility, so it turns false after hideTypefaceTab even though the tab
     * stays attached.
     */
    public boolean isTypefaceShowing() {
        return typefaceView != null && typefaceView.getVisibility() == VISIBLE;
    }

    /**
     * Child 0 is the first view added by the inflation in initViews, and the font tab, appended
     * later by addView, never sits at that index. The content turns INVISIBLE and keeps its space,
     * while the tab switches between VISIBLE and GONE.
     */
    private void setEditorContentVisible(boolean visible) {
        View content = getChildAt(0);
        if (content != null) {
            content.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
        if (typefaceView != null) {
            typefaceView.setVisibility(visible ? GONE : VISIBLE);
        }
    }

    public void showTextSizeDialog() {
        try {
            if (textSticker == null) {
                return;
            }
            // There are 95 choices labelled 6 to 100: index i shows i + 6, so picking index 0 sets
            // 6 and index 94 sets 100.
            String[] textSize = new String[95];
            for (int i = 0, j = textSize.length; i < j; i++) {
                textSize[i] = String.valueOf(i + 6);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.navigation_text_size)
                .setItems(textSize, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The chosen size is applied only when a sticker listener is set, and the
                    // label is read back from the sticker after resizeText.
                    if (stickerListener != null) {
                        textSticker.setTextSize(which + 6f);
                        textSticker.resizeText();
                        textSizeView.setText(String.valueOf(textSticker.getTextSize()));
                        stickerListener.onStickerChanged();
                    }
                }
            })
                .show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
