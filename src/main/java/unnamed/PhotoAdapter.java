package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.aldaren.photocollagemaker.model.AlbumImage;

import java.util.ArrayList;

/**
 * Grid of image thumbnails in square cells of itemSize pixels. An item that is an AdItem gets a
 * full-width row and fills it itself. A picked image is marked: while its path is in the
 * selectedPaths list given, or by its own flag when no list is given.
 */
public class PhotoAdapter extends ContextRecyclerAdapter<AlbumImage> {

    private final ArrayList<AlbumImage> items;
    private final int itemSize;
    private final ArrayList<String> selectedPaths;
    private final boolean replaceable;

    public PhotoAdapter(Context context, int itemSize, ArrayList<String> selectedPaths) {
        this(context, new ArrayList<AlbumImage>(), itemSize, selectedPaths, false);
    }

    /**
     * replaceable: a file may be replaced under the same path (an edit saved over it), so its
     * thumbnail is never served from Glide's memory cache.
     */
    public PhotoAdapter(Activity activity, ArrayList<AlbumImage> items, int thumbWidth, boolean replaceable) {
        this(activity, items != null ? items : new ArrayList<AlbumImage>(), thumbWidth, null, replaceable);
    }

    private PhotoAdapter(Context context, ArrayList<AlbumImage> items, int itemSize,
                         ArrayList<String> selectedPaths, boolean replaceable) {
        super(context, items);
        this.items = items;
        this.itemSize = itemSize;
        this.selectedPaths = selectedPaths;
        this.replaceable = replaceable;
    }

    public ArrayList<AlbumImage> getItems() {
        return items;
    }

    /** Empties the list; the caller notifies (refresh). */
    public void clear() {
        items.clear();
    }

    @Override
    public int resolveViewType(int position) {
        return getItem(position) instanceof AdItem ? AdItem.VIEW_TYPE : 0;
    }

    @Override
    public ItemViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        if (viewType == AdItem.VIEW_TYPE) {
            return AdItem.createRow(getContext());
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.photo_item, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumImage item = getItem(position);
        if (!AdItem.bindRow(holder, item, position) && item != null) {
            GlideHelper.with(getContext()).load(item.getPath())
                    .apply(replaceable ? GlideOptions.photoDisplayOptions() : GlideOptions.defaultOptions())
                    .apply(GlideOptions.centerCropOptions())
                    .into((ImageView) holder.itemView.findViewById(R.id.image_thumb));
            boolean selected = selectedPaths != null ? selectedPaths.contains(item.getPath()) : item.isSelected();
            holder.itemView.findViewById(R.id.image_selected).setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }
}
