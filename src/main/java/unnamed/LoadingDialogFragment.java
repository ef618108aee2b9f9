/*
 * Shows a full-screen, transparent, non-cancelable loading dialog that can close itself after a
 * set delay. Each show variant posts dismissRunnable on the handler when delayMillis is positive,
 * and dismiss() cancels that post, closes the dialog while allowing state loss, and notifies the
 * DismissListener once. The dismissed flag is set by onDismiss and stops later dismiss() calls
 * from repeating the work. setDelayMillis has an effect only if it is called before show.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class LoadingDialogFragment extends DialogFragment {
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so the
     * auto-dismiss runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Zero by default, which disables the auto-dismiss.
     */
    private long delayMillis;
    private DismissListener dismissListener;
    private boolean dismissed = false;
    public int loadingStyle = -1;

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ap_ad_loading_page, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The fragment-level flag is cleared as well, because DialogFragment applies its own
        // cancelable setting to the dialog after creation.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Applied in onStart, once the dialog window exists: no frame background, and a
                // window stretched to match the parent in both directions.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dismissed = true;
    }

    @Override
    public void dismiss() {
        // Cancels a pending auto-dismiss first, so it cannot call dismiss() again later.
        handler.removeCallbacks(dismissRunnable);
        if (!isDismissed()) {
            // If the dismissal throws, the error is printed and the listener is still told.
            try {
                super.dismissAllowingStateLoss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (dismissListener != null) {
                dismissListener.onLoadingDismissed(this);
                // Nulling the listener keeps it from being notified twice if dismiss() runs again
                // before onDismiss sets the flag.
                dismissListener = null;
            }
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        int commit = super.show(transaction, tag);
        scheduleAutoDismiss();
        return commit;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        scheduleAutoDismiss();
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        super.showNow(manager, tag);
        scheduleAutoDismiss();
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    private void scheduleAutoDismiss() {
        // A zero or negative delay posts nothing, and the dialog stays up until dismiss() is
        // called.
        if (delayMillis > 0) {
            handler.postDelayed(dismissRunnable, delayMillis);
        }
    }

    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public interface DismissListener {
        void onLoadingDismissed(LoadingDialogFragment loadingDialog);
    }
}
