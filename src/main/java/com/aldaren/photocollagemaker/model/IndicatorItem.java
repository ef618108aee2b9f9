/*
 * Pairs a display label with a GpuIndicatorType; both are fixed once constructed.
 */
package com.aldaren.photocollagemaker.model;

public class IndicatorItem {
    private String label;
    private GpuIndicatorType type;

    public IndicatorItem(String label, GpuIndicatorType type) {
        this.label = label;
        this.type = type;
    }

    public GpuIndicatorType getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }
}
