/*
 * Draws an image span so the image is centred vertically on the middle of the text line's
 * ascent-to-descent band, not on the baseline.
 */
package com.velritra.run.intelligence.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // 获取 Drawable
        Drawable b = getDrawable();

        // 计算绘制的垂直居中位置
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The midpoint between ascent and descent around baseline y, minus half the drawable's
        // bounds height. For example, y=100, ascent=-40 and descent=10 give a midpoint of 85; a
        // bottom of 30 gives 70, so the image spans 70 to 100.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;

        // 移动 Canvas 并绘制 Drawable
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
