/*
 * Ad-priority activity that installs CleverAdView as its ad adapter and inherits all loading and
 * showing.
 */
package androidx.appsupport.internal.ads.activity;

import androidx.appsupport.internal.ads.AdLoadListener;

import unnamed.CleverAdView;

public class CleverAdActivity extends AdPriorityActivity {

    @Override
    protected void createAdController() {
        adController = new CleverAdView(this);
        adController.setAdViewListener(true, (AdLoadListener) null);
    }
}
