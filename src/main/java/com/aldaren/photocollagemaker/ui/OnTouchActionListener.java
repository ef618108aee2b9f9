/*
 * Callbacks for the down, move and up phases of a touch, each given the view and event.
 */
package com.aldaren.photocollagemaker.ui;

import android.view.MotionEvent;
import android.view.View;

public interface OnTouchActionListener {
    void onTouchDown(View view, MotionEvent event);
    void onTouchMove(View view, MotionEvent event);
    void onTouchUp(View view, MotionEvent event);
}
