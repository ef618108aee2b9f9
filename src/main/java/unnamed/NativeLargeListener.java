/*
 * Tracks failures and retries for the native large format through nativeLargeCount. Failures at
 * index 0 raise the count, and retries go through showAdBanner until it passes maxSize, when the
 * count is zeroed and the base failure handling runs. bindView zeroes it and clears data id 1's
 * impressions.
 */
package unnamed;

import android.view.ViewGroup;

class NativeLargeListener extends AdDisplayController.DisplayListener {
    final AdDisplayController controller;

    NativeLargeListener(AdDisplayController controller) {
        controller.super();
        this.controller = controller;
    }

    @Override
    void countFailure(int adIndex) {
        if (adIndex == 0) {
            controller.nativeLargeCount++;
        }
    }

    @Override
    void showAd(ViewGroup container, AdSelection request) {
        if (controller.nativeLargeCount > 0 && controller.nativeLargeCount > maxSize()) {
            controller.nativeLargeCount = 0;
            fallback(container, "NativeAd, The ad max size: " + maxSize());
        } else {
            controller.showAdBanner(container, request);
        }
    }

    @Override
    public void bindView(ViewGroup container, Object loadAd) {
        controller.nativeLargeCount = 0;
        controller.clearAllImpressions(1);
        super.bindView(container, loadAd);
    }
}
