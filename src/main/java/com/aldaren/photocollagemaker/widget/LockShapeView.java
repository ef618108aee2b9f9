/*
 * Shows one lock icon, with configurable size and margins, over a coloured circle whose colour
 * tracks a LockFilterType: one colour for LOCKED, another for UNLOCKED and transparent otherwise.
 * All attributes are read once in the constructors, which build the icon, add it as the only child
 * and apply the initial type without a redraw. setLockType later changes the icon's image level
 * and the circle colour, then invalidates. onSizeChanged builds the circle path from the laid-out
 * size, and onDraw paints it before the children are dispatched, so the circle lies under the
 * icon.
 */
package com.aldaren.photocollagemaker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.ResourceIds;
import com.aldaren.photocollagemaker.model.LockFilterType;

import unnamed.DensityUtils;

public class LockShapeView extends LinearLayout {
    /**
     * This path is filled in onSizeChanged and drawn in onDraw with paint.
     */
    private Path circlePath = new Path();
    /**
     * The colour is set by applyLockType; the style and anti-aliasing are set in loadAttributes.
     */
    private Paint paint = new Paint();
    private ImageView lockIcon;
    private int lockedColor;
    private int unlockedColor;

    public LockShapeView(Context context) {
        this(context, null);
    }

    public LockShapeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockShapeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    public LockShapeView(Context context, AttributeSet attrs, int defStyle, int defRes) {
        super(context, attrs, defStyle, defRes);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, ResourceIds.AttrStyleables.LockShapeView);
            // The lock type is stored as an int id and mapped to the enum below, and an id
            // matching neither LOCKED nor UNLOCKED stays NONE.
            int lockTypeId = typedArray.getInt(5, LockFilterType.NONE.getId());
            // The defaults are ARGB ints, opaque yellow for locked and opaque blue for unlocked.
            lockedColor = typedArray.getColor(0, 0xffffff00);
            unlockedColor = typedArray.getColor(1, 0xff0000ff);
            int defIconMargin = DensityUtils.dpToPx(context, 2.0f);
            int defIconSize = DensityUtils.dpToPx(context, 18.0f);
            // Dimension attributes come back as whole pixels, and the defaults are 2dp and 18dp
            // converted for the screen density.
            int iconMargin = typedArray.getDimensionPixelSize(2, defIconMargin);
            int iconSize = typedArray.getDimensionPixelSize(3, defIconSize);
            int iconRes = typedArray.getResourceId(4, R.drawable.ic_list_lock_outline_24dp);
            LockFilterType lockType = LockFilterType.NONE;
            if (lockTypeId == LockFilterType.LOCKED.getId()) {
                lockType = LockFilterType.LOCKED;
            } else if (lockTypeId == LockFilterType.UNLOCKED.getId()) {
                lockType = LockFilterType.UNLOCKED;
            }
            // ViewGroups skip onDraw by default, so without this the circle would never be
            // painted.
            setWillNotDraw(false);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            lockIcon = new ImageView(context);
            // CENTER_INSIDE shrinks the drawable to fit the iconSize square and never enlarges it.
            lockIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            lockIcon.setImageLevel(lockType.getId());
            lockIcon.setImageResource(iconRes);
            // This resolves to LinearLayout.LayoutParams, giving the icon a fixed square size with
            // equal margins on all four sides.
            LayoutParams layoutParams = new LayoutParams(iconSize, iconSize);
            layoutParams.topMargin = iconMargin;
            layoutParams.bottomMargin = iconMargin;
            layoutParams.leftMargin = iconMargin;
            layoutParams.rightMargin = iconMargin;
            lockIcon.setLayoutParams(layoutParams);
            // This must come after lockIcon is created because applyLockType sets the icon's
            // level. No redraw is requested because the view is still being constructed.
            applyLockType(lockType, false);
            addView(lockIcon);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is half the shorter side: a 40x30 view gives 15.
        float radius = Math.min((float) w, h) / 2.0f;
        // The circle is centred on the view's top-right corner (w, 0), not its middle, so only its
        // lower-left quarter overlaps the view's area.
        circlePath.addCircle((float) w, 0, radius, android.graphics.Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ViewGroup draws its children after onDraw returns, so the icon is painted on top of
        // this circle.
        canvas.drawPath(circlePath, paint);
    }

    public void setLockType(LockFilterType lockType) {
        applyLockType(lockType, true);
    }

    /**
     * The image level is set to the type's id so the drawable can vary by level. The circle colour
     * follows the type, and for NONE it is 0, which is fully transparent. The redraw flag lets the
     * constructor skip invalidate.
     */
    private void applyLockType(LockFilterType lockType, boolean redraw) {
        lockIcon.setImageLevel(lockType.getId());
        switch (lockType) {
            case LOCKED:
                paint.setColor(lockedColor);
                break;
            case UNLOCKED:
                paint.setColor(unlockedColor);
                break;
            default:
                paint.setColor(0);
                break;
        }
        if (redraw) {
            invalidate();
        }
    }
}
