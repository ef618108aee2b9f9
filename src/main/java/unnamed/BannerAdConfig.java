/*
 * Describes a banner or native ad slot as an AdSelection made through a nested Builder. The
 * Builder holds one choice from each of several size enums, plus the listener and placement it
 * stores in fields inherited from AdSelection.Builder; create() or build() wraps it in a new
 * config through the private constructor. getBuilder and getConfigBuilder hand back the builder a
 * config was made from, or a fresh one. A shared defaultConfig pairs native-small sizes with a
 * listener whose load does nothing.
 */
package unnamed;

import androidx.appsupport.internal.ads.AdUnit;

import android.view.ViewGroup;

public final class BannerAdConfig extends AdSelection {

    /**
     * An AdUnit whose load(...) does nothing. It must stay above defaultConfig, because static fields
     * initialize in source order and defaultConfig would otherwise receive null.
     */
    private static final AdUnit noopListener = new AdUnit() {
        @Override
        public void load(ViewGroup adContainer, String adUnitId) {
        }
    };

    /**
     * Shared configuration with native-small format and height sizes and a native-banner compact
     * size; setProvider is never called, and every other Builder field keeps its default.
     */
    static final BannerAdConfig defaultConfig = new Builder().setFormatSize(FormatSize.NATIVE_SMALL)
            .setHeightSize(HeightSize.NATIVE_SMALL)
            .setCompactSize(CompactSize.NATIVE_BANNER)
            .setListener(noopListener).create();

    /**
     * Routes the base accessor through getConfigBuilder, so callers of the AdSelection API get
     * this class's Builder, or a new one instead of null.
     */
    @Override
    public AdSelection.Builder getBuilder() {
        return getConfigBuilder();
    }

    /**
     * Private, so in this file create() on the nested Builder is the only way to make an instance;
     * the cast in getConfigBuilder depends on this.
     */
    private BannerAdConfig(AdSelection.Builder builder) {
        super(builder);
    }

    /**
     * @return The builder this configuration was made from, or a new one if there is none.
     */
    public Builder getConfigBuilder() {
        // The downcast holds as long as the base returns the builder given to super(builder), and
        // the only caller of the constructor passes a Builder.
        AdSelection.Builder builder = super.getBuilder();
        if (builder != null)
            return (Builder) builder;
        // A fresh Builder carries the field defaults, not this config's sizes.
        return new Builder();
    }

    /**
     * Each constant lists a width, a height and a spec string; a constant name shared across these
     * enums is a separate value in each, so each setter accepts only its own enum.
     */
    public enum CompactSize {
        BANNER(320, 50, "320x50"),
        NATIVE_LARGE(-1, 400, "large"),
        NATIVE_BANNER(-1, 150, "medium");

        CompactSize(int width, int height, String specValue) {
        }
    }

    public enum WideSize {
        BANNER(320, 50, "320x50"),
        COVER(300, 157, "300x157"),
        MREC(300, 250, "300x250"),
        NATIVE_LARGE(-1, 400, "large"),
        NATIVE_MEDIUM(-1, 150, "medium"),
        NATIVE_SMALL(-1, 100, "small");

        WideSize(int width, int height, String specValue) {
        }
    }

    public enum RectSize {
        BANNER(320, 50, "320x50"),
        MEDIUM_RECTANGLE(300, 250, "300x250"),
        NATIVE_LARGE(-1, 400, "large"),
        NATIVE_MEDIUM(-1, 150, "medium"),
        NATIVE_SMALL(-1, 100, "small");

        RectSize(int width, int height, String specValue) {
        }
    }

    public enum LargeSize {
        BANNER(320, 50, "320x50"),
        LARGE_BANNER(320, 90, "320x90"),
        MEDIUM_RECTANGLE(300, 250, "300x250"),
        NATIVE_LARGE(-1, 400, "large"),
        NATIVE_MEDIUM(-1, 150, "medium"),
        NATIVE_SMALL(-1, 100, "small");

        LargeSize(int width, int height, String specValue) {
        }
    }

    public enum HeightSize {
        BANNER_HEIGHT_50(320, 50, "320x50"),
        BANNER_HEIGHT_90(320, 90, "320x90"),
        RECTANGLE_HEIGHT_250(300, 250, "300x250"),
        NATIVE_LARGE(-1, 400, "large"),
        NATIVE_MEDIUM(-1, 150, "medium"),
        NATIVE_SMALL(-1, 100, "small");

        HeightSize(int width, int height, String specValue) {
        }
    }

    public enum BannerSize {
        BANNER(320, 50, "320x50"),
        LARGE_BANNER(320, 100, "320x100"),
        MEDIUM_RECTANGLE(300, 250, "300x250"),
        NATIVE_LARGE(-1, 400, "large"),
        NATIVE_MEDIUM(-1, 150, "medium"),
        NATIVE_SMALL(-1, 100, "small");

        BannerSize(int width, int height, String specValue) {
        }
    }

    public enum SmartSize {
        BANNER(320, 50, "320x50"),
        MEDIUM_RECTANGLE(300, 250, "300x250"),
        LARGE_BANNER(320, 100, "320x100"),
        /**
         * SMART_BANNER and NATIVE_STYLE use negative width and height pairs; FormatSize repeats
         * the same pairs and spec strings as SMART_BANNER and FLUID.
         */
        SMART_BANNER(-1,
                -2, "smart_banner"),
        NATIVE_STYLE(-3,
                -4, "fluid"),
        NATIVE_LARGE(-1, 400, "large"),
        NATIVE_MEDIUM(-1, 150, "medium"),
        NATIVE_SMALL(-1, 100, "small");

        SmartSize(int width, int height, String specValue) {
        }
    }

    public enum FormatSize {
        FLUID(-3, -4, "fluid"),
        MEDIUM_RECTANGLE(300, 250, "300x250"),
        LARGE_BANNER(320, 100, "320x100"),
        SMART_BANNER(-1, -2, "smart_banner"),
        NATIVE_LARGE(-1, 400, "large"),
        NATIVE_MEDIUM(-1, 150, "medium"),
        NATIVE_SMALL(-1, 100, "small");

        FormatSize(int width, int height, String specValue) {
        }
    }

    /**
     * Starts with one choice per size enum as initialised below; only the format, height and
     * compact sizes have setters here, while listener and placement go into inherited fields.
     */
    public static class Builder extends AdSelection.Builder {
        private FormatSize formatSize = FormatSize.SMART_BANNER;
        private SmartSize smartSize = SmartSize.BANNER;
        private BannerSize bannerSize = BannerSize.BANNER;
        private HeightSize heightSize = HeightSize.NATIVE_MEDIUM;
        private LargeSize largeSize = LargeSize.BANNER;
        private RectSize rectSize = RectSize.BANNER;
        private WideSize wideSize = WideSize.NATIVE_MEDIUM;
        private CompactSize compactSize = CompactSize.NATIVE_BANNER;

        /**
         * The base-typed entry point forwards to setListener, so both write the inherited adConfig
         * field.
         */
        @Override
        public AdSelection.Builder setAdConfig(AdUnit adConfig) {
            return setListener(adConfig);
        }

        /**
         * Same forwarding for the placement: setProvider stores it in the inherited placement
         * field.
         */
        @Override
        public AdSelection.Builder setPlacement(AdStyle placement) {
            return setProvider(placement);
        }

        /**
         * Delegates to create(), so build() and create() both yield a new BannerAdConfig around
         * this builder.
         */
        @Override
        public AdSelection build() {
            return create();
        }

        public Builder setListener(AdUnit listener) {
            this.adConfig = listener;
            return this;
        }

        public Builder setProvider(AdStyle provider) {
            this.placement = provider;
            return this;
        }

        public Builder setFormatSize(FormatSize formatSize) {
            this.formatSize = formatSize;
            return this;
        }

        public Builder setHeightSize(HeightSize heightSize) {
            this.heightSize = heightSize;
            return this;
        }


        public Builder setCompactSize(CompactSize compactSize) {
            this.compactSize = compactSize;
            return this;
        }

        public FormatSize getFormatSize() {
            return formatSize;
        }

        public SmartSize getSmartSize() {
            return smartSize;
        }

        public HeightSize getHeightSize() {
            return heightSize;
        }

        public CompactSize getCompactSize() {
            return compactSize;
        }

        /**
         * Each call constructs a separate config from this builder.
         */
        public BannerAdConfig create() {
            return new BannerAdConfig(this);
        }
    }
}
