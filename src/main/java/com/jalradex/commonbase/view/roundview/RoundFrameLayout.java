/*
 * A FrameLayout that adds no behaviour; its two constructors serve creation from code and
 * inflation from layout attributes.
 */
package com.jalradex.commonbase.view.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {

    public RoundFrameLayout(Context context) {
        super(context);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
