/*
 * A centred, single-line text tab for the magicindicator navigator, which calls onSelected and
 * onDeselected to switch between two colours set beforehand.
 */
package com.obtavio.stnewworld.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.jalradex.commonbase.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Text tab title: the selected colour while its page is selected, the normal colour otherwise.
 */
public class TopPagerTitleView extends TextView implements IPagerTitleView {
    /**
     * Both colours are 0 until their setters run, so they need to be set before the navigator
     * first selects a tab.
     */
    private int normalColor;
    private int selectedColor;

    public TopPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10dp of side padding converted to pixels: at density 2.0 this gives 20px, and since the
        // cast truncates, density 1.5 gives 15.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
