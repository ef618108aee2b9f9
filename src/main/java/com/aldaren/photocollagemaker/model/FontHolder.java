/*
 * Wraps a Typeface so it can be passed around as a single object.
 */
package com.aldaren.photocollagemaker.model;

import android.graphics.Typeface;

public class FontHolder {

    private Typeface typeface;

    public FontHolder(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
