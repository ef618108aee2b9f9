/*
 * Holds a photo collage as a stack of containers sized to the canvas: a background container drawn
 * first, then a scale container that holds the cell container and a border view drawn over the
 * cells. Layout type 1 places one full-canvas CollageLayoutView clipped by a shape path from
 * ShapeLibrary. Any other type asks LevelPathFactory2 for one ImageTransform per cell and
 * positions a cell for each. Images load through Glide, and a shared counter notifies the
 * LoadedListener once every cell is done. Padding, corner and size are stored as current values
 * and reapplied to the cells and the border view. setCanvasSize must run before layouts or
 * backgrounds are applied, because it creates the containers and helper those methods use.
 */
package com.aldaren.photocollagemaker.collage.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.aldaren.photocollagemaker.glide.BlurTransformation;
import com.aldaren.photocollagemaker.glide.GlideHelper;
import com.aldaren.photocollagemaker.glide.GlideOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

import unnamed.BitmapUtils;
import unnamed.CollageShapeApplier;
import unnamed.ImageTransform;
import unnamed.LevelPathFactory2;
import unnamed.ShapeLibrary;

/**
 * A container view that manages multiple CollageLayoutViews and their layout.
 */
public class CollageGroupView extends RelativeLayout implements CollageListener {

    /**
     * Canvas size in pixels, set by setCanvasSize and replaced by resizeCollage; image load
     * overrides, layouts and background bitmaps are all built at this size.
     */
    private int width;
    private int height;
    private Context context;

    private RelativeLayout layoutContainer;
    private RelativeLayout scaleContainer;
    private RelativeLayout backgroundContainer;
    private BorderView borderView;

    /**
     * Shape outlines for the single-cell layout, fetched at the current canvas size and indexed by
     * layoutIndex.
     */
    private ArrayList<Path> boundPaths;
    /**
     * Cells in the order they were added to layoutContainer; position i matches item i from the
     * layout helper, which resizeCollage and the index-change branch of applyMultiLayout rely on.
     */
    private ArrayList<CollageLayoutView> collageViews;
    /**
     * Cell last reported through onCollageLayoutSelected or picked by setCurrentImageBitmap; while
     * it is null the per-image operations below do nothing.
     */
    private CollageLayoutView selectedCollage;

    private int backgroundColor;
    /**
     * Padding and corner values are pixels derived from the canvas's shorter side, while size is a
     * percent where 100 means unscaled.
     */
    private int maxSize;
    private int maxPadding;
    private int maxCorner;
    private int currentSize;
    private int currentPadding;
    private int currentCorner;
    /**
     * Counts cells whose image finished, failed or has nothing to load; shared by the Glide
     * callbacks and set back to 0 when it reaches the cell count.
     */
    private int loadedCount;
    /**
     * Starts at -1 from initView, so the first apply call with any real type counts as a changed
     * layout and builds cells.
     */
    private int layoutType;
    private int layoutIndex;
    /**
     * Recomputed at the start of each apply call: a changed type rebuilds the cells, and the same
     * type with a new index only repositions the existing ones.
     */
    private boolean layoutChanged;
    private boolean indexChanged;
    private LevelPathFactory2 layoutHelper;

    private CollageListener collageListener;
    private LoadedListener loadedListener;

    public CollageGroupView(Context context) {
        this(context, null);
    }

    public CollageGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollageGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CollageGroupView(Context context, AttributeSet attrs, int defStyleAttr, int res) {
        super(context, attrs, defStyleAttr, res);
        initView(context);
    }

    /**
     * Sets defaults only; the containers, border view and layout helper do not exist until
     * setCanvasSize runs.
     */
    private void initView(Context c) {
        this.layoutType = -1;
        this.layoutIndex = -1;
        this.context = c;
        this.collageViews = new ArrayList<>();
    }

    public void setCanvasSize(int width, int height) {
        this.width = width;
        this.height = height;
        // Example: a 1080x1350 canvas gives minSize 1080, so maxPadding 90, maxCorner 270 and a
        // starting padding of 9 from integer division of 90 by 10.
        int minSize = Math.min(this.width, height);
        this.maxSize = 100;
        this.maxPadding = minSize / 12;
        this.maxCorner = minSize / 4;
        this.currentSize = 100;
        this.currentCorner = 0;
        this.currentPadding = this.maxPadding / 10;
        this.layoutHelper = new LevelPathFactory2(this.width, this.height);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(this.width, this.height));

        this.backgroundContainer = new RelativeLayout(this.context);
        this.backgroundContainer.setLayoutParams(new LayoutParams(this.width, this.height));

        this.scaleContainer = new RelativeLayout(this.context);
        this.scaleContainer.setGravity(Gravity.CENTER);
        this.scaleContainer.setLayoutParams(new LayoutParams(this.width, this.height));

        this.layoutContainer = new RelativeLayout(this.context);
        this.layoutContainer.setLayoutParams(new LayoutParams(this.width, this.height));

        this.borderView = new BorderView(this.context);
        this.borderView.setLayoutParams(new LayoutParams(this.width, this.height));
        this.borderView.resize(this.width, this.height);

        // Order of addView sets drawing order: the border draws over the cells, and the background
        // container draws under the scale container, so scaling shrinks cells and border together
        // while the background stays full size.
        this.scaleContainer.addView(this.layoutContainer);
        this.scaleContainer.addView(this.borderView);
        addView(this.backgroundContainer);
        addView(this.scaleContainer);
    }

    /**
     * Clears both lists and nulls the containers, border, selection, loaded listener and helper;
     * the runnable posted by postLayoutUpdate checks for these nulls before touching them.
     */
    public void release() {
        if (boundPaths != null) boundPaths.clear();
        if (collageViews != null) collageViews.clear();
        layoutContainer = null;
        scaleContainer = null;
        backgroundContainer = null;
        borderView = null;
        selectedCollage = null;
        loadedListener = null;
        layoutHelper = null;
    }

    // --- CollageListener implementation ---

    @Override
    public void onCollageLayoutSelected(CollageLayoutView view) {
        // Every other cell gets its image reset and its overlay shown, while the chosen cell is
        // reset with its overlay hidden; the selection is then forwarded to the outer listener if
        // one is set.
        this.selectedCollage = view;
        int n = collageViews.size();
        for (int i = 0; i < n; i++) {
            CollageLayoutView v = collageViews.get(i);
            if (v != null && v != view) {
                v.resetImage();
                v.setOverlayVisible(true, true);
            }
        }
        view.resetImage();
        view.setOverlayVisible(false, false);
        if (collageListener != null) {
            collageListener.onCollageLayoutSelected(view);
        }
    }

    public void clearSelection() {
        int n = collageViews.size();
        // With zero or one cell it returns early and the selection is kept; otherwise the
        // selection is dropped and every overlay hidden.
        if (n <= 1) return;
        int i;
        this.selectedCollage = null;
        for (i = 0; i < n; i++) {
            collageViews.get(i).setOverlayVisible(false, false);
        }
    }

    public void enableTouchAll() {
        int n = collageViews.size();
        for (int i = 0; i < n; i++) {
            collageViews.get(i).enableTouch();
        }
    }

    public void disableTouchAll() {
        int n = collageViews.size();
        for (int i = 0; i < n; i++) {
            collageViews.get(i).disableTouch();
        }
    }

    /**
     * This and the next three methods act only on the selected cell and do nothing when none is
     * selected; resetSelectedImage just stops that cell's animations.
     */
    public void flipSelectedImage(TouchImageView.OnImageTouchListener listener) {
        if (selectedCollage != null) {
            selectedCollage.flip(listener);
        }
    }

    public void rotateSelectedImage(TouchImageView.OnImageScaleListener listener, RotateInfo rotateInfo) {
        if (selectedCollage != null) {
            selectedCollage.rotate(listener, rotateInfo);
        }
    }

    public void zoomSelectedImage(TouchImageView.OnImageChangeListener listener) {
        if (selectedCollage != null) {
            selectedCollage.zoom(listener);
        }
    }

    public void resetSelectedImage() {
        if (selectedCollage != null) {
            selectedCollage.stopAnimations();
        }
    }

    public void setCurrentImageBitmap(Bitmap bitmap, String path) {
        if (selectedCollage != null) {
            selectedCollage.setImageFilePath(path);
            selectedCollage.setCollageBitmap(bitmap);
        }
    }

    /**
     * The cell at index is used only when none is selected; an out-of-range index yields null from
     * getCollageLayoutAt, and the call then does nothing.
     */
    public void setCurrentImageBitmap(Bitmap bitmap, int index, String path) {
        if (selectedCollage == null) {
            selectedCollage = getCollageLayoutAt(index);
        }
        setCurrentImageBitmap(bitmap, path);
    }

    public String getCurrentImageFilePath() {
        return selectedCollage != null ? selectedCollage.getImageFilePath() : null;
    }

    public int getCurrentOrderLayout() {
        // Returns 1 when nothing is selected; cells themselves carry 100 in the single layout and
        // 20 plus their position in multi-cell layouts.
        return selectedCollage != null ? selectedCollage.getOrderLayout() : 1;
    }

    public void setOnCollageListener(CollageListener listener) {
        collageListener = listener;
    }

    public CollageLayoutView getCollageLayoutAt(int index) {
        if (collageViews != null && index > -1 && index < collageViews.size()) {
            return collageViews.get(index);
        }
        return null;
    }

    public CollageLayoutView getCollageLayoutSelected() {
        return selectedCollage;
    }

    public int getCurrentCorner() { return currentCorner; }
    public int getCurrentPadding() { return currentPadding; }
    public int getCurrentSize() { return currentSize; }
    public int getMaxPadding() { return maxPadding; }
    public int getMaxSize() { return maxSize; }
    public int getMaxCorner() { return maxCorner; }

    public void setLoadedCollageListener(LoadedListener listener) {
        this.loadedListener = listener;
    }

    /**
     * New shapes or transforms are checked before any field is replaced, so a failed lookup or a
     * shape count that differs from the current one leaves the collage untouched.
     */
    public void resizeCollage(int newWidth, int newHeight) {
        if (layoutType == 1) {
            ArrayList<Path> paths = ShapeLibrary.getShapes(newWidth, newHeight);
            if (paths == null || paths.size() != boundPaths.size()) return;
            boundPaths = paths;
            this.width = newWidth;
            this.height = newHeight;
            resizeLayouts(newWidth, newHeight);
            // The single layout has exactly one cell, resized to the whole canvas and given the
            // outline at layoutIndex.
            CollageLayoutView view = collageViews.get(0);
            if (view != null) {
                view.setSize(this.width, this.height);
                view.refreshImage();
                view.setBoundPath(boundPaths.get(layoutIndex));
                view.requestLayout();
                view.invalidate();
                updateBorder(view);
            }
        } else {
            // Stays true unless the current background drawable converts to a bitmap and rescales;
            // in that case it is redrawn as a tiled fill at the new size, otherwise the stored
            // colour is reapplied.
            boolean needsBgRefresh = true;
            LevelPathFactory2 newHelper = new LevelPathFactory2(newWidth, newHeight);
            // Uses the same index plus one convention as applyMultiLayout.
            ArrayList<ImageTransform> paths = newHelper.getPathsForLevel(layoutType, layoutIndex + 1);
            if (paths == null || paths.isEmpty()) return;
            layoutHelper = newHelper;
            this.width = newWidth;
            this.height = newHeight;
            resizeLayouts(newWidth, newHeight);
            borderView.updateSize(this.width, this.height);
            int n = collageViews.size();
            for (int i = 0; i < n; i++) {
                CollageLayoutView cv = collageViews.get(i);
                if (cv != null) {
                    // Item i is matched to cell i, so the new helper must return at least as many
                    // items as there are cells.
                    ImageTransform ip = paths.get(i);
                    updateEdgePaddingFactors(ip);
                    cv.setSize((int) ip.getWidth(), (int) ip.getHeight());
                    cv.setItemCollage(ip);
                    cv.refreshImage();
                    cv.setOverlayVisible(false, false);
                    cv.setX(ip.getX());
                    cv.setY(ip.getY());
                    layoutItemView(cv, ip, currentPadding);
                    applyBorderStyle(cv, ip);
                    cv.setCorner(currentCorner);
                    cv.requestLayout();
                    cv.invalidate();
                }
            }
            // The border view gets the updated cell list so its outline follows the new positions.
            borderView.setCollageViewList(collageViews);
            Drawable bg = backgroundContainer.getBackground();
            Bitmap bgBitmap = BitmapUtils.drawableToBitmap(bg);
            if (bgBitmap != null) {
                bgBitmap = BitmapUtils.scaleBitmap(bgBitmap, this.width, this.height);
                if (bgBitmap != null) {
                    setBackgroundCollage(bgBitmap, false);
                    needsBgRefresh = false;
                }
            }
            if (needsBgRefresh) {
                setBackgroundCollage(backgroundColor);
                borderView.setPadding(currentPadding);
                borderView.postInvalidate();
            }
        }
    }

    /**
     * Edits the width and height of each container's existing LayoutParams in place rather than
     * creating new ones.
     */
    private void resizeLayouts(int w, int h) {
        getLayoutParams().width = w;
        getLayoutParams().height = h;
        backgroundContainer.getLayoutParams().width = w;
        backgroundContainer.getLayoutParams().height = h;
        scaleContainer.getLayoutParams().width = w;
        scaleContainer.getLayoutParams().height = h;
        layoutContainer.getLayoutParams().width = w;
        layoutContainer.getLayoutParams().height = h;
        borderView.getLayoutParams().width = w;
        borderView.getLayoutParams().height = h;
    }

    public void applyLayout(int type, int index) {
        applyLayoutWithImages(type, index, new ArrayList<>());
    }

    public void applyLayoutWithImages(int type, int index, ArrayList<String> images) {
        // Both flags are computed against the previous values before the fields are overwritten.
        layoutChanged = layoutType != type;
        indexChanged = layoutIndex != index;
        layoutType = type;
        layoutIndex = index;

        if (type == 1) {
            applySingleLayout(index, images);
        } else {
            applyMultiLayout(type, index, images);
        }
    }

    private void applySingleLayout(int index, ArrayList<String> images) {
        // Shapes are fetched once; an index past the end of the list returns without touching any
        // view.
        if (boundPaths == null || boundPaths.isEmpty()) {
            boundPaths = ShapeLibrary.getShapes(width, height);
        }
        if (index >= boundPaths.size()) return;

        // A new type replaces all cells with one full-canvas cell; when there is no image, the
        // loaded listener is told at once because nothing will load.
        if (layoutChanged) {
            collageViews.clear();
            layoutContainer.removeAllViews();
            CollageLayoutView cv = new CollageLayoutView(context);
            cv.initViews(width, height);
            cv.setBoundPath(boundPaths.get(index));
            cv.setOnCollageListener(this);
            cv.setOrderLayout(100);

            if (images != null && !images.isEmpty()) {
                cv.setImageFilePath(images.get(0));
                loadImageIntoCollage(cv, images.get(0));
            } else if (loadedListener != null) {
                loadedListener.onLoaded();
            }
            layoutContainer.addView(cv);
            collageViews.add(cv);
            updateBorder(cv);
        } else if (indexChanged) {
            CollageLayoutView cv = collageViews.get(0);
            if (cv != null) {
                cv.setBoundPath(boundPaths.get(index));
                cv.postInvalidate();
                updateBorder(cv);
            }
        }
    }

    /**
     * Passes null to the border when there is no cell.
     */
    private void updateBorder(CollageLayoutView cv) {
        borderView.setOnePath(cv != null ? cv.getBoundPath() : null);
        borderView.setPadding(currentPadding);
        borderView.postInvalidate();
    }

    /**
     * Starts two Glide requests: a fit-center bitmap capped at canvas size for the cell, and a
     * center-cropped blurred drawable for the background container. The loaded listener is
     * notified whether the first one succeeds or fails, and exceptions in the callbacks are
     * swallowed.
     */
    private void loadImageIntoCollage(CollageLayoutView cv, String imagePath) {
        GlideHelper.with(context).asBitmap()
                .load(imagePath)
                .apply(GlideOptions.fitCenterTransform())
                .override(width, height)
                .apply(GlideOptions.noAnimation())
                .into(new CustomViewTarget<CollageLayoutView, Bitmap>(cv) {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (loadedListener != null) loadedListener.onLoaded();
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // view is the target's own field from CustomViewTarget; the captured cell
                        // is used if it is null.
                        setCollageBitmapSafely(view != null ? view : cv, bitmap);
                        try {
                            if (loadedListener != null) loadedListener.onLoaded();
                        } catch (Throwable ignored) {}
                    }

                    @Override
                    protected void onResourceCleared(Drawable placeholder) {}
                });

        // Load blurred background
        GlideHelper.with(context).asDrawable()
                .load(imagePath)
                .apply(GlideOptions.fitCenterTransform()
                        .override(width, height)
                        .centerCrop()
                        .transform(new BlurTransformation(8, 6)))
                .into(new CustomViewTarget<RelativeLayout, Drawable>(backgroundContainer) {
                    // The blurred image goes to the target's view, or to the current
                    // backgroundContainer when that field is null.
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        try {
                            if (view != null) {
                                view.setBackground(drawable);
                            } else if (backgroundContainer != null) {
                                backgroundContainer.setBackground(drawable);
                            }
                        } catch (Throwable ignored) {}
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {}

                    @Override
                    protected void onResourceCleared(Drawable placeholder) {}
                });
    }

    private void applyMultiLayout(int type, int index, ArrayList<String> images) {
        if (layoutHelper == null) {
            layoutHelper = new LevelPathFactory2(width, height);
        }
        // index is the 0-based position NavigationLayoutView reports; variants are 1-based.
        ArrayList<ImageTransform> items = layoutHelper.getPathsForLevel(type, index + 1);
        // With no items the previous cells are left in place.
        if (items == null || items.isEmpty()) return;
        // Counting starts fresh for each apply call.
        loadedCount = 0;

        if (layoutChanged) {
            collageViews.clear();
            layoutContainer.removeAllViews();
            // The scale container is hidden while cells are built; postLayoutUpdate shows it again
            // after padding, shape and corners are applied.
            scaleContainer.setVisibility(View.INVISIBLE);

            int n = items.size();
            for (int i = 0; i < n; i++) {
                ImageTransform ip = items.get(i);
                updateEdgePaddingFactors(ip);

                CollageLayoutView cv = new CollageLayoutView(context);
                cv.initViews((int) ip.getWidth(), (int) ip.getHeight());
                cv.setItemCollage(ip);
                // Order values start at 20 so multi-cell cells are distinct from the single-layout
                // value 100.
                cv.setOrderLayout(i + 20);
                cv.setOnCollageListener(this);

                // Cells past the last photo stay empty and count as loaded. With no images,
                // onLoaded fires once per cell because nothing will load.
                if (images != null && i < images.size()) {
                    cv.setImageFilePath(images.get(i));
                } else if (images != null && !images.isEmpty()) {
                    loadedCount++;
                } else if (loadedListener != null) {
                    loadedListener.onLoaded();
                }
                cv.setX(ip.getX());
                cv.setY(ip.getY());
                layoutContainer.addView(cv);
                collageViews.add(cv);
            }
            // Loads start only once every cell is in the list, since cached images answer at once.
            if (images != null) {
                for (int i = 0; i < n && i < images.size(); i++) {
                    loadCollageImage(collageViews.get(i), images.get(i));
                }
            }
            postLayoutUpdate();
        } else if (indexChanged) {
            // The existing cells can be reused only when the new variant has the same number of
            // cells; otherwise it returns and nothing moves.
            int oldCount = collageViews.size();
            int newCount = items.size();
            if (newCount != oldCount) return;
            scaleContainer.setVisibility(View.INVISIBLE);
            for (int j = 0; j < newCount; j++) {
                CollageLayoutView cv = collageViews.get(j);
                if (cv != null) {
                    ImageTransform ip = items.get(j);
                    updateEdgePaddingFactors(ip);
                    cv.setSize((int) ip.getWidth(), (int) ip.getHeight());
                    cv.setItemCollage(ip);
                    cv.refreshImage();
                    cv.setOverlayVisible(false, false);
                    cv.setX(ip.getX());
                    cv.setY(ip.getY());
                }
            }
            postLayoutUpdate();
        }
    }

    /**
     * Each request, on success or failure, adds one to the shared counter; on reaching the cell
     * count it resets and notifies once. Example: 4 cells and 3 images, the build loop counts the
     * empty cell to 1, three callbacks bring it to 4, and onLoaded fires.
     */
    public void loadCollageImage(CollageLayoutView cv, String imagePath) {
        GlideHelper.with(context).asBitmap()
                .load(imagePath)
                .apply(GlideOptions.fitCenterTransform())
                .override(width, height)
                .apply(GlideOptions.noAnimation())
                .into(new CustomViewTarget<CollageLayoutView, Bitmap>(cv) {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        loadedCount++;
                        if (loadedListener != null && loadedCount >= collageViews.size()) {
                            loadedCount = 0;
                            loadedListener.onLoaded();
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        setCollageBitmapSafely(view != null ? view : cv, bitmap);
                        try {
                            loadedCount++;
                            if (loadedListener != null && loadedCount >= collageViews.size()) {
                                loadedCount = 0;
                                loadedListener.onLoaded();
                            }
                        } catch (Throwable ignored) {}
                    }

                    @Override
                    protected void onResourceCleared(Drawable placeholder) {}
                });
    }

    /**
     * Skips null or recycled bitmaps and swallows any throwable from the cell.
     */
    private void setCollageBitmapSafely(CollageLayoutView cv, Bitmap bitmap) {
        try {
            if (cv != null && bitmap != null && !bitmap.isRecycled()) {
                cv.setCollageBitmap(bitmap);
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Posting defers the work to a later message-loop pass, after the cells just added have been
     * attached. It insets and shapes each cell, switches the border to multi-cell mode by clearing
     * its single path, reapplies scale below 100 percent and then shows the container.
     */
    private void postLayoutUpdate() {
        scaleContainer.post(new Runnable() {
            @Override
            public void run() {
                if (collageViews == null) return;
                int n = collageViews.size();
                for (int i = 0; i < n; i++) {
                    // Stops if the list has been emptied between iterations.
                    if (collageViews == null || collageViews.isEmpty()) return;
                    CollageLayoutView cv = collageViews.get(i);
                    if (cv != null) {
                        ImageTransform ip = cv.getItemCollage();
                        layoutItemView(cv, ip, currentPadding);
                        applyBorderStyle(cv, ip);
                        cv.setCorner(currentCorner);
                        cv.requestLayout();
                        cv.invalidate();
                    }
                }
                if (borderView != null) {
                    borderView.updateSize(width, height);
                    borderView.setOnePath(null);
                    borderView.setCollageViewList(collageViews);
                    borderView.setPadding(currentPadding);
                    borderView.setCorner(currentCorner);
                    borderView.postInvalidate();
                }
                if (scaleContainer != null) {
                    if (currentSize < 100) applyScale();
                    scaleContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // --- Background ---

    public int getBackgroundColor() { return backgroundColor; }

    public void setBackgroundCollage(int color) {
        // The colour is kept so resizeCollage can fall back to it when no background bitmap can be
        // recovered.
        backgroundColor = color;
        backgroundContainer.setBackgroundColor(color);
        borderView.setBackgroundColor(color);
    }

    /**
     * Tries once; on any throwable it requests garbage collection and retries once, ignoring a
     * second failure so the previous background stays.
     */
    public void setBackgroundCollage(Bitmap bitmap, boolean blur) {
        try {
            drawBackground(bitmap, blur);
        } catch (Throwable e) {
            try {
                System.gc();
                drawBackground(bitmap, blur);
            } catch (Throwable ignored) {}
        }
    }

    /**
     * Does nothing until the canvas has a size. With blur true the bitmap is scaled to the canvas;
     * otherwise it is tiled at system display density into a new canvas-sized ARGB_8888 bitmap.
     * Either result goes to both the background container and the border view.
     */
    private void drawBackground(Bitmap bitmap, boolean blur) {
        if (width <= 0 || height <= 0) return;
        if (blur) {
            Bitmap scaled = BitmapUtils.scaleBitmap(bitmap, width, height);
            borderView.setBackgroundBitmap(scaled);
            backgroundContainer.setBackground(new BitmapDrawable(getResources(), scaled));
        } else {
            BitmapDrawable bd = new BitmapDrawable(getResources(), bitmap);
            bd.setTargetDensity(Resources.getSystem().getDisplayMetrics());
            bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bd.setBounds(0, 0, width, height);
            bd.setDither(true);
            Bitmap tiled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tiled);
            bd.draw(canvas);
            backgroundContainer.setBackground(new BitmapDrawable(getResources(), tiled));
            borderView.setBackgroundBitmap(tiled);
        }
    }

    // --- Size/Padding/Corner adjustments ---

    public void setSizeLayout(int size) {
        // Size is a percent of full scale, and the border view is told the same value.
        currentSize = size;
        applyScale();
        borderView.setSize(currentSize);
        borderView.postInvalidate();
    }

    public void setPaddingLayout(int padding) {
        currentPadding = padding;
        int n = collageViews.size();
        // A single cell fills the canvas and is not inset, so only the border's padding changes;
        // with more cells each one is re-inset and reshaped.
        if (n == 1) {
            borderView.setPadding(currentPadding);
            borderView.postInvalidate();
        } else {
            for (int i = 0; i < n; i++) {
                CollageLayoutView cv = collageViews.get(i);
                ImageTransform ip = cv.getItemCollage();
                layoutItemView(cv, ip, currentPadding);
                applyBorderStyle(cv, ip);
                cv.resetImage();
                cv.requestLayout();
                cv.postInvalidate();
            }
            borderView.setPadding(currentPadding);
            borderView.postInvalidate();
        }
    }

    /**
     * Corner changes redo inset and shape as well, since applyBorderStyle receives both the
     * current padding and corner.
     */
    public void setCornerLayout(int corner) {
        currentCorner = corner;
        int n = collageViews.size();
        for (int i = 0; i < n; i++) {
            CollageLayoutView cv = collageViews.get(i);
            ImageTransform ip = cv.getItemCollage();
            layoutItemView(cv, ip, currentPadding);
            applyBorderStyle(cv, ip);
            cv.setCorner(currentCorner);
            cv.resetImage();
            cv.requestLayout();
            cv.postInvalidate();
        }
        borderView.setCorner(corner);
        borderView.postInvalidate();
    }

    private void applyScale() {
        // Example: size 75 gives scale 0.75; size 5 gives 0.05, which is clamped to 0.1.
        float scale = (float) currentSize / 100.0f;
        if (scale < 0.1f) scale = 0.1f;
        scaleContainer.setScaleX(scale);
        scaleContainer.setScaleY(scale);
    }

    // --- Helper Methods ---

    /** Edges lying inside the canvas get half padding, edges on the canvas border full padding. */
    private void updateEdgePaddingFactors(ImageTransform ip) {
        // Non-interactive items keep whatever factors they already have.
        if (!ip.isInteractive()) return;
        float originX = ip.getX();
        float originY = ip.getY();
        float itemW = ip.getWidth();
        float itemH = ip.getHeight();

        // Midpoints of the four edges; because isPointInside uses strict bounds, an edge lying on
        // the canvas border tests as outside.
        PointF top = new PointF(originX + itemW / 2.0f, originY);
        PointF left = new PointF(originX, originY + itemH / 2.0f);
        PointF bottom = new PointF(originX + itemW / 2.0f, originY + itemH);
        PointF right = new PointF(originX + itemW, originY + itemH / 2.0f);

        // The transform's scale and stretch fields hold the left, top, bottom and right factors.
        // Example: a cell at x 0 with width 540 on a 1080 canvas gets left 1.0 and right 0.5, so
        // two neighbouring cells each give half and the gap between them equals the outer margin.
        ip.setScaleX(isPointInside(left) ? 0.5f : 1.0f);
        ip.setScaleY(isPointInside(top) ? 0.5f : 1.0f);
        ip.setStretchY(isPointInside(bottom) ? 0.5f : 1.0f);
        ip.setStretchX(isPointInside(right) ? 0.5f : 1.0f);
    }

    private boolean isPointInside(PointF pt) {
        // Strict comparisons make a point exactly on an edge count as outside.
        return pt.x > 0.0f && pt.x < (float) width && pt.y > 0.0f && pt.y < (float) height;
    }

    /**
     * Interactive items are inset and resized by the padding; a non-interactive view is only reset
     * to unit scale when padding is 0, and is otherwise left unchanged.
     */
    private void layoutItemView(View view, ImageTransform ip, int padding) {
        if (view == null || ip == null) return;
        if (ip.isInteractive()) {
            // Each side's inset is the padding times one of the factors set by updateEdgePaddingFactors.
            // Example: padding 9 with all factors 0.5 gives 4.5 per side, so a 500x400 cell
            // becomes 491x391 after ceil and moves 4.5 right and 4.5 down.
            float padLeft = (float) padding * ip.getScaleX();
            float padTop = (float) padding * ip.getScaleY();
            float padRight = (float) padding * ip.getStretchX();
            float padBottom = (float) padding * ip.getStretchY();

            view.setX(ip.getX() + padLeft);
            view.setY(ip.getY() + padTop);

            // Rounding up keeps half-pixel insets from taking an extra pixel off the cell.
            int finalW = (int) Math.ceil(ip.getWidth() - (padRight + padLeft));
            int finalH = (int) Math.ceil(ip.getHeight() - (padBottom + padTop));

            // The existing LayoutParams are edited in place; callers request layout afterwards for
            // the change to take effect.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = finalW;
            lp.height = finalH;
        } else if (padding == 0) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        }
    }

    /**
     * Shape clipping is delegated with the current padding and corner, and the border view is
     * passed along with the cell.
     */
    private void applyBorderStyle(CollageLayoutView cv, ImageTransform ip) {
        CollageShapeApplier.applyShapeToView(cv, borderView, ip, currentPadding, currentCorner);
    }
}
