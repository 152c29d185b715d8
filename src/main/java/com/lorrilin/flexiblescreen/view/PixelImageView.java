/*
 * Draws a fixed grid of 16 rows of square stroked cells over whatever image the view shows.
 * onSizeChanged takes the cell size from the height and may widen the static column count so that
 * the grid spans the width. onDraw then paints the image and drawGrid lays the cells on top.
 * Because columns is static, a resize in one instance changes the grid of every instance.
 */
package com.lorrilin.flexiblescreen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelnorex.thinkride.util.LogWrapper;

public class PixelImageView extends AppCompatImageView {

   //默认列数
    public static  int columns = 32;


    public Paint paint;
    public int gridColor = 0xff7F7F7F;
    public int cellWidth;//单元格宽度
    public int cellHeight;//单元格高度

    public PixelImageView(Context context) {
        super(context);
        initPaint();
    }

    public PixelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PixelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Runs from each constructor after the field initializers, so gridColor already holds its
     * default when it is copied into the paint. Changing gridColor later does not update the
     * paint.
     */
    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gridColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
            // Drawn after super so the grid lines sit above the image.
            drawGrid(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The height is split into 16 rows, and cells are square. Example: h = 480 gives 30 px
        // cells.
        cellWidth = cellHeight = h/16;
        LogWrapper.e("PixelImageView","窗口改变::"+w+" - "+h+" - "+oldw+" - "+oldh+" - "+cellWidth+" - "+cellHeight);
        //更改默认的列数
        int DeviceInfoEvent = cellHeight > 0 ? w/cellHeight : 0;
        // Only counts above 32 are written, so this method never sets columns to 32 or less.
        if(DeviceInfoEvent > 32){
            columns = DeviceInfoEvent;
        }
        invalidate();
    }

    public final void drawGrid(Canvas canvas) {
        for (int x = 0; x < columns; x++) {
            for (int y = 0; y < 16; y++) {
                canvas.drawRect(x * cellWidth, y * cellHeight, x * cellWidth + cellWidth, y * cellHeight + cellHeight, paint);
            }
        }
    }
}
