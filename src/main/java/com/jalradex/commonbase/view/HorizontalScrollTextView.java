/*
 * Extends AppCompatTextView only to report itself as focused at all times, so focus-dependent
 * TextView behaviour, such as marquee scrolling of a single-line ellipsized text, acts as though
 * the view had focus.
 */
package com.jalradex.commonbase.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description:<文字水平滚动><br>
 */
public class HorizontalScrollTextView extends AppCompatTextView {
    public HorizontalScrollTextView(Context context) {
        super(context);
    }

    public HorizontalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
