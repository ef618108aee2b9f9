/*
 * Chooses between a standard and a non-personalized ad request, from BannerAdHelper for AdRequest
 * or from DfpAdLoader for PublisherAdRequest, based on isTestMode.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

/** Builds ad requests for a context. */
public class AdRequests {

  public static AdRequest getAdRequest(Context context) {
    // A null context skips the isTestMode check and yields the standard request.
    if (context == null) {
      return BannerAdHelper.buildRequest();
    }
    // Test mode selects the standard request; otherwise the non-personalized one is built.
    return !isTestMode(context) ? BannerAdHelper.buildNonPersonalizedRequest() : BannerAdHelper.buildRequest();
  }

  public static PublisherAdRequest getPublisherAdRequest(Context context) {
    if (context == null) {
      return DfpAdLoader.buildRequest();
    }
    return !isTestMode(context) ? DfpAdLoader.buildNonPersonalizedRequest() : DfpAdLoader.buildRequest();
  }

  /**
   * @param context The context to check against.
   * @return always true.
   */
  public static boolean isTestMode(Context context) {
    return true;
  }

}
