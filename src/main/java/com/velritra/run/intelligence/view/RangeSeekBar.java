package com.velritra.run.intelligence.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

/**
 * 双滑块区间选择：两个滑块的值在 scaleRangeMin 到 scaleRangeMax 之间，左滑块不超过右滑块。
 * 拖动时回调开始、移动和结束，布局完成后对每个滑块回调一次 onCreate
 */
public class RangeSeekBar extends View {

    public interface RangeSeekBarListener {
        void onCreate(RangeSeekBar rangeSeekBar, int index, float value);

        void onSeek(RangeSeekBar rangeSeekBar, int index, float value);

        void onSeekStart(RangeSeekBar rangeSeekBar, int index, float value);

        void onSeekStop(RangeSeekBar rangeSeekBar, int index, float value);
    }

    public class Thumb {
        private final int index;
        private float value;

        Thumb(int index, float value) {
            this.index = index;
            this.value = value;
        }

        public float getValue() {
            return value;
        }

        /**
         * 超出范围或越过另一个滑块时取边界值
         */
        public void setValue(float value) {
            float min = index == 0 ? scaleRangeMin : thumbs[0].value;
            float max = index == 1 ? scaleRangeMax : thumbs[1].value;
            this.value = Math.max(min, Math.min(max, value));
            invalidate();
        }
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Thumb[] thumbs;
    private float scaleRangeMin;
    private float scaleRangeMax;
    private RangeSeekBarListener listener;
    private int dragging = -1;
    private boolean created;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0f, 100f);
    }

    protected RangeSeekBar(Context context, AttributeSet attrs, float min, float max) {
        super(context, attrs);
        scaleRangeMin = min;
        scaleRangeMax = max;
        thumbs = new Thumb[]{new Thumb(0, min), new Thumb(1, max)};
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(4 * density);
        rangePaint.setColor(Color.parseColor("#1F8FFF"));
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(Color.parseColor("#1F8FFF"));
    }

    public float getScaleRangeMin() {
        return scaleRangeMin;
    }

    public void setScaleRangeMin(float scaleRangeMin) {
        this.scaleRangeMin = scaleRangeMin;
        thumbs[0].setValue(thumbs[0].value);
    }

    public float getScaleRangeMax() {
        return scaleRangeMax;
    }

    public void setScaleRangeMax(float scaleRangeMax) {
        this.scaleRangeMax = scaleRangeMax;
        thumbs[1].setValue(thumbs[1].value);
    }

    public Thumb getThumbAt(int index) {
        return thumbs[index];
    }

    public void setListener(RangeSeekBarListener listener) {
        this.listener = listener;
    }

    /**
     * 背景图，如音频波形图；文件读不出时不变
     */
    public void setBackgroundFromFile(File file) {
        if (file != null && file.exists()) {
            android.graphics.Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                setBackground(new BitmapDrawable(getResources(), bitmap));
            }
        }
    }

    private float radius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float value) {
        float span = scaleRangeMax - scaleRangeMin;
        float fraction = span <= 0 ? 0 : (value - scaleRangeMin) / span;
        return radius() + fraction * (getWidth() - 2 * radius());
    }

    private float valueAt(float x) {
        float width = getWidth() - 2 * radius();
        float fraction = width <= 0 ? 0 : (x - radius()) / width;
        fraction = Math.max(0, Math.min(1, fraction));
        return scaleRangeMin + fraction * (scaleRangeMax - scaleRangeMin);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!created && w > 0) {
            created = true;
            if (listener != null) {
                listener.onCreate(this, 0, thumbs[0].value);
                listener.onCreate(this, 1, thumbs[1].value);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(radius(), cy, getWidth() - radius(), cy, trackPaint);
        canvas.drawLine(xOf(thumbs[0].value), cy, xOf(thumbs[1].value), cy, rangePaint);
        for (Thumb thumb : thumbs) {
            canvas.drawCircle(xOf(thumb.value), cy, radius(), thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float d0 = Math.abs(event.getX() - xOf(thumbs[0].value));
                float d1 = Math.abs(event.getX() - xOf(thumbs[1].value));
                dragging = d0 < d1 || (d0 == d1 && (event.getX() < xOf(thumbs[0].value)
                        || thumbs[0].value >= scaleRangeMax)) ? 0 : 1;
                if (listener != null) {
                    listener.onSeekStart(this, dragging, thumbs[dragging].value);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging >= 0) {
                    thumbs[dragging].setValue(valueAt(event.getX()));
                    if (listener != null) {
                        listener.onSeek(this, dragging, thumbs[dragging].value);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging >= 0 && listener != null) {
                    listener.onSeekStop(this, dragging, thumbs[dragging].value);
                }
                dragging = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
