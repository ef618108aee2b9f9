/*
 * Loads a list of promoted apps from a remote endpoint and shows them in a RecyclerView, either as
 * a horizontal strip capped at ten entries or as a full vertical list. The horizontal flag is
 * fixed at construction and picks the list's size, orientation and item layout. A tap on an item
 * or its action button hands the app to the host activity's openAppLink().
 */
package com.aldaren.photocollagemaker.tabview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.activity.SuperActivity;
import com.aldaren.photocollagemaker.model.PromoApp;

import java.util.ArrayList;

import unnamed.ApiUrlBuilder;
import unnamed.ItemClickAdapter;
import unnamed.PromoAdapter;
import unnamed.PromoListLoader;

public class PromoAppTabView extends AbstractTabView<PromoApp> implements ItemClickAdapter.OnItemClickListener {

    private boolean horizontal;
    private PromoAdapter promoAdapter;

    public PromoAppTabView(Activity activity, boolean horizontal) {
        super(activity);
        this.horizontal = horizontal;
        // getData() runs after horizontal is set, because loadItems() and showResults() branch on
        // it.
        getData();
    }

    @Override
    protected ArrayList<PromoApp> loadItems() {
        // The same id, 1002, selects both the request URL and the hashed URL passed to the loader.
        String url = ApiUrlBuilder.buildUrl(activity, 1002);
        ArrayList<PromoApp> items = new PromoListLoader(activity, ApiUrlBuilder.buildHashedUrl(1002)).load(url);
        if (horizontal && !items.isEmpty()) {
            // The horizontal strip shows at most 10 apps
            int initialSize = (items.size() < 10) ? items.size() : 10;
            ArrayList<PromoApp> results = new ArrayList<>();
            for (int i = 0; i < initialSize; i++) {
                results.add(items.get(i));
            }
            // The original list is cleared once its first entries are copied, and only the copy is
            // returned.
            items.clear();
            return results;
        }
        return items;
    }

    @Override
    protected void showResults(ArrayList<PromoApp> items) {
        super.showResults(items);
        try {
            RecyclerView recyclerView = new RecyclerView(activity);
            recyclerView.setHasFixedSize(true);

            RecyclerView.LayoutManager mLayoutManager = horizontal ?
                new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) :
                new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(mLayoutManager);
            promoAdapter = new PromoAdapter(activity,
                horizontal ? R.layout.layout_promo_h_item : R.layout.layout_promo_v_item, items) {
                @Override
                public void onActionClick(View view, PromoApp item) {
                    ((SuperActivity) activity).openAppLink(item);
                }
            };
            promoAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(promoAdapter);

            setGravity(Gravity.TOP);
            addView(recyclerView);
        } catch (Exception ex) {
            // If building the list fails, the error is only logged and no RecyclerView is added to
            // this view.
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Guards taps that arrive before showResults() has created the adapter.
        if (promoAdapter != null) {
            ((SuperActivity) activity).openAppLink(promoAdapter.getItem(position), false);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
