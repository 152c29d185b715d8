/*
 * Stand-in for the NiftySlider library (renamed com.tornevan.slider), which no registry serves:
 * a horizontal slider between valueFrom and valueTo, driven by touch, that reports its value.
 */
package com.tornevan.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tornevan.slider.effect.ITEffect;

public class NiftySlider extends View {

    public interface OnSliderTouchListener {
        void onStartTrackingTouch(NiftySlider slider);

        void onStopTrackingTouch(NiftySlider slider);
    }

    public interface OnIntValueChangeListener {
        void onValueChange(NiftySlider slider, int value, boolean fromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float valueFrom = 0f;
    private float valueTo = 100f;
    private float value = 0f;
    private ITEffect effect;
    private OnSliderTouchListener touchListener;
    private OnIntValueChangeListener intValueChangeListener;

    public NiftySlider(Context context) {
        this(context, null);
    }

    public NiftySlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        updateValue(value, false);
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
        updateValue(value, false);
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        updateValue(value, false);
    }

    public ITEffect getEffect() {
        return effect;
    }

    public void setEffect(ITEffect effect) {
        this.effect = effect;
        invalidate();
    }

    public void setOnSliderTouchListener(OnSliderTouchListener listener) {
        this.touchListener = listener;
    }

    public void setOnIntValueChangeListener(OnIntValueChangeListener listener) {
        this.intValueChangeListener = listener;
    }

    private void updateValue(float newValue, boolean fromUser) {
        float clamped = Math.max(valueFrom, Math.min(valueTo, newValue));
        boolean changed = Math.round(clamped) != Math.round(value);
        value = clamped;
        if (changed && intValueChangeListener != null) {
            intValueChangeListener.onValueChange(this, Math.round(value), fromUser);
        }
        invalidate();
    }

    private float valueAt(float x) {
        int start = getPaddingLeft() + (effect != null ? effect.getStartOffset() : 0);
        int width = getWidth() - start - getPaddingRight();
        if (width <= 0) {
            return value;
        }
        float fraction = Math.max(0f, Math.min(1f, (x - start) / width));
        return valueFrom + fraction * (valueTo - valueFrom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (touchListener != null) {
                    touchListener.onStartTrackingTouch(this);
                }
                updateValue(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateValue(valueAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateValue(valueAt(event.getX()), true);
                if (touchListener != null) {
                    touchListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int start = getPaddingLeft();
        if (effect != null) {
            effect.drawStart(canvas, start, getHeight());
            start += effect.getStartOffset();
        }
        int end = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f;
        float range = valueTo - valueFrom;
        float fraction = range == 0f ? 0f : (value - valueFrom) / range;
        float thumbX = start + fraction * (end - start);
        paint.setStrokeWidth(getHeight() / 4f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(start, cy, end, cy, paint);
        paint.setColor(Color.rgb(57, 118, 255));
        canvas.drawLine(start, cy, thumbX, cy, paint);
        canvas.drawCircle(thumbX, cy, getHeight() / 3f, paint);
    }
}
