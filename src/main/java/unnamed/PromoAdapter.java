/*
 * Binds PromoApp items into rows that are all inflated from the one layout id the caller gives, so
 * there is a single view type. Each child is looked up by id and skipped when the layout lacks it,
 * which lets one adapter serve layouts with different children. Subclasses handle the action
 * button through onActionClick.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.aldaren.photocollagemaker.model.PromoApp;

import java.util.ArrayList;

/**
 * Rows of promoted apps in the given item layout (PromoAppTabView: layout_promo_h_item or
 * layout_promo_v_item). Each row shows whichever of icon, title, publisher and description its
 * layout has; a tap on the row goes to the OnItemClickListener, a tap on its action button to
 * onActionClick.
 */
public abstract class PromoAdapter extends ContextRecyclerAdapter<PromoApp> {

    private final int layoutId;

    public PromoAdapter(Context context, int layoutId, ArrayList<PromoApp> items) {
        super(context, items);
        this.layoutId = layoutId;
    }

    /**
     * Called with the tapped button view and the item bound to its row at the moment of the tap.
     */
    public abstract void onActionClick(View view, PromoApp item);

    @Override
    public ItemViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindItemHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is final so the click listener can capture it; each bind sets a new listener,
        // so a recycled row reports the item it now shows.
        final PromoApp item = getItem(position);
        View row = holder.itemView;
        setText(row, R.id.promo_title, item.getTitle());
        setText(row, R.id.promo_puslisher, item.getPublisher());
        setText(row, R.id.promo_body, item.getDescription());
        ImageView icon = row.findViewById(R.id.promo_icon);
        if (icon != null) {
            GlideHelper.with(getContext()).load(item.getIconUrl())
                    .apply(GlideOptions.placeholderOptions()).into(icon);
        }
        View action = row.findViewById(R.id.promo_button_install);
        if (action != null) {
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onActionClick(v, item);
                }
            });
        }
    }

    /**
     * A missing view is skipped, so a layout may leave out any of the text fields.
     */
    private static void setText(View row, int id, String text) {
        TextView view = row.findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }
}
