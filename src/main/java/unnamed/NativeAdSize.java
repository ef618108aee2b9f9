/*
 * Names three native ad sizes, small, medium and large, in that order.
 */
package unnamed;

public enum NativeAdSize {
    NATIVE_SMALL,
    NATIVE_MEDIUM,
    NATIVE_LARGE
}
