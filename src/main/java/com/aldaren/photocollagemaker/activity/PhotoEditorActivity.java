/*
 * Builds and edits a collage whose shared state is imagePaths, a list whose index i belongs to the
 * grid cell numbered FIRST_CELL_ORDER + i. onCreate checks the intent, wires every panel to this
 * activity and posts createCollage until the container has a size. Taps arrive through
 * onNavigationItemClick (by tool type), onToolClick (by icon id) and onTouchUp (cell tools), and
 * dispatchTouchEvent watches drags that swap two cells. Screens opened for a result come back
 * through onActivityResult by request code. Saving draws the StickerView into a bitmap, writes it
 * in SaveTask off the main thread, then opens ShareActivity.
 */
package com.aldaren.photocollagemaker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appsupport.internal.ads.AdCallback;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.collage.widget.CollageGroupView;
import com.aldaren.photocollagemaker.collage.widget.CollageLayoutView;
import com.aldaren.photocollagemaker.collage.widget.CollageListener;
import com.aldaren.photocollagemaker.collage.widget.RotateInfo;
import com.aldaren.photocollagemaker.collage.widget.TouchImageView;
import com.aldaren.photocollagemaker.glide.BlurTransformation;
import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.aldaren.photocollagemaker.model.GlobalSettings;
import com.aldaren.photocollagemaker.tabview.IndicatorStickerTabView;
import com.aldaren.photocollagemaker.ui.NavigationBackgroundView;
import com.aldaren.photocollagemaker.ui.NavigationBottomView;
import com.aldaren.photocollagemaker.ui.NavigationCollageView;
import com.aldaren.photocollagemaker.ui.NavigationLayoutView;
import com.aldaren.photocollagemaker.ui.NavigationRatioView;
import com.aldaren.photocollagemaker.ui.NavigationSeekBarView;
import com.aldaren.photocollagemaker.ui.NavigationTextView;
import com.aldaren.photocollagemaker.ui.NavigationToolView;
import com.aldaren.photocollagemaker.ui.OnNavigationItemListener;
import com.aldaren.photocollagemaker.ui.OnSeekBarValueListener;
import com.aldaren.photocollagemaker.ui.OnTouchActionListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.IoUtils;
import unnamed.StorageUtils;
import unnamed.TaskExecutor;
import unnamed.ToastUtils;

/**
 * The collage editor. The photos in KEY_DATA_RESULT are laid into a CollageGroupView inside a
 * StickerView, which draws the stickers and texts over it; the tool bar opens the layout, ratio, border,
 * background, sticker and text panels, and Share saves the whole picture and opens ShareActivity.
 * With KEY_COLLAGE_FREE the layout follows the number of photos, which the user adds and deletes.
 */
public class PhotoEditorActivity extends SuperActivity implements OnNavigationItemListener,
        OnTouchActionListener, OnSeekBarValueListener, CollageListener,
        NavigationRatioView.AspectRatioListener, NavigationTextView.OnStickerListener,
        StickerView.OnStickerOperationListener, ColorPickerDialogListener {

    /**
     * onActivityResult routes each returned photo by the request code that opened its screen, so
     * these values must stay distinct.
     */
    private static final int REQUEST_ADD_PHOTO = 3001;
    private static final int REQUEST_CHANGE_PHOTO = 3002;
    private static final int REQUEST_EFFECTS = 3003;
    private static final int REQUEST_CROP = 3004;
    private static final int REQUEST_BACKGROUND_PHOTO = 3005;
    private static final int REQUEST_SHARE = 3006;
    /** The background's own colour picker; the text panel's pickers use 8 and 9. */
    private static final int DIALOG_BACKGROUND_COLOR = 10;
    /** CollageGroupView numbers its grid cells from 20, and gives the single shape 100. */
    private static final int FIRST_CELL_ORDER = 20;

    /**
     * Kept in step with the cells: adding, deleting, swapping and replacing change both this list
     * and the collage.
     */
    private ArrayList<String> imagePaths;
    private boolean collageFree;

    private FrameLayout collageContainer;
    private StickerView stickerView;
    private CollageGroupView collageView;
    private NavigationToolView toolView;
    private NavigationBottomView bottomView;
    private ViewGroup panelView;
    private NavigationCollageView collageToolsView;
    private NavigationLayoutView layoutView;
    private NavigationRatioView ratioView;
    private NavigationSeekBarView seekBarView;
    private NavigationBackgroundView backgroundView;
    private NavigationTextView textView;
    private IndicatorStickerTabView stickerTabView;

    /** The cell a one-finger drag started on, and where; a drag that ends on another cell swaps. */
    private CollageLayoutView dragCell;
    /**
     * Coordinates of the ACTION_DOWN as the activity received them, used to move the finger back
     * before a swap.
     */
    private float dragDownX, dragDownY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> paths = intent != null ? intent.getStringArrayListExtra("KEY_DATA_RESULT") : null;
        // With no photos the editor closes before any view is built, so imagePaths starts with at
        // least one path.
        if (paths == null || paths.isEmpty()) {
            finish();
            return;
        }
        // The editor's own list: adding, deleting and replacing photos leaves the caller's alone.
        imagePaths = new ArrayList<>(paths);
        // Free style takes a different set of tools in the tool bar and the cell strip.
        collageFree = intent.getBooleanExtra("KEY_COLLAGE_FREE", false);

        setContentView(R.layout.activity_photo_editor);
        collageContainer = findViewById(R.id.collage_container);
        stickerView = findViewById(R.id.sticker_view);
        toolView = findViewById(R.id.navigation_tool);
        bottomView = findViewById(R.id.navigation_bottom);
        panelView = findViewById(R.id.navigation_panel);
        collageToolsView = findViewById(R.id.navigation_collage);
        layoutView = findViewById(R.id.navigation_layout);
        ratioView = findViewById(R.id.navigation_ratio);
        seekBarView = findViewById(R.id.navigation_seekbar);
        backgroundView = findViewById(R.id.navigation_background);
        textView = findViewById(R.id.navigation_text);

        if (collageFree) {
            toolView.setLayoutToFreeStyleCollage();
            collageToolsView.setLayoutToFreeStyleCollage();
        }
        // The activity listens to every panel; onNavigationItemClick tells the sources apart by
        // tool type.
        toolView.setOnNavigationItemListener(this);
        collageToolsView.setOnTouchViewListener(this);
        layoutView.setOnNavigationItemListener(this);
        ratioView.setAspectRatioListener(this);
        seekBarView.setOnSeekBarChangeListener(this);
        backgroundView.setOnNavigationItemListener(this);
        backgroundView.setOnPickColorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackgroundImages(false);
            }
        });
        backgroundView.setOnPickImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackgroundImages(true);
            }
        });
        textView.setOnStickerListener(this);
        textView.setOnSeekBarChangeListener(this);
        stickerView.setOnStickerOperationListener(this);
        // Each panel applies its changes as they are made, so Close and Done both only hide the
        // panel.
        bottomView.setOnNavigationClose(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanel();
            }
        });
        bottomView.setOnNavigationDone(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanel();
            }
        });

        // The canvas takes its size from the space the container gets, so it is built after the
        // first layout pass.
        collageContainer.post(new Runnable() {
            @Override
            public void run() {
                createCollage();
            }
        });
    }

    private void createCollage() {
        // The posted run may arrive after finish() has been called, and a canvas that already
        // exists is not built a second time.
        if (isFinishing() || collageView != null) {
            return;
        }
        // 1:1 until a ratio is chosen.
        int[] size = canvasSize(1, 1);
        collageView = new CollageGroupView(this);
        collageView.setCanvasSize(size[0], size[1]);
        collageView.setOnCollageListener(this);
        // Index 0 puts the collage first among the sticker view's children, so the stickers are
        // drawn over it.
        stickerView.addView(collageView, 0);
        // Grid layouts leave the canvas between the cells; a single shape gets its photo's blur.
        collageView.setBackgroundCollage(Color.WHITE);
        // Layout index 0 of the type that matches the photo count.
        collageView.applyLayoutWithImages(layoutType(), 0, imagePaths);
    }

    /** The largest size of ratio x:y that fits the container. */
    private int[] canvasSize(float x, float y) {
        int width = collageContainer.getWidth();
        int height = collageContainer.getHeight();
        int w = width;
        // The height follows from the full width; if it is too tall, the full height sets the
        // width. In a 1080×1500 container, 4:3 gives 1080×810; 9:16 would need 1920, so it becomes
        // 844×1500 (1500×9/16 = 843.75, rounded).
        int h = Math.round(width * y / x);
        if (h > height) {
            h = height;
            w = Math.round(height * x / y);
        }
        // An unmeasured container of size 0 still gives a 1×1 canvas.
        return new int[]{Math.max(1, w), Math.max(1, h)};
    }

    /** 1 is the single-photo shape; 2 and up are the grids for that many photos. */
    private int layoutType() {
        // Clamped to 1 through maxItems. With 5 photos and maxItems 9 it is 5; an empty list still
        // gives 1.
        return Math.max(1, Math.min(imagePaths.size(), GlobalSettings.maxItems));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel; only with no panel open does it leave the editor.
        if (panelView.getVisibility() == View.VISIBLE) {
            hidePanel();
            return;
        }
        // The editor closes from the ad callback, so it stays open until showAd reports
        // completion.
        showAd(new AdCallback() {
            @Override
            public void onCompleted() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (collageView != null) {
            collageView.release();
        }
    }

    // --- Panels ---

    private void showPanel(View panel, String title) {
        // Exactly one child of the panel container is shown. The sticker tab view, added later,
        // goes through the same loop.
        for (int i = 0; i < panelView.getChildCount(); i++) {
            View child = panelView.getChildAt(i);
            child.setVisibility(child == panel ? View.VISIBLE : View.GONE);
        }
        bottomView.setNavigationTitle(title);
        bottomView.setVisibility(View.VISIBLE);
        panelView.setVisibility(View.VISIBLE);
        toolView.setVisibility(View.GONE);
    }

    private void hidePanel() {
        // Leaving the cell tools deselects the cell, so no cell stays marked once its tools are
        // hidden.
        if (collageToolsView.getVisibility() == View.VISIBLE && collageView != null) {
            collageView.clearSelection();
        }
        if (textView.isTypefaceShowing()) {
            textView.hideTypefaceTab();
        }
        panelView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        toolView.setVisibility(View.VISIBLE);
    }

    private void showBackgroundImages(boolean images) {
        if (images) {
            // The image tabs are added only when the image side is chosen.
            backgroundView.addTabContent();
        }
        // The colour list and the image content take turns in the same space.
        backgroundView.findViewById(R.id.recycler_view_color).setVisibility(images ? View.GONE : View.VISIBLE);
        backgroundView.findViewById(R.id.frame_content).setVisibility(images ? View.VISIBLE : View.GONE);
    }

    // --- Tool bar (6), layouts (5), background colours (2) and images (1), stickers (10) ---

    @Override
    public void onNavigationItemClick(int toolType, int itemId) {
        // Taps that come before the posted canvas is built are ignored.
        if (collageView == null) {
            return;
        }
        switch (toolType) {
            case 6:
                onToolClick(itemId);
                break;
            case 5:
                // A new layout for the same photo count; the photos are laid into its cells again.
                collageView.applyLayoutWithImages(layoutType(), itemId, imagePaths);
                break;
            case 2:
                // The colour list holds a picker entry besides its plain colours.
                if (backgroundView.isColorPickerItem(itemId)) {
                    showBackgroundColorPicker();
                } else {
                    collageView.setBackgroundCollage(backgroundView.colorAt(itemId));
                }
                break;
            case 1:
                // Item 0 of the background images is the user's own photo, which comes back
                // through REQUEST_BACKGROUND_PHOTO and is blurred. The other items are gallery
                // images, loaded by their label.
                if (itemId == 0) {
                    pickPhoto(REQUEST_BACKGROUND_PHOTO);
                } else {
                    loadBackgroundImage(backgroundView.getPrimaryLabel(itemId));
                }
                break;
            case 10:
                if (stickerTabView != null) {
                    // The sticker comes from the tab view's own selection, not from itemId.
                    loadSticker(stickerTabView.getSelectedName());
                }
                break;
        }
    }

    private void onToolClick(int iconRes) {
        // Tools are told apart by the icon resource id the tool bar passes as itemId.
        String title = toolView.getLabelForIcon(iconRes);
        if (iconRes == R.drawable.ic_add_box_black_24dp) {
            // The limit is checked before the picker opens, so a photo can never be added past
            // maxItems.
            if (imagePaths.size() >= GlobalSettings.maxItems) {
                ToastUtils.showToast(this, getString(R.string.toast_max_photo, GlobalSettings.maxItems));
            } else {
                pickPhoto(REQUEST_ADD_PHOTO);
            }
        } else if (iconRes == R.drawable.ic_dashboard_black_24dp) {
            // The layout panel opens on the layouts for the current photo count.
            layoutView.setLayoutIndex(layoutType());
            showPanel(layoutView, title);
        } else if (iconRes == R.drawable.ic_aspect_ratio_black_24dp) {
            showPanel(ratioView, title);
        } else if (iconRes == R.drawable.ic_border_all_black_24dp) {
            // The border panel shows or hides its corners control by photo count.
            seekBarView.updateCornerVisibility(imagePaths.size());
            showPanel(seekBarView, title);
        } else if (iconRes == R.drawable.ic_texture_black_24dp) {
            showPanel(backgroundView, title);
        } else if (iconRes == R.drawable.ic_face_black_24dp) {
            // The sticker panel is built on first use and then kept. It is added to the panel
            // container so showPanel shows and hides it like the others.
            if (stickerTabView == null) {
                stickerTabView = new IndicatorStickerTabView(this);
                stickerTabView.setOnNavigationItemListener(this);
                panelView.addView(stickerTabView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            showPanel(stickerTabView, title);
        } else if (iconRes == R.drawable.ic_text_editor) {
            showTextDialog();
        } else if (iconRes == R.drawable.ic_share_black_24dp) {
            // Share first saves the picture; ShareActivity opens only once the file is written.
            saveCollage();
        } else if (iconRes == R.drawable.ic_feedback_black_24dp) {
            sendFeedbackEmail();
        } else if (iconRes == R.drawable.ic_adjust_black_24dp) {
            // The callback does nothing, so after the ad the editor stays as it is.
            showAdImmediately(new AdCallback() {
                @Override
                public void onCompleted() {
                }
            });
        }
    }

    // --- Cells ---

    @Override
    public void onCollageLayoutSelected(CollageLayoutView view) {
        // Selecting a cell opens the cell tool strip for it.
        showPanel(collageToolsView, collageToolsView.getTitle());
    }

    /** The selected cell's place in imagePaths, or -1. */
    private int selectedIndex() {
        // Order 100 is the single shape, which shows the first photo. Grid order 23 maps to index
        // 3. Any order below 20 gives -1.
        int order = collageView.getCurrentOrderLayout();
        if (order == 100) {
            return 0;
        }
        return order >= FIRST_CELL_ORDER ? order - FIRST_CELL_ORDER : -1;
    }

    @Override
    public void onTouchDown(View view, MotionEvent event) {
        if (collageView == null) {
            return;
        }
        // The zoom tools repeat while held.
        if (view.getId() == R.drawable.ic_zoom_in_black_24dp) {
            collageView.zoomSelectedImage(TouchImageView.OnImageChangeListener.ZOOM_IN);
        } else if (view.getId() == R.drawable.ic_zoom_out_black_24dp) {
            collageView.zoomSelectedImage(TouchImageView.OnImageChangeListener.ZOOM_OUT);
        }
    }

    @Override
    public void onTouchMove(View view, MotionEvent event) {
    }

    @Override
    public void onTouchUp(View view, MotionEvent event) {
        if (collageView == null) {
            return;
        }
        // resetSelectedImage runs on every release, before the checks below, so even a cancelled
        // press reaches it.
        collageView.resetSelectedImage();
        // A cancelled press (the strip scrolled away) does nothing.
        if (event.getActionMasked() != MotionEvent.ACTION_UP || collageView.getCollageLayoutSelected() == null) {
            return;
        }
        // The strip gives each tool view the id of its icon drawable, and the tool is found by
        // that id.
        int id = view.getId();
        if (id == R.drawable.ic_image_black_24dp) {
            pickPhoto(REQUEST_CHANGE_PHOTO);
        } else if (id == R.drawable.ic_crop_black_24dp) {
            startPhotoTool(CropActivity.class, REQUEST_CROP);
        } else if (id == R.drawable.ic_flip_horizontal_24dp) {
            collageView.flipSelectedImage(TouchImageView.OnImageTouchListener.FLIP_HORIZONTAL);
        } else if (id == R.drawable.ic_flip_vertical_24dp) {
            collageView.flipSelectedImage(TouchImageView.OnImageTouchListener.FLIP_VERTICAL);
        } else if (id == R.drawable.ic_rotate_left_black_24dp) {
            // Each tap turns the photo by RotateInfo.QUARTER.
            collageView.rotateSelectedImage(TouchImageView.OnImageScaleListener.ROTATE_LEFT, RotateInfo.QUARTER);
        } else if (id == R.drawable.ic_rotate_right_black_24dp) {
            collageView.rotateSelectedImage(TouchImageView.OnImageScaleListener.ROTATE_RIGHT, RotateInfo.QUARTER);
        } else if (id == R.drawable.ic_photo_filter_black_24dp) {
            startPhotoTool(GPUImageActivity.class, REQUEST_EFFECTS);
        } else if (id == R.drawable.ic_add_box_black_24dp) {
            // Adding from the cell strip goes through the tool bar's add, with the same maxItems
            // check.
            onToolClick(id);
        } else if (id == R.drawable.ic_delete_black_24dp) {
            deleteSelectedPhoto();
        }
    }

    /**
     * Swapping by dragging: a one-finger drag that starts on one cell's photo and ends on
     * another's swaps the two photos. The drag has panned the first photo on its way; the finger is
     * taken back to where it went down before it lifts, so that pan is undone.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (collageView == null) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch that lands on a sticker belongs to the sticker view and never starts a
                // swap. Otherwise dragCell is the grid cell under the finger, or null.
                dragCell = onSticker(event) ? null : cellAt(event.getX(), event.getY());
                dragDownX = event.getX();
                dragDownY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger means pinch or rotate, not a swap.
                dragCell = null;
                break;
            case MotionEvent.ACTION_UP:
                CollageLayoutView target = cellAt(event.getX(), event.getY());
                // Both cells must hold a photo. With two paths and cells 20 to 22, cell 22 gives
                // index 2, which is not below size 2, so nothing is swapped.
                if (dragCell != null && target != null && target != dragCell
                        && cellIndex(dragCell) < imagePaths.size() && cellIndex(target) < imagePaths.size()) {
                    // A copy of the up, turned into a move back to the down point, goes through
                    // first, so the first photo's pan returns to where it started before the
                    // finger lifts.
                    MotionEvent back = MotionEvent.obtain(event);
                    back.setAction(MotionEvent.ACTION_MOVE);
                    back.setLocation(dragDownX, dragDownY);
                    super.dispatchTouchEvent(back);
                    back.recycle();
                    // The real up is still delivered so the views end the gesture normally; the
                    // swap follows.
                    boolean handled = super.dispatchTouchEvent(event);
                    swapPhotos(dragCell, target);
                    dragCell = null;
                    // Returning here keeps the up from being dispatched a second time below.
                    return handled;
                }
                // Any other lift ends the drag without a swap.
                dragCell = null;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Whether the sticker view takes this touch for one of its stickers. */
    private boolean onSticker(MotionEvent event) {
        // The sticker view is asked with its own coordinates, so a copy of the event is shifted by
        // the view's position in the window. The real event is left unchanged and the copy is
        // recycled.
        int[] origin = new int[2];
        stickerView.getLocationInWindow(origin);
        MotionEvent local = MotionEvent.obtain(event);
        local.offsetLocation(-origin[0], -origin[1]);
        boolean taken = stickerView.onInterceptTouchEvent(local);
        local.recycle();
        return taken;
    }

    /** The grid cell under the window point (x, y), or null. */
    private CollageLayoutView cellAt(float x, float y) {
        if (collageView == null) {
            return null;
        }
        android.graphics.Rect bounds = new android.graphics.Rect();
        // Cells are visited from index 0 until getCollageLayoutAt first returns null.
        for (int i = 0; collageView.getCollageLayoutAt(i) != null; i++) {
            CollageLayoutView cell = collageView.getCollageLayoutAt(i);
            if (cell.getGlobalVisibleRect(bounds) && bounds.contains((int) x, (int) y)) {
                // The first cell that holds the point decides. If it is the single shape or
                // numbered below 20, the result is null and no later cell is tried.
                return cell.getOrderLayout() >= FIRST_CELL_ORDER && cell.getOrderLayout() != 100 ? cell : null;
            }
        }
        return null;
    }

    private static int cellIndex(CollageLayoutView cell) {
        // Order 21 gives index 1. There is no range check; callers compare the result with
        // imagePaths.size().
        return cell.getOrderLayout() - FIRST_CELL_ORDER;
    }

    private void swapPhotos(CollageLayoutView first, CollageLayoutView second) {
        int a = cellIndex(first);
        int b = cellIndex(second);
        // The paths are swapped in the list first, then each cell gets its new path.
        String firstPath = imagePaths.get(a);
        imagePaths.set(a, imagePaths.get(b));
        imagePaths.set(b, firstPath);
        Drawable firstPhoto = first.getCollageImageView().getDrawable();
        Drawable secondPhoto = second.getCollageImageView().getDrawable();
        first.setImageFilePath(imagePaths.get(a));
        second.setImageFilePath(imagePaths.get(b));
        // The bitmaps already on screen are moved across, not reloaded. A drawable that is not a
        // BitmapDrawable gives null.
        first.setCollageBitmap(secondPhoto instanceof BitmapDrawable ? ((BitmapDrawable) secondPhoto).getBitmap() : null);
        second.setCollageBitmap(firstPhoto instanceof BitmapDrawable ? ((BitmapDrawable) firstPhoto).getBitmap() : null);
    }

    private void deleteSelectedPhoto() {
        int index = selectedIndex();
        // At least one photo always stays. An index of -1, or one past the list, does nothing.
        if (imagePaths.size() <= 1 || index < 0 || index >= imagePaths.size()) {
            return;
        }
        imagePaths.remove(index);
        // The selected cell goes away with the relayout, so its panel closes first.
        hidePanel();
        // Removing a photo changes the count, so the next smaller layout type is applied at index
        // 0. For example, 4 photos less one gives type 3.
        collageView.applyLayoutWithImages(layoutType(), 0, imagePaths);
    }

    /** The picker in single mode hands back one photo. */
    private void pickPhoto(int requestCode) {
        // KEY_MAX_IMAGE 1 limits the picker to a single photo.
        startActivityForResult(new Intent(this, PickImageActivity.class).putExtra("KEY_MAX_IMAGE", 1), requestCode);
    }

    /** Hands the selected cell's photo to a photo screen, whose result replaces it. */
    private void startPhotoTool(Class<?> screen, int requestCode) {
        // The photo screen gets the selected cell's path in a one-item list. An empty cell opens
        // nothing.
        String path = collageView.getCurrentImageFilePath();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        startActivityForResult(new Intent(this, screen).putStringArrayListExtra("KEY_DATA_RESULT", paths), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SHARE && resultCode == RESULT_OK) {
            // Home on the share screen: leave the editor too, back to the main menu.
            finish();
            return;
        }
        // A cancelled screen, missing data or a canvas not yet built changes nothing.
        if (resultCode != RESULT_OK || data == null || collageView == null) {
            return;
        }
        // The picker hands back a list, the effects and crop screens a single path.
        String path = null;
        Object result = data.getExtras() != null ? data.getExtras().get("KEY_DATA_RESULT") : null;
        if (result instanceof String) {
            path = (String) result;
        } else if (result instanceof ArrayList && !((ArrayList<?>) result).isEmpty()) {
            // Only the first item is used, as the picker was opened for one photo.
            path = String.valueOf(((ArrayList<?>) result).get(0));
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (requestCode == REQUEST_ADD_PHOTO) {
            imagePaths.add(path);
            // The new photo goes at the end of the list, and the layout type for the new count is
            // applied at index 0.
            collageView.applyLayoutWithImages(layoutType(), 0, imagePaths);
        } else if (requestCode == REQUEST_CHANGE_PHOTO || requestCode == REQUEST_EFFECTS || requestCode == REQUEST_CROP) {
            // A new photo, a filtered one and a cropped one all replace the selected cell's photo
            // the same way.
            replaceSelectedPhoto(path);
        } else if (requestCode == REQUEST_BACKGROUND_PHOTO) {
            loadBlurredBackground(path);
        }
    }

    /**
     * Puts the photo at path into the selected cell. The screens that hand photos back reuse their
     * file names, so the photo is read afresh, past Glide's caches.
     */
    private void replaceSelectedPhoto(final String path) {
        final CollageLayoutView cell = collageView.getCollageLayoutSelected();
        // The cell and its index are taken now, as the load ends later and the selection may
        // change in between.
        final int index = selectedIndex();
        if (cell == null) {
            return;
        }
        GlideHelper.with(this).asBitmap()
                .load(path)
                .apply(GlideOptions.fitCenterTransform())
                .override(collageView.getWidth(), collageView.getHeight())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        cell.setImageFilePath(path);
                        cell.setCollageBitmap(bitmap);
                        // The index is checked against the list as it is when the load ends, as a
                        // deletion may have shortened it.
                        if (index >= 0 && index < imagePaths.size()) {
                            imagePaths.set(index, path);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    // --- Ratio and border ---

    @Override
    public void onAspectRatioChanged(float x, float y) {
        // A ratio chosen before the canvas exists is ignored.
        if (collageView == null) {
            return;
        }
        // The largest fitting size is worked out again. For example, 16:9 in 1080×1500 gives
        // 1080×608 (607.5 rounded).
        int[] size = canvasSize(x, y);
        collageView.resizeCollage(size[0], size[1]);
        collageView.requestLayout();
    }

    @Override
    public void onValueChanged(int id, int value) {
        // The sticker opacity bar works whether or not the canvas exists; the other bars need it.
        if (id == R.id.seekBarSticker) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker != null) {
                // Applies to the sticker currently selected in the sticker view; with none
                // selected the value is dropped.
                sticker.setAlpha(value);
                stickerView.invalidate();
            }
        } else if (collageView == null) {
            return;
        } else if (id == R.id.seekBarSize) {
            collageView.setSizeLayout(value);
        } else if (id == R.id.seekBarBorder) {
            collageView.setPaddingLayout(value);
        } else if (id == R.id.seekBarCorners) {
            collageView.setCornerLayout(value);
        }
    }

    // --- Background ---

    private void showBackgroundColorPicker() {
        // The dialog opens on the current background colour. Every colour dialog reports to this
        // activity, so the id is how onColorSelected picks out this one.
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                .setDialogId(DIALOG_BACKGROUND_COLOR)
                .setColor(collageView.getBackgroundColor())
                .create();
        dialog.setColorPickerDialogListener(this);
        dialog.show(getFragmentManager(), "color-picker-dialog");
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        if (dialogId == DIALOG_BACKGROUND_COLOR && collageView != null) {
            collageView.setBackgroundCollage(color);
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /** A gallery image, tiled over the canvas. */
    private void loadBackgroundImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GlideHelper.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (collageView != null) {
                    // The flag false selects the tiled drawing; the blurred photo below passes
                    // true.
                    collageView.setBackgroundCollage(bitmap, false);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /** A photo, blurred and stretched over the canvas. */
    private void loadBlurredBackground(String path) {
        GlideHelper.with(this).asBitmap()
                .load(path)
                .override(collageView.getWidth(), collageView.getHeight())
                .transform(new BlurTransformation(8, 6))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        if (collageView != null) {
                            collageView.setBackgroundCollage(bitmap, true);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    // --- Stickers and text ---

    private void loadSticker(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        GlideHelper.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Each loaded sticker image is added as a new sticker over the collage.
                stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), bitmap)));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    private void showTextDialog() {
        final EditText input = new EditText(this);
        input.setHint(R.string.label_text_hint);
        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_title_add_text)
                .setView(input)
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setPositiveButton(R.string.dialog_button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Text is trimmed, and text that is empty or only spaces adds no sticker.
                        String text = input.getText().toString().trim();
                        if (!text.isEmpty()) {
                            TextSticker sticker = new TextSticker(PhotoEditorActivity.this).setText(text).resizeText();
                            stickerView.addSticker(sticker);
                            // A new text sticker opens the text panel on it at once.
                            showTextPanel(sticker);
                        }
                    }
                })
                .show();
    }

    private void showTextPanel(TextSticker sticker) {
        textView.setTextSticker(sticker);
        // The panel's opacity starts from the sticker's own alpha.
        textView.setOpacity(sticker.getAlpha());
        showPanel(textView, toolView.getLabelForIcon(R.drawable.ic_text_editor));
    }

    @Override
    public void onStickerChanged() {
        stickerView.invalidate();
    }

    @Override
    public void onStickerAdded(Sticker sticker) {
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        // Tapping a text sticker opens the text panel on it again; other stickers open nothing.
        if (sticker instanceof TextSticker) {
            showTextPanel((TextSticker) sticker);
        }
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        // A deleted text sticker closes the text panel, which may have been editing it.
        if (sticker instanceof TextSticker && textView.getVisibility() == View.VISIBLE) {
            hidePanel();
        }
    }

    // --- Save and share ---

    private void saveCollage() {
        if (collageView == null) {
            return;
        }
        hidePanel();
        // No cell is left selected when the picture is drawn.
        collageView.clearSelection();
        // The picture is drawn on the main thread; only the JPEG writing goes to the background.
        Bitmap bitmap = stickerView.createBitmap();
        File file = new File(StorageUtils.getPicturesDir(this, "Pictures_PhotoCollage"),
                "collage_" + System.currentTimeMillis() + ".jpg");
        TaskExecutor.execute(new SaveTask(this, bitmap, file), new Void[0]);
    }

    private void onCollageSaved(File file) {
        // A null file means the write failed or threw.
        if (file == null) {
            ToastUtils.showToast(this, R.string.toast_error);
            return;
        }
        // Opened for a result so that leaving ShareActivity with RESULT_OK also closes the editor
        // (see onActivityResult).
        startActivityForResult(new Intent(this, ShareActivity.class)
                .putExtra("KEY_FILE_PATH", file.getAbsolutePath())
                .putExtra("KEY_SAVE", true), REQUEST_SHARE);
    }

    private static class SaveTask extends AsyncTask<Void, Void, File> {
        /**
         * The task holds the activity only weakly, so a pending save does not keep a closed editor
         * alive.
         */
        private final WeakReference<PhotoEditorActivity> activityRef;
        private final Bitmap bitmap;
        private final File file;

        SaveTask(PhotoEditorActivity activity, Bitmap bitmap, File file) {
            this.activityRef = new WeakReference<>(activity);
            this.bitmap = bitmap;
            this.file = file;
        }

        @Override
        protected File doInBackground(Void... voids) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // JPEG at quality 95. If compress reports failure the result is null, as it is for
                // an exception.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out) ? file : null;
            } catch (Exception e) {
                return null;
            } finally {
                // The stream is closed whether compress returned or threw.
                IoUtils.closeQuietly(out);
            }
        }

        @Override
        protected void onPostExecute(File result) {
            PhotoEditorActivity activity = activityRef.get();
            // A gone or finishing editor gets neither the error toast nor the share screen.
            if (activity != null && !activity.isFinishing()) {
                activity.onCollageSaved(result);
            }
        }
    }
}
