package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over an item list, with its Context. Subclasses create and bind their rows in
 * onCreateItemHolder/onBindItemHolder, by the view type resolveViewType gives; an item that is a
 * LoadingItem gets the row of onCreateLoadingViewHolder instead and binds it itself. Taps on the
 * other rows go to the OnItemClickListener.
 */
public abstract class ContextRecyclerAdapter<T> extends ItemClickAdapter {
    private static final int VIEW_TYPE_LOADING = -1;

    private final Context context;
    private final ArrayList<T> items;

    public ContextRecyclerAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public ContextRecyclerAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<T>();
    }

    public abstract ItemViewHolder onCreateItemHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemHolder(RecyclerView.ViewHolder holder, int position);

    /** The row for a LoadingItem: by default an empty view. */
    public ItemViewHolder onCreateLoadingViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(new View(parent.getContext()));
    }

    /** The view type of the row at position, for onCreateItemHolder; 0 unless overridden. */
    public int resolveViewType(int position) {
        return 0;
    }

    public Context getContext() {
        return context;
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return position > -1 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public final int getItemCount() {
        return getCount();
    }

    @Override
    public final int getItemViewType(int position) {
        return getItem(position) instanceof LoadingItem ? VIEW_TYPE_LOADING : resolveViewType(position);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return onCreateLoadingViewHolder(parent, viewType);
        }
        ItemViewHolder holder = onCreateItemHolder(parent, viewType);
        setClickListeners(holder);
        return holder;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        Object item = getItem(position);
        if (item instanceof LoadingItem) {
            ((LoadingItem) item).onBind(holder.itemView, position);
        } else {
            onBindItemHolder(holder, position);
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void notifyRemoved(int position) {
        notifyItemRemoved(position);
    }

    /** Removes the item at position, if there is one; notify tells the list. */
    public T removeItem(int position, boolean notify) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        T item = items.remove(position);
        if (notify) {
            notifyItemRemoved(position);
        }
        return item;
    }

    public void addItem(T item, boolean notify) {
        items.add(item);
        if (notify) {
            notifyItemInserted(items.size() - 1);
        }
    }

    /** Puts item at position, e.g. 0 for the front of the list. */
    public void insertItem(int position, T item, boolean notify) {
        items.add(position, item);
        if (notify) {
            notifyItemInserted(position);
        }
    }

    public void addItems(List<? extends T> newItems, boolean notify) {
        int start = items.size();
        items.addAll(newItems);
        if (notify) {
            notifyItemRangeInserted(start, newItems.size());
        }
    }
}
