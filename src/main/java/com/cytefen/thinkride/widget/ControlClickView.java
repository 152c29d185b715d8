/*
 * Draws a center bitmap inside a ring arc whose sweep follows a press-and-hold progress value, and
 * reports that progress to a LongClickStateListener. A touch down starts pressRunnable, which adds
 * progressSpeed to progress every 4 ms until it reaches maxProgress and then reports completion.
 * Lifting or cancelling the touch switches to releaseRunnable, which shrinks progress back to zero
 * every 10 ms and reports cancellation. The touch handler and both runnables share progress,
 * pressStartTime, progressSpeed and longPressed through one Handler, so every step runs on the
 * thread that built the view. Each step calls setProgress, which stores the value and requests a
 * redraw.
 */
package com.cytefen.thinkride.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cytefen.thinkride.R;

public class ControlClickView extends View {

    public Paint ringPaint, centerPaint;

    // ------ 画布尺寸最外层矩形
    public RectF boundsRect, ringRect, centerRect;
    /**
     * Set in onSizeChanged; innerWidth and innerHeight are three quarters of the view size and
     * bound the center image while progress is zero.
     */
    public float viewWidth, viewHeight, innerWidth, innerHeight;

    // ------ 进度
    public float progress = 0;
    public int maxProgress = 100;
    /**
     * Angle in degrees where the arc begins, measured clockwise from the positive x axis as Canvas
     * arcs are, so 180 starts at the left edge.
     */
    public float startAngle = 180f;// 进度条的起始位置

    // ------ 环形进度条 设置
    public float ringWidth;// 环形进度条宽度 单位px
    public int ringColor;// 环形进度条颜色

    // ------ 圆心 设置
    public int centerColor;// 圆心颜色
    public int centerImageRes;// 圆心图片
    public Bitmap centerBitmap;// 圆心位图

    // ------ 长按回调开始时间
    public Handler handler;// 处理长按的Handler
    public long pressStartTime;// 长按开始时间
    public float progressSpeed = 2.8f;// 进度增长速度
    /**
     * Becomes true once a press has lasted over 100 ms and is reset on each touch down, so the
     * speed switch in pressRunnable is checked once per press.
     */
    public boolean longPressed = false;// 是否是长按

    // ------ 设置监听
    public LongClickStateListener listener;

    public Context context;

    // for identify the ControlClickView
    public String key;

    /**
     * Callbacks fired from the handler runnables: progress changes while growing and shrinking,
     * completion when growth reaches maxProgress, and cancellation when shrinking reaches zero.
     */
    public interface LongClickStateListener {
        // 长按进度发生改变
        void onProgressChanged(float progress);
        // 长按取消
        void onLongClickCancel(View view);
        // 长按完成
        void onLongClickComplete(View view);
    }

    public ControlClickView(Context context) {
        this(context, null);
    }

    public ControlClickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors lead here; attributes are read before initViews, which sets ringWidth, the
     * colors, paints, rects and the Handler.
     */
    public ControlClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        readAttributes(context, attrs);
        initViews();
    }

    /**
     * Turns the optional centerDrawable attribute into a bitmap. A BitmapDrawable gives its bitmap
     * directly, and any other drawable with positive intrinsic size is painted into a new
     * ARGB_8888 bitmap of that size. Anything else leaves centerBitmap null, so onDraw skips the
     * center image.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LongClickProgressView);
        Drawable drawable = typedArray.getDrawable(R.styleable.LongClickProgressView_centerDrawable);
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            centerBitmap = bitmapDrawable.getBitmap();
        } else if (null != drawable && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            centerBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(centerBitmap);
            drawable.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
            drawable.draw(bitmapCanvas);
        }
        // The TypedArray is handed back to the framework once the drawable has been read.
        typedArray.recycle();
    }

    public final void initViews() {
        // Ring width comes from a dimension resource; if it resolves to zero, onSizeChanged
        // derives one from the view size.
        ringWidth = getResources().getDimensionPixelSize(R.dimen.sqdp_6);
        ringColor = Color.parseColor("#FFFFBB00");
        centerColor = Color.parseColor("#FFFFFFFF");

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Round caps give the arc rounded ends; the stroke width is set in onDraw because
        // ringWidth can change after this point.
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setFilterBitmap(true);

        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setFilterBitmap(true);

        boundsRect = new RectF();
        centerRect = new RectF();
        ringRect = new RectF();

        // Created without a Looper argument, so it binds to the thread constructing the view, and
        // every runnable posted to it runs there.
        handler = new Handler();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // padding is computed from the widths and applied to all four sides; for a 200x200 view
        // innerWidth is 150, giving padding 25 and a center rect from 25 to 175.
        boundsRect.set(0, 0, viewWidth, viewHeight);
        // 居中的矩形 离各边 距离
        float padding = (viewWidth - innerWidth) / 2;
        // 设置环形进度条宽度
        ringPaint.setStrokeWidth(ringWidth);

        // ------ 中心按钮矩形
        if (progress == 0) { // 居中的中心按钮 左、上、右、下 间距
            centerRect.set(padding, padding,
                    viewWidth - padding, viewHeight - padding);
        } else {
            double ratio = 0.05;
            // While progress is nonzero, the center rect grows on each edge by 5% of the mean
            // side: a 200x200 view gives cPadding 10, widening the rect from 25..175 to 15..185.
            // ringRect is refreshed only in this branch, inset by ringWidth on every side.
            float cPadding = (float) ((viewHeight + viewWidth) / 2 * ratio);
            centerRect.set(padding - cPadding, padding - cPadding,
                    viewWidth - padding + cPadding, viewHeight - padding + cPadding);
            // 把环形进度条画在rect里
            ringRect.set(ringWidth, ringWidth,
                    viewWidth - ringWidth, viewHeight - ringWidth);
        }
        // The bitmap is scaled to fill centerRect, so it grows with the rect while a press is in
        // progress.
        if (null != centerBitmap) {
            canvas.drawBitmap(centerBitmap, null, centerRect, centerPaint);
        }

        // ------ 绘制环形进度条
        float sweepAngle = progress / 100 * 360;
        // 控件外径 减环形进度条宽度 得 去掉进度条后剩下的宽度
        float outerCircleWidth = viewWidth - ringWidth * 2;
        // sweepAngle maps progress over 100 to a full 360 degrees, so 50 gives a half ring. The
        // dot radius is half the width left after removing one stroke width from each side.
        float centerX = viewWidth / 2;
        float centerY = viewHeight / 2;
        float radius = outerCircleWidth / 2;
        // A progress in (0, 1] would give an arc under 3.6 degrees, so instead a dot of radius
        // ringWidth/4 is drawn at startAngle on the ring.
        if (progress > 0 && progress <= 1) {
            // 1点时用画点
            PointF pointF = pointOnCircle(centerX, centerY, radius, startAngle);
            canvas.drawCircle(pointF.x, pointF.y, ringWidth / 4, ringPaint);
        } else {
            // drawArc的参数：1)要绘制的圆 2) 起始 3) 绘制角度 4) 是否绘制扇形 5) 画笔
            canvas.drawArc(ringRect, startAngle, sweepAngle, false, ringPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {}

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Sizes are cached here because onDraw reads these fields rather than getWidth and
        // getHeight.
        viewWidth = w;
        viewHeight = h;
        // 中间最大矩形
        innerWidth = w * 6 / 8f;
        innerHeight = h * 6 / 8f;
        // Fallback stroke width of one thirtieth of the mean side, applied only while ringWidth is
        // still zero; for example, 300x300 gives 10 px.
        if (ringWidth == 0) {
            ringWidth = ((w + h) / 2f) / 30f;
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /*
     *  得到圆上面一点
     */
    public final PointF pointOnCircle(float centerX, float centerY, float radius, float degrees) {
        // Converts degrees to radians and returns the point at that angle on the circle; because y
        // grows downward on a Canvas, 90 degrees lands below the center.
        double radians = degrees * 3.1415925f / 180.0f;
        float x = (float)(centerX + (radius * Math.cos(radians)));
        float y = (float)(centerY + (radius * Math.sin(radians)));
        return new PointF(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this view;
        // ACTION_MOVE and the release cases return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press restarts at the slower speed, and the first growth step runs as soon
                // as the handler reaches it.
                progressSpeed = 2.7f; // 重置进度增长速度
                pressStartTime = System.currentTimeMillis();
                longPressed = false;// 停下，初始化恢复长按状态
                handler.post(pressRunnable);
                // Removing releaseRunnable stops any shrink still running, so a new press grows
                // from wherever the ring had shrunk to.
                handler.removeCallbacks(releaseRunnable);
                return true;
            case MotionEvent.ACTION_MOVE:
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 结束后开始收缩
                handler.removeCallbacks(pressRunnable);
                handler.post(releaseRunnable);
                break;
        }
        return false;
    }

    public Runnable pressRunnable = new Runnable() {
        @Override
        public void run() {
            // 检查长按时间是否大于100毫秒
            if (!longPressed && System.currentTimeMillis() - pressStartTime > 100) {
                longPressed = true;// 按下超过100ms，认为是长按
                // The faster speed of 4 applies only if the press crosses 100 ms while progress is
                // still under 25; otherwise growth stays at 2.7 per step.
                if (progress < 25) {
                    progressSpeed = 4f;
                }
            }

            // 进度增加
            progress += progressSpeed;
            // progress can overshoot maxProgress here, for example 98.4 + 2.7 = 101.1, and that
            // value is drawn and reported before the reset below.
            setProgress(progress);
            if (null != listener) {
                // 调用 onProgressChanged
                listener.onProgressChanged(progress);
            }
            // After completion, progress is zeroed without a redraw, so a later ACTION_UP runs
            // releaseRunnable once: its setProgress(0) clears the ring and it returns without a
            // cancel callback.
            if (progress < maxProgress) {
                // 4毫秒后继续增加进度
                handler.postDelayed(this, 4);
            } else {
                // 长按完成
                progress = 0;
                if (null != listener) {
                    // 调用 onLongClickComplete
                    listener.onLongClickComplete(ControlClickView.this);
                }
            }
        }
    };

    public Runnable releaseRunnable = new Runnable() {
        @Override
        public void run() {
            // 进度递减
            setProgress(progress);
            // The redraw just made shows the value left by the previous run; at zero nothing
            // further happens.
            if (progress <= 0) {
                return;
            }
            // Shrinks by 7 per step until below 10, then by 2. From 30 the values go 23, 16, 9, 7,
            // 5, 3, 1, -1, and the last is clamped to 0 and reported as a cancel.
            if (progress < 10) {
                progress -= 2f;
            } else {
                progress -= 7f;
            }
            if (progress > 0) {
                // 一段时间后再运行自己
                handler.postDelayed(this, 10);
            } else {
                progress = 0;
                if (null != listener) {
                    // 调用 onLongClickCancel
                    listener.onLongClickCancel(ControlClickView.this);
                }
            }
            // On the final step this is reported after the cancel callback, with progress already
            // at 0.
            if (null != listener) {
                // 调用 onProgressChanged
                listener.onProgressChanged(progress);
            }
        }
    };

    // ------ setter --------
    // 设置 环形进度条的宽度
    public void setRingWidth(float ringWidth) {
        // The argument is in dp; dpToPixels converts it using the screen density.
        this.ringWidth = dpToPixels(context, ringWidth);
        invalidate();
    }

    // 设置 环形进度条颜色
    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
        ringPaint.setColor(ringColor);
        invalidate();
    }

    // 设置 圆心颜色
    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
        invalidate();
    }

    // 设置 圆心图片
    public void setCenterImage(int centerImageRes) {
        this.centerImageRes = centerImageRes;
        // Decoding the resource replaces any bitmap taken from the XML attribute.
        centerBitmap = BitmapFactory.decodeResource(context.getResources(), this.centerImageRes);
        invalidate();
    }

    // 设置 起始角度
    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * dp 转 px
     */
    public float dpToPixels(Context context, float dpValue) {
        // Adds 0.5 after scaling, so density 2 and 6 dp gives 12.5; the result stays a float and
        // is not truncated.
        return context.getResources().getDisplayMetrics().density * dpValue + 0.5f;
    }

    public void setOnLongClickStateListener(LongClickStateListener listener) {
        this.listener = listener;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
