/*
 * Tracks failures and retries for the rectangle format through rectangleCount. Failures at index 0
 * raise the count, and retries go through showRectangle until it passes maxSize, when the count is
 * zeroed and the base failure handling runs. bindView zeroes it and clears data id 3's
 * impressions.
 */
package unnamed;

import android.view.ViewGroup;

class RectangleListener extends AdDisplayController.DisplayListener {
    final AdDisplayController controller;

    RectangleListener(AdDisplayController controller) {
        controller.super();
        this.controller = controller;
    }

    @Override
    void countFailure(int adIndex) {
        if (adIndex == 0) {
            controller.rectangleCount++;
        }
    }

    @Override
    void showAd(ViewGroup container, AdSelection request) {
        if (controller.rectangleCount > 0 && controller.rectangleCount > maxSize()) {
            controller.rectangleCount = 0;
            fallback(container, "RectangleBannerAd, The ad max size: " + maxSize());
        } else {
            controller.showRectangle(container, request);
        }
    }

    @Override
    public void bindView(ViewGroup container, Object loadAd) {
        controller.rectangleCount = 0;
        controller.clearAllImpressions(3);
        super.bindView(container, loadAd);
    }
}
