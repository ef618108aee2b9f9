/*
 * Keeps one shared ProgressDialog behind a lazily created singleton and prepares it either as a
 * non-cancelable loading spinner or as a horizontal download bar. Whichever getter runs first
 * while no dialog exists decides the dialog's form, because the other getter then reuses it.
 * dismiss drops the dialog, so the next getter builds a fresh one with its own context. show and
 * dismiss print exceptions instead of propagating them.
 */
package com.aldaren.photocollagemaker;

import android.content.Context;

public class ProgressDialogManager {

    private ProgressDialog dialog;
    private static volatile ProgressDialogManager instance = null;

    public static synchronized ProgressDialogManager getInstance(Context context) {
        if (instance == null) instance = new ProgressDialogManager();
        instance.prepareLoadingDialog(context);
        return instance;
    }

    public static synchronized ProgressDialogManager getDownloadInstance(Context context) {
        if (instance == null) instance = new ProgressDialogManager();
        instance.prepareDownloadDialog(context);
        return instance;
    }

    private void prepareLoadingDialog(Context context) {
        // A null context leaves dialog null, after which show, dismiss and updateProgress do
        // nothing.
        if (dialog == null && context != null) {
            dialog = new ProgressDialog(context);
            dialog.setTitle("");
            dialog.setMessage(context.getString(R.string.label_loading));
            dialog.setIndeterminate(false);
            dialog.setCancelable(false);
        }
    }

    private void prepareDownloadDialog(Context context) {
        if (dialog == null && context != null) {
            dialog = new ProgressDialog(context);
            dialog.setTitle(null);
            dialog.setStyle(ProgressDialog.STYLE_BAR_HORIZONTAL);
            dialog.setMessage(context.getString(R.string.label_downloading));
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
        }
    }

    public void show() {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = null;
    }

    public void updateProgress(int progress) {
        if (dialog != null && dialog.isShowing()) {
            // Leaves indeterminate mode so the given progress is drawn; the whole call is ignored
            // while the dialog is not showing.
            dialog.setIndeterminate(false);
            dialog.setProgress(progress);
        }
    }
}
