/*
 * Shows a list of ratio labels as TextViews built in code and marks one index as selected with
 * inverted colours and bold text. setSelectedPosition redraws only the old and new rows, and
 * onBindViewHolder reads selectedPosition on each bind, so the highlight moves without a full
 * refresh. Clicks go through ItemClickAdapter's listener wiring, attached once per holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row of aspect-ratio labels ("1:1", "16:9", "Original", ...) with one of them highlighted as
 * selected. Each item is a TextView with its own background, so it reads on any list background.
 */
public class AspectRatioAdapter extends ItemClickAdapter {
    private final Context context;
    private final List<String> items;
    /**
     * May be negative or past the end, which leaves no row highlighted, since a bind only compares
     * against it.
     */
    private int selectedPosition;

    public AspectRatioAdapter(Context context, List<String> items, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    public Object getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        int old = selectedPosition;
        selectedPosition = position;
        // Both redraws are range-checked; for example, moving from -1 to 2 refreshes only row 2.
        if (old >= 0 && old < items.size()) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position < items.size()) {
            notifyItemChanged(position);
        }
    }

    /** Drops the listener and shows the list as it is now (a caller may have emptied it). */
    public void release() {
        onItemClickListener = null;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // If dpToPx returns 36, the text gets 36 px of horizontal padding, 18 px vertically and a
        // 9 px margin on each side, by integer division.
        int padding = DensityUtils.dpToPx(context, 12);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth(DensityUtils.dpToPx(context, 56));
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(padding / 4, padding / 4, padding / 4, padding / 4);
        textView.setLayoutParams(params);
        ItemViewHolder holder = new ItemViewHolder(textView);
        // Listeners are attached once here rather than on each bind, so a recycled holder keeps
        // them.
        setClickListeners(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        boolean selected = position == selectedPosition;
        textView.setText(items.get(position));
        // Selected rows get black bold text on white, others white normal text on dark grey
        // 0xFF424242. All three are set on every bind because holders are recycled.
        textView.setTextColor(selected ? Color.BLACK : Color.WHITE);
        textView.setBackgroundColor(selected ? Color.WHITE : 0xFF424242);
        textView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
