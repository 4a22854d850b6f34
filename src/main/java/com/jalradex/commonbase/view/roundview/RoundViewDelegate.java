/*
 * Each colour setter stores its colour and rebuilds the view's whole background, so either setter
 * may be called first. A colour that is never set stays 0, which is fully transparent.
 */
package com.jalradex.commonbase.view.roundview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Background colours of a round view: one for the normal state, one while pressed.
 */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int backgroundPressColor;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBackground();
    }

    public void setBackgroundPressColor(int backgroundPressColor) {
        this.backgroundPressColor = backgroundPressColor;
        setBackground();
    }

    private void setBackground() {
        StateListDrawable background = new StateListDrawable();
        // Pressed goes first because a state list uses the first matching entry, and the empty set
        // matches every state.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(backgroundPressColor));
        background.addState(new int[]{}, new ColorDrawable(backgroundColor));
        view.setBackground(background);
    }
}
