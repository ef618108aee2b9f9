/*
 * Shows a horizontal list of seven basic adjustments (brightness, contrast, exposure, saturation,
 * sharpen, white balance, vignette) and drives whichever one is selected from a single shared seek
 * bar. All seven filters live in one FilterGroup installed on the GPUImageView, so they render
 * together, and the list selection decides which one applyCurrentFilter changes. Each list item
 * keeps its own intensity: onItemClick loads it into the seek bar and setIntensity writes it back.
 * prepareFilters sets the view's current bitmap as its new image, then resetProgress puts every
 * intensity at half the seek bar maximum and installs a fresh filter group.
 */
package com.aldaren.photocollagemaker.tabview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.gpuimage.GPUImageView;
import com.aldaren.photocollagemaker.model.EffectItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaseFilter;
import unnamed.BrightnessFilter;
import unnamed.ContrastFilter;
import unnamed.ExposureFilter;
import unnamed.FilterAdapter;
import unnamed.FilterGroup;
import unnamed.ItemClickAdapter;
import unnamed.SaturationFilter;
import unnamed.SharpenFilter;
import unnamed.ValueParser;
import unnamed.VignetteFilter;
import unnamed.WhiteBalanceFilter;

/**
 * Registers itself as the adapter's click listener, so list taps choose which adjustment the seek
 * bar edits.
 */
public class GpuBasicFilterTabView extends GpuFilterTabView<EffectItem> implements ItemClickAdapter.OnItemClickListener {

    private FilterAdapter adapter;
    /**
     * Holds the live instance of every adjustment; setupFilterGroup replaces it as a whole, and
     * findFilter looks filters up in it by exact class.
     */
    private FilterGroup filterGroup;

    public GpuBasicFilterTabView(Activity activity, int categoryId,
                                 GPUImageView gpuImageView, SeekBar seekBar, FilterProvider filterProvider) {
        super(activity, categoryId, gpuImageView, seekBar, filterProvider);
    }

    @Override
    protected ArrayList<EffectItem> loadItems() {
        // List order sets the adapter positions, so brightness is position 0, which prepareFilters
        // selects again afterwards; each item's filter class is later matched by identity in
        // applyCurrentFilter.
        ArrayList<EffectItem> items = new ArrayList<>();
        items.add(new EffectItem(R.drawable.ic_brightness_medium_black_24dp, activity.getString(R.string.filter_brightness), BrightnessFilter.class));
        items.add(new EffectItem(R.drawable.ic_tonality_black_24dp, activity.getString(R.string.filter_contrast), ContrastFilter.class));
        items.add(new EffectItem(R.drawable.ic_exposure_black_24dp, activity.getString(R.string.filter_exposure), ExposureFilter.class));
        items.add(new EffectItem(R.drawable.ic_edit_black_18dp, activity.getString(R.string.filter_saturation), SaturationFilter.class));
        items.add(new EffectItem(R.drawable.ic_change_history_black_24dp, activity.getString(R.string.filter_sharpen), SharpenFilter.class));
        items.add(new EffectItem(R.drawable.ic_filter_tilt_shift_black_24dp, activity.getString(R.string.filter_whiteBalance), WhiteBalanceFilter.class));
        items.add(new EffectItem(R.drawable.ic_vignette_black_24dp, activity.getString(R.string.filter_vignette), VignetteFilter.class));
        return items;
    }

    @Override
    protected void showResults(ArrayList<EffectItem> results) {
        super.showResults(results);
        // The list view is built in code after the base class has the results, and
        // setupFilterGroup runs last so the image has a filter group from the first display.
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new FilterAdapter(activity, results, 0);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Add list to container view
        this.setGravity(Gravity.CENTER);
        this.addView(recyclerView);
        setupFilterGroup();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Both are null-checked because clicks can arrive before showResults has built the
        // adapter, or on a tab built without a seek bar.
        if (adapter == null || seekBar == null) {
            return;
        }
        // Ignore clicks while filters are being prepared
        if (filtering) {
            return;
        }
        // Tapping the item that is already selected does nothing, so its stored intensity is not
        // loaded into the seek bar again.
        int currentPosition = adapter.getSelectedPosition();
        if (position == currentPosition) {
            return;
        }
        // Change selected
        EffectItem item = (EffectItem) adapter.getItem(position);
        if (item != null) {
            // The seek bar moves to the newly chosen item's saved intensity before the selection
            // changes, so the slider shows that adjustment's value rather than the previous one's.
            seekBar.setProgress(item.getIntensity());
            adapter.setSelectedPosition(position);
        }
    }

    @Override
    public int getTotalFilters() {
        // Reports 0 until showResults has created the adapter; the base class posts this count to
        // the FilterProvider.
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    public void prepareFilters(final FilterPrepareListener listener) {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                // Notify start creating filters
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onBegin();
                        }
                    }
                });
                try {
                    // Waits half a second after posting onBegin; if the sleep is interrupted, the
                    // error is swallowed and the work carries on.
                    Thread.sleep(500);
                } catch (Throwable e) {
                }
                // While this is true onItemClick ignores taps; it is set on the worker thread and
                // cleared on the main thread only after the new image is in place.
                filtering = true;
                final Bitmap filterableImage = gpuImageView.getCurrentBitmap();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The captured bitmap becomes the view's source image, so the adjustments
                        // made so far are part of the picture from now on.
                        gpuImageView.setImage(filterableImage);
                        filtering = false;
                        if (adapter != null) {
                            // Selection goes back to the first item and resetProgress installs a
                            // fresh filter group, so adjustments already in the new image are not
                            // applied a second time.
                            adapter.setSelectedPosition(0);
                        }
                        resetProgress();
                        // Notify finish creating filters
                        if (listener != null) {
                            // Always reports success, because nothing in this path reports a
                            // failure.
                            listener.onFinish(true);
                        }
                    }
                });
            }
        })).start();
    }

    @Override
    public void resetProgress() {
        if (adapter != null && seekBar != null) {
            // For a seek bar maximum of 100 this is 50, and the loop copies that same value into
            // every item before the list is redrawn.
            seekBar.setProgress(seekBar.getMax() / 2);
            int n = adapter.getCount();
            for (int i = 0; i < n; i++) {
                EffectItem item = (EffectItem) adapter.getItem(i);
                if (item != null) {
                    item.setIntensity(seekBar.getProgress());
                }
            }
            adapter.refresh();
            // Builds new filter instances, so any parameters set on the old group are dropped.
            setupFilterGroup();
        }
    }

    @Override
    public void applyCurrentFilter() {
        if (adapter != null && seekBar != null && gpuImageView != null) {
            // Finds the filter for the selected item in the current group and passes the seek bar
            // progress, together with that adjustment's low and high bounds, to
            // ValueParser.lerpFloat.
            EffectItem item = (EffectItem) adapter.getItem(adapter.getSelectedPosition());
            if (item != null && item.getEffectClass() != null) {
                BaseFilter filter = findFilter(item.getEffectClass());
                // If no group exists yet, or no filter in it has the item's class, nothing is
                // changed or rendered.
                if (filter == null) {
                    return;
                }
                if (item.getEffectClass() == BrightnessFilter.class) {
                    ((BrightnessFilter) filter).setBrightness(ValueParser.lerpFloat(seekBar.getProgress(), -0.5f, 0.5f));
                } else if (item.getEffectClass() == ContrastFilter.class) {
                    ((ContrastFilter) filter).setContrast(ValueParser.lerpFloat(seekBar.getProgress(), 0.5f, 1.5f));
                } else if (item.getEffectClass() == ExposureFilter.class) {
                    ((ExposureFilter) filter).setExposure(ValueParser.lerpFloat(seekBar.getProgress(), -1.0f, 1.0f));
                } else if (item.getEffectClass() == SharpenFilter.class) {
                    ((SharpenFilter) filter).setSharpness(ValueParser.lerpFloat(seekBar.getProgress(), -1.0f, 1.0f));
                } else if (item.getEffectClass() == SaturationFilter.class) {
                    ((SaturationFilter) filter).setSaturation(ValueParser.lerpFloat(seekBar.getProgress(), 0.0f, 2.0f));
                } else if (item.getEffectClass() == WhiteBalanceFilter.class) {
                    ((WhiteBalanceFilter) filter).setTemperature(ValueParser.lerpFloat(seekBar.getProgress(), 0.0f, 10000.0f));
                } else if (item.getEffectClass() == VignetteFilter.class) {
                    VignetteFilter vFilter = (VignetteFilter) filter;
                    // Vignette is measured from the middle of the seek bar. With a maximum of 100,
                    // progress 80 gives 30, which is doubled to 60 and paired with a black colour;
                    // progress 20 gives -30, which is also used as 60 but with a white colour. So
                    // both halves use the 0.75 to 0.3 start bounds, and the midpoint 50 gives 0.
                    int iProgress = seekBar.getProgress() - (seekBar.getMax() / 2);
                    if (iProgress >= 0) {
                        vFilter.setVignetteStart(ValueParser.lerpFloat(iProgress * 2, 0.75f, 0.3f));
                        vFilter.setVignetteColor(new float[]{0f, 0f, 0f});
                    } else {
                        vFilter.setVignetteStart(ValueParser.lerpFloat(-iProgress * 2, 0.75f, 0.3f));
                        vFilter.setVignetteColor(new float[]{1f, 1f, 1f});
                    }
                }
                // The setters only change filter parameters, so a render is requested to show the
                // result.
                gpuImageView.requestRender();
            }
        }
    }

    @Override
    public void setIntensity(int intensity) {
        if (adapter != null) {
            // Stores the value on the selected item and redraws only that row; the change reaches
            // the image only when applyCurrentFilter runs.
            int position = adapter.getSelectedPosition();
            EffectItem item = (EffectItem) adapter.getItem(position);
            if (item != null) {
                item.setIntensity(intensity);
                adapter.refreshItem(position);
            }
        }
    }

    // Replaces the current filter group with a fresh set of adjustment filters
    private void setupFilterGroup() {
        // With no view there is nothing to attach filters to, so the previous group, if any, is
        // left untouched.
        if (gpuImageView != null) {
            if (filterGroup != null) {
                filterGroup.destroy();
            }
            // One instance of each adjustment is created, matching the seven list items, so
            // findFilter can find every item class.
            filterGroup = new FilterGroup(Arrays.asList(
                    new BrightnessFilter(),
                    new ContrastFilter(),
                    new ExposureFilter(),
                    new SaturationFilter(),
                    new SharpenFilter(),
                    new WhiteBalanceFilter(),
                    new VignetteFilter()
            ));
            gpuImageView.setFilter(filterGroup);
        }
    }

    @Nullable
    private BaseFilter findFilter(Class<?> filterClass) {

        // Returns the first filter whose runtime class equals the requested class exactly, and
        // null when no group exists or nothing matches.
        if (gpuImageView != null && this.filterGroup != null) {
            List<BaseFilter> filters = this.filterGroup.getFilters();
            for (BaseFilter filter : filters) {
                if (filter != null && filter.getClass() == filterClass) {
                    return filter;
                }
            }
        }

        return null;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Do nothing
    }

    @Override
    public boolean shouldShowSeekBar() {
        // This tab always shows both the seek bar and the apply button.
        return true;
    }

    @Override
    public boolean shouldShowApply() {
        return true;
    }

    /**
     * Left empty, so the highlighted list item is kept.
     */
    @Override
    public void clearSelection() {
        // Do nothing
    }
}
