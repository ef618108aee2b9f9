/*
 * Builds a background picker: an inflated layout with a horizontal strip of preset color swatches
 * and a content frame that can take one tab view, whose list shows remote images in a two-row
 * horizontal grid. Clicks on swatches and image cells go to one OnNavigationItemListener, with 2
 * as the first argument for colors, 1 for images, and the adapter position as the second. The
 * tab's loadItems stores the fetched GalleryConfig in photoInfo, which the image adapter and both
 * label helpers then read. addTabContent needs an Activity, taken from the constructor's context
 * or from setActivity. reset nulls the held views, so the click setters must be called before it.
 */
package com.aldaren.photocollagemaker.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.aldaren.photocollagemaker.model.GalleryConfig;
import com.aldaren.photocollagemaker.tabview.AbstractTabView;

import java.util.ArrayList;

import unnamed.ApiUrlBuilder;
import unnamed.JsonLoader;
import unnamed.StringUtils;

public class NavigationBackgroundView extends RelativeLayout {

    /**
     * Shared by ColorAdapter and ImageAdapter and read when a click happens, so a listener set
     * after binding still takes effect; while null, clicks are dropped.
     */
    private OnNavigationItemListener navigationListener;
    private LinearLayout contentLayout;
    /**
     * Looked up in init from the inflated layout; the two click setters dereference them directly.
     */
    private View pickImageView, pickColorView;
    /**
     * Written by ImageTabView.loadItems; until then ImageAdapter reports a single cell and both
     * label helpers return an empty string.
     */
    private GalleryConfig photoInfo;
    /**
     * First value wins: init stores the context only if it is an Activity, and setActivity fills
     * the field only while it is still null.
     */
    private Activity activity;
    /**
     * Half the navigation_background_height dimension, so two stacked cells of the two-span image
     * grid match that height; an odd height such as 121 px gives 60 per cell.
     */
    private int itemSize;

    /**
     * Preset colors in display order, each drawn as a ColorDrawable. Position 0 is drawn as an
     * icon instead, and colorAt and isColorPickerItem both treat index 0 specially.
     */
    private int[] colors = {0, -1, -1315861, -2302756, -4408132, -5526613, -7763575, -10066330, -16777216, -13108, -26215,
            -39322, -52429, -65536, -3355495, -3355546, -6711040, -52, -103, -256, -3368551, -6723994, -3381658,
            -3394765, -10092544, -3342388, -6684775, -10027162, -16711936, -6697831, -10053274, -13382605, -13408717,
            -3342337, -6684673, -10027009, -16711681, -6697780, -10053223, -13382452, -16737895, -3355393, -6710785,
            -10066177, -13421569, -16776961, -6710836, -10066279, -16777012, -13057, -26113, -39169, -52225, -65281,
            -3368500, -6723943, -6750055};

    /**
     * The one- and two-argument constructors chain into the three-argument one, so init runs once
     * per instance whichever constructor is used.
     */
    public NavigationBackgroundView(Context context) {
        this(context, null);
    }

    public NavigationBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NavigationBackgroundView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Nulls references only; child views, adapters, itemSize and colors stay as they are.
     */
    public void reset() {
        this.navigationListener = null;
        this.pickImageView = null;
        this.pickColorView = null;
        this.contentLayout = null;
        this.activity = null;
        this.photoInfo = null;
    }

    private void init(Context context) {
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        // With this view as root, inflate attaches the layout to it and returns this view, so
        // rootView and this are the same object for the lookups below.
        View rootView = inflate(context, R.layout.navigation_background_view, this);
        contentLayout = rootView.findViewById(R.id.frame_content);
        itemSize = context.getResources().getDimensionPixelOffset(R.dimen.navigation_background_height)/2;

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view_color);
        // A horizontal LinearLayoutManager makes the swatches a single scrolling row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);

        // ColorAdapter copies itemSize when it is built, so this must come after itemSize is
        // computed, and later changes to the field would not reach it.
        ColorAdapter colorAdapter = new ColorAdapter(itemSize);
        recyclerView.setAdapter(colorAdapter);

        pickImageView = rootView.findViewById(R.id.pick_image);
        pickColorView = rootView.findViewById(R.id.pick_color);
    }

    public void setOnPickImageClickListener(OnClickListener listener) {
        pickImageView.setOnClickListener(listener);
    }

    public void setOnPickColorClickListener(OnClickListener listener) {
        pickColorView.setOnClickListener(listener);
    }

    public void setOnNavigationItemListener(OnNavigationItemListener listener) {
        this.navigationListener = listener;
    }

    /**
     * Positions 1 through colors.length - 1 return their array entry; 0, the picker icon, and any
     * out-of-range index fall back to Color.WHITE. For example, colorAt(0), colorAt(-1) and
     * colorAt(colors.length) all give white.
     */
    public int colorAt(int index) {
        return index > 0 && index < colors.length ? colors[index] : Color.WHITE;
    }

    public void setActivity(Activity activity) {
        if (this.activity == null) {
            this.activity = activity;
        }
    }

    /**
     * Adds at most one tab: it returns early with no Activity or when the frame already has a
     * child, so repeated calls do nothing. Building the tab calls getData from its constructor.
     */
    public void addTabContent() {
        if (activity == null || contentLayout.getChildCount() > 0) {
            return;
        }
        ImageTabView tabView = new ImageTabView(activity);
        contentLayout.addView(tabView);
    }

    /**
     * The index is passed as a String, so the format must use a string-compatible conversion such
     * as %s. A null format, or a %d that throws on a String argument, is caught and gives an empty
     * label.
     */
    public String getPrimaryLabel(int index) {
        try {
            return photoInfo == null ? "" : String.format(photoInfo.getPrimaryFormat(), String.valueOf(index));
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * ImageAdapter passes this result straight to Glide as the image source, and an empty result
     * means nothing is loaded for that cell.
     */
    public String getSecondaryLabel(int index) {
        try {
            return photoInfo == null ? "" : String.format(photoInfo.getSecondaryFormat(), String.valueOf(index));
        } catch (Throwable e) {
            return "";
        }
    }

    public boolean isColorPickerItem(int index) {
        return index == 0;
    }

    /**
     * The inflated item view must itself be an ImageView, because the constructor casts it; a
     * positive itemSize forces a square of that edge, while 0 or less keeps the inflated size.
     */
    static class ItemHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        ItemHolder(View itemView, int itemSize) {
            super(itemView);

            this.imageView = (ImageView) itemView;
            if (itemSize > 0) {
                // The layout params are non-null here because the item was inflated against the
                // RecyclerView parent with attachToRoot false.
                itemView.getLayoutParams().width = itemSize;
                itemView.getLayoutParams().height = itemSize;
            }
        }
    }

    /**
     * One cell for every entry of colors, including position 0, which is drawn as an icon.
     */
    private class ColorAdapter extends RecyclerView.Adapter<ItemHolder> {

        private int itemSize;

        ColorAdapter(int itemSize) {
            this.itemSize = itemSize;
        }

        @Override
        public int getItemCount() {
            return colors.length;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            bindColorHolder(holder, position);
        }

        public ItemHolder createHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(getContext()).inflate(R.layout.navigation_background_item, parent, false), itemSize);
        }

        /**
         * Position 0 shows the color-lens icon, matching isColorPickerItem. The click reads
         * getAdapterPosition at click time rather than the bound position, so it reports where the
         * holder currently is; that can be RecyclerView.NO_POSITION (-1), which colorAt maps to
         * white.
         */
        public void bindColorHolder(final ItemHolder holder, int position) {
            if (position != 0) {
                holder.imageView.setImageDrawable(new ColorDrawable(colors[position]));
            } else {
                holder.imageView.setImageResource(R.drawable.ic_color_lens_black_24dp);
            }
            holder.imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (navigationListener != null) {
                        navigationListener.onNavigationItemClick(2, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Cells after the pick-image entry at position 0 are indexed 1 through photoInfo.getCount(),
     * and each index feeds getSecondaryLabel.
     */
    private class ImageAdapter extends RecyclerView.Adapter<ItemHolder> {

        private int itemSize;

        ImageAdapter(int itemSize) {
            this.itemSize = itemSize;
        }

        @Override
        public int getItemCount() {
            // position 0 is the pick-image entry
            return (photoInfo == null ? 0 : photoInfo.getCount()) + 1;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            bindImageHolder(holder, position);
        }

        public ItemHolder createHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(getContext()).inflate(R.layout.navigation_background_item, parent, false), itemSize);
        }

        /**
         * The scale type is set in both branches because holders are recycled between photo cells,
         * which are center-cropped, and the icon cell, which is center-inside.
         */
        public void bindImageHolder(final ItemHolder holder, int position) {
            if (position != 0) {
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String secondary = getSecondaryLabel(position);
                if (!TextUtils.isEmpty(secondary)) {
                    GlideHelper.with(getContext().getApplicationContext())
                            .asDrawable()
                            .apply(GlideOptions.centerCropOptions())
                            .load(secondary)
                            .apply(GlideOptions.placeholderOptions())
                            .into(holder.imageView);
                }
            } else {
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.imageView.setImageResource(R.drawable.ic_image_black_24dp);
            }
            // Image clicks report 1 as the first argument and the live adapter position, so
            // position 0 is the pick-image entry.
            holder.imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (navigationListener != null) {
                        navigationListener.onNavigationItemClick(1, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * A tab that calls getData from its constructor, so its loading starts as soon as
     * addTabContent creates it.
     */
    private class ImageTabView extends AbstractTabView<Object> {

        ImageTabView(Activity activity) {
            super(activity);
            this.getData();
        }

        /**
         * Stores the loaded config in the outer photoInfo as a side effect. It returns a
         * one-element list only when the count is positive and both formats are non-blank, and
         * null otherwise. The single bare Object holds no data: the cells read everything from
         * photoInfo.
         */
        @Override
        protected ArrayList<Object> loadItems() {
            final String url = ApiUrlBuilder.buildUrl(this.activity, 1006);
            final JsonLoader loader = new JsonLoader(activity, ApiUrlBuilder.buildHashedUrl(1006));

            NavigationBackgroundView.this.photoInfo = loader.load(url);
            if (NavigationBackgroundView.this.photoInfo.getCount() > 0
                    && !StringUtils.isBlank(NavigationBackgroundView.this.photoInfo.getPrimaryFormat())
                    && !StringUtils.isBlank(NavigationBackgroundView.this.photoInfo.getSecondaryFormat())) {
                ArrayList<Object> items = new ArrayList<>();
                items.add(new Object());
                return items;
            }
            return null;
        }

        /**
         * After the base class handles the list, this builds the image grid at the current
         * itemSize and adds it to this tab, aligned to the top.
         */
        @Override
        protected void showResults(ArrayList<Object> list) {
            super.showResults(list);

            RecyclerView recyclerView = new RecyclerView(activity);
            recyclerView.setHasFixedSize(true);

            // GridLayoutManager extends LinearLayoutManager; with horizontal orientation, the span
            // count of 2 means two rows that scroll sideways.
            LinearLayoutManager manager = new GridLayoutManager(this.activity, 2, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);

            final ImageAdapter adapter = new ImageAdapter(itemSize);
            recyclerView.setAdapter(adapter);

            setGravity(Gravity.TOP);
            addView(recyclerView);
        }
    }
}
