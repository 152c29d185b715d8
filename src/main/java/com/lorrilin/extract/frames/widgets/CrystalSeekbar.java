package com.lorrilin.extract.frames.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress line with a thumb between a min and a max value. Setters return the bar and take
 * effect on apply().
 */
public class CrystalSeekbar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private long minValue = 0;
    private long maxValue = 100;
    private long minStartValue = 0;
    private long value = 0;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#66FFFFFF"));
        thumbPaint.setColor(Color.WHITE);
    }

    public CrystalSeekbar setMinValue(long minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalSeekbar setMaxValue(long maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalSeekbar setMinStartValue(long minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public void apply() {
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        value = Math.max(minValue, Math.min(maxValue, minStartValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float thumbWidth = getHeight() / 4f;
        float centerY = getHeight() / 2f;
        float usable = getWidth() - thumbWidth;
        canvas.drawRect(0, centerY - 2, getWidth(), centerY + 2, barPaint);
        float fraction = maxValue == minValue ? 0 : (value - minValue) * 1f / (maxValue - minValue);
        float left = usable * fraction;
        canvas.drawRect(left, 0, left + thumbWidth, getHeight(), thumbPaint);
    }
}
