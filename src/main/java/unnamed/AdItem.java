package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list item that is an ad slot: the adapter gives it its row's container to fill on each bind.
 */
public interface AdItem {

    /** The view type of an ad row in the adapters that hold AdItems. */
    int VIEW_TYPE = 1;

    void loadAd(ViewGroup container, int position);

    /** A full-width row for the item to fill. */
    static ItemClickAdapter.ItemViewHolder createRow(Context context) {
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemClickAdapter.ItemViewHolder(container);
    }

    /**
     * Lets an ad item fill its row; an ad row reports no taps, the ad view in it takes its own.
     * Returns false when the item is no ad.
     */
    static boolean bindRow(RecyclerView.ViewHolder holder, Object item, int position) {
        if (!(item instanceof AdItem)) {
            return false;
        }
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnLongClickListener(null);
        ((AdItem) item).loadAd((ViewGroup) holder.itemView, position);
        return true;
    }
}
