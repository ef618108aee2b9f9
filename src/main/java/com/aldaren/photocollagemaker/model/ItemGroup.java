/*
 * Groups one ItemInfo header with up to three PromoApp entries in named slots. It has no
 * constructor arguments, so every slot is null until its setter is called. Callers must check for
 * null before reading any of them.
 */
package com.aldaren.photocollagemaker.model;

public class ItemGroup {

    private ItemInfo headerItem;

    private PromoApp firstItem;

    private PromoApp secondItem;

    private PromoApp thirdItem;

    public ItemInfo getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(ItemInfo headerItem) {
        this.headerItem = headerItem;
    }

    public PromoApp getFirstItem() {
        return firstItem;
    }

    public void setFirstItem(PromoApp firstItem) {
        this.firstItem = firstItem;
    }

    public PromoApp getSecondItem() {
        return secondItem;
    }

    public void setSecondItem(PromoApp secondItem) {
        this.secondItem = secondItem;
    }

    public PromoApp getThirdItem() {
        return thirdItem;
    }

    public void setThirdItem(PromoApp thirdItem) {
        this.thirdItem = thirdItem;
    }
}
