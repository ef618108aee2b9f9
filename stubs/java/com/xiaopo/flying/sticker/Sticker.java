// Stand-in for Sticker of the sticker library com.xiaopo.flying.sticker (wuapnjie/StickerView),
// which no registry serves: a drawable thing with a matrix that places it on a StickerView.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {

    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private int alpha = 255;

    /** Maps the sticker's own bounds (0, 0, getWidth(), getHeight()) onto its StickerView. */
    public Matrix getMatrix() {
        return matrix;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker in its own bounds. */
    protected abstract void onDraw(Canvas canvas);

    public void draw(Canvas canvas) {
        int count = canvas.save();
        canvas.concat(matrix);
        if (alpha < 255) {
            canvas.saveLayerAlpha(0, 0, getWidth(), getHeight(), alpha);
        }
        onDraw(canvas);
        canvas.restoreToCount(count);
    }

    public int getAlpha() {
        return alpha;
    }

    /** 0 (invisible) to 255 (opaque). */
    public void setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
    }

    /** The four corners (left-top, right-top, right-bottom, left-bottom) on the view. */
    public float[] getMappedCorners() {
        float[] corners = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    /** The centre on the view. */
    public float[] getMappedCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }

    /** Whether the view point (x, y) lies on the sticker. */
    public boolean contains(float x, float y) {
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
