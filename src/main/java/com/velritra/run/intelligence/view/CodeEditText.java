/*
 * Renders a fixed-length code entry as a row of equal cells. The underlying EditText still handles
 * input and focus, but its own text is drawn transparent, and each character is redrawn centred in
 * its own cell. onMeasure widens the view to fit mMaxLength cells. onDraw draws the cursor
 * drawable in every cell, then a blinking cursor in the next empty cell, then the characters.
 * mMaxLength also drives the input length filter and the check in onTextChanged, which clears
 * focus, hides the keyboard and notifies the listener when the text length reaches it.
 */
package com.velritra.run.intelligence.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velritra.run.intelligence.R;

public class CodeEditText extends EditText {
    private int mStrokeWidth;         //描边宽度
    private int mStrokeHeight;        //描边高度
    private int mStrokePadding;       //描边之间的间距
    private int mTextColor;           //文字颜色
    private int mCursorWidth;         //光标宽
    private int mCursorHeight;        //光标高
    private Drawable mCursorDrawable; //光标drawable
    /**
     * Serves as the cell count, the length filter limit and the completion length; a negative
     * value removes the filter and draws no cells or cursor.
     */
    private int mMaxLength;           //最大长度

    /**
     * Blink state for the cursor: whether the focused look is shown, and when it last flipped.
     */
    private boolean mCursorStateFocused = true;
    private long mLastCursorFocusedTimeMillis = System.currentTimeMillis();

    /**
     * 输入完成监听器
     */
    private OnTextFinishListener mOnInputFinishListener;

    /**
     * 输入完成回调接口
     */
    public interface OnTextFinishListener {
        /**
         * 输入完成回调
         *
         * @param text      所输入的文字
         * @param maxLength 最大长度
         */
        void onTextFinish(CharSequence text, int maxLength);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param attrs   属性集
     */
    public CodeEditText(Context context, AttributeSet attrs) {
        // Sizes use fixed defaults converted from dp (50x60 cells, a 2x30 cursor, no gap, six
        // characters); the AttributeSet is only passed on to EditText.
        super(context, attrs);
        mStrokeWidth = toDip(context, 50);
        mStrokeHeight = toDip(context, 60);
        mStrokePadding = toDip(context, 0);
        mCursorWidth = toDip(context, 2);
        mCursorHeight = toDip(context, 30);
        mCursorDrawable = context.getResources().getDrawable(R.drawable.edit_cursor_style, null);
        mMaxLength = 6;
        setMaxLength(mMaxLength);

        initialization();
    }


    /**
     * Zero or more installs a LengthFilter so typed or pasted text is cut to that length; a
     * negative value clears all filters.
     */
    public void setMaxLength(int mMaxLength) {
        this.mMaxLength = mMaxLength;
        if (mMaxLength >= 0)
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        else
            setFilters(new InputFilter[]{});
    }

    public CodeEditText(Context context) {
        this(context, null);
    }

    /**
     * 初始化
     */
    private void initialization() {
        // The native cursor and background are hidden because onDraw paints its own cells and
        // cursor; long-click is disabled so no selection or paste menu appears.
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //控件高度不能小于描边高度
        if (measuredHeight < mStrokeHeight) {
            measuredHeight = mStrokeHeight;
        }

        //控件宽度不能小于(描边宽 * 描边数量 + 描边之间的间隔)
        int minWidth = mStrokeWidth * mMaxLength + mStrokePadding * (mMaxLength - 1);
        if (measuredWidth < minWidth) {
            measuredWidth = minWidth;
        }

        //强制重新设置宽高
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //设置文字颜色为透明
        mTextColor = getCurrentTextColor();
        // Drawing the superclass pass with transparent text keeps the EditText's layout and state
        // while hiding its normally placed characters, which drawText redraws per cell.
        setTextColor(Color.TRANSPARENT);
        //透明状态时的编辑内容
        super.onDraw(canvas);
        setTextColor(mTextColor);

        //绘制光标背景
        drawCursorBackground(canvas);

        //绘制文字
        drawText(canvas);
    }

    /**
     * 绘制光标背景
     *
     * @param canvas 画布
     */
    private void drawCursorBackground(Canvas canvas) {
        Rect rect = new Rect();
        if (mCursorDrawable != null) {
            // Centres the cursor rectangle inside the first cell; with 100x120 cells and a 4x60
            // cursor, left=48 and top=30.
            rect.left = (mStrokeWidth - mCursorWidth) / 2;
            rect.top = (mStrokeHeight - mCursorHeight) / 2;
            rect.right = rect.left + mCursorWidth;
            rect.bottom = rect.top + mCursorHeight;

            int restoreCount = canvas.getSaveCount();
            canvas.save();
            int inputLength = 0;
            // Each pass draws the drawable in the enabled state, then shifts the canvas right by
            // one cell pitch, so every cell gets the same mark.
            for (int n = 0; n < mMaxLength; n++) {
                mCursorDrawable.setBounds(rect);
                mCursorDrawable.setState(new int[]{android.R.attr.state_enabled});
                mCursorDrawable.draw(canvas);
                float offsetX = mStrokeWidth + mStrokePadding;
                canvas.save();
                canvas.translate(offsetX, 0f);
            }

            // Undoes all the per-cell translations so the active cursor below is placed in
            // absolute view coordinates.
            canvas.restoreToCount(restoreCount);
            canvas.translate(0, 0);
            inputLength = Math.max(0, getEditableText().length());
            if (inputLength < mMaxLength) {
                // Places the cursor in the first empty cell; with two characters, 100px cells, no
                // gap and a 4px cursor, left = 200 + 48 = 248.
                rect.left = mStrokeWidth * inputLength + mStrokePadding * inputLength + (mStrokeWidth - mCursorWidth) / 2;
                rect.right = rect.left + mCursorWidth;
                int[] state;
                // The focused state alternates with the enabled state only while the view can take
                // focus, which produces the blink.
                if (isFocusable() && isFocusableInTouchMode()) {
                    if (mCursorStateFocused) {
                        state = new int[]{android.R.attr.state_focused};
                    } else {
                        state = new int[]{android.R.attr.state_enabled};
                    }
                } else {
                    state = new int[]{android.R.attr.state_enabled};
                }
                mCursorDrawable.setState(state);
                mCursorDrawable.setBounds(rect);
                mCursorDrawable.draw(canvas);

                // The phase flips only during a draw at least 800 ms after the last flip, so the
                // blink rate depends on how often the view is redrawn.
                if (System.currentTimeMillis() - mLastCursorFocusedTimeMillis >= 800) {
                    mCursorStateFocused = !mCursorStateFocused;
                    mLastCursorFocusedTimeMillis = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * 绘制文字
     *
     * @param canvas 画布
     */
    private void drawText(Canvas canvas) {
        Rect rect = new Rect();
        int restoreCount = canvas.getSaveCount();
        canvas.translate(0, 0);
        int inputLength = getEditableText().length();
        for (int n = 0; n < inputLength; n++) {
            String pwdText = String.valueOf(getEditableText().charAt(n));
            TextPaint textPaint = getPaint();
            textPaint.setColor(mTextColor);
            textPaint.getTextBounds(pwdText, 0, 1, rect);
            // x centres the glyph's bounds in cell n. The baseline (canvas height + glyph
            // height)/2 centres the glyph vertically when its bounds end at the baseline; for
            // example, a 120px canvas and a 40px glyph give a baseline of 80.
            canvas.drawText(pwdText, (mStrokeWidth + mStrokePadding) * n + (mStrokeWidth / 2) - rect.centerX(), (canvas.getHeight() + rect.height()) / 2, textPaint);
        }

        canvas.restoreToCount(restoreCount);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        int inputLength = getEditableText().length();
        //输入完成回调
        if (inputLength == mMaxLength) {
            clearFocus();
            hideSoftInput();

            if (mOnInputFinishListener != null) {
                mOnInputFinishListener.onTextFinish(getEditableText().toString(), mMaxLength);
            }
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftInput() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null)
            mInputMethodManager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returns false for every menu id without calling super, so cut, copy and paste actions
        // are not carried out.
        return false;
    }

    /**
     * dpi转pix
     *
     * @param context  上下文
     * @param dipValue dip值
     * @return 转换的像素值
     */
    public static int toDip(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Converts dp to pixels with the display density and truncates toward zero; 2dp at density
        // 1.5 gives 3px, while 2.5dp would give 3 rather than 4.
        float fontScale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
        return (int) fontScale;
    }


    /**
     * 设置光标drawable
     *
     * @param drawable 光标drawable
     */
    public void setCursorDrawable(Drawable drawable) {
        // Each setter only stores the value; measurement and drawing pick it up on their next
        // pass.
        mCursorDrawable = drawable;
    }

    /**
     * 设置光标高度
     *
     * @param height 光标高度
     */
    public void setCursorHeight(int height) {
        mCursorHeight = height;
    }

    /**
     * 设置光标宽度
     *
     * @param width 光标宽度
     */
    public void setCursorWidth(int width) {
        mCursorWidth = width;
    }

    /**
     * 设置输入完成回调
     *
     * @param listener 输入完成回调
     */
    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mOnInputFinishListener = listener;
    }

    /**
     * 设置描边高度
     *
     * @param height 描边高度
     */
    public void setStrokeHeight(int height) {
        mStrokeHeight = height;
    }

    /**
     * 设置描边之间的间距
     *
     * @param padding 描边之间的间距
     */
    public void setStrokePadding(int padding) {
        mStrokePadding = padding;
    }

    /**
     * 设置描边宽度
     *
     * @param width 描边宽度
     */
    public void setStrokeWidth(int width) {
        this.mStrokeWidth = width;
    }
}
