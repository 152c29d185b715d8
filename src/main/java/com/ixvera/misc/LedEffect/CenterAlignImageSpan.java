/*
 * Draws an image span vertically centred on the text, rather than resting it on the baseline.
 */
package com.ixvera.misc.LedEffect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan  extends ImageSpan{

    public CenterAlignImageSpan( Drawable b) {
        super(b);
    }

    @Override
    public void draw( Canvas canvas,  CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {


        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Here y is the baseline and ascent is negative, so the text middle is y plus
        // (descent+ascent)/2; the drawable's half height is then subtracted. For example, with y
        // 100, ascent -40, descent 10 and bounds bottom 20, the result is 100-15-10 = 75.
        int transY = (y+((fm.descent+fm.ascent)/2) - b.getBounds().bottom/2);

        // Saving and restoring the canvas keeps the translation from moving anything drawn after
        // this span.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

    }

}
