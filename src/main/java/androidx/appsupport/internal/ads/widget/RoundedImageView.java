/*
 * Clips an ImageView to a round outline. setCircular and setCornerRadius only store the shape.
 * apply() turns it into an outline provider, or turns clipping off when there is no shape. The
 * provider reads both fields each time the outline is computed, so call apply() again after
 * changing them.
 */
package androidx.appsupport.internal.ads.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An ImageView clipped to a circle or to rounded corners. The shape set by setCircular and
 * setCornerRadius takes effect on apply().
 */
public class RoundedImageView extends ImageView {

    private boolean circular;
    private float cornerRadius;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircular(boolean circular) {
        this.circular = circular;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void apply() {
        // With no circle and no positive radius there is nothing to clip, so clipping is switched
        // off and no new provider is set.
        if (!circular && cornerRadius <= 0) {
            setClipToOutline(false);
            return;
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth();
                int h = view.getHeight();
                // A circle uses half the shorter side. An 80×80 view gets radius 40, a full
                // circle; a 120×80 view also gets 40, a bar with round ends.
                float radius = circular ? Math.min(w, h) / 2f : cornerRadius;
                outline.setRoundRect(0, 0, w, h, radius);
            }
        });
        setClipToOutline(true);
        // The view may already hold an outline from an earlier call, so the outline is recomputed
        // now.
        invalidateOutline();
    }
}
