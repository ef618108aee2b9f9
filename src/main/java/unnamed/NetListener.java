/*
 * Tracks failures and retries for spec-driven requests through netCount, retrying with
 * showAdFromSpec. An exceeded count and a request of any other type both zero the count and use
 * the base failure handling. bindView zeroes netCount and clears data id 4's impressions.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * Net listener for data id 4. Only BannerAdConfig selections can be retried.
 */
class NetListener extends AdDisplayController.DisplayListener {
    final AdDisplayController controller;

    NetListener(AdDisplayController controller) {
        controller.super();
        this.controller = controller;
    }

    @Override
    void countFailure(int adIndex) {
        if (adIndex == 0) {
            controller.netCount++;
        }
    }

    @Override
    void showAd(ViewGroup container, AdSelection request) {
        if (controller.netCount > 0 && controller.netCount > maxSize()) {
            controller.netCount = 0;
            fallback(container, "NetDisplayRequest, The ad max size: " + maxSize());
        } else if (request instanceof BannerAdConfig) {
            controller.showAdFromSpec(container, (BannerAdConfig) request);
        } else {
            controller.netCount = 0;
            fallback(container, "NetDisplayRequest, adRequest is null");
        }
    }

    @Override
    public void bindView(ViewGroup container, Object loadAd) {
        controller.netCount = 0;
        controller.clearAllImpressions(4);
        super.bindView(container, loadAd);
    }
}
