/*
 * Shows a saved collage image and lets the user send it to other apps, rate the app or leave.
 * onCreate reads a file path and a save flag from the launching intent, and it finishes at once
 * when the path is empty or the file is missing. Otherwise it builds the toolbar, wires the share
 * rows and rating bar, and loads a thumbnail and a large native ad. Each named share row checks
 * that its target app can be launched, then either passes imageFile to SuperActivity.shareImage or
 * shows a not-found toast. The home menu item sets RESULT_OK and finishes only after the showAd
 * callback completes.
 */
package com.aldaren.photocollagemaker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.appsupport.internal.ads.AdCallback;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import unnamed.AppNavigator;
import unnamed.ToastUtils;

public class ShareActivity extends SuperActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    /**
     * Set only in onCreate from KEY_FILE_PATH. Because onCreate returns before setContentView when
     * it is null or the file is missing, it always names an existing file whenever the share rows
     * can be tapped.
     */
    private File imageFile;
    /**
     * Defaults to true when KEY_SAVE is absent. It affects only whether the path label is visible.
     */
    private boolean saveImage;

    /**
     * The toolbar navigation icon uses this listener, so tapping it takes the same exit path as
     * the system back key.
     */
    private final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent != null) {
            saveImage = intent.getBooleanExtra("KEY_SAVE", true);
            final String filePath = intent.getStringExtra("KEY_FILE_PATH");
            // An empty or absent path ends the activity before any view is inflated, and the
            // return keeps the rest of onCreate from using a null file.
            if (TextUtils.isEmpty(filePath)) {
                finish();
                return;
            }

            imageFile = new File(filePath);
        }

        // Covers a null intent, where imageFile stays null, and a path that names no file; both
        // finish here.
        if (imageFile == null || !imageFile.exists()) {
            finish();
            return;
        }

        setContentView(R.layout.activity_share);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.navigation_text_share);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_keyboard_arrow_left_black_24dp);
        }

        toolbar.setNavigationOnClickListener(backClickListener);
        // All five share rows use this activity's onClick, which tells them apart by view id.
        findViewById(R.id.ll_facebook).setOnClickListener(this);
        findViewById(R.id.ll_instagram).setOnClickListener(this);
        findViewById(R.id.ll_messenger).setOnClickListener(this);
        findViewById(R.id.ll_zalo).setOnClickListener(this);
        findViewById(R.id.ll_more).setOnClickListener(this);

        RatingBar ratingBar = findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(this);

        TextView description = findViewById(R.id.desc);
        description.setVisibility(saveImage ? View.VISIBLE : View.GONE);
        // The text is set whether or not the label is shown; only its visibility depends on
        // saveImage.
        description.setText(getString(R.string.label_path, imageFile.getPath()));

        ImageView imageThumb = findViewById(R.id.image_thumb);
        // With disk caching off, the thumbnail is decoded from the file itself each time rather
        // than from Glide's disk cache.
        GlideHelper.with(this).asBitmap()
                .load(imageFile)
                .apply(GlideOptions.fitCenterTransform())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(GlideOptions.noAnimation())
                .into(imageThumb);

        // Passing null gives the banner config no AdStyle provider; the ad goes into the layout's
        // parent_ad_view.
        loadNativeLargeAd(null);
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_CANCELED (finish without a result). Only the home menu item
        // reports RESULT_OK.
        closeAfterAd(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The home item starts the ad flow and still returns the superclass result; other items go
        // straight to the superclass.
        if (id == R.id.menu_action_home) {
            finishAfterAd();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        // Ids not matched below are ignored.
        if (v == null) return;

        switch (v.getId()) {
            case R.id.ll_facebook: {
                shareToFacebook();
                break;
            }
            case R.id.ll_instagram: {
                shareInstagram();
                break;
            }
            case R.id.ll_messenger: {
                shareMessenger();
                break;
            }
            case R.id.ll_zalo: {
                shareZalo();
                break;
            }
            case R.id.ll_more: {
                // A null package leaves the share intent untargeted, so the chooser offers every
                // app that accepts images.
                shareToPackage(null);
                break;
            }
        }

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Changes not made by the user's touch are ignored, so setting the rating in code never
        // opens mail or the store.
        if (!fromUser) {
            return;
        }

        // The threshold is strict: a rating of 3.5 goes to feedback mail, while 4.0 and above open
        // the store page.
        if (rating < 4.0f) {
            // Send feedback
            sendFeedbackEmail();
        } else {
            // Open the app's store page
            AppNavigator.openPrimaryUrl(this, getPackageName());
        }
    }

    /**
     * The result is set and the activity finished only inside onCompleted, so if the callback
     * never fires the activity stays open.
     */
    private void finishAfterAd() {

        showAd(new AdCallback() {
            @Override
            public void onCompleted() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Sharing runs only when the fixed package can be launched. The other three named share
     * methods follow this same pattern with their own package and display name.
     */
    private void shareToFacebook() {
        if (AppNavigator.isAppLaunchable(this, "com.facebook.katana")) {
            shareToPackage("com.facebook.katana");
        } else {
            showAppNotFound("FaceBook");
        }

    }

    private void shareInstagram() {
        if (AppNavigator.isAppLaunchable(this, "com.instagram.android")) {
            shareToPackage("com.instagram.android");
        } else {
            showAppNotFound("Instagram");
        }
    }

    private void shareMessenger() {
        if (AppNavigator.isAppLaunchable(this, "com.facebook.orca")) {
            shareToPackage("com.facebook.orca");
        } else {
            showAppNotFound("Messenger");
        }
    }


    private void shareZalo() {
        if (AppNavigator.isAppLaunchable(this, "com.zing.zalo")) {
            shareToPackage("com.zing.zalo");
        } else {
            showAppNotFound("Zalo");
        }
    }

    /**
     * The display name is inserted into the toast_app_not_found format string.
     */
    private void showAppNotFound(String appName) {
        ToastUtils.showToast(this, getString(R.string.toast_app_not_found, appName));
    }


    /**
     * A null pkg means no target package; the file is always the one loaded in onCreate.
     */
    protected void shareToPackage(String pkg) {
        shareImage(pkg, imageFile);
    }
}
