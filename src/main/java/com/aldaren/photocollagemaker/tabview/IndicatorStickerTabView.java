/*
 * Presents sticker packs as pages of a ViewPager with an icon tab strip. loadItems fetches the
 * pack list and puts a recent entry in front of it, and the pager adapter creates one
 * IconStickerTabView per entry. A pick on any page is reported through the navigation listener,
 * with the chosen hint kept in selectedName. Picks on ordinary pages are also pushed to the front
 * of the recent page once that page exists.
 */
package com.aldaren.photocollagemaker.tabview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.model.MenuOption;
import com.aldaren.photocollagemaker.tabindicator.TabIconIndicator;
import com.aldaren.photocollagemaker.tabindicator.TabIconProvider;
import com.aldaren.photocollagemaker.ui.OnNavigationItemListener;

import java.util.ArrayList;

import unnamed.ApiUrlBuilder;
import unnamed.PackListLoader;

public class IndicatorStickerTabView extends AbstractTabView<MenuOption> {
    private OnNavigationItemListener navigationListener;
    private String selectedName;

    public IndicatorStickerTabView(Activity activity) {
        super(activity);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getData();
    }

    @Override
    protected ArrayList<MenuOption> loadItems() {
        // The request URL and the folder passed to the loader both derive from the same id.
        String apiUrl = ApiUrlBuilder.buildUrl(activity, 1005);
        String hashFolder = ApiUrlBuilder.buildHashedUrl(1005);
        PackListLoader loader = new PackListLoader(activity, hashFolder);
        ArrayList<MenuOption> resultList = loader.load(apiUrl);

        // The recent entry is added only when packs were loaded; a null or empty result is
        // returned without it.
        if (resultList != null && resultList.size() > 0) {
            MenuOption option = new MenuOption(true, activity.getString(R.string.navigation_text_recent));
            resultList.add(0, option);
        }
        return resultList;
    }

    @Override
    protected void showResults(ArrayList<MenuOption> resultList) {
        super.showResults(resultList);

        View view = activity.getLayoutInflater().inflate(R.layout.layout_indicator_sticker_view, this, false);

        ViewPager viewPager = view.findViewById(R.id.view_pager);
        TabIconIndicator tabIndicator = view.findViewById(R.id.tab_indicator);

        viewPager.setAdapter(new StickerPagerAdapter(resultList));
        // Keeps pages up to five positions either side of the current one instantiated, instead of
        // destroying and rebuilding them as the user swipes.
        viewPager.setOffscreenPageLimit(5);

        tabIndicator.setViewPager(viewPager, 1);

        setGravity(Gravity.CENTER);
        addView(view);
    }

    public void release() {
        // With the listener gone, later picks notify nobody and selectedName stops updating.
        selectedName = null;
        navigationListener = null;
    }

    public void setOnNavigationItemListener(OnNavigationItemListener listener) {
        this.navigationListener = listener;
    }

    /**
     * Hint of the last pick. It is set only while a navigation listener is registered, and is null
     * after release or after a null pick.
     */
    public String getSelectedName() {
        return selectedName;
    }

    private class StickerPagerAdapter extends PagerAdapter implements TabIconProvider {
        /**
         * The recent page once it has been instantiated. It is null until then, so picks made
         * earlier aren't mirrored to it.
         */
        private IconStickerTabView iconTab;
        private ArrayList<MenuOption> items;

        StickerPagerAdapter(ArrayList<MenuOption> items) {
            this.items = items;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            MenuOption item = items.get(position);
            return item.getTitle();
        }

        @Override
        public Object getTabIcon(int position) {
            MenuOption item = items.get(position);
            // Recent entries show a clock drawable. Packs show their hint formatted with 1, the
            // same string IconStickerTabView builds for its first icon, or the raw hint if
            // formatting fails.
            if (item.isEnabled()) {
                return R.drawable.ic_access_time_black_24dp;
            } else {
                try {
                    return String.format(item.getHint(), 1);
                } catch (Throwable e) {
                    return item.getHint();
                }
            }
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final MenuOption item = items.get(position);
            // Enabled entries are the recent page.
            boolean isCustom = item != null && item.isEnabled();

            IconStickerTabView iconStickerTabView = new IconStickerTabView(activity, item) {
                @Override
                public void onItemSelected(MenuOption selected, int position, boolean isCustom) {
                    super.onItemSelected(selected, position, isCustom);

                    // position here is the pick's place in the grid, because this parameter
                    // shadows the page position.
                    if (navigationListener != null) {
                        selectedName = selected != null ? selected.getHint() : null;
                        navigationListener.onNavigationItemClick(10, position);
                    }

                    // Remember the pick on the recent tab
                    if (!isCustom) {
                        // isCustom here is the clicked tab's flag, shadowing the local one. Only
                        // picks from pack pages are copied, and only while that pack's title is
                        // not recorded as loaded.
                        if (iconTab != null && item != null) {
                            if (!isItemLoaded(item.getTitle())) {
                                iconTab.selectItem(selected);
                            }
                        }
                    }
                }
            };
            // If the recent page is instantiated again, the newest instance replaces the old
            // reference.
            if (isCustom) {
                iconTab = iconStickerTabView;
            }
            container.addView(iconStickerTabView);
            // The page object is the view itself, which is why isViewFromObject compares identity
            // and destroyItem casts it back to a View.
            return iconStickerTabView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
