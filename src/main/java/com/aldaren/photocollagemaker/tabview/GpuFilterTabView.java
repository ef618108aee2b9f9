/*
 * Base class for the editor tabs that list GPU filters. It holds the GPUImageView, seek bar,
 * main-thread handler and filtering flag that subclasses share, and declares the operations the
 * editing screen calls on every tab. The constructor stores its arguments and then calls getData;
 * when items reach showResults, the tab posts its filter count to the FilterProvider. Locked
 * filters go through showUnlockDialog, which offers a full-screen ad through the host
 * GPUImageActivity. Filter files are cached per category in storage and fetched with DownloadTask
 * when missing, with progress shown in a shared download dialog.
 */
package com.aldaren.photocollagemaker.tabview;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.FullscreenAdCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.activity.GPUImageActivity;
import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.aldaren.photocollagemaker.gpuimage.GPUImageView;
import com.aldaren.photocollagemaker.model.FilterItem;
import com.aldaren.photocollagemaker.ProgressDialogManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import unnamed.ActivityUtils;
import unnamed.BaseFilter;
import unnamed.IoUtils;
import unnamed.NetworkUtils;
import unnamed.StorageUtils;
import unnamed.TaskExecutor;
import unnamed.ToastUtils;

/**
 * T is the type of item shown in the tab's list.
 */
public abstract class GpuFilterTabView<T> extends AbstractTabView<T> {

    /**
     * Created without a looper, so it uses the looper of the thread that constructs the view;
     * subclasses post view work to it from their worker threads.
     */
    protected Handler handler = new Handler();
    /**
     * Set by subclasses while filters are being prepared, and read by their click handlers; it can
     * be written from both worker and main threads.
     */
    protected boolean filtering;
    protected int categoryId;
    protected GPUImageView gpuImageView;
    protected SeekBar seekBar;
    protected FilterProvider filterProvider;
    protected RecyclerView recyclerView;

    /**
     * A plain BaseFilter, used when an item should show the image without an effect.
     */
    protected BaseFilter noneFilter;

    /**
     * Kept between showUnlockDialog and the outcome of the ad, and cleared on cancel or when the
     * ad fails to load.
     */
    private FullscreenAdCallback adCallback;

    public GpuFilterTabView(Activity activity, int categoryId,
                            GPUImageView gpuImageView, SeekBar seekBar, FilterProvider filterProvider) {
        super(activity);
        this.categoryId = categoryId;
        this.gpuImageView = gpuImageView;
        this.seekBar = seekBar;
        this.filterProvider = filterProvider;
        this.noneFilter = new BaseFilter();
        // Every field is set before getData, so item loading in subclasses can already read
        // categoryId and filterProvider.
        getData();
    }

    @Override
    protected void showResults(ArrayList<T> results) {
        super.showResults(results);
        if (filterProvider != null) {
            // Posted so that the subclass has built its adapter: the count is the tab's own total.
            post(new Runnable() {
                @Override
                public void run() {
                    filterProvider.onFiltersLoaded(GpuFilterTabView.this, categoryId, getTotalFilters());
                }
            });
        }
    }

    private void unlockFilter(FilterItem filterItem) {
        // Requires the host activity to be a GPUImageActivity. Only a load failure is handled
        // here; the stored callback is handed to the activity for the other outcomes.
        GPUImageActivity activity = (GPUImageActivity) this.activity;
        if (activity != null) {
            activity.showFullscreenAdWhenReady(adCallback, new AdLoadListener() {
                @Override
                public void onAdFailed(AdNetwork adNetwork, String error) {
                    adCallback = null;
                    showAdNotReadyDialog();
                }
            });
        }
    }

    private void showAdNotReadyDialog() {
        // Any failure to show the dialog, for example when its window is already gone, is
        // swallowed.
        try {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.dialog_message_ad_not_ready)
                    .setPositiveButton(R.string.dialog_button_ok, null)
                    .show();
        } catch (Throwable e) {
            //
        }
    }

    protected void showUnlockDialog(final FilterItem filterItem, final FullscreenAdCallback adCallback) {
        // Nothing is shown for a finishing activity; otherwise the callback is stored so a later
        // cancel or ad failure can reach it.
        if (ActivityUtils.isFinishing(activity)) {
            return;
        }
        this.adCallback = adCallback;
        try {
            View view = activity.getLayoutInflater().inflate(R.layout.layout_unlock_gpu_filters, this, false);
            TextView nameFilter = (TextView) view.findViewById(R.id.name_filter);
            ImageView imageThumb = (ImageView) view.findViewById(R.id.image_thumb);
            View cancel = view.findViewById(R.id.button_cancel);
            View ok = view.findViewById(R.id.button_rewarded);
            // The filter key is shown in brackets; a key of abc is shown as (abc).
            nameFilter.setText("(" + filterItem.getKey() + ")");
            final AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setView(view)
                    .create();
            // The thumbnail skips the memory cache and has no animation.
            GlideHelper.with(getContext())
                    .asBitmap()
                    .load(filterItem.getImagePath())
                    .apply(GlideOptions.centerCropTransform())
                    .skipMemoryCache(true)
                    .apply(GlideOptions.noAnimation())
                    .into(imageThumb);
            final OnClickListener listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons close the dialog first, then act on which one was pressed.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    final int id = v.getId();
                    switch (id) {
                        case R.id.button_cancel:
                            // The cancel notice is sent at most once, because the callback is
                            // cleared right after it.
                            if (GpuFilterTabView.this.adCallback != null) {
                                GpuFilterTabView.this.adCallback.onCancelled();
                                GpuFilterTabView.this.adCallback = null;
                            }
                            break;
                        case R.id.button_rewarded:
                            // Without a connection the user only sees a toast, and the stored
                            // callback stays in place.
                            if (!NetworkUtils.isConnected(GpuFilterTabView.this.activity)) {
                                ToastUtils.showToast(GpuFilterTabView.this.activity, R.string.toast_download_error);
                            } else {
                                unlockFilter(filterItem);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
            cancel.setOnClickListener(listener);
            ok.setOnClickListener(listener);
            dialog.show();
        } catch (Throwable e) {
            //
        }
    }

    protected void loadFilterFile(final String filePath, final SimpleDownloadCallback simpleDownloadCallback) {
        // Files are cached as <storage filter dir>/<categoryId>/<last path segment of filePath>,
        // so two items in one category with the same file name share one file.
        final File categoryDir = getCategoryDir(StorageUtils.getStorageDir(activity, "filter"), categoryId);
        final String filename = new File(filePath).getName();
        
        File file = new File(categoryDir, filename);
        // If the file exists it counts as downloaded, and the callback runs right away on the
        // calling thread.
        if (file.exists()) { // Return file if already downloaded
            if (simpleDownloadCallback != null) {
                simpleDownloadCallback.onSuccess(file);
            }
        } else { // Download if not exists yet
            // params are the source path and the cache target; only onSuccess is passed on to the
            // caller, and errors show a toast instead.
            TaskExecutor.execute(new DownloadTask(new DownloadCallback() {
                                                @Override
                                                public void onStart() {
                                                    ProgressDialogManager.getDownloadInstance(activity).show();
                                                }

                                                @Override
                                                public void onProgress(int progress) {
                                                    ProgressDialogManager.getDownloadInstance(activity).updateProgress(progress);
                                                }

                                                @Override
                                                public void onError(String message) {
                                                    ToastUtils.showToast(activity, R.string.toast_download_error);
                                                    ProgressDialogManager.getDownloadInstance(activity).dismiss();
                                                }

                                                @Override
                                                public void onSuccess(File downloadedFile) {
                                                    // A response other than HTTP OK yields a null file
                                                    // with no error message, so this branch runs, skips
                                                    // the caller's callback and only dismisses the
                                                    // dialog.
                                                    if (downloadedFile != null && downloadedFile.exists() && simpleDownloadCallback != null) {
                                                        simpleDownloadCallback.onSuccess(downloadedFile);
                                                    }
                                                    ProgressDialogManager.getDownloadInstance(activity).dismiss();
                                                }
                                            }
            ), new String[]{filePath, file.getPath()});
        }
    }

    private File getCategoryDir(File parentDir, int categoryId) {
        File categoryDir = new File(parentDir, String.valueOf(categoryId));
        // If the category folder cannot be created, files go straight into the parent folder.
        if (categoryDir.exists() || categoryDir.mkdir()) {
            return categoryDir;
        }
        return parentDir;
    }

    /**
     * Stores a seek bar value for the currently selected item.
     */
    public abstract void setIntensity(int intensity);

    /**
     * Implementations report through the listener's onBegin and onFinish.
     */
    public abstract void prepareFilters(FilterPrepareListener listener);

    public abstract boolean shouldShowSeekBar();

    public abstract boolean shouldShowApply();

    public abstract void clearSelection();

    public abstract void resetProgress();

    public abstract void applyCurrentFilter();

    /**
     * This is the count sent to FilterProvider.onFiltersLoaded once the tab's items are shown.
     */
    public abstract int getTotalFilters();

    private interface DownloadCallback {

        void onStart();

        void onSuccess(File downloadedFile);

        void onError(String message);

        void onProgress(int progress);
    }

    /**
     * An inner class, so it is created from inside a tab view; callers only have to implement
     * onSuccess.
     */
    public abstract class SimpleDownloadCallback implements DownloadCallback {
        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onError(String message) {
        }
    }

    public interface FilterPrepareListener {

        void onBegin();

        void onFinish(boolean success);
    }

    /**
     * Supplies each tab's items by category and receives each tab's filter count once loaded.
     */
    public interface FilterProvider {

        ArrayList<FilterItem> getFilters(int categoryId);

        void onFiltersLoaded(GpuFilterTabView tabView, int categoryId, int totalFilters);
    }

    /**
     * Static, so the only way it reaches the tab is through its callback. params[0] is the source
     * URL and params[1] is the target file path.
     */
    private static class DownloadTask extends AsyncTask<String, Integer, File> {

        private DownloadCallback callback;
        private String errorMessage;

        DownloadTask(DownloadCallback callback) {
            this.callback = callback;
        }

        @Override
        protected void onPreExecute() {
            if (callback != null) {
                callback.onStart();
            }
        }

        @Override
        protected File doInBackground(String... params) {
            BufferedInputStream in = null;
            FileOutputStream fout = null;
            HttpURLConnection conn = null;
            File file = null;
            try {
                final URL url = new URL(params[0]);
                conn = (HttpURLConnection) url.openConnection();
                // Connecting and reading each time out after 10 seconds.
                conn.setConnectTimeout(10 * 1000);
                conn.setReadTimeout(10 * 1000);
                conn.setDoInput(true);
                conn.connect();
                final int code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    file = new File(params[1]);
                    // Any old file at the target path is deleted before writing a new one.
                    file.delete();
                    in = new BufferedInputStream(conn.getInputStream());
                    fout = new FileOutputStream(file);
                    float count = 0f;
                    int size = 16 * 1024;
                    int n = 0;
                    // When the server sends no length this is -1, and no progress is published
                    // until the final 100.
                    float total = conn.getContentLength();
                    int progress = 0;
                    byte data[] = new byte[size];
                    while ((n = in.read(data)) != -1) {
                        fout.write(data, 0, n);
                        count += n;
                        if (total > 0) {
                            // With a total of 200000 bytes, 50000 bytes read give 25. Progress is
                            // published only when it changes, and it is held at 99 until the data
                            // is flushed, after which 100 is sent.
                            final int newProgress = (int) ((count / total) * 100);
                            if (progress != newProgress) {
                                publishProgress(newProgress >= 100 ? 99 : newProgress);
                                progress = newProgress;
                            }
                        }
                    }
                    fout.flush();
                    publishProgress(100);
                }
                return file;
            } catch (Exception e) {
                // The partial file is closed before being deleted, so the delete does not hit an
                // open stream; the finally block closing it again is harmless.
                errorMessage = e.getMessage();
                if (file != null) {
                    IoUtils.closeQuietly(fout);
                    file.delete();
                }
                return null;
            } finally {
                IoUtils.closeQuietly(in);
                IoUtils.closeQuietly(fout);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            if (callback != null) {
                callback.onProgress(progress[0]);
            }
        }

        @Override
        protected void onPostExecute(File file) {
            if (callback != null) {
                // A non-empty error message selects onError. Otherwise onSuccess gets the file,
                // which is null after a non-OK response or after an exception with no message.
                if (!TextUtils.isEmpty(errorMessage)) {
                    callback.onError(errorMessage);
                } else {
                    callback.onSuccess(file);
                }
            }
        }
    }
}
