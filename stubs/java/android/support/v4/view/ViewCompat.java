// Stand-in for android.support.v4.view.ViewCompat of the old support library, which
// com.jaredrummler:colorpicker 1.0.2 calls; AndroidX core holds it as androidx.core.view.ViewCompat.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {

    private ViewCompat() {
    }

    public static int getLayoutDirection(View view) {
        return androidx.core.view.ViewCompat.getLayoutDirection(view);
    }
}
