/*
 * Wraps Google's native AdLoader so callers can ask whether any ad has arrived and whether a
 * started request has ended. The Builder creates the result object first. It wraps each per-format
 * listener so that a delivered ad sets the loaded flag before the caller's listener runs. build
 * then attaches the SDK loader, which loadAds and isLoading rely on.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Google's AdLoader with its Builder, which also tells whether an ad has arrived (isLoaded) and
 * whether a started request has finished (isCompleted).
 */
public class AdLoader {

    private com.google.android.gms.ads.AdLoader adLoader;
    /**
     * Set only by the three wrapped format listeners and never cleared, so it stays true even if a
     * later request fails.
     */
    private boolean loaded;
    /**
     * Set only by loadAds, which keeps isCompleted false for a loader that has not requested
     * anything yet.
     */
    private boolean started;

    private AdLoader() {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        // Reads false before build, while no SDK loader is attached.
        return adLoader != null && adLoader.isLoading();
    }

    public boolean isCompleted() {
        // True once a request has ended either way, so isCompleted true with isLoaded false means
        // the request ended without an ad.
        return started && !isLoading();
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        // Marked before the SDK call; build must already have set adLoader.
        started = true;
        adLoader.loadAds(request, maxNumberOfAds);
    }

    public static class Builder {
        /**
         * Created up front so the listener wrappers can reach the same instance that build later
         * returns.
         */
        private final AdLoader result = new AdLoader();
        private final com.google.android.gms.ads.AdLoader.Builder builder;

        public Builder(Context context, String adUnitId) {
            builder = new com.google.android.gms.ads.AdLoader.Builder(context, adUnitId);
        }

        public Builder forUnifiedNativeAd(final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                    // The flag is set first, so the caller's listener already sees isLoaded true.
                    result.loaded = true;
                    listener.onUnifiedNativeAdLoaded(ad);
                }
            });
            return this;
        }

        public Builder forAppInstallAd(final NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    result.loaded = true;
                    listener.onAppInstallAdLoaded(ad);
                }
            });
            return this;
        }

        public Builder forContentAd(final NativeContentAd.OnContentAdLoadedListener listener) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    result.loaded = true;
                    listener.onContentAdLoaded(ad);
                }
            });
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            // A null value leaves the SDK builder's own native options in place.
            if (options != null) {
                builder.withNativeAdOptions(options);
            }
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            builder.withAdListener(listener);
            return this;
        }

        public AdLoader build() {
            // Each build call makes a new SDK loader but returns the same wrapper object.
            result.adLoader = builder.build();
            return result;
        }
    }
}
