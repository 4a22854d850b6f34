/*
 * Draws a thick reached line, the percentage text right after it, and a thin unreached line for
 * the rest, all on the vertical centre. setProgress clamps the value and redraws, and the measured
 * height fits one line of text.
 */
package com.jalradex.commonbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar (0..100) with the percentage drawn at the end of the reached part.
 */
public class NumberProgressBar extends View {
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.rgb(66, 145, 241));
        reachedPaint.setStrokeWidth(2 * density);
        unreachedPaint.setColor(Color.rgb(204, 204, 204));
        unreachedPaint.setStrokeWidth(1 * density);
        textPaint.setColor(Color.rgb(66, 145, 241));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Out of range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the text's ascent-to-descent span plus vertical padding; width follows the
        // usual default sizing.
        int height = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The text's width is kept out of the bar's span so the text never runs past the right
        // edge. With left 0, right 300, text 30 px wide and 50%, the reached line ends at 135 and
        // the text spans 135 to 165.
        float reachedEnd = left + (right - left - textWidth) * progress / 100f;
        canvas.drawLine(left, centerY, reachedEnd, centerY, reachedPaint);
        // Subtracting half of descent plus ascent puts the text's vertical middle on centerY,
        // because ascent is negative.
        canvas.drawText(text, reachedEnd, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // At 100% the text ends exactly at right, so no unreached line is drawn.
        if (reachedEnd + textWidth < right) {
            canvas.drawLine(reachedEnd + textWidth, centerY, right, centerY, unreachedPaint);
        }
    }
}
