package com.aldaren.photocollagemaker.model;

/**
 * App-wide fixed values.
 */
public class Constants {

    /** The most photos one collage takes, as GlobalSettings.maxItems starts. */
    public static final int MAX_ITEM = 20;
}
