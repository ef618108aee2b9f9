package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Frees loaded ads and ad wrappers, and tells ad views apart from other views.
 */
public class AdResourceUtils {

    /**
     * Calls the object's public no-argument destroy(), which every SDK ad, ad view and ad wrapper
     * here has. Null, or an object without it, is left alone; errors are swallowed.
     */
    public static void release(Object ad) {
        if (ad == null) return;
        try {
            Method destroy = ad.getClass().getMethod("destroy");
            destroy.invoke(ad);
        } catch (Throwable ignore) {
        }
    }

    public static void destroyAds(List<?> ads) {
        if (ads == null) return;
        for (Object ad : ads) {
            release(ad);
        }
        ads.clear();
    }

    public static boolean isAdView(View view) {
        return view instanceof AdView
                || view instanceof PublisherAdView
                || view instanceof NativeExpressAdView
                || view instanceof NativeAdView
                || view instanceof UnifiedNativeAdView
                || view instanceof com.facebook.ads.AdView
                || view instanceof com.facebook.ads.NativeAdLayout
                || view instanceof androidx.appsupport.madnetwork.widget.BaseAdView
                || (view != null && view.getTag(268435456) != null);
    }

    public static String describe(Object ad) {
        return ad == null ? "null" : ad.getClass().getSimpleName();
    }
}
