/*
 * Builds Glide transition options for bitmap and drawable requests, each a cross-fade through a
 * DrawableCrossFadeFactory. With crossFadeEnabled true, the old image fades out while the new one
 * fades in; with false, the new image fades in over the old one.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class CodecFactory {
    public static BitmapTransitionOptions buildBitmapTransition(boolean crossFadeEnabled) {
        // Both factories build the same cross-fade option from crossFadeEnabled. Only the wrapped
        // result type differs.
        return BitmapTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(crossFadeEnabled).build());
    }

    public static DrawableTransitionOptions buildDrawableTransition(boolean crossFadeEnabled) {
        return DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                .setCrossFadeEnabled(crossFadeEnabled).build());
    }
}
