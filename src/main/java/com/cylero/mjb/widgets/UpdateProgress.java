/*
 * Draws a horizontal progress bar on a fixed 0-100 scale and writes the current progress as a
 * percentage centred over it.
 */
package com.cylero.mjb.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar of the update download, with the percentage written in its middle.
 */
public class UpdateProgress extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UpdateProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // With a max of 100, the progress value is the percent itself.
        setMax(100);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Uses 12 scaled pixels, so the label follows the user's font size setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * percent runs from 0 to 100.
     */
    public void setPercent(int percent) {
        setProgress(percent);
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centres the text vertically. With height 40, ascent -11 and descent 3, baseline = 20 -
        // (-8)/2 = 24.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(getProgress() + "%", getWidth() / 2f, baseline, textPaint);
    }
}
