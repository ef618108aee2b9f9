package androidx.appsupport.internal.ads;

import android.text.TextUtils;

/**
 * Ad networks known to the priority lists. Stored lists use name() (e.g. "ADM"), while toString()
 * returns the display name.
 */
public enum AdNetwork {

    NONE("None"),
    NA("n/a"),

    DEFAULT("Default"),

    ADM("AdMob"),
    FAN("Facebook Audience Network"),
    DFP("DoubleClick for Publisher"),
    MAD("Mobflex Ad Network");

    private final String displayName;

    AdNetwork(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return getDisplayName();
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * @return returns null if no AdNetwork exists with the given name, or the
     * included name is null or white-space only.
     */
    public static AdNetwork fromString(String name) {
        // valueOf() matches constant names, not display names, so "AdMob" gives null but " ADM "
        // gives ADM. Any lookup failure is swallowed and yields null.
        if (!TextUtils.isEmpty(name)) {
            try {
                return AdNetwork.valueOf(name.trim());
            } catch (Throwable t) {
            }
        }
        return null;
    }
}
