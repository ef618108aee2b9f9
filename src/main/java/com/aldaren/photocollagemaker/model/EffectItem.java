/*
 * Describes one effect entry: an icon resource, a name, a filter class to instantiate later, and
 * an adjustable intensity that starts at 50.
 */
package com.aldaren.photocollagemaker.model;

import unnamed.BaseFilter;

public class EffectItem {

    private int iconResId;

    private String name;

    private int intensity;

    /**
     * A class rather than an instance, so each use can create its own filter.
     */
    private Class<? extends BaseFilter> effectClass;

    public EffectItem(int iconResId, String name, Class<? extends BaseFilter> effectClass) {
        this.iconResId = iconResId;
        this.name = name;

        this.intensity = 50;
        this.effectClass = effectClass;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public Class<? extends BaseFilter> getEffectClass() {
        return effectClass;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public int getIntensity() {
        return intensity;
    }
}
