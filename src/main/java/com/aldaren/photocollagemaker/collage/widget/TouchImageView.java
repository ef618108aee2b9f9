package com.aldaren.photocollagemaker.collage.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * A photo that fills its view (centre crop) and that the user pans with one finger and pinches
 * with two. The photo tools flip, rotate and zoom it about the view centre. The user's changes are
 * kept apart from the fit, so a new size or a new bitmap keeps them.
 */
public class TouchImageView extends ImageView implements View.OnTouchListener {

    /** A flip of the photo. */
    public enum OnImageTouchListener { NONE, FLIP_HORIZONTAL, FLIP_VERTICAL }

    /** The direction of a rotate step. */
    public enum OnImageScaleListener { NONE, ROTATE_LEFT, ROTATE_RIGHT }

    /** One zoom step; the zoom tools repeat it while held. */
    public enum OnImageChangeListener { NONE, ZOOM_IN, ZOOM_OUT }

    private static final float ZOOM_STEP = 1.01f;

    int viewWidth;
    int viewHeight;

    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private float lastX, lastY, lastDistance;
    private int pointers;

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Each change in the number of fingers starts the gesture again from where they are.
                startGesture(event, event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointers == 1) {
                    userMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                } else if (pointers >= 2) {
                    float distance = distance(event);
                    if (lastDistance > 0 && distance > 0) {
                        float mx = 0, my = 0;
                        for (int i = 0; i < event.getPointerCount(); i++) {
                            mx += event.getX(i);
                            my += event.getY(i);
                        }
                        mx /= event.getPointerCount();
                        my /= event.getPointerCount();
                        userMatrix.postTranslate(mx - lastX, my - lastY);
                        userMatrix.postScale(distance / lastDistance, distance / lastDistance, mx, my);
                        lastX = mx;
                        lastY = my;
                    }
                    lastDistance = distance;
                }
                applyMatrix();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetImage();
                break;
        }
        return true;
    }

    private void startGesture(MotionEvent event, int leaving) {
        pointers = 0;
        float sx = 0, sy = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == leaving) continue;
            sx += event.getX(i);
            sy += event.getY(i);
            pointers++;
        }
        lastX = pointers > 0 ? sx / pointers : 0;
        lastY = pointers > 0 ? sy / pointers : 0;
        lastDistance = pointers >= 2 && leaving < 0 ? distance(event) : 0;
    }

    private static float distance(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0;
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /** Ends a gesture in progress; the photo stays where it is. */
    public void resetImage() {
        pointers = 0;
        lastDistance = 0;
    }

    /** Fits the photo to the view's current size again, keeping the user's changes. */
    public void refreshImage() {
        applyMatrix();
    }

    /** Flips the photo once. */
    public void flip(OnImageTouchListener flip) {
        if (flip == OnImageTouchListener.FLIP_HORIZONTAL) {
            userMatrix.postScale(-1, 1, centerX(), centerY());
        } else if (flip == OnImageTouchListener.FLIP_VERTICAL) {
            userMatrix.postScale(1, -1, centerX(), centerY());
        }
        applyMatrix();
    }

    /** Turns the photo one step of rotation (90 degrees without one) to the left or right. */
    public void rotate(OnImageScaleListener direction, RotateInfo rotation) {
        float degrees = rotation != null ? rotation.getDegrees() : RotateInfo.QUARTER.getDegrees();
        if (direction == OnImageScaleListener.ROTATE_LEFT) {
            userMatrix.postRotate(-degrees, centerX(), centerY());
        } else if (direction == OnImageScaleListener.ROTATE_RIGHT) {
            userMatrix.postRotate(degrees, centerX(), centerY());
        }
        applyMatrix();
    }

    /** Zooms the photo one step in or out. */
    public void zoom(OnImageChangeListener zoom) {
        if (zoom == OnImageChangeListener.ZOOM_IN) {
            userMatrix.postScale(ZOOM_STEP, ZOOM_STEP, centerX(), centerY());
        } else if (zoom == OnImageChangeListener.ZOOM_OUT) {
            userMatrix.postScale(1 / ZOOM_STEP, 1 / ZOOM_STEP, centerX(), centerY());
        }
        applyMatrix();
    }

    public void stopAnimations() {
        resetImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    private float width() {
        return getWidth() > 0 ? getWidth() : viewWidth;
    }

    private float height() {
        return getHeight() > 0 ? getHeight() : viewHeight;
    }

    private float centerX() {
        return width() / 2;
    }

    private float centerY() {
        return height() / 2;
    }

    private void applyMatrix() {
        Drawable d = getDrawable();
        // ImageView's constructor may set a drawable before this class's fields exist.
        if (drawMatrix == null || d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || width() <= 0 || height() <= 0) {
            return;
        }
        drawMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, width(), height()), Matrix.ScaleToFit.CENTER);
        // CENTER fits inside; scaling it up about the centre by the larger ratio fills the view.
        float fit = Math.max(width() / d.getIntrinsicWidth(), height() / d.getIntrinsicHeight())
                / Math.min(width() / d.getIntrinsicWidth(), height() / d.getIntrinsicHeight());
        drawMatrix.postScale(fit, fit, centerX(), centerY());
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }
}
