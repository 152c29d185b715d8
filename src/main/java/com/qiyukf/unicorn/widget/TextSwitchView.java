/*
 * Draws a pill-shaped on/off switch: a filled track whose color follows the checked state, two
 * text labels that cross-fade, and a white shadowed knob that slides left to right. One fraction
 * from 0 (off) to 1 (on) sets the knob position and the label opacity. The slide animator's update
 * callback writes it, or the non-animated setter sets it directly, and onDraw paints the track,
 * labels and knob from it. Touch release and toggle() go through setChecked, which starts the
 * slide and color animations and then notifies the listener. Geometry and text size are set in
 * onSizeChanged, so drawing relies on a layout pass having run first.
 */
package com.qiyukf.unicorn.widget;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.qiyukf.unicorn.R;

public class TextSwitchView extends View implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    private Path mBackgroundPath;
    private RectF mLeftArcRect;
    private RectF mRightArcRect;
    private RectF mSlideCircleRect;

    // 画笔
    private Paint mBackgroundPaint;
    private Paint mDisableTextPaint;
    private Paint mEnableTextPaint;
    private Paint mSlidePaint;

    // 动画相关
    private ValueAnimator mSlideAnimator;
    private ValueAnimator mColorAnimator;
    /**
     * Knob position along the track, 0 at the left (unchecked) and 1 at the right (checked); it
     * also sets the opacity of both labels.
     */
    private float mAnimationFraction = 0f;
    private int mHeight;
    /**
     * True from onAnimationStart until the slide animator ends or is cancelled; while it is set,
     * touches go to the superclass and no toggle happens.
     */
    private boolean isAnimation = false;

    private String mOpenText = "开";
    private String mCloseText = "关";
    private int mOpenColor = Color.GREEN;
    private int mCloseColor = Color.GRAY;
    /**
     * Track color actually painted; it differs from the open and close colors only while the color
     * animation is interpolating between them.
     */
    private int mCurrentColor = Color.GRAY;
    private boolean isChecked = false;

    private OnCheckedChangeListener mCheckedChangeListener;
    /**
     * Set while the listener runs, so a setChecked called from inside onCheckedChanged changes
     * state but does not notify again.
     */
    private boolean mIsBroadcasting = false;
    private int mWidth;

    private static final int ANIMATION_DURATION = 300;
    /**
     * Measured height is width times this ratio, so a switch 200 px wide is 76 px high before the
     * height spec is applied.
     */
    private static final float DEFAULT_WIDTH_HEIGHT_PERCENT = 0.38f;
    private static final float ANIMATION_MAX_FRACTION = 1.0f;

    public TextSwitchView(Context context) {
        this(context, null);
    }

    /**
     * 绘制背景
     */
    private void drawBackground(Canvas canvas) {
        mBackgroundPath.reset();
        // The left arc starts at the bottom (90 degrees) and sweeps up to the top. arcTo then adds
        // a straight line to the top of the right arc, which sweeps down to the bottom, and
        // close() adds the bottom edge.
        mBackgroundPath.arcTo(mLeftArcRect, 90, 180);
        mBackgroundPath.arcTo(mRightArcRect, 270, 180);
        mBackgroundPath.close();

        mBackgroundPaint.setColor(mCurrentColor);
        canvas.drawPath(mBackgroundPath, mBackgroundPaint);

        // 绘制文字
        Paint.FontMetrics fm = mDisableTextPaint.getFontMetrics();
        // Centers the text box vertically: with height 40, ascent -30 and descent 8 the baseline
        // is 20 + 19 - 8 = 31. mHeight / 2 is integer division, so odd heights lose half a pixel.
        float baseline = mHeight / 2 + (fm.descent - fm.ascent) / 2f - fm.descent;

        // 绘制开启文字
        if (mOpenText != null && !mOpenText.isEmpty()) {
            // The open label is fully opaque when checked (fraction 1) and invisible when
            // unchecked, so it shows on the left while the knob sits on the right.
            mDisableTextPaint.setAlpha((int) (mAnimationFraction * 255));
            canvas.drawText(mOpenText,  mWidth * 0.35f, baseline, mDisableTextPaint);
        }

        // 绘制关闭文字
        if (mCloseText != null && !mCloseText.isEmpty()) {
            // The close label fades the opposite way; at fraction 0.5 both labels draw at alpha
            // (int)(0.5 * 255) = 127.
            mEnableTextPaint.setAlpha((int) ((1 - mAnimationFraction) * 255));
            canvas.drawText(mCloseText, mWidth * 0.65f, baseline, mEnableTextPaint);
        }
    }

    /**
     * 初始化属性动画
     */
    private void initAnimator() {
        // The default range is 0..1; startAnimation replaces it with the current fraction and the
        // target before each start.
        mSlideAnimator = ValueAnimator.ofFloat(0f, ANIMATION_MAX_FRACTION);
        mSlideAnimator.setDuration(ANIMATION_DURATION);
        mSlideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The view itself receives every frame and the start, end and cancel events that maintain
        // isAnimation.
        mSlideAnimator.addUpdateListener(this);
        mSlideAnimator.addListener(this);
    }

    /**
     * 初始化属性
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // Missing texts keep the field defaults, and missing colors fall back to green and gray.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.YsfTextSwitch);
        try {
            // 文本设置
            String openText = ta.getString(R.styleable.YsfTextSwitch_openText);
            String closeText = ta.getString(R.styleable.YsfTextSwitch_closeText);

            // 使用三元运算符简化空检查
            mOpenText = openText != null ? openText : mOpenText;
            mCloseText = closeText != null ? closeText : mCloseText;

            // 颜色设置
            mOpenColor = ta.getColor(R.styleable.YsfTextSwitch_openColor, Color.GREEN);
            mCloseColor = ta.getColor(R.styleable.YsfTextSwitch_closeColor, Color.GRAY);

            // 初始状态
            isChecked = ta.getBoolean(R.styleable.YsfTextSwitch_checked, false);
        } finally {
            ta.recycle();
        }

        // 初始化当前颜色
        mCurrentColor = isChecked ? mOpenColor : mCloseColor;
        mAnimationFraction = isChecked ? 1f : 0f;
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // 背景画笔
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setDither(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(mCurrentColor);

        // 禁用状态文字画笔
        mDisableTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDisableTextPaint.setDither(true);
        mDisableTextPaint.setStyle(Paint.Style.FILL);
        mDisableTextPaint.setColor(Color.WHITE);
        mDisableTextPaint.setTextAlign(Paint.Align.CENTER);

        // 启用状态文字画笔
        mEnableTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEnableTextPaint.setDither(true);
        mEnableTextPaint.setStyle(Paint.Style.FILL);
        mEnableTextPaint.setColor(Color.WHITE);
        mEnableTextPaint.setTextAlign(Paint.Align.CENTER);

        // 滑块画笔
        mSlidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSlidePaint.setDither(true);
        mSlidePaint.setStyle(Paint.Style.FILL);
        mSlidePaint.setColor(Color.WHITE);
        // Soft black shadow at low alpha, radius 4 and offset 2 px right and down, drawn under the
        // knob.
        mSlidePaint.setShadowLayer(4, 2, 2, 0x33000000);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        isAnimation = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        isAnimation = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        isAnimation = true;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Copies the animated fraction and redraws. The color animator has no invalidate of its
        // own, so its color changes appear on these slide frames.
        mAnimationFraction = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Builds a fresh slide animator with both listeners, because onDetachedFromWindow removed
        // them from the previous one.
        initAnimator();
    }

    /**
     * 视图Detached时清理资源
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // 停止并清理动画
        if (mSlideAnimator != null) {
            // If the animator is running, cancel fires onAnimationCancel and onAnimationEnd, which
            // resets isAnimation before the listeners are removed.
            mSlideAnimator.cancel();
            mSlideAnimator.removeAllUpdateListeners();
            mSlideAnimator.removeAllListeners();
        }

        // 清理其他资源
        if (mBackgroundPath != null) {
            mBackgroundPath.reset();
        }
    }

    /**
     * 自定义绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track and labels are drawn first so the knob is painted over them.
        drawBackground(canvas);
        drawSlide(canvas);
    }

    /**
     * 设置关闭状态文本的颜色
     */
    public void setCloseColor(int closeColor) {
        if (mCloseColor != closeColor) {
            mCloseColor = closeColor;
            // The view repaints only while the switch is off, when the close color is the one on
            // screen; while it is on, the new value takes effect on the next switch to off.
            if (!isChecked) {
                mCurrentColor = mCloseColor;
                invalidate();
            }
        }
    }

    /**
     * 设置关闭状态的文本
     */
    public void setCloseText(String closeText) {
        // Null and unchanged text are ignored; an empty string is stored but then skipped by
        // drawBackground.
        if (closeText != null && !closeText.equals(mCloseText)) {
            mCloseText = closeText;
            invalidate();
        }
    }

    /**
     * 设置开启状态文本的颜色
     */
    public void setOpenColor(int openColor) {
        if (mOpenColor != openColor) {
            mOpenColor = openColor;
            // Same as setCloseColor: the track is recolored at once only while checked.
            if (isChecked) {
                mCurrentColor = mOpenColor;
                invalidate();
            }
        }
    }

    /**
     * 设置开启状态的文本
     */
    public void setOpenText(String openText) {
        if (openText != null && !openText.equals(mOpenText)) {
            mOpenText = openText;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int expectHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int height = (int) (width * DEFAULT_WIDTH_HEIGHT_PERCENT);

        // An exact height smaller than the computed one is raised, so EXACTLY 50 with width 200
        // gives 76.
        if (expectHeightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(width,
                    Math.max(MeasureSpec.getSize(heightMeasureSpec), height));
        } else if (expectHeightMode == MeasureSpec.AT_MOST) {
            // An upper bound caps the computed height, so AT_MOST 60 with width 200 gives 60.
            setMeasuredDimension(width,
                    Math.min(MeasureSpec.getSize(heightMeasureSpec), height));
        } else {
            setMeasuredDimension(width, height);
        }
    }

    /**
     * 绘制滑块
     */
    private void drawSlide(Canvas canvas) {
        // Distance the knob center travels, from mHeight/2 to mWidth - mHeight/2; with width 100
        // and height 38 the center moves from 19 to 81.
        int duration = mWidth - mHeight;
        float offsetX = duration * mAnimationFraction;
        float centerX = mHeight / 2f + offsetX;
        float centerY = mHeight / 2f;
        // Radius is height / 2.5, which is 15.2 for height 38, leaving a margin inside the track's
        // end caps.
        float radius = mHeight / 2.5f;

        canvas.drawCircle(centerX, centerY, radius, mSlidePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;

        // 调整文字大小
        float textSize = h * 0.5f;
        mDisableTextPaint.setTextSize(textSize);
        mEnableTextPaint.setTextSize(textSize);

        // 调整两边半圆
        mLeftArcRect.set(0, 0, mHeight, mHeight);
        mRightArcRect.set(mWidth - mHeight, 0, mWidth, mHeight);

        // 滑块阴影需要软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, mSlidePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled or mid-slide, the default View handling runs and no toggle is triggered.
        if (!isEnabled() || isAnimation) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
                // Returning true on ACTION_DOWN is what makes the view receive the later UP or
                // CANCEL.
                return true;

            case MotionEvent.ACTION_UP:
                animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                // Toggles on every UP that reaches this view, wherever the finger is lifted.
                toggle();
                return true;

            case MotionEvent.ACTION_CANCEL:
                animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                // Cancel only restores the scale and leaves the checked state unchanged.
                return super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    /**
     * 切换状态（带动画）
     */
    public void toggle() {
        setChecked(!isChecked, true);
    }

    /**
     * 开始滑动动画
     */
    private void startAnimation() {
        // Stopping a running slide lets the new one start from the current fraction, so a reversal
        // continues from where the knob is. start() then sets isAnimation again through
        // onAnimationStart.
        if (isAnimation) {
            mSlideAnimator.cancel();
        }

        float startValue = mAnimationFraction;
        // setChecked has already updated isChecked, so this is the end point for the new state.
        float endValue = isChecked ? ANIMATION_MAX_FRACTION : 0f;

        mSlideAnimator.setFloatValues(startValue, endValue);
        mSlideAnimator.start();

        // 颜色动画
        startColorAnimation();
    }

    /**
     * 启动颜色动画
     */
    private void startColorAnimation() {
        // Fades from the old state's full color to the new one, not from mCurrentColor.
        int colorFrom = isChecked ? mCloseColor : mOpenColor;
        int colorTo = isChecked ? mOpenColor : mCloseColor;

        ValueAnimator colorAnimator = ValueAnimator.ofObject(
                new ArgbEvaluator(),
                colorFrom,
                colorTo);
        colorAnimator.setDuration(ANIMATION_DURATION);
        colorAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        colorAnimator.addUpdateListener(animation -> {
            mCurrentColor = (int) animation.getAnimatedValue();
        });
        colorAnimator.start();
        // Kept so the non-animated setChecked can cancel it.
        mColorAnimator = colorAnimator;
    }

    /**
     * 获取当前选中状态
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * 设置选中状态（不带动画）
     */
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * 设置选中状态（可选是否带动画）
     */
    private void setChecked(boolean checked, boolean animation) {
        // The same state causes no redraw and no listener call.
        if (isChecked == checked) {
            return;
        }

        isChecked = checked;

        if (animation) {
            startAnimation();
        } else {
            // Jumps straight to the final state: both animations are stopped, then the fraction
            // and color are set directly.
            mSlideAnimator.cancel();
            if (mColorAnimator != null) {
                mColorAnimator.cancel();
            }
            mAnimationFraction = checked ? ANIMATION_MAX_FRACTION : 0f;
            mCurrentColor = checked ? mOpenColor : mCloseColor;
            invalidate();
        }

        // Runs after the state and visuals have been updated; for animated changes this is as soon
        // as the animation starts.
        if (!mIsBroadcasting && mCheckedChangeListener != null) {
            mIsBroadcasting = true;
            mCheckedChangeListener.onCheckedChanged(isChecked);
            mIsBroadcasting = false;
        }
    }

    /**
     * 设置状态改变监听器
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mCheckedChangeListener = listener;
    }

    /**
     * 状态改变监听接口
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化属性
        mBackgroundPath = new Path();
        mLeftArcRect = new RectF();
        mRightArcRect = new RectF();
        mSlideCircleRect = new RectF();
        initAttributes(context, attrs);
        initPaints();
        initAnimator();
    }
}
