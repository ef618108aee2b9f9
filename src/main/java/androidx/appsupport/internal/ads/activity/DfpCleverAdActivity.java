/*
 * Deprecated ad-priority activity variant that installs CleverAdDisplay as its adapter in place of
 * the default.
 */
package androidx.appsupport.internal.ads.activity;

import androidx.appsupport.internal.ads.AdLoadListener;

import unnamed.CleverAdDisplay;

@Deprecated
public class DfpCleverAdActivity extends AdPriorityActivity {

    @Override
    protected void createAdController() {
        adController = new CleverAdDisplay(this);
        adController.setAdViewListener(true, (AdLoadListener) null);
    }
}
