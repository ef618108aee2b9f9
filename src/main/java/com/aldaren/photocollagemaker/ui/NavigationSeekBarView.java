/*
 * Hosts three seek bars inflated from a layout and forwards user drags on them to one
 * OnSeekBarValueListener, tagged with each bar's view id. Construction inflates the layout and
 * sets initial ranges from the shorter screen side, while setProgress later moves all three to a
 * 0–100 scale. Progress set from code is not forwarded, so callers can set values without
 * triggering their own listener.
 */
package com.aldaren.photocollagemaker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.aldaren.photocollagemaker.R;

public class NavigationSeekBarView extends RelativeLayout implements SeekBar.OnSeekBarChangeListener {
    private SeekBar borderSeekBar, cornersSeekBar, sizeSeekBar;
    private OnSeekBarValueListener seekBarListener;

    public NavigationSeekBarView(Context context) {
        this(context, null);
    }

    public NavigationSeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationSeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public NavigationSeekBarView(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Drops the bar and listener references, so call it only once the view is no longer used,
     * because setProgress and setProgressFilter read the bars.
     */
    public void release() {
        borderSeekBar = cornersSeekBar = sizeSeekBar = null;
        seekBarListener = null;
    }

    private void initViews(Context context) {
        inflate(context, R.layout.navigation_seekbar_view, this);
        cornersSeekBar = (SeekBar) findViewById(R.id.seekBarCorners);
        sizeSeekBar = (SeekBar) findViewById(R.id.seekBarSize);
        borderSeekBar = (SeekBar) findViewById(R.id.seekBarBorder);
        cornersSeekBar.setOnSeekBarChangeListener(this);
        sizeSeekBar.setOnSeekBarChangeListener(this);
        borderSeekBar.setOnSeekBarChangeListener(this);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Ranges follow the shorter side: on a 1080x1920 screen the corners max is 270 and the
        // border max is 90, and the border starts at 90 / 10 = 9.
        int screenSize = Math.min(metrics.widthPixels, metrics.heightPixels);
        sizeSeekBar.setMax(100);
        cornersSeekBar.setMax(screenSize / 4);
        borderSeekBar.setMax(screenSize / 12);

        sizeSeekBar.setProgress(100);
        cornersSeekBar.setProgress(0);
        borderSeekBar.setProgress(borderSeekBar.getMax() / 10);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updates made from code, such as those from setProgress, are ignored so they do not echo
        // back to the listener.
        if (!fromUser) {
            return;
        }
        if (seekBarListener != null) {
            // The bar's own id is passed on, which lets one listener tell the three bars apart.
            if (seekBar.getId() == R.id.seekBarSize) {
                seekBarListener.onValueChanged(R.id.seekBarSize, progress);
            } else if (seekBar.getId() == R.id.seekBarBorder) {
                seekBarListener.onValueChanged(R.id.seekBarBorder, progress);
            } else if (seekBar.getId() == R.id.seekBarCorners) {
                seekBarListener.onValueChanged(R.id.seekBarCorners, progress);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void setProgressFilter() {
        setProgress(50, 50, 50);
    }

    /**
     * Every max is reset to 100 before the progress is set, which replaces the screen-based ranges
     * from initViews, so values here are on a 0–100 scale and SeekBar clamps anything outside it.
     */
    public void setProgress(int sizeProgress, int cornerRadiusProgress, int borderSizeProgress) {
        sizeSeekBar.setMax(100);
        cornersSeekBar.setMax(100);
        borderSeekBar.setMax(100);
        sizeSeekBar.setProgress(sizeProgress);
        cornersSeekBar.setProgress(cornerRadiusProgress);
        borderSeekBar.setProgress(borderSizeProgress);
    }

    public void updateCornerVisibility(int bitmapCount) {
        // Hides the corner row when there is at most one bitmap; nothing here makes it visible
        // again.
        if (bitmapCount <= 1) {
            findViewById(R.id.layout_corner).setVisibility(GONE);
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarValueListener listener) {
        seekBarListener = listener;
    }
}
