/*
 * Callback for a seek bar change, given the bar's id and new value.
 */
package com.aldaren.photocollagemaker.ui;

public interface OnSeekBarValueListener {
    void onValueChanged(int id, int value);
}
