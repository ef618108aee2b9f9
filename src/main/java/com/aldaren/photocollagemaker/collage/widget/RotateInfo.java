package com.aldaren.photocollagemaker.collage.widget;

/** How far one rotate step turns a cell's photo, in degrees. */
public class RotateInfo {

    public static final RotateInfo QUARTER = new RotateInfo(90);

    private final float degrees;

    public RotateInfo(float degrees) {
        this.degrees = degrees;
    }

    public float getDegrees() {
        return degrees;
    }
}
