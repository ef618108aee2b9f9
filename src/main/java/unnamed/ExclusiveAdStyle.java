/*
 * Marker style: isExclusive is true for every instance and false for null or any other AdStyle.
 */
package unnamed;

public class ExclusiveAdStyle extends FallbackAdStyle {
    private final boolean exclusive = true;

    public ExclusiveAdStyle() {
    }

    public static boolean isExclusive(AdStyle style) {
        return style instanceof ExclusiveAdStyle && ((ExclusiveAdStyle) style).exclusive;
    }
}
