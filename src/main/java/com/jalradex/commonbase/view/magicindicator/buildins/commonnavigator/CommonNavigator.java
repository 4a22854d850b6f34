/*
 * Adds one child per adapter title inside a horizontal scroll view, then marks the current
 * selection. On each selection every title is told whether it is selected. Outside adjust mode the
 * row also scrolls so the selected title's centre sits at scrollPivotX of the visible width.
 */
package com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.jalradex.commonbase.view.magicindicator.abs.IPagerNavigator;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A horizontal row of the adapter's title views. In adjust mode the titles share the width;
 * otherwise the row scrolls and keeps the selected title at the scroll pivot.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scrollView;
    private final LinearLayout titleContainer;
    /**
     * Read in setAdapter when layout params are chosen, so it must be set before the adapter.
     */
    private boolean adjustMode;
    /**
     * Fraction of the visible width where the selected title's centre lands: 0.5 centres it, and 0
     * puts it at the left edge.
     */
    private float scrollPivotX = 0.5f;
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        scrollView.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        titleContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Titles are cast to View, so the adapter must return View instances.
            View title = (View) adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, params);
        }
        // Keeps the earlier selection within the new count: index 5 with 3 titles becomes 2. With
        // no titles it selects 0, which touches nothing.
        onPageSelected(Math.min(selectedIndex, Math.max(0, adapter.getCount() - 1)));
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (!adjustMode && position < count) {
            final View selected = titleContainer.getChildAt(position);
            // Posted so the title's left and width are read later rather than during this call,
            // when newly added titles may not be laid out yet.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    int center = selected.getLeft() + selected.getWidth() / 2;
                    // A title at left 300 and 100 wide has centre 350; with a 400 px wide view and
                    // pivot 0.5, the target scroll is 150.
                    scrollView.smoothScrollTo((int) (center - scrollView.getWidth() * scrollPivotX), 0);
                }
            });
        }
    }
}
