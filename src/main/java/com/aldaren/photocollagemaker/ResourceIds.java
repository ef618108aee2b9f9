package com.aldaren.photocollagemaker;

/**
 * Attribute arrays of the app's custom views, read by index (the order of res/values/attrs.xml).
 */
public final class ResourceIds {

    public static final class AttrStyleables {

        public static final int[] CircleBarImageView = R.styleable.CircleBarImageView;
        public static final int[] LockShapeView = R.styleable.LockShapeView;
    }

    public static final class Styleable {

        public static final int[] TabIconIndicator = R.styleable.TabIconIndicator;
    }
}
