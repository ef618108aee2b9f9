/*
 * Bottom bar of a navigation panel: inflates a layout with close and done buttons and a title, and
 * forwards a title or click listener to those views. The views are looked up once in init and
 * nulled by reset, so the setters work only between construction and reset.
 */
package com.aldaren.photocollagemaker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldaren.photocollagemaker.R;

public class NavigationBottomView extends RelativeLayout {

    private ImageView closeButton;
    private ImageView doneButton;
    private TextView titleView;

    public NavigationBottomView(Context context) {
        this(context, null);
    }

    public NavigationBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so init runs once whichever constructor is used.
     */
    public NavigationBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NavigationBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.navigation_bottom_view, this);
        closeButton = (ImageView) findViewById(R.id.navigation_close);
        doneButton = (ImageView) findViewById(R.id.navigation_done);
        titleView = (TextView) findViewById(R.id.navigation_title);
    }

    public void reset() {
        this.closeButton = null;
        this.doneButton = null;
        this.titleView = null;
    }

    public void setNavigationTitle(String title) {
        titleView.setText(title);
    }

    /**
     * This overload resolves a string resource id, so a number that is not such an id makes
     * TextView throw.
     */
    public void setNavigationTitle(int resId) {
        titleView.setText(resId);
    }

    public void setOnNavigationClose(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setOnNavigationDone(OnClickListener listener) {
        doneButton.setOnClickListener(listener);
    }
}
