/*
 * Shared application startup: relaxes the VM policy, refreshes the stored last-ad time when
 * needed, then loads the ad IDs through AdIdLoader.
 */
package androidx.appsupport.internal.ads;

import androidx.multidex.MultiDexApplication;

import unnamed.AdIdLoader;
import unnamed.AdPrefs;
import unnamed.AppNavigator;
import unnamed.StrictModeBypass;

class BaseAdApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        StrictModeBypass.relaxVmPolicy();

        super.onCreate();

        long loadAdTime = AdPrefs.getLastTime(getApplicationContext());
        long lastInstallTime = AppNavigator.getFirstInstallTime(getApplicationContext(), getPackageName());

        // The time is reset when none is stored or it is older than the first install time.
        if (loadAdTime <= 0L || loadAdTime < lastInstallTime) {
            AdPrefs.setLastTime(getApplicationContext());
        }

        AdIdLoader.loadAdIdsFromSettings(this.getApplicationContext());
        AdIdLoader.loadAdIds(this.getApplicationContext());
    }
}
