/*
 * Each cell is a plain ImageView sized by the adapter, and binding loads the item's hint into it
 * through GlideHelper with fit-centre options, so cells need no layout file.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.aldaren.photocollagemaker.model.MenuOption;

import java.util.ArrayList;

/**
 * Grid of sticker icons: each MenuOption's hint is the sticker image's address, shown in a square
 * cell of cellWidth pixels.
 */
public class StickerAdapter extends ContextRecyclerAdapter<MenuOption> {
    /**
     * Side of each square cell in pixels; it also sets the padding.
     */
    private final int cellWidth;

    public StickerAdapter(Activity activity, ArrayList<MenuOption> items, int cellWidth) {
        super(activity, items);
        this.cellWidth = cellWidth;
    }

    @Override
    public ItemViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(cellWidth, cellWidth));
        // Integer division: a 96-pixel cell gets 12 pixels on each side, leaving 72 for the icon.
        int padding = cellWidth / 8;
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ItemViewHolder(imageView);
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        MenuOption item = getItem(position);
        if (item != null) {
            // The cast holds because onCreateItemHolder builds its item views as ImageViews; a
            // null item loads nothing.
            GlideHelper.with(getContext()).load(item.getHint())
                    .apply(GlideOptions.fitCenterOptions())
                    .into((ImageView) holder.itemView);
        }
    }
}
