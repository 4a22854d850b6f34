/*
 * List entry for the com.chad multi-type adapter. getItemType reports which view type the adapter
 * should use, and the span size and an optional DozenBean payload are only stored here for
 * callers. The MULTI_ constants are the type codes; the span constants run from 1 to 6.
 */
package com.jalradex.commonbase.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseMultiItem implements MultiItemEntity {
    public static final int MULTI_SPAN_SIZE_ONE=1;
    public static final int MULTI_SPAN_SIZE_TWO=2;
    public static final int MULTI_SPAN_SIZE_THREE=3;
    public static final int MULTI_SPAN_SIZE_FOUR=4;
    public static final int MULTI_SPAN_SIZE_FIVE=5;
    public static final int MULTI_SPAN_SIZE_SIX=6;

    /**
     * The type codes are all distinct (201 to 210, and 110 for ads), so no two kinds of row share
     * a view type.
     */
    public static final int MULTI_ONE = 201;
    public static final int MULTI_TWO = 202;
    public static final int MULTI_THREE = 203;
    public static final int MULTI_FOUR = 204;
    public static final int MULTI_FIVE = 205;
    public static final int MULTI_SIX = 206;
    public static final int MULTI_SEVEN = 207;
    public static final int MULTI_EIGHT = 208;
    public static final int MULTI_NINE = 209;
    public static final int MULTI_TEN = 210;
    public static final int MULTI_AD = 110;

    private int itemType;
    private int spanSize;

    private DozenBean dozenBean;

    public DozenBean getDozenBean() {
        return dozenBean;
    }

    public void setDozenBean(DozenBean dozenBean) {
        this.dozenBean = dozenBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    /**
     * Sets both values at once, the usual way to build a typed entry.
     */
    public BaseMultiItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;

    }

    /**
     * Leaves itemType and spanSize at 0, which matches none of the constants until the setters are
     * called.
     */
    public BaseMultiItem() {

    }
}
