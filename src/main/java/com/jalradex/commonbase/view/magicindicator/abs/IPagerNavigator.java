/*
 * Receives the newly selected page index from its MagicIndicator.
 */
package com.jalradex.commonbase.view.magicindicator.abs;

/**
 * What a MagicIndicator shows; told when another page is selected.
 */
public interface IPagerNavigator {

    void onPageSelected(int position);
}
