/*
 * Adds pinch-zoom and one-finger panning to the ExoPlayer styled view by changing the view's own
 * scale and translation. While isCanTouch is set, touches are intercepted from child views. Each
 * touch goes to a gesture detector that forwards double taps and then to handleZoom, which counts
 * fingers: two fingers rescale from the change in spacing, and one finger pans within limits.
 * initScale must run once the view has a width, because it fixes the scale range and first pan
 * limits; setScale recomputes the limits whenever the scale changes.
 */
package com.lorrilin.extract.frames.widgets;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public class PlayerView extends StyledPlayerView {

    private  static final String TAG = PlayerView.class.getSimpleName();

    private GestureDetector gestureDetector;
    private OnVisibleRectChangListener onVisibleRectChangListener;
    public boolean isCanTouch = true;
    /**
     * Set to 1 on first down, raised and lowered as extra fingers touch and lift, reset to 0 on
     * final up; moves act only when it is 1 or 2.
     */
    private int point_num = 0; // 触碰点数量
    /**
     * Defaults only; initScale replaces both with the caller's scale and 1.5 times it.
     */
    private float SCALE_MAX = 3.0f;
    private float SCALE_MIN = 1.0f;
    public float scale = 1.0f;
    private double oldDist = 0;
    private double moveDist = 0;
    private float downX = 0;
    private float downY = 0;
    private float down2X;
    private float down2Y;

    private float startY;
    private float startX;
    private RectF visibleRect = new RectF();
    private float widthScale;
    private float heightScale;

    public PlayerView(Context context) {
        super(context);
        initAttr(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        initializeGestureDetector(context);
    }

    private void initializeGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context, new ZoomGestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every delivered event before the isCanTouch check; handleZoom's return
        // decides whether later events of the gesture reach this view.
        gestureDetector.onTouchEvent(event);
        return handleZoom(event);
    }

    // Handles one-finger panning and two-finger pinch zoom
    private boolean handleZoom(MotionEvent event) {
        // Returning false for ACTION_DOWN makes Android stop delivering the rest of that gesture
        // to this view.
        if (!isCanTouch) {
            return false;
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                point_num = 1;
                downX = event.getX();
                downY = event.getY();
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN: // 多点触摸
                Log.i(TAG, "==================ACTION_POINTER_DOWN ");
                // getRawX(int) and getRawY(int) exist only from API 29, so older versions fall
                // back to the view-relative position of the second pointer.
                if (Build.VERSION.SDK_INT >= 29){
                    down2X = event.getRawX(1);
                }else {
                    down2X = event.getX(1);
                }

                if (Build.VERSION.SDK_INT >= 29){
                    down2Y = event.getRawY(1);
                }else {
                    down2Y = event.getY(1);
                }
                // The spacing and scale captured here are the pinch baseline, so each move
                // computes scale from the pinch start instead of adding up per-move changes.
                oldDist = spacing(event);// 距离
                point_num++;
                lastScale = getScale();
                doubleMoveDis = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                point_num--;
                if (point_num == 1) {
                    // When the pinch ends with one finger left, scale is snapped back into range.
                    if (scale < SCALE_MIN) {
                        restoreViewMin();
                    } else if (scale > SCALE_MAX) {
                        restoreViewMax();
                    }
                    doubleMoveDis = event.getX(0) - downX + (event.getX(1) - down2X);
                    // The lifting pointer is still in this event at getActionIndex, so the other
                    // of the two indices is the finger that stays. Restarting the pan from it
                    // stops the next move from jumping by the gap between the fingers.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    startX = event.getX(remaining);
                    startY = event.getY(remaining);
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.i(TAG, "==================ACTION_UP");
                point_num = 0;
                downX = 0;
                downY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (point_num == 2) {
                    Log.i(TAG, "==================ACTION_MOVE  2");
                    moveDist = spacing(event);
                    // The spacing change as a fraction of width is added to the scale at pointer
                    // down. With width 1000 and fingers 100 px farther apart than at pointer down,
                    // this move adds 0.1.
                    double m = moveDist - oldDist;
                    doubleMoveDis += m;
                    // 计算缩放比例
                    float newScale = (float) (lastScale + m / this.getWidth());
                    scale = newScale;
                    // Scale is held within [SCALE_MIN, SCALE_MAX], and setScale also refreshes the
                    // pan limits for the new scale.
                    if (newScale > SCALE_MIN && newScale < SCALE_MAX) {
                        setScale(newScale);
                    } else if (newScale < SCALE_MIN) {
                        scale = SCALE_MIN;
                        setScale(SCALE_MIN);
                    } else if (newScale > SCALE_MAX) {
                        scale = SCALE_MAX;
                        setScale(SCALE_MAX);
                    }

                    getVisibleRect();
                } else if (point_num == 1) {
                    // Deltas are measured from the previous move and startX/startY are reset
                    // after, so each move adds only its own motion. With translation 90, right
                    // limit 100 and deltaX 30, the sum 120 is clamped to 100.
                    float deltaX = event.getX() - startX;
                    float deltaY = event.getY() - startY;
                    float newtransY = getTranslationY() + deltaY;
                    setTranslationY(Math.min(translationBottomY, Math.max(newtransY, translationTopY)));
                    float newtransX = getTranslationX() + deltaX;
                    setTranslationX(Math.min(translationRightX, Math.max(newtransX, translationLeftX)));
                    startX = event.getX();
                    startY = event.getY();
                }
                break;
        }
        return true;
    }

    // 还原
    private void restoreViewMin() {
        // Sets only the view scale and the field; pan limits stay as setScale last computed them.
        scale = SCALE_MIN;
        setScaleX(scale);
        setScaleY(scale);
    }

    // 还原
    private void restoreViewMax() {
        scale = SCALE_MAX;
        setScaleX(scale);
        setScaleY(scale);
    }

    boolean xFull;
    boolean yFull;
    private float orignVideoMin;
    private float translationLeftX;
    private float translationRightX;
    private float translationTopY;
    private float translationBottomY;
    boolean isRito05;
    /**
     * Uses getWidth(), so before layout every bound is zero. With scale 2 the range becomes [2,
     * 3]. When isRito05 is set, the vertical limits use half the width as the base height.
     */
    public void initScale(float scale, boolean xFull, boolean yFull, float orignVideoMin, boolean isRito05){
        this.isRito05 = isRito05;
        this.scale = scale;
        SCALE_MIN = scale;
        SCALE_MAX = scale*1.5f;
        setScale(scale);
        invalidate();
        initPadding = getPivotX();
        this.xFull = xFull;
        this.yFull = yFull;

        initScaleW = getWidth()*SCALE_MIN;
        initScaleH = getWidth()*SCALE_MIN;
        if (isRito05){
            initScaleH = (getWidth()/2f)*SCALE_MIN;
        }
        this.orignVideoMin = orignVideoMin;

        int width = getWidth();
        //设置平移值最大最小值
        if(xFull){
            translationLeftX = -(translationRightX = (width*scale - width)/2);
        }else {
            translationLeftX = translationRightX = 0;
        }
        if(yFull){
            if (isRito05){
                // getWidth()/2 is integer division, so an odd width loses half a pixel before
                // scaling.
                translationBottomY = ((getWidth()/2)*scale - (getWidth()/2))/2;
            }else {
                translationBottomY = ((getWidth())*scale - (getWidth()))/2;
            }
            translationTopY = -translationBottomY;

        }else {
            // Zero here matches setScale, because getScaleDiff is zero while scale equals the new
            // SCALE_MIN.
            translationTopY = translationBottomY = 0;
        }
    }

    /**
     * Euclidean distance between pointers 0 and 1 in view coordinates; any other pointer count
     * gives 0. Pointers at (0,0) and (300,400) give 500.
     */
    private double spacing(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            float x = event.getX(0) - event.getX(1);
            float y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        }
        return 0;
    }

    /**
     * Unlike initScale, the non-full axes here grow with the zoom beyond the minimum instead of
     * staying at zero.
     */
    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);

        int width = getWidth();
        if(xFull){
            translationRightX = (width*scale - width)/2;
        }else {
            // With orignVideoMin 800, scale 1.3 and SCALE_MIN 1.0, the limit is 800 × 0.3 / 2 =
            // 120.
            translationRightX = orignVideoMin * getScaleDiff()/2;
        }
        translationLeftX = -translationRightX;

        if(yFull){
            if (isRito05){
                translationBottomY = ((getWidth()/2)*scale - (getWidth()/2))/2;

            }else {
                translationBottomY = ((getWidth())*scale - (getWidth()))/2;
            }
        }else {
            translationBottomY = orignVideoMin * getScaleDiff()/2;
        }
        translationTopY = -translationBottomY;
    }

    public void setPivot(float pivotX, float pivotY){
        setPivotX(pivotX);
        setPivotY(pivotY);
    }

    private float initScaleW;
    private float initScaleH;
    float initPadding = 0;
    float lastScale = scale;
    float doubleMoveDis;

    /**
     * getMatrix combines translation, scale and pivot, so mapping the local bounds gives the
     * view's place in parent coordinates. Width 1000 at scale 1.2 with a centered pivot and no
     * translation maps to left -100 and right 1100.
     */
    private void getVisibleRect() {
        float scaleW = getWidth() * scale;
        widthScale = scaleW;
        float scaleH = getHeight() * scale;
        heightScale = scaleH;

        getMatrix().mapRect(visibleRect, new RectF(0, 0, getWidth(), getHeight()));
        Log.e(TAG, "scale: " + scale + "   visibleRect: " + visibleRect.toString());

        if (onVisibleRectChangListener != null) {
            onVisibleRectChangListener.onVisibleRect(scaleW, scaleH, visibleRect);
        }

    }

    /**
     * Recomputed from the current width rather than returning the value cached by the last pinch.
     */
    public float getWidthScale() {
        widthScale = getWidth() * scale;
        return widthScale;
    }

    public float getHeightScale() {
        heightScale = getHeight() * scale;
        return heightScale;
    }

    /**
     * Same mapping as the private version, written into the caller's RectF, with no listener call.
     */
    public void getVisibleRect(RectF rectF) {
        getMatrix().mapRect(rectF, new RectF(0, 0, getWidth(), getHeight()));
    }
    public OnDoubleTapListener onDoubleTapListener;

    public OnDoubleTapListener getOnDoubleTapListener() {
        return onDoubleTapListener;
    }
    public float getScale(){
        return scale;
    }

    /**
     * Zero at the starting scale set by initScale; setScale uses it for the non-full pan limits.
     */
    public float getScaleDiff(){
        return scale - SCALE_MIN;
    }

    private class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (onDoubleTapListener != null) {
                onDoubleTapListener.onDoubleTap();
            }
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isCanTouch;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener onDoubleTapListener) {
        this.onDoubleTapListener = onDoubleTapListener;
    }

    public void setOnVisibleRectChangListener(OnVisibleRectChangListener onVisibleRectChangListener) {
        this.onVisibleRectChangListener = onVisibleRectChangListener;
    }

    public interface OnDoubleTapListener {
        void onDoubleTap();
    }

    public interface OnVisibleRectChangListener {
        void onVisibleRect(float widthScale, float heightScale, RectF visibleRect);
    }
}
