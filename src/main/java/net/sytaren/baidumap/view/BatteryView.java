package net.sytaren.baidumap.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The phone's battery level as a battery outline filled to the level, in the given colour.
 */
public class BatteryView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int level = 100;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setLevel(intent);
        }
    };

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setBatteryColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    private void setLevel(Intent intent) {
        if (intent == null) {
            return;
        }
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int current = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        if (current >= 0 && scale > 0) {
            level = current * 100 / scale;
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setLevel(getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    @Override
    protected void onDetachedFromWindow() {
        getContext().unregisterReceiver(batteryReceiver);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getHeight() / 12f;
        float capWidth = getWidth() / 10f;
        float top = getHeight() / 4f;
        float bottom = getHeight() - top;
        float right = getWidth() - capWidth;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        canvas.drawRect(stroke, top, right, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(right, top + (bottom - top) / 3, getWidth(), bottom - (bottom - top) / 3, paint);
        float inner = stroke * 2;
        canvas.drawRect(inner, top + stroke, inner + (right - stroke - inner) * level / 100f, bottom - stroke, paint);
    }
}
