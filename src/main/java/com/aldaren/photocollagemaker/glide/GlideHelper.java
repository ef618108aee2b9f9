package com.aldaren.photocollagemaker.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point to Glide, in the place of a generated GlideApp (no annotation processor runs here).
 */
public final class GlideHelper {

    private GlideHelper() {
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    /** An Activity context binds the requests to that activity's lifecycle. */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
