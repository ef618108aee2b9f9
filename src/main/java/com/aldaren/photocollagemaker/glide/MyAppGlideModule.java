package com.aldaren.photocollagemaker.glide;

import com.bumptech.glide.module.AppGlideModule;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's Glide module; it also keeps the download-progress listeners, one per model key.
 */
public final class MyAppGlideModule extends AppGlideModule {

    private static final Map<String, ProgressListener> LISTENERS = new HashMap<>();

    public interface ProgressListener {
        /** current of total bytes; a total of Long.MAX_VALUE means the size is not known. */
        void dispatchProgress(long current, long total);

        /** Smallest change, in percent, worth reporting. */
        float getProgressStep();
    }

    public static void registerProgressListener(String key, ProgressListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.put(key, listener);
        }
    }

    public static void unregisterProgressListener(String key) {
        synchronized (LISTENERS) {
            LISTENERS.remove(key);
        }
    }
}
