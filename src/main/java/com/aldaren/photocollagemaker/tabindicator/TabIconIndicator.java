/*
 * Shows a horizontally scrolling row of fixed-size tabs, one for each page of a bound ViewPager,
 * each with a title and a top icon loaded through GlideHelper, and draws an underline under the
 * selected tab. setViewPager must come first: it registers the indicator as the pager's page
 * listener and calls populateTabs, and setCurrentItem throws until a pager is bound. Selection
 * flows both ways through setCurrentItem: tab clicks move the pager, and the pager's
 * onPageSelected calls back into setCurrentItem, which marks the child selected, posts a centering
 * scroll and redraws the underline. selectedPosition is the shared state read by the container's
 * onDraw and by onMeasure.
 */
package com.aldaren.photocollagemaker.tabindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.aldaren.photocollagemaker.R;
import com.aldaren.photocollagemaker.ResourceIds;
import com.aldaren.photocollagemaker.glide.GlideHelper;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class TabIconIndicator extends HorizontalScrollView implements
        TabPageListener {
    /**
     * Used for pages whose adapter returns a null title.
     */
    private static final CharSequence emptyTitle = "";

    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    /**
     * Holds the tab views in one row and paints the selected-tab underline itself, using the outer
     * selectedPosition, dividerHeight and dividerPaint.
     */
    private class TabContainer extends LinearLayout {

        public TabContainer(Context context) {
            this(context, null);
        }

        public TabContainer(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public TabContainer(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            // a LinearLayout skips onDraw unless told otherwise, and onDraw draws the underline
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The range check skips drawing when nothing is selected (-1) or when the index is
            // past the last tab, for example after the tabs were rebuilt with fewer pages.
            if (selectedPosition > -1 && selectedPosition < getChildCount()) {
                // draw underline below the selected tab
                View selectedView = getChildAt(selectedPosition);
                if (selectedView == null) {
                    return;
                }
                // Every tab measures to exactly tabWidth, so the underline's left edge is the
                // index times one tab's width; with tabWidth 216, tab 2 spans 432 to 648. The bar
                // is dividerHeight tall at the tab's bottom, e.g. from 180 - 6 = 174 to 180.
                int left = selectedPosition * selectedView.getMeasuredWidth();
                int right = (selectedPosition + 1) * selectedView.getMeasuredWidth();
                int top = selectedView.getMeasuredHeight() - dividerHeight;
                int bottom = selectedView.getMeasuredHeight();
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * Text view for one tab that remembers its page index for the click listener.
     */
    private class TabTextView extends AppCompatTextView {
        private int position;

        public TabTextView(Context context) {
            this(context, null);
        }

        public TabTextView(Context context, AttributeSet attrs) {
            // The one-argument constructor used by addTab passes through here, so every tab picks
            // up the tab_indicator_style theme attribute.
            this(context, attrs, R.attr.tab_indicator_style);
        }

        public TabTextView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            setEllipsize(TextUtils.TruncateAt.MARQUEE);
            setSingleLine();
            setGravity(Gravity.CENTER);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the parent's specs and forces every tab to exactly tabWidth by tabHeight.
            // This keeps all tabs the same size whatever weight addTab sets, which onDraw's
            // underline arithmetic depends on.
            super.onMeasure(MeasureSpec.makeMeasureSpec(tabWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(tabHeight, MeasureSpec.EXACTLY));
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * Latest centering scroll still waiting to run. It is kept so that a newer request or
     * detaching can remove it, and attaching can post it again.
     */
    private Runnable pendingScroll;

    /**
     * Shared by all tabs. It moves the pager to the tapped page, and the indicator then follows
     * through the pager's onPageSelected callback. The reselect listener fires only when the
     * tapped tab was already the pager's current page.
     */
    private final View.OnClickListener tabClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            TabTextView tabView = (TabTextView) view;
            int oldSelected = viewPager.getCurrentItem();
            int newSelected = tabView.getPosition();
            viewPager.setCurrentItem(newSelected);
            if (oldSelected == newSelected && reselectedListener != null) {
                reselectedListener.onTabReselected(newSelected);
            }
        }
    };

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageListener;
    private TabContainer tabContainer;
    private Paint dividerPaint;
    /**
     * Underline thickness in pixels; the constructor replaces it with the styled value, which also
     * defaults to 6.
     */
    private int dividerHeight = 6;
    private int tabWidth;
    private int tabHeight;
    private OnTabReselectedListener reselectedListener;
    /**
     * Index of the highlighted tab; it becomes -1 when populateTabs runs with no pages.
     */
    private int selectedPosition;

    public TabIconIndicator(Context context) {
        this(context, null);
    }

    public TabIconIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabIconIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new TabContainer(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(tabContainer, params);
        // Default tab height is 60dp converted to pixels, e.g. 180 px at a density of 3. It is
        // used only when the style leaves index 2 unset.
        tabHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        // read styles
        TypedArray ta = context.obtainStyledAttributes(attrs,
                ResourceIds.Styleable.TabIconIndicator);
        // Styled attributes are read by index: 0 is the underline color (default opaque white), 1
        // is the underline height and 2 is the tab height.
        int color = ta.getColor(0, 0xFFFFFFFF);
        dividerHeight = ta.getDimensionPixelSize(1, 6);
        tabHeight = ta.getDimensionPixelSize(2, tabHeight);
        ta.recycle();
        // init underline paint
        dividerPaint = new Paint();
        dividerPaint.setColor(color);
        // Tab width is derived after the styled height is read, so it follows that height: 180 px
        // high gives 216 px wide.
        tabWidth = (int) (1.2f * tabHeight);
    }

    /**
     * Neither setter invalidates the view; the new value shows at the next redraw of the tab row.
     */
    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setDividerHeight(int height) {
        dividerHeight = height;
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        reselectedListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // fillViewport is on only when the parent fixes this view's width, so a row narrower than
        // the view is stretched across it.
        boolean lockedExpanded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);
        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();
        // Under an exact spec, a width change moves the point where the selected tab should be
        // centered, so the selection is applied again, which re-posts the centering scroll for
        // that tab.
        if (lockedExpanded && oldWidth != newWidth) {
            // Recenter scroll position
            setCurrentItem(selectedPosition);
        }
    }

    /**
     * Posts the scroll rather than running it now, so tab positions and the view width come from a
     * finished layout. Any earlier request is removed first, so only the latest selection takes
     * effect.
     */
    private void scrollToTab(final int position) {
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
        pendingScroll = new Runnable() {
            public void run() {
                final View tabView = tabContainer.getChildAt(position);
                // Centers the tab in the visible width: with a 1080 px view and 216 px tabs, tab 4
                // at left 864 scrolls to 864 - 432 = 432. A negative result for the first tabs is
                // clamped by smoothScrollTo.
                final int scrollPos = tabView.getLeft()
                        - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                pendingScroll = null;
            }
        };
        post(pendingScroll);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow removes the pending scroll but keeps the reference, so it is posted
        // again here once the view is back in a window.
        if (pendingScroll != null) {
            post(pendingScroll);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
    }

    /**
     * Builds one tab with its page index, the shared click listener and the title, then starts an
     * asynchronous icon load; the icon appears later through DrawableTarget. A null icon source is
     * handed to the loader unchanged.
     */
    private void addTab(final int position, CharSequence title, Object iconDrawable) {
        TabTextView tabView = new TabTextView(getContext());
        tabView.position = position;
        tabView.setFocusable(true);
        tabView.setOnClickListener(tabClickListener);
        tabView.setText(title);
        GlideHelper.with(getContext().getApplicationContext())
                .load(iconDrawable).into(new DrawableTarget(tabView));
        tabContainer.addView(tabView, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // Scroll callbacks are only forwarded to the listener set through setOnPageChangeListener.
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(arg0);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (pageListener != null) {
            pageListener.onPageScrolled(arg0, arg1, arg2);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Syncs the tab selection before forwarding, so the outside listener sees the indicator
        // already updated.
        setCurrentItem(position);
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    /**
     * Installed on a previously bound pager so that pager stops calling back into this indicator.
     */
    private final ViewPager.OnPageChangeListener noOpPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public void setViewPager(ViewPager view) {
        // Rebinding the same pager does nothing, and a pager without an adapter is rejected with
        // an IllegalStateException.
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            // Clear our listener so that we don't get extra callbacks when
            // calling populateTabs()
            viewPager.setOnPageChangeListener(noOpPageListener);
        }
        androidx.viewpager.widget.PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.setOnPageChangeListener(this);
        populateTabs();
    }

    /**
     * Rebuilds all tabs from the bound pager's adapter and takes icons only when the adapter also
     * implements TabIconProvider. A pager must already be bound, since this reads viewPager
     * directly.
     */
    public void populateTabs() {
        tabContainer.removeAllViews();
        androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        final TabIconProvider iconProvider = (adapter instanceof TabIconProvider) ? (TabIconProvider) adapter
                : null;
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            Object icon = null;
            if (iconProvider != null) {
                icon = iconProvider.getTabIcon(i);
            }
            if (title == null) {
                title = emptyTitle;
            }
            addTab(i, title, icon);
        }
        // Keeps the selection inside the new page count: 5 with 3 pages becomes 2, and with no
        // pages it becomes -1.
        if (selectedPosition >= count) {
            selectedPosition = count - 1;
        }
        setCurrentItem(selectedPosition);
        // New tabs change the row width, so a new layout pass is requested.
        requestLayout();
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        // Binding rebuilds the tabs at the old selection, and the requested start page is applied
        // afterwards.
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    /**
     * Sets the pager and the tab row to the given index. An index with no matching tab selects no
     * tab, scrolls nowhere and hides the underline, because onDraw checks the range.
     */
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        selectedPosition = item;
        viewPager.setCurrentItem(item);
        final int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = tabContainer.getChildAt(i);
            final boolean isSelected = (i == item);
            child.setSelected(isSelected);
            if (isSelected) {
                scrollToTab(item);
            }
        }
        // redraw
        tabContainer.postInvalidate();
    }

    /**
     * Outside listener that receives every page callback after the indicator has handled it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    /**
     * Glide target that puts the loaded icon above the tab text.
     */
    private class DrawableTarget extends SimpleTarget<Drawable> {
        private TabTextView tabView;

        DrawableTarget(TabTextView tabView) {
            this.tabView = tabView;
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            if (tabView != null) {
                // Icons are drawn as squares half the tab height, e.g. 90 px for 180 px tabs.
                // setBounds is needed because setCompoundDrawables uses the drawable's bounds as
                // given.
                int size = tabHeight / 2;
                resource.setBounds(0, 0, size, size);
                tabView.setCompoundDrawables(null, resource, null, null);
            }
        }
    }
}
