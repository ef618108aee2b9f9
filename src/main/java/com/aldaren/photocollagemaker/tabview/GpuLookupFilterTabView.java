/*
 * Applies downloadable lookup-table filters on top of GpuAdvanceFilterTabView. Items come from the
 * FilterProvider, and locked items for which isItemLoaded returns true are marked unlocked.
 * Choosing an item either shows the plain image through noneFilter or gets the lookup image
 * through loadFilterFile. The image is decoded into one reused LookupFilter before the parent's
 * applyFilter runs. onFilterApplied renders only when prepare is true.
 */
package com.aldaren.photocollagemaker.tabview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.SeekBar;

import com.aldaren.photocollagemaker.gpuimage.GPUImageView;
import com.aldaren.photocollagemaker.model.FilterItem;
import com.aldaren.photocollagemaker.model.LockFilterType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFilter;
import unnamed.LookupFilter;

public class GpuLookupFilterTabView extends GpuAdvanceFilterTabView {
    public GpuLookupFilterTabView(Activity activity, int categoryId, GPUImageView gpuImageView,
        SeekBar seekBar,
        FilterProvider filterProvider) {
        super(activity, categoryId, gpuImageView, seekBar, filterProvider);
    }

    @Override protected ArrayList<FilterItem> loadItems() {
        ArrayList<FilterItem> items;
        if (filterProvider != null) {
            // Returns null when there is no provider, and the unlock loop is skipped.
            items = filterProvider.getFilters(categoryId);
        } else {
            items = null;
        }

        // Unlock by previous downloaded files
        if (items != null && items.size() > 0) {
            for (FilterItem item : items) {
                // Only LOCKED items are checked, so other lock types are left as they are.
                if (item == null || item.getLockType() != LockFilterType.LOCKED) {
                    continue;
                }
                if (isItemLoaded(item.getLabel())) {
                    item.setLockType(LockFilterType.UNLOCKED);
                }
            }
        }

        return items;
    }

    @Override protected void applyFilter(final FilterItem filterItem, final int position,
        boolean prepare) {
        if (filterItem.getLabel() == null) {
            return;
        }
        // Any label starting with NONE shows the unfiltered image, and the prepare flag from the
        // caller is passed on unchanged.
        if (filterItem.getLabel().startsWith("NONE")) {
            gpuImageView.setFilter(noneFilter);
            applyFilterBase(filterItem, position, prepare);
        } else {
            // The label is the download path; the callback runs right away for a cached file, or
            // later after a download.
            loadFilterFile(filterItem.getLabel(), new SimpleDownloadCallback() {
                @Override public void onSuccess(File downloadedFile) {
                    if (gpuImageView != null) {
                        try {
                            Bitmap lookupBitmap =
                                BitmapFactory.decodeFile(downloadedFile.getPath());
                            if (lookupBitmap == null) {
                                Log.e("GpuLookupFilterTabView",
                                    "Could not decode lookup file " + downloadedFile.getPath());
                                return;
                            }
                            // The shared lookupFilter is installed only when the view is not
                            // already using a LookupFilter. Its old bitmap is recycled before the
                            // new one is set.
                            if (!(gpuImageView.getFilter() instanceof LookupFilter)) {
                                gpuImageView.setFilter(lookupFilter);
                            }
                            lookupFilter.recycleBitmap();
                            lookupFilter.setBitmap(lookupBitmap);
                            // After a lookup image is loaded, prepare is always passed as true, so
                            // onFilterApplied requests a render.
                            applyFilterBase(filterItem, position, true);
                        } catch (Throwable e) {
                            Log.e("GpuLookupFilterTabView", "Failed to apply lookup filter", e);
                        }
                    }
                }
            });
        }
    }

    /**
     * Gives the anonymous download callback a way to reach the parent's applyFilter, because super
     * inside that callback would mean SimpleDownloadCallback.
     */
    final void applyFilterBase(FilterItem filterItem, int position, boolean prepare) {
        super.applyFilter(filterItem, position, prepare);
    }

    @Override protected void onFilterApplied(final FilterItem filterItem, final int position,
        boolean prepare) {
        if (gpuImageView != null && prepare) {
            gpuImageView.requestRender();
        }
    }

    /**
     * A single instance is reused across selections, and its bitmap is swapped each time.
     */
    LookupFilter lookupFilter =  new LookupFilter();

    @SuppressWarnings("unused")
    @Override protected void dumpThumb() {
        Bitmap none = BitmapFactory.decodeFile("/storage/emulated/0/1thumb/none.jpg");
        List<BaseFilter> lutFilters = new ArrayList<BaseFilter>();
        for (int i=0;i<24;i++){
            try {
                LookupFilter lookupFilter = new LookupFilter();
                if (i<10){
                    lookupFilter.setBitmap(BitmapFactory.decodeFile("/storage/emulated/0/1thumb/tmp/trippy" + (i+1) + ".jpg"));
                } else {
                    lookupFilter.setBitmap(BitmapFactory.decodeFile("/storage/emulated/0/1thumb/tmp/trippy"+(i+1)+".jpg"));
                }
                lutFilters.add(lookupFilter);
            } catch (Throwable e){
                System.err.println("debug: eee: " + e.getMessage());
            }

        }
        saveThumb(none, lutFilters);
    }
}
