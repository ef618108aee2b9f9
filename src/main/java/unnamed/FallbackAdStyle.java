/*
 * Resolves five color slots through one shared rule, with setFallbackEnabled choosing which caller
 * argument a zero slot falls back to.
 */
package unnamed;

public class FallbackAdStyle extends AdStyle {

    private boolean fallbackEnabled;
    private int primary;
    private int secondary;
    private int tertiary;
    private int quaternary;
    private int quinary;

    public FallbackAdStyle() {
    }

    public FallbackAdStyle setFallbackEnabled(boolean fallbackEnabled) {
        this.fallbackEnabled = fallbackEnabled;
        return this;
    }

    private boolean isFallbackEnabled() {
        return fallbackEnabled;
    }

    public int resolvePrimary(int color, int defaultColor) {
        return resolveValue(primary, color, defaultColor);
    }

    public int resolveSecondary(int color, int defaultColor) {
        return resolveValue(secondary, color, defaultColor);
    }

    public int resolveTertiary(int color, int defaultColor) {
        return resolveValue(tertiary, color, defaultColor);
    }

    public int resolveQuaternary(int color, int defaultColor) {
        return resolveValue(quaternary, color, defaultColor);
    }

    public int resolveQuinary(int color, int defaultColor) {
        return resolveValue(quinary, color, defaultColor);
    }

    /**
     * The parameters receive (slot, color, defaultColor) in that order: a nonzero slot is
     * returned; a zero slot takes defaultColor when fallback is enabled, and color if the result
     * is still zero. Example: slot 0, color 5, defaultColor 7 gives 7 with fallback on and 5 with
     * it off.
     */
    private int resolveValue(int colorValue, int defaultValue, int secondaryValue) {
        int value = colorValue;
        if (value == 0 && isFallbackEnabled())
            value = secondaryValue;
        return value == 0 ? defaultValue : value;
    }
}
