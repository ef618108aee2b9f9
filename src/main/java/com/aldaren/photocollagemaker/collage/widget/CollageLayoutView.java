/*
 * One cell of a collage: a RelativeLayout holding a CollageImageView and a semi-transparent black
 * overlay, clipped in onDraw to either a supplied bound path or a rounded rectangle. initViews
 * must be called after construction to build the children and the clip helpers, which setSize,
 * onDraw's fallback branch and the forwarding methods rely on. The forwarding methods pass touch
 * locking, zoom, rotation, flipping, images and the touch polygon on to the image view. Selection
 * events from the image view pass through a proxy that reports this layout instead. The cell also
 * keeps per-cell data for callers (position, padding, order, file path, corner path, an
 * ImageTransform); of its stored data, drawing reads only the bound path and the corner radius.
 */
package com.aldaren.photocollagemaker.collage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aldaren.photocollagemaker.R;

import java.util.ArrayList;

import unnamed.ImageTransform;

public final class CollageLayoutView extends RelativeLayout {

	private Context             context;
	private CollageImageView    collageImageView;
	private ImageView overlayView;
	private CollageListener collageListener;
	/**
	 * Reused by every fallback clip in onDraw so no objects are allocated per draw; created in
	 * initViews.
	 */
	private RectF               rect;
	private Path roundPath;
	/**
	 * Hold the right and bottom edges from the last layout pass, which onDraw uses as the far
	 * corner of the fallback clip.
	 */
	private int width;
	private int height;
	private Path boundPath;
	private Path cornerPath;
	private int corner;
	/**
	 * Last values passed to setX and setY, returned by getRealPx and getRealPy.
	 */
	private float realPx;
	private float realPy;
	/**
	 * Stored only for getPadding; this one-argument setter does not change the view's own padding.
	 */
	private int padding;
	private int orderLayout;
	private String imageFilePath;
	private ImageTransform itemCollage;

	/**
	 * Reads collageListener at event time, so the outer listener can be replaced or cleared after
	 * the proxy is installed; the image view's argument is dropped and this layout is reported in
	 * its place.
	 */
	private final CollageListener listenerProxy = new CollageListener() {
		@Override public void onCollageLayoutSelected(final CollageLayoutView collage) {
			if (collageListener != null) {
				collageListener.onCollageLayoutSelected(CollageLayoutView.this);
			}
		}
	};

	public CollageLayoutView(Context context) {
		this(context, null);
	}

	public CollageLayoutView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CollageLayoutView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public CollageLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	@Override protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
		super.onLayout(changed, l, t, r, b);
		// r and b are edge positions, not sizes, so for a cell laid out away from its parent's
		// origin they exceed the cell's measured size.
		width = r;
		height = b;
	}

	@Override public void requestLayout() {
		super.requestLayout();
		// Children are null until initViews runs, so forwarding skips them before that.
		if (collageImageView != null) {
			collageImageView.requestLayout();
		}
		if (overlayView != null) {
			overlayView.requestLayout();
		}
	}

	/**
	 * Each redraw of this cell also redraws both children, with the same null guard as
	 * requestLayout.
	 */
	@Override public void invalidate() {
		super.invalidate();
		if (collageImageView != null) {
			collageImageView.invalidate();
		}
		if (overlayView != null) {
			overlayView.invalidate();
		}
	}

	private void init(Context context) {
		// Renders through a software layer, the layer onDraw's path clipping is applied on.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		this.context = context;
	}

	@Override protected void onDraw(final Canvas canvas) {
		// A supplied bound path wins; otherwise the clip is rebuilt each draw as a rectangle from
		// (0,0) to (width,height) with radius corner on both axes, e.g. corner 20 rounds each
		// corner by 20 px.
		if (boundPath != null) {
			canvas.clipPath(boundPath);
		} else {
			// roundPath and rect exist only after initViews, so drawing without a bound path needs
			// initViews to have run first.
			roundPath.reset();
			rect.set(0, 0, width, height);
			roundPath.addRoundRect(rect, corner, corner, Path.Direction.CW);
			roundPath.close();
			canvas.clipPath(roundPath);
		}
		super.onDraw(canvas);
	}

	@Override public void setX(final float x) {
		super.setX(x);
		realPx = x;
	}

	@Override public void setY(final float y) {
		super.setY(y);
		realPy = y;
	}

	/**
	 * Must run once before any method that touches the children; the image view is added before
	 * the overlay so the overlay draws on top of it.
	 */
	public void initViews(int width, int height) {
		roundPath = new Path();
		rect = new RectF();

		setGravity(Gravity.CENTER);
		setLayoutParams(new LayoutParams(width, height));
		setBackgroundColor(Color.TRANSPARENT);
		setClipChildren(true);

		collageImageView = new CollageImageView(context);
		collageImageView.viewWidth = width;
		collageImageView.viewHeight = height;
		collageImageView.setLayoutParams(new LayoutParams(width, height));
		collageImageView.setBackgroundColor(Color.TRANSPARENT);
		collageImageView.setVisibility(View.VISIBLE);

		overlayView = new ImageView(context);
		overlayView.setLayoutParams(new LayoutParams(width, height));
		// Half-transparent black layer, hidden until setOverlayVisible shows it.
		overlayView.setAlpha(0.5f);
		overlayView.setBackgroundColor(Color.BLACK);
		overlayView.setVisibility(View.GONE);

		addView(collageImageView);
		addView(overlayView);
	}

	/**
	 * Edits the existing layout params of this view and both children in place, so it needs
	 * initViews to have run and this view to already have params; the sizes take effect on the
	 * next layout pass.
	 */
	public void setSize(final int width, final int height) {
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		ViewGroup.LayoutParams imgLayout = collageImageView.getLayoutParams();
		ViewGroup.LayoutParams overlayLayout = overlayView.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		imgLayout.width = width;
		imgLayout.height = height;
		overlayLayout.width = width;
		overlayLayout.height = height;
	}

	public float getRealPx() {
		return realPx;
	}

	public float getRealPy() {
		return realPy;
	}

	public void setPadding(final float padding) {
		// Truncates toward zero, e.g. 2.9f is stored as 2.
		setPadding((int) padding);
	}

	public void setPadding(final int padding) {
		this.padding = padding;
	}

	public int getPadding() {
		return padding;
	}

	public void setBoundPath(final Path path) {
		boundPath = path;
	}

	public Path getBoundPath() {
		return boundPath;
	}

	public void setCornerPath(final Path path) {
		cornerPath = path;
	}

	public Path getCornerPath() {
		return cornerPath;
	}

	public void setCorner(final int corner) {
		this.corner = corner;
	}

	public void setPointPathList(final ArrayList<PointF> list) {
		// Passing null or an empty list makes the whole cell accept touches.
		collageImageView.setPointPathList(list);
	}

	public void setItemCollage(final ImageTransform itemCollage) {
		this.itemCollage = itemCollage;
	}

	public ImageTransform getItemCollage() {
		return itemCollage;
	}

	public void setImageFilePath(final String imageFilePath) {
		this.imageFilePath = imageFilePath;
	}

	public String getImageFilePath() {
		return imageFilePath;
	}

	public void setOrderLayout(final int orderLayout) {
		this.orderLayout = orderLayout;
	}

	public int getOrderLayout() {
		return orderLayout;
	}

	public void resetImage() {
		collageImageView.resetImage();
	}

	public void refreshImage() {
		collageImageView.refreshImage();
	}

	public void setOnCollageListener(CollageListener collageListener) {
		// The proxy is installed on the image view on every call, and a null listener simply drops
		// selection events.
		collageImageView.setOnCollageListener(listenerProxy);
		this.collageListener = collageListener;
	}

	public CollageImageView getCollageImageView() {
		return collageImageView;
	}

	public void setCollageBitmap(final Bitmap bitmap) {
		collageImageView.setBitmapDisplayed(true);
		collageImageView.refreshImage();
		collageImageView.setImageBitmap(bitmap);
	}

	public void setCollageResource(final int resId) {
		collageImageView.setImageResource(resId);
	}

	public void setOverlayVisible(final boolean visible, final boolean animate) {
		if (visible) {
			// Checking current visibility makes repeated calls no-ops, so a fade plays only on an
			// actual change.
			if (overlayView.getVisibility() != View.VISIBLE) {
				overlayView.setVisibility(View.VISIBLE);
				if (animate) {
					overlayView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.collage_fade_in));
				}
			}
		} else {
			if (overlayView.getVisibility() != View.GONE) {
				overlayView.setVisibility(View.GONE);
				if (animate) {
					overlayView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.collage_fade_out));
				}
			}
		}
	}

	/**
	 * While disabled the image view declines every touch, so the cell can be neither moved nor
	 * selected.
	 */
	public void enableTouch() {
		collageImageView.unlock();
	}

	public void disableTouch() {
		collageImageView.lock();
	}

	public void flip(final TouchImageView.OnImageTouchListener l) {
		collageImageView.flip(l);
	}

	public void rotate(final TouchImageView.OnImageScaleListener rotateLeft, final RotateInfo rotation) {
		// The image view is refreshed before each rotation request.
		collageImageView.refreshImage();
		collageImageView.rotate(rotateLeft, rotation);
	}

	public void zoom(final TouchImageView.OnImageChangeListener animation) {
		collageImageView.zoom(animation);
	}

	/**
	 * Cancels the image view's zoom and rotation loops along with its parent's animations.
	 */
	public void stopAnimations() {
		collageImageView.stopAnimations();
	}
}
