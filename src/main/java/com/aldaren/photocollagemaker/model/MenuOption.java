/*
 * Describes one menu entry with an icon resource, title, hint and enabled and checked flags. Only
 * checked can change after construction.
 */
package com.aldaren.photocollagemaker.model;

public class MenuOption {

    private int iconRes;

    private String title;

    private boolean enabled;
    private boolean checked;
    private String hint;

    /**
     * Leaves checked false, the icon 0 and the hint null.
     */
    public MenuOption(boolean enabled, String title) {
        this.enabled = enabled;
        this.title = title;
    }

    /**
     * A hint-only entry: not checked, no icon, no title, and not enabled.
     */
    public MenuOption(String hint) {
        this(false, 0, null, hint);
    }

    /**
     * Enabled is not set here, so entries built this way always report isEnabled false.
     */
    public MenuOption(boolean checked, int iconRes, String title, String hint) {
        this.checked = checked;
        this.iconRes = iconRes;
        this.title = title;
        this.hint = hint;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getHint() {
        return hint;
    }
}
