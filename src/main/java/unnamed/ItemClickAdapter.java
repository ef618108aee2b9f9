/*
 * Base adapter for lists whose rows report taps and long presses with their adapter position.
 * Subclasses call setClickListeners once per holder, as FilterAdapter does in onCreateViewHolder.
 * The listeners look up the position and the listener when the click happens, so a row that has
 * moved, or a listener set later, is still handled correctly.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose items report taps and long presses to an OnItemClickListener with
 * their adapter position.
 */
public abstract class ItemClickAdapter extends RecyclerView.Adapter<ItemClickAdapter.ItemViewHolder> {

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * May stay null; taps are then ignored and long presses are not consumed.
     */
    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Sends the holder's taps and long presses to the listener set at that time. */
    protected void setClickListeners(final ItemViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION marks a holder the adapter no longer tracks, such as one being
                // removed; such clicks are dropped.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemLongClick(v, position);
                    return true;
                }
                // Returning false leaves the long press unhandled, so the view's default handling
                // continues.
                return false;
            }
        });
    }
}
