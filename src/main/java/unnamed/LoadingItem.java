package unnamed;

import android.view.View;

/**
 * An adapter item that stands for work in progress: ContextRecyclerAdapter shows it in the view of
 * onCreateLoadingViewHolder and lets it bind that view itself.
 */
public interface LoadingItem {

    void onBind(View view, int position);
}
