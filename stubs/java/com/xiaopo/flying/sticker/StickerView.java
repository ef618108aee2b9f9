// Stand-in for StickerView of the sticker library com.xiaopo.flying.sticker
// (wuapnjie/StickerView), which no registry serves: a FrameLayout that draws its stickers over its
// children. A touch on a sticker selects it; one finger moves it, two fingers scale and rotate it,
// the corner handle at the bottom right scales and rotates it about its centre, and the one at the
// top left deletes it.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    /**
     * The library's listener has more callbacks than these three, such as ones for a drag or zoom
     * finishing, a flip and a double tap, so in this stub nothing reports those.
     */
    public interface OnStickerOperationListener {

        void onStickerAdded(Sticker sticker);

        /** A tap on a sticker, which is now the current one. */
        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM_WITH_TWO_FINGER = 2;
    private static final int ICON_ZOOM = 3;
    private static final int ICON_DELETE = 4;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Matrix downMatrix = new Matrix();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path borderPath = new Path();
    private final float iconRadius;
    private final int touchSlop;
    private Sticker currentSticker;
    private OnStickerOperationListener listener;
    private int mode = NONE;
    private boolean moved;
    private float downX;
    private float downY;
    private float downDistance;
    private float downRotation;
    private float midX;
    private float midY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        iconPaint.setColor(0xDD424242);
        iconMarkPaint.setColor(Color.WHITE);
        iconMarkPaint.setStyle(Paint.Style.STROKE);
        iconMarkPaint.setStrokeWidth(2 * density);
        setWillNotDraw(false);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the sticker on top and makes it the current one, centred in the view. A drawable sticker
     * is scaled to half the view's size; a text sticker keeps its size unless it is larger than the
     * view.
     */
    public void addSticker(Sticker sticker) {
        Matrix matrix = sticker.getMatrix();
        matrix.reset();
        // Before the view has a size, this stub adds the sticker with a reset matrix, unscaled at
        // the view's top-left corner; the library instead posts the add until the view is laid
        // out.
        if (getWidth() > 0 && getHeight() > 0) {
            float fit = Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight());
            // The library halves the fit scale for every sticker, text included; in this stub a
            // text sticker is only shrunk to fit and never enlarged.
            float scale = sticker instanceof TextSticker ? Math.min(1f, fit) : fit / 2f;
            matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
            matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public boolean remove(Sticker sticker) {
        if (!stickers.remove(sticker)) {
            return false;
        }
        if (sticker == currentSticker) {
            currentSticker = null;
        }
        if (listener != null) {
            listener.onStickerDeleted(sticker);
        }
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        return currentSticker != null && remove(currentSticker);
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    /** The view with its stickers but without the selection border and handles. */
    public Bitmap createBitmap() {
        // The selection is restored after drawing, whereas the library's createBitmap leaves the
        // current sticker cleared.
        Sticker selected = currentSticker;
        currentSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        currentSticker = selected;
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null) {
            float[] corners = currentSticker.getMappedCorners();
            borderPath.reset();
            borderPath.moveTo(corners[0], corners[1]);
            borderPath.lineTo(corners[2], corners[3]);
            borderPath.lineTo(corners[4], corners[5]);
            borderPath.lineTo(corners[6], corners[7]);
            borderPath.close();
            canvas.drawPath(borderPath, borderPaint);
            float mark = iconRadius / 2.5f;
            // Delete: a cross at the top-left corner.
            canvas.drawCircle(corners[0], corners[1], iconRadius, iconPaint);
            canvas.drawLine(corners[0] - mark, corners[1] - mark, corners[0] + mark, corners[1] + mark, iconMarkPaint);
            canvas.drawLine(corners[0] - mark, corners[1] + mark, corners[0] + mark, corners[1] - mark, iconMarkPaint);
            // Scale and rotate: a ring at the bottom-right corner.
            canvas.drawCircle(corners[4], corners[5], iconRadius, iconPaint);
            canvas.drawCircle(corners[4], corners[5], mark, iconMarkPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return findIcon(event.getX(), event.getY()) != NONE || findSticker(event.getX(), event.getY()) != null;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                downX = x;
                downY = y;
                mode = findIcon(x, y);
                if (mode == NONE) {
                    Sticker touched = findSticker(x, y);
                    if (touched != currentSticker) {
                        currentSticker = touched;
                        invalidate();
                    }
                    if (touched == null) {
                        return false;
                    }
                    // The touched sticker comes to the top.
                    stickers.remove(touched);
                    stickers.add(touched);
                    mode = DRAG;
                } else if (mode == ICON_ZOOM) {
                    float[] center = currentSticker.getMappedCenter();
                    midX = center[0];
                    midY = center[1];
                    downDistance = distance(midX, midY, x, y);
                    downRotation = rotation(midX, midY, x, y);
                }
                downMatrix.set(currentSticker.getMatrix());
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (currentSticker != null && event.getPointerCount() >= 2 && mode != ICON_DELETE) {
                    midX = (event.getX(0) + event.getX(1)) / 2f;
                    midY = (event.getY(0) + event.getY(1)) / 2f;
                    downDistance = distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downRotation = rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(currentSticker.getMatrix());
                    mode = ZOOM_WITH_TWO_FINGER;
                    moved = true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentSticker == null) {
                    return true;
                }
                if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
                    moved = true;
                }
                Matrix matrix = currentSticker.getMatrix();
                if (mode == DRAG && moved) {
                    matrix.set(downMatrix);
                    matrix.postTranslate(x - downX, y - downY);
                } else if (mode == ZOOM_WITH_TWO_FINGER && event.getPointerCount() >= 2) {
                    transform(matrix, distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
                            rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
                } else if (mode == ICON_ZOOM) {
                    transform(matrix, distance(midX, midY, x, y), rotation(midX, midY, x, y));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Back to one finger: carry on dragging from where things are now.
                if (mode == ZOOM_WITH_TWO_FINGER && currentSticker != null) {
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    downX = event.getX(remaining);
                    downY = event.getY(remaining);
                    downMatrix.set(currentSticker.getMatrix());
                    mode = DRAG;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == ICON_DELETE && findIcon(x, y) == ICON_DELETE) {
                    removeCurrentSticker();
                } else if (mode == DRAG && !moved && currentSticker != null && listener != null) {
                    listener.onStickerClicked(currentSticker);
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    /** Scales and rotates downMatrix about (midX, midY) by how far the fingers moved since down. */
    private void transform(Matrix matrix, float distance, float rotation) {
        matrix.set(downMatrix);
        if (downDistance > 0) {
            float scale = distance / downDistance;
            matrix.postScale(scale, scale, midX, midY);
        }
        matrix.postRotate(rotation - downRotation, midX, midY);
    }

    /**
     * Only delete and zoom handles exist in this stub; the library's default icons also put a flip
     * handle at the top-right corner.
     */
    private int findIcon(float x, float y) {
        if (currentSticker == null) {
            return NONE;
        }
        float[] corners = currentSticker.getMappedCorners();
        if (distance(corners[0], corners[1], x, y) <= iconRadius * 1.5f) {
            return ICON_DELETE;
        }
        if (distance(corners[4], corners[5], x, y) <= iconRadius * 1.5f) {
            return ICON_ZOOM;
        }
        return NONE;
    }

    /** The topmost sticker under (x, y), or null. */
    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float rotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
