// Stand-in for TextSticker of the sticker library com.xiaopo.flying.sticker
// (wuapnjie/StickerView), which no registry serves, with the app's additions (the class its code
// knew as `l`): text in a typeface, size, alignment, colour, a fill behind it, and bold, italic,
// underline and strike-through. Changes to the text take effect on the sticker's size and drawing at
// resizeText().
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {

    private static final float MIN_TEXT_SIZE = 6;
    private static final float MAX_TEXT_SIZE = 100;

    private final float scaledDensity;
    private final int padding;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    /** In sp. */
    private float textSize = 24;
    private Paint.Align textAlign = Paint.Align.CENTER;
    private int textColor = Color.WHITE;
    private int fillColor = Color.TRANSPARENT;
    private boolean bold;
    private boolean italic;
    private StaticLayout layout;
    private int width;
    private int height;

    public TextSticker(Context context) {
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        textPaint.setColor(textColor);
        resizeText();
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    /** In sp, kept within 6..100. */
    public void setTextSize(float textSize) {
        this.textSize = Math.max(MIN_TEXT_SIZE, Math.min(MAX_TEXT_SIZE, textSize));
    }

    public int getTextSize() {
        return Math.round(textSize);
    }

    public void increaseTextSize() {
        setTextSize(textSize + 1);
    }

    public void decreaseTextSize() {
        setTextSize(textSize - 1);
    }

    public TextSticker setTextAlign(Paint.Align textAlign) {
        this.textAlign = textAlign;
        return this;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    public TextSticker setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    /** The colour behind the text; transparent for none. */
    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        textPaint.setFakeBoldText(bold);
    }

    public boolean isBold() {
        return bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
        textPaint.setTextSkewX(italic ? -0.25f : 0);
    }

    public boolean isItalic() {
        return italic;
    }

    public void setUnderline(boolean underline) {
        textPaint.setUnderlineText(underline);
    }

    public boolean isUnderline() {
        return textPaint.isUnderlineText();
    }

    public void setStrikeThrough(boolean strikeThrough) {
        textPaint.setStrikeThruText(strikeThrough);
    }

    public boolean isStrikeThrough() {
        return textPaint.isStrikeThruText();
    }

    /**
     * Lays the text out again with the current settings and fits the sticker's bounds to it,
     * keeping the sticker's centre where it was.
     */
    public TextSticker resizeText() {
        TextPaint paint = new TextPaint(textPaint);
        paint.setTextSize(textSize * scaledDensity);
        float textWidth = 0;
        for (String line : text.split("\n", -1)) {
            textWidth = Math.max(textWidth, paint.measureText(line));
        }
        // Italic slants the glyphs past their advance; leave room for it.
        int layoutWidth = Math.max(1, (int) Math.ceil(textWidth + (italic ? paint.getTextSize() * 0.25f : 0)));
        Layout.Alignment alignment = textAlign == Paint.Align.LEFT ? Layout.Alignment.ALIGN_NORMAL
                : textAlign == Paint.Align.RIGHT ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        layout = new StaticLayout(text, paint, layoutWidth, alignment, 1f, 0f, false);
        int oldWidth = width;
        int oldHeight = height;
        width = layoutWidth + 2 * padding;
        height = layout.getHeight() + 2 * padding;
        if (oldWidth > 0 && oldHeight > 0) {
            getMatrix().preTranslate((oldWidth - width) / 2f, (oldHeight - height) / 2f);
        }
        return this;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (Color.alpha(fillColor) != 0) {
            fillPaint.setColor(fillColor);
            canvas.drawRect(0, 0, width, height, fillPaint);
        }
        canvas.translate(padding, padding);
        layout.draw(canvas);
    }
}
