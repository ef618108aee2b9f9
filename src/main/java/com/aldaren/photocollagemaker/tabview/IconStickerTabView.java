/*
 * Shows one sticker pack as a grid of icons, optionally covered by a lock overlay that an ad
 * dialog removes. loadItems builds the list either from the recent-stickers store, when data is
 * enabled, or by formatting the pack's hint once per icon. showResults inflates the grid, sizes
 * its columns and routes item clicks back here. A click may record the pick in the recent store
 * and is then passed to onItemSelected, while selectItem lets another tab push a sticker to the
 * front of this grid. Whether the pack title is recorded as loaded decides both the overlay and
 * the recent-store updates.
 */
package com.aldaren.photocollagemaker.tabview;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appsupport.internal.ads.FullscreenAdCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.activity.SuperActivity;
import com.aldaren.photocollagemaker.model.MenuOption;

import java.util.ArrayList;

import unnamed.DisplayUtils;
import unnamed.ItemClickAdapter;
import unnamed.RecentUrlStore;
import unnamed.StickerAdapter;
import unnamed.StringUtils;

public class IconStickerTabView extends AbstractTabView<MenuOption> implements View.OnClickListener, ItemClickAdapter.OnItemClickListener {
    /**
     * The pack this tab shows. Its enabled flag marks the recent tab, its checked flag turns on
     * the lock overlay, and its title is the key for the loaded record.
     */
    private MenuOption data;
    private View lockView;

    /**
     * True when loadItems produced no entries; selectItem uses it to build the grid from scratch
     * on the first pick.
     */
    private boolean isEmpty;
    private boolean isCustom;

    private StickerAdapter adapter;

    public IconStickerTabView(Activity activity, MenuOption data) {
        super(activity);
        this.data = data;
        getData();
    }

    @Override
    protected ArrayList<MenuOption> loadItems() {
        ArrayList<MenuOption> options = new ArrayList<>();

        if (data != null) {
            isCustom = data.isEnabled();
            if (isCustom) {
                // The store's list is used directly; a null result is caught by the isEmpty check
                // below.
                options = RecentUrlStore.getInstance(activity).getRecent();
            } else {
                if (data.getIconRes() > 0) {
                    // getIconRes is used as an icon count: a value of 3 gives three entries,
                    // labelled by formatting the hint with "1", "2" and "3".
                    for (int i = 0; i < data.getIconRes(); i++) {
                        // A hint that fails to format skips that icon silently, leaving a shorter
                        // list.
                        try {
                            String label = String.format(data.getHint(), String.valueOf(i + 1));
                            options.add(new MenuOption(label));
                        } catch (Throwable e) {
                        }
                    }
                }
            }
        }

        isEmpty = (options == null) || options.isEmpty();

        return options;
    }

    @Override
    protected void showResults(ArrayList<MenuOption> options) {
        super.showResults(options);

        View view = activity.getLayoutInflater().inflate(R.layout.layout_icon_sticker_view, this, false);

        // The lock overlay is set up only for checked packs; otherwise lockView stays unassigned.
        if (data != null && data.isChecked()) {
            lockView = view.findViewById(R.id.lock_view);
            // Setting a listener, even a null one, makes the overlay clickable, so taps on it
            // don't reach the grid underneath.
            lockView.setOnClickListener(null);
            TextView tvTitleView = view.findViewById(R.id.title_sticker);

            View btnUnlock = view.findViewById(R.id.btn_unlock);
            btnUnlock.setOnClickListener(this);

            // A pack whose title is recorded as loaded shows no overlay; otherwise the two unlock
            // messages are joined with ". " and shown.
            if (data.isChecked() && isItemLoaded(data.getTitle())) {
                lockView.setVisibility(View.GONE);
            } else {
                String message = activity.getString(R.string.dialog_message_unlock_sticker_1) + ". " + activity.getString(R.string.dialog_message_unlock_sticker_2);
                tvTitleView.setText(message);
                lockView.setVisibility(View.VISIBLE);
            }
        }

        final int spanCount = (int) DisplayUtils.getColumnCount(activity);
        // There are at least five columns: a computed count of 3 becomes 5, while 7 stays 7.
        final int numberColumns = spanCount < 5 ? 5 : spanCount;

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, numberColumns);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Each cell gets an equal share of the screen width, for example 1080 px over 5 columns
        // gives 216 px.
        adapter = new StickerAdapter(activity, options, computeColumnWidth(numberColumns));
        adapter.setOnItemClickListener(IconStickerTabView.this);
        recyclerView.setAdapter(adapter);

        setGravity(Gravity.TOP);
        addView(view);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_unlock) {
            // The hosting activity must be a SuperActivity, or this cast throws.
            SuperActivity superActivity = (SuperActivity) activity;
            int layoutId = R.layout.layout_unlock_sticker;
            superActivity.showAdDialog(layoutId, new FullscreenAdCallback() {
                @Override
                public void onCompleted() {
                    // the reward itself arrives as onError(type, amount)
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    try {
                        // Records the title as loaded, so later showResults and onItemClick calls
                        // treat the pack as unlocked, then hides the overlay; any exception here
                        // is swallowed.
                        markLoaded(data.getTitle());
                        data.setChecked(false);
                        lockView.setVisibility(View.GONE);
                    } catch (Throwable e) {
                    }
                }

                @Override
                public void onAdClicked() {
                }
            });
        }
    }

    /**
     * An empty hook, called after every item click, including with null when there is no adapter
     * or no item at that position. IndicatorStickerTabView overrides it.
     */
    public void onItemSelected(MenuOption selected, int position, boolean isCustom) {

    }

    @Override
    public void onItemClick(View view, int position) {
        MenuOption selected = null;
        if (adapter != null) {
            selected = adapter.getItem(position);

            if (selected != null) {
                try {
                    // The pick enters the recent store only while this pack's title is not
                    // recorded as loaded.
                    if (!isItemLoaded(data.getTitle())) {
                        RecentUrlStore.getInstance(activity).addRecent(selected);
                    }
                } catch (Throwable e) {
                }
            }
        }

        onItemSelected(selected, position, isCustom);
    }

    public void selectItem(MenuOption option) {
        if (option == null) {
            return;
        }
        try {
            // The first pick on an empty tab builds a one-item list and renders it with
            // showResults instead of going through an adapter.
            if (isEmpty) {
                isEmpty = false;
                ArrayList<MenuOption> options = new ArrayList<>();
                options.add(new MenuOption(option.getHint()));
                showResults(options);
            } else {
                if (adapter != null) {
                    int adapterSize = adapter.getCount();
                    MenuOption item;
                    String iconHint1 = option.getHint();
                    String iconHint2 = null;

                    // Drop an existing copy, then put the item at the front
                    for (int i = 0; i < adapterSize; i++) {
                        item = adapter.getItem(i);
                        iconHint2 = item != null ? item.getHint() : null;
                        if (item != null) {
                            // Matching is by hint and only the first match is removed. For
                            // example, [A, B, C] with B selected becomes [B, A, C], while a new D
                            // gives [D, A, B, C].
                            if (StringUtils.isEqual(iconHint1, iconHint2)) {
                                adapter.removeItem(i, true);
                                break;
                            }
                        }
                    }

                    // A fresh option built from the hint is inserted, not the caller's object.
                    item = new MenuOption(option.getHint());
                    adapter.insertItem(0, item, true);
                }
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    private int computeColumnWidth(int numberColumns) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division, so any leftover pixels are dropped.
        return dm.widthPixels / numberColumns;
    }
}
