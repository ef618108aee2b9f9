/*
 * Builds one RequestOptions for each named use the first time it is asked for, and keeps it in a
 * static field until reset() clears it. All getters and reset() synchronize on the class, so two
 * threads cannot build the same options at once. autoClone() makes a kept instance copy itself
 * before a caller changes it, so one request's changes never reach the shared instance.
 */
package com.aldaren.photocollagemaker.glide;

import com.aldaren.photocollagemaker.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options. Glide's own factories (fitCenterTransform(), noAnimation(), ...)
 * are inherited from RequestOptions; the named ones below are kept until reset().
 */
public final class GlideOptions extends RequestOptions {

    /**
     * A null field means the options have not been built yet or were dropped by reset(); the next
     * getter call rebuilds them.
     */
    private static RequestOptions defaultOptions;
    private static RequestOptions photoOptions;
    private static RequestOptions photoDisplayOptions;
    private static RequestOptions coverOptions;
    private static RequestOptions centerCropOptions;
    private static RequestOptions placeholderOptions;
    private static RequestOptions fitCenterOptions;
    private static RequestOptions noAnimationOptions;

    /**
     * Only the static getters are meant to be used; the class is never instantiated.
     */
    private GlideOptions() {
    }

    /** Drops the kept options. */
    public static synchronized void reset() {
        defaultOptions = null;
        photoOptions = null;
        photoDisplayOptions = null;
        coverOptions = null;
        centerCropOptions = null;
        placeholderOptions = null;
        fitCenterOptions = null;
        noAnimationOptions = null;
    }

    public static synchronized RequestOptions defaultOptions() {
        if (defaultOptions == null) {
            // Only autoClone is set, so callers get Glide's defaults protected from change.
            defaultOptions = new RequestOptions().autoClone();
        }
        return defaultOptions;
    }

    /** A whole photo, fitted into the requested size. */
    public static synchronized RequestOptions photoOptions() {
        if (photoOptions == null) {
            photoOptions = new RequestOptions().fitCenter().autoClone();
        }
        return photoOptions;
    }

    /** A photo file that may be replaced under the same path: never served from memory. */
    public static synchronized RequestOptions photoDisplayOptions() {
        if (photoDisplayOptions == null) {
            // Turning off both the memory cache and the disk cache makes each load read the file
            // again, so a replaced photo is shown.
            photoDisplayOptions = new RequestOptions().skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).autoClone();
        }
        return photoDisplayOptions;
    }

    public static synchronized RequestOptions coverOptions() {
        if (coverOptions == null) {
            // These are built the same way as centerCropOptions, but they are a separate kept
            // instance.
            coverOptions = new RequestOptions().centerCrop().autoClone();
        }
        return coverOptions;
    }

    public static synchronized RequestOptions centerCropOptions() {
        if (centerCropOptions == null) {
            centerCropOptions = new RequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    public static synchronized RequestOptions placeholderOptions() {
        if (placeholderOptions == null) {
            // The placeholder drawable is shown while the load is running.
            placeholderOptions = new RequestOptions().placeholder(R.drawable.glide_placeholder).autoClone();
        }
        return placeholderOptions;
    }

    public static synchronized RequestOptions fitCenterOptions() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new RequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    public static synchronized RequestOptions noAnimationOptions() {
        if (noAnimationOptions == null) {
            // dontAnimate shows the result at once, without a transition.
            noAnimationOptions = new RequestOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions;
    }
}
