/*
 * A TextView that adds no behaviour; its constructors serve creation from code and inflation from
 * layout.
 */
package com.jalradex.commonbase.view.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        super(context);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
