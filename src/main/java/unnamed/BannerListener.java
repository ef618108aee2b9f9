/*
 * Tracks failures and retries for the small banner format through the controller's bannerCount.
 * Failures at index 0 raise the count, retries go through showSmallBanner until the count passes
 * maxSize, and bindView zeroes it and clears data id 2's impressions before the base reset.
 */
package unnamed;

import android.view.ViewGroup;

class BannerListener extends AdDisplayController.DisplayListener {
    final AdDisplayController controller;

    BannerListener(AdDisplayController controller) {
        // controller.super() supplies the enclosing instance that the inner DisplayListener class
        // needs.
        controller.super();
        this.controller = controller;
    }

    @Override
    void countFailure(int adIndex) {
        if (adIndex == 0) {
            controller.bannerCount++;
        }
    }

    @Override
    void showAd(ViewGroup container, AdSelection request) {
        if (controller.bannerCount > 0 && controller.bannerCount > maxSize()) {
            controller.bannerCount = 0;
            fallback(container, "BannerAd, The ad max size: " + maxSize());
        } else {
            controller.showSmallBanner(container, request);
        }
    }

    @Override
    public void bindView(ViewGroup container, Object loadAd) {
        controller.bannerCount = 0;
        controller.clearAllImpressions(2);
        super.bindView(container, loadAd);
    }
}
