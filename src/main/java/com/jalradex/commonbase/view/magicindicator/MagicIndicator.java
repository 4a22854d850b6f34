/*
 * Holds one navigator as its only child and forwards page selections to it. Selections that arrive
 * before a navigator is set are dropped.
 */
package com.jalradex.commonbase.view.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jalradex.commonbase.view.magicindicator.abs.IPagerNavigator;

/**
 * Tab strip container: holds one navigator view and passes page selections to it.
 */
public class MagicIndicator extends FrameLayout {
    private IPagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(IPagerNavigator navigator) {
        this.navigator = navigator;
        removeAllViews();
        // The navigator is cast to a View, so it must be one. Any previous navigator is removed
        // first.
        addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
