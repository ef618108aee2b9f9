/*
 * Robolectric tests of ad start-up. One boots the manifest application and checks the ad state it
 * leaves behind. The other swaps the three SDK initializers for recording shadows, stores priority
 * strings and checks that AdApplication.initAds starts the networks in the order AdPriorityManager
 * reports. The shadows append to one shared static list, so that test clears the list and resets
 * AdNetworkInitializer before it runs.
 */
package androidx.appsupport.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.appsupport.madnetwork.ads.MadNetworkAds;

import com.aldaren.photocollagemaker.activity.MyApplication;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdIdLoader;
import unnamed.AdPrefs;
import unnamed.AdPrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromManifestAndStartsTheNetworks() {
        // With no @Config, Robolectric builds the manifest's application class, so its startup has
        // already run when the test body begins.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertTrue(MadNetworkAds.isInitialized());
        // the stored ad time is set on first start
        assertTrue(AdPrefs.getLastTime(app) > 0);
        // the settings ids reach the fields the loaders read
        assertEquals(app.getString(unnamed.R.string.ap_admob_publisher_id), AdConfig.admobPublisherId);
    }

    /**
     * Static because shadow methods are static; it outlives a single test, so any test that reads
     * it must clear it first.
     */
    static final List<String> started = new ArrayList<String>();

    @Implements(MobileAds.class)
    public static class RecordingMobileAds {
        @Implementation
        protected static void initialize(Context context, String appId) {
            started.add("ADM");
        }
    }

    @Implements(AudienceNetworkAds.class)
    public static class RecordingFan {
        @Implementation
        protected static void initialize(Context context) {
            started.add("FAN");
        }

        @Implementation
        protected static boolean isInitialized(Context context) {
            return false;
        }
    }

    @Implements(MadNetworkAds.class)
    public static class RecordingMad {
        @Implementation
        protected static void initialize(Context context, long refresh) {
            started.add("MAD");
        }
    }

    @Test
    // a plain Application: this sandbox must not load the native library a second time in the JVM
    @Config(application = Application.class, shadows = {RecordingMobileAds.class, RecordingFan.class, RecordingMad.class},
            instrumentedPackages = {"com.google.android.gms.ads", "com.facebook.ads", "androidx.appsupport.madnetwork"})
    public void networksStartInTheStoredOrder() {
        Application app = RuntimeEnvironment.getApplication();
        started.clear();
        AdNetworkInitializer.reset();
        AdIdLoader.loadAdIdsFromSettings(app);
        // Priorities are stored as comma-separated network names, one string per ad kind.
        AdPrefsHelper.putString(app, "NATIVE_AD_PRIORITY", "DFP,MAD");
        AdPrefsHelper.putString(app, "INTERS_AD_PRIORITY", "FAN,ADM");

        List<AdNetwork> order = AdPriorityManager.getInstance().getAdOrder(app);
        // Native "DFP,MAD" and interstitial "FAN,ADM" are expected to merge into ADM, FAN, MAD,
        // DFP.
        assertEquals(Arrays.asList(AdNetwork.ADM, AdNetwork.FAN, AdNetwork.MAD, AdNetwork.DFP), order);

        AdApplication.initAds(app);
        // DFP is in the order but no shadow records it, so only the three recorded starts appear,
        // in order.
        assertEquals(Arrays.asList("ADM", "FAN", "MAD"), started);
    }
}
