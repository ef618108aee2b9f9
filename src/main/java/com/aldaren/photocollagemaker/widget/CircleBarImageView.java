/*
 * Draws a circular progress indicator behind the image: a ring-shaped track, a filled pie wedge
 * for progress, and a solid inner disc that covers the wedge's centre so only a band of the wedge
 * shows. onSizeChanged sets the geometry, and XML attributes and setters set the colours, width
 * and progress values. Each progress setter recomputes the sweep angle and the percentage, then
 * invalidates so onDraw repaints. onDraw paints the three shapes before the superclass draws the
 * image on top.
 */
package com.aldaren.photocollagemaker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.aldaren.photocollagemaker.ResourceIds;

import unnamed.DensityUtils;

public class CircleBarImageView extends AppCompatImageView {
    /**
     * Raw progress value with no clamping; the drawing uses it only through sweepAngle.
     */
    private int progress;
    private int maxProgress;
    /**
     * Progress as a percentage of maxProgress, kept for getProgressPercent and never used in
     * drawing.
     */
    private float progressPercent;
    /**
     * Angle in degrees where the wedge starts; 0 is at three o'clock and angles grow clockwise on
     * an Android canvas.
     */
    private float startAngle;
    private float sweepAngle;
    private float centerX;
    private float centerY;
    private Paint trackPaint;
    private Paint progressPaint;
    private Paint innerPaint;
    /**
     * Square bounding the wedge, sized to outerRadius around the centre in onSizeChanged.
     */
    private RectF progressRect;
    private float outerRadius;
    private float innerRadius;
    /**
     * Stroke width in pixels, which is also the gap between outerRadius and innerRadius.
     */
    private float borderWidth;

    public CircleBarImageView(Context context) {
        this(context, null);
    }

    public CircleBarImageView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public CircleBarImageView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.initPaints(context);
        this.loadAttributes(context, set);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.centerX = (float) w / 2;
        this.centerY = (float) h / 2;
        // The outer radius is 80% of half the smaller side, leaving a margin: a 200x100 view gives
        // centres 100 and 50, so min is 50 and the radius is 40.
        this.outerRadius = Math.min(this.centerX, this.centerY) * 80 / 100;
        // This uses the borderWidth current at layout time, and setBorderWidth recomputes it later
        // from the stored outerRadius.
        this.innerRadius = this.outerRadius - borderWidth;
        // drawArc needs an oval bound, and a square around the centre makes the wedge circular.
        this.progressRect.set(this.centerX - this.outerRadius, this.centerY - this.outerRadius, this.centerX + this.outerRadius, this.centerY + this.outerRadius);
    }

    private void initPaints(Context context) {
        this.progress = 50;
        this.maxProgress = 100;
        // With the defaults 50 and 100 this gives 50.0.
        this.progressPercent = this.progress * 100.0f / this.maxProgress;
        // 270 degrees is twelve o'clock, so the wedge starts at the top.
        this.startAngle = 270f;
        this.sweepAngle = 0f;
        // The default border is 2dp converted to pixels for the current screen density.
        this.borderWidth = DensityUtils.dpToPx(context, 2.0f);
        this.progressRect = new RectF();
        this.trackPaint = new Paint();
        this.trackPaint.setColor(0xff404040);
        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setStrokeWidth(this.borderWidth);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint = new Paint();
        this.progressPaint.setColor(0xffffffff);
        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setStrokeWidth(this.borderWidth);
        // FILL combined with drawArc's useCenter=true gives a solid wedge rather than an outline.
        this.progressPaint.setStyle(Paint.Style.FILL);
        this.innerPaint = new Paint();
        this.innerPaint.setColor(0xff303030);
        this.innerPaint.setAntiAlias(true);
        // innerPaint keeps Paint's default FILL style, so it paints a solid disc that hides the
        // wedge inside innerRadius.
        this.innerPaint.setStrokeWidth(this.borderWidth);
    }

    private void loadAttributes(Context context, AttributeSet as) {
        TypedArray typedArray = null;
        try {
            // Styleable indices 0 to 4 are read below, and each read falls back to the value
            // already set by initPaints.
            typedArray = context.obtainStyledAttributes(as, ResourceIds.AttrStyleables.CircleBarImageView);
            int trackColor = typedArray.getColor(0, this.trackPaint.getColor());
            int progressColor = typedArray.getColor(4, this.progressPaint.getColor());
            this.progress = typedArray.getColor(3, this.progress);
            this.maxProgress = typedArray.getColor(2, this.maxProgress);
            this.borderWidth = typedArray.getDimension(1, this.borderWidth);
            this.progressPercent = this.progress * 100.0f / this.maxProgress;
            // max/2 is integer division before the cast: progress 75 with max 100 gives
            // (75-50)/100*360 = 90 degrees. Progress 50 gives 0, and lower values turn the sweep
            // negative.
            this.sweepAngle = (float) (this.progress - this.maxProgress / 2) / this.maxProgress * 360;
            this.trackPaint.setColor(trackColor);
            this.progressPaint.setColor(progressColor);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order matters: the track ring first, then the wedge, then the inner disc, which
        // paints over the wedge's centre.
        canvas.drawCircle(this.centerX, this.centerY, this.outerRadius, this.trackPaint);
        canvas.drawArc(this.progressRect, this.startAngle, this.sweepAngle, true, this.progressPaint);
        canvas.drawCircle(this.centerX, this.centerY, this.innerRadius, this.innerPaint);
        // The superclass runs last so the image sits above the drawn circles.
        super.onDraw(canvas);
    }

    /**
     * Only the track and inner colours change, and the wedge keeps progressPaint's colour.
     */
    public void setCircleColor(int trackColor, int innerColor) {
        this.trackPaint.setColor(trackColor);
        this.innerPaint.setColor(innerColor);
        this.invalidate();
    }

    public void setBorderWidth(int width) {
        this.borderWidth = width;
        this.trackPaint.setStrokeWidth(this.borderWidth);
        this.progressPaint.setStrokeWidth(this.borderWidth);
        this.innerPaint.setStrokeWidth(this.borderWidth);
        // innerRadius is recomputed here because onSizeChanged runs only on a size change;
        // outerRadius stays 0 until the first layout.
        this.innerRadius = this.outerRadius - this.borderWidth;
        this.invalidate();
    }

    public float getBorderWidth() {
        return this.borderWidth;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // This is the same formula as loadAttributes, so values outside 0..maxProgress pass
        // straight into the angle.
        this.sweepAngle = (float) (this.progress - this.maxProgress / 2) / this.maxProgress * 360;
        // When maxProgress is 0, both float divisions give infinity or NaN rather than throwing.
        this.progressPercent = this.progress * 100.0f / this.maxProgress;
        this.invalidate();
    }

    public int getProgress() {
        return this.progress;
    }

    public float getProgressPercent() {
        return this.progressPercent;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        // Calling setProgress with the unchanged progress reuses its recomputation of the sweep
        // and percentage, plus its invalidate.
        this.setProgress(this.progress);
    }

    public int getMaxProgress() {
        return this.maxProgress;
    }
}
