// Stand-in for the house ad network SDK (androidx.appsupport.madnetwork): the ad formats it serves.
package androidx.appsupport.madnetwork.ads;

public enum MadAdType {
    TYPE_BANNER,
    TYPE_NATIVE_BANNER,
    TYPE_NATIVE
}
