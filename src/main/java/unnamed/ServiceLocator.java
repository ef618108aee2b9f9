/*
 * Looks up an Android system service, preferring the class-based lookup on API 23 and later and
 * falling back to the name-based lookup when that is unavailable or yields null.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class ServiceLocator {

    public static <T> T getService(Context context, Class<T> svcClass, String svcString) {

        T ret = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (svcClass != null) {

                ret = context.getSystemService(svcClass);
            }
        }

        if (ret == null) {

            ret = getServiceByName(context, svcString);
        }

        return ret;
    }

    public static <T> T getServiceByName(Context context, String name) {

        return (T) context.getSystemService(name);
    }
}
