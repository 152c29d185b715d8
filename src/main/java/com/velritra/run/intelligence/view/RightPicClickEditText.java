/*
 * An EditText that shows a clear icon at its right edge while it holds text, and empties itself
 * when a touch is released over that icon. Each constructor loads the icon once. onTextChanged
 * adds or removes it with every edit, and onTouchEvent tests the release point against the icon's
 * area. unClick(false) makes the field non-interactive and removes the icon.
 */
package com.velritra.run.intelligence.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.velritra.run.intelligence.R;

public class RightPicClickEditText extends AppCompatEditText {
    /**
     * Shared by all three constructors and reused whenever the text becomes non-empty, so it is
     * not reloaded on each keystroke.
     */
    private Drawable drawableRight;
    private OnDrawableLeftListener onDrawableLeftListener;
    private OnDrawableRightListener onDrawableRightListener;

    public RightPicClickEditText(Context context) {
        super(context);
        drawableRight = context.getResources().getDrawable(R.mipmap.iv_clear);
    }

    public RightPicClickEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawableRight = context.getResources().getDrawable(R.mipmap.iv_clear);
    }

    public RightPicClickEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        drawableRight = context.getResources().getDrawable(R.mipmap.iv_clear);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void unClick(boolean status) {
        // Only false has an effect; true leaves the clickable and focusable state as it was, so
        // this call cannot re-enable the field.
        if (!status) {
            setClickable(false);
            setFocusable(false);
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Null or empty text removes all four compound drawables, including any set from outside;
        // non-empty text leaves only the right icon.
        if (TextUtils.isEmpty(text)) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is inspected; every other action goes straight to the superclass.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Releasing a touch on the clear icon while it is shown empties the field
                if (this.getCompoundDrawables()[2] != null
                        && event.getX() >= getWidth() - getPaddingRight() - this.getCompoundDrawables()[2].getBounds().width()) {
                    // Only a release on the icon itself clears the field. setText("") re-enters
                    // onTextChanged, which
                    // removes the icon for empty text.
                    this.setText("");
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);//清空图片
                }
        }
        // The superclass still receives the event, so focus and cursor handling continue even
        // after the field is cleared.
        return super.onTouchEvent(event);
    }

    public void setOnDrawableLeftListener(OnDrawableLeftListener drawableLeftListener) {
        this.onDrawableLeftListener = drawableLeftListener;
    }

    public void setOnDrawableRightListener(OnDrawableRightListener onDrawableRightListener) {
        this.onDrawableRightListener = onDrawableRightListener;
    }

    public interface OnDrawableLeftListener {
        void onDrawableLeftClick();
    }

    public interface OnDrawableRightListener {
        void onDrawableRightClick();
    }
}
