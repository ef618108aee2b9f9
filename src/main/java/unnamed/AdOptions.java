package unnamed;

public class AdOptions extends FallbackAdStyle {

    private boolean enabled;
    private float ratio;
    private int count;
    private boolean highVolume;

    public AdOptions() {
    }

    /**
     * highVolume is set here only, from the count passed in, so 10 gives false and 11 gives true.
     */
    public AdOptions setCount(int count) {
        this.highVolume = count > 10;
        this.count = count;
        return this;
    }

    /**
     * Sets what isEnabled returns: the icon is drawn circular.
     */
    public AdOptions setAdaptive(boolean adaptive) {
        this.enabled = adaptive;
        return this;
    }

    /**
     * Sets what getRatio returns: the icon's corner radius in pixels.
     */
    public AdOptions setMaxWidth(int maxWidth) {
        this.ratio = maxWidth;
        return this;
    }

    public int getCount() {
        return count;
    }

    public boolean isHighVolume() {
        return highVolume;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getRatio() {
        return ratio;
    }
}
