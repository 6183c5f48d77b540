/*
 * Draws a grey full ring and a white arc over it whose sweep follows a value clamped to 0..100,
 * with the whole-number percentage in the centre. setValue stores the value and redraws.
 */
package com.branelix.yimengzhilian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the value (0 to 100) and shows it as a percentage.
 */
public class RoundProgressBar extends View {

    private float value;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    public void setValue(float value) {
        // Out-of-range input is clamped: 130 becomes 100 and -5 becomes 0.
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        // Inset by half the stroke width so the 4 dp stroke is not cut off at the view edges.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        ringPaint.setColor(Color.GRAY);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.WHITE);
        // Starts at -90 degrees (the top) and sweeps clockwise: a value of 25 gives 90 degrees,
        // ending at the right side.
        canvas.drawArc(oval, -90, 360 * value / 100, false, ringPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The cast drops the fraction, so 99.9 shows as 99%. The baseline is shifted so the text
        // is centred vertically.
        canvas.drawText((int) value + "%", getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
