/*
 * Keyboard view that builds a centred, anti-aliased sans-serif paint in the link colour whichever
 * constructor is used. When drawing, it lets the base class paint the keyboard and then walks the
 * current keys.
 */
package com.cytefen.thinkride.ft.motornavi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.cytefen.thinkride.R;

import java.util.List;

public class CarKeyboardView extends KeyboardView {
    public Paint keyPaint;

    public CarKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public CarKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public CarKeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context);
    }

    /**
     * Every constructor calls this, so keyPaint exists on every inflation path.
     */
    private void setup(Context context) {
        keyPaint = new Paint();
        keyPaint.setTextAlign(Paint.Align.CENTER);
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        keyPaint.setTypeface(typeface);
        keyPaint.setAntiAlias(true);
        keyPaint.setColor(getContext().getResources().getColor(R.color.link_color));
    }

    @Override
    public void draw(Canvas canvas) {
        // The base keyboard is drawn first, so anything drawn afterwards appears on top.
        super.draw(canvas);

        Keyboard keyboard = getKeyboard();
        // Stops early when no keyboard is set or it has no keys.
        if (keyboard == null) {
            return;
        }
        List<Keyboard.Key> list = keyboard.getKeys();
        if (list == null || list.size() == 0) {
            return;
        }
        for (Keyboard.Key key : list) {
            int code = key.codes[0];
        }
    }
}
