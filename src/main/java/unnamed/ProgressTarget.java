/*
 * Glide target that tracks download progress for one model. When a load starts, it registers
 * itself with MyAppGlideModule under String.valueOf(model) and turns tracking on. When the
 * resource is ready, fails or is cleared, it turns tracking off, reports cancellation and
 * unregisters. While tracking is on, dispatchProgress routes events to the abstract callbacks.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.aldaren.photocollagemaker.glide.MyAppGlideModule;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class ProgressTarget<T, Z> extends SimpleTarget<Z> implements MyAppGlideModule.ProgressListener {

    private T model;
    private boolean idle = true;

    public ProgressTarget(T resId) {
        model = resId;
    }

    @Override
    public void dispatchProgress(long current, long total) {
        if (idle) return;

        // Long.MAX_VALUE marks an unknown total
        if (total == Long.MAX_VALUE) {
            onIndeterminate();
        } else {
            // A finished transfer reports its last step through onProgress before onComplete, so
            // subclasses see the final value first.
            if (current == total) {
                onProgress(current, total);
                onComplete();
            } else {
                onProgress(current, total);
            }
        }
    }

    public abstract void onIndeterminate();

    public abstract void onProgress(long current, long total);

    public abstract void onComplete();

    public abstract void onCancelled();

    private String keyString(T m) {
        return String.valueOf(m);
    }

    private void startLoad() {
        MyAppGlideModule.registerProgressListener(keyString(model), this);
        idle = false;
        // Sends the unknown-total marker first, so subclasses can show a busy state until real
        // byte counts arrive.
        dispatchProgress(0, Long.MAX_VALUE);
    }

    private void cancelLoad() {
        idle = true;
        // The key is captured before onCancelled, and model is cleared only after unregistering,
        // so the listener is removed under the same key it was registered with.
        T value = model;
        onCancelled();
        MyAppGlideModule.unregisterProgressListener(keyString(value));
        model = null;
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        // This override starts tracking. The ready, failed and cleared overrides below stop it.
        startLoad();
        super.onLoadStarted(drawable);
    }

    @Override
    public void onResourceReady(Z z, Transition<? super Z> transition) {
        cancelLoad();
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        cancelLoad();
        super.onLoadFailed(drawable);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        cancelLoad();
        super.onLoadCleared(drawable);
    }

    @Override
    public float getProgressStep() { return 1f; }
}
