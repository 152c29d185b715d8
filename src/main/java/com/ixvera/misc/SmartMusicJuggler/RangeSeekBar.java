package com.ixvera.misc.SmartMusicJuggler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

/**
 * A bar with two thumbs that pick a range on a scale from min to max. The thumbs stay at least
 * the scale limit apart and thumb 0 stays before thumb 1.
 */
public class RangeSeekBar extends View {

    public interface RangeSeekBarListener {
        void onCreate(RangeSeekBar seekbar);

        void onSeek(RangeSeekBar seekbar, int thumb, float value);

        void onSeekStart(RangeSeekBar seekbar, int thumb, float value);

        void onSeekStop(RangeSeekBar seekbar, int thumb, float value);
    }

    public class Thumb {
        public float value;

        public void setValue(float value) {
            this.value = value;
            invalidate();
        }

        public float getValue() {
            return value;
        }
    }

    public final Thumb[] thumbs = {new Thumb(), new Thumb()};
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float scaleRangeMin;
    public float scaleRangeMax = 100;
    public float scaleLimit;
    public int currentThumb = -1;
    public RangeSeekBarListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleRangeMin(float min) {
        scaleRangeMin = min;
    }

    public void setScaleRangeMax(float max) {
        scaleRangeMax = max;
    }

    public void setScaleLimit(float limit) {
        scaleLimit = limit;
    }

    public Thumb getThumbAt(int index) {
        return thumbs[index];
    }

    /**
     * Shows the image in the file, such as a waveform, behind the bar.
     */
    public void setBackgroundFromFile(File file) {
        setBackground(Drawable.createFromPath(file.getAbsolutePath()));
    }

    public void setListener(RangeSeekBarListener listener) {
        this.listener = listener;
        listener.onCreate(this);
    }

    public float valueToX(float value) {
        float range = scaleRangeMax - scaleRangeMin;
        float ratio = range > 0 ? (value - scaleRangeMin) / range : 0;
        return getPaddingLeft() + ratio * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    public float xToValue(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float ratio = width > 0 ? (x - getPaddingLeft()) / width : 0;
        return scaleRangeMin + Math.max(0, Math.min(1, ratio)) * (scaleRangeMax - scaleRangeMin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(y / 4);
        canvas.drawLine(valueToX(scaleRangeMin), y, valueToX(scaleRangeMax), y, paint);
        paint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        canvas.drawLine(valueToX(thumbs[0].value), y, valueToX(thumbs[1].value), y, paint);
        for (Thumb thumb : thumbs) {
            canvas.drawCircle(valueToX(thumb.value), y, y / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = xToValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentThumb = Math.abs(value - thumbs[0].value) <= Math.abs(value - thumbs[1].value) ? 0 : 1;
                moveThumb(value);
                if (listener != null) {
                    listener.onSeekStart(this, currentThumb, thumbs[currentThumb].value);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentThumb >= 0) {
                    moveThumb(value);
                    if (listener != null) {
                        listener.onSeek(this, currentThumb, thumbs[currentThumb].value);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentThumb >= 0 && listener != null) {
                    listener.onSeekStop(this, currentThumb, thumbs[currentThumb].value);
                }
                currentThumb = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void moveThumb(float value) {
        if (currentThumb == 0) {
            value = Math.min(value, thumbs[1].value - scaleLimit);
        } else {
            value = Math.max(value, thumbs[0].value + scaleLimit);
        }
        thumbs[currentThumb].setValue(Math.max(scaleRangeMin, Math.min(scaleRangeMax, value)));
    }
}
