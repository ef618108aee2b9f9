// Stand-in for the house ad network SDK (androidx.appsupport.madnetwork): the root of a native ad
// layout; it routes clicks on the registered views to the listener.
package androidx.appsupport.madnetwork.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import androidx.appsupport.madnetwork.ads.MadAdListener;
import androidx.appsupport.madnetwork.model.NativeMAdDetails;

import java.util.ArrayList;
import java.util.List;

public class NativeAdView extends BaseAdView {

    private final List<View> clickableViews = new ArrayList<View>();
    private NativeMAdDetails details;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerViewForInteraction(List<View> views, NativeMAdDetails details, final MadAdListener listener) {
        release();
        this.details = details;
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view == null) continue;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }
            });
            clickableViews.add(view);
        }
    }

    public void setMediaView(MediaView mediaView, Bitmap bitmap, NativeMAdDetails details) {
        if (mediaView != null) {
            mediaView.setImageBitmap(bitmap);
        }
    }

    /** Unregisters the click handling. */
    public void release() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
        details = null;
    }

    /** Unregisters and removes the ad's views. */
    public void destroy() {
        release();
        removeAllViews();
    }
}
