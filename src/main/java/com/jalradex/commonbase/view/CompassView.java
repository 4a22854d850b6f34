/*
 * Draws a dial with a red north needle and a grey south needle, all turned together around the
 * view's centre by minus the value last passed to setVal. setVal stores that value and asks for a
 * redraw.
 */
package com.jalradex.commonbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial turned by the azimuth given to setVal (degrees): the red needle keeps pointing
 * north.
 */
public class CompassView extends View {
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint northPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint southPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float val;

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(4);
        dialPaint.setColor(Color.DKGRAY);
        northPaint.setColor(Color.RED);
        southPaint.setColor(Color.GRAY);
    }

    public void setVal(float val) {
        this.val = val;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        canvas.save();
        // Turning by minus the azimuth keeps the needle on north: at 90 the dial turns 90 degrees
        // counterclockwise, so north points left.
        canvas.rotate(-val, cx, cy);
        canvas.drawCircle(cx, cy, radius, dialPaint);
        // Each needle is a triangle with its tip 0.8 of the radius from the centre and its base
        // radius/4 wide across the centre. The radius is 90% of half the smaller side, so a 200 by
        // 300 view gives radius 90, tips 72 px out and bases 22.5 px wide.
        float half = radius / 8;
        Path north = new Path();
        north.moveTo(cx, cy - radius * 0.8f);
        north.lineTo(cx - half, cy);
        north.lineTo(cx + half, cy);
        north.close();
        canvas.drawPath(north, northPaint);
        Path south = new Path();
        south.moveTo(cx, cy + radius * 0.8f);
        south.lineTo(cx - half, cy);
        south.lineTo(cx + half, cy);
        south.close();
        canvas.drawPath(south, southPaint);
        canvas.restore();
    }
}
