/*
 * Draws a dial on a Canvas: a 240-degree scale starting at 150 degrees with 12 labelled sections,
 * minor ticks, rings and a thick arc whose sweep shows the current value. onMeasure derives the
 * radius, centre and arc rectangles from the width, and onDraw paints everything from those fields
 * plus mRotationAngle. setRotationAngle posts message 1000, calculateAngle turns the value into a
 * per-frame step, and the handler advances mRotationAngle over 30 frames 2 ms apart, calling
 * invalidate on each one. mRotationTotalAngle and mTempAngle hold the committed and the
 * in-progress sweep and are shared by those three methods.
 */
package com.lorrilin.tbox.wedigt;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorrilin.tbox.R;

public class DashboardView extends View {
    private Paint mPaint;
    private RectF mRectF;
    private RectF mRectFArc;
    /**
     * 最内圈的弧形
     */
    private RectF mRectFInnerArc;
    /**
     * 转速的旋转
     */
    private RectF mRectFArcSpeed;
    private Rect mRectText;
    private float mStrokeWidth;

    /**
     * 刻度线长
     */
    private float mLength1;

    /**
     * 刻度值与刻度线的距离
     */
    private float mLength2;
    /**
     * 外层弧形距离左边缘的距离
     */
    private float mOuterRindMarginLeft;
    private int mPadding;
    private float mRadius;
    /**
     * 刻度盘起始位置角度
     */
    private float mStartAngle = 150;
    /**
     * 刻度盘的覆盖总角度
     */
    private float mSweepAngle = 240;
    /**
     * 中心点坐标
     */
    private float mCenterX, mCenterY;
    /**
     * 表盘最小刻度
     */
    private int mMin = 0;
    /**
     * 表盘最大刻度
     */
    private int mMax = 180;
    /**
     * 表盘等分份数
     */
    private int mSection = 12;
    /**
     * 一个section等分的份数
     */
    private int mPortion = 2;
    /**
     * 用于测量刻度值文字尺寸的文本
     */
    private String mHeaderText = "km/h";
    private int mVelocity = 0;
    /**
     * 仪表盘各刻度值
     */
    private String[] mTexts;
    private float mPLRadius;
    private float mPSRadius;
    /**
     * Value that maps to the full 240-degree sweep; setRotationAngle caps its input at this value.
     */
    private float mMaxSpeed = 12000f;
    private float mNewSpeed;
    /**
     * Degrees added per animation frame, set by calculateAngle; negative when the arc shrinks.
     */
    private float mStepAngle = 0;
    /**
     * Frames per animation run; also the starting magnitude of message.what, which the handler
     * counts down to 0.
     */
    private final int group = 30;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setRotationAngle(float newSpeed) {
        // Values above mMaxSpeed are capped. Once the committed plus in-progress sweep reaches
        // mSweepAngle (240), the call returns early, so a full arc accepts no further value, lower
        // ones included. Otherwise pending frames are dropped and message 1000 is posted, so the
        // step is worked out on the handler's thread.
        if (newSpeed >= mMaxSpeed) {
            newSpeed = mMaxSpeed;
        }
        if (mRotationTotalAngle + mTempAngle >= mSweepAngle) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        mNewSpeed = newSpeed;
        handler.sendEmptyMessage(1000);
    }

    /**
     * Sweep committed by finished runs; the arc drawn during a run is this value plus mTempAngle.
     */
    private float mRotationTotalAngle = 0;

    private void calculateAngle() {
        // Folds the partial progress of an interrupted run into the committed sweep before the new
        // step is computed.
        mRotationTotalAngle = mRotationTotalAngle + mTempAngle;
        mTempAngle = 0;
        // The target sweep is value / mMaxSpeed * 240 minus a fixed 11 degrees, less what is
        // already committed, split over 30 frames. Starting from 0, a value of 6000 gives (120 -
        // 11) / 30 ≈ 3.63 degrees per frame.
        mStepAngle = (mNewSpeed / mMaxSpeed) * mSweepAngle;
        mStepAngle -= 11.0f;
        mStepAngle -= mRotationTotalAngle;
        mStepAngle = mStepAngle / ((float) group);

        // A zero step means the arc already sits at the target, so no frames are scheduled.
        if (mStepAngle == 0) {
            return;
        }
        final int flag = 1;
        Message message = new Message();
        // The sign of what picks the direction and its magnitude counts the frames left.
        if (mStepAngle < 0) {
            message.what = -group;
        } else {
            message.what = group;
        }
        message.arg1 = flag;

        // The first frame recomputes mRotationAngle from mRotationTotalAngle and mTempAngle.
        mRotationAngle = 0;
        handler.sendMessage(message);
    }

    private float mRotationAngle;
    private float mTempAngle;
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs the view. Message 1000 starts a run, what 0 ends one, and any other what is a
     * frame counter; 1000 never collides with the ±30 counters.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1000) {
                calculateAngle();
                return;
            }
            // Reached after the last frame reposts 0, which ends the chain.
            if (msg.what == 0) {
                return;
            }
            int what = msg.what;
            // Shrinking run: what climbs from -30 to 0, so frame k (1 to 30) sets mTempAngle to k
            // * mStepAngle.
            if (what < 0) {
                what++;
                mTempAngle = (what + group) * mStepAngle;
                mRotationAngle = mRotationTotalAngle + mTempAngle;
                // If the arc would drop below zero, it is clamped to 0, both angles are reset and
                // the run stops without reposting.
                if (mRotationAngle < 0) {
                    mRotationAngle = 0;
                    invalidate();
                    mRotationTotalAngle = 0;
                    mTempAngle = 0;
                    return;
                }
                // On the last frame the whole 30-step change is committed and the in-progress part
                // is cleared.
                if (what == 0) {
                    mRotationTotalAngle = mRotationTotalAngle + mStepAngle * (float) group;
                    mTempAngle = 0;
                }
            } else if (what > 0) {
                // Growing run: what falls from 30 to 0 and frame k sets mTempAngle to k *
                // mStepAngle, so the 10th frame of a 3.63-degree step adds about 36.3 degrees.
                what--;
                mTempAngle = (group - what) * mStepAngle;

                mRotationAngle = mRotationTotalAngle + mTempAngle;
                if (what == 0) {
                    // With nothing committed yet, the drawn angle itself becomes the committed
                    // sweep; otherwise the 30 steps are added, which gives the same total.
                    if (mRotationTotalAngle == 0) {
                        mRotationTotalAngle = mRotationAngle;
                    } else {
                        mRotationTotalAngle = mRotationTotalAngle + mStepAngle * (float) group;
                    }

                    mTempAngle = 0;
                }
            }
            // Redraws, then schedules the next frame 2 ms later with the updated counter.
            invalidate();
            sendEmptyMessageDelayed(what, 2);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Removing every queued frame stops messages from running for a view that is no longer
        // attached.
        super.onDetachedFromWindow();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Sets stroke and tick lengths in dp and builds one label for each of the 13 section
     * boundaries.
     */
    private void init() {
        mStrokeWidth = dp2px(1.5f);//画笔大小
        mLength1 = dp2px(8) + mStrokeWidth;//刻度线长
        mLength2 = mLength1 + dp2px(4);//刻度值与刻度线间的固定距离
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);//把画笔的样式改圆形

        mRectF = new RectF();
        mRectFArc = new RectF();
        mRectFInnerArc = new RectF();
        mRectFArcSpeed = new RectF();
        mRectText = new Rect();

        // Labels are the boundary index, zero-padded below 10: "0", "01" … "09", "10", "11", "12".
        mTexts = new String[mSection + 1];
        for (int i = 0; i < mTexts.length; i++) {
            int interval = (mMax - mMin) / mSection;
            if (i == 0) {
                mTexts[i] = "0";
                continue;
            }
            mTexts[i] = i < 10 ? "0" + i : String.valueOf(i);
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mPadding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()),
                Math.max(getPaddingRight(), getPaddingBottom()));
        //防止用户设置padding时四个方向不一致
        setPadding(mPadding, mPadding, mPadding, mPadding);

        // The bounds of "0" at 16sp go into mRectText; twice its width is added to the outer arc
        // margins, and onDraw reads it again for the tick positions.
        mPaint.setTextSize(sp2px(16));
        mPaint.getTextBounds("0", 0, 1, mRectText);
        //刻度盘距边缘增加文字的高度，防止文字显示不全
        mOuterRindMarginLeft = getPaddingLeft() + mStrokeWidth + mRectText.width() * 2;
        //宽度由默认尺寸与宽度测量规格决定
        int defaultSize = resolveSize((int) dp2px(260), widthMeasureSpec);
        // The radius fills the resolved width minus padding and stroke on both sides: a width of
        // 260 with padding 10 and stroke 1.5 gives (260 - 20 - 3) / 2 = 118.5.
        mRadius = (defaultSize - mPadding * 2 - mStrokeWidth * 2) / 2;
        // The centre is moved to the origin for a moment, so getCoordinatePoint returns offsets
        // from the centre.
        mCenterX = mCenterY = 0;
        float[] startPoint = getCoordinatePoint(mRadius, mStartAngle);
        // The scale ends at 390 degrees, the same direction as 30. Both ends lie 0.5 * radius
        // below the centre, so the height comes to 1.5 * radius plus strokes and padding, less
        // than the width.
        float[] endPoint = getCoordinatePoint(mRadius, mStartAngle + mSweepAngle);
        //实际高度为圆的起始点和结束点较低的一个点与圆心的距离
        int height = (int) Math.max(startPoint[1] + mRadius + mStrokeWidth * 2,
                endPoint[1] + mRadius + mStrokeWidth * 2) +
                getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(defaultSize, height);

        // Both centre coordinates use half the width, which equals the mPadding + mStrokeWidth +
        // mRadius that onDraw uses as the centre.
        mCenterX = mCenterY = getMeasuredWidth() / 2f;
        // Outer ring rectangle, inset on every side by padding, stroke and twice the digit width.
        mRectFArc.set(mOuterRindMarginLeft,
                getPaddingTop() + mStrokeWidth + mRectText.width()*2,
                getMeasuredWidth() - getPaddingRight() - mStrokeWidth - mRectText.width()*2,
                getMeasuredWidth() - getPaddingBottom() - mStrokeWidth - mRectText.width()*2);
        // The innermost ring sits inside the label band (mLength2 plus text height) and a further
        // 25dp in.
        float margin = dp2px(25);
        mRectFInnerArc.set(getPaddingLeft() + mLength2 + mRectText.height() + margin,
                getPaddingTop() + mLength2 + mRectText.height() + margin,
                getMeasuredWidth() - getPaddingRight() - mLength2 -
                        mRectText.height() - margin,
                getMeasuredWidth() - getPaddingBottom() - mLength2 - mRectText.height() - margin);
        margin = dp2px(2.7f);//显示转速的线 微调 使其和圆弧平行
        mRectFArcSpeed.set(getPaddingLeft() + mLength2 + mRectText.height() + margin,
                getPaddingTop() + mLength2 + mRectText.height() + margin,
                getMeasuredWidth() - getPaddingRight() - mLength2 -
                        mRectText.height() - margin,
                getMeasuredWidth() - getPaddingBottom() - mLength2 - mRectText.height() - margin);
        mPLRadius = mRadius - dp2px(30);
        mPSRadius = dp2px(25);

        // Rectangle for the background segment, from 5dp to the full measured width.
        mRectF.set(dp2px(5), dp2px(5), getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画外边最细的弧
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(Color.parseColor("#2C2C2C"));
        canvas.save();
        // drawArc measures from 3 o'clock clockwise, so 150 is lower left and the sweep runs over
        // the top to 30 at lower right; with FILL style and useCenter false it fills the area
        // between the arc and its chord.
        canvas.drawArc(mRectF, mStartAngle, mSweepAngle, false, mPaint);
        canvas.restore();


        //指示速度的弧，，，，进度条
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp2px(22));
        mPaint.setColor(Color.parseColor("#FBE720"));
        if (mRotationAngle >= 0) {//转速的范围 ：是0 ——mSweepAngle 就直接依据角度画弧线，，顺时针画一下
            canvas.save();
            //因为设置了 mPaint.setStrokeCap(Paint.Cap.SQUARE); 也就是边帽 两个矩形拼接 所以这个里面起始角度加6才和边沿平齐
            canvas.drawArc(mRectFArcSpeed, mStartAngle + 6, mRotationAngle, false, mPaint);
            canvas.restore();
        }


        /*填充指示器刻度线与刻度值*/
        //指示器除了长度与仪表盘边缘刻度线长度不同外其余都相同故这里的很多参数就不另外再定义了
        //余弦
        double cosValue = Math.cos(Math.toRadians(mStartAngle - 180));
        //正弦
        double sinValue = Math.sin(Math.toRadians(mStartAngle - 180));
        //设置大刻度线宽度
        mPaint.setStrokeWidth(mStrokeWidth * 1.5f);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);//把画笔的样式改方形
        //大刻度线起点坐标
        float innerRindStartX = (float) (mPadding + mStrokeWidth + mRadius -
                (mRadius - mOuterRindMarginLeft + mRectText.width() + mPaint.getStrokeWidth() * 1.2) * cosValue);
        float innerRindStartY = (float) (mPadding + mStrokeWidth + mRadius -
                (mRadius - mOuterRindMarginLeft + mRectText.width() + mPaint.getStrokeWidth() * 1.2) * sinValue);
        //大刻度线终点坐标
        float innerRindEndX = (float) (mPadding + mStrokeWidth + mRadius -
                (mRadius - mLength1 * 1.0f - (mPadding + mStrokeWidth) - mStrokeWidth / 2) * cosValue);
        float innerRindEndY = (float) (mPadding + mStrokeWidth + mRadius -
                (mRadius - mLength1 * 1.0f - (mPadding + mStrokeWidth) - mStrokeWidth / 2) * sinValue);
        //保存画布状态
        canvas.save();
        mPaint.setColor(Color.parseColor("#FFEE00"));
        //绘制第一个大刻度线
        canvas.drawLine(innerRindStartX, innerRindStartY, innerRindEndX, innerRindEndY, mPaint);
        //每一大格等分的角度比例
        float degreeOfDiv = mSweepAngle * 1.0f / (mSection);
        //细线长度
        float longthLine = mPaint.getStrokeWidth() / 3;
        // Each pass turns the canvas another 20 degrees (240 / 12) about a point one stroke width
        // past the centre, so index i draws the major tick at position i + 1; position 0 was drawn
        // before the loop.
        for (int i = 0; i < mSection; i++) {
            canvas.rotate(degreeOfDiv, mStrokeWidth + mCenterX,
                    mStrokeWidth + mCenterY);
            // Offsets of longthLine * (cos, sin) slide a tick along its own radius: subtracting
            // moves it outward and adding moves it inward. Positions 1 to 6 move outward by one
            // longthLine.
            if (i < mSection / 2){
                canvas.drawLine((float) (innerRindStartX - longthLine * cosValue),
                        (float) (innerRindStartY - longthLine * sinValue),
                        (float) (innerRindEndX - longthLine * cosValue),
                        (float) (innerRindEndY - longthLine * sinValue), mPaint);
                continue;
            }
            // From position 7 on, the inward shift is longthLine + (i - 6), with overrides: i == 6
            // nets 0.5 * longthLine outward, i == 7 nets 0.5 * longthLine inward, and i == 8 gives
            // longthLine + 2.
            float jiup = i - 6;
            if(i == 6){
                jiup = (float) (- longthLine * 1.5);
            }else if (i == 7){
                jiup = -longthLine/2;
            }
            // Position 11 moves five longthLine inward. Position 12 (i == 11) takes the same x
            // shift with its own y shift, and the loop ends there.
            if(i == 10){
                canvas.drawLine((float) (innerRindStartX + longthLine * 5 * cosValue),
                        (float) (innerRindStartY + longthLine * 5 * sinValue),
                        (float) (innerRindEndX + longthLine * 5 * cosValue),
                        (float) (innerRindEndY + longthLine * 5 * sinValue), mPaint);
                continue;
            }else if (i == 11){
                canvas.drawLine((float) (innerRindStartX + longthLine * 5 * cosValue),
                        (float) (innerRindStartY - (longthLine * 5 - longthLine * 2) * sinValue),
                        (float) (innerRindEndX + longthLine * 5 * cosValue),
                        (float) (innerRindEndY - (longthLine * 5 - longthLine * 2) * sinValue), mPaint);                break;
            }
            canvas.drawLine((float) (innerRindStartX + (longthLine + jiup) * cosValue),
                    (float) (innerRindStartY + (longthLine + jiup) * sinValue),
                    (float) (innerRindEndX + (longthLine + jiup) * cosValue),
                    (float) (innerRindEndY + (longthLine + jiup) * sinValue), mPaint);

        }

        canvas.restore();//恢复之前保存的画布状态

        //填充小刻度线
        canvas.save();
        // Minor ticks reuse the start point of the major ticks but end at radius - 2 * mLength1.
        mPaint.setStrokeWidth(mStrokeWidth * 0.75f);
        innerRindEndX = (float) (mPadding + mStrokeWidth + mRadius -
                (mRadius - mLength1 * 2.0f) * cosValue);
        innerRindEndY = (float) (mPadding + mStrokeWidth + mRadius -
                (mRadius - mLength1 * 2.0f) * sinValue);
        degreeOfDiv = mSweepAngle * 1.0f / (mSection * mPortion);
        //每一小格等分的角度比例
        for (int i = 1; i < mSection * mPortion; i++) {
            canvas.rotate(degreeOfDiv, mStrokeWidth + mCenterX,
                    mStrokeWidth + mCenterY);
            if (i % mPortion != 0) {
                // Odd i of 15 and 17 end one stroke width further in; odd i from 19 up shift the
                // start in by 1.5 and the end in by 2 stroke widths.
                if ( i >= 14 && i < 18){
                    canvas.drawLine(innerRindStartX, innerRindStartY,
                            (float) (innerRindEndX + mStrokeWidth * cosValue),
                            (float) (innerRindEndY + mStrokeWidth * sinValue), mPaint);
                    continue;
                }else if (i >= 18){
                    canvas.drawLine((float) (innerRindStartX + mStrokeWidth * 1.5 * cosValue),
                            (float) (innerRindStartY + mStrokeWidth * 1.5 * sinValue),
                            (float) (innerRindEndX + mStrokeWidth * 2.0f * cosValue),
                            (float) (innerRindEndY + mStrokeWidth * 2.0f * sinValue), mPaint);
                    continue;
                }
                //绘制小刻度线，除去和大刻度线重复的线
                canvas.drawLine(innerRindStartX, innerRindStartY, innerRindEndX, innerRindEndY,
                        mPaint);
            }
        }
        canvas.restore();

        //绘制最大圆弧
        mPaint.setStrokeWidth(mStrokeWidth * 1.5f);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.ring_color));
        canvas.drawArc(mRectFArc, mStartAngle, mSweepAngle, false, mPaint);

        //填充文字
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.ring_color));
        mPaint.setTextSize(sp2px(7));
        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);//填充内部
        Rect rect = new Rect();
        mPaint.getTextBounds("x1000r/min", 0, 10, rect);//计算下面距离的初始
        float v1 = dp2px(40);
        // The unit caption sits half its text width left of the ring's right edge and 40dp above
        // the ring's bottom.
        canvas.drawText("x1000r/min", mRectFArc.right - rect.right/2, mRectFArc.bottom - v1, mPaint);
        //绘制各大刻度值
        mPaint.setTextSize(sp2px(10));
        degreeOfDiv = mSweepAngle * 1.0f / mSection;
        for (int i = 0; i <= mSection; i++) {
            // Labels are anchored at radius - mLength2 on the angles 150, 170 … 390.
            float currentAngle = mStartAngle + (i * degreeOfDiv);
            float[] point = getCoordinatePoint(mRadius - mLength2, currentAngle);
            //不能简单的判断为!=0或者==0而是应该算出大概的范围，因为不可能刚好等于0或者不等于0
            float angle = currentAngle % 360;

            // Across the 13 labels, angles 150–210 (i 0–3) align LEFT; 330, 350, 10 and 30 after
            // the modulo (i 9–12) align RIGHT; and 230–310 (i 4–8) align CENTER.
            if (angle > 135 && angle < 225) {//需要修改文字的方向  第一个和最后一个文字水平出
                mPaint.setTextAlign(Paint.Align.LEFT);
            } else if ((angle >= 0 && angle < 45) ||
                    (angle > 315 && angle <= 360)) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
            } else {
                mPaint.setTextAlign(Paint.Align.CENTER);
            }
            // Measures the first one or two characters of "km/h" to match the label's length, so
            // every two-digit label gets the same box and "0" gets a one-character box.
            mPaint.getTextBounds(mHeaderText, 0, mTexts[i].length(), mRectText);
            int mTextHeight = mRectText.height();
            int mTextWidth = mRectText.width();

            //各刻度值按所在位置分别微调偏移
            if (i == 0){
                // Each index gets its own offset, in multiples of that box, from its anchor point.
                canvas.drawText(mTexts[i], point[0] - mTextWidth * 2, point[1] + mTextHeight, mPaint);
            }else if (i < 2){
                canvas.drawText(mTexts[i], point[0] - mTextWidth * 1.1f, point[1] + mTextHeight / 2, mPaint);
            }else if (i < 3){
                canvas.drawText(mTexts[i], point[0] - mTextWidth * 1.2f, point[1] + mTextHeight / 3, mPaint);
            }else if (i < 4){
                canvas.drawText(mTexts[i], point[0] - mTextWidth * 1.1f, point[1], mPaint);
            }else if (i < 5){
                canvas.drawText(mTexts[i], point[0] - mTextWidth * 0.5f, point[1] - mTextWidth * 0.1f, mPaint);
            }else if (i < 6){
                canvas.drawText(mTexts[i], point[0], point[1] - mTextWidth * 0.2f, mPaint);
            }else if (i < 7){
                canvas.drawText(mTexts[i], point[0] + mTextWidth * 0.2f, point[1] - mTextWidth * 0.2f, mPaint);
            }else if (i < 8){
                canvas.drawText(mTexts[i], point[0] + mTextWidth * 0.3f, point[1] - mTextWidth * 0.1f, mPaint);
            }else if (i < 9){
                canvas.drawText(mTexts[i], point[0] + mTextWidth * 0.8f, point[1] + mTextWidth * 0.2f, mPaint);
            }else if (i < 10){
                canvas.drawText(mTexts[i], point[0] + mTextWidth * 1.2f, point[1] + mTextHeight * 0.9f, mPaint);
            }else if (i < 11){
                canvas.drawText(mTexts[i], point[0] + mTextWidth * 1.0f, point[1] + mTextHeight * 1.0f, mPaint);
            }else if (i < 12){
                // The colour is not reset afterwards, so label 12 is drawn in this red too; the
                // next onDraw sets each colour again before use.
                mPaint.setColor(Color.parseColor("#FF4444"));
                canvas.drawText(mTexts[i], point[0] + mTextWidth * 1.1f, point[1] + mTextHeight * 1.1f, mPaint);
            }else {
                canvas.drawText(mTexts[i], point[0] + mTextWidth * 1.1f, point[1] + mTextHeight * 1.1f, mPaint);
            }

        }

        //填充最内侧的圆弧
        mPaint.setStrokeCap(Paint.Cap.SQUARE);//把画笔的样式改方形
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth * 1.5f);
        mPaint.setColor(getResources().getColor(R.color.ring_color));
        // The inner ring is trimmed by one degree at each end of the scale.
        canvas.drawArc(mRectFInnerArc, mStartAngle + 1, mSweepAngle - 2, false, mPaint);

        mPaint.setStrokeCap(Paint.Cap.ROUND);//把画笔的样式改圆形
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(null);
        //恢复文字大小并重新测量文字尺寸
        mPaint.setTextSize(sp2px(16));
        // mRectText was overwritten with label bounds; restoring the 16sp "0" bounds keeps the
        // tick positions of the next frame, which read mRectText.width(), equal to those set up in
        // onMeasure.
        mPaint.getTextBounds("0", 0, 1, mRectText);
    }

    private float dp2px(float dp) {
        // Uses the system display metrics, not the resources of this view's context.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    private int sp2px(int sp) {
        // The result is truncated to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 根据半径和角度计算出对应点坐标
     * <p>
     * 在正常平面直角坐标系中的角度与坐标点
     * 90
     * |
     * 180 ---|--- 0 | 270
     *
     * @param radius 半径
     * @param angle  角度
     * @return 坐标点
     */
    public float[] getCoordinatePoint(float radius, float angle) {
        // Every branch gives (centreX + r * cos a, centreY + r * sin a) in screen coordinates with
        // y pointing down, so 90 lies below the centre. Angles of 270 and up, 390 included, take
        // the last branch, where 390 lands on the same point as 30.
        float[] point = new float[2];

        double arcAngle = Math.toRadians(angle); //将角度转换为弧度
        if (angle < 90) {
            point[0] = (float) (mCenterX + Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY + Math.sin(arcAngle) * radius);
        } else if (angle == 90) {
            point[0] = mCenterX;
            point[1] = mCenterY + radius;
        } else if (angle > 90 && angle < 180) {
            arcAngle = Math.PI * (180 - angle) / 180.0;
            point[0] = (float) (mCenterX - Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY + Math.sin(arcAngle) * radius);
        } else if (angle == 180) {
            point[0] = mCenterX - radius;
            point[1] = mCenterY;
        } else if (angle > 180 && angle < 270) {
            arcAngle = Math.PI * (angle - 180) / 180.0;
            point[0] = (float) (mCenterX - Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY - Math.sin(arcAngle) * radius);
        } else if (angle == 270) {
            point[0] = mCenterX;
            point[1] = mCenterY - radius;
        } else {
            arcAngle = Math.PI * (360 - angle) / 180.0;
            point[0] = (float) (mCenterX + Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY - Math.sin(arcAngle) * radius);
        }

        return point;
    }
}
