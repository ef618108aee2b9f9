/*
 * Shows a list of photo file paths as a swipeable full-screen pager that opens at a given index.
 * It wires the activity's share, edit, delete and promo buttons to act on whichever page is
 * current. loadItems() hands back the stored paths, and showResults() builds the ViewPager and
 * binds the buttons. photoPaths is the one list read by the adapter, the title and every action,
 * so a delete mutates it in place and the adapter rereads it. Editing takes two steps: editPhoto()
 * starts the editor for a result, and handleEditResult() consumes the returned Intent.
 */
package com.aldaren.photocollagemaker.tabview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appsupport.internal.ads.AdCallback;
import androidx.appsupport.internal.ads.activity.AdActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.activity.GPUImageActivity;
import com.aldaren.photocollagemaker.activity.MainMenuActivity;
import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.aldaren.photocollagemaker.model.ItemGroup;
import com.aldaren.photocollagemaker.model.PromoApp;

import java.io.File;
import java.util.ArrayList;

import unnamed.ImageTouchListener;
import unnamed.MediaStoreUtil;
import unnamed.ObjectUtils;
import unnamed.AppNavigator;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class MyPhotoTabView extends AbstractTabView<String> implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ActionBar actionBar;
    /**
     * Stored as passed in, not copied, so removals in confirmDelete() are visible to whoever owns
     * this list.
     */
    private ArrayList<String> photoPaths;
    /**
     * Used once, for the first title and the first page shown; later navigation goes through
     * viewPager.getCurrentItem().
     */
    private int initialPosition;

    private ViewPager viewPager;

    private View promoVideoButton;
    private ThumbnailPagerAdapter pagerAdapter;

    public MyPhotoTabView(Activity activity, ActionBar actionBar, ArrayList<String> photoPaths, int initialPosition) {
        super(activity);
        this.actionBar = actionBar;
        this.photoPaths = photoPaths;
        this.initialPosition = initialPosition;
        // Called only after all three fields are assigned, because loadItems() and showResults()
        // read photoPaths, initialPosition and actionBar.
        getData();
    }

    @Override
    protected ArrayList<String> loadItems() {
        return photoPaths;
    }

    @Override
    protected void showResults(ArrayList<String> result) {
        super.showResults(result);
        // Sets the title before the pager exists; setTitle() silently ignores an index past the
        // end of the list.
        setTitle(initialPosition);

        viewPager = new ViewPager(activity);
        viewPager.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(this);
        // Keeps the current page plus one neighbour on each side alive, so at most three pages sit
        // in the adapter's view cache at once.
        viewPager.setOffscreenPageLimit(1);
        pagerAdapter = new ThumbnailPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(initialPosition, true);

        setGravity(Gravity.CENTER);
        addView(viewPager);

        // The buttons are looked up in the activity's layout, not in this view, and any that are
        // absent are simply left unbound.
        View btnShare = activity.findViewById(R.id.btn_share);
        View btnEdit = activity.findViewById(R.id.btn_edit);
        View btnDelete = activity.findViewById(R.id.btn_delete);

        promoVideoButton = activity.findViewById(R.id.btn_promo_video);
        if (promoVideoButton != null) {
            promoVideoButton.setOnClickListener(this);
            // Called only inside the null check, because updatePromoVisibility() uses
            // promoVideoButton without checking it.
            updatePromoVisibility();
        }
        if (btnShare != null) {
            btnShare.setOnClickListener(this);
        }
        if (btnEdit != null) {
            btnEdit.setOnClickListener(this);
        }
        if (btnDelete != null) {
            btnDelete.setOnClickListener(this);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the action bar title matched to the file on the selected page, including after a
        // delete shifts the pages.
        setTitle(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
        // Guards against a null view before reading its id.
        if (null == v) {
            return;
        }

        // btn_share goes to sharePhoto(), which builds the share chooser, and btn_edit goes to
        // editPhoto(), which opens the editor.
        switch (v.getId()) {
            case R.id.btn_share: {
                sharePhoto();
                break;
            }
            case R.id.btn_edit: {
                editPhoto();
                break;
            }
            case R.id.btn_delete: {
                confirmDelete();
                break;
            }
            case R.id.btn_promo_video: {
                openPromoVideo();
                break;
            }
        }
    }

    /**
     * Takes the edited image's path from the "KEY_DATA_RESULT" string extra and moves that file
     * over the path of the page currently shown. The move only happens if both paths are non-blank
     * and the source exists; otherwise nothing changes. Any exception is swallowed.
     */
    public void handleEditResult(Intent data) {
        try {
            String inputPath = data != null ? data.getStringExtra("KEY_DATA_RESULT") : null;
            int position = viewPager.getCurrentItem();
            // Bounds check: with 3 photos and current item 3, outputPath is null and the method
            // returns early.
            String outputPath = (position >= photoPaths.size()) ? null : photoPaths.get(position);
            if (StringUtils.isBlank(inputPath) || StringUtils.isBlank(outputPath)) {
                return;
            }
            // Replace the original photo with the edited result
            File srcFile = new File(inputPath);
            File dstFile = new File(outputPath);
            // renameTo replaces the original file on disk; if it returns false, the page keeps
            // showing the old image.
            if (srcFile.exists() && srcFile.renameTo(dstFile)) {
                // Only a page still held in the cache is reloaded here; pages outside the
                // offscreen window load the file again from its path when they are re-created.
                View view = pagerAdapter.getCachedView(position);
                if (view instanceof ImageView) {
                    ImageView imageView = (ImageView) view;
                    GlideHelper.with(getContext().getApplicationContext())
                        .asBitmap()
                        .load(dstFile)
                        .apply(GlideOptions.photoOptions())
                        .apply(GlideOptions.photoDisplayOptions())
                        .into(imageView);
                }
            }
        } catch (Throwable ex) {
        }
    }

    private void setTitle(int position) {
        // Shows only the file name, so a path like /photos/trip/a.jpg gives the title "a.jpg";
        // out-of-range positions and a missing action bar leave the title unchanged.
        if (actionBar != null && photoPaths != null && position < photoPaths.size()) {
            try {
                File file = new File(photoPaths.get(position));
                actionBar.setTitle(file.getName());
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * The editor opens only once the ad callback completes, and the cast assumes the host activity
     * is an AdActivity.
     */
    private void editPhoto() {
        ((AdActivity) activity).showAd(new AdCallback() {
            @Override
            public void onCompleted() {
                int firstVisibleItem = viewPager.getCurrentItem();
                // The page index is read inside the callback, so the page current when the ad
                // finishes is the one edited.
                if (firstVisibleItem < photoPaths.size()) {
                    ArrayList<String> items = new ArrayList<>();
                    items.add(photoPaths.get(firstVisibleItem));

                    Intent intent = new Intent(activity, GPUImageActivity.class);
                    // The editor receives the single chosen path as a one-element list. It is
                    // started with request code 10001, so its result arrives through the
                    // activity's onActivityResult.
                    intent.putExtra("KEY_ACTIVITY_INDEX", 7);
                    intent.putStringArrayListExtra("KEY_DATA_RESULT", items);
                    activity.startActivityForResult(intent, 10001);
                }
            }
        });
    }

    private void sharePhoto() {
        try {
            // Wraps the current file in a content URI from the FileProvider whose authority is the
            // package name plus ".provider". Any failure, such as a file outside the provider's
            // configured paths, shows the error toast instead.
            int firstVisibleItem = viewPager.getCurrentItem();
            if (firstVisibleItem < photoPaths.size()) {
                File imageFile = new File(photoPaths.get(firstVisibleItem));

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFile));
                share.putExtra(Intent.EXTRA_TEXT, "Some text you would like to share...");
                // The grant flags let the app picked in the chooser open the content URI without
                // storage permission of its own.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.label_share_image)));
            }
        } catch (Throwable ex) {
            ToastUtils.showToast(activity, R.string.toast_error);
        }
    }

    private void confirmDelete() {
        new AlertDialog.Builder(activity)
            .setTitle(R.string.dialog_button_delete)
            .setMessage(R.string.dialog_message_delete)
            .setNegativeButton(R.string.dialog_button_exit, null)
            .setPositiveButton(R.string.dialog_button_delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        // The position is read when Delete is pressed in the dialog, not when the
                        // dialog opened.
                        int position = viewPager.getCurrentItem();
                        if (position < photoPaths.size()) {
                            File file = new File(photoPaths.get(position));
                            if (file.exists()) {
                                // The media store is told only when delete() succeeds, but the
                                // entry leaves photoPaths whenever the file existed, even if
                                // deletion failed.
                                if (file.delete()) {
                                    MediaStoreUtil.notifyFileDeleted(activity, file);
                                }
                                photoPaths.remove(position);

                                // Because getItemPosition() returns POSITION_NONE, this rebuilds
                                // every live page, so the pages after the removed one show their
                                // shifted paths.
                                pagerAdapter.notifyDataSetChanged();

                                ((AdActivity) activity).showAd(new AdCallback() {
                                    @Override
                                    public void onCompleted() {
                                        // Checked after the ad, so deleting the last remaining
                                        // photo closes the screen only once the ad completes.
                                        if (photoPaths.isEmpty()) {
                                            activity.finish();
                                        }
                                    }
                                });
                            }
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            }).show();
    }

    /**
     * Builds one page per path from the shared photoPaths list and keeps a position-to-view map,
     * so handleEditResult() can reach a live page's ImageView.
     */
    private class ThumbnailPagerAdapter extends PagerAdapter {
        /**
         * Keyed by adapter position; entries are added in instantiateItem() and dropped in
         * destroyItem(), so only pages in the offscreen window are present.
         */
        private final SparseArray<View> viewCache = new SparseArray<>();

        @Override
        public int getCount() {
            return photoPaths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem() is the view itself, so identity of
            // view and object is the match.
            return ObjectUtils.equals(view, object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Dropping the entry means getCachedView() returns null for pages that are no longer
            // attached.
            uncacheView(position);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = activity.getLayoutInflater().inflate(R.layout.layout_myphoto_view, container, false);

            ImageView imageView = view.findViewById(R.id.image_thumb);
            // Each page's image gets its own touch listener built on the image's context.
            imageView.setOnTouchListener(new ImageTouchListener(imageView.getContext()));

            // Glide uses the application context, so a load is not tied to this view's lifetime,
            // and the file at the position's path is decoded as a bitmap.
            GlideHelper.with(getContext().getApplicationContext())
                .asBitmap()
                .load(photoPaths.get(position))
                .apply(GlideOptions.photoOptions())
                .apply(GlideOptions.photoDisplayOptions())
                .into(imageView);

            container.addView(view);
            cacheView(view, position);
            return view;
        }

        private void cacheView(View view, int position) {
            try {
                viewCache.put(position, view);
            } catch (Throwable ex) {
            }
        }

        private void uncacheView(int position) {
            try {
                viewCache.remove(position);
            } catch (Throwable ex) {
            }
        }

        private View getCachedView(int position) {
            try {
                return viewCache.get(position);
            } catch (Throwable ex) {
            }
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes notifyDataSetChanged() discard and
            // re-create all pages; without it, pages would keep showing the paths they were built
            // with after a delete.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "-";
        }
    }

    /**
     * Uses the first item of the promo config. It launches the app when it is installed, opens its
     * link directly if any of cover, description, title or link is blank, and otherwise shows the
     * promo dialog. Errors are ignored.
     */
    private void openPromoVideo() {
        try {
            ItemGroup itemGroup = MainMenuActivity.loadConfig(activity, true);
            if (itemGroup != null && itemGroup.getFirstItem() != null) {
                PromoApp promoApp = itemGroup.getFirstItem();
                if (AppNavigator.isAppLaunchable(activity, promoApp.getPackageName())) {
                    AppNavigator.launchApp(activity, promoApp.getPackageName());
                } else if (StringUtils.isAnyBlank(promoApp.getCoverUrl(), promoApp.getDescription(), promoApp.getTitle(), promoApp.getLink())) {
                    AppNavigator.openUri(activity, promoApp.getLink());
                } else {
                    showPromoDialog(promoApp);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    private void showPromoDialog(final PromoApp promoApp) {
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_layout_promo_app, null);
        ImageView imageCover = dialogView.findViewById(R.id.img_cover);
        TextView texTitle = dialogView.findViewById(R.id.text_title);
        TextView textDesc = dialogView.findViewById(R.id.text_desc);

        GlideHelper.with(activity.getApplicationContext())
            .asBitmap()
            .load(promoApp.getCoverUrl())
            .apply(GlideOptions.coverOptions())
            .into(imageCover);
        texTitle.setText(StringUtils.fromHtml(promoApp.getTitle()));
        textDesc.setText(StringUtils.fromHtml(promoApp.getDescription()));

        // Not cancelable, so back presses and outside touches do not close it; only img_close
        // dismisses it.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setCancelable(false)
            .setView(dialogView)
            .create();

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (v.getId() == R.id.img_close) {
                        dialog.dismiss();
                    } else {
                        // OK and Install both open the promo link and leave the dialog showing.
                        AppNavigator.openUri(activity, promoApp.getLink());
                    }
                } catch (Throwable ignored) {
                }
            }
        };

        dialogView.findViewById(R.id.img_close).setOnClickListener(listener);
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(listener);
        dialogView.findViewById(R.id.btn_install).setOnClickListener(listener);

        dialog.show();
    }

    /**
     * Shows the promo button when the first promo item has a package name and is either launchable
     * or marked always visible; otherwise it hides the button. If the config or its first item is
     * missing, the current visibility is left as it is.
     */
    private void updatePromoVisibility() {
        try {
            ItemGroup itemGroup = MainMenuActivity.loadConfig(activity, true);
            if (itemGroup != null && itemGroup.getFirstItem() != null) {
                PromoApp promoApp = itemGroup.getFirstItem();
                if (!StringUtils.isBlank(promoApp.getPackageName())) {
                    if (AppNavigator.isAppLaunchable(activity, promoApp.getPackageName()) || promoApp.isAlwaysVisible()) {
                        promoVideoButton.setVisibility(View.VISIBLE);
                    } else {
                        promoVideoButton.setVisibility(View.GONE);
                    }
                } else {
                    promoVideoButton.setVisibility(View.GONE);
                }
            }
        } catch (Throwable ex) {
        }
    }
}
