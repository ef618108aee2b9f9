/*
 * Drives a tab of tone-curve filters on a GPUImageView. loadItems fetches the category's items
 * from the provider and unlocks those already recorded as loaded. applyFilter either installs the
 * plain filter for NONE items or downloads the item's curve file and loads it into one shared
 * ToneCurveFilter. Both paths end in the superclass applyFilter through applyItemDefault, and
 * onFilterApplied then asks the view to redraw when execute is set. dumpThumb builds a batch of
 * curve filters from numbered .acv files and hands them to saveThumb with a base bitmap.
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
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFilter;
import unnamed.ToneCurveFilter;

public class GpuToneCurveTabView extends GpuAdvanceFilterTabView {
    /**
     * One instance is reused for every curve item: each successful load overwrites its curves
     * instead of creating a new filter.
     */
    ToneCurveFilter toneCurveFilter = new ToneCurveFilter();

    public GpuToneCurveTabView(Activity activity, int categoryId, GPUImageView gpuImageView, SeekBar seekBar, FilterProvider provider) {
        super(activity, categoryId, gpuImageView, seekBar, provider);
    }

    @Override
    protected ArrayList<FilterItem> loadItems() {
        // Stays null when no provider is set, and that null is returned as is.
        ArrayList<FilterItem> items = null;
        if (filterProvider != null) {
            items = filterProvider.getFilters(categoryId);
        }

        if (items != null && items.size() > 0) {
            for (FilterItem item : items) {
                // Locked items whose label is recorded as loaded are switched to UNLOCKED in
                // place, so the returned list already reflects earlier unlocks.
                if (item != null && item.getLockType() == LockFilterType.LOCKED) {
                    if (isItemLoaded(item.getLabel())) {
                        item.setLockType(LockFilterType.UNLOCKED);
                    }
                }
            }
        }
        return items;
    }

    @Override
    protected void applyFilter(final FilterItem item, final int position, final boolean execute) {
        // Items without a label are ignored: no filter is set and the superclass is not called.
        if (item.getLabel() == null) {
            return;
        }

        // Any label with the NONE prefix selects the pass-through filter and skips the file
        // download.
        if (item.getLabel().startsWith("NONE")) {
            gpuImageView.setFilter(noneFilter);
            applyItemDefault(item, position, execute);
            return;
        }

        loadFilterFile(item.getLabel(), new SimpleDownloadCallback() {
            @Override
            public void onSuccess(File file) {
                if (gpuImageView != null) {
                    // The shared filter is set only when the view's current filter isn't a
                    // ToneCurveFilter, so switching between curve items just reloads its curves.
                    if (!(gpuImageView.getFilter() instanceof ToneCurveFilter)) {
                        gpuImageView.setFilter(toneCurveFilter);
                    }

                    try {
                        // The file extension picks the parser. A file ending in neither .acv nor
                        // .dat loads nothing, and the filter keeps its previous curves when
                        // updateCurves runs.
                        if (file.getName().endsWith(".acv")) {
                            toneCurveFilter.setCurveFormat("acv");
                            toneCurveFilter.loadAcvCurve(new FileInputStream(file));
                        } else if (file.getName().endsWith(".dat")) {
                            toneCurveFilter.setCurveFormat("dat");
                            toneCurveFilter.loadDatCurve(new FileInputStream(file));
                        }

                        toneCurveFilter.updateCurves();

                        // execute is forced to true here, whatever the caller passed, so the
                        // superclass receives true for every downloaded curve.
                        applyItemDefault(item, position, true);
                    } catch (Throwable e) {
                        // A parse or I/O failure is only logged, and the superclass is not called,
                        // so the item is not applied.
                        Log.e("GpuToneCurveTabView", "Failed to load tone curve: " + file.getName(), e);
                    }
                }
            }
        });
    }

    /**
     * Lets the download callback reach the superclass applyFilter, which super inside the anonymous
     * class cannot.
     */
    final void applyItemDefault(FilterItem item, int position, boolean execute) {
        super.applyFilter(item, position, execute);
    }

    @Override
    protected void onFilterApplied(FilterItem item, int position, boolean execute) {
        // A redraw is requested only when execute is true.
        if (gpuImageView != null && execute) {
            gpuImageView.requestRender();
        }
    }

    @Override
    protected void dumpThumb() {
        Bitmap orgBitmap = BitmapFactory.decodeFile("/storage/emulated/0/1thumb/none.jpg");
        List<BaseFilter> filterList = new ArrayList<>();

        // Files 1 to 19 are read, and numbers below 10 get a leading zero: i = 7 reads 07.acv and
        // i = 12 reads 12.acv.
        for (int i = 1; i <= 19; i++) {
            try {
                ToneCurveFilter filter = new ToneCurveFilter();
                filter.setCurveFormat("acv");

                if (i < 10) {
                    filter.loadAcvCurve(new FileInputStream("/storage/emulated/0/1thumb/tmp/0" + i + ".acv"));
                } else {
                    filter.loadAcvCurve(new FileInputStream("/storage/emulated/0/1thumb/tmp/" + i + ".acv"));
                }

                filterList.add(filter);
            } catch (Throwable e) {
                // A file that fails to load is skipped, so filterList can hold fewer than 19
                // filters, with later entries shifting down.
                System.err.println("devlog: eee: " + e.getMessage());
            }
        }

        saveThumb(orgBitmap, filterList);
    }
}
