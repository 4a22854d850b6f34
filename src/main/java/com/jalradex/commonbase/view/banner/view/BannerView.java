/*
 * Wraps a ViewPager that fills this frame. setEntries copies the entries and installs a fresh
 * adapter, which builds each page from its entry and reports taps to the page click listener. Page
 * margin, peeking neighbours and the transformer are set on the same pager.
 */
package com.jalradex.commonbase.view.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalradex.commonbase.view.banner.BannerEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of BannerEntry views in a ViewPager; a tap on a page reports its entry.
 */
public class BannerView extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(BannerEntry entry, int position);
    }

    private final ViewPager viewPager;
    /**
     * The adapter reads the page count and pages from this list. setEntries is its only writer and
     * installs a new adapter each time, so the pager rebuilds its pages.
     */
    private final List<BannerEntry> entries = new ArrayList<>();
    private OnPageClickListener pageClickListener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEntries(List<? extends BannerEntry> list) {
        entries.clear();
        entries.addAll(list);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return entries.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page uses its own view as its key, so an identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final BannerEntry entry = entries.get(position);
                View view = entry.onCreateView(container);
                // The click captures this entry and position but reads the listener at tap time,
                // so a listener set later still receives taps.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageClickListener != null) {
                            pageClickListener.onPageClick(entry, position);
                        }
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void selectCenterPage(int page) {
        // A page past the end is clamped to the last one: page 7 with 5 entries selects 4.
        viewPager.setCurrentItem(Math.min(page, entries.size() - 1));
    }

    /**
     * margin: space between pages; show: let the neighbouring pages show at the sides.
     */
    public void setShowLeftAndRightPage(int margin, boolean show, ViewPager.PageTransformer transformer) {
        // The margin is always applied. Clipping and padding change only when show is true; show
        // false leaves earlier settings as they were.
        viewPager.setPageMargin(margin);
        if (show) {
            // Both this frame and the pager stop clipping, and padding narrows the current page,
            // so neighbouring pages can draw in the side areas.
            setClipChildren(false);
            viewPager.setClipChildren(false);
            viewPager.setClipToPadding(false);
            viewPager.setPadding(margin, 0, margin, 0);
        }
        viewPager.setPageTransformer(false, transformer);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
    }
}
