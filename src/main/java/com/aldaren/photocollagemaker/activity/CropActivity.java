/*
 * Lets the user crop the first image path passed in the launching intent. The user can switch
 * between a rectangle and an oval shape, rotate the image, and pick an aspect ratio from a
 * horizontal list. onCreate checks the intent, wires the views, shows a progress dialog and loads
 * the image as a bitmap into imageLoadTarget, which hands it to the crop view. Choosing done shows
 * an ad and then runs SaveCroppedImageTask off the main thread. The task writes the crop to the
 * output directory and returns its path and shape as the activity result. The toolbar navigation
 * and the close button also show an ad before finishing.
 */
package com.aldaren.photocollagemaker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.appsupport.internal.ads.AdCallback;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaren.photocollagemaker.ProgressDialogManager;
import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.AdStyle;
import unnamed.AspectRatioAdapter;
import unnamed.IoUtils;
import unnamed.ItemClickAdapter;
import unnamed.StorageUtils;
import unnamed.TaskExecutor;
import unnamed.ToastUtils;
import unnamed.ValueParser;

public class CropActivity extends SuperActivity implements View.OnClickListener, ItemClickAdapter.OnItemClickListener {
    private CropImageView cropImageView;
    /**
     * The text colors of this view and cropOvalButton mark the active crop shape: the active one
     * is in the primary color and the other is white.
     */
    private TextView cropRectButton;
    private TextView cropOvalButton;
    private AspectRatioAdapter ratioAdapter;
    /**
     * Shared by the toolbar navigation and the close button. The activity finishes only after
     * showAd reports completion.
     */
    private final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showAd(new AdCallback() {
                @Override
                public void onCompleted() {
                    finish();
                }
            });
        }
    };

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        intent.getIntExtra("KEY_ACTIVITY_INDEX", 7);
        ArrayList<String> paths = intent.getStringArrayListExtra("KEY_DATA_RESULT");
        // Only the first path is ever used. A null or empty list ends the activity before the
        // layout is set, so the views stay null, which is why onDestroy checks cropImageView.
        if (paths == null || paths.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_crop);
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
        toolbar.setNavigationOnClickListener(backClickListener);
        cropRectButton = findViewById(R.id.navigation_crop_rect);
        cropOvalButton = findViewById(R.id.navigation_crop_oval);
        cropImageView = findViewById(R.id.crop_image_view);
        cropRectButton.setOnClickListener(this);
        cropOvalButton.setOnClickListener(this);
        findViewById(R.id.navigation_close).setOnClickListener(this);
        findViewById(R.id.navigation_rotate).setOnClickListener(this);
        // List order defines the positions used in onItemClick. Entries with a colon are
        // read as width:height. "Original" has no colon, so it releases the fixed ratio.
        List<String> ratioList = new ArrayList<>(Arrays.asList("1:1", "4:3", "Original", "16:9", "3:2", "5:4", "7:5", "3:4", "9:16", "2:3", "4:5", "5:7"));
        ratioAdapter = new AspectRatioAdapter(this, ratioList, 0);
        ratioAdapter.setOnItemClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(ratioAdapter);
        // The dialog stays up until imageLoadTarget gets either its success or its failure
        // callback, and both of those dismiss it.
        ProgressDialogManager.getInstance(this).show();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The screen width in pixels bounds both sides of the decoded bitmap. For example, a
        // 1080-pixel-wide screen asks for at most 1080 by 1080, with the image scaled to fit
        // inside it.
        int requestSize = displayMetrics.widthPixels;
        String imagePath = paths.get(0);
        GlideHelper.with(this)
                .asBitmap()
                .load(imagePath)
                .apply(GlideOptions.fitCenterTransform())
                .override(requestSize)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageLoadTarget);
        AdStyle adStyle = new AdStyle();
        loadAd(R.id.parent_ad_view, adStyle.setBackgroundColor(0xFFEAEAEA));
    }

    @Override
    public void onBackPressed() {
        closeAfterAd(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cropImageView != null) {
            // Releases the image held by the crop view. The null check covers the early-finish
            // paths in onCreate.
            cropImageView.clearImage();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_action_done) {
            // Done first waits for the ad. It then shows the progress dialog, which deliverResult
            // dismisses after the save finishes.
            showAd(new AdCallback() {
                @Override
                public void onCompleted() {
                    ProgressDialogManager.getInstance(CropActivity.this).show();
                    TaskExecutor.execute(new SaveCroppedImageTask(CropActivity.this), new Void[0]);
                }
            });
        }
        // The result of the superclass is returned even when done was handled here.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("unused")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_rotate:
                // Each tap turns the image a further 90 degrees, and the turns add up.
                cropImageView.rotateImage(90);
                break;
            case R.id.navigation_crop_rect:
                cropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);
                cropRectButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                cropOvalButton.setTextColor(Color.WHITE);
                break;
            case R.id.navigation_crop_oval:
                cropImageView.setCropShape(CropImageView.CropShape.OVAL);
                cropOvalButton.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                cropRectButton.setTextColor(Color.WHITE);
                break;
            case R.id.navigation_close:
                // Routes through the shared listener, so closing also waits for the ad before
                // finishing.
                backClickListener.onClick(v);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(final View view, final int position) {
        if (ratioAdapter == null) return;
        String item = (String) ratioAdapter.getItem(position);
        if (TextUtils.isEmpty(item)) {
            return;
        }
        // The selection moves before parsing, so an entry whose numbers turn out not to parse
        // still shows as selected.
        ratioAdapter.setSelectedPosition(position);
        // For example, "16:9" splits into ["16","9"] and sets the ratio to 16 by 9. "Original"
        // yields a single element and frees the crop box.
        String[] sizes = item.split(":");
        if (sizes.length == 1) {
            cropImageView.setFixedAspectRatio(false);
        } else {
            int x = ValueParser.parseIntOr(sizes[0], 0);
            int y = ValueParser.parseIntOr(sizes[1], 0);
            // If parseIntOr falls back to 0, or a side is not positive, the current ratio is left
            // unchanged.
            if (x > 0 && y > 0) {
                cropImageView.setAspectRatio(x, y);
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    /**
     * Both callbacks dismiss the dialog shown in onCreate. Only success puts an image into the
     * crop view, and failure shows an error toast instead.
     */
    private final SimpleTarget<Bitmap> imageLoadTarget = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
            cropImageView.setImageBitmap(bitmap);
            ProgressDialogManager.getInstance(CropActivity.this).dismiss();
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            ProgressDialogManager.getInstance(CropActivity.this).dismiss();
            ToastUtils.showToast(CropActivity.this, R.string.toast_error);
        }
    };

    /**
     * Holds the activity only through a weak reference, so a pending save does not keep a finished
     * activity alive. isOvalCrop is set in doInBackground and read in deliverResult on the main
     * thread.
     */
    private static class SaveCroppedImageTask extends AsyncTask<Void, Void, File> {
        private WeakReference<CropActivity> activityRef;
        private boolean isOvalCrop;

        SaveCroppedImageTask(CropActivity cropActivity) {
            activityRef = new WeakReference<>(cropActivity);
        }

        @SuppressLint("WrongThread")
        @Override
        protected File doInBackground(Void... voids) {
            CropActivity cropActivity = activityRef.get();
            // If the activity is gone or finishing, nothing is saved. deliverResult then also
            // returns early, so no result is set.
            if (ActivityUtils.isFinishing(cropActivity)) {
                return null;
            }
            FileOutputStream fileOutputStream = null;
            try {
                // The crop is read on the worker thread, which is what the WrongThread suppression
                // covers.
                Bitmap bitmap = cropActivity.cropImageView.getCroppedImage();
                if (bitmap != null) {
                    isOvalCrop = cropActivity.cropImageView.getCropShape() == CropImageView.CropShape.OVAL;
                    if (isOvalCrop) {
                        bitmap = CropImage.toOvalBitmap(bitmap);
                    }
                    // Oval crops are saved as PNG so the transparent corners are kept.
                    File resultFile = new File(StorageUtils.getOutputDir(cropActivity), isOvalCrop ? "croped.png" : "croped.jpg");
                    // The file name is fixed per shape, so each save replaces the last one of the
                    // same shape.
                    if (resultFile.exists()) {
                        resultFile.delete();
                    }
                    fileOutputStream = new FileOutputStream(resultFile);
                    // A quality of 100 gives the least JPEG loss; PNG output does not use this
                    // value.
                    bitmap.compress(isOvalCrop ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    // Returning from inside try still runs finally, so the stream is closed on
                    // success too.
                    return resultFile;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(fileOutputStream);
            }
            // Reached when the crop view returns no bitmap or any step throws, and this leads to
            // RESULT_CANCELED.
            return null;
        }

        @Override
        protected void onPostExecute(File file) {
            deliverResult(file);
        }

        protected void deliverResult(File resultFile) {
            CropActivity cropActivity = activityRef.get();
            if (ActivityUtils.isFinishing(cropActivity)) {
                return;
            }
            ProgressDialogManager.getInstance(cropActivity).dismiss();
            // A null file, or one that no longer exists, gives RESULT_CANCELED. Otherwise the path
            // and a flag that is true for oval go back to the caller, and the activity finishes in
            // both cases.
            if (resultFile != null && resultFile.exists()) {
                Intent intent = new Intent();
                intent.putExtra("KEY_DATA_RESULT", resultFile.getAbsolutePath());
                intent.putExtra("KEY_CROP_TYPE", isOvalCrop);
                cropActivity.setResult(Activity.RESULT_OK, intent);
            } else {
                cropActivity.setResult(Activity.RESULT_CANCELED);
            }
            cropActivity.finish();
        }
    }
}
