/*
 * A JzvdStd that adds no behaviour, with constructors for creation from code and from layout
 * inflation.
 */
package com.jalradex.commonbase.view.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class JzvdStdVolume extends JzvdStd {

    public JzvdStdVolume(Context context) {
        super(context);
    }

    public JzvdStdVolume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
