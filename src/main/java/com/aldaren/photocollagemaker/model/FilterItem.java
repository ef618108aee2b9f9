/*
 * Describes one filter entry, identified by key, with a preview image path, a strength, a lock
 * state and a premium flag. It can carry a ready BaseFilter or none. The shorter constructors pass
 * on to the full one with no filter and strength 50. Key, image path and premium are fixed;
 * strength, lock type, filter and label can change.
 */
package com.aldaren.photocollagemaker.model;

import unnamed.BaseFilter;

public class FilterItem {

    /**
     * No constructor sets it, so it stays null until setLabel.
     */
    private String label;

    private final String key;
    private final String imagePath;
    /**
     * Null when the four-argument constructor is used, until setFilter is called.
     */
    private BaseFilter filter;
    private int strength;
    private LockFilterType lockType;
    private final boolean premium;

    public FilterItem(String key, String imagePath, LockFilterType lockType, boolean premium) {
        this(key, imagePath, lockType, premium, null);
    }

    public FilterItem(String key, String imagePath, LockFilterType lockType, boolean premium, BaseFilter filter) {
        this(key, imagePath, 50, lockType, premium, filter);
    }

    public FilterItem(String key, String imagePath, int strength, LockFilterType lockType, boolean premium, BaseFilter filter) {
        this.key = key;
        this.imagePath = imagePath;
        this.strength = strength;
        this.lockType = lockType;
        this.premium = premium;
        this.filter = filter;
    }

    public void setFilter(BaseFilter filter) {
        this.filter = filter;
    }

    public BaseFilter getFilter() {
        return filter;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getKey() {
        return key;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getStrength() {
        return strength;
    }

    public void setLockType(LockFilterType lockType) {
        this.lockType = lockType;
    }

    public LockFilterType getLockType() {
        return lockType;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
