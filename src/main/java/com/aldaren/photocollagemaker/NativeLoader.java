/*
 * Loads the image-filter native library on class load and declares native_setup.
 */
package com.aldaren.photocollagemaker;

import android.content.Context;

public class NativeLoader {
    static {
        System.loadLibrary("image-filter");
    }

    public static native void native_setup(Context context);
}
