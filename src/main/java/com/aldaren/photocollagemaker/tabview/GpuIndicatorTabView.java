/*
 * Loads indicator items for its category from a remote API through FilterLoader, using a cache
 * name built from the same id, and exposes both the loader and the list. It has no seek bar, apply
 * button or filter operations, and it reports zero filters.
 */
package com.aldaren.photocollagemaker.tabview;

import android.app.Activity;

import com.aldaren.photocollagemaker.model.IndicatorItem;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ApiUrlBuilder;
import unnamed.FilterLoader;

public class GpuIndicatorTabView extends GpuFilterTabView<IndicatorItem> {

    protected ArrayList<IndicatorItem> indicators;
    protected FilterLoader dataSource;

    public GpuIndicatorTabView(Activity activity, int categoryId, FilterProvider filterProvider) {
        // No image view or seek bar is passed, which matches the empty filter methods below.
        super(activity, categoryId, null, null, filterProvider);
        indicators = new ArrayList<>();
    }

    @Override
    protected ArrayList<IndicatorItem> loadItems() {
        final String apiUrl = ApiUrlBuilder.buildUrl(activity, 1004);
        final String cacheName = ApiUrlBuilder.buildHashedUrl(1004);
        // A new loader is created on every call; if load returns null, the indicators field is
        // returned unchanged.
        dataSource = new FilterLoader(activity, cacheName);
        if (dataSource.load(apiUrl) != null) {
            indicators = dataSource.getIndicators();
        }
        return indicators;
    }

    public FilterLoader getDataSource() {
        return dataSource;
    }

    public ArrayList<IndicatorItem> getIndicators() {
        return indicators;
    }

    @Override
    public boolean shouldShowSeekBar() {
        return false;
    }

    @Override
    public boolean shouldShowApply() {
        return false;
    }

    @Override
    public void clearSelection() {

    }

    @Override
    public void setIntensity(int intensity) {

    }

    @Override
    public void prepareFilters(FilterPrepareListener listener) {

    }

    @Override
    public void resetProgress() {

    }

    @Override
    public void applyCurrentFilter() {

    }

    @Override
    public int getTotalFilters() {
        // Returning 0 means the FilterProvider is told this tab has no filters.
        return 0;
    }
}
