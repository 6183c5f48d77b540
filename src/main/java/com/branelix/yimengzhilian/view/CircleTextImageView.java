/*
 * Draws an optional filled disc under the round picture and optional centred text over it. The
 * setters only change state and call invalidate, and onDraw paints the three layers in order.
 */
package com.branelix.yimengzhilian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A round picture that, when it has a text (e.g. the last two characters of a name), draws the
 * text centred on a circle of the fill colour.
 */
public class CircleTextImageView extends CircleImageView {

    private String text;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextImageView(Context context) {
        this(context, null);
    }

    public CircleTextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The fill starts transparent, so without setFillColor only the picture and the text show.
        fillPaint.setColor(Color.TRANSPARENT);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The disc's radius is half the shorter side; it is drawn before super so the picture
        // covers it.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), fillPaint);
        super.onDraw(canvas);
        if (text != null) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs on
            // cy: ascent -14 and descent 4 give a baseline at cy + 5.
            canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }
}
