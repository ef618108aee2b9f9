/*
 * Checks how the ad displays behave when no ad can be shown and when one is bound. Each test uses
 * a hidden FrameLayout as the ad area and an AdUnit whose load records failures and whose bindView
 * records loaded ads. The failure tests build an AdSelection from a style and that listener, run a
 * display and idle the main looper. They then require exactly one failure and nothing bound, with
 * the container still empty, hidden and attached and the activity not finishing. The last two
 * tests check that a native large request without a network keeps its own format, and that
 * inflating a native ad fills and shows the container.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.AdPriorityManager;
import androidx.appsupport.internal.ads.AdUnit;
import androidx.appsupport.madnetwork.model.NativeMAdDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Banner and native requests in a screen's ad area with nothing served: the house network (MAD)
 * answers "no fill", Google and Audience Network requests without a unit id fail at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDisplayTest {

    private Activity activity;
    private FrameLayout container;
    /**
     * Error strings passed to the listener's load, one entry per reported failure.
     */
    private final List<String> failures = new ArrayList<String>();
    private final List<Object> loaded = new ArrayList<Object>();

    /**
     * load serves as the failure callback, receiving the error text, and bindView as the success
     * callback, receiving the ad.
     */
    private final AdUnit listener = new AdUnit() {
        @Override
        public void load(ViewGroup adContainer, String error) {
            failures.add(error);
        }

        @Override
        public void bindView(ViewGroup adContainer, Object ad) {
            loaded.add(ad);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // Starts hidden so the tests can check that a failed request never makes the area visible.
        container.setVisibility(View.GONE);
        activity.setContentView(container);
    }

    private AdSelection request(AdStyle style) {
        // Builds a request with the given placement style and the recording listener as its
        // callback.
        return new AdSelection.Builder().setPlacement(style).setAdConfig(listener).build();
    }

    /** The app's screens use CleverAdView, which rotates over the stored native priorities. */
    private CleverAdView madOnlyDisplay() {
        // A single-entry list holding MAD is passed for both priority lists, so the rotation has
        // only that network to try.
        List<AdNetwork> mad = Collections.singletonList(AdNetwork.MAD);
        AdPriorityManager.getInstance().setDefaultPriorities(activity, mad, mad, true, false);
        // Loading the stored native priorities right after setting the defaults puts the MAD-only
        // order in place before the CleverAdView is created.
        AdPriorityManager.getInstance().loadNativePriorities(activity);
        return new CleverAdView(activity);
    }

    private void assertFailedOnceAndScreenUsable() {
        shadowOf(Looper.getMainLooper()).idle();
        // The failure list is the assertion message, so a wrong count shows which errors were
        // reported.
        assertEquals(failures.toString(), 1, failures.size());
        assertEquals(0, loaded.size());
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        // A failed request must leave the container attached to the layout and must not finish the
        // activity.
        assertNotNull(container.getParent());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bannerWithNothingServedReportsFailure() {
        madOnlyDisplay().showAdBanner(container, request(new AdStyle()));
        assertFailedOnceAndScreenUsable();
    }

    @Test
    public void nativeWithNothingServedReportsFailure() {
        madOnlyDisplay().showAd(container, request(new ExclusiveAdStyle()));
        assertFailedOnceAndScreenUsable();
    }

    /** The older display's native large request, with no network to use, falls to its own format. */
    @Test
    public void cleverDisplayNativeLargeRequestStaysInTheNativeLargeFormat() {
        // The builder's ads field is set directly to a list holding only NONE, so the request has
        // no network to use.
        AdSelection.Builder noNetwork = new AdSelection.Builder().setPlacement(new AdStyle()).setAdConfig(listener);
        noNetwork.ads = Collections.singletonList(AdNetwork.NONE);
        final List<String> formats = new ArrayList<String>();
        // The anonymous subclass records which direct method is reached instead of loading
        // anything, so the test sees only the chosen format.
        new CleverAdDisplay(activity) {
            @Override
            public void showNativeLargeDirect(ViewGroup viewGroup, AdSelection selection) {
                formats.add("native large");
            }

            @Override
            public void showAdBannerDirect(ViewGroup viewGroup, AdSelection selection) {
                formats.add("banner");
            }
        }.showNativeLarge(container, noNetwork.build());
        shadowOf(Looper.getMainLooper()).idle();
        // Only the native large path may be taken, with no fall-back to a banner.
        assertEquals(Collections.singletonList("native large"), formats);
    }

    /** Each link of SimpleAdDisplay's chain hands the stored request on, so the last one reports it. */
    @Test
    public void simpleDisplayChainWithoutUnitIdsReportsFailureOnce() {
        // The four unit ids are static and shared between tests, so they are saved here and
        // restored in finally even if an assertion fails.
        String fb = AdConfig.fbBannerId, fbNative = AdConfig.fbNativeBannerId,
                adm = AdConfig.admobSmartBannerId, pub = AdConfig.pubBannerId;
        AdConfig.fbBannerId = AdConfig.fbNativeBannerId = AdConfig.admobSmartBannerId = AdConfig.pubBannerId = null;
        try {
            new SimpleAdDisplay(activity).showAdBanner(container, request(null));
            assertFailedOnceAndScreenUsable();
        } finally {
            AdConfig.fbBannerId = fb;
            AdConfig.fbNativeBannerId = fbNative;
            AdConfig.admobSmartBannerId = adm;
            AdConfig.pubBannerId = pub;
        }
    }

    /** A loaded native ad (here the house network's) is bound into the pick list's container. */
    @Test
    public void loadedNativeAdIsBoundIntoTheContainer() {
        // The house network's detail object is inflated directly as a native large ad, with an
        // icon size of 42 set in AdOptions.
        NativeAdInflater.inflateAd(activity, container, NativeAdSize.NATIVE_LARGE, new AdOptions().setIconSize(42),
                new NativeMAdDetails("Title", "Body", "Open", null, null));
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
        TextView title = container.findViewById(MadResources.MadIds.mad_ad_title);
        assertEquals("Title", title.getText().toString());
        // The icon's layout width takes its size from AdOptions, so 42 set gives 42 read back.
        assertEquals(42, container.findViewById(MadResources.MadIds.mad_ad_icon).getLayoutParams().width);
    }
}
