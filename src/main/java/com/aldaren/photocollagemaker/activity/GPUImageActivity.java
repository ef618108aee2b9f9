/*
 * Loads the first image path from the launching intent, shows it in a GPU image view sized to fit
 * the bounding layout, and lets the user edit it through a pager of filter tabs. The pager adapter
 * starts with a basic tab and a "..." placeholder page. The indicator tab on that placeholder
 * loads more tabs and a shared filter loader, which the other tabs then use for their filter
 * lists. The seek bar sets intensity on the current tab while it is dragged and applies the filter
 * when released. The Done action saves the current bitmap as a JPEG in the background and returns
 * its path as the activity result once the ad callback completes.
 */
package com.aldaren.photocollagemaker.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.appsupport.internal.ads.AdCallback;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldaren.photocollagemaker.ProgressDialogManager;
import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.aldaren.photocollagemaker.gpuimage.GPUImageView;
import com.aldaren.photocollagemaker.model.FilterItem;
import com.aldaren.photocollagemaker.model.GpuIndicatorType;
import com.aldaren.photocollagemaker.model.IndicatorItem;
import com.aldaren.photocollagemaker.tabview.GpuAdvanceFilterTabView;
import com.aldaren.photocollagemaker.tabview.GpuBasicFilterTabView;
import com.aldaren.photocollagemaker.tabview.GpuFilterTabView;
import com.aldaren.photocollagemaker.tabview.GpuIndicatorTabView;
import com.aldaren.photocollagemaker.tabview.GpuLookupFilterTabView;
import com.aldaren.photocollagemaker.tabview.GpuToneCurveTabView;
import com.aldaren.photocollagemaker.widget.ViewEffects;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.ActivityUtils;
import unnamed.DensityUtils;
import unnamed.FilterLoader;
import unnamed.IoUtils;
import unnamed.StorageUtils;
import unnamed.TaskExecutor;
import unnamed.ToastUtils;

public class GPUImageActivity extends SuperActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Container whose measured size sets the bounds that resizeImageView fits the image into.
     */
    private View boundLayout;
    private GPUImageView gpuImageView;
    /**
     * Spinner shown in place of the apply button while the current tab prepares its filters.
     */
    private View progressBar;
    private View applyButton;

    /**
     * The seek bar layout and the filter count text are shown as alternates, and showSeekBarLayout
     * fades one in and the other out.
     */
    private View seekBarLayout;
    private TextView totalFilterText;
    /**
     * One seek bar shared by every filter tab; its events are routed to whichever tab is the
     * current page.
     */
    private SeekBar seekBar;

    private ViewPager viewPager;
    private FilterPagerAdapter pagerAdapter;

    /**
     * Screen size that loadImage uses to cap the decoded bitmap size, so it must be set before
     * loadImage runs.
     */
    private DisplayMetrics displayMetrics;

    /**
     * Holds the activity only through a weak reference, so a save still running does not keep a
     * destroyed activity reachable; every callback checks that the activity is still present and
     * not finishing.
     */
    private static class SaveImageTask extends AsyncTask<Void, Void, File> {
        private WeakReference<GPUImageActivity> activityRef;

        SaveImageTask(GPUImageActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            GPUImageActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            ProgressDialogManager.getInstance(activity).show();
        }

        @Override
        protected File doInBackground(Void... voids) {
            // Writes the view's current bitmap as a quality-100 JPEG to a fixed file name in the
            // output directory. It returns null when the activity is gone, the bitmap is null or
            // any exception occurs, and the stream is closed in every case.
            GPUImageActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing() || activity.gpuImageView == null) {
                return null;
            }
            FileOutputStream outputStream = null;
            try {
                Bitmap bitmap = activity.gpuImageView.getCurrentBitmap();
                if (bitmap != null) {
                    File outputFile = new File(StorageUtils.getOutputDir(activity), "gpu_image.jpg");
                    // The name is fixed, so each save replaces the file from the previous save.
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                    outputStream = new FileOutputStream(outputFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    return outputFile;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                IoUtils.closeQuietly(outputStream);
            }
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            onSaveComplete(file);
        }

        /**
         * Always dismisses the progress dialog first. A missing or unwritten file shows an error
         * toast and leaves the activity open.
         */
        protected void onSaveComplete(final File file) {
            final GPUImageActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            ProgressDialogManager.getInstance(activity).dismiss();
            if (file != null && file.exists()) {
                // The result is set and the activity finished only inside onCompleted(), not
                // directly here.
                activity.showAd(new AdCallback() {
                    @Override
                    public void onCompleted() {
                        Intent intent = new Intent();
                        // The result uses the same key as the input, but it carries a single path
                        // String rather than the input's list.
                        intent.putExtra("KEY_DATA_RESULT", file.getAbsolutePath());
                        activity.setResult(RESULT_OK, intent);
                        activity.finish();
                    }
                }, activity.isAdReady(100, 3));
            } else {
                ToastUtils.showToast(activity, R.string.toast_error);
            }
        }
    }

    /**
     * Finishes before setContentView when there is no intent or no paths, so none of the view
     * fields are assigned in that case.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        ArrayList<String> imagePaths = intent.getStringArrayListExtra("KEY_DATA_RESULT");
        if (imagePaths == null || imagePaths.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_gpu_image);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
            actionBar.setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
        }
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbar.setNavigationOnClickListener(navigationClickListener);

        boundLayout = findViewById(R.id.bound_layout);
        gpuImageView = findViewById(R.id.gpu_image);
        progressBar = findViewById(R.id.progress_bar);

        View resetViewButton = findViewById(R.id.button_reset);
        resetViewButton.setOnClickListener(this);
        applyButton = findViewById(R.id.button_apply);
        applyButton.setOnClickListener(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        totalFilterText = findViewById(R.id.total_filter);
        seekBarLayout = findViewById(R.id.layout_seek_bar);
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);

        TabLayout tabLayout = findViewById(R.id.tab_layout);

        viewPager = findViewById(R.id.view_pager);
        pagerAdapter = new FilterPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // The page is set before the page listener is added, so onPageSelected does not run for
        // this first selection. Page 1 is the "..." placeholder holding the indicator tab.
        viewPager.setCurrentItem(1);
        // Keeps pages within four of the current page instantiated, so their tab views are not
        // rebuilt while the user swipes across the loaded tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(this);

        tabLayout.setupWithViewPager(viewPager);

        displayMetrics = DensityUtils.getDisplayMetrics(this);
        if (displayMetrics == null) {
            displayMetrics = DensityUtils.getDisplayMetrics(this);
        }

        // Only the first path is used; any further paths in the list are ignored.
        String imagePath = imagePaths.get(0);
        loadImage(imagePath);
    }

    @Override
    public void onBackPressed() {
        // Toolbar navigation also routes here through navigationClickListener.
        closeAfterAd(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_done) {
            // Starts the save. The result is delivered later by SaveImageTask, not by this call.
            TaskExecutor.execute(new SaveImageTask(this), new Void[0]);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cached tab views and releases the GPU view when the activity is destroyed.
        if (pagerAdapter != null) {
            pagerAdapter.tabViews.clear();
        }
        if (gpuImageView != null) {
            gpuImageView.release();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.button_apply: {
                applyFilter(view);
                break;
            }
            case R.id.button_reset: {
                resetCurrentTabProgress();
                break;
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Sets up the controls for the newly selected tab. The indicator page is never put in
     * tabViews, so selecting it ends at the null check and leaves the controls as they were.
     */
    @Override
    public void onPageSelected(int i) {
        if (!isReady()) {
            return;
        }
        IndicatorItem filterItem = pagerAdapter.getFilterItem(i);
        if (filterItem == null || filterItem.getType() == null) {
            return;
        }
        GpuFilterTabView filterView = pagerAdapter.getTabView(i);
        if (filterView == null) {
            return;
        }
        // Shows this tab's own filter count, which replaces any count left from the previous tab.
        setTotalFilterCount(filterView.getTotalFilters());
        switch (filterItem.getType()) {
            case BASIC: {
                showSeekBarLayout(true);
                setApplyVisible(true);
                // Selecting the basic tab resets its progress and calls clearSelection on every
                // cached advance tab.
                resetCurrentTabProgress();
                clearAdvanceTabSelections();
                break;
            }
            case ADVANCE: {
                if (filterView instanceof GpuAdvanceFilterTabView) {
                    // The seek bar is shown only when shouldShowSeekBar returns true. The apply
                    // button follows shouldShowApply.
                    showSeekBarLayout(filterView.shouldShowSeekBar());
                }
                setApplyVisible(filterView.shouldShowApply());
                break;
            }
            case ACV:
            case LOOKUP: {
                showSeekBarLayout(false);
                setApplyVisible(filterView.shouldShowApply());
                break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Only user-driven changes (b is true) reach the tab, so progress set from code does not feed
     * back into setIntensity. Errors from the tab are swallowed so a drag cannot crash the screen.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (!isReady()) {
            return;
        }
        if (!b) {
            return;
        }
        GpuFilterTabView filterView = pagerAdapter.getTabView(viewPager.getCurrentItem());
        if (filterView == null) {
            return;
        }
        try {
            filterView.setIntensity(i);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * setIntensity runs on each move during a drag, while applyCurrentFilter runs once when the
     * finger lifts.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!isReady()) {
            return;
        }
        GpuFilterTabView filterView = pagerAdapter.getTabView(viewPager.getCurrentItem());
        if (filterView == null) {
            return;
        }
        try {
            filterView.applyCurrentFilter();
        } catch (Throwable ignored) {
        }
    }

    private final View.OnClickListener navigationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    };

    /**
     * Receives the bitmap loaded by Glide. It shows the progress dialog when loading starts and
     * hides it on success or failure.
     */
    private final SimpleTarget<Bitmap> bitmapTarget = new SimpleTarget<Bitmap>() {
        @Override
        public void onLoadStarted(Drawable placeholder) {
            ProgressDialogManager.getInstance(GPUImageActivity.this).show();
        }

        @Override
        public void onResourceReady(final Bitmap resource,
                                    Transition<? super Bitmap> transition) {
            try {
                // These early returns still pass through finally, so the dialog is dismissed even
                // when the image is not set.
                if (gpuImageView == null) {
                    return;
                }
                if (ActivityUtils.isFinishing(GPUImageActivity.this)) {
                    return;
                }
                // Sizing needs the measured bounds, so wait for layout if necessary
                if (!boundLayout.isLaidOut()) {
                    // The posted runnable runs after the layout pass, so resizeImageView sees
                    // non-zero measured sizes. The dialog is dismissed in finally before this
                    // runnable runs.
                    boundLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            resizeImageView(resource);
                            gpuImageView.setImage(resource);
                        }
                    });
                    return;
                }
                resizeImageView(resource);
                gpuImageView.setImage(resource);
            } catch (Throwable ignored) {
            } finally {
                ProgressDialogManager.getInstance(GPUImageActivity.this).dismiss();
            }
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            ProgressDialogManager.getInstance(GPUImageActivity.this).dismiss();
            ToastUtils.showToast(GPUImageActivity.this, R.string.toast_error);
        }
    };

    /**
     * Decodes only the bounds, without allocating pixels, to read the source size. Each side is
     * then capped at the smaller of 1.5 times the screen size and the source size. For example, on
     * a 1080×1920 screen a 4000×3000 photo gives a target of 1620×2880. The disk cache is skipped.
     */
    private void loadImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int maxWidth = (int) Math.min(displayMetrics.widthPixels * 1.5f, options.outWidth);
        int maxHeight = (int) Math.min(displayMetrics.heightPixels * 1.5f, options.outHeight);
        GlideHelper.with(this).asBitmap()
                .load(path)
                .apply(GlideOptions.defaultOptions())
                .override(maxWidth, maxHeight)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(bitmapTarget);
    }

    /**
     * Fits the bitmap inside the bounds while keeping its aspect ratio, using the smaller of the
     * two scale factors. For example, bounds of 1000×1500 and a 2000×1000 bitmap give xScale 0.5
     * and yScale 1.5, so the view becomes 1000×500. A zero result, as from unmeasured bounds,
     * leaves the layout params unchanged.
     */
    private void resizeImageView(Bitmap bitmap) {
        float xScale = boundLayout.getMeasuredWidth() /
                (float) bitmap.getWidth();
        float yScale = boundLayout.getMeasuredHeight() /
                (float) bitmap.getHeight();
        float mdpiScale = Math.min(xScale, yScale);
        int scaledWidth = (int) (bitmap.getWidth() * mdpiScale);
        int scaledHeight = (int) (bitmap.getHeight() * mdpiScale);
        if (scaledWidth > 0 && scaledHeight > 0) {
            gpuImageView.getLayoutParams().width = scaledWidth;
            gpuImageView.getLayoutParams().height = scaledHeight;
            gpuImageView.requestLayout();
        }
    }

    /**
     * Lets the current tab prepare its filters and swaps the button for the spinner while it
     * works. When a non-basic tab finishes successfully, the seek bar is hidden, the count is
     * shown and the button is removed. Otherwise the button is shown again.
     */
    private void applyFilter(final View view) {
        if (!isReady()) {
            return;
        }
        if (view == null) {
            return;
        }
        int currentItem = viewPager.getCurrentItem();
        final GpuFilterTabView tabView = pagerAdapter.getTabView(currentItem);
        if (tabView == null) {
            return;
        }
        tabView.prepareFilters(new GpuFilterTabView.FilterPrepareListener() {
            @Override
            public void onBegin() {
                view.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish(boolean finished) {
                if (finished && !(tabView instanceof GpuBasicFilterTabView)) {
                    ViewEffects.fadeOut(seekBarLayout);
                    ViewEffects.fadeIn(totalFilterText);
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Restores the current tab's progress through its resetProgress method; a missing tab is
     * ignored.
     */
    private void resetCurrentTabProgress() {
        if (!isReady()) {
            return;
        }
        GpuFilterTabView filterView = pagerAdapter.getTabView(viewPager.getCurrentItem());
        if (filterView == null) {
            return;
        }
        filterView.resetProgress();
    }

    /**
     * Walks tabViews by storage index rather than by page position. It visits every cached tab and
     * clears only the advance tabs.
     */
    private void clearAdvanceTabSelections() {
        if (!isReady()) {
            return;
        }
        int size = pagerAdapter.tabViews.size();
        GpuFilterTabView filterView;
        for (int i = 0; i < size; i++) {
            filterView = pagerAdapter.getTabViewAt(i);
            if (filterView instanceof GpuAdvanceFilterTabView) {
                filterView.clearSelection();
            }
        }
    }

    /**
     * Uses fadeOutToInvisible, so the hidden button keeps its layout space. applyFilter later sets
     * GONE directly in its success case.
     */
    public synchronized void setApplyVisible(boolean visible) {
        if (visible) {
            ViewEffects.fadeIn(applyButton);
        } else {
            ViewEffects.fadeOutToInvisible(applyButton);
        }
    }

    public synchronized void showSeekBarLayout(boolean visible) {
        if (visible) {
            ViewEffects.fadeIn(seekBarLayout);
            ViewEffects.fadeOut(totalFilterText);
        } else {
            ViewEffects.fadeIn(totalFilterText);
            ViewEffects.fadeOut(seekBarLayout);
        }
    }

    /**
     * The loop starts at storage index 1 and compares currentTab with that index. This index
     * equals the page position only while the cached positions run 0, 1, 2 … without gaps.
     */
    public synchronized void resetOtherAdvanceTabs(int currentTab) {
        if (!isReady()) {
            return;
        }
        int size = pagerAdapter.tabViews.size();
        GpuFilterTabView filterView;
        for (int i = 1; i < size; i++) {
            if (currentTab == i) {
                continue;
            }
            filterView = pagerAdapter.getTabViewAt(i);
            if (filterView instanceof GpuAdvanceFilterTabView) {
                filterView.clearSelection();
            }
        }
    }

    /**
     * A count of zero or less leaves the previous text in place. If formatting the string resource
     * throws, the bare number is shown instead.
     */
    private void setTotalFilterCount(int totalFilters) {
        if (totalFilterText == null) {
            return;
        }
        if (totalFilters > 0) {
            try {
                totalFilterText.setText(
                        getString(R.string.title_s_filter, totalFilters));
            } catch (Throwable ignored) {
                totalFilterText.setText(String.valueOf(totalFilters));
            }
        }
    }

    /**
     * Guards every pager access, because both fields stay null when onCreate finishes early.
     */
    private boolean isReady() {
        return viewPager != null && pagerAdapter != null;
    }

    /**
     * The indicators list sets the pages and their titles. tabViews maps page position to tab view
     * for every page type except INDICATOR, and it is the lookup the activity uses for the current
     * tab.
     */
    private class FilterPagerAdapter extends PagerAdapter {
        private ArrayList<IndicatorItem> indicators = new ArrayList<>();
        private SparseArray<GpuFilterTabView> tabViews = new SparseArray<>();

        FilterPagerAdapter() {
            indicators.add(new IndicatorItem(
                    getString(R.string.title_adjust_filter), GpuIndicatorType.BASIC));
            // Placeholder page at index 1. indicatorCallback removes it once the real indicator
            // tabs have loaded.
            indicators.add(new IndicatorItem("...", GpuIndicatorType.INDICATOR));
        }

        @Override
        public int getCount() {
            return indicators.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // The basic tab keeps its page, all others are recreated on data changes
        @Override
        public int getItemPosition(Object object) {
            // After notifyDataSetChanged, the pager destroys and re-creates every page except the
            // basic tab. The new instantiateItem then replaces the tabViews entry for each
            // re-created position.
            if (object instanceof GpuBasicFilterTabView) {
                return POSITION_UNCHANGED;
            }
            return POSITION_NONE;
        }

        /**
         * BASIC shares the default branch, so any type not listed below also gets a basic tab.
         * Each tab receives the shared GPU view, the shared seek bar and tabCallback; the
         * indicator tab receives only indicatorCallback.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GpuFilterTabView filterView;
            boolean addIntoCaches;
            IndicatorItem filterItem = indicators.get(position);
            switch (filterItem.getType()) {
                case BASIC:
                default: {
                    addIntoCaches = true;
                    filterView = new GpuBasicFilterTabView(GPUImageActivity.this, position,
                            gpuImageView, seekBar, tabCallback);
                    break;
                }
                case ACV: {
                    addIntoCaches = true;
                    filterView = new GpuToneCurveTabView(GPUImageActivity.this, position,
                            gpuImageView, seekBar, tabCallback);
                    break;
                }
                case ADVANCE: {
                    addIntoCaches = true;
                    filterView = new GpuAdvanceFilterTabView(GPUImageActivity.this, position,
                            gpuImageView, seekBar, tabCallback);
                    break;
                }
                case LOOKUP: {
                    addIntoCaches = true;
                    filterView = new GpuLookupFilterTabView(GPUImageActivity.this, position,
                            gpuImageView, seekBar, tabCallback);
                    break;
                }
                case INDICATOR: {
                    addIntoCaches = false;
                    filterView = new GpuIndicatorTabView(GPUImageActivity.this, position,
                            indicatorCallback);
                    break;
                }
            }
            if (addIntoCaches) {
                // put replaces any earlier view at this position, so the cache holds at most one
                // view per page position.
                tabViews.put(position, filterView);
            }
            container.addView(filterView);
            return filterView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the view. Its tabViews entry stays until it is replaced or onDestroy
            // clears the cache.
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return indicators.get(position).getLabel();
        }

        /**
         * Looks up a tab by page position (the key). getTabViewAt looks one up by storage index,
         * in key order.
         */
        private GpuFilterTabView getTabView(int position) {
            return tabViews.get(position);
        }

        private GpuFilterTabView getTabViewAt(int index) {
            return tabViews.valueAt(index);
        }

        /**
         * Returns null for out-of-range positions instead of throwing. onPageSelected relies on
         * this.
         */
        private IndicatorItem getFilterItem(int position) {
            if (position >= 0 && position < indicators.size()) {
                return indicators.get(position);
            }
            return null;
        }

        /**
         * Shared by both callbacks. It stores the loader reported by the indicator tab, and
         * getFilters returns null until that loader has arrived.
         */
        private final GpuFilterTabView.FilterProvider indicatorCallback = new GpuFilterTabView.FilterProvider() {
            private FilterLoader filterLoader;

            @Override
            public void onFiltersLoaded(GpuFilterTabView tabView, int position, int totalFilters) {
                GpuIndicatorTabView indicatorTabView = (GpuIndicatorTabView) tabView;
                ArrayList<IndicatorItem> indicatorItems = indicatorTabView.getIndicators();
                // The loader is kept even when no indicator items came back, so getFilters can
                // still work for existing pages.
                filterLoader = indicatorTabView.getDataSource();
                if (indicatorItems == null || indicatorItems.size() <= 0) {
                    return;
                }
                try {
                    // Replace the "..." placeholder tab with the loaded indicators
                    indicators.remove(1);
                    // For example, [basic, "..."] and loaded items [A, B, C] become [basic, A, B,
                    // C], which is four pages.
                    indicators.addAll(indicatorItems);
                    notifyDataSetChanged();
                } catch (Throwable ignored) {
                }
            }

            @Override
            public ArrayList<FilterItem> getFilters(int index) {
                if (filterLoader == null) {
                    return null;
                }
                if (index > -1 && index < indicators.size()) {
                    IndicatorItem indicatorItem = indicators.get(index);
                    if (indicatorItem == null || indicatorItem.getType() == null) {
                        return null;
                    }
                    return filterLoader.getFilters(indicatorItem.getType());
                }
                return null;
            }
        };
        /**
         * Used by every filter tab. It updates the count text only when the reporting tab is the
         * current page, so a background tab that loads later does not overwrite the visible count.
         */
        private final GpuFilterTabView.FilterProvider tabCallback = new GpuFilterTabView.FilterProvider() {
            @Override
            public void onFiltersLoaded(GpuFilterTabView tabView, int position, int totalFilters) {
                if (viewPager == null) {
                    return;
                }
                int lastTab = viewPager.getCurrentItem();
                if (position == lastTab) {
                    setTotalFilterCount(totalFilters);
                }
            }

            @Override
            public ArrayList<FilterItem> getFilters(int position) {
                // Delegates to indicatorCallback, so all tabs read their filters through the one
                // loader stored there.
                return indicatorCallback.getFilters(position);
            }
        };
    }

}
