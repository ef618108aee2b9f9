/*
 * Robolectric tests of CleverAdActivity's fullscreen-ad flows when no ad ever loads. Each test
 * first stores ADM, FAN, MAD as both priority lists and builds the activity. Callbacks append to a
 * per-test events list, and each test checks that exactly one expected entry arrived. The idle
 * helper advances the main looper's clock, so time-outs fire without real waiting.
 */
package androidx.appsupport.internal.ads.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appsupport.internal.ads.AdCallback;
import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.AdPriorityManager;
import androidx.appsupport.internal.ads.FullscreenAdCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdConfigChecker;

/** Nothing is served here: the SDKs start and no ad callback comes. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenAdTest {

    private CleverAdActivity activity;
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // what applyAdSettings stores once the ads time is reached
        List<AdNetwork> order = Arrays.asList(AdNetwork.ADM, AdNetwork.FAN, AdNetwork.MAD);
        AdPriorityManager.getInstance().setDefaultPriorities(app, order, order, true, false);
        activity = Robolectric.buildActivity(CleverAdActivity.class).setup().get();
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs every task that falls due
     * within that span.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void interstitialFlowRunsTheCallbackOnceWhenNoneIsReady() {
        activity.showAdImmediately(new AdCallback() {
            @Override
            public void onCompleted() {
                events.add("completed");
            }
        });
        // Thirty seconds of looper time lets all delayed tasks run; a list holding a single entry
        // shows the callback ran once and not again later.
        idle(30000);
        assertEquals(Arrays.asList("completed"), events);
    }

    @Test
    public void interstitialFlowRunsTheCallbackAtOnceWhenAdsAreOff() {
        AdConfigChecker.setAdEnabled(activity, false);
        activity.showAd(new AdCallback() {
            @Override
            public void onCompleted() {
                events.add("completed");
            }
        }, Arrays.asList(AdNetwork.FAN, AdNetwork.MAD));
        // There is no idle before this check, so with ads off the callback must run synchronously
        // inside showAd.
        assertEquals(Arrays.asList("completed"), events);
    }

    @Test
    public void rewardedRequestReportsTimeOutOnce() {
        // The time-out is shortened below the 10 s idled below, so the load fails within the test.
        AdConfig.adTimeoutMillis = 3000L;
        activity.showFullscreenAdWhenReady(new FullscreenAdCallback() {
            @Override
            public void onError(String type, String amount) {
                events.add("reward");
            }

            @Override
            public void onCompleted() {
                events.add("completed");
            }
        }, new AdLoadListener() {
            @Override
            public void onAdLoaded(AdNetwork network) {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(AdNetwork network, String error) {
                events.add("failed:" + error);
            }
        });
        idle(10000);
        // Only the failure is expected: neither onCompleted nor onError may run after the
        // time-out.
        assertEquals(Arrays.asList("failed:timeout"), events);
    }
}
