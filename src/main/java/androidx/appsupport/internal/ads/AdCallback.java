/*
 * Display callback; only onCompleted must be implemented.
 */
package androidx.appsupport.internal.ads;

public abstract class AdCallback {

    public void onOpened() {

    }

    public void onClosed() {

    }

    public abstract void onCompleted();

}
