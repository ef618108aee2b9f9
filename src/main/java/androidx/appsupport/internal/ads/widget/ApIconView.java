package androidx.appsupport.internal.ads.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The icon view of the Audience Network native layouts; Audience Network draws the ad's icon
 * into it when the ad is registered.
 */
public class ApIconView extends RoundedImageView {

    public ApIconView(Context context) {
        super(context);
    }

    public ApIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
