/*
 * Renders an edit text as a row of separate boxes, one per expected character, each typed
 * character centred in its own box. The constructor reads the box margin, box count and box color
 * from XML attributes and caps input at the box count. Long click, context menu items and the
 * cursor are switched off. onDraw hides the normal text, lets the base class draw, then paints the
 * boxes and the characters. When the text reaches the box count, the keyboard is hidden and the
 * listener gets the text and the count.
 */
package com.cytefen.thinkride.ft.auth.login.captcha;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.cytefen.thinkride.R;

public class CaptchaView extends AppCompatEditText {

    public int strokeMargin;
    /**
     * Number of boxes and maximum input length; read with getDimension and cast to int, defaulting
     * to 6.
     */
    public final int strokeCount;
    public final int strokeBackgroundColor;
    public int textColor;
    public InputFinishedListener inputListener;
    public final Rect boxRect = new Rect();

    public interface InputFinishedListener {
        void onInputFinished(CharSequence captcha, int length);
    }


    public CaptchaView(Context context) {
        this(context.getApplicationContext(), null);
    }

    public CaptchaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptchaView(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs);
        strokeMargin = 20;
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CaptchaView);
        // getDimension yields pixels, so the default of 20 is also used as pixels.
        strokeMargin = (int) typedArray.getDimension(R.styleable.CaptchaView_stroke_margin, 20);
        strokeCount = (int) typedArray.getDimension(R.styleable.CaptchaView_stroke_count, 6);
        strokeBackgroundColor = typedArray.getColor(R.styleable.CaptchaView_stroke_background_color, Color.GRAY);

        typedArray.recycle();

        // With 6 boxes a LengthFilter(6) stops typing past the last box, so the length check in
        // onTextChanged can reach the count but not exceed it.
        setMaxLength(strokeCount);

        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Fires on every text change that leaves the length equal to the box count, not only on
        // the first time it fills.
        if (getEditableText().length() == strokeCount) {
            hideKeyboard();
            if (inputListener != null) {
                inputListener.onInputFinished(getEditableText().toString(), strokeCount);
            }
        }
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void setMaxLength(int maxLength) {
        // A negative length installs no filters, which lifts the limit.
        if (maxLength >= 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            setFilters(new InputFilter[0]);
        }
    }

    public void setOnInputFinishedListener(InputFinishedListener listener) {
        inputListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int availableWidth = getMeasuredWidth();
        final int availableHeight = getMeasuredHeight();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(availableWidth, widthMode);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(availableHeight, heightMode);

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The current color is saved and the text drawn transparent, so the base class paints no
        // glyphs of its own; it is restored so drawDigits can use it.
        textColor = getCurrentTextColor();
        setTextColor(Color.TRANSPARENT);

        super.onDraw(canvas);

        setTextColor(textColor);

        drawBoxes(canvas);
        drawDigits(canvas);

    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        return false;
    }

    public final void drawBoxes(Canvas canvas) {

        final int measuredWidth = getMeasuredWidth();
        // Box width is what remains after the gaps, shared equally; for example 600 px wide,
        // margin 20, 6 boxes gives (600 - 100) / 6 = 83 with integer division.
        final int strokeWidth = (measuredWidth - (strokeMargin * (strokeCount - 1))) / strokeCount;
        final int measuredHeight = getMeasuredHeight();

        boxRect.left = 0;
        boxRect.top = 0;
        boxRect.right = strokeWidth;
        boxRect.bottom = measuredHeight;

        final int save = canvas.getSaveCount();

        Paint mPaint = new Paint();
        mPaint.setColor(strokeBackgroundColor);

        canvas.save();
        // Each pass draws at the current origin and then shifts right by box width plus margin, so
        // with the numbers above the second box starts at 103; restoreToCount undoes all the
        // shifts.
        for (int i = 0; i < strokeCount; ++i) {

            final float lineOffset = boxRect.right + strokeMargin;

            canvas.drawRect(boxRect, mPaint);

            canvas.save();
            canvas.translate(lineOffset, 0);
        }
        canvas.restoreToCount(save);
        canvas.translate(0, 0);
        int currentPosition = Math.max(0, getEditableText().length());
        boxRect.left = ((strokeWidth * currentPosition) + (strokeMargin * currentPosition));
        boxRect.right = boxRect.left + strokeWidth;
    }

    public final void drawDigits(Canvas canvas) {
        final int measuredWidth = getMeasuredWidth();
        final int strokeWidth = (measuredWidth - (strokeMargin * (strokeCount - 1))) / strokeCount;
        final int save = canvas.getSaveCount();
        canvas.translate(0, 0);
        final int fieldTextLength = getEditableText().length();
        for (int i = 0; i < fieldTextLength; ++i) {
            String digit = String.valueOf(getEditableText().charAt(i));
            TextPaint paint = getPaint();
            paint.setColor(textColor);
            // getTextBounds writes the glyph's bounds into boxRect, which serves as scratch space
            // here.
            paint.getTextBounds(digit, 0, 1, boxRect);
            // Half the box width minus the glyph's bounds centre puts the glyph in the middle of
            // its box.
            final float offset = strokeWidth / 2 - boxRect.centerX();
            // Character i starts at i times (box width plus margin); with 83 and 20, the character
            // at index 1 sits at 103 plus the centring offset.
            final float lineX = ((strokeWidth + strokeMargin) * i) + offset;
            // The baseline is half the canvas height plus half the glyph height, which roughly
            // centres the glyph vertically.
            final float lineY = canvas.getHeight() / 2 + boxRect.height() / 2;
            canvas.drawText(String.valueOf(digit), 0, digit.length(), lineX, lineY, paint);
        }
        canvas.restoreToCount(save);
    }
}
