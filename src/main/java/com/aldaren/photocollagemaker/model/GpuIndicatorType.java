/*
 * Five kinds of GPU adjustment entry, paired with a label in IndicatorItem.
 */
package com.aldaren.photocollagemaker.model;

public enum GpuIndicatorType{
    INDICATOR,
    BASIC,
    ADVANCE,
    ACV,
    LOOKUP
}
