/*
 * Draws a crop-style overlay: a shaded area around a rectangle plus a colored outline on its edge.
 * The rectangle comes from setRect, and getRect hands back the live rectangle, so a caller can
 * change it and have the change show on the next redraw. Nothing is drawn until setRect has been
 * called.
 */
package com.lorrilin.extract.frames.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DrawBoxView extends View {
    /**
     * setRect sets mRect and mInitRect together, so the null check on mInitRect in onDraw also
     * covers mRect.
     */
    private RectF mRect, mInitRect;
    private CropListener mCropListener;

    /**
     * Inset of the shaded area from the view edges; zero unless assigned.
     */
    private int rectOffset;
    private float mScaleFactor = 1.0f;
    private int lineWidth = 4;

    float xMaxLeftOffset = 0;
    float yMaxTopOffset = 0;
    float xMaxRightOffset = 0;
    float yMaxBottomOffset = 0;

    /**
     * Reused on each draw so onDraw allocates no rectangles.
     */
    private RectF mRectLeft = new RectF();
    private RectF mRectTop = new RectF();
    private RectF mRectRight = new RectF();
    private RectF mRectBottom = new RectF();


    public DrawBoxView(Context context) {
        this(context, null);
    }

    public DrawBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copies the argument, so later changes to the caller's RectF do not move the box.
     */
    public void setRect(RectF rect) {
        this.mRect = new RectF(rect);
        mInitRect = new RectF(rect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mInitRect == null) {
            return;
        }

        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#88000000"));
        paint.setStyle(Paint.Style.FILL);
        // The four bands tile the area outside mRect without overlap. They are a full-width band
        // above it, the strips left and right of it between its top and bottom, and a full-width
        // band below it.
        mRectLeft.set(rectOffset, rectOffset, getWidth() - rectOffset, mRect.top);
        mRectTop.set(rectOffset, mRect.top, mRect.left, mRect.bottom);
        mRectRight.set(mRect.right, mRect.top, getWidth() - rectOffset, mRect.bottom);
        mRectBottom.set(rectOffset, mRect.bottom, getWidth() - rectOffset, getHeight() - rectOffset);
        canvas.drawRect(mRectLeft, paint);
        canvas.drawRect(mRectTop, paint);
        canvas.drawRect(mRectRight, paint);
        canvas.drawRect(mRectBottom, paint);

        // Android centers a stroke on the path, so half of lineWidth lies outside mRect and half
        // inside.
        paint.setColor(Color.parseColor("#00FFF6"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        canvas.drawRect(mRect, paint);

        float left = mRect.left;
        float right = mRect.right;
        float top = mRect.top;
        float bottom = mRect.bottom;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    /**
     * Returns the internal instance, not a copy.
     */
    public RectF getRect(){
        return mRect;
    }

    public interface CropListener {
        void onUp(int id, float l, float t, float r, RectF rect);
    }
}
