/*
 * Page-change listener type that TabIconIndicator implements to receive pager callbacks.
 */
package com.aldaren.photocollagemaker.tabindicator;

import androidx.viewpager.widget.ViewPager;

public interface TabPageListener extends ViewPager.OnPageChangeListener {
}
