/*
 * Registers a pager listener that forwards only page selections, not scroll offsets, to the
 * indicator. Each call adds another listener.
 */
package com.jalradex.commonbase.view.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {

    /**
     * The indicator follows the pager's page changes.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
