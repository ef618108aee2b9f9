/*
 * Static helpers for short view animations and touch feedback. The three fade helpers animate
 * alpha over DEFAULT_DURATION and change visibility at the start or end of the animation, so a
 * view is shown before it fades in and hidden only after it fades out. Each fade does nothing for
 * a null view or one already in the target state. The two touch helpers install an OnTouchListener
 * that shrinks the view to 90% while pressed and tracks whether the finger stays inside the view;
 * one fires a click, the other forwards down and up to an OnTouchActionListener.
 */
package com.aldaren.photocollagemaker.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.aldaren.photocollagemaker.ui.OnTouchActionListener;

public class ViewEffects {
    /**
     * Duration in milliseconds, as ViewPropertyAnimator.setDuration expects.
     */
    private static final int DEFAULT_DURATION = 250;

    public static void fadeIn(View view) {
        // Only a GONE or INVISIBLE view fades in, so a visible view is left alone.
        if (view == null || (view.getVisibility() != View.GONE && view.getVisibility() != View.INVISIBLE))
            return;
        // Alpha starts at 0 so the view does not flash at full opacity when it becomes visible at
        // the animation's start.
        view.setAlpha(0);
        view.animate()
                .alpha(1)
                .setDuration(DEFAULT_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        view.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    public static void fadeOut(final View view) {
        if (view == null || view.getVisibility() != View.VISIBLE)
            return;
        view.setAlpha(1);
        view.animate()
                .alpha(0)
                .setDuration(DEFAULT_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // GONE is applied only at the end so the fade stays visible, and it then
                        // gives up the view's layout space.
                        view.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    public static void fadeOutToInvisible(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE)
            return;
        view.setAlpha(1);
        view.animate()
                .alpha(0)
                .setDuration(DEFAULT_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // INVISIBLE keeps the view's layout space, unlike fadeOut.
                        view.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    public static void setPressClickListener(final View view, final View.OnClickListener listener) {
        view.setFocusable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            // The view's frame in parent coordinates, captured on press; null means no press is
            // active or the finger has left the view.
            private Rect bounds = null;

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // With no listener, returning false lets touches pass through unhandled.
                if (listener == null) {
                    return false;
                } else if (event.getPointerCount() == 1) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_POINTER_DOWN:
                            bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                            setScale(v, 0.9f);
                            return true;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP:
                            // The click fires only if bounds survived, meaning the finger never
                            // moved outside the view.
                            if (bounds != null) {
                                listener.onClick(v);
                            }
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Event coordinates are relative to the view, so adding left and top
                            // converts them to the parent coordinates used by bounds: a view at
                            // left 100 touched at x 30 gives 130.
                            int x = (int) event.getX() + v.getLeft();
                            int y = (int) event.getY() + v.getTop();
                            if (bounds != null && !bounds.contains(x, y)) {
                                // Touch event moves out of view bounds.
                                setScale(v, 1.0f);
                                bounds = null;
                                // Clearing bounds makes the later up skip the click, and returning
                                // false stops consuming this move.
                                return false;
                            }
                            return true;
                    }
                    // This is reached after up and after any other action, such as cancel, and
                    // ends the press state and restores full size.
                    bounds = null;
                    setScale(v, 1.0f);
                }
                return true;
            }
        });
    }

    public static void setTouchCallback(final View view, final OnTouchActionListener callback) {
        view.setFocusable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            // This holds the same parent-coordinate frame as in setPressClickListener, but it is
            // not cleared on leaving, so every later move outside the view also returns false.
            private Rect bounds = null;

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (callback == null) {
                    return false;
                } else if (event.getPointerCount() == 1) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_POINTER_DOWN:
                            bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                            setScale(v, 0.9f);
                            // The callback gets the raw down event after the shrink is applied.
                            callback.onTouchDown(v, event);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP:
                            bounds = null;
                            setScale(v, 1.0f);
                            callback.onTouchUp(v, event);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int x = (int) event.getX() + v.getLeft();
                            int y = (int) event.getY() + v.getTop();
                            // Leaving the view restores the scale but sends no callback; onTouchUp
                            // still arrives with the final up or cancel.
                            if (bounds != null && !bounds.contains(x, y)) {
                                // Touch event moves out of view bounds.
                                setScale(v, 1.0f);
                                return false;
                            }
                            break;
                        // A cancel is reported through onTouchUp too, so the callback always gets
                        // an up after a down.
                        case MotionEvent.ACTION_CANCEL:
                            bounds = null;
                            setScale(v, 1.0f);
                            callback.onTouchUp(v, event);
                            break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Scales both axes equally around the view's pivot; the layout position is unchanged.
     */
    private static void setScale(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
