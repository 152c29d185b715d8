/*
 * Draws a text label centred over a standard progress bar, painted after the bar itself. When the
 * view is built from XML, the label, its colour and its size come from the TextProgressBar
 * styleable attributes. Each setter stores its value and calls postInvalidate, which Android
 * allows from any thread, to schedule a repaint.
 */
package net.fennora.sytaren.speech.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import net.fennora.sytaren.speech.R;

public class TextProgressBar extends ProgressBar {
    private String text = "";
    private int textColor = Color.WHITE;
    private float textSize = 15.0f;

    /**
     * Without attributes the field defaults stay: empty text, white, size 15.
     */
    public TextProgressBar(Context context) {
        super(context);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextProgressBar, 0, 0);
            setText(typedArray.getString(R.styleable.TextProgressBar_text));
            // A missing XML colour falls back to black, unlike the white default of the code-only
            // constructor. getDimension returns pixels, which is the unit Paint.setTextSize
            // expects.
            setTextColor(typedArray.getColor(R.styleable.TextProgressBar_textColor, Color.BLACK));
            setTextSize(typedArray.getDimension(R.styleable.TextProgressBar_textSize, 15.0f));
            typedArray.recycle();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        Rect textRect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textRect);
        int x = (getWidth() / 2) - textRect.centerX();
        int y = (getHeight() / 2) - textRect.centerY();
        canvas.drawText(text, x, y, textPaint);
    }

    public String getText() {
        return text;
    }

    public synchronized void setText(String text) {
        // Null becomes an empty string, so text is never null when onDraw calls text.length().
        if (text != null) {
            this.text = text;
        } else {
            this.text = "";
        }
        postInvalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public synchronized void setTextColor(int textColor) {
        this.textColor = textColor;
        postInvalidate();
    }

    public float getTextSize() {
        return textSize;
    }

    public synchronized void setTextSize(float textSize) {
        this.textSize = textSize;
        postInvalidate();
    }
}
