/*
 * Image cell that accepts touch gestures only inside a polygon and runs repeating zoom and
 * rotation steps on a Handler tied to the creating thread. onTouch declines events while locked or
 * when the first finger lands outside the polygon, reports a selection to the listener, then hands
 * the event to the parent's gesture handling. zoom stores a state and starts a 10 ms loop,
 * rotateRunnable steps the view's rotation by 2 degrees per tick, and both loops share the handler
 * and keep running until stopAnimations removes them.
 */
package com.aldaren.photocollagemaker.collage.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class CollageImageView extends TouchImageView {

	/**
	 * Interval between ticks of both animation loops; each tick posts the next one this many
	 * milliseconds later.
	 */
	private final long delayMillis = 10;

	private CollageListener listener;

	private Handler handler = new Handler();

	private boolean bitmapDisplayed;
	private boolean locked;

	/**
	 * Polygon in this view's touch coordinates that a gesture must start inside; null or empty
	 * makes the whole view touchable.
	 */
	private ArrayList<PointF> pointPathList;

	private OnImageScaleListener rotateState = OnImageScaleListener.NONE;
	private OnImageChangeListener zoomState = OnImageChangeListener.NONE;

	/**
	 * Leaves pointPathList null and sets no software layer, so every touch passes the polygon test
	 * until setPointPathList is called.
	 */
	@SuppressLint("ClickableViewAccessibility") public CollageImageView(final Context context) {
		super(context, null);
		bitmapDisplayed = true;
	}

	public CollageImageView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CollageImageView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		pointPathList = new ArrayList<>();
	}

	@Override public boolean onTouch(final View v, final MotionEvent event) {
		// While locked the event is declined entirely, so neither gesture handling nor selection
		// happens.
		if (locked) {
			return false;
		} else {
			// Only the first finger down is tested; later moves and ups of an accepted gesture go
			// straight to the parent handler.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				final PointF pointF = new PointF(event.getX(), event.getY());
				if (!containsPoint(pointPathList, pointF)) {
					return false;
				}
				if (listener != null) {
					// Passes null because the listener that CollageLayoutView installs ignores the
					// argument and reports its own layout.
					listener.onCollageLayoutSelected(null);
				}
			}
			return super.onTouch(v, event);
		}
	}

	public void setBitmapDisplayed(final boolean bitmapDisplayed) {
		this.bitmapDisplayed = bitmapDisplayed;
	}

	public void unlock() {
		locked = false;
	}

	public void lock() {
		locked = true;
	}

	public void setPointPathList(final ArrayList<PointF> pointPathList) {
		this.pointPathList = pointPathList;
	}

	public void setOnCollageListener(final CollageListener listener) {
		this.listener = listener;
	}

	// Ray-casting point-in-polygon test; an empty or missing polygon accepts every point
	private boolean containsPoint(final ArrayList<PointF> pointPathList, final PointF testPoint) {
		if (pointPathList == null || pointPathList.isEmpty() || testPoint == null) {
			return true;
		}

		boolean contained = false;
		for (int i = 0, j = pointPathList.size() - 1; i < pointPathList.size(); j = i++) {
			final PointF pi = pointPathList.get(i);
			final PointF pj = pointPathList.get(j);
			// An edge counts only if it straddles the horizontal line through the point, which
			// also keeps pj.y - pi.y nonzero in the division below; e.g. square
			// (0,0),(10,0),(10,10),(0,10) and point (5,5): only the left edge crosses, at x=0 < 5,
			// giving one toggle, so the point is inside.
			if ((pi.y < testPoint.y && pj.y >= testPoint.y || pj.y < testPoint.y && pi.y >= testPoint.y) && (pi.x <= testPoint.x || pj.x <= testPoint.x)) {
				if (pi.x + (testPoint.y - pi.y) / (pj.y - pi.y) * (pj.x - pi.x) < testPoint.x) {
					contained = !contained;
				}
			}
		}
		return contained;
	}

	@Override public void zoom(final OnImageChangeListener state) {
		zoomState = state;
		// Removing first keeps a single loop alive: a second zoom call swaps the state and
		// restarts the timer instead of adding a loop.
		handler.removeCallbacks(zoomRunnable);
		handler.postDelayed(zoomRunnable, delayMillis);
	}

	private Runnable zoomRunnable = new Runnable() {

		@Override public void run() {
			CollageImageView.super.zoom(zoomState);
			// Reposts itself, so zooming repeats every tick until stopAnimations removes it.
			handler.postDelayed(zoomRunnable, delayMillis);
		}
	};

	private Runnable rotateRunnable = new Runnable() {

		@Override public void run() {
			float rotation = getRotation();
			if (rotateState == OnImageScaleListener.ROTATE_LEFT) {
				rotation -= 2f;
				// Wraps to 0 once the angle passes a full turn in either direction, e.g. 359 + 2 =
				// 361 becomes 0 and -359 - 2 = -361 becomes 0.
				if (rotation < -360f) {
					rotation = 0f;
				}
			} else if (rotateState == OnImageScaleListener.ROTATE_RIGHT) {
				rotation += 2f;
				if (rotation > 360f) {
					rotation = 0f;
				}
			}
			CollageImageView.this.setRotation(rotation);
			handler.postDelayed(rotateRunnable, delayMillis);
		}
	};

	@Override public void stopAnimations() {
		// Both loops are cancelled before the parent stops its own animations.
		handler.removeCallbacks(zoomRunnable);
		handler.removeCallbacks(rotateRunnable);
		super.stopAnimations();
	}
}
