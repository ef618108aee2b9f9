/*
 * Load listener whose events default to doing nothing.
 */
package androidx.appsupport.internal.ads;

public class AdLoadListener {

    public void onAdLoaded(AdNetwork network) {

    }

    public void onAdFailed(AdNetwork network, String error) {

    }

}
