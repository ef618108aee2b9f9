/*
 * Makes a view shrink to 90% while pressed and fire the given click listener on release, unless
 * the finger slid outside the view first; only single-pointer events drive this.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

@SuppressLint("ClickableViewAccessibility")
public class TouchFeedback {

    public static int flowMode;

    public static void setClickFeedback(View view, View.OnClickListener onClickListener) {

        view.setFocusable(true);

        view.setOnTouchListener(new View.OnTouchListener() {

            private Rect bounds;

            @Override

            public boolean onTouch(View v, MotionEvent event) {

                int mode = flowMode;

                // Without a listener the event is not consumed, leaving it to the view's own touch
                // handling.
                if (onClickListener == null) {

                    return false;
                }

                if (event.getPointerCount() == 1) {

                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_POINTER_DOWN:

                            // Bounds are recorded in parent coordinates, matching the converted
                            // touch point below.
                            bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                            setScale(v, 0.9f);
                            // With flowMode non-zero, the down event falls through into the move
                            // check.
                            if (mode == 0) {
                                return true;
                            }

                        case MotionEvent.ACTION_MOVE:

                            // Event coordinates are view-relative; adding left and top converts to
                            // parent space, e.g. left 100 plus x 20 gives 120, inside bounds
                            // starting at 100.
                            int x = (int) event.getX() + v.getLeft();
                            int y = (int) event.getY() + v.getTop();

                            if (bounds != null && !bounds.contains(x, y)) {
                                setScale(v, 1f);
                                bounds = null;
                                // Clearing bounds cancels the press, so the later release fires no
                                // click.
                                return false;
                            }

                            break;

                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_POINTER_UP:

                            // After the click, control falls into default to reset the scale and
                            // bounds.
                            if (bounds != null) {
                                onClickListener.onClick(v);
                            }

                        default:

                            bounds = null;
                            setScale(v, 1f);
                            break;
                    }

                    return true;
                }

                return true;
            }
        });
    }

    public static void setScale(View view, float scale) {

        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
