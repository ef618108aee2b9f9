/*
 * Base for an ad placement: subclasses implement load and may override bindView and release. Every
 * unit carries an ID; a blank ID is replaced by the current System.nanoTime() value as a string.
 */
package androidx.appsupport.internal.ads;

import android.view.ViewGroup;

import unnamed.StringUtils;

public abstract class AdUnit {

    private String adUnitId;

    public AdUnit() {
        this(null);
    }

    public AdUnit(String adUnitId) {
        if (StringUtils.isBlank(adUnitId)) {
            setAdUnitId(String.valueOf(System.nanoTime()));
        } else {
            setAdUnitId(adUnitId);
        }
    }

    public abstract void load(ViewGroup container, String error);

    public void bindView(ViewGroup container, Object ad) {

    }

    public void release() {

    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }
}
