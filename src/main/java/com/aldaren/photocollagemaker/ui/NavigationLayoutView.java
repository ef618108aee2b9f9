/*
 * Builds a layout picker: a two-row horizontal grid of thumbnails loaded from bundled assets in
 * the folder for layoutIndex, with the selected entry tinted. setLayoutIndex picks the folder and
 * takes the item count from LevelPathFactory2.getLevelSpacing; before that, layoutCount is 0 and
 * the grid is empty. Clicking an entry moves the tint to it and reports 5 with the new position to
 * the OnNavigationItemListener.
 */
package com.aldaren.photocollagemaker.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.aldaren.photocollagemaker.model.GlobalSettings;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import unnamed.LevelPathFactory2;

public class NavigationLayoutView extends RelativeLayout {

    private OnNavigationItemListener listener;
    /**
     * layoutIndex names the asset folder, and layoutCount is what the adapter reports as its size.
     */
    private int layoutIndex, layoutCount;
    private LayoutAdapter adapter;
    /**
     * The position drawn with the primary tint; it is compared against adapter positions at bind
     * time.
     */
    private int selectedIndex = 0;

    public NavigationLayoutView(Context context) {
        this(context, null);
    }

    public NavigationLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NavigationLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        addView(recyclerView);

        adapter = new LayoutAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Drops the listener and the adapter reference; a later setLayoutIndex would then fail on the
     * null adapter.
     */
    public void reset() {

        this.listener = null;
        this.adapter = null;
    }

    /**
     * Accepts only 1 through GlobalSettings.maxItems; 0, negative and larger values are ignored
     * and keep the previous folder and count. For example, 3 selects assets under layout/3/ with
     * getLevelSpacing(3) entries, and then every cell is rebound.
     */
    public void setLayoutIndex(int layoutIndex) {
        if (layoutIndex > GlobalSettings.maxItems || layoutIndex <= 0) {
            return;
        }
        this.layoutIndex = layoutIndex;
        this.layoutCount = LevelPathFactory2.getLevelSpacing(layoutIndex);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Only stores the position without notifying, so visible cells show the change the next time
     * they are rebound.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setOnNavigationItemListener(OnNavigationItemListener listener) {
        this.listener = listener;
    }

    private static class LayoutHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView imageView;

        LayoutHolder(View itemView) {
            super(itemView);
            imageView = (AppCompatImageView) itemView;
        }
    }

    private Uri layoutUri(int index) {
        return Uri.parse(String.format("file:///android_asset/layout/%s/%s.png", String.valueOf(layoutIndex), String.valueOf(index + 1)));
    }

    private class LayoutAdapter extends RecyclerView.Adapter<LayoutHolder> {

        /**
         * Both tints are built once per adapter; the selected one comes from the colorPrimary
         * color resource.
         */
        private ColorStateList selectedTint = ContextCompat.getColorStateList(getContext(), R.color.colorPrimary);
        private ColorStateList normalTint = ColorStateList.valueOf(Color.WHITE);

        @Override
        public int getItemCount() {
            return layoutCount;
        }

        @Override
        public LayoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(LayoutHolder holder, int position) {
            bindLayoutHolder(holder, position);
        }

        public LayoutHolder createHolder(ViewGroup parent, int viewType) {
            return new LayoutHolder(LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.navigation_layout_item, parent, false));
        }

        /**
         * The tint is set in both branches because a recycled holder keeps the tint from its
         * previous position.
         */
        public void bindLayoutHolder(final LayoutHolder holder, int position) {

            if (NavigationLayoutView.this.selectedIndex == position) {
                ImageViewCompat.setImageTintList(holder.imageView, selectedTint);
            } else {
                ImageViewCompat.setImageTintList(holder.imageView, normalTint);
            }

            // The memory and disk caches are both skipped for these asset images, and a thumbnail
            // at 0.1 of full size is requested first.
            GlideHelper.with(getContext().getApplicationContext())
                    .asBitmap()
                    .load(layoutUri(position))
                    .apply(GlideOptions.fitCenterOptions())
                    .thumbnail(0.1f)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(GlideOptions.noAnimationOptions())
                    .into(holder.imageView);

            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Rebinds the old selected cell so it loses its tint, then stores and rebinds
                    // the new one. Clicking the cell that is already selected rebinds it and
                    // reports it again.
                    LayoutAdapter.this.notifyItemChanged(NavigationLayoutView.this.selectedIndex);
                    NavigationLayoutView.this.selectedIndex = holder.getAdapterPosition();
                    LayoutAdapter.this.notifyItemChanged(NavigationLayoutView.this.selectedIndex);

                    if (NavigationLayoutView.this.listener != null) {
                        NavigationLayoutView.this.listener.onNavigationItemClick(5, NavigationLayoutView.this.selectedIndex);
                    }
                }
            });
        }
    }
}
