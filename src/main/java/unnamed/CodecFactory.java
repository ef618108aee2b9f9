package unnamed;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class CodecFactory {
    public static BitmapTransitionOptions buildBitmapTransition(boolean isKeepOrigin) {
        // Both factories build the same cross-fade option from isKeepOrigin. Only the wrapped result type
        // differs.
        DrawableCrossFadeFactory option = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(isKeepOrigin)
                .build();
        return BitmapTransitionOptions.withCrossFade(option);
    }

    public static DrawableTransitionOptions buildDrawableTransition(boolean isKeepOrigin) {
        DrawableCrossFadeFactory option = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(isKeepOrigin)
                .build();
        return DrawableTransitionOptions.withCrossFade(option);
    }
}
