/*
 * Checks, by rendering into a bitmap, that the tab indicator draws its divider under the selected
 * tab only. A three-page ViewPager with plain View pages is bound with page 1 selected. The
 * indicator is measured and laid out at a fixed 600 by 100 pixels and drawn into an ARGB bitmap.
 * Pixel colours are then read at the bottom centre of the selected tab and of an unselected one.
 */
package com.aldaren.photocollagemaker.tabindicator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldaren.photocollagemaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Robolectric runs the view code on the JVM; the plain Application replaces the manifest's
 * application class, and NATIVE graphics mode makes Canvas drawing write real pixels that getPixel
 * can read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TabIconIndicatorTest {

    @Test
    public void selectedTabIsUnderlined() {
        // setup() drives the activity through create, start and resume, so it serves as a live
        // context for the views.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The adapter reports three pages, so tabs at positions 0, 1 and 2 exist; each page is a
        // bare View added to and removed from the pager and matched to its object by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // The tab height is supplied through the constructor's attribute set; 80px fits inside the
        // 100-pixel-tall layout used below.
        TabIconIndicator indicator = new TabIconIndicator(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.tii_tabHeight, "80px").build());
        indicator.setDividerColor(Color.RED);
        indicator.setDividerHeight(4);
        // Position 1 is selected, so the underline must appear under the middle tab and not under
        // the default first one.
        indicator.setViewPager(pager, 1);
        // Running pending main-looper tasks lets any work posted while binding the pager finish
        // before measuring.
        shadowOf(Looper.getMainLooper()).idle();

        // Exact measure specs pin the indicator to 600 by 100 pixels, so the bitmap created below
        // covers it one to one.
        indicator.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        indicator.layout(0, 0, 600, 100);
        Bitmap bitmap = Bitmap.createBitmap(600, 100, Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));

        // The indicator's first child is read as the row of tab views, in which child 1 is the
        // selected tab.
        ViewGroup tabs = (ViewGroup) indicator.getChildAt(0);
        View second = tabs.getChildAt(1);
        // Sampling the midpoint of the tab's span (for a tab from 200 to 400, x = 300) on its last
        // pixel row keeps the sample inside the tab and on the underline.
        int x = (second.getLeft() + second.getRight()) / 2;
        int bottom = second.getBottom() - 1;
        assertEquals(Color.RED, bitmap.getPixel(x, bottom));
        View first = tabs.getChildAt(0);
        // A new ARGB_8888 bitmap starts fully transparent, so this checks that nothing was painted
        // under the unselected first tab on the same row.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel((first.getLeft() + first.getRight()) / 2, bottom));
    }
}
