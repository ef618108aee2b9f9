/*
 * Lists the app's saved pictures as a grid, newest first, and opens the tapped one in
 * MyPhotoActivity after an ad. loadItems scans the album folder and sorts by modification time. It
 * also runs on a background LoadAlbumTask each time the window gains focus. That task holds the
 * view only weakly and replaces the adapter's contents on the main thread, provided the view, its
 * adapter and the activity are still usable. The hosting activity must be an AdActivity for clicks
 * and empty results to work.
 */
package com.aldaren.photocollagemaker.tabview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;

import androidx.appsupport.internal.ads.AdCallback;
import androidx.appsupport.internal.ads.AdConfig;
import androidx.appsupport.internal.ads.activity.AdActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.activity.MyPhotoActivity;
import com.aldaren.photocollagemaker.activity.PickImageActivity;
import com.aldaren.photocollagemaker.model.AlbumImage;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.ActivityUtils;
import unnamed.ItemClickAdapter;
import unnamed.PhotoAdapter;
import unnamed.StorageUtils;
import unnamed.TaskExecutor;

@SuppressLint("ViewConstructor")
public class MyAlbumTabView extends AbstractTabView<AlbumImage> implements ItemClickAdapter.OnItemClickListener {
    /**
     * Grid column count and thumbnail width, both supplied by the caller.
     */
    private int spanCount;
    private int thumbWidth;

    private PhotoAdapter adapter;

    /**
     * The latest reload task, kept so the next focus gain or a detach can cancel it.
     */
    private LoadAlbumTask reloadTask;

    private File albumDir;

    public MyAlbumTabView(Activity activity, int thumbWidth, int spanCount) {
        super(activity);

        this.spanCount = spanCount;
        this.thumbWidth = thumbWidth;
        // The fixed album folder that loadItems scans on every load.
        this.albumDir = StorageUtils.getPicturesDir(activity, "Pictures_PhotoCollage");

        getData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Reloading on focus picks up files added or deleted elsewhere, for example after
        // returning from MyPhotoActivity. Each focus gain cancels the previous task and starts a
        // new one, and the latest one is cancelled on detach.
        if (hasWindowFocus) {
            cancelTask(reloadTask);
            reloadTask = new LoadAlbumTask(this);
            TaskExecutor.execute(reloadTask, new Void[0]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops a pending task from updating a view that has left the window.
        cancelTask(reloadTask);
    }

    @Override
    protected ArrayList<AlbumImage> loadItems() {
        ArrayList<AlbumImage> resultList = new ArrayList<>();
        // A missing folder, or a listing that returns null, yields an empty list rather than null.
        if (albumDir.isDirectory()) {
            File files[] = albumDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return PickImageActivity.isImageFile(filename);
                }
            });
            if (files != null) {
                String path;
                for (File file : files) {
                    path = file.getAbsolutePath();
                    resultList.add(new AlbumImage(file.getName(), path, null));
                }
            }
            if (!resultList.isEmpty()) {
                // If sorting throws, the list is returned in listing order.
                try {
                    // Newest first
                    Collections.sort(resultList, new Comparator<AlbumImage>() {
                        @Override
                        public int compare(AlbumImage imageData1, AlbumImage imageData2) {
                            return compareByDate(imageData1, imageData2);
                        }

                        public int compareByDate(AlbumImage imageData1, AlbumImage imageData2) {
                            File file1 = new File(imageData1.getPath());
                            File file2 = new File(imageData2.getPath());
                            Long date1 = file1.lastModified();
                            Long date2 = file2.lastModified();
                            // The comparison is reversed to put the newest first: with modified
                            // times 100 and 200, date2.compareTo(date1) is positive, so the 200
                            // file sorts ahead. A file that no longer exists reports 0 and sinks
                            // to the end.
                            return date2.compareTo(date1);
                        }
                    });
                } catch (Throwable t) {
                }
            }
        }
        return resultList;
    }

    @Override
    protected void showResults(ArrayList<AlbumImage> resultList) {
        super.showResults(resultList);

        // The grid is built in code rather than inflated.
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
        recyclerView.setLayoutManager(layoutManager);

        // This adapter keeps the list it was built with; reload tasks later clear and refill it.
        adapter = new PhotoAdapter(activity, resultList, thumbWidth, true);
        adapter.setOnItemClickListener(MyAlbumTabView.this);
        recyclerView.setAdapter(adapter);

        setGravity(Gravity.TOP);
        addView(recyclerView);
    }

    @Override
    public void onItemClick(View view, final int position) {
        if (adapter != null) {
            // The activity must be an AdActivity. The intent is built only in onCompleted, so no
            // navigation happens unless the ad flow completes.
            final AdActivity adActivity = (AdActivity) activity;
            boolean isReadyAd = adActivity.isAdReady(200, 5);
            adActivity.showAd(new AdCallback() {
                @Override
                public void onCompleted() {
                    ArrayList<String> paths = new ArrayList<>();
                    // Every path currently in the adapter is sent, along with the tapped index.
                    for (AlbumImage albumImage : adapter.getItems()) {
                        paths.add(albumImage.getPath());
                    }
                    Intent intent = new Intent(activity, MyPhotoActivity.class)
                            .putStringArrayListExtra("KEY_DATA_RESULT", paths)
                            .putExtra("KEY_ACTIVITY_INDEX", 2)
                            .putExtra("KEY_INDEX", position);
                    activity.startActivity(intent);
                }
            }, isReadyAd);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    /**
     * Static and holding only a weak reference, so a running task doesn't keep a detached view
     * alive.
     */
    static class LoadAlbumTask extends AsyncTask<Void, Void, ArrayList<AlbumImage>> {
        private WeakReference<MyAlbumTabView> viewRef;

        LoadAlbumTask(MyAlbumTabView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        protected ArrayList<AlbumImage> doInBackground(Void... params) {
            // loadItems runs here on the worker thread, and it only reads the file system.
            return loadAlbumFiles(params);
        }

        protected ArrayList<AlbumImage> loadAlbumFiles(Void... params) {
            try {
                MyAlbumTabView view = viewRef.get();
                // Null is returned when the view has been collected or loading threw; applyResults
                // leaves the grid unchanged for null.
                if (view == null) {
                    return null;
                }
                return view.loadItems();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<AlbumImage> resultList) {
            applyResults(resultList);
        }

        protected void applyResults(ArrayList<AlbumImage> resultList) {
            MyAlbumTabView view = viewRef.get();
            if (view == null) {
                return;
            }
            // No adapter means showResults hasn't run yet, so there is nothing to refill.
            if (view.adapter == null) {
                return;
            }
            if (ActivityUtils.isFinishing(view.activity)) {
                return;
            }
            if (resultList != null) {
                // An empty album passes the negated empty-result code to the activity's
                // closeAfterAd instead of clearing the grid.
                if (resultList.isEmpty()) {
                    ((AdActivity)view.activity).closeAfterAd(-AdConfig.EMPTY_RESULT_CODE);
                } else {
                    // The contents are replaced as a whole, not merged with what is shown.
                    view.adapter.clear();
                    view.adapter.addItems(resultList, false);
                    view.adapter.refresh();
                }
            }
        }
    }
}
