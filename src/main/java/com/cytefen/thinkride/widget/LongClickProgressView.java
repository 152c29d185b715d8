package com.cytefen.thinkride.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 长按进度按钮
 * 按住时外圈进度从 0 走到 1，走满才算完成；提前松手则进度归零并提示需要长按
 */
public class LongClickProgressView extends View {
    //长按完成所需时长
    private static final long PRESS_DURATION = 1500;
    private float progress;
    private float strokeWidth = 8;
    private boolean completed;
    private ValueAnimator animator;
    private OnLongClickStateListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();

    public LongClickProgressView(Context context) {
        super(context);
    }

    public LongClickProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLongClickStateListener(OnLongClickStateListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startPress();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelPress();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startPress() {
        completed = false;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(PRESS_DURATION);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            if (listener != null) {
                listener.onLongPressProgress(progress);
            }
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                completed = true;
                if (listener != null) {
                    listener.onLongPressComplete();
                }
            }
        });
        animator.start();
    }

    private void cancelPress() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        if (!completed && listener != null) {
            listener.onLongPressHint();
        }
        progress = 0;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokeWidth / 2;
        ringRect.set(half, half, getWidth() - half, getHeight() - half);
        //按钮底色
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        canvas.drawOval(ringRect, paint);
        //长按进度
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        canvas.drawArc(ringRect, -90f, 360f * progress, false, paint);
    }

    public interface OnLongClickStateListener {
        //未按满时长就松手
        void onLongPressHint();

        void onLongPressProgress(float progress);

        void onLongPressComplete();
    }
}
