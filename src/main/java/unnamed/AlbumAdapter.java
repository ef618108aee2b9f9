package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
    private static final int VIEW_TYPE_AD = 1;

    private final ArrayList<AlbumImage> items;

    public AlbumAdapter(Context context) {
        this(context, new ArrayList<AlbumImage>());
    }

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
        return getItem(position) instanceof AdItem ? VIEW_TYPE_AD : 0;
    }

    @Override
    public ItemViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            FrameLayout container = new FrameLayout(getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemViewHolder(container);
        }
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.album_item, parent, false));
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumImage item = getItem(position);
        if (item instanceof AdItem) {
            // An ad row reports no taps: the ad view in it takes its own.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            ((AdItem) item).loadAd((ViewGroup) holder.itemView, position);
        } else if (item != null) {
            ((TextView) holder.itemView.findViewById(R.id.album_name)).setText(item.getName());
            GlideHelper.with(getContext()).load(item.getPath())
                    .apply(GlideOptions.centerCropOptions())
                    .into((ImageView) holder.itemView.findViewById(R.id.image_thumb));
        }
    }
}
