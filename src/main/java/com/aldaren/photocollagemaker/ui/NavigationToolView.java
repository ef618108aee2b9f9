/*
 * A horizontal RecyclerView toolbar of icon-and-label tool items, where a tap reports the item's
 * icon resource id to an OnNavigationItemListener. initViews builds nine fixed items, and
 * setLayoutToFreeStyleCollage, setNavigationList and clearItems edit that same list later, which
 * the adapter reads directly. In right-to-left layouts each row gets an equal share of the screen
 * width, worked out when its holder is created. Icon ids also serve as keys for getLabelForIcon.
 */
package com.aldaren.photocollagemaker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.DeviceUtils;

public class NavigationToolView extends RelativeLayout {
    private OnNavigationItemListener itemListener;
    private List<NavigationItem> items;
    private ToolAdapter adapter;
    private boolean rtl;
    private int itemWidth;

    public NavigationToolView(Context context) {
        this(context, null);
    }

    public NavigationToolView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public NavigationToolView(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Empties the list and drops the listener and adapter; the RecyclerView still holds its
     * adapter, and removeItemsWithIcons returns at once after this.
     */
    public void clearItems() {
        if (items != null) {
            items.clear();
        }
        itemListener = null;
        adapter = null;
    }

    private void initViews(Context context) {
        rtl = DeviceUtils.isRtl(context);
        DisplayMetrics metrics = DensityUtils.getDisplayMetrics(context);
        // Full screen width in pixels, or 0 when no metrics are available, which turns off the RTL
        // width rule.
        itemWidth = metrics != null ? metrics.widthPixels : 0;

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        addView(recyclerView);
        items = new ArrayList();
        items.add(new NavigationItem(R.drawable.ic_dashboard_black_24dp,
            context.getString(R.string.navigation_text_layout)));
        items.add(new NavigationItem(R.drawable.ic_aspect_ratio_black_24dp,
            context.getString(R.string.navigation_text_ratio)));
        items.add(new NavigationItem(R.drawable.ic_border_all_black_24dp,
            context.getString(R.string.navigation_text_border)));
        items.add(new NavigationItem(R.drawable.ic_texture_black_24dp,
            context.getString(R.string.navigation_text_background)));
        items.add(new NavigationItem(R.drawable.ic_face_black_24dp,
            context.getString(R.string.navigation_text_sticker)));
        items.add(new NavigationItem(R.drawable.ic_text_editor,
            context.getString(R.string.navigation_text_text)));
        items.add(new NavigationItem(R.drawable.ic_share_black_24dp,
            context.getString(R.string.navigation_text_share)));
        items.add(new NavigationItem(R.drawable.ic_feedback_black_24dp,
            context.getString(R.string.navigation_text_feedback)));
        items.add(new NavigationItem(R.drawable.ic_adjust_black_24dp,
            context.getString(R.string.navigation_text_ad)));
        adapter = new ToolAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutToFreeStyleCollage() {
        // The add item goes first, then the layout, ratio and border items are taken out, so nine
        // items become seven. The removal is skipped when the adapter is null, so after clearItems
        // only the insert happens.
        items.add(0, new NavigationItem(R.drawable.ic_add_box_black_24dp,
            getContext().getString(R.string.navigation_text_add)));
        removeItemsWithIcons(R.drawable.ic_dashboard_black_24dp,
            R.drawable.ic_aspect_ratio_black_24dp,
            R.drawable.ic_border_all_black_24dp);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void removeItemsWithIcons(int... removes) {
        if (items == null || adapter == null || removes.length <= 0) {
            return;
        }
        // Iterator.remove keeps the walk valid while deleting, and the inner break stops after the
        // first matching icon; every item with a listed icon is removed, duplicates included.
        for (Iterator<NavigationItem> iterator = items.iterator(); iterator.hasNext(); ) {
            NavigationItem item = iterator.next();
            for (int icon : removes) {
                if (icon == item.iconRes) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Returns the label of the first match, or the empty string when nothing matches or the list
     * is empty.
     */
    public String getLabelForIcon(int icon) {
        if (items == null || items.isEmpty()) {
            return "";
        }
        for (NavigationItem item : items) {
            if (item.iconRes == icon) {
                return item.label;
            }
        }
        return "";
    }

    public void setNavigationList(ArrayList<NavigationItem> array) {
        // Appends to the current items rather than replacing them.
        items.addAll(array);
        adapter.notifyDataSetChanged();
    }

    public void setOnNavigationItemListener(OnNavigationItemListener l) {
        itemListener = l;
    }

    private static class ToolViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView descView;

        ToolViewHolder(View itemView, boolean rtl, int width) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
            descView = (TextView) itemView.findViewById(R.id.desc);
            // The width is overridden only in RTL with a positive share; the layout params exist
            // because the row was inflated against its parent.
            if (rtl && width > 0) {
                itemView.getLayoutParams().width = width;
            }
        }
    }

    /**
     * A raw Adapter type, so the cast in onBindViewHolder relies on createToolHolder being the
     * only place holders are made.
     */
    private class ToolAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            bindToolHolder((ToolViewHolder) holder, pos);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup holder, int viewType) {
            return createToolHolder(holder, viewType);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Each row's share is itemWidth divided by the item count at creation: 1080 px over nine
         * items gives 120 px, and over seven gives 154 px by integer division. Holders already
         * created keep their old width when the count changes.
         */
        public ToolViewHolder createToolHolder(ViewGroup parent, int viewType) {
            return new ToolViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.navigation_tools_item, parent, false), rtl,
                itemWidth / getItemCount());
        }

        public void bindToolHolder(ToolViewHolder holder, int position) {
            NavigationItem item = items.get(position);
            if (item == null) {
                return;
            }
            holder.iconView.setImageResource(item.iconRes);
            holder.descView.setText(item.label);
            // The icon resource doubles as the view id, so listeners receive it as itemId and can
            // pass it to getLabelForIcon.
            holder.itemView.setId(item.iconRes);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // The tool type passed here is always the constant 6.
                        itemListener.onNavigationItemClick(6, v.getId());
                    }
                }
            });
        }
    }

    /**
     * Holds an icon resource and a label; the icon also identifies the item for removal and
     * lookup.
     */
    private class NavigationItem {
        private int iconRes;
        private String label;

        NavigationItem(int iconRes, String label) {
            this.iconRes = iconRes;
            this.label = label;
        }
    }
}
