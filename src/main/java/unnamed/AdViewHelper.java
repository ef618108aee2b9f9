/*
 * Static helpers that fill ad views and apply an AdStyle's colours, shapes and sizes to them. The
 * text, image and rating setters hide a view when handed nothing to show and make it visible when
 * they set content. createAttributes converts a style into a Facebook NativeAdViewAttributes
 * object, while updateAttributesView recolours an already inflated layout. Each style value is
 * applied only when its paired flag is set, and exceptions are caught so that a styling failure
 * does not reach the caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appsupport.internal.ads.widget.RoundedImageView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdViewAttributes;
import com.google.android.gms.ads.formats.NativeAd;

public class AdViewHelper {

    /**
     * Always hides the view when the text is empty.
     */
    public static void setText(TextView view, CharSequence text) {
        setTextHideEmpty(view, text, true);
    }

    /**
     * Wraps the text in parentheses, so "1.2K" is shown as "(1.2K)". Empty or null text hides the
     * view.
     */
    public static void setTextInParens(TextView view, CharSequence text) {
        if (view == null) return;
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText("(" + text + ")");
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A rating of zero or below hides the bar. Positive ratings under 4 are raised to 4.1, so 3.2
     * displays as 4.1, while 4.0 and above pass through unchanged.
     */
    public static void setRating(RatingBar ratingBar, float rating) {
        if (ratingBar == null) return;
        if (rating <= 0) {
            ratingBar.setVisibility(View.GONE);
        } else {
            if (rating < 4.0f) rating = 4.1f;
            ratingBar.setRating(rating);
            ratingBar.setVisibility(View.VISIBLE);
        }
    }

    public static NativeAdViewAttributes createAttributes(AdStyle adStyle) {
        return createAttributes(null, adStyle);
    }

    /**
     * A null context selects the no-argument constructor. Returns null when adStyle is null or
     * construction throws. If a later setter throws, the partly configured attributes are still
     * returned.
     */
    public static NativeAdViewAttributes createAttributes(Context context, AdStyle adStyle) {
        NativeAdViewAttributes attributes = null;
        if (adStyle == null) return attributes;
        try {
            attributes = ((null == context) ? new NativeAdViewAttributes()
                    : new NativeAdViewAttributes(context))
                    .setAutoplay(true)
                    .setAutoplayOnMobile(true);
            if (adStyle.isBackgroundColorSet()) {
                attributes.setBackgroundColor(adStyle.getBackgroundColor());
            }
            if (adStyle.isTitleVisible()) {
                attributes.setTitleTextColor(adStyle.getTitleColor());
            }
            if (adStyle.isIconVisible()) {
                // The icon flag gates the description colour, and the value set is the style's CTA
                // text colour.
                attributes.setDescriptionTextColor(adStyle.getCtaTextColor());
            }
            if (adStyle.isMediaVisible()) {
                // The advertiser colour is used for both the button border and the button fill.
                attributes.setButtonBorderColor(adStyle.getAdvertiserColor())
                        .setButtonColor(adStyle.getAdvertiserColor());
            }
            if (adStyle.isBodyVisible()) {
                attributes.setButtonTextColor(adStyle.getStarColor());
            }
        } catch (Throwable e) {
        }
        return attributes;
    }

    /**
     * When hideEmpty is false, empty text leaves the view entirely untouched, keeping its previous
     * text and visibility.
     */
    public static void setTextHideEmpty(TextView view, CharSequence text, boolean hideEmpty) {
        if (view == null) return;
        if (TextUtils.isEmpty(text)) {
            if (hideEmpty) view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The drawable comes from the Google native-ad image, and a null image hides the view.
     */
    public static void setImage(ImageView imageView, NativeAd.Image image) {
        if (imageView == null) return;
        if (image == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageDrawable(image.getDrawable());
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies only to large styles. A height of 50 or less is ignored, so 40 keeps the layout's
     * height while 200 sets it to 200 and triggers a relayout.
     */
    public static void updateMediaViewSize(AdStyle adStyle, View mediaView) {
        if (adStyle == null || mediaView == null) return;
        if (adStyle.isLargeSize()) {
            try {
                ViewGroup.LayoutParams params = mediaView.getLayoutParams();
                if (adStyle.getMediaHeight() > 50 && params != null) {
                    params.height = adStyle.getMediaHeight();
                    mediaView.requestLayout();
                }
            } catch (Throwable e) {
                AdLog.error("updateSizeMediaView error: " + e.getMessage());
            }
        }
    }

    public static void setAdOptionsIconColor(AdOptionsView optionsView, AdStyle adStyle) {
        // Requires the headline flag. Any exception from setting the icon colour is swallowed.
        if (adStyle == null || !adStyle.isHeadlineVisible()) return;
        try {
            optionsView.setIconColor(adStyle.getFooterColor());
        } catch (Throwable e) {
        }
    }

    /**
     * Each view is null-checked and recoloured only when its matching style flag is set. The first
     * exception logs an error and skips every remaining step.
     */
    public static void updateAttributesView(AdStyle adStyle, View root,
                                            View imageView, TextView titleTextView, TextView starRatingView,
                                            TextView bodyTextView, TextView advertiserTextView, TextView ctaTextView,
                                            TextView priceTextView, TextView storeTextView) {
        try {
            if (adStyle == null) return;
            if (root != null) {
                // A border background resource takes precedence over a plain background colour.
                if (adStyle.isBorderVisible()) {
                    root.setBackgroundResource(adStyle.getBackgroundResId());
                } else if (adStyle.isBackgroundColorSet()) {
                    root.setBackgroundColor(adStyle.getBackgroundColor());
                }
            }
            if (titleTextView != null && adStyle.isTitleVisible()) {
                titleTextView.setTextColor(adStyle.getTitleColor());
            }
            if (starRatingView != null && adStyle.isButtonVisible()) {
                starRatingView.setTextColor(adStyle.getButtonBackgroundColor());
            }
            if (bodyTextView != null && adStyle.isStarsVisible()) {
                bodyTextView.setTextColor(adStyle.getBodyColor());
            }
            if (advertiserTextView != null && adStyle.isAdLabelVisible()) {
                advertiserTextView.setTextColor(adStyle.getCaptionColor());
            }
            if (ctaTextView != null && adStyle.isCtaVisible()) {
                ctaTextView.setTextColor(adStyle.getCtaBackgroundColor());
            }
            if (priceTextView != null && adStyle.isIconVisible()) {
                priceTextView.setTextColor(adStyle.getCtaTextColor());
            }
            // Icon shaping needs the richer AdOptions style. A RoundedImageView gets circularity
            // and corner radius, and apply() commits them.
            if (imageView != null && adStyle instanceof AdOptions) {
                AdOptions adOptions = (AdOptions) adStyle;
                if (imageView instanceof RoundedImageView) {
                    RoundedImageView imageView1 = (RoundedImageView) imageView;
                    imageView1.setCircular(adOptions.isCircular());
                    imageView1.setCornerRadius(adOptions.getIconCornerRadius());
                    imageView1.apply();
                }
                // Sets a square size, so 48 makes both width and height 48. Zero or negative sizes
                // leave the layout params untouched.
                if (adOptions.hasIconSize() && adOptions.getIconSize() > 0) {
                    ViewGroup.LayoutParams iLp = imageView.getLayoutParams();
                    iLp.width = adOptions.getIconSize();
                    iLp.height = adOptions.getIconSize();
                }
            }
            if (storeTextView != null) {
                if (adStyle.isBodyVisible()) {
                    storeTextView.setTextColor(adStyle.getStarColor());
                }
                // The store background is applied only when the price flag is set and the resource
                // id is non-zero, since 0 never names a resource.
                if (adStyle.isPriceVisible() && adStyle.getStoreBackgroundResId() != 0) {
                    storeTextView.setBackgroundResource(adStyle.getStoreBackgroundResId());
                }
            }
        } catch (Throwable e) {
            AdLog.error("updateAttributesView error: " + e.getMessage());
        }
    }
}
