/*
 * Turns byte progress into an integer percent by long division, which truncates: 512 of 2048 gives
 * 25, and 2047 of 2048 gives 99. Indeterminate, complete and cancelled events do nothing.
 */
package unnamed;

public abstract class PercentProgressTarget<Z> extends ProgressTarget<String, Z> {

    public abstract void setPercent(int percent);

    public PercentProgressTarget(String resId) {
        super(resId);
    }

    @Override
    public void onProgress(long current, long total) {
        int percent = (int)(current*100/total);
        setPercent(percent);
    }

    @Override
    public void onIndeterminate() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onCancelled() {

    }
}
