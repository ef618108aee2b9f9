/*
 * Holds appearance settings for a native ad view: ARGB colors with nonzero defaults, visibility
 * flags that default to false, a background resource id and a media height. Setters return this so
 * calls can be chained, and two setters also record a derived flag that readers query separately.
 */
package unnamed;

public class AdStyle {

    /**
     * Stays 0, the Android "no resource" id, since nothing in this class assigns it.
     */
    private int backgroundResId = 0;

    private int storeBackgroundResId;

    private boolean borderVisible;

    /**
     * Because the default color is nonzero, a zero check cannot tell an explicit color from the
     * default; backgroundColorSet carries that instead.
     */
    private int backgroundColor = 0xfff4f4f4;
    private boolean backgroundColorSet;

    private int titleColor = 0xff424242;
    private boolean titleVisible;

    private int buttonBackgroundColor = 0x8a000000;
    private boolean buttonVisible;

    private int bodyColor = 0xff525252;
    private boolean bodyVisible;

    private int captionColor = 0xff525252;
    private boolean adLabelVisible;

    private int ctaBackgroundColor = 0x8a000000;
    private boolean ctaVisible;

    private int ctaTextColor = 0xff424242;
    private boolean iconVisible;

    private int advertiserColor = 0xffe91e63;
    private boolean mediaVisible;

    private int starColor = 0xffffffff;
    private boolean starsVisible;

    private boolean priceVisible;

    private boolean headlineVisible;

    private int footerColor = 0xff606770;

    /**
     * mediaHeight and largeSize are only written together in setMediaHeight, so largeSize always
     * matches the last height set; before any call they are zero and false.
     */
    private int mediaHeight;
    private boolean largeSize;

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public boolean isBorderVisible() {
        return borderVisible;
    }

    /**
     * The flag is set even when the passed color equals the default, so isBackgroundColorSet
     * reports that the setter was called, not that the color changed.
     */
    public AdStyle setBackgroundColor(int backgroundColor) {
        this.backgroundColorSet = true;
        this.backgroundColor = backgroundColor;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Stays false until setBackgroundColor is called; nothing in this class clears it.
     */
    public boolean isBackgroundColorSet() {
        return backgroundColorSet;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public int getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public boolean isButtonVisible() {
        return buttonVisible;
    }

    public int getCaptionColor() {
        return captionColor;
    }

    public boolean isAdLabelVisible() {
        return adLabelVisible;
    }

    public int getBodyColor() {
        return bodyColor;
    }

    public boolean isStarsVisible() {
        return starsVisible;
    }

    public int getCtaBackgroundColor() {
        return ctaBackgroundColor;
    }

    public boolean isCtaVisible() {
        return ctaVisible;
    }

    public int getCtaTextColor() {
        return ctaTextColor;
    }

    public boolean isIconVisible() {
        return iconVisible;
    }

    public int getAdvertiserColor() {
        return advertiserColor;
    }

    public boolean isMediaVisible() {
        return mediaVisible;
    }

    public int getStarColor() {
        return starColor;
    }

    public boolean isBodyVisible() {
        return bodyVisible;
    }

    public int getStoreBackgroundResId() {
        return storeBackgroundResId;
    }

    public boolean isPriceVisible() {
        return priceVisible;
    }

    public int getFooterColor() {
        return footerColor;
    }

    public boolean isHeadlineVisible() {
        return headlineVisible;
    }

    /**
     * largeSize is fixed when the media height is set: 49 gives false and 50 gives true.
     */
    public AdStyle setMediaHeight(int mediaHeight) {
        this.largeSize = mediaHeight >= 50;
        this.mediaHeight = mediaHeight;
        return this;
    }

    /**
     * Returns zero until setMediaHeight is called.
     */
    public int getMediaHeight() {
        return mediaHeight;
    }

    public boolean isLargeSize() {
        return largeSize;
    }
}
