package androidx.appsupport.internal.ads;

public abstract class FullscreenAdCallback extends AdCallback {

    public void onAdClicked() {

    }

    /** The reward: its type and amount. */
    public abstract void onError(String code, String message);

    /** The user declined to watch. */
    public void onCancelled() {

    }

    /** The video played to its end. */
    public void onVideoCompleted() {

    }

    /**
     * Defaults to false; subclasses override to allow dismissal.
     */
    public boolean isDismissible() {
        return false;
    }
}
