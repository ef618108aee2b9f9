package com.aldaren.photocollagemaker.collage.widget;

/** Told when the collage's photos have loaded (or failed to). */
public interface LoadedListener {
    void onLoaded();
}
