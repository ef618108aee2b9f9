/*
 * Builds a collage border as an offscreen bitmap and shows it, or instead shows a single stroked
 * path when one is set. setupSize must run first, because it creates the paints and the three
 * view-sized bitmaps with their canvases that the drawing steps use. setPadding rebuilds
 * resultBitmap. For a shape border it calls drawBorderPath; otherwise it masks a background fill
 * to each collage cell's ring between its bound path and its corner path. prepareBackground
 * refills borderBitmap with the scaled background or the solid color before each mask is applied.
 * draw then copies resultBitmap, or the onePath stroke, onto the view.
 */
package com.aldaren.photocollagemaker.collage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import unnamed.BorderType;
import unnamed.ImageUtils;
import unnamed.ShapePathFactory;

/**
 * Border view
 */
public class BorderView extends View {
    /**
     * Pixel size of the offscreen bitmaps, truncated to int in createBitmaps; only positive values
     * are ever stored.
     */
    private float viewWidth;
    private float viewHeight;

    /**
     * Stroke paint used only for onePath in draw; setPadding keeps its width equal to padding.
     */
    private Paint outlinePaint;
    private Paint fillPaint;

    /**
     * Shape outline stroked in the second pass of drawBorderPath.
     */
    private Path boundPath;
    /**
     * When non-null, draw shows only this stroked path and ignores resultBitmap.
     */
    private Path onePath;
    /**
     * Scratch alpha mask, cleared before each use and composited onto borderBitmap with DST_IN or
     * DST_OUT.
     */
    private Bitmap maskBitmap;
    private Canvas maskCanvas;
    /**
     * Accumulated border image that draw copies to the screen; setPadding clears and rebuilds it.
     */
    private Bitmap resultBitmap;
    private Canvas resultCanvas;
    /**
     * Working copy of the background fill that masks cut down before it is composited into
     * resultBitmap; tempCanvas draws into it.
     */
    private Bitmap borderBitmap;
    private Canvas tempCanvas;

    // border padding
    private int padding;
    /**
     * Percent of the background kept as a centered crop; updateBackground skips values below 10.
     */
    private int scalePercent;
    private Bitmap backgroundBitmap;
    private int backgroundColor;
    private Bitmap scaledBackground;
    private BorderType borderType;
    private Paint strokePaint;

    /**
     * Private copy of the cell views; setCollageViewList ignores a null or empty list and keeps
     * the previous contents.
     */
    private ArrayList<CollageLayoutView> collageViews;
    private int cornerRadius;
    private Paint xferPaint;

    public BorderView(Context context) {
        this(context, null);
    }

    public BorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BorderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * The CLEAR wipes whatever super.draw painted, so only the path or resultBitmap is visible.
     * Until resultBitmap exists, nothing more is drawn.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (onePath != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawPath(onePath, outlinePaint);
        } else {

            if (resultBitmap == null || resultBitmap.isRecycled()) {
                return;
            }


            // clear canvas
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // draw bitmap
            canvas.drawBitmap(resultBitmap, 0, 0, null);
        }

    }

    /**
     * Init
     */
    private void init() {
        // Without setWillNotDraw(false) the View could skip draw, since this view draws no
        // children.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        padding = 0;
        scalePercent = 100;
        cornerRadius = 0;
        backgroundColor = Color.WHITE;
        borderType = BorderType.NONE;
        collageViews = new ArrayList<>();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Goes through setupSize, so the paints are recreated as well as the bitmaps.
     */
    public void resize(int width, int height) {
        setupSize(width, height);
    }

    public void setupSize(float viewWidth, float viewHeight) {
        // The negated test also rejects NaN, which fails every comparison.
        if (!(viewWidth > 0 && viewHeight > 0)) {
            return;
        }

        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;

        outlinePaint = new Paint();
        outlinePaint.setAntiAlias(true);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setStrokeWidth(10);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);

        xferPaint = new Paint();
        xferPaint.setAntiAlias(true);

        // A failed allocation, for example an OutOfMemoryError, gets one retry after a GC request;
        // a second failure is swallowed.
        try {
            createBitmaps();
        } catch (Throwable e) {
            System.gc();
            try {
                createBitmaps();
            } catch (Throwable e2) {
            }
        }
    }

    /**
     * Like setupSize but keeps the existing paints. The new bitmaps are blank until setPadding
     * redraws them.
     */
    public void updateSize(float viewWidth, float viewHeight) {
        if (!(viewWidth > 0 && viewHeight > 0)) {
            return;
        }

        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;

        try {
            createBitmaps();
        } catch (Throwable e) {
            System.gc();
            try {
                createBitmaps();
            } catch (Throwable e2) {
            }
        }
    }

    private void createBitmaps() {
        // create bitmap
        maskBitmap = Bitmap.createBitmap((int) viewWidth, (int) viewHeight, Bitmap.Config.ARGB_8888);
        resultBitmap = Bitmap.createBitmap((int) viewWidth, (int) viewHeight, Bitmap.Config.ARGB_8888);
        borderBitmap = Bitmap.createBitmap((int) viewWidth, (int) viewHeight, Bitmap.Config.ARGB_8888);

        // create canvas
        maskCanvas = new Canvas(maskBitmap);
        resultCanvas = new Canvas(resultBitmap);
        tempCanvas = new Canvas(borderBitmap);
    }

    public void setBoundPath(Path boundPath) {
        this.boundPath = boundPath;
    }

    public void setOnePath(Path boundPath) {
        this.onePath = boundPath;
    }

    /**
     * Set background
     */
    public void setBackgroundBitmap(Bitmap backgroundBitmap) {
        if (scaledBackground != null && !scaledBackground.isRecycled()) {
            scaledBackground.recycle();
            scaledBackground = null;
        }

        if (this.backgroundBitmap != null && !this.backgroundBitmap.isRecycled()) {
            this.backgroundBitmap.recycle();
            this.backgroundBitmap = null;
        }

        this.backgroundBitmap = backgroundBitmap;
        updateBackground();
        setPadding(padding);
        refresh();
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;

        scaledBackground = null;
        backgroundBitmap = null;
        setPadding(padding);
        refresh();
    }

    public void refresh() {
        // Posting runs invalidate on the UI thread, so refresh can be called from other threads.
        post(new Runnable() {
            @Override
            public void run() {
                invalidate();
                requestLayout();
            }
        });
    }

    public void setCollageViewList(ArrayList<CollageLayoutView> collageViewList) {
        if (collageViews == null || collageViewList == null || collageViewList.isEmpty()) {
            return;
        }

        collageViews.clear();
        collageViews.addAll(collageViewList);
    }

    /**
     * Rebuilds the scaled background and the border but does not invalidate; callers need refresh
     * to see it.
     */
    public void setSize(int scalePercent) {
        this.scalePercent = scalePercent;
        updateBackground();
        setPadding(padding);
    }

    /**
     * The radius is used only for the inner rounded rectangle in drawBorderPath.
     */
    public void setCorner(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setPadding(padding);
    }

    public void setTypeBorder(BorderType type) {
        setTypeBorder(type, true);
    }

    public void setTypeBorder(BorderType type, boolean updateBound) {
        this.borderType = type;
        // The shape is sized from the current viewWidth and viewHeight, so it belongs after
        // setupSize. The border is not redrawn here.
        if (updateBound) boundPath = ShapePathFactory.getShapePath(type, viewWidth, viewHeight);
    }

    /**
     * Set padding
     */
    public void setPadding(int padding) {
        try {
            this.padding = padding;

            outlinePaint.setStrokeWidth(this.padding);

            resultCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // With zero padding, resultBitmap stays cleared and no border shows.
            if (padding == 0) {
                return;
            }

            if (borderType != BorderType.NONE) {
                drawBorderPath();
            } else {
                // get list collage views
                if (collageViews == null || collageViews.isEmpty()) {
                    return;
                }

                int count = collageViews.size();
                for (int i = 0; i < count; i++) {
                    CollageLayoutView collageView = collageViews.get(i);

                    Path collageBoundPath = collageView.getBoundPath();
                    if (collageBoundPath == null) {
                        continue;
                    }

                    // copy path
                    collageBoundPath = new Path(collageBoundPath);

                    // corner
                    Path cornerPath = collageView.getCornerPath();
                    if (cornerPath == null) {
                        continue;
                    }

                    // copy path
                    cornerPath = new Path(cornerPath);

                    // get realPX, realPY
                    float realPX = collageView.getRealPx();
                    float realPY = collageView.getRealPy();

                    // prepare background
                    prepareBackground();

                    // offset path
                    collageBoundPath.offset(realPX, realPY);

                    // clear mask canvas
                    maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                    // draw collage bound path
                    maskCanvas.drawPath(collageBoundPath, fillPaint);

                    // set xfer mode
                    xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                    // draw bitmap
                    tempCanvas.drawBitmap(maskBitmap, 0, 0, xferPaint);

                    // remove xfer mode
                    xferPaint.setXfermode(null);

                    // clear mask canvas
                    maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                    // offset path
                    cornerPath.offset(realPX + collageView.getPadding() / 2f, realPY + collageView.getPadding() / 2f);

                    // draw corner path
                    maskCanvas.drawPath(cornerPath, fillPaint);


                    // set xfer mode
                    xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

                    // draw bitmap
                    tempCanvas.drawBitmap(maskBitmap, 0, 0, xferPaint);

                    // remove xfer mode
                    xferPaint.setXfermode(null);

                    // Default SRC_OVER, so each cell's ring adds to the earlier ones.
                    resultCanvas.drawBitmap(borderBitmap, 0, 0, null);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Example: at 50 percent, a 1000x800 background is cropped to 500x400 from (250,200). It is
     * passed to ImageUtils.fitBitmap with 1000x800, then scaled by the view's scaleX and scaleY.
     * Above 100 the crop exceeds the source and createBitmap throws. The catch then leaves
     * scaledBackground unchanged.
     */
    public void updateBackground() {
        try {
            if (backgroundBitmap != null && scalePercent >= 10) {
                float percent = (float) scalePercent / 100;

                float width = backgroundBitmap.getWidth() * percent;
                float height = backgroundBitmap.getHeight() * percent;

                float xOffset = (backgroundBitmap.getWidth() - width) / 2f;
                float yOffset = (backgroundBitmap.getHeight() - height) / 2f;
                scaledBackground = Bitmap.createBitmap(backgroundBitmap, (int) xOffset, (int) yOffset, (int) width, (int) height);

                scaledBackground = ImageUtils.fitBitmap(scaledBackground, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
                // scale bitmap
                Matrix matrix = new Matrix();
                matrix.postScale(getScaleX(), getScaleY());
                scaledBackground = Bitmap.createBitmap(scaledBackground, 0, 0, scaledBackground.getWidth(), scaledBackground.getHeight(), matrix, true);
            }
        } catch (Exception e) {

        }
    }

    /**
     * draw border path
     */
    private void drawBorderPath() {
        if (boundPath == null) {
            return;
        }

        // prepare background
        prepareBackground();

        // clear mask canvas
        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // draw inner round rect on mask
        maskCanvas.drawRoundRect(new RectF(padding, padding, viewWidth - padding, viewHeight - padding), cornerRadius, cornerRadius, fillPaint);

        // set xfer mode
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        tempCanvas.drawBitmap(maskBitmap, 0, 0, xferPaint);

        // remove xfer mode
        xferPaint.setXfermode(null);

        resultCanvas.drawBitmap(borderBitmap, 0, 0, null);


        // prepare background
        prepareBackground();

        // clear mask canvas
        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // draw bound path stroke on mask
        strokePaint.setStrokeWidth(padding);
        // A stroke straddles the path, so half of padding falls on each side of boundPath.
        maskCanvas.drawPath(boundPath, strokePaint);

        // set xfer mode
        xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        tempCanvas.drawBitmap(maskBitmap, 0, 0, xferPaint);

        // remove xfer mode
        xferPaint.setXfermode(null);

        resultCanvas.drawBitmap(borderBitmap, 0, 0, null);
    }

    /**
     * Prepare background
     */
    private void prepareBackground() {
        // Clears first so transparent areas of the scaled background do not show the previous
        // cell's pixels. The bitmap is drawn at the origin without scaling.
        tempCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (scaledBackground != null) {
            tempCanvas.drawBitmap(scaledBackground, 0, 0, null);
        } else {
            tempCanvas.drawColor(backgroundColor);
        }
    }
}
