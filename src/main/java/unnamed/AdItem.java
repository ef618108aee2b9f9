package unnamed;

import android.view.ViewGroup;

/**
 * A list item that is an ad slot: the adapter gives it its row's container to fill on each bind.
 */
public interface AdItem {

    void loadAd(ViewGroup container, int position);
}
