// Stand-in for the house ad network SDK (androidx.appsupport.madnetwork): the listener of an ad request.
package androidx.appsupport.madnetwork.ads;

import androidx.appsupport.madnetwork.model.NativeMAdDetails;
import androidx.appsupport.madnetwork.widget.NativeAdView;

public interface MadAdListener {

    void onAdLoaded(NativeAdView adView, NativeMAdDetails details);

    void onAdClicked();

    void onAdFailed(String error);
}
