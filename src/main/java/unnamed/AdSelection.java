/*
 * Bundles an ad request's network list, fallback list, AdUnit config, AdStyle placement and
 * enabled flag, which are collected on the nested Builder and read through AdSelection. build()
 * hands the builder itself to the new instance. That instance answers every getter by reading the
 * builder's fields at call time, and returns null or false when it has no builder. A retry counter
 * lives on AdSelection alone and is only stored and returned here.
 */
package unnamed;

import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.AdUnit;

import java.util.List;

public class AdSelection {
    /**
     * Held by reference, not copied, so a Builder changed after build() changes what this
     * selection reports.
     */
    private final Builder adSelectionBuilder;
    /**
     * Starts at 0, and nothing in this class changes it except setRetryCounter.
     */
    private int retryCounter;

    AdSelection(Builder adSelectionBuilder) {
        this.adSelectionBuilder = adSelectionBuilder;
        this.retryCounter = 0;
    }

    public List<AdNetwork> getFallbackAds() {
        List<AdNetwork> adList = null;
        if (adSelectionBuilder != null) {
            adList = adSelectionBuilder.getFallbackAds();
        }
        return adList;
    }

    public List<AdNetwork> getAds() {
        return adSelectionBuilder != null ? adSelectionBuilder.getAds() : null;
    }

    public boolean isEnabled() {
        return adSelectionBuilder != null && adSelectionBuilder.isEnabled();
    }

    public AdUnit getAdConfig() {
        return adSelectionBuilder != null ? adSelectionBuilder.getAdConfig() : null;
    }

    public AdStyle getPlacement() {
        return adSelectionBuilder != null ? adSelectionBuilder.getPlacement() : null;
    }

    public void setRetryCounter(int i) {
        this.retryCounter = i;
    }

    public int getRetryCounter() {
        return this.retryCounter;
    }

    public Builder getBuilder() {
        return adSelectionBuilder;
    }

    public boolean containsAd(AdNetwork adProvider) {
        boolean adsContainAdNetwork = false;
        // Any Throwable raised by the list, for instance from an element's equals during contains,
        // is reported as false instead of propagating.
        try {
            List<AdNetwork> ads = null;
            if (adSelectionBuilder != null) {
                ads = adSelectionBuilder.getAds();
            }
            if (ads != null && ads.contains(adProvider)) {
                adsContainAdNetwork = true;
            }
        } catch (Throwable unused) {
            return false;
        }
        return adsContainAdNetwork;
    }

    public static class Builder {
        /**
         * The lists and the enabled flag have no setters here, so only code in this package can
         * assign them.
         */
        List<AdNetwork> ads;
        AdUnit adConfig;
        boolean enabled;
        AdStyle placement;
        List<AdNetwork> fallbackAds;

        public Builder setAdConfig(AdUnit adConfig) {
            this.adConfig = adConfig;
            return this;
        }

        public Builder setPlacement(AdStyle placement) {
            this.placement = placement;
            return this;
        }

        private List<AdNetwork> getAds() {
            return ads;
        }

        private List<AdNetwork> getFallbackAds() {
            return fallbackAds;
        }

        boolean isEnabled() {
            return enabled;
        }

        private AdUnit getAdConfig() {
            return adConfig;
        }

        private AdStyle getPlacement() {
            return placement;
        }

        public AdSelection build() {
            return new AdSelection(this);
        }

    }

}
