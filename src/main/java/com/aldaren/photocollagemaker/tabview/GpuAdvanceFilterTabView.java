/*
 * Shows one category of image filters as a horizontal list and applies the tapped filter to a
 * GPUImageView hosted by GPUImageActivity. loadItems runs in the background through the base
 * class. It keeps only items whose label FilterFactory can turn into a filter, and it marks locked
 * items unlocked when their label digest is in the static unlockedNames list. showResults builds
 * the list and its FilterAdapter, and clicks go through onItemClick to selectFilter and
 * applyFilter. The seek bar sets strength for premium items. prepareFilters captures the current
 * image and resets the view to the no-filter slot at index 0.
 */
package com.aldaren.photocollagemaker.tabview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Keep;
import androidx.appsupport.internal.ads.FullscreenAdCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.FilterFactory;
import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.activity.GPUImageActivity;
import com.aldaren.photocollagemaker.gpuimage.GPUImageView;
import com.aldaren.photocollagemaker.gpuimage.GpuImage;
import com.aldaren.photocollagemaker.model.FilterItem;
import com.aldaren.photocollagemaker.model.LockFilterType;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFilter;
import unnamed.FilterAdapter;
import unnamed.IoUtils;
import unnamed.ItemClickAdapter;
import unnamed.StorageDirs;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class GpuAdvanceFilterTabView extends GpuFilterTabView<FilterItem> implements
        ItemClickAdapter.OnItemClickListener {
    /**
     * Static, so unlocks recorded by one tab are seen by every other instance.
     */
    public static ArrayList<String> unlockedNames = new ArrayList<>();
    /**
     * Null until showResults runs; most public methods return early or give neutral answers while
     * it is null.
     */
    protected FilterAdapter adapter;

    public GpuAdvanceFilterTabView(Activity activity, int categoryIndex,
                                   GPUImageView gpuImageView, SeekBar seekBar, FilterProvider filterProvider) {
        super(activity, categoryIndex, gpuImageView, seekBar, filterProvider);
    }

    @Override
    protected ArrayList<FilterItem> loadItems() {
        // Items that are null, or whose label yields no filter, are dropped, so the result can be
        // shorter than the provider's list.
        final ArrayList<FilterItem> filters = filterProvider == null ? null
                : filterProvider.getFilters(categoryId);
        final ArrayList<FilterItem> results = new ArrayList<>();
        if (filters != null && filters.size() > 0) {
            for (FilterItem data : filters) {
                if (data == null) {
                    continue;
                }
                BaseFilter filter = FilterFactory.createFilter(activity, data.getLabel());
                if (filter == null) {
                    continue;
                }
                // A locked item whose label was unlocked earlier becomes unlocked here, so the
                // loaded list already reflects earlier unlocks.
                if (data.getLockType() == LockFilterType.LOCKED
                        && isItemLoaded(data.getLabel())) {
                    data.setLockType(LockFilterType.UNLOCKED);
                }
                data.setFilter(filter);
                results.add(data);
            }
        }
        return results;
    }

    @Override
    protected boolean isItemLoaded(String url) {
        // Uses the static unlockedNames list instead of GlobalSettings.recentItems, with the same
        // label digest.
        return url != null
                && unlockedNames != null
                && unlockedNames.contains(StringUtils.digest(url));
    }

    @Override
    protected void markLoaded(String url) {
        if (url != null) {
            unlockedNames.add(StringUtils.digest(url));
        }
    }

    @Override
    protected void showResults(ArrayList<FilterItem> data) {
        super.showResults(data);
        // A new RecyclerView is created on each call; super.showResults has already removed the
        // previous content.
        recyclerView = new RecyclerView(activity);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Category 1 starts with item 0 highlighted, and every other category starts with nothing
        // selected (-1).
        final int selectedItem = (categoryId == 1 ? 0 : -1);
        adapter = new FilterAdapter(activity, data, selectedItem);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        setGravity(Gravity.CENTER);
        addView(recyclerView);
    }

    /**
     * Updates the host activity first. The seek bar shows only for premium filters, Apply shows
     * only for positions above 0, and the other advance tabs are reset against this category. The
     * seek bar then takes the item's stored strength before the filter is applied.
     */
    protected void selectFilter(FilterItem filter, int position, boolean isPre) {
        GPUImageActivity gpuImageActivity = (GPUImageActivity) activity;
        gpuImageActivity.showSeekBarLayout(filter.isPremium());
        gpuImageActivity.setApplyVisible(position > 0);
        gpuImageActivity.resetOtherAdvanceTabs(categoryId);
        seekBar.setProgress(filter.getStrength());
        adapter.setSelectedPosition(position);
        applyFilter(filter, position, isPre);
    }

    /**
     * A missing filter leaves the current one on the view, but onFilterApplied still runs.
     */
    protected void applyFilter(FilterItem filter, int position, boolean isPre) {
        BaseFilter newFilter = filter.getFilter();
        if (newFilter != null) {
            gpuImageView.setFilter(newFilter);
        }
        onFilterApplied(filter, position, isPre);
    }

    /**
     * Runs after applyFilter has set the item's filter; tabs whose filters load later override it.
     */
    protected void onFilterApplied(FilterItem filter, int position, boolean isPre) {
    }

    @Override
    public void onItemClick(View view, int position) {
        if (adapter == null || gpuImageView == null) {
            return;
        }
        // Taps are ignored while prepareFilters is capturing the image, and taps on the already
        // selected item are ignored too.
        if (filtering || position == adapter.getSelectedPosition()) {
            return;
        }
        final FilterItem filter = (FilterItem) adapter.getItem(position);
        if (filter == null || activity == null) {
            return;
        }
        // Locked items go to the unlock dialog instead of being applied.
        if (filter.getLockType() == LockFilterType.LOCKED) {
            showUnlockDialog(filter, new FullscreenAdCallback() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(String error, String advId) {
                    try {
                        filter.setLockType(LockFilterType.UNLOCKED);
                        adapter.updateItem(position);
                        markLoaded(filter.getLabel());
                    } catch (Throwable e) {
                        ToastUtils.showToast(activity, R.string.toast_error);
                    }
                }
            });
        } else {
            selectFilter(filter, position, false);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // not supported
    }

    @Override
    public boolean shouldShowSeekBar() {
        // True only when the selected item exists and is premium, which matches what selectFilter
        // passes to showSeekBarLayout.
        if (adapter != null) {
            FilterItem data = (FilterItem) adapter.getItem(adapter.getSelectedPosition());
            return data != null && data.isPremium();
        }
        return false;
    }

    @Override
    public boolean shouldShowApply() {
        // Index 0 is the no-filter slot, so Apply is offered only for later positions.
        return adapter != null && adapter.getSelectedPosition() > 0;
    }

    @Override
    public int getTotalFilters() {
        // Leaves out the slot at index 0, so 8 adapter items report 7 filters; with no adapter the
        // result is 0.
        return adapter == null ? 0 : (adapter.getCount() - 1);
    }

    @Override
    public void clearSelection() {
        if (adapter != null) {
            // -1 clears the highlight without touching the filter set on the view.
            adapter.setSelectedPosition(-1);
        }
    }

    @Override
    public void resetProgress() {
        if (adapter != null
                && seekBar != null) {
            // Moves the seek bar to its midpoint (50 for a max of 100), stores that as the item's
            // strength and restores the filter's default intensity.
            seekBar.setProgress(seekBar.getMax() / 2);
            FilterItem currentData = (FilterItem) adapter.getItem(adapter.getSelectedPosition());
            if (currentData != null) {
                currentData.setStrength(seekBar.getProgress());
                BaseFilter filter = currentData.getFilter();
                if (filter != null) {
                    FilterFactory.applyDefaultIntensity(filter);
                    gpuImageView.requestRender();
                }
            }
        }
    }

    @Override
    public void prepareFilters(final FilterPrepareListener listener) {
        // When nothing can be captured, the listener still gets onBegin followed by
        // onFinish(false), the same pair of calls as the success path.
        if (adapter == null || seekBar == null
                || recyclerView == null) {
            if (listener != null) {
                listener.onBegin();
                listener.onFinish(false);
            }
            return;
        }
        final int current = adapter.getSelectedPosition();
        // Position 0, or no selection at all, counts as nothing to prepare.
        final FilterItem filter = (current > 0 ? (FilterItem) adapter.getItem(current) : null);
        if (filter == null) {
            if (listener != null) {
                listener.onBegin();
                listener.onFinish(false);
            }
            return;
        }
        // Runs on a worker thread. onBegin is posted to the main thread, the thread waits 500 ms,
        // sets filtering to block taps, and then reads the bitmap from the view. The reset is
        // posted back to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onBegin();
                        }
                    }
                });
                try {
                    Thread.sleep(500);
                } catch (Throwable e1) {
                }
                filtering = true;
                final Bitmap bitmap = gpuImageView.getCurrentBitmap();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // reset to none
                        gpuImageView.setImage(bitmap);
                        gpuImageView.setFilter(noneFilter == null ? new BaseFilter()
                                : noneFilter);
                        // Taps are allowed again once the view has the captured image and the none
                        // filter.
                        filtering = false;
                        recyclerView.scrollToPosition(0);
                        seekBar.setProgress(seekBar.getMax() / 2);
                        // The previously selected item's strength goes back to the midpoint, and
                        // the selection moves to slot 0.
                        filter.setStrength(seekBar.getProgress());
                        adapter.setSelectedPosition(0);
                        if (listener != null) {
                            listener.onFinish(true);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void applyCurrentFilter() {
        if (adapter == null || seekBar == null
                || gpuImageView == null) {
            return;
        }
        FilterItem currentFilter = (FilterItem) adapter.getItem(adapter.getSelectedPosition());
        // Only premium items take the seek bar value; other items are left unchanged.
        if (currentFilter != null && currentFilter.isPremium()) {
            int strength = seekBar.getProgress();
            BaseFilter filter = currentFilter.getFilter();
            if (filter != null) {
                // Intensity is written into the filter object already on the view, so a render
                // request is enough to show it without setting the filter again.
                FilterFactory.applyIntensity(filter, strength);
                gpuImageView.requestRender();
            }
        }
    }

    @Override
    public void setIntensity(int progress) {
        // Only stores the value on the selected item; applyCurrentFilter is what pushes it into
        // the filter.
        if (adapter != null) {
            int position = adapter.getSelectedPosition();
            FilterItem data = (FilterItem) adapter.getItem(position);
            if (data != null) {
                data.setStrength(progress);
            }
        }
    }

    @Keep
    protected void dumpThumb() {
        final Bitmap bitmap = BitmapFactory.decodeFile("/storage/emulated/0/1thumb/none.jpg");
        List<BaseFilter> list = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            FilterItem filter = (FilterItem) adapter.getItem(i);
            list.add(filter.getFilter());
        }
        saveThumb(bitmap, list);
    }

    @Keep
    protected void saveThumb(final Bitmap bitmap, List<BaseFilter> list) {
        // Each frame callback writes the result for filter n as (n + 1).jpg in the 1thumb external
        // folder, so the first filter becomes 1.jpg and an existing file is replaced. Null frames
        // are skipped, and the stream is closed in every case.
        GpuImage.processFilters(bitmap, list, new GpuImage.FrameCallback<Bitmap>() {
            @Override
            public void onFrame(Bitmap r, int n) {
                FileOutputStream fOut = null;
                try {
                    if (r != null) {
                        String fileName = (n + 1) + ".jpg";
                        File file = new File(StorageDirs.getExternalDir(activity, "1thumb"),
                                fileName);
                        if (file.exists()) {
                            file.delete();
                        }
                        fOut = new FileOutputStream(file);
                        r.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.flush();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    IoUtils.closeQuietly(fOut);
                }
            }
        });
    }

}
