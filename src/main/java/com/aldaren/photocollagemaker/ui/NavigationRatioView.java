/*
 * Builds an aspect-ratio picker: a horizontal list of fixed "w:h" labels shown through
 * AspectRatioAdapter, with this view as the adapter's click listener. A click on an entry other
 * than the selected one parses its label into two positive integers, marks that entry selected,
 * stores the values and passes them to the AspectRatioListener. Without a listener, clicks change
 * nothing. getAspectRatioX and getAspectRatioY return 0 until a click is accepted, and
 * setSelectedIndex moves the selection without updating them.
 */
package com.aldaren.photocollagemaker.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AspectRatioAdapter;
import unnamed.ItemClickAdapter;
import unnamed.ValueParser;

public class NavigationRatioView extends RelativeLayout implements ItemClickAdapter.OnItemClickListener {

    private ArrayList<String> aspectRatioLabels;
    private AspectRatioListener listener;
    private int aspectRatioX, aspectRatioY;
    private AspectRatioAdapter adapter;

    public NavigationRatioView(Context context) {
        this(context, null);
    }

    public NavigationRatioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationRatioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NavigationRatioView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The adapter field is kept after release, so getSelectedIndex still asks it for a position.
     */
    public void reset() {
        if (this.aspectRatioLabels != null) {
            this.aspectRatioLabels.clear();
        }
        if (this.adapter != null) {
            this.adapter.release();
        }
        this.listener = null;
    }

    private void init(Context context) {

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);

        // Display order of the choices; a label takes effect only if both sides of its colon give
        // positive integers.
        aspectRatioLabels = new ArrayList<>(Arrays.asList("1:1", "4:3", "16:9" , "3:2", "5:4", "7:5", "3:4", "9:16", "2:3", "4:5", "5:7"));
        adapter = new AspectRatioAdapter(context, aspectRatioLabels, 0);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        addView(recyclerView);
    }

    public int getAspectRatioX() {
        return aspectRatioX;
    }

    public int getAspectRatioY() {
        return aspectRatioY;
    }

    /**
     * Falls back to 0 when there is no adapter.
     */
    public int getSelectedIndex() {
        return adapter != null ? adapter.getSelectedPosition() : 0;
    }

    public void setSelectedIndex(int pos) {
        if (adapter != null) {
            adapter.setSelectedPosition(pos);
        }
    }

    public void setAspectRatioListener(AspectRatioListener listener) {
        this.listener = listener;
    }

    /**
     * For example, clicking "16:9" splits into "16" and "9", selects that entry and reports (16,
     * 9). A click on the current selection, a label without a colon, or a side that ValueParser
     * does not turn into a positive number leaves the selection and the stored values unchanged.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (adapter == null || listener == null || position == adapter.getSelectedPosition()) {
            return;
        }
        String aspectRatioLabel = (String) adapter.getItem(position);
        if (!TextUtils.isEmpty(aspectRatioLabel)) {
            String[] axis = (aspectRatioLabel).split(":");
            if (axis.length > 1) {
                int x = ValueParser.parseIntOr(axis[0], 0);
                int y = ValueParser.parseIntOr(axis[1], 0);
                if (x > 0 && y > 0) {
                    adapter.setSelectedPosition(position);
                    aspectRatioX = x;
                    aspectRatioY = y;
                    listener.onAspectRatioChanged(x, y);
                }
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    /**
     * The int ratios are widened to float when they are passed to this callback.
     */
    public interface AspectRatioListener {
        void onAspectRatioChanged(float x, float y);
    }
}
