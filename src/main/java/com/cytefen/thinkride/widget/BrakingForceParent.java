/*
 * Shows a braking-force value as a bar that grows from the bottom of this frame, animating the
 * child BrakingForceView's height toward a target in 2 px steps. setData maps a value onto the
 * track height measured in the first onSizeChanged. It then drives the steps through a main-looper
 * Handler that reposts itself until the child's height equals the target. Each step also recolors
 * the child by blending two colors according to how full the track is. The Handler exists only
 * while attached.
 */
package com.cytefen.thinkride.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BrakingForceParent extends FrameLayout {
    private BrakingForceView brakeView;
    private int targetHeight;
    //最大统计范围
    private int maxValue = 10;
    private int width;
    //每格高度
    private int unitSize;
    //剩余高度
    private int remainder;
    //刷新间隔
    private final int maxDelay=20;
    /**
     * Milliseconds between steps, recomputed by setData so that larger jumps get shorter delays.
     */
    private int delay=2;
    private int trackLength;
    private int margin=3;
    private boolean sized;
    private Handler handler;

    public BrakingForceParent(Context context) {
        super(context);
        initView(context);
    }

    public BrakingForceParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BrakingForceParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //内容部分
        initView(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // getHeight is the laid-out height, so the loop ends only after a layout pass
                    // has applied the last step.
                    if (brakeView.getHeight() != targetHeight) {
                        //还没到该高度则继续循环
                        animateHeight();
                        sendEmptyMessageDelayed(0, delay);
                    }
                }
            };
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Drops any pending step so no message outlives the view; the next attach creates a
            // new handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        setPadding(1, 1, 1, 1);
        brakeView = new BrakingForceView(context);
        // -1 is MATCH_PARENT for both sizes, so the bar starts full; bottom gravity keeps it
        // anchored as its height changes.
        FrameLayout.LayoutParams layoutParams = new LayoutParams(-1, -1);
        layoutParams.bottomMargin = margin;
        layoutParams.topMargin = margin;
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        layoutParams.gravity = Gravity.BOTTOM;
        brakeView.setLayoutParams(layoutParams);
        addView(brakeView);
    }

    /**
     * 设置制动力数值，超过maxValue时按maxValue处理
     * @param ds 制动力数值
     */
    public void setData(double ds) {
        //最大限制设置
        if (ds > maxValue) {
            // Only values above maxValue are cut to it.
            ds = maxValue;
        }
        //移除所有安排的动画
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        //算出目标height（乘以unitSize后要加上剩下的余数，不然刚好不到顶）
        targetHeight = (int) (ds * unitSize + remainder);
        //计算动画速度
        float v = Math.abs(1f * (targetHeight - brakeView.getHeight())) / trackLength;
        // v is the distance still to travel as a share of the track. With trackLength 194 and the
        // bar at 0, ds 5 gives target 5 * 19 + 4 = 99, v ≈ 0.51 and delay 9 ms. ds 10 gives target
        // 194, v = 1 and delay 0.
        delay = (int) ((1 - v) * maxDelay);
        if (handler == null) {
            // While detached, the target and delay are kept but nothing is posted, and attaching
            // does not start the loop by itself.
            return;
        }
        // One step runs now; the handler runs the rest after each delay.
        animateHeight();
        handler.sendEmptyMessageDelayed(0, delay);
    }

    /**
     * 首次得到尺寸时计算动画参数
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!sized) {
            width = w;
            //可执行动画区域
            trackLength = h - margin * 2;
            sized = true;
            // Only the first size counts, because sized is never cleared. For example h 200 gives
            // trackLength 194, unitSize 19 and remainder 4, so maxValue maps exactly to the full
            // track.
            unitSize = trackLength / maxValue;
            remainder = trackLength % maxValue;
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * 动画刷新处理器
     */
    private void animateHeight() {
        int h = brakeView.getHeight();
        if (brakeView.getHeight() < targetHeight) {
            h = Math.min(h + 2, targetHeight);
        } else {
            // Moves at most 2 px toward the target and never past it, so the loop ends exactly on
            // targetHeight.
            h = Math.max(h - 2, targetHeight);
        }
        ViewGroup.LayoutParams layoutParams = brakeView.getLayoutParams();
        layoutParams.height = h;
        brakeView.setLayoutParams(layoutParams);
        //根据高度修改颜色
        float v = layoutParams.height * 1f / trackLength;
        int startColor = Color.parseColor("#F7FF00");
        int endColor = Color.parseColor("#FF4760");
        int integer = blendColor(v, startColor, endColor);
        brakeView.setColor(integer);
    }

    private int blendColor(float factor, int color1, int color2) {
        int r1 = Color.red(color1);
        int g1 = Color.green(color1);
        int b1 = Color.blue(color1);
        int a1 = Color.alpha(color1);

        int r2 = Color.red(color2);
        int g2 = Color.green(color2);
        int b2 = Color.blue(color2);
        int a2 = Color.alpha(color2);

        // Linear interpolation on each ARGB channel, truncated to int; factor 0 returns color1 and
        // 1 returns color2.
        return Color.argb(
                (int) (a1 + factor * (a2 - a1)),
                (int) (r1 + factor * (r2 - r1)),
                (int) (g1 + factor * (g2 - g1)),
                (int) (b1 + factor * (b2 - b1))
        );
    }

}
