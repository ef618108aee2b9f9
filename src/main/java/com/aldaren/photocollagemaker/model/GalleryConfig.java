package com.aldaren.photocollagemaker.model;

/**
 * The background gallery (API 1006): count images, each addressed by a format with one %s for its
 * index (1..count), primary for the image and secondary for its thumbnail.
 */
public class GalleryConfig {
    private final int count;
    private final String primaryFormat;
    private final String secondaryFormat;

    public GalleryConfig(int count, String primaryFormat, String secondaryFormat) {
        this.count = count;
        this.primaryFormat = primaryFormat;
        this.secondaryFormat = secondaryFormat;
    }

    public int getCount() {
        return count;
    }

    public String getPrimaryFormat() {
        return primaryFormat;
    }

    public String getSecondaryFormat() {
        return secondaryFormat;
    }
}
