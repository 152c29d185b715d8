/*
 * Image view that turns toward a requested angle one degree at a time instead of jumping there.
 * setToRotation scales the input, clamps it to the range mMin to mMax and picks a per-step delay
 * from the distance to travel, then posts the first message. The main-looper handler created on
 * attach reads getRotation(), moves it one degree toward mRotation and reposts itself until the
 * target is reached. Detaching drops any steps still queued.
 */
package com.lorrilin.tbox.wedigt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 角度旋转view，在原本ImageView的基础上添加图片旋转时的延时和最小角度，最大角度。
 * 提供 setToRotation（角度）方法用于设置角度
 * 角度有最大和最小的限制范围 如果过界会自动返回最大最小角度
 */
public class AngleView extends AppCompatImageView {
    public AngleView(Context context) {
        super(context);
    }

    public AngleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AngleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 角度最大临界值
     */
    private float mMax = 50f;
    /**
     * 角度最小临界值
     */
    private float mMin = -50;

    /**
     * 目标角度（已换算并限制在最大最小值之间）
     */
    private float mRotation;
    /**
     * Milliseconds between one-degree steps; every setToRotation call rewrites it.
     */
    private int delayed = 10;
    /**
     * A jump of more than mDelayedGroup degrees shares mMaxDelayed ms between its steps, so 50
     * degrees gives 100 / 50 = 2 ms per step; shorter jumps use 100 / 30 = 3 ms (integer
     * division).
     */
    private int mMaxDelayed = 100;
    private int mDelayedGroup = 30;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // When the next step would reach or pass the target, the view snaps to mRotation
                // exactly and stops reposting; an angle already equal to the target ends the
                // chain.
                float rotation = getRotation();
                if (rotation < mRotation) {
                    rotation += 1;
                    if (rotation >= mRotation) {
                        setRotation(mRotation);
                    } else {
                        setRotation(rotation);
                        sendEmptyMessageDelayed(0, delayed);
                    }
                } else if (rotation > mRotation) {
                    rotation -= 1;
                    if (rotation <= mRotation) {
                        setRotation(mRotation);
                    } else {
                        setRotation(rotation);
                        sendEmptyMessageDelayed(0, delayed);
                    }
                }
            }
        };
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private Handler handler;

    /**
     * 将传入的0-180比例值按 (mMax + |mMin|) / 180 换算为图片角度，并限制在最大最小角度之间，
     * 再根据与当前角度的差值计算每一步的延时，逐度旋转到目标角度
     *
     * @param rotation 角度参数
     */
    public void setToRotation(float rotation) {
        // handler is only assigned in onAttachedToWindow, so this must run while the view is
        // attached; clearing queued steps first keeps two step chains from running at once.
        handler.removeCallbacksAndMessages(null);
        // Rotation pivots around the bottom edge of the view.
        setPivotY(getHeight());
        // Maps the 0–180 input onto the 100-degree span: 90 becomes 90 * 100 / 180 = 50.
        rotation = rotation * (1.0f * (mMax + Math.abs(mMin)) / 180.0f);
        // The distance is taken before clamping and truncated to int, so an input of 180 (100
        // degrees from 0) gives offset 100 and a 1 ms delay, while the travel itself is clamped to
        // 50.
        int offset = (int) Math.abs(getRotation() - rotation);
        if (offset > mDelayedGroup) {
            delayed = mMaxDelayed / offset;
        } else {
            delayed = mMaxDelayed / mDelayedGroup;
        }
        mRotation = rotation;
        mRotation = Math.min(mRotation, mMax);
        mRotation = Math.max(mRotation, mMin);
        handler.sendEmptyMessage(0);
    }
}
