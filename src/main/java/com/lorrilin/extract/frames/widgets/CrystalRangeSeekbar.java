package com.lorrilin.extract.frames.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrilin.extract.frames.R;
import com.lorrilin.extract.frames.interfaces.OnRangeSeekbarChangeListener;
import com.lorrilin.extract.frames.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * A bar with two thumbs that select a range between 0 and a max value. The range is at least gap
 * wide, or exactly fixGap wide once that is set. Values are reported as Long. Setters take effect
 * on apply().
 */
public class CrystalRangeSeekbar extends View {

    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbWidth;

    private long minValue = 0;
    private long maxValue = 100;
    private long minStartValue = 0;
    private long maxStartValue = 100;
    private long gap = 0;
    private long fixGap = -1;
    private long selectedMin = 0;
    private long selectedMax = 100;
    private int pressedThumb = THUMB_NONE;
    private float downX;
    private long downMin;

    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;
    private OnRangeSeekbarFinalValueListener onRangeSeekbarFinalValueListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = getResources().getDimensionPixelSize(R.dimen.thumb_seek_width);
        barPaint.setColor(Color.parseColor("#66000000"));
        rangePaint.setColor(Color.parseColor("#3300BF73"));
        thumbPaint.setColor(Color.parseColor("#00BF73"));
    }

    public CrystalRangeSeekbar setMaxValue(long maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(long maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    public CrystalRangeSeekbar setGap(long gap) {
        this.gap = gap;
        return this;
    }

    public CrystalRangeSeekbar setFixGap(long fixGap) {
        this.fixGap = fixGap;
        return this;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.onRangeSeekbarChangeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        this.onRangeSeekbarFinalValueListener = listener;
    }

    public void apply() {
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        selectedMin = clamp(minStartValue, minValue, maxValue);
        if (fixGap >= 0) {
            selectedMax = clamp(selectedMin + fixGap, minValue, maxValue);
        } else {
            selectedMax = clamp(maxStartValue, selectedMin, maxValue);
        }
        notifyValueChanged();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float minX = valueToX(selectedMin);
                float maxX = valueToX(selectedMax);
                pressedThumb = Math.abs(event.getX() - minX) <= Math.abs(event.getX() - maxX) ? THUMB_MIN : THUMB_MAX;
                downX = event.getX();
                downMin = selectedMin;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onRangeSeekbarChangeListener != null) {
                    onRangeSeekbarChangeListener.onDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != THUMB_NONE) {
                    moveThumb(event.getX());
                    notifyValueChanged();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != THUMB_NONE) {
                    pressedThumb = THUMB_NONE;
                    if (onRangeSeekbarFinalValueListener != null) {
                        onRangeSeekbarFinalValueListener.finalValue(selectedMin, selectedMax);
                        float left = valueToX(selectedMin);
                        onRangeSeekbarFinalValueListener.onRangeWidth(left, valueToX(selectedMax) - left);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        long value = xToValue(x);
        if (fixGap >= 0) {
            // The whole range slides, keeping its width.
            long width = selectedMax - selectedMin;
            long start = clamp(downMin + (xToValue(x) - xToValue(downX)), minValue, maxValue - width);
            selectedMin = start;
            selectedMax = start + width;
        } else if (pressedThumb == THUMB_MIN) {
            selectedMin = clamp(value, minValue, selectedMax - gap);
        } else {
            selectedMax = clamp(value, selectedMin + gap, maxValue);
        }
    }

    private void notifyValueChanged() {
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(selectedMin, selectedMax);
        }
    }

    private float valueToX(long value) {
        float usable = getWidth() - thumbWidth * 2;
        float fraction = maxValue == minValue ? 0 : (value - minValue) * 1f / (maxValue - minValue);
        return thumbWidth + usable * fraction;
    }

    private long xToValue(float x) {
        float usable = getWidth() - thumbWidth * 2;
        if (usable <= 0) {
            return minValue;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - thumbWidth) / usable));
        return minValue + Math.round(fraction * (maxValue - minValue));
    }

    private static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = valueToX(selectedMin);
        float right = valueToX(selectedMax);
        canvas.drawRect(0, 0, left - thumbWidth, getHeight(), barPaint);
        canvas.drawRect(right + thumbWidth, 0, getWidth(), getHeight(), barPaint);
        canvas.drawRect(left, 0, right, getHeight(), rangePaint);
        canvas.drawRect(left - thumbWidth, 0, left, getHeight(), thumbPaint);
        canvas.drawRect(right, 0, right + thumbWidth, getHeight(), thumbPaint);
    }
}
