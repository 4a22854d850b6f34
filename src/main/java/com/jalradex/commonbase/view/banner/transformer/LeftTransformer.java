/*
 * Scales each page from 1 at the centre down to 0.9 at one page away or more (0.95 at half a
 * page), pivoting on the left edge and vertical middle.
 */
package com.jalradex.commonbase.view.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages away from the centre shrink a little, anchored to their left edge.
 */
public class LeftTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.min(1, Math.abs(position)));
        page.setPivotX(0);
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
