package com.aldaren.photocollagemaker.collage.widget;

/** Told which cell of the collage was touched. */
public interface CollageListener {
    void onCollageLayoutSelected(CollageLayoutView view);
}
