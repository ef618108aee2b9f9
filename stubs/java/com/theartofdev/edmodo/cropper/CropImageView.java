// Stand-in for CropImageView of Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper
// 2.8.x), which no registry serves. Only the members the app calls: a view that shows a bitmap
// fitted to its bounds with a rectangular or oval crop window the user moves (drag inside) and
// resizes (drag a corner), a fixed or free aspect ratio, rotation, and the cropped bitmap.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Extends View and draws the bitmap, the dimmed surround and the window itself, whereas the
 * library's CropImageView is a FrameLayout holding an image view and a separate crop overlay.
 */
public class CropImageView extends View {

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    private static final int NONE = -1;
    private static final int MOVE = 4;

    private Bitmap bitmap;
    /** The crop window in bitmap pixels. */
    private final RectF cropRect = new RectF();
    /** Where the bitmap is drawn in the view. */
    private final RectF imageRect = new RectF();
    private final RectF windowRect = new RectF();
    private final Path dimPath = new Path();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private CropShape cropShape = CropShape.RECTANGLE;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int touchMode = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        dimPaint.setColor(0x99000000);
        dimPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropRect();
    }

    /** Drops the image; nothing is drawn or cropped until a new one is set. */
    public void clearImage() {
        bitmap = null;
        cropRect.setEmpty();
        touchMode = NONE;
        invalidate();
    }

    /** Turns the image clockwise by the given degrees; the crop window turns with it. */
    public void rotateImage(int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        matrix.mapRect(cropRect);
        cropRect.offset(-bounds.left, -bounds.top);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        cropRect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (fixedAspectRatio) {
            resetCropRect();
        } else {
            invalidate();
        }
    }

    public CropShape getCropShape() {
        return cropShape;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        if (this.fixedAspectRatio != fixedAspectRatio) {
            this.fixedAspectRatio = fixedAspectRatio;
            resetCropRect();
        }
    }

    /** Sets the window's width:height ratio and fixes it. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        fixedAspectRatio = true;
        resetCropRect();
    }

    /**
     * The part of the image under the crop window, in the image's own pixels; with a fixed aspect
     * ratio its size keeps that ratio. Null when there is no image.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null || cropRect.isEmpty()) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int width = Math.max(1, Math.min(bitmapWidth, Math.round(cropRect.width())));
        int height = Math.max(1, Math.min(bitmapHeight, Math.round(cropRect.height())));
        if (fixedAspectRatio) {
            height = Math.max(1, Math.round(width * (float) aspectRatioY / aspectRatioX));
            if (height > bitmapHeight) {
                height = bitmapHeight;
                width = Math.max(1, Math.min(bitmapWidth, Math.round(height * (float) aspectRatioX / aspectRatioY)));
            }
        }
        int left = Math.max(0, Math.min(bitmapWidth - width, Math.round(cropRect.left)));
        int top = Math.max(0, Math.min(bitmapHeight - height, Math.round(cropRect.top)));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    /** The whole image when free, else the largest centred window of the fixed ratio. */
    private void resetCropRect() {
        if (bitmap == null) {
            cropRect.setEmpty();
        } else {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            if (fixedAspectRatio) {
                float ratio = (float) aspectRatioX / aspectRatioY;
                if (width / height > ratio) {
                    width = height * ratio;
                } else {
                    height = width / ratio;
                }
            }
            float left = (bitmap.getWidth() - width) / 2f;
            float top = (bitmap.getHeight() - height) / 2f;
            cropRect.set(left, top, left + width, top + height);
        }
        invalidate();
    }

    /** Fits the image inside the padded view, centred; returns view pixels per image pixel. */
    private float updateImageRect() {
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmap == null || availableWidth <= 0 || availableHeight <= 0) {
            imageRect.setEmpty();
            return 0;
        }
        // The image is always fitted whole and never zoomed, unlike the library, which can zoom in
        // on a small crop window.
        float scale = Math.min(availableWidth / bitmap.getWidth(), availableHeight / bitmap.getHeight());
        float left = getPaddingLeft() + (availableWidth - bitmap.getWidth() * scale) / 2f;
        float top = getPaddingTop() + (availableHeight - bitmap.getHeight() * scale) / 2f;
        imageRect.set(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float scale = updateImageRect();
        if (scale <= 0) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        windowRect.set(imageRect.left + cropRect.left * scale, imageRect.top + cropRect.top * scale,
                imageRect.left + cropRect.right * scale, imageRect.top + cropRect.bottom * scale);
        dimPath.reset();
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(imageRect, Path.Direction.CW);
        if (cropShape == CropShape.OVAL) {
            dimPath.addOval(windowRect, Path.Direction.CW);
            canvas.drawPath(dimPath, dimPaint);
            canvas.drawOval(windowRect, borderPaint);
        } else {
            dimPath.addRect(windowRect, Path.Direction.CW);
            canvas.drawPath(dimPath, dimPaint);
            canvas.drawRect(windowRect, borderPaint);
        }
        float radius = 5 * density;
        canvas.drawCircle(windowRect.left, windowRect.top, radius, handlePaint);
        canvas.drawCircle(windowRect.right, windowRect.top, radius, handlePaint);
        canvas.drawCircle(windowRect.right, windowRect.bottom, radius, handlePaint);
        canvas.drawCircle(windowRect.left, windowRect.bottom, radius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float scale = updateImageRect();
        if (scale <= 0 || cropRect.isEmpty()) {
            return false;
        }
        // Touch points in image pixels.
        float x = (event.getX() - imageRect.left) / scale;
        float y = (event.getY() - imageRect.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = findTouchMode(x, y, 24 * density / scale);
                lastX = x;
                lastY = y;
                if (touchMode != NONE && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return touchMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == MOVE) {
                    float dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, x - lastX));
                    float dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                } else if (touchMode != NONE) {
                    moveCorner(touchMode, x, y, 48 * density / scale);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchMode = NONE;
                return true;
            default:
                return touchMode != NONE;
        }
    }

    /** 0..3 for the corners left-top, right-top, right-bottom, left-bottom; MOVE inside; else NONE. */
    private int findTouchMode(float x, float y, float slop) {
        // Only the four corners and the inside of the window can be grabbed here, whereas the
        // library also resizes the window when one of its edges is dragged.
        float[] cornersX = {cropRect.left, cropRect.right, cropRect.right, cropRect.left};
        float[] cornersY = {cropRect.top, cropRect.top, cropRect.bottom, cropRect.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - cornersX[i]) <= slop && Math.abs(y - cornersY[i]) <= slop) {
                return i;
            }
        }
        return cropRect.contains(x, y) ? MOVE : NONE;
    }

    /** Drags one corner to (x, y) inside the image, the opposite corner staying put. */
    private void moveCorner(int corner, float x, float y, float minSize) {
        x = Math.max(0, Math.min(bitmap.getWidth(), x));
        y = Math.max(0, Math.min(bitmap.getHeight(), y));
        boolean left = corner == 0 || corner == 3;
        boolean top = corner == 0 || corner == 1;
        float anchorX = left ? cropRect.right : cropRect.left;
        float anchorY = top ? cropRect.bottom : cropRect.top;
        float width = left ? anchorX - x : x - anchorX;
        float height = top ? anchorY - y : y - anchorY;
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        if (width < Math.min(minSize, bitmap.getWidth()) || height < Math.min(minSize, bitmap.getHeight())) {
            return;
        }
        cropRect.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
                left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
    }
}
