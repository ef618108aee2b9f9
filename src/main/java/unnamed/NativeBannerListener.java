/*
 * Tracks failures and retries for the native banner format through nativeBannerCount. Failures at
 * index 0 raise the count, and retries go through showNativeBanner until it passes maxSize; then
 * the count is zeroed and the base failure handling runs. bindView zeroes it and clears data id
 * 0's impressions.
 */
package unnamed;

import android.view.ViewGroup;

class NativeBannerListener extends AdDisplayController.DisplayListener {
    final AdDisplayController controller;

    NativeBannerListener(AdDisplayController controller) {
        controller.super();
        this.controller = controller;
    }

    @Override
    void countFailure(int adIndex) {
        if (adIndex == 0) {
            controller.nativeBannerCount++;
        }
    }

    @Override
    void showAd(ViewGroup container, AdSelection request) {
        if (controller.nativeBannerCount > 0 && controller.nativeBannerCount > maxSize()) {
            controller.nativeBannerCount = 0;
            fallback(container, "NativeBannerAd, The ad max size: " + maxSize());
        } else {
            controller.showNativeBanner(container, request);
        }
    }

    @Override
    public void bindView(ViewGroup container, Object loadAd) {
        controller.nativeBannerCount = 0;
        controller.clearAllImpressions(0);
        super.bindView(container, loadAd);
    }
}
