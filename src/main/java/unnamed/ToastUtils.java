/*
 * Shows a short toast from a string resource or text, swallowing every failure; an Error first
 * triggers a garbage collection request.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(final Context context, final int resid) {

        int mode = StringUtils.flowMode;
        try {
            // On API 25 the toast is shown inside this branch and, with flowMode at zero, the
            // method returns so it is not shown again below.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {

                Toast.makeText(context, resid, Toast.LENGTH_SHORT).show();
                if (mode == 0) {
                    return;
                }
            }

            Toast.makeText(context, resid, Toast.LENGTH_SHORT).show();

        } catch (Error e) {

            System.gc();

        } catch (Throwable t) {
            //ignore error,
        }
    }

    public static void showToast(final Context context, final String message) {

        int mode = StringUtils.flowMode;
        try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                if (mode == 0) {
                    return;
                }
            }

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();

        } catch (Error e) {

            System.gc();

        } catch (Throwable t) {

            //  ignore error,
        }
    }
}
