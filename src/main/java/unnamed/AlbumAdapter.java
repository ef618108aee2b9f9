/*
 * Binds albums to a RecyclerView, with ad slots mixed into the same list. resolveViewType splits
 * rows by whether the item is an AdItem. onCreateItemHolder builds a plain full-width container
 * for ad rows and inflates album_item for the rest. onBindItemHolder lets AdItem.bindRow take ad
 * rows first and fills the name and Glide thumbnail only for albums.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.aldaren.photocollagemaker.model.AlbumImage;

import java.util.ArrayList;

/**
 * List of albums: each row shows the album's name and its image (getPath) as a thumbnail. An item
 * that is an AdItem gets a full-width row and fills it itself.
 */
public class AlbumAdapter extends ContextRecyclerAdapter<AlbumImage> {

    /**
     * The same list object that was passed to super, kept here so clear can empty it in place.
     */
    private final ArrayList<AlbumImage> items;

    public AlbumAdapter(Context context) {
        this(context, new ArrayList<AlbumImage>());
    }

    /**
     * Private, so the list handed to super and the one kept here are always the same object.
     */
    private AlbumAdapter(Context context, ArrayList<AlbumImage> items) {
        super(context, items);
        this.items = items;
    }

    /** Empties the list; the caller notifies (refresh). */
    public void clear() {
        items.clear();
    }

    @Override
    public int resolveViewType(int position) {
        // Ad items get AdItem.VIEW_TYPE (1) and all others get 0, so the two kinds never share
        // recycled holders.
        return getItem(position) instanceof AdItem ? AdItem.VIEW_TYPE : 0;
    }

    @Override
    public ItemViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        if (viewType == AdItem.VIEW_TYPE) {
            return AdItem.createRow(getContext());
        }
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.album_item, parent, false));
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumImage item = getItem(position);
        // bindRow returns false for non-ad items, so only albums reach the text and image code; a
        // null item leaves the recycled row as it was.
        if (!AdItem.bindRow(holder, item, position) && item != null) {
            ((TextView) holder.itemView.findViewById(R.id.album_name)).setText(item.getName());
            GlideHelper.with(getContext()).load(item.getPath())
                    .apply(GlideOptions.centerCropOptions())
                    .into((ImageView) holder.itemView.findViewById(R.id.image_thumb));
        }
    }
}
