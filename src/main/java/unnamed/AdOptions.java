package unnamed;

public class AdOptions extends FallbackAdStyle {

    private boolean circular;
    private float iconCornerRadius;
    private int iconSize;
    private boolean hasIconSize;

    public AdOptions() {
    }

    /**
     * hasIconSize is set here only, from the iconSize passed in, so 10 gives false and 11 gives true.
     */
    public AdOptions setIconSize(int iconSize) {
        this.hasIconSize = iconSize > 10;
        this.iconSize = iconSize;
        return this;
    }

    /**
     * Sets what isCircular returns: the icon is drawn circular.
     */
    public AdOptions setCircular(boolean circular) {
        this.circular = circular;
        return this;
    }

    /**
     * Sets what getIconCornerRadius returns: the icon's corner radius in pixels.
     */
    public AdOptions setIconCornerRadius(int iconCornerRadius) {
        this.iconCornerRadius = iconCornerRadius;
        return this;
    }

    public int getIconSize() {
        return iconSize;
    }

    public boolean hasIconSize() {
        return hasIconSize;
    }

    public boolean isCircular() {
        return circular;
    }

    public float getIconCornerRadius() {
        return iconCornerRadius;
    }
}
