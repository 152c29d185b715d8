/*
 * Shows a fixed-length code entry as a row of boxes, six by default, with one character per box
 * and a blinking cursor in the next empty box. onDraw hides the text the base EditText would draw,
 * then paints box backgrounds, cursors and each character centred in its box. All positions come
 * from mStrokeWidth, mStrokePadding and mMaxLength. A wrapped input connection handles backspace
 * and context menu actions are refused. When the text reaches mMaxLength, the view drops focus,
 * hides the keyboard and notifies the listener.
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velritra.run.intelligence.R;
import com.xuexiang.xui.widget.edittext.verify.TInputConnection;

public class CodeEditWithStrokeHideSixText extends EditText {
    /**
     * 边框宽度
     */
    private int mStrokeWidth;

    /**
     * 边框高度
     */
    private int mStrokeHeight;

    /**
     * 光标宽度
     */
    private int mCursorWidth;

    /**
     * 光标高度
     */
    private int mCursorHeight;

    /**
     * 边框间距值
     */
    private int mStrokePadding;

    /**
     * 文字颜色
     */
    private int mTextColor;

    /**
     * 文本长度
     */
    private int mMaxLength;
    /**
     * 边框drawable
     */
    private Drawable mStrokeDrawable;

    /**
     * 光标drawable
     */
    private Drawable mCursorDrawable;

    /**
     * Optional; when null, a completed code still clears focus and hides the keyboard but notifies
     * nobody.
     */
    private OnTextFinishListener mOnInputFinishListener;

    /**
     * 上次光标聚焦状态
     */
    private boolean mCursorStateFocused = true;

    /**
     * 上次光标聚焦的时间
     */
    private long mLastCursorFocusedTimeMillis = System.currentTimeMillis();

    /**
     * @param context 上下文
     */
    public CodeEditWithStrokeHideSixText(Context context) {
        this(context, null);
    }

    public CodeEditWithStrokeHideSixText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These sizes are in dp and are converted to pixels, e.g. 48 dp is 96 px at density 2.
        mStrokeWidth = toDip(context, 48);
        mStrokeHeight = toDip(context, 60);
        mStrokePadding = toDip(context, 0);
        mCursorWidth = toDip(context, 2);
        mCursorHeight = toDip(context, 24);
        mStrokeDrawable = context.getResources().getDrawable(R.drawable.edit_pwd_code_bg, null);
        mCursorDrawable = context.getResources().getDrawable(R.drawable.edit_cursor_style_v2,null);
        mMaxLength = 6;
        // This plain assignment replaces the converted 0 dp above, so the gap between boxes is 20
        // raw pixels at every density.
        mStrokePadding = 20;
        setMaxLength(mMaxLength);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        // The system cursor is hidden because drawCursorBackground paints its own cursor in the
        // active box.
        setCursorVisible(false);
        //设置获取焦点
        setFocusable(true);
        //设置点击时获取焦点
        setFocusableInTouchMode(true);
    }

    /**
     * 设置文本最大长度
     */
    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
        // A LengthFilter of maxLength truncates typed or pasted input, while a negative value
        // clears every filter and leaves the length unlimited; in both cases any other filters are
        // replaced.
        if (maxLength >= 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            setFilters(new InputFilter[]{});
        }
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // A null connection from the base class is returned as is, without wrapping.
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        if (inputConnection == null) {
            return null;
        }
        TInputConnection myInputConnection = new TInputConnection(inputConnection, true);

        //监听 删除按钮
        myInputConnection.setBackspaceListener(new TInputConnection.BackspaceListener() {
            // Deletes only the single character before the selection start, e.g. "123" with the
            // cursor at 3 becomes "12", so a selected range is not removed as a whole. Returning
            // false for empty text or a cursor at 0 leaves the key to default handling.
            @Override
            public boolean onBackspace() {
                //当editText可编辑的文本长度,大于0的时候
                if (CodeEditWithStrokeHideSixText.this.getEditableText().length() > 0) {
                    //确认editText的光标起始和结束位置
                    int start = CodeEditWithStrokeHideSixText.this.getSelectionStart();
                    int end = CodeEditWithStrokeHideSixText.this.getSelectionEnd();
                    //当文本的起始点大于0的时候
                    if (start > 0) {
                        //在可编辑文本中删除 的文本
                        CodeEditWithStrokeHideSixText.this.getEditableText().delete(start - 1, start);
                        //消耗掉 删除按钮的点击事件
                        return true;
                    }
                }
                return false;
            }
        });
        return myInputConnection;
    }


    /**
     * Returning false reports each menu item as unhandled, so the action is not performed.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // 屏蔽掉剪切板的复制、粘贴等操作
        return false;
    }

    /**
     * 测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // widthSize and heightSize hold the spec modes; an exact size is kept as given.
        int widthSize = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getMode(heightMeasureSpec);
        // Without an exact height, the view grows to at least one box height.
        if (heightSize != MeasureSpec.EXACTLY && measuredHeight < mStrokeHeight) {
            measuredHeight = mStrokeHeight;
        }
        // Leaves room for every box and the gaps between them, e.g. six 96 px boxes with 20 px
        // gaps need 6*96 + 5*20 = 676 px.
        int minWidth = mStrokeWidth * mMaxLength + mStrokePadding * (mMaxLength - 1);
        if (widthSize != MeasureSpec.EXACTLY && measuredWidth < minWidth) {
            measuredWidth = minWidth;
        }
        setMeasuredDimension(
                measuredWidth,
                measuredHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The colour is saved before being made transparent so that drawText can paint with it
        // afterwards.
        mTextColor = getCurrentTextColor();
        //先用透明色让父类不绘制文字，再恢复文字颜色
        setTextColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        setTextColor(mTextColor);
        // This order puts boxes under cursors and the characters on top of both.
        drawStrokeBackground(canvas);
        drawCursorBackground(canvas);
        drawText(canvas);
    }

    /**
     * 绘制边框背景
     */
    private void drawStrokeBackground(Canvas canvas) {
        Rect bounds = new Rect();
        if (mStrokeDrawable != null) {
            bounds.left = 0;
            bounds.top = 0;
            bounds.right = mStrokeWidth;
            bounds.bottom = mStrokeHeight;
            int sc = canvas.getSaveCount();
            canvas.save();
            // Each pass draws the box at the same local bounds, then saves and shifts the canvas
            // right by one box plus one gap; restoreToCount(sc) undoes every shift at once.
            for (int i = 0; i < mMaxLength; ++i) {
                mStrokeDrawable.setBounds(bounds);
                mStrokeDrawable.setState(new int[]{android.R.attr.state_enabled});
                mStrokeDrawable.draw(canvas);
                float x = bounds.right + mStrokePadding;
                canvas.save();
                canvas.translate(x, 0);
            }
            canvas.restoreToCount(sc);
            canvas.translate(0, 0);

            // The box at index equal to the text length, the next one to fill, is redrawn in
            // focused state at an absolute x, e.g. length 2 with 96 px boxes and 20 px gaps puts
            // it at 232 px. A full field gets no focused box.
            int editTextLength = Math.max(0, getEditableText().length());
            if (editTextLength < mMaxLength) {
                int _left = editTextLength * mStrokeWidth + editTextLength * mStrokePadding;
                bounds.left = _left;
                bounds.right = bounds.left + mStrokeWidth;
                mStrokeDrawable.setState(new int[]{android.R.attr.state_focused});
                mStrokeDrawable.setBounds(bounds);
                mStrokeDrawable.draw(canvas);
            }
        }
    }

    /**
     * 绘制光标背景
     */
    private void drawCursorBackground(Canvas canvas) {
        Rect bounds = new Rect();
        if (mCursorDrawable != null) {
            // Centres the cursor in a box; at density 2 that is (96 - 4) / 2 = 46 px from its left
            // and (120 - 48) / 2 = 36 px from its top.
            bounds.left = (mStrokeWidth - mCursorWidth) / 2;
            bounds.top = (mStrokeHeight - mCursorHeight) / 2;
            bounds.right = bounds.left + mCursorWidth;
            bounds.bottom = bounds.top + mCursorHeight;
            int sc = canvas.getSaveCount();
            canvas.save();
            // Draws an enabled-state cursor in every box, using the same save-and-shift pattern as
            // the boxes.
            for (int i = 0; i < mMaxLength; ++i) {
                mCursorDrawable.setBounds(bounds);
                mCursorDrawable.setState(new int[]{android.R.attr.state_enabled});
                mCursorDrawable.draw(canvas);
                float x = mStrokeWidth + mStrokePadding;
                canvas.save();
                canvas.translate(x, 0);
            }
            canvas.restoreToCount(sc);
            canvas.translate(0, 0);

            int editTextLength = Math.max(0, getEditableText().length());
            if (editTextLength < mMaxLength) {
                int smallRectWidth = (mStrokeWidth - mCursorWidth) / 2;
                int _left = editTextLength * mStrokeWidth + editTextLength * mStrokePadding + smallRectWidth;
                bounds.left = _left;
                bounds.right = bounds.left + mCursorWidth;
                int state = android.R.attr.state_enabled;
                // The active cursor uses focused state only on alternate phases, so it switches
                // between the two drawable states.
                if (isFocusable() && isFocusableInTouchMode() && mCursorStateFocused) {
                    state = android.R.attr.state_focused;
                }
                mCursorDrawable.setState(new int[]{state});
                mCursorDrawable.setBounds(bounds);
                mCursorDrawable.draw(canvas);

                //800ms后改变状态
                long currentTimeMillis = System.currentTimeMillis();
                // The phase flips only while drawing, so each phase lasts at least 800 ms, and
                // longer when the view is redrawn less often.
                if ((currentTimeMillis - mLastCursorFocusedTimeMillis) >= 800) {
                    mCursorStateFocused = !mCursorStateFocused;
                    mLastCursorFocusedTimeMillis = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * 绘制文字
     */
    private void drawText(Canvas canvas) {
        Rect bounds = new Rect();
        int sc = canvas.getSaveCount();
        canvas.translate(0, 0);
        int length = getEditableText().length();
        for (int i = 0; i < length; ++i) {
            String textItem = String.valueOf(getEditableText().charAt(i));
            TextPaint paint = getPaint();
            paint.setColor(mTextColor);
            paint.getTextBounds(textItem, 0, 1, bounds);
            // Centres glyph i in its box by subtracting the centre of its measured bounds from the
            // box centre, e.g. i = 1 with 96 px boxes and 20 px gaps gives 20 + 96 + 48 = 164
            // minus centerX.
            float x = mStrokePadding * i + mStrokeWidth * i + (mStrokeWidth / 2)
                    - bounds.centerX();
            // Integer division puts the baseline half the glyph height below the canvas middle,
            // e.g. (120 + 30) / 2 = 75.
            float y = (canvas.getHeight() + bounds.height()) / 2;
            canvas.drawText(textItem, x, y, paint);
        }
        canvas.restoreToCount(sc);
    }

    /**
     * @param context 上下文
     * @param value   dp值
     * @return int px宽度
     */
    public static int toDip(Context context, float value) {
        // Returns pixels for a dp value, and the cast drops the fraction, so 2.7 px becomes 2.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, displayMetrics);
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires whenever a change leaves the length exactly at mMaxLength, including a
        // programmatic setText of a full code. It cannot fire when mMaxLength is negative.
        if (getEditableText().length() == mMaxLength) {
            clearFocus();
            hideSoftInput();
            if (mOnInputFinishListener != null) {
                mOnInputFinishListener.onTextFinish(getEditableText().toString(), mMaxLength);
            }
        }
    }


    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * None of these setters calls invalidate or requestLayout, so a change shows only at the next
     * measure or draw; the size setters take pixels, not dp.
     */
    public void setCursorDrawable(Drawable cursorDrawable) {
        mCursorDrawable = cursorDrawable;
    }

    public void setCursorHeight(int cursorHeight) {
        mCursorHeight = cursorHeight;
    }

    public void setCursorWidth(int cursorWidth) {
        mCursorWidth = cursorWidth;
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        mOnInputFinishListener = onTextFinishListener;
    }

    public void setStrokeDrawable(Drawable strokeDrawable) {
        mStrokeDrawable = strokeDrawable;
    }

    public void setStrokeHeight(int strokeHeight) {
        mStrokeHeight = strokeHeight;
    }

    public void setStrokePadding(int strokePadding) {
        mStrokePadding = strokePadding;
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
    }

    /**
     * Called from onTextChanged after focus is cleared and the keyboard is hidden, with the full
     * text and mMaxLength as the length.
     */
    public interface OnTextFinishListener {
        /**
         * 输入完成时
         *
         * @param text   输入框内容
         * @param length 输入长度
         */
        void onTextFinish(CharSequence text, int length);
    }


}
