/*
 * Feeds a RecyclerView whose item views are built in code: a square image above a label of up to
 * two lines. Items in the list may be EffectItem or FilterItem objects, and one position is
 * tracked as selected. setSelectedPosition rebinds only the old row and the new row, which is how
 * the highlight moves. Taps reach the listener through ItemClickAdapter's setClickListeners.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.aldaren.photocollagemaker.model.EffectItem;
import com.aldaren.photocollagemaker.model.FilterItem;

import java.util.List;

/**
 * A row of filter items, one highlighted as selected: an EffectItem shows its icon, name and
 * seek-bar value; a FilterItem its thumbnail and name, with its lock state.
 */
public class FilterAdapter extends ItemClickAdapter {
    private final Context context;
    private final List<?> items;
    /**
     * May lie outside the list, for example -1. No row then matches it in onBindViewHolder, so
     * none is highlighted, and refreshItem ignores it.
     */
    private int selectedPosition;

    public FilterAdapter(Context context, List<?> items, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public int getCount() {
        return items.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Rebinds the previously selected row and the new one, so only those two redraw. Passing the
     * current position rebinds that one row twice.
     */
    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        refreshItem(old);
        refreshItem(position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        if (position >= 0 && position < items.size()) {
            notifyItemChanged(position);
        }
    }

    /**
     * Same as refreshItem.
     */
    public void updateItem(int position) {
        refreshItem(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The padding is 4 dp on every side and the icon is 56 dp square. The label is 56 + 2 * 4
        // = 64 dp wide, so it spans the icon plus both paddings.
        int padding = DensityUtils.dpToPx(context, 4);
        LinearLayout itemView = new LinearLayout(context);
        itemView.setOrientation(LinearLayout.VERTICAL);
        itemView.setGravity(Gravity.CENTER_HORIZONTAL);
        itemView.setPadding(padding, padding, padding, padding);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int size = DensityUtils.dpToPx(context, 56);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        itemView.addView(imageView, new LinearLayout.LayoutParams(size, size));
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(2);
        textView.setTextSize(11);
        itemView.addView(textView, new LinearLayout.LayoutParams(size + 2 * padding, ViewGroup.LayoutParams.WRAP_CONTENT));
        ItemViewHolder holder = new ItemViewHolder(itemView);
        setClickListeners(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Depends on the child order set in onCreateViewHolder: the image at index 0 and the label
        // at index 1.
        LinearLayout itemView = (LinearLayout) holder.itemView;
        ImageView imageView = (ImageView) itemView.getChildAt(0);
        TextView textView = (TextView) itemView.getChildAt(1);
        boolean selected = position == selectedPosition;
        // The colours and typeface are set on every bind, not only for the selected row, because a
        // recycled view keeps the look of the row it showed before.
        itemView.setBackgroundColor(selected ? Color.WHITE : 0xFF424242);
        textView.setTextColor(selected ? Color.BLACK : Color.WHITE);
        textView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        // An item of any other type gets only the selection colours and keeps whatever image and
        // text the recycled view had.
        Object item = items.get(position);
        if (item instanceof EffectItem) {
            EffectItem effect = (EffectItem) item;
            imageView.setImageResource(effect.getIconResId());
            // The name goes on the first line and the seek-bar value on the second, which the
            // two-line label allows.
            textView.setText(effect.getName() + "\n" + effect.getIntensity());
        } else if (item instanceof FilterItem) {
            FilterItem filter = (FilterItem) item;
            GlideHelper.with(context).load(filter.getImagePath()).apply(GlideOptions.centerCropOptions()).into(imageView);
            // The lock icon shows one level per lock type (none, locked, unlocked).
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_list_lock_outline_24dp, 0, 0, 0);
            // A null lock type gives level 0; otherwise the type's id picks the level.
            textView.getCompoundDrawables()[0].setLevel(filter.getLockType() != null ? filter.getLockType().getId() : 0);
            textView.setText(filter.getKey());
        }
    }
}
