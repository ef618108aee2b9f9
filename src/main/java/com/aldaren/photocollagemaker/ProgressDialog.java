/*
 * Progress dialog built on the AppCompat AlertDialog that can be configured before it is shown.
 * Until onCreate inflates a layout, the setters store their values in fields. onCreate picks the
 * spinner layout or, for STYLE_BAR_HORIZONTAL, a bar layout with number and percent labels, then
 * replays the stored values onto the ProgressBar. In horizontal style, each change posts message 0
 * to a Handler that redraws the labels from the bar's current progress and max.
 */
package com.aldaren.photocollagemaker;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.text.NumberFormat;

public class ProgressDialog extends AlertDialog {
    private ProgressBar progressBar;
    private TextView progressNumberView;
    private TextView progressPercentView;
    private NumberFormat percentFormat;
    private CharSequence message;
    private boolean indeterminate;
    private TextView messageView;
    /**
     * Read in onCreate to choose the layout, so setStyle must come before the dialog is first
     * created; afterwards it only changes the paths taken by setMessage and postProgressUpdate.
     */
    private int style = 0;
    public static final int STYLE_BAR_HORIZONTAL = 1;
    private int max;
    /**
     * Increments requested before the bar exists are summed and applied once in onCreate; for
     * example, calls with 5 and 3 replay as a single increment of 8.
     */
    private int pendingProgressIncrement;
    private int progress;
    private String progressNumberFormat;
    private Drawable progressDrawable;
    private int secondaryProgress;
    /**
     * True between onStart and onStop; setProgress checks this rather than whether progressBar
     * exists.
     */
    private boolean showing;
    private int pendingSecondaryIncrement;
    private Drawable indeterminateDrawable;
    private Handler handler;

    public ProgressDialog(Context context) {
        super(context);
        initialize();
    }

    private void initialize() {
        // %1d and %2d are minimum widths of 1 and 2 with implicit argument order, so progress 3 of
        // max 10 shows "3/10" and 3 of 5 shows "3/ 5".
        progressNumberFormat = "%1d/%2d";
        percentFormat = NumberFormat.getPercentInstance();
        // Whole percentages in the default locale's pattern: 0.3 is shown with no decimal places.
        percentFormat.setMaximumFractionDigits(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int progress;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (style == STYLE_BAR_HORIZONTAL) {
            // Created without a Looper argument, so it binds to the looper of the thread running
            // onCreate; spinner style never creates it.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    int progress = progressBar.getProgress();
                    int max = progressBar.getMax();
                    if (progressNumberFormat != null) {
                        progressNumberView.setText(String.format(progressNumberFormat, progress, max));
                    } else {
                        progressNumberView.setText("");
                    }
                    if (percentFormat != null) {
                        // Uses the bar's own values, so 3 of 10 gives 0.3; the span on the next
                        // lines bolds the whole formatted string.
                        double percent = (double) progress / (double) max;
                        String percentString = percentFormat.format(percent);
                        SpannableString tmp = new SpannableString(percentString);
                        tmp.setSpan(new StyleSpan(Typeface.BOLD), 0, tmp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        progressPercentView.setText(tmp);
                    } else {
                        progressPercentView.setText("");
                    }
                }
            };
            // The horizontal layout holds the bar and both labels but no message view, which is
            // why setMessage routes this style to AlertDialog's own message.
            View view = inflater.inflate(R.layout.alert_dialog_progress, null);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            progressNumberView = (TextView) view.findViewById(R.id.progress_number);
            progressPercentView = (TextView) view.findViewById(R.id.progress_percent);
            setView(view);
        } else {
            // The spinner layout supplies its own message view, which setMessage writes to
            // directly.
            View view = inflater.inflate(R.layout.progress_dialog, null);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            messageView = (TextView) view.findViewById(R.id.message);
            setView(view);
        }
        // Replays values stored before creation; stored values of zero or less are skipped, so
        // only positive max, progress and increments carry over.
        if (max > 0) {
            setMax(max);
        }
        if ((progress = this.progress) > 0) {
            setProgress(progress);
        }
        if (secondaryProgress > 0) {
            setSecondaryProgress(secondaryProgress);
        }
        if (pendingProgressIncrement > 0) {
            incrementProgressBy(pendingProgressIncrement);
        }
        if (pendingSecondaryIncrement > 0) {
            incrementSecondaryProgressBy(pendingSecondaryIncrement);
        }
        if (progressDrawable != null) {
            setProgressDrawable(progressDrawable);
        }
        if (indeterminateDrawable != null) {
            setIndeterminateDrawable(indeterminateDrawable);
        }
        if (message != null) {
            setMessage(message);
        }
        // Applied unconditionally because false is a real setting that must reach the bar too.
        setIndeterminate(indeterminate);
        // Fills the labels once even when nothing was replayed.
        postProgressUpdate();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        showing = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        showing = false;
    }

    /**
     * Before onStart the value is only stored, and onCreate replays it only if it is positive.
     */
    public void setProgress(int progress) {
        if (showing) {
            progressBar.setProgress(progress);
            postProgressUpdate();
            return;
        }
        this.progress = progress;
    }

    /**
     * This and the following setters share one pattern: write to the bar once the layout exists,
     * otherwise store the value for onCreate to replay.
     */
    public void setSecondaryProgress(int secondaryProgress) {
        if (progressBar != null) {
            progressBar.setSecondaryProgress(secondaryProgress);
            postProgressUpdate();
        } else {
            this.secondaryProgress = secondaryProgress;
        }
    }

    public void setMax(int max) {
        if (progressBar != null) {
            progressBar.setMax(max);
            postProgressUpdate();
        } else {
            this.max = max;
        }
    }

    public void incrementProgressBy(int diff) {
        if (progressBar != null) {
            progressBar.incrementProgressBy(diff);
            postProgressUpdate();
        } else {
            pendingProgressIncrement += diff;
        }
    }

    public void incrementSecondaryProgressBy(int diff) {
        if (progressBar != null) {
            progressBar.incrementSecondaryProgressBy(diff);
            postProgressUpdate();
        } else {
            pendingSecondaryIncrement += diff;
        }
    }

    public void setProgressDrawable(Drawable d) {
        if (progressBar != null) {
            progressBar.setProgressDrawable(d);
        } else {
            this.progressDrawable = d;
        }
    }

    public void setIndeterminateDrawable(Drawable d) {
        if (progressBar != null) {
            progressBar.setIndeterminateDrawable(d);
        } else {
            this.indeterminateDrawable = d;
        }
    }

    public void setIndeterminate(boolean indeterminate) {
        if (progressBar != null) {
            progressBar.setIndeterminate(indeterminate);
        } else {
            this.indeterminate = indeterminate;
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        // Where the text goes depends on style: the horizontal layout has no message view of its
        // own.
        if (progressBar != null) {
            if (style == STYLE_BAR_HORIZONTAL) {
                super.setMessage(message);
            } else {
                messageView.setText(message);
            }
        } else {
            this.message = message;
        }
    }

    public void setStyle(int style) {
        this.style = style;
    }

    private void postProgressUpdate() {
        // Skipping when message 0 is already queued merges bursts of updates into one label
        // refresh; in spinner style handler is null and nothing is sent.
        if (style == STYLE_BAR_HORIZONTAL && handler != null && !handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }
}
