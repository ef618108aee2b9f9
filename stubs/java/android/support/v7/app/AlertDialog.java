// Stand-in for android.support.v7.app.AlertDialog of the old support library (appcompat-v7), which
// com.jaredrummler:colorpicker 1.0.2 was compiled against. This build carries AndroidX's appcompat
// instead, whose androidx.appcompat.app.AlertDialog is the same dialog under its new name (what
// Jetifier rewrites the library's calls to); this class hands the colour picker's calls to it.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends androidx.appcompat.app.AlertDialog {

    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int titleId;
        private int positiveTextId;
        private DialogInterface.OnClickListener positiveListener;
        private int neutralTextId;
        private DialogInterface.OnClickListener neutralListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setTitle(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveTextId = textId;
            positiveListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            neutralTextId = textId;
            neutralListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (titleId != 0) {
                dialog.setTitle(titleId);
            }
            dialog.setView(view);
            if (positiveTextId != 0) {
                dialog.setButton(BUTTON_POSITIVE, context.getText(positiveTextId), positiveListener);
            }
            if (neutralTextId != 0) {
                dialog.setButton(BUTTON_NEUTRAL, context.getText(neutralTextId), neutralListener);
            }
            return dialog;
        }
    }
}
