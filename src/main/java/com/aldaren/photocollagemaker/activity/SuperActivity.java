/*
 * Base activity that adds analytics, ad helpers, sharing, feedback mail and a rate dialog on top
 * of CleverAdActivity. onCreate creates the FirebaseAnalytics instance, which onResume then uses
 * to log the current screen by class name. The ad-dialog flow starts in showAdDialog, which stores
 * the caller's FullscreenAdCallback in adListener. The dialog's buttons either cancel that
 * callback or call showAd, whose failure path reports an error and clears the field. Sharing
 * builds a FileProvider URI for a file and hands it to a chooser, and feedback tries a fixed mail
 * app first, then a generic send, then a mailto link.
 */
package com.aldaren.photocollagemaker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.appsupport.internal.ads.AdLoadListener;
import androidx.appsupport.internal.ads.AdNetwork;
import androidx.appsupport.internal.ads.FullscreenAdCallback;
import androidx.appsupport.internal.ads.activity.CleverAdActivity;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.model.GlobalSettings;
import com.aldaren.photocollagemaker.model.PromoApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.Date;

import unnamed.AdStyle;
import unnamed.AppNavigator;
import unnamed.BannerAdConfig;
import unnamed.NetworkUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class SuperActivity extends CleverAdActivity {

    /**
     * Created in onCreate; onResume relies on it being non-null.
     */
    private FirebaseAnalytics analytics;

    /**
     * Callback for the current ad dialog. showAdDialog sets it, and it is cleared when the user
     * cancels or when the ad fails to load.
     */
    private FullscreenAdCallback adListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.setCurrentScreen(this, this.getClass().getName(), null);
    }

    /**
     * Splits the display width evenly. For example, 1080 px over 3 columns gives 360. Integer
     * division drops any remainder, and a col of 0 throws ArithmeticException.
     */
    public int columnWidth(int col) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        return displaymetrics.widthPixels / col;
    }

    public void openAppLink(PromoApp app) {
        openAppLink(app, true);
    }

    public void openAppLink(PromoApp app, boolean forceInstall) {
        if (app != null && !TextUtils.isEmpty(app.getPackageName())) {
            if (forceInstall && AppNavigator.isAppLaunchable(this, app.getPackageName())) {
                AppNavigator.launchApp(this, app.getPackageName());
            } else if (!TextUtils.isEmpty(app.getLink()) && app.getLink().startsWith("market://")) {
                AppNavigator.openPrimaryUrl(this, app.getPackageName());
            } else {
                AppNavigator.openUri(this, app.getLink());
            }
        }
    }

    protected Spanned formatHtml(String html) {
        return StringUtils.fromHtml(html);
    }

    /**
     * In-app review belongs to the app store, which this build has no client for: there is never a
     * review to launch, so rateApp shows the app's own rate dialog.
     */
    protected boolean isReviewAvailable() {
        return false;
    }

    protected void launchReview() {
    }

    public void rateApp() {
        if (isReviewAvailable()) {
            launchReview();
        } else {
            showRateDialog(true);
        }
    }

    /**
     * cancelable also decides whether the exit button finishes the activity; when it is false,
     * exit only closes the dialog.
     */
    public void showRateDialog(final boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_rate)
                .setCancelable(cancelable)
                .setMessage(R.string.dialog_message_rate)
                .setNegativeButton(R.string.dialog_button_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelable) {
                            finish();
                        }
                    }
                }).setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppNavigator.openPrimaryUrl(SuperActivity.this, getPackageName());
                    }
                })
                .create();

        // setButtonColor gets the dialog after create and before show.
        setButtonColor(dialog, 0x44000000);

        dialog.show();
    }

    private void showAdNotReadyDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(R.string.dialog_message_ad_not_ready)
                .setPositiveButton(R.string.dialog_button_ok, null)
                .show();

    }

    /**
     * Shows the fullscreen ad with adListener as its callback. If loading fails, it reports an
     * error to that callback and shows a toast, but only when GlobalSettings.visible is set. It
     * then tells the user that no ad is ready.
     */
    private void showAd() {

        showFullscreenAdWhenReady(adListener, new AdLoadListener() {
            @Override
            public void onAdFailed(AdNetwork adNetwork, String errorMessage) {

                if (GlobalSettings.visible && adListener != null) {
                    adListener.onError("type", "1");

                    ToastUtils.showToast(SuperActivity.this, "Debug mode is on");
                }

                // Cleared after a failure so the failed callback is not reused by a later dialog
                // action.
                adListener = null;

                showAdNotReadyDialog();
            }
        });
    }

    public void showAdDialog(int layoutResId, FullscreenAdCallback adCallback) {
        // Replaces any previous callback. It stays set even if building the dialog throws below,
        // because the catch swallows everything.
        adListener = adCallback;

        try {

            // The layout must contain btn_cancel and btn_watch. If either is missing,
            // setOnClickListener throws on a null view, the catch swallows it, and no dialog
            // appears.
            View view = getLayoutInflater().inflate(layoutResId, null);
            View cancel = view.findViewById(R.id.btn_cancel);
            View watch = view.findViewById(R.id.btn_watch);

            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .create();


            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog is dismissed before either button's action runs.
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    switch (v.getId()) {
                        case R.id.btn_cancel: {
                            if (adListener != null) {
                                adListener.onCancelled();
                                adListener = null;
                            }
                            break;
                        }
                        case R.id.btn_watch: {
                            // With no connection, the callback stays set and no ad is requested;
                            // the user only sees a toast.
                            if (!NetworkUtils.isConnected(SuperActivity.this)) {
                                ToastUtils.showToast(SuperActivity.this, R.string.toast_download_error);
                            } else {
                                showAd();
                            }
                            break;
                        }
                    }
                }
            };

            cancel.setOnClickListener(onClickListener);
            watch.setOnClickListener(onClickListener);

            dialog.show();
        } catch (Throwable ignored) {

        }
    }


    /**
     * An empty or null package leaves the intent untargeted, so the chooser lists every image
     * receiver. The URI comes from FileProvider under the authority packageName + ".provider". If
     * the file lies outside that provider's configured paths, getUriForFile throws and the error
     * toast is shown instead.
     */
    protected void shareImage(String packageName, File imageFile) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            if (!TextUtils.isEmpty(packageName)) {
                share.setPackage(packageName);
            }
            share.setType("image/*");
            final Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            share.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
            // These grants let the receiving app open the content URI, which it could not do with
            // a private file path.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getString(R.string.label_share_image)));
        } catch (Throwable throwable) {
            ToastUtils.showToast(this, R.string.toast_error);
        }
    }

    protected void sendFeedbackEmail() {
        String email = "feedback@mailbox.example";

        // The subject joins the app name, the version, the device model and OS release in
        // brackets, and the current Date.toString(). For example: name + "1.0.5: [model, release]
        // " + time.
        String subject = getString(R.string.app_name)
                + "1.0.5"
                + ": ["
                + Build.MODEL
                + ", "
                + Build.VERSION.RELEASE
                + "] "
                + (new Date()).toString();

        try {
            Intent emailIntent = new Intent(); //gmail app
            // Targets a fixed mail app's compose activity by explicit class name. If that app is
            // absent, startActivity throws and the next fallback runs.
            emailIntent.setClassName("com.google.android.gm",
                    "com.google.android.gm.ComposeActivityGmail");
            emailIntent.setData(Uri.parse(email));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

            startActivity(emailIntent);
        } catch (Exception e) { //android default email client
            try {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});

                //need this to prompts email client only
                i.setDataAndType(Uri.parse(email), "message/rfc822");
                i.putExtra(Intent.EXTRA_SUBJECT, subject);

                startActivity(i);
            } catch (Exception ex) {
                // Last fallback is a mailto URI with the subject appended; if no app handles it,
                // the failure is swallowed and the user sees nothing.
                Intent i = new Intent(Intent.ACTION_SENDTO);

                //prompts email client only
                i.setData(Uri.parse("mailto:" + email + "?subject=" + subject));

                try {
                    startActivity(i);
                } catch (Exception exc) {
                    // Cannot send the e-mail
                }
            }
        }
    }

    /**
     * Both native ad loaders fill the same parent_ad_view and differ only in space key and sizes;
     * style may be null.
     */
    protected void loadNativeLargeAd(AdStyle style) {

        loadFlexAd(R.id.parent_ad_view, "AD_SPACE_SCREEN", new BannerAdConfig.Builder()
                .setFormatSize(BannerAdConfig.FormatSize.NATIVE_LARGE)
                .setHeightSize(BannerAdConfig.HeightSize.NATIVE_LARGE)
                .setCompactSize(BannerAdConfig.CompactSize.NATIVE_LARGE)
                .setProvider(style));
    }

    /**
     * Uses the small native format with a banner compact size in the AD_SPACE_BOTTOM space.
     */
    protected void loadNativeSmallAd(AdStyle style) {

        loadFlexAd(R.id.parent_ad_view, "AD_SPACE_BOTTOM", new BannerAdConfig.Builder()
                .setFormatSize(BannerAdConfig.FormatSize.NATIVE_SMALL)
                .setHeightSize(BannerAdConfig.HeightSize.NATIVE_SMALL)
                .setCompactSize(BannerAdConfig.CompactSize.BANNER)
                .setProvider(style));
    }
}
