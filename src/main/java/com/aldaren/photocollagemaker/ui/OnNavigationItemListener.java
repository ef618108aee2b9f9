/*
 * Callback for a tapped navigation item, given a tool type and item id.
 */
package com.aldaren.photocollagemaker.ui;

public interface OnNavigationItemListener {
    void onNavigationItemClick(int toolType, int itemId);
}
