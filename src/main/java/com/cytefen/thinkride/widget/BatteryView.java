/*
 * Draws a battery outline with a small terminal on the right and a fill bar whose length and color
 * follow a power value from 0 to 100. onMeasure supplies the width and height that all geometry in
 * onDraw depends on. setCharge starts a java.util.Timer whose background thread cycles the power
 * through 10 to 100 and back to 0. setPower clamps each value and requests a redraw with
 * postInvalidate, which may be called from that thread. Detach stops the timer and attach restarts
 * it, so it runs only while the view is in a window.
 */
package com.cytefen.thinkride.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cytefen.thinkride.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义电池视图
 * 画个电池的矩形，里面填充进度比例的色块
 */
public class BatteryView extends View {
    //百分比
    private int power = 100;
    //控件宽高
    private int width, height;
    //电量填充与边框之间的间距
    private int padding = 2;
    //电池边框宽度
    private int strokeWidth = 2;
    //电池圆角
    private float cornerRadius = 4;
    //是否充电中,默认不充电
    private boolean charging = false;
    /**
     * Non-null only while a charging animation is scheduled; setCharge and onDetachedFromWindow
     * cancel it and set it back to null.
     */
    protected Timer chargeTimer;
    //充电动画步长
    private int chargeStep;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Before measurement these read 0; onMeasure sets the real size.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        //电池头宽度
        float w = width / 20f;
        //画外部边框
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // The stroke is centered on the path, so insetting by half the stroke (1 px after integer
        // division) keeps the border inside the view. The right edge stops where the terminal
        // begins.
        RectF border = new RectF(strokeWidth / 2, strokeWidth / 2, width - w - strokeWidth / 2, height - strokeWidth / 2);
        canvas.drawRoundRect(border, cornerRadius, cornerRadius, paint);
        //画出电池头
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        // The terminal spans the last twentieth of the width and the middle half of the height,
        // e.g. 10 px wide and from 25 to 75 on a 200x100 view.
        RectF head = new RectF(width - w - strokeWidth / 2, height / 4f, width, height * 3 / 4f);
        canvas.drawRect(head, paint);
        //根据百分比画填充体
        if (charging) {
            //充电时显示-绿色
            paint.setColor(getResources().getColor(R.color.battery_green_color));
        } else {
            //不充电时根据电量显示-绿色、棕色、红色
            if (power < 21) {
                // Power 0 to 20 is red, 21 to 29 is brown and 30 or more is green; while charging
                // the fill is green whatever the power.
                paint.setColor(getResources().getColor(R.color.battery_red_color));
            } else if (power < 30) {
                paint.setColor(getResources().getColor(R.color.battery_brown_color));
            } else {
                paint.setColor(getResources().getColor(R.color.battery_green_color));
            }
        }
        //计算电池填充比率
        float rate = (width - w - strokeWidth - padding) * power / 100f;
        //画电量
        RectF battery = new RectF(strokeWidth + padding, strokeWidth + padding, rate, height - strokeWidth - padding);
        // The right edge is the usable inner width scaled by power: a 200 px view has w = 10, so
        // power 50 gives (200 - 10 - 2 - 2) * 50 / 100 = 93. The left edge is fixed at strokeWidth
        // + padding = 4.
        canvas.drawRoundRect(battery, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * 设置电池充电状态
     */
    public void setCharge(boolean charge) {
        charging = charge;
        //先结束之前的定时器
        if (chargeTimer != null) {
            // Cancelling first means repeated calls never leave two timers stepping the fill at
            // once.
            chargeTimer.cancel();
            chargeTimer = null;
        }
        if (charging) {
            chargeStep = 0;
            chargeTimer = new Timer();
            chargeTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the timer's thread, first after 500 ms and then every 300 ms. The
                    // step goes 10, 20 … 100, then 110 wraps to 0, so the bar fills and empties in
                    // a loop and replaces the stored power.
                    chargeStep += 10;
                    if (chargeStep > 100) {
                        chargeStep = 0;
                    }
                    setPower(chargeStep);
                }
            }, 500, 300);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Shown again while still charging: the animation stopped at detach starts again.
        if (charging && chargeTimer == null) {
            // setCharge(true) resets chargeStep to 0, so the loop restarts from an empty bar.
            setCharge(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer's thread would keep running and hold this view and its context.
        if (chargeTimer != null) {
            chargeTimer.cancel();
            chargeTimer = null;
        }
    }

    public int getPower() {
        return power;
    }

    /**
     * 设置电池电量
     *
     * @param power 电量百分比
     */
    public void setPower(int power) {
        // Out-of-range values are clamped, so -5 stores 0 and 120 stores 100.
        this.power = power;
        if (this.power < 0) {
            this.power = 0;
        }
        if (this.power > 100) {
            this.power = 100;
        }
        //重绘
        postInvalidate();
    }
}
