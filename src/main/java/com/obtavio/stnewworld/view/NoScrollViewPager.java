/*
 * Both touch entry points depend on slidingEnable: while it is false, the pager neither takes
 * touches away from its child views nor handles them itself.
 */
package com.obtavio.stnewworld.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be switched off; pages then change only through setCurrentItem.
 */
public class NoScrollViewPager extends ViewPager {
    private boolean slidingEnable = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidingEnable(boolean slidingEnable) {
        this.slidingEnable = slidingEnable;
    }

    /**
     * The && short-circuits, so while sliding is off, super is never called and a drag never
     * starts. The flag is read on each event, so a change takes effect from the next touch.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slidingEnable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slidingEnable && super.onTouchEvent(ev);
    }
}
