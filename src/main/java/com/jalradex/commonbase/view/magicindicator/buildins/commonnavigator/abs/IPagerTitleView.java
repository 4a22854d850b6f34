/*
 * On each selection CommonNavigator calls exactly one of these per title, passing its index and
 * the count.
 */
package com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of the tab strip, told when its page is selected or left.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
