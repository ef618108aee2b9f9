package com.aldaren.photocollagemaker.model;

/**
 * An image file, or an album shown by one of its images: name, the image's path, and the folder
 * (for an album) or file (for a photo) it is dated and opened by. selected marks an image picked
 * when the list was loaded.
 */
public class AlbumImage {

    private String name;
    private String path;
    private String folderPath;
    private boolean selected;

    public AlbumImage() {
    }

    public AlbumImage(String name, String path, String folderPath) {
        this(name, path, folderPath, false);
    }

    public AlbumImage(String name, String path, String folderPath, boolean selected) {
        this.name = name;
        this.path = path;
        this.folderPath = folderPath;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public boolean isSelected() {
        return selected;
    }
}
