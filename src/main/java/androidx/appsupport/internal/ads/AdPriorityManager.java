/*
 * Holds the ad network priority lists for native and interstitial slots, plus per-slot impression
 * counters, in one lazily created process-wide instance. setDefaultPriorities stores default lists
 * both in static fields and in preferences. The load methods read the stored list under
 * NATIVE_AD_PRIORITY or INTERS_AD_PRIORITY, falling back to those defaults, then parse it and
 * replace the in-memory list. getAdNetwork rotates through a loaded list by slot index, and
 * getAdOrder merges both stored lists behind a fixed ADM, FAN, MAD prefix for SDK startup.
 */
package androidx.appsupport.internal.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdConfigChecker;
import unnamed.AdPrefsHelper;
import unnamed.AdLog;
import unnamed.StringUtils;

/**
 * Manages and controls the ad network priority order.
 */
public final class AdPriorityManager {

    /**
     * Comma-separated fallbacks passed as the default when the stored default lists are read; they
     * stay empty until setDefaultPriorities receives a non-empty list.
     */
    private static String defaultNativeAdPriority = "";
    private static String defaultIntersAdPriority = "";

    private static AdPriorityManager instance;

    public static AdPriorityManager getInstance() {
        if (instance == null) {
            synchronized (AdPriorityManager.class) {
                if (instance == null) {
                    instance = new AdPriorityManager();
                }
            }
        }
        return instance;
    }

    /**
     * Filled only by the load methods; each list is also the lock for its own reads and writes.
     */
    private final List<AdNetwork> nativeAdPriorities = new ArrayList<AdNetwork>();
    private final List<AdNetwork> intersAdPriorities = new ArrayList<AdNetwork>();

    /**
     * Counts are kept in memory only, keyed by slot index and network ordinal. For example, slot 3
     * with FAN (ordinal 4) becomes "3_4".
     */
    private final Map<String, Integer> impressionCounts = new ConcurrentHashMap<String, Integer>();

    private AdPriorityManager() {
    }

    public void setDefaultPriorities(Context context,
                                     List<AdNetwork> nativePriorities,
                                     List<AdNetwork> intersPriorities,
                                     boolean adEnabled,
                                     boolean rewardedModeEnabled) {
        // Without a context nothing is stored, not even the ad mode flags.
        if (context == null) {
            AdLog.error(AdPriorityManager.class.getSimpleName()
                    + ", setDefaultCleverAdPriority(...): context must not be null");
            return;
        }

        // When both flags are false, ads are switched on, so at least one mode is always stored as
        // enabled.
        if (!adEnabled && !rewardedModeEnabled) {
            adEnabled = true;
        }

        AdConfigChecker.setAdEnabled(context, adEnabled);
        AdConfigChecker.setRewardedMode(context, rewardedModeEnabled);

        String sNativeList = toNameString(nativePriorities);
        String sIntersList = toNameString(intersPriorities);

        // A list that is null, empty or all nulls gives an empty string, which leaves the previous
        // default untouched.
        if (!TextUtils.isEmpty(sNativeList)) {
            defaultNativeAdPriority = sNativeList;
            AdPrefsHelper.putString(context, "KEY_DEFAULT_NATIVE_AD", defaultNativeAdPriority);
        }

        if (!TextUtils.isEmpty(sIntersList)) {
            defaultIntersAdPriority = sIntersList;
            AdPrefsHelper.putString(context, "KEY_DEFAULT_INTERS_AD", defaultIntersAdPriority);
        }
    }

    /**
     * Joins enum names with a trailing comma and drops null entries. For example, [ADM, null, FAN]
     * gives "ADM,FAN,"; split drops the trailing empty part when the string is parsed.
     */
    private String toNameString(List<AdNetwork> networks) {
        StringBuilder sb = new StringBuilder();
        if (networks != null && !networks.isEmpty()) {
            for (AdNetwork network : networks) {
                if (null == network) continue;

                sb.append(network.name()).append(",");
            }
        }
        return sb.toString();
    }

    /**
     * If the parse is empty, the current list is kept rather than cleared.
     */
    public void loadNativePriorities(Context context) {
        String defNativeList = AdPrefsHelper.getTrimmedString(context, "KEY_DEFAULT_NATIVE_AD", defaultNativeAdPriority);
        List<AdNetwork> networks = parsePriorities(context, "NATIVE_AD_PRIORITY", defNativeList);
        if (networks.size() <= 0) return;

        synchronized (nativeAdPriorities) {
            try {
                nativeAdPriorities.clear();
                nativeAdPriorities.addAll(networks);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * toRemove is applied after the list is refilled, and removeAll drops every copy of each
     * listed network. For example, stored "ADM,FAN,MAD" with toRemove [ADM] gives [FAN, MAD]. If
     * toRemove covers every entry, the list ends up empty and getAdNetwork returns DEFAULT.
     */
    public void loadIntersPriorities(Context context, List<AdNetwork> toRemove) {
        String defIntersList = AdPrefsHelper.getTrimmedString(context, "KEY_DEFAULT_INTERS_AD", defaultIntersAdPriority);
        List<AdNetwork> networks = parsePriorities(context, "INTERS_AD_PRIORITY", defIntersList);
        if (networks.size() <= 0) return;

        synchronized (intersAdPriorities) {
            try {
                intersAdPriorities.clear();
                if (intersAdPriorities.addAll(networks) && toRemove != null && !toRemove.isEmpty()) {
                    intersAdPriorities.removeAll(toRemove);
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Parses the stored lists directly, so it works before any load method has run. For example,
     * native "DFP,FAN" and interstitial "MAD,NA" give [ADM, FAN, MAD, DFP, NA].
     */
    public List<AdNetwork> getAdOrder(Context context) {
        String defNativeList = AdPrefsHelper.getTrimmedString(context, "KEY_DEFAULT_NATIVE_AD", defaultNativeAdPriority);
        String defIntersList = AdPrefsHelper.getTrimmedString(context, "KEY_DEFAULT_INTERS_AD", defaultIntersAdPriority);

        List<AdNetwork> nativeOrder = parsePriorities(context, "NATIVE_AD_PRIORITY", defNativeList);
        List<AdNetwork> intersOrder = parsePriorities(context, "INTERS_AD_PRIORITY", defIntersList);

        // The defaults come first; a stored network that is not among them is added after them.
        List<AdNetwork> mergedAdOrder = new ArrayList<AdNetwork>(Arrays.asList(AdNetwork.ADM, AdNetwork.FAN, AdNetwork.MAD));
        mergePriorities(mergedAdOrder, nativeOrder);
        mergePriorities(mergedAdOrder, intersOrder);

        return mergedAdOrder;
    }

    /**
     * Used for both the native and interstitial lists. Each new non-null network is appended in
     * first-seen order, then the source list, a fresh parse result, is cleared.
     */
    private void mergePriorities(List<AdNetwork> mergedAdOrder, List<AdNetwork> nativeOrder) {
        if (null != nativeOrder && !nativeOrder.isEmpty()) {
            for (AdNetwork network : nativeOrder) {
                if (null != network) {
                    try {
                        if (!mergedAdOrder.contains(network)) {
                            mergedAdOrder.add(network);
                        }
                    } catch (Throwable t) {
                    }
                }
            }
            nativeOrder.clear();
        }
    }

    private ArrayList<AdNetwork> parsePriorities(Context context, String prioritiesKey, String defaultPriorities) {
        String rawPriorities = AdPrefsHelper.getTrimmedString(context, prioritiesKey, defaultPriorities);
        return _parsePriorities(rawPriorities);
    }

    /**
     * Upper-cases the string, splits it on commas and keeps each trimmed part that names an enum
     * constant other than NONE or DEFAULT; duplicates are kept. For example, " adm, foo ,FAN,none"
     * gives [ADM, FAN].
     */
    private ArrayList<AdNetwork> _parsePriorities(String stringPriorities) {
        ArrayList<AdNetwork> cleverAdNetworkPriorities = new ArrayList<AdNetwork>();
        if (StringUtils.isBlank(stringPriorities)) return cleverAdNetworkPriorities;

        String upperCasePriorities = stringPriorities.toUpperCase();
        try {
            String[] parts = upperCasePriorities.split(",");
            if (parts.length > 0) {
                for (String part : parts) {
                    AdNetwork adNetwork = AdNetwork.fromString(part);
                    if (null != adNetwork
                            && AdNetwork.NONE != adNetwork
                            && AdNetwork.DEFAULT != adNetwork) {
                        cleverAdNetworkPriorities.add(adNetwork);
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return cleverAdNetworkPriorities;
    }

    /**
     * Native ad.
     *
     * @param adIndex adView index number
     * @return an AdNetwork object.
     */
    public AdNetwork getAdNetwork(int adIndex) {
        return getAdNetwork(adIndex, false);
    }

    /**
     * Native or interstitial ad.
     *
     * @param adIndex adView index number
     * @return an AdNetwork object, or DEFAULT if no priority is loaded.
     */
    public AdNetwork getAdNetwork(int adIndex, boolean isInterstitial) {
        // Wraps the index around the list. For example, with [ADM, FAN, MAD], index 4 maps to 4 %
        // 3 = 1, which is FAN. A negative index also gives DEFAULT.
        if (adIndex > -1) {
            final List<AdNetwork> priorities = isInterstitial ? intersAdPriorities : nativeAdPriorities;
            final Object lock = isInterstitial ? intersAdPriorities : nativeAdPriorities;
            synchronized (lock) {
                final int priorityCount = priorities.size();
                if (priorityCount > 0) {
                    return priorities.get(adIndex % priorityCount);
                }
            }
        }

        return AdNetwork.DEFAULT;
    }

    public int getPriorityCount() {
        return getPriorityCount(false);
    }

    public int getPriorityCount(boolean isInterstitial) {
        if (isInterstitial) {
            synchronized (intersAdPriorities) {
                return intersAdPriorities.size();
            }
        } else {
            synchronized (nativeAdPriorities) {
                return nativeAdPriorities.size();
            }
        }
    }

    private String impressionKey(int adIndex, AdNetwork network) {
        return adIndex + "_" + network.ordinal();
    }

    /**
     * A pair that was never set, or was cleared, gives 0. A null network makes impressionKey
     * throw, which is caught and also gives 0.
     */
    public int getImpressions(int adIndex, AdNetwork adNetwork) {
        try {
            String key = impressionKey(adIndex, adNetwork);
            Integer impressions = impressionCounts.get(key);
            return null == impressions ? 0 : impressions;
        } catch (Throwable t) {
            return 0;
        }
    }

    /**
     * Overwrites the stored count rather than adding to it.
     */
    public void setImpressions(int adIndex, AdNetwork adNetwork, int impCount) {
        try {
            String key = impressionKey(adIndex, adNetwork);
            impressionCounts.put(key, impCount);
        } catch (Throwable t) {
        }
    }

    public void clearImpressions(int adIndex, AdNetwork adNetwork) {
        try {
            String key = impressionKey(adIndex, adNetwork);
            impressionCounts.remove(key);
        } catch (Throwable t) {
        }
    }

    /**
     * Removes the counters for every enum constant at this slot only; other slots keep their
     * counts.
     */
    public void clearAllImpressions(int adIndex) {
        try {
            for (AdNetwork adNetwork : AdNetwork.values()) {
                if (null == adNetwork) continue;

                clearImpressions(adIndex, adNetwork);
            }
        } catch (Throwable t) {
        }
    }
}
