package androidx.appsupport.internal.ads;

public abstract class FullscreenAdCallback extends AdCallback {

    public void onAdClicked() {

    }

    public abstract void onError(String code, String message);

    /**
     * Defaults to false; subclasses override to allow dismissal.
     */
    public boolean isDismissible() {
        return false;
    }
}
