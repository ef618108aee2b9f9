/*
 * Moves and zooms an ImageView's picture with its own Matrix, which is seeded from the view's
 * current image matrix the first time a non-MATRIX view is touched. Down and pointer-change events
 * reset the reference point (the mean of up to two fingers) and the finger spread. Each move
 * translates by the change in that point and, with two fingers, scales about it by the ratio of
 * the spreads. Touches on views that are not ImageViews are not consumed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Pans an ImageView's picture with one finger and pinch-zooms it with two, by changing its image
 * matrix (the view is switched to ScaleType.MATRIX on the first touch, keeping what it showed).
 */
public class ImageTouchListener implements View.OnTouchListener {

    private final Matrix matrix = new Matrix();
    private float lastX, lastY, lastDistance;

    public ImageTouchListener(Context context) {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof ImageView)) {
            return false;
        }
        ImageView view = (ImageView) v;
        if (view.getScaleType() != ImageView.ScaleType.MATRIX) {
            matrix.set(view.getImageMatrix());
            view.setScaleType(ImageView.ScaleType.MATRIX);
            view.setImageMatrix(matrix);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // On POINTER_UP the lifting pointer is still in the event, so it is left out.
                // Otherwise the next move would measure from a point that includes a finger that
                // is gone.
                int leaving = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
                int count = 0;
                float sx = 0, sy = 0;
                for (int i = 0; i < event.getPointerCount() && count < 2; i++) {
                    if (i == leaving) continue;
                    sx += event.getX(i);
                    sy += event.getY(i);
                    count++;
                }
                lastX = count > 0 ? sx / count : 0;
                lastY = count > 0 ? sy / count : 0;
                // After a finger lifts, the spread is set to 0, so the next move does not scale
                // against the old pinch.
                lastDistance = count >= 2 && leaving < 0 ? distance(event) : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: fingers at x 100 and 300 give a midpoint of 200; if lastX was 180, the
                // picture moves 20 px right.
                float x = event.getPointerCount() >= 2 ? (event.getX(0) + event.getX(1)) / 2 : event.getX();
                float y = event.getPointerCount() >= 2 ? (event.getY(0) + event.getY(1)) / 2 : event.getY();
                matrix.postTranslate(x - lastX, y - lastY);
                float distance = distance(event);
                // Both spreads must be nonzero: one finger gives 0, which would either divide by
                // zero or scale to nothing. Example: spreads of 100 then 200 double the size about
                // the midpoint.
                if (lastDistance > 0 && distance > 0) {
                    matrix.postScale(distance / lastDistance, distance / lastDistance, x, y);
                }
                lastDistance = distance;
                lastX = x;
                lastY = y;
                view.setImageMatrix(matrix);
                break;
        }
        // Every event on an ImageView is consumed, so the MOVE events that follow DOWN keep
        // arriving here.
        return true;
    }

    /**
     * Measures between pointers 0 and 1 only; fewer than two pointers gives 0.
     */
    private static float distance(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0;
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
