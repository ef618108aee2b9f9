/*
 * Holds a context and a lifecycle handler from InterstitialFactory for the ad display classes, and
 * forwards the AdCallback show calls and destroy to that handler. It pauses, resumes or destroys
 * caller-supplied maps of ad containers through AdViewController. initAdSettings turns the
 * isFanEnabled and isAdMobEnabled answers into the AdNetworkSelector flags that DfpAdDisplay reads
 * before each load, and it never stores both as off. The nested ContainerListener keeps the
 * AdSelection for each tag so that a later load callback can find it again. canShowAd keeps its
 * random draws and its counter in static fields.
 */
package unnamed;

import androidx.appsupport.internal.ads.AdCallback;
import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.AdNetworkInitializer;
import androidx.appsupport.internal.ads.AdUnit;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

abstract class BaseAdDisplay implements AdViewAdapter, AdSource {

    /**
     * Passed to AdNetworkSelector and to every loader call in the subclasses.
     */
    final Context adContext;
    /**
     * Every use here and in the subclasses checks this for null first. On the null path a call
     * does nothing, a show call completes its callback at once, and the boolean queries answer
     * false.
     */
    final AdLifecycleHandler adManager;

    BaseAdDisplay(Context context) {
        this.adContext = context;
        // The instance is handed to the factory while it is still being built, so subclass field
        // initializers, such as CleverAdDisplay's controller, have not run yet at this point.
        this.adManager = InterstitialFactory.getInstance(adContext, this);
    }

    @Override
    public void setAdViewListener(boolean enabled, AdLoadListener listener) {
        if (adManager != null) {
            adManager.setEnabled(enabled);
            adManager.setListener(listener);
        }
    }

    public Context getContext() {
        return adContext;
    }

    @Override
    public void resumeAds(boolean loadAds, Map<String, ViewGroup> viewGroups) {
        // loadAds is not read in this class. Null entries are skipped, and a throwable from one
        // group ends the loop and is only logged, so the groups after it are not resumed.
        if (viewGroups != null) {
            try {
                Set<String> keys = viewGroups.keySet();
                for (String key : keys) {
                    ViewGroup group = viewGroups.get(key);
                    if (group == null) {
                        continue;
                    }

                    AdViewController.resume(group);
                }

            } catch (Throwable e) {
                AdLog.error("Error while resume ad: " + e.getMessage());
            }
        }
    }

    @Override
    public void pauseAds(boolean loadAds, Map<String, ViewGroup> viewGroups) {
        // Same handling as resumeAds: a failure on one group leaves the rest of the map unpaused.
        if (viewGroups != null) {
            try {
                Set<String> keys = viewGroups.keySet();
                for (String key : keys) {
                    ViewGroup group = viewGroups.get(key);
                    if (group == null) {
                        continue;
                    }

                    AdViewController.pause(group);
                }

            } catch (Throwable e) {
                AdLog.error("Error while pause ad: " + e.getMessage());
            }
        }
    }

    @Override
    public void destroyAds(boolean loadAds, Map<String, ViewGroup> viewGroups) {
        if (viewGroups != null) {
            try {
                Set<String> keys = viewGroups.keySet();
                for (String key : keys) {
                    ViewGroup group = viewGroups.get(key);
                    if (group == null) {
                        continue;
                    }

                    AdViewController.destroy(group);
                }
                // The map is cleared only after every group was destroyed, so if one throws the
                // map keeps all its entries. The caller's map must allow removal; an unmodifiable
                // map throws on clear, and that error is only logged.
                viewGroups.clear();

            } catch (Throwable e) {
                AdLog.error("Error while destroy ad: " + e.getMessage());
            }
        }
    }

    /**
     * The four arguments are not read in this class and only initAdSettings runs. CleverAdDisplay
     * overrides this method to pass them to its controller.
     */
    @Override
    public void setAdPriority(List<AdNetwork> facebookPriority,
                              List<AdNetwork> admobPriority,
                              boolean loadFan,
                              boolean loadAdMob) {
        // init config of Ad SDK
        initAdSettings();
    }

    public void initAdSettings() {
        boolean isFan = isFanEnabled();
        boolean isAdMob = isAdMobEnabled();
        // With the defaults (isFanEnabled true, isAdMobEnabled false) the flags are stored as they
        // are. If a subclass returns false for both, Audience Network is switched on so the
        // selector never holds both off. Both true stays both true, and the DfpAdDisplay loaders
        // then try Audience Network first.
        if (!isFan && !isAdMob) {
            isFan = true;
            isAdMob = false;
        }

        AdNetworkSelector.setFanEnabled(adContext, isFan);
        AdNetworkSelector.setAdMobEnabled(adContext, isAdMob);
    }

    /**
     * Stores the selection on the listener under the selection's tag, so that the listener's later
     * callbacks, including load in DfpAdDisplay's chained listeners, read it back through
     * getAdContainer. A null listener makes this a no-op.
     */
    public void loadContainerAd(ViewGroup viewGroup, ContainerListener listener, AdSelection container) {
        if (listener != null) {
            listener.setAdContainer(viewGroup, container);
        }
    }

    void logAdLoading(String type, AdNetwork network) {
        // network must not be null, since name() is called on it.
        AdLog.info(BaseAdDisplay.class.getSimpleName() + ", " + "Ad is loading [net: " + network.name() + ", type: " + type + "]");
    }

    /**
     * DfpAdDisplay calls this when neither network flag is set. The failure is reported to the
     * selection's AdUnit config through AdCallbackHelper, and a null selection reports nothing.
     */
    void showFallbackAd(ViewGroup viewGroup, AdSelection selection) {
        if (selection != null) {
            reportIgnored(viewGroup, selection.getAdConfig(), BaseAdDisplay.class.getSimpleName() + ", AdUtil.isFanEnable() and AdUtil.isAdMobEnable() is false.");
        }
    }

    private void reportIgnored(ViewGroup view, AdUnit listener, String message) {
        AdCallbackHelper.onAdFailed(view, listener, message);
    }

    @Override
    public boolean hasCleverAd() {
        // nextInt(200) gives 0 to 199, and 50 of those values (0, 4, ..., 196) are divisible by 4,
        // so one draw passes with a chance of one in four before the forced passes in canShowAd
        // are added.
        return canShowAd(200, 4);
    }

    private static final Random random = new Random();
    /**
     * Static, so the counter and the last result are shared by every instance and every caller of
     * canShowAd, not kept per display.
     */
    private static int callCounter = 0;
    private static boolean lastCheckPassed;

    @Override
    public boolean canShowAd(int rand, int mod) {
        // rand must be positive or nextInt throws, and mod must not be zero.
        lastCheckPassed = random != null && random.nextInt(rand) % mod == 0;
        if (!lastCheckPassed) {
            ++callCounter;
            // Every time the counter reaches a multiple of 5 the call passes anyway. Trace: after
            // a success the counter is 1, so failures take it to 2, 3, 4 and 5, and the fourth
            // failure in a row passes. That forced pass leaves the counter at 5, so the next
            // forced pass comes five failures later, at 10. From a fresh start at 0 the fifth
            // failure passes.
            if (callCounter % 5 == 0) {
                lastCheckPassed = true;
            }
        } else {
            // restart the counter after a successful draw
            callCounter = 1;
        }

        return lastCheckPassed;
    }

    /**
     * The handler is released first. AdNetworkInitializer.reset() runs whether or not a handler exists.
     */
    @Override
    public void destroy() {
        if (adManager != null) {
            adManager.onDestroy();
        }

        AdNetworkInitializer.reset();
    }

    /**
     * Without a handler, the callback's onCompleted() is called at once. The same pattern is used in the
     * next two methods.
     */
    @Override
    public void showAdWithFlag(AdCallback callback, int extraDelayMillis) {
        if (adManager != null) {
            adManager.showAdWithFlag(callback, extraDelayMillis);
        } else {
            if (callback != null) {
                callback.onCompleted();
            }
        }
    }

    @Override
    public void showAd(AdCallback callback, boolean forced) {
        if (adManager != null) {
            adManager.showAd(callback, forced);
        } else {
            if (callback != null) {
                callback.onCompleted();
            }
        }
    }

    @Override
    public void showAdFromSources(AdCallback callback, List<AdNetwork> adNetworks) {
        if (adManager != null) {
            adManager.showAdFromSources(callback, adNetworks);
        } else {
            if (callback != null) {
                callback.onCompleted();
            }
        }
    }

    @Override
    public boolean isLoaded() {
        // Answers with the handler's isShowing state.
        return adManager != null && adManager.isShowing();
    }

    @Override
    public boolean isAdAvailable(int position) {
        // position goes unchanged to the handler's isSourceReady.
        return adManager != null && adManager.isSourceReady(position);
    }

    /**
     * Empty here and in saveState. CleverAdDisplay calls these first, then passes the bundle to
     * the handler's onCreate or onSaveInstanceState when loadAds is false.
     */
    @Override
    public void handleSavedState(boolean forced, Bundle savedInstanceState) {
    }

    @Override
    public void saveState(boolean forced, Bundle outState) {
    }

    /**
     * Directly show ad selection.
     *
     * @param viewGroup view container
     * @param selection ad selection
     */
    public void showAdDirect(ViewGroup viewGroup, AdSelection selection) {
    }

    /**
     * Directly show native ad selection
     *
     * @param viewGroup view container
     * @param selection ad selection
     */
    public void showNativeLargeDirect(ViewGroup viewGroup, AdSelection selection) {
    }

    /**
     * Empty like the other Direct methods. CleverAdDisplay overrides each of them to run the
     * matching DfpAdDisplay loader without its controller.
     */
    public void showAdBannerDirect(ViewGroup viewGroup, AdSelection selection) {
    }

    public void showRectangleBannerDirect(ViewGroup viewGroup, AdSelection selection) {
    }

    public void showAdFromSpecDirect(ViewGroup viewGroup, BannerAdConfig config) {
    }

    /**
     * A logic here mean: return <code>true</code> will show ad from AudienceNetwork and otherwise.
     * <p>
     * Subclasses can extends this method to use logic of custom configuration.
     * The default return value is <code>true</code>
     *
     * @return true if you want to load Ad from AudienceNetwork if available.
     */
    protected boolean isFanEnabled() {
        return true;
    }

    /**
     * A logic here mean: return <code>true</code> will show ad from AdMob and otherwise.
     * <p>
     * Subclasses can extends this method to use logic of custom configuration.
     * The default return value is <code>false</code>
     *
     * @return true if you want to load Ad from AdMob if available.
     */
    protected boolean isAdMobEnabled() {
        return false;
    }

    /**
     * Keeps a tag-to-selection map for each listener instance. It forwards the three AdUnit
     * callbacks to the config of the selection stored under the current tag. ConcurrentHashMap
     * rejects null keys and values, so puts are guarded against a null tag and a null selection.
     */
    static class ContainerListener extends AdUnit {

        /**
         * A listener can hold entries for several tags, but only the tag last passed to
         * setAdUnitId is read back.
         */
        private final Map<String, AdSelection> containers = new ConcurrentHashMap<>();

        @Override
        public void load(ViewGroup viewGroup, String tag) {
            // With no entry for the current tag, this forwards to the config of
            // BannerAdConfig.defaultConfig.
            AdUnit listener = getListener();
            if (listener != null) {
                listener.load(viewGroup, tag);
            }
        }

        @Override
        public void bindView(ViewGroup viewGroup, Object view) {
            AdUnit listener = getListener();
            if (listener != null) {
                listener.bindView(viewGroup, view);
            }
        }

        @Override
        public void release() {
            AdUnit listener = getListener();
            if (listener != null) {
                listener.release();
            }
        }

        void setAdContainer(ViewGroup loadParent, AdSelection container) {
            // A null tag stores nothing and leaves the current unit id unchanged, so later reads
            // still use the previous tag's entry.
            String tag = AdCallbackHelper.getAdTag(container);
            if (tag != null) {
                setAdUnitId(tag);

                try {
                    if (container != null) {
                        containers.put(tag, container);
                    } else {
                        // The retry counter reset acts on the shared defaultConfig, so every
                        // listener that falls back to it sees the counter at 0.
                        BannerAdConfig.defaultConfig.setRetryCounter(0);
                        containers.put(tag, BannerAdConfig.defaultConfig);
                    }

                } catch (Throwable t) {
                    AdLog.error("setAdContainer: " + t.getMessage());
                }
            }
        }

        /**
         * Removes only the entry under the tag returned by getAdUnitId(). Any throwable is swallowed.
         */
        void removeAdContainer() {
            String tag = getAdUnitId();
            if (tag != null) {
                try {
                    containers.remove(tag);
                } catch (Throwable th) {
                }
            }
        }

        AdSelection getAdContainer() {
            AdSelection container = null;
            String tag = getAdUnitId();
            if (tag != null) {
                try {
                    container = containers.get(tag);

                } catch (Throwable t) {
                }
            }
            // The fallback covers a missing tag, a missing entry and a failed lookup. Callers such
            // as getListener and setAdIndex then act on the shared default rather than on nothing.
            if (container == null) {
                container = BannerAdConfig.defaultConfig;
            }
            return container;
        }

        private AdUnit getListener() {
            AdUnit listener = null;
            AdSelection container = getAdContainer();
            if (container != null) {
                listener = container.getAdConfig();
            }
            return listener;
        }

        int getAdIndex(AdSelection container) {
            int index = 0;
            if (container != null) {
                index = container.getRetryCounter();
            }
            return index;
        }

        void resetAdIndex() {
            setAdIndex(0);
        }

        /**
         * Writes to the current selection, or to defaultConfig when the current tag has no entry.
         */
        void setAdIndex(int index) {
            AdSelection container = getAdContainer();
            if (container != null) {
                container.setRetryCounter(index);
            }
        }

        AdStyle getStyle(AdSelection selection) {
            AdStyle placement = null;
            if (selection != null) {
                placement = selection.getPlacement();
            }
            return placement;
        }

        List<AdNetwork> getAdNetworks(AdSelection selection) {
            // Never returns null: a null selection or a null list gives an empty list, so
            // getAdCount answers 0 in both cases.
            List<AdNetwork> networks = Collections.emptyList();
            if (selection != null) {
                List<AdNetwork> ads = selection.getAds();
                if (ads != null) {
                    networks = ads;
                }
            }
            return networks;
        }

        boolean isReady(AdSelection selection) {
            return selection != null && selection.isEnabled();
        }

        int getAdCount(AdSelection selection) {
            return getAdNetworks(selection).size();
        }
    }
}
