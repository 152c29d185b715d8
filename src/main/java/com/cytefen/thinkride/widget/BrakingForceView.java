/*
 * Fills its whole area with a rounded rectangle painted by a vertical gradient, from a chosen
 * color at the top to startColor at the bottom; the parent changes the top color as the bar grows.
 */
package com.cytefen.thinkride.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class BrakingForceView extends View {
    private Paint paint;
    private int width;
    private int height;
    private int endColor= Color.parseColor("#FF4760");
    private int startColor= Color.parseColor("#F7FF00");
    private LinearGradient gradient;

    public BrakingForceView(Context context) {
        super(context);
        initPaint();
    }

    public BrakingForceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BrakingForceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化画笔
        initPaint();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF(0, 0,width, height);
        canvas.drawRoundRect(rectF, 2, 2, paint);
    }

    public void setColor(int color) {
        // The gradient spans 0 to height, so it depends on the size stored by onSizeChanged;
        // before that, height is 0.
        gradient = new LinearGradient(0, 0, 0, height, color, startColor, Shader.TileMode.CLAMP);
        // 设置渐变色给画笔
        paint.setShader(gradient);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;
        // The first sizing installs a default gradient from endColor; later resizes keep the
        // current shader, which was built for the old height.
        if(gradient==null){
            setColor(endColor);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
