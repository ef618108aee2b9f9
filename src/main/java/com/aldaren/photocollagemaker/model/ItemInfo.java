/*
 * Holds layout and display data for one item: tag, position, size, selection state, title,
 * subtitle, icon name, description and sort order. Every field has a plain getter and setter, with
 * no checks. Until set, the numbers are 0, selected is false and the strings are null. Position
 * and sortOrder are separate fields and neither one updates the other.
 */
package com.aldaren.photocollagemaker.model;

public class ItemInfo {

    private String tag;
    private int position;
    private int width;
    private int height;
    private boolean selected;
    private String title;
    private int sortOrder;
    private String subtitle;
    private String iconName;
    private String description;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
