/*
 * Routes ad callback events for a banner container view to its AdUnit, carrying the ad unit ID and
 * a clicked flag between calls in view tags. setAdTag stores the ID taken from an AdSelection.
 * After logging and a null check, onAdFailed, onAdLoaded and onAdClicked each copy any stored ID
 * back into the AdUnit, then call the unit's load, bindView or release. When the optimize-banner
 * setting parses as true, onAdClicked marks the view as clicked. A later onAdFailed on a view
 * whose first child is an ad view then reloads only if that mark is set.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdUnit;

/**
 * Ad callback helpers
 */
public class AdCallbackHelper {
    private static final int AD_UNIT_ID_TAG = 0x10000001;
    private static final int AD_CLICKED_TAG = 0x10000002;

    public static String getAdTag(AdSelection selection) {
        // Get ad tag from AdUnit object
        AdUnit adUnit = (selection != null) ? selection.getAdConfig() : null;
        String adTag = (adUnit != null) ? adUnit.getAdUnitId() : null;

        // A missing AdUnit or a blank ID falls back to the fixed tag string.
        return StringUtils.isBlank(adTag) ? "id_listener" : adTag;
    }

    public static void setAdTag(ViewGroup adView, AdSelection selection) {
        String adTag = getAdTag(selection);
        if (adTag != null && adView != null) {
            try {adView.setTag(AD_UNIT_ID_TAG, adTag);}
            catch (Throwable ignore) {}
        }
    }

    private static void applyAdTag(ViewGroup adView, AdUnit adUnit) {
        if (adUnit != null && adView != null) {
            try {
                Object tag = adView.getTag(AD_UNIT_ID_TAG);
                if (tag instanceof String)
                    adUnit.setAdUnitId((String) tag);
            } catch (Throwable ignore) {}
        }
    }

    private static boolean isOptimizeBannerEnabled() {
        return ValueParser.parseBooleanOr(AdConfig.adOptimizeBanner, false);
    }

    private static void setClickedTag(ViewGroup adView, Boolean isClicked) {
        if (adView != null){
            try {adView.setTag(AD_CLICKED_TAG, isClicked);}
            catch (Throwable ignore) {}
        }
    }

    private static boolean hasAdChild(ViewGroup adView) {
        return adView != null && adView.getChildCount() > 0
                && AdResourceUtils.isAdView(adView.getChildAt(0));
    }

    private static boolean isClicked(ViewGroup adView) {
        boolean result = false;
        if (adView != null){
            try {
                Object tag = adView.getTag(AD_CLICKED_TAG);
                if (tag instanceof Boolean)
                    result = (Boolean) tag;
            } catch (Throwable ignore) {}
        }
        return result;
    }

    public static void onAdFailed(ViewGroup adView, AdUnit adUnit, String error) {
        AdLog.error("Ad Failed: " + error);
        if (adUnit == null) return;

        // Apply the ad tag stored on the view
        applyAdTag(adView, adUnit);

        // Without the setting, or without an ad already shown, every failure reloads. With both,
        // only a clicked view reloads, so an unclicked ad stays on screen and is not replaced.
        if (isOptimizeBannerEnabled() && hasAdChild(adView)){
            if (isClicked(adView)) {
                // The flag is reset before load, so one click permits only one reload.
                setClickedTag(adView, false);

                adUnit.load(adView, error);
            }
            else
                AdLog.error("Ad was keep because an View already has an ad and it " +
                        "not yet clicked. It's not throw any an error as onNAdError()");
        }
        else
            adUnit.load(adView, error);
    }

    public static void onAdLoaded(Object ad, ViewGroup adView, AdUnit adUnit) {
        AdLog.info("Ad Loaded: " + (AdLog.isEnabled() ? AdResourceUtils.describe(ad) : ""));
        if (adUnit == null) return;

        applyAdTag(adView, adUnit);

        adUnit.bindView(adView, ad);
    }

    public static void onAdClicked(ViewGroup adView, AdUnit adUnit) {
        AdLog.info("Ad Clicked");
        if (adUnit == null) return;

        applyAdTag(adView, adUnit);

        // The clicked mark is only written while the setting is on, which is the same condition
        // onAdFailed checks before reading it.
        if (isOptimizeBannerEnabled()) {
            setClickedTag(adView, true);
        }
        adUnit.release();
    }
}
