/*
 * A mutable holder for one promoted app. Either constructor fills every field, the seven-argument
 * one with alwaysVisible false, and the setters replace single fields afterward. Some getters use
 * other names: sponsored is returned as the publisher, body as the description, url as the link,
 * and icon and cover as URLs.
 */
package com.aldaren.photocollagemaker.model;

/**
 * A promoted app from the config (API 1001) or the promo list (API 1002).
 */
public class PromoApp {
    /**
     * No setter exists for this field, so only the eight-argument constructor can make it true.
     */
    private boolean alwaysVisible;
    private String icon;
    private String title;
    private String sponsored;
    private String body;
    private String cover;
    private String url;
    private String packageName;

    /**
     * This leaves every string null and alwaysVisible false until the setters fill them.
     */
    public PromoApp() {
    }

    public PromoApp(String icon, String title, String sponsored, String body, String cover, String url, String packageName) {
        this(false, icon, title, sponsored, body, cover, url, packageName);
    }

    public PromoApp(boolean alwaysVisible, String icon, String title, String sponsored, String body, String cover, String url, String packageName) {
        this.alwaysVisible = alwaysVisible;
        this.icon = icon;
        this.title = title;
        this.sponsored = sponsored;
        this.body = body;
        this.cover = cover;
        this.url = url;
        this.packageName = packageName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSponsored(String sponsored) {
        this.sponsored = sponsored;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The setter is named setPackage, but the getter is named getPackageName.
     */
    public void setPackage(String packageName) {
        this.packageName = packageName;
    }

    public boolean isAlwaysVisible() {
        return alwaysVisible;
    }

    public String getIconUrl() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getPublisher() {
        return sponsored;
    }

    public String getDescription() {
        return body;
    }

    public String getCoverUrl() {
        return cover;
    }

    public String getLink() {
        return url;
    }

    public String getPackageName() {
        return packageName;
    }
}
