/*
 * Builds a tool strip: a single-row horizontal RecyclerView of icon-and-label entries. The items
 * list is the only data source for ToolAdapter. init fills nine default tools, setNavigationList
 * appends more, and setLayoutToFreeStyleCollage puts add and delete at the front and removes the
 * zoom and rotate tools, then notifies the adapter. A touch on any entry is relayed to one
 * OnTouchActionListener, together with the entry's view, whose id equals the tool's icon resource.
 * reset empties the list and drops the adapter and listener references.
 */
package com.aldaren.photocollagemaker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.widget.ViewEffects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NavigationCollageView extends RelativeLayout {

    /**
     * Read when each touch event arrives; while null, touches are dropped.
     */
    private OnTouchActionListener touchListener;
    private ToolAdapter adapter;
    /**
     * The adapter reads this list at bind time, so every change here needs a notify before it
     * shows on screen.
     */
    private List<ToolItem> items;

    public NavigationCollageView(Context context) {
        this(context, null);
    }

    public NavigationCollageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationCollageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NavigationCollageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        final RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        addView(recyclerView);

        // Default tools in display order. removeItemsWithIcons removes entries by icon, and it removes
        // every entry with a matching icon.
        items = new ArrayList<>();

        items.add(new ToolItem(R.drawable.ic_image_black_24dp,
                context.getString(R.string.navigation_text_change_photo)));

        items.add(new ToolItem(R.drawable.ic_photo_filter_black_24dp,
                context.getString(R.string.navigation_text_effects)));

        items.add(new ToolItem(R.drawable.ic_crop_black_24dp,
                context.getString(R.string.navigation_text_crop)));

        items.add(new ToolItem(R.drawable.ic_flip_horizontal_24dp,
                context.getString(R.string.navigation_text_flip_h)));

        items.add(new ToolItem(R.drawable.ic_flip_vertical_24dp,
                context.getString(R.string.navigation_text_flip_v)));

        items.add(new ToolItem(R.drawable.ic_zoom_in_black_24dp,
                context.getString(R.string.navigation_text_zoom_in)));

        items.add(new ToolItem(R.drawable.ic_zoom_out_black_24dp,
                context.getString(R.string.navigation_text_zoom_out)));

        items.add(new ToolItem(R.drawable.ic_rotate_left_black_24dp,
                context.getString(R.string.navigation_text_rotate_left)));

        items.add(new ToolItem(R.drawable.ic_rotate_right_black_24dp,
                context.getString(R.string.navigation_text_rotate_right)));

        adapter = new ToolAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * The list is cleared in place, not replaced. With adapter null, removeItemsWithIcons returns
     * without removing anything, and setLayoutToFreeStyleCollage skips its notify.
     */
    public void reset() {
        if (this.items != null) {
            this.items.clear();
        }
        this.touchListener = null;
        this.adapter = null;
    }

    public String getTitle() {
       return getContext().getString(R.string.navigation_text_tools);
    }

    /**
     * Appends after the current entries and keeps duplicates; a null argument throws in addAll.
     */
    public void setNavigationList(ArrayList<ToolItem> navigationItems) {
        this.items.addAll(navigationItems);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Each insert at index 0 shifts the list, so adding delete first and add second leaves add at
     * position 0 and delete at 1. Applied to the nine defaults, the result is seven entries: add,
     * delete, change photo, effects, crop, flip horizontal, flip vertical. A second call inserts
     * the pair again, while the removal then finds nothing left to remove.
     */
    public void setLayoutToFreeStyleCollage() {
        this.items.add(0, new ToolItem(R.drawable.ic_delete_black_24dp,
                getContext().getString(R.string.dialog_button_delete)));
        this.items.add(0, new ToolItem(R.drawable.ic_add_box_black_24dp,
                getContext().getString(R.string.navigation_text_add)));

        removeItemsWithIcons(R.drawable.ic_zoom_in_black_24dp,
                R.drawable.ic_zoom_out_black_24dp,
                R.drawable.ic_rotate_left_black_24dp,
                R.drawable.ic_rotate_right_black_24dp);

        if (this.adapter != null)
            this.adapter.notifyDataSetChanged();
    }

    /**
     * Removes every entry whose icon matches any given id. It goes through the iterator because
     * removing from the list inside a for-each would throw ConcurrentModificationException. The
     * break stops checking further ids once the entry has been removed. A null list, a null
     * adapter or no ids makes it a no-op.
     */
    private void removeItemsWithIcons(int... resId) {
        if (this.items == null || this.adapter == null || resId.length <= 0) {
            return;
        }
        for (Iterator<ToolItem> iterator = this.items.iterator(); iterator.hasNext(); ) {
            ToolItem navigationItem = iterator.next();
            for (int resId1 : resId) {
                if (resId1 == navigationItem.iconRes) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    public void setOnTouchViewListener(OnTouchActionListener listener) {
        touchListener = listener;
    }

    /**
     * The icon resource doubles as the tool's identity: removeItemsWithIcons matches on it and
     * bindToolHolder uses it as the view id.
     */
    private class ToolItem {

        private int iconRes;
        private String label;

        ToolItem(int iconRes, String label) {
            this.iconRes = iconRes;
            this.label = label;
        }
    }

    static class ToolHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView description;

        /**
         * The item layout must contain views with ids icon and desc; both are looked up once here
         * and reused on every rebind.
         */
        ToolHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            description = itemView.findViewById(R.id.desc);
        }
    }

    private class ToolAdapter extends RecyclerView.Adapter<ToolHolder> {

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ToolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ToolHolder holder, int position) {
            bindToolHolder(holder, position);
        }

        public ToolHolder createHolder(ViewGroup parent, int viewType) {
            return new ToolHolder(LayoutInflater.from(getContext()).inflate(R.layout.navigation_tools_item, parent, false));
        }

        /**
         * The item view's id is set to the icon resource, so a listener that receives the view can
         * tell which tool was touched by comparing getId with an icon id. Each callback reads
         * touchListener when the event fires, so setting or clearing the listener after binding
         * takes effect without a rebind. A null entry leaves the holder as it was.
         */
        public void bindToolHolder(final ToolHolder holder, int position) {
            ToolItem item = items.get(position);
            if (item != null) {
                holder.icon.setImageResource(item.iconRes);
                holder.description.setText(item.label);
                holder.itemView.setId(item.iconRes);
                ViewEffects.setTouchCallback(holder.itemView, new OnTouchActionListener() {

                    @Override
                    public void onTouchDown(View view, MotionEvent event) {
                        if (touchListener != null) {
                            touchListener.onTouchDown(view, event);
                        }
                    }

                    @Override
                    public void onTouchMove(View view, MotionEvent event) {
                        if (touchListener != null) {
                            touchListener.onTouchMove(view, event);
                        }
                    }

                    @Override
                    public void onTouchUp(View view, MotionEvent event) {
                        if (touchListener != null) {
                            touchListener.onTouchUp(view, event);
                        }
                    }
                });
            }
        }
    }
}
