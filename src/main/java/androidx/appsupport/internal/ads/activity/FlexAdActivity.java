/*
 * Builds banner requests whose per-network sizes can be overridden from preferences, keyed by ad
 * space and network name, and loads them through the inherited banner path. Each size falls back
 * to the builder's current value, then to a fixed default, when the stored string is missing or
 * names no constant of its size enum.
 */
package androidx.appsupport.internal.ads.activity;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.AdUnit;

import unnamed.AdCallbackHelper;
import unnamed.AdPrefsHelper;
import unnamed.BannerAdConfig;
import unnamed.StringUtils;

public class FlexAdActivity extends AdActivity {

    public void loadFlexAd(int id, String adSpaceId, BannerAdConfig.Builder adNetDefault) {
        final ViewGroup container = (ViewGroup) findViewById(id);
        loadFlexAd(container, adSpaceId, adNetDefault);
    }

    /**
     * A null builder fails with no AdUnit. A blank adSpaceId fails with the AdUnit of a request
     * built from the builder as it is. Nothing is loaded in either case.
     */
    public void loadFlexAd(ViewGroup container, String adSpaceId, BannerAdConfig.Builder adNetDefault) {
        final AdUnit noAdUnit = null;
        if (null == adNetDefault) {
            AdCallbackHelper.onAdFailed(container, null, "adNetDefault must not be null");
            return;
        } else if (StringUtils.isBlank(adSpaceId)) {
            final BannerAdConfig bannerRequest = adNetDefault.create();
            AdCallbackHelper.onAdFailed(container,
                    null != bannerRequest ? bannerRequest.getAdConfig() : noAdUnit,
                    "adSpaceId or adNetDefault must not be null");
            return;
        }

        // Each lookup gets the builder's current size as its fallback, so a missing preference
        // keeps the caller's choice.
        final BannerAdConfig adRequest = adNetDefault
                .setFormatSize(getAdMobSize(adSpaceId, adNetDefault.getFormatSize()))
                .setHeightSize(getFanSize(adSpaceId, adNetDefault.getHeightSize()))
                .setCompactSize(getMadSize(adSpaceId, adNetDefault.getCompactSize()))
                .create();

        loadAd(container, adRequest);
    }

    /**
     * Reads the string stored under "<adSpaceId>_ADM". For example, "home_ADM" holding "
     * SMART_BANNER " trims to SMART_BANNER. An unknown name throws in valueOf, the throw is
     * caught, and the result falls back to defaultSize, or to SMART_BANNER when that is null.
     */
    public BannerAdConfig.FormatSize getAdMobSize(String adSpaceId, BannerAdConfig.FormatSize defaultSize) {
        final String sizeString;
        try {
            sizeString = AdPrefsHelper.getRawString(this,
                    buildPrefKey(adSpaceId, AdNetwork.ADM),
                    null);
            if (!TextUtils.isEmpty(sizeString)) {
                return BannerAdConfig.FormatSize.valueOf(sizeString.trim());
            }
        } catch (Throwable t) {
        }
        return defaultSize == null ? BannerAdConfig.FormatSize.SMART_BANNER : defaultSize;
    }

    /**
     * Same lookup under "<adSpaceId>_FAN", ending at BANNER_HEIGHT_50.
     */
    public BannerAdConfig.HeightSize getFanSize(String adSpaceId, BannerAdConfig.HeightSize defaultSize) {
        final String sizeString;
        try {
            sizeString = AdPrefsHelper.getRawString(this,
                    buildPrefKey(adSpaceId, AdNetwork.FAN),
                    null);
            if (!TextUtils.isEmpty(sizeString)) {
                return BannerAdConfig.HeightSize.valueOf(sizeString.trim());
            }
        } catch (Throwable t) {
        }
        return defaultSize == null ? BannerAdConfig.HeightSize.BANNER_HEIGHT_50 : defaultSize;
    }

    /**
     * Same lookup under "<adSpaceId>_MAD", ending at BANNER.
     */
    public BannerAdConfig.CompactSize getMadSize(String adSpaceId, BannerAdConfig.CompactSize defaultSize) {
        final String sizeString;
        try {
            sizeString = AdPrefsHelper.getRawString(this,
                    buildPrefKey(adSpaceId, AdNetwork.MAD),
                    null);
            if (!TextUtils.isEmpty(sizeString)) {
                return BannerAdConfig.CompactSize.valueOf(sizeString.trim());
            }
        } catch (Throwable t) {
        }
        return defaultSize == null ? BannerAdConfig.CompactSize.BANNER : defaultSize;
    }

    /**
     * Uses the enum name, not the display name. For example, ("home", MAD) gives "home_MAD", and a
     * null adSpaceId gives "null_MAD".
     */
    public String buildPrefKey(String adSpaceId, AdNetwork network) {
        return adSpaceId + "_" + network.name();
    }
}
