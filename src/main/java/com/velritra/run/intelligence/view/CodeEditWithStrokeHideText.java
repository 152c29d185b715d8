/*
 * A fixed-count code entry box: the EditText still takes keyboard input, but its own text is drawn
 * transparent. Each typed character is painted instead, centred in one of mMaxLength boxes laid
 * out left to right. onMeasure grows the view to fit all boxes. onDraw paints the boxes, then a
 * cursor bar in the next empty box, then the characters, each pass stepping by one box width plus
 * padding. When the text reaches mMaxLength characters, onTextChanged drops focus, hides the
 * keyboard and reports the code to the registered OnTextFinishListener.
 */
package com.velritra.run.intelligence.view;

import android.content.Context;
import android.graphics.Canvas;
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

public class CodeEditWithStrokeHideText extends EditText {
    /**
     * Current blink phase of the cursor; drawCursorBackground flips it once at least 800 ms have
     * passed since mLastCursorFocusedTimeMillis, so the cursor alternates only as often as the
     * view is redrawn.
     */
    private boolean mCursorStateFocused = true;
    private Drawable mCursorDrawable;
    private long mLastCursorFocusedTimeMillis = System.currentTimeMillis();
    private int mMaxLength;
    private OnTextFinishListener mOnInputFinishListener;
    private Drawable mStrokeDrawable;
    /**
     * Text colour saved at the start of each onDraw, so the real colour survives being set to
     * transparent and is used again by drawText.
     */
    private int mTextColor;
    /**
     * 输入框的宽度px
     */
    private int mStrokeWidth;
    /**
     * 输入框的高度px
     */
    private int mStrokeHeight;

    /**
     * 输入框的间距px
     */
    private int mStrokePadding;

    private int mCursorHeight;
    private int mCursorWidth;

    public CodeEditWithStrokeHideText(Context context) {
        this(context, null);
    }

    public CodeEditWithStrokeHideText(Context context,
                                      AttributeSet attrs) {
        super(context, attrs);
        // Sizes are given in dp and converted by toDip; at density 2.0 a 58 dp box is 116 px and
        // the 2 x 30 dp cursor is 4 x 60 px.
        mStrokeWidth = toDip(context, 58);
        mStrokeHeight = toDip(context, 58);
        mStrokePadding = toDip(context, 0);
        mCursorWidth = toDip(context, 2);
        mCursorHeight = toDip(context, 30);
        mStrokeDrawable = context.getResources().getDrawable(R.drawable.edit_pwd_code_bg, null);
        mCursorDrawable = context.getResources().getDrawable(R.drawable.edit_cursor_style, null);
        mMaxLength = 4;
        // This raw pixel value replaces the toDip(0) padding set above, so the gap between boxes
        // is 20 px whatever the density.
        mStrokePadding = 20;
        // Installs the length filter so the editor itself cannot hold more than four characters;
        // setting mMaxLength alone would only affect measuring and drawing.
        setMaxLength(4);
        setLongClickable(false);
        setBackgroundColor(0);
        setCursorVisible(false);
        setFocusable(true);
        setFocusableInTouchMode(true);

    }

    //拦截粘贴、上下文菜单等功能
    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false for every menu id means no cut, copy, paste or select action is ever
        // carried out.
        return false;
    }

    /**
     * 设置输入框的最大输入位数
     */
    public void setMaxLength(int maxLength) {
        //设置输入框的最大输入位数
        mMaxLength = maxLength;
        // A negative length clears all filters and leaves input unbounded, while the negative
        // mMaxLength makes the drawing passes draw no boxes and the finish callback never fire.
        if (maxLength >= 0) {
            InputFilter lengthFilter = new InputFilter.LengthFilter(
                    maxLength);
            setFilters(new InputFilter[]{lengthFilter});
            return;
        }
        setFilters(new InputFilter[0]);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = measuredWidth;
        int height = measuredHeight;

        //如果控件高度小于背景高度,则取背景高度为控件高度,控件宽度同理
        if (measuredHeight < this.mStrokeHeight) {
            height = this.mStrokeHeight;
        }
        // The minimum width is every box plus the gaps between them: with 116 px boxes, 4 digits
        // and 20 px padding that is 116*4 + 20*3 = 524 px.
        if (width < this.mStrokeWidth * this.mMaxLength + this.mStrokePadding * (this.mMaxLength - 1)) {
            width = this.mStrokeWidth * this.mMaxLength + this.mStrokePadding * (this.mMaxLength - 1);
        }
        // Only the size may grow; plain sizes are stored, with no measure-mode bits.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is transparent only while EditText draws, so its own glyphs stay hidden; the
        // custom passes must run after super so they paint on top.
        mTextColor = getCurrentTextColor();
        setTextColor(0);
        super.onDraw(canvas);
        setTextColor(mTextColor);
        drawStrokeBackground(canvas);
        drawCursorBackground(canvas);
        drawText(canvas);
    }

    /**
     * Draws every box in the enabled state, then redraws the box whose index equals the current
     * text length in the focused state, so the next position to fill stands out; nothing is
     * highlighted once all boxes are filled.
     */
    private void drawStrokeBackground(Canvas canvas) {
        Rect rect = new Rect();
        if (mStrokeDrawable == null) {
            return;
        }
        rect.left = 0;
        rect.top = 0;
        rect.right = this.mStrokeWidth;
        rect.bottom = this.mStrokeHeight;
        int saveCount = canvas.getSaveCount();
        canvas.save();
        int j = 0;
        float offset;
        while (true) {
            if (j >= this.mMaxLength) {
                // Restoring to the count taken before the first save undoes every per-box
                // translate at once, so the highlighted box below is placed in the view's own
                // coordinates.
                canvas.restoreToCount(saveCount);
                canvas.translate(0.0F, 0.0F);
                int inputLength = Math.max(0, this.getEditableText().length());
                if (inputLength >= this.mMaxLength) {
                    break;
                }
                // Example: with two characters typed, 116 px boxes and 20 px padding, the
                // highlighted box spans 272 to 388 px.
                rect.left = (this.mStrokeWidth * inputLength + this.mStrokePadding * inputLength);
                rect.right = (rect.left + this.mStrokeWidth);
                this.mStrokeDrawable.setState(new int[]{android.R.attr.state_focused});
                this.mStrokeDrawable.setBounds(rect);
                this.mStrokeDrawable.draw(canvas);
                break;
            }
            this.mStrokeDrawable.setBounds(rect);
            this.mStrokeDrawable.setState(new int[]{android.R.attr.state_enabled});
            this.mStrokeDrawable.draw(canvas);
            // Each iteration shifts the canvas one box plus gap to the right; rect.left stays 0,
            // so rect.right equals mStrokeWidth and the same rect serves every box.
            offset = rect.right + this.mStrokePadding;
            canvas.save();
            canvas.translate(offset, 0.0F);
            j++;
        }
    }

    /**
     * Same layout pass as drawStrokeBackground, but draws a narrow bar centred in each box: first
     * in the enabled state in every box, then at the next empty box in a state that blinks between
     * focused and enabled.
     */
    private void drawCursorBackground(Canvas canvas) {
        Rect rect = new Rect();
        if (mCursorDrawable == null) {
            return;
        }

        //设置矩形边框的宽高位置
        rect.left = (this.mStrokeWidth - this.mCursorWidth) / 2;
        rect.top = (this.mStrokeHeight - this.mCursorHeight) / 2;
        rect.right = (rect.left + this.mCursorWidth);
        rect.bottom = (rect.top + this.mCursorHeight);
        int saveCount = canvas.getSaveCount();//获取当前画布状态集合的数量
        canvas.save();//保存当前状态,该状态将在 restore() 被调用的时候复原
        int j = 0;
        float offset;
        while (true) {
            if (j >= this.mMaxLength) {
                canvas.restoreToCount(saveCount);//恢复画布状态
                canvas.translate(0.0F, 0.0F);//表示平移当前坐标系
                //控制光标位置
                int inputLength = Math.max(0, this.getEditableText().length());//确保值至少为0或者输入框内已键入文本长度
                //如果已输入位数达到最大位数则不画光标
                if (inputLength >= this.mMaxLength) {
                    break;
                }
                //确定光标所处矩形边框位置
                rect.left = (this.mStrokeWidth * inputLength + this.mStrokePadding * inputLength + (this.mStrokeWidth - this.mCursorWidth) / 2);
                //确定光标所处矩形边框的宽度
                rect.right = (rect.left + this.mCursorWidth);
                int[] stateSet = new int[1];
                int state;
                // The focused state is used only in the "on" phase of the blink and only while the
                // view accepts focus; otherwise the bar looks like those in the other boxes.
                if ((this.isFocusable()) && (this.isFocusableInTouchMode()) && (this.mCursorStateFocused)) {
                    state = android.R.attr.state_focused;
                } else {
                    state = android.R.attr.state_enabled;
                }
                stateSet[0] = state;
                this.mCursorDrawable.setState(stateSet);
                this.mCursorDrawable.setBounds(rect);
                this.mCursorDrawable.draw(canvas);
                long now = System.currentTimeMillis();
                if (now - this.mLastCursorFocusedTimeMillis >= 800) {
                    this.mCursorStateFocused = (!this.mCursorStateFocused);
                    this.mLastCursorFocusedTimeMillis = System.currentTimeMillis();
                }
                break;
            }
            this.mCursorDrawable.setBounds(rect);
            this.mCursorDrawable.setState(new int[]{android.R.attr.state_enabled});
            this.mCursorDrawable.draw(canvas);
            offset = this.mStrokeWidth + this.mStrokePadding;
            canvas.save();
            canvas.translate(offset, 0.0F);
            j++;
        }
    }


    /**
     * 画文本
     */
    private void drawText(Canvas pCanvas) {
        Rect textBounds = new Rect();
        int saveCount = pCanvas.getSaveCount();
        pCanvas.translate(0.0F, 0.0F);
        int length = getEditableText().length();
        int k = 0;
        String str;
        TextPaint paint;
        while (k < length) {
            str = String.valueOf(getEditableText().charAt(k));
            paint = getPaint();
            // Paints with the colour saved in onDraw rather than whatever the paint held during
            // the EditText pass.
            paint.setColor(this.mTextColor);
            paint.getTextBounds(str, 0, 1, textBounds);
            // x centres the glyph in box k: the box start (w + p) * k plus half a box, minus the
            // glyph's own centre offset, e.g. k = 1 with 116 px boxes and 20 px padding gives 136
            // + 58 - centerX; y puts the baseline where the glyph's bounds sit centred in the
            // canvas height.
            pCanvas.drawText(str, (this.mStrokeWidth + this.mStrokePadding) * k + this.mStrokeWidth / 2 - textBounds.centerX(), (pCanvas.getHeight() + textBounds.height()) / 2, paint);
            k++;
        }
        pCanvas.restoreToCount(saveCount);
    }

    protected void onTextChanged(CharSequence text,
                                 int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        //输入满后隐藏软键盘
        if (this.getEditableText().length() == this.mMaxLength) {
            this.clearFocus();
            hideSoftInput();
            if (this.mOnInputFinishListener != null) {
                this.mOnInputFinishListener.onTextFinish(this.getEditableText().toString(), this.mMaxLength);
            }
        }
    }

    public void hideSoftInput() {
        // HIDE_NOT_ALWAYS hides the soft keyboard only if the user did not open it explicitly.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static int toDip(Context context, float value) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so value is scaled by the display density and
        // truncated to whole pixels.
        return (int) TypedValue.applyDimension(1, value, displayMetrics);
    }

    /**
     * This and the other box and cursor setters only store the value and request no layout or
     * redraw, so new values apply at the next measure or draw pass.
     */
    public void setCursorDrawable(Drawable drawable) {
        this.mCursorDrawable = drawable;
    }

    /**
     * 设置光标高度
     */
    public void setCursorHeight(int cursorHeight) {
        this.mCursorHeight = cursorHeight;
    }

    /**
     * 设置光标宽度
     */
    public void setCursorWidth(int cursorWidth) {
        this.mCursorWidth = cursorWidth;
    }

    /**
     * The listener receives the full text and mMaxLength; passing null stops notifications.
     */
    public void setOnTextFinishListener(
            OnTextFinishListener onTextFinishListener) {
        this.mOnInputFinishListener = onTextFinishListener;
    }

    /**
     * 设置矩形框背景图片
     */
    public void setStrokeDrawable(Drawable drawable) {
        this.mStrokeDrawable = drawable;
    }

    /**
     * 设置矩形框高度
     */
    public void setStrokeHeight(int strokeHeight) {
        this.mStrokeHeight = strokeHeight;
    }

    /**
     * 设置矩形框外边距
     */
    public void setStrokePadding(int strokePadding) {
        this.mStrokePadding = strokePadding;
    }

    /**
     * 设置矩形框宽度
     */
    public void setStrokeWidth(int strokeWidth) {
        this.mStrokeWidth = strokeWidth;
    }

    /**
     * Callback for a completed code; length is the configured maximum, which equals the text
     * length whenever it fires.
     */
    public static abstract interface OnTextFinishListener {
        public abstract void onTextFinish(CharSequence text,
                                          int length);
    }

}
