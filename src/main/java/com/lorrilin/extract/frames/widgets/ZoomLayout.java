/*
 * A FrameLayout that pans with one finger and pinch-zooms with two by changing its own
 * scaleX/scaleY and pivot, while a GestureDetector reports double taps to a listener. onTouchEvent
 * passes each event to the detector and then to handleZoom. handleZoom keeps the finger count in
 * point_num and, between calls, the last finger position or finger distance. After each pan or
 * pinch move, getVisibleRect recomputes the transformed bounds and pushes them to the visible-rect
 * listener. isCanTouch switches touch handling on or off, including interception from child views.
 */
package com.lorrilin.extract.frames.widgets;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ZoomLayout extends FrameLayout {

    private static final String TAG="ZoomLayout";

    //控制是否可以触摸
    public boolean isCanTouch = true;
    /**
     * Tracks the view's scale; after a pinch move it is read back from getScaleX, so it matches
     * the scale actually applied.
     */
    public float scale = 1.0f;
    /**
     * Finger count kept from down and pointer events; ACTION_MOVE pans only when it is 1 and zooms
     * only when it is 2.
     */
    private int point_num = 0;
    private final float SCALE_MAX=3;
    private final float SCALE_MIN=1;
    /**
     * Finger distance at the previous pinch step; each move scales by the change from this value
     * and then replaces it.
     */
    private double oldDist = 0;
    private double moveDist = 0;
    /**
     * Last single-finger position in view coordinates, the start point for the next pan offset.
     */
    private double downX = 0;
    private double downY = 0;
    private double moveRawX = 0;
    private double moveRawY = 0;
    public OnDoubleTapListener onDoubleTapListener;
    private GestureDetector gestureDetector;
    //变换后的可见区域
    private RectF visibleRect=new RectF();
    private OnVisibleRectChangListener onVisibleRectChangListener;
    /**
     * Width and height multiplied by scale, as last computed by getVisibleRect; zero until that
     * runs.
     */
    private float widthScale;
    private float heightScale;

    /**
     * Forwards double taps to onDoubleTapListener if one is set; returning true tells the detector
     * the event was handled.
     */
    private class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (onDoubleTapListener != null) {
                onDoubleTapListener.onDoubleTap();
            }
            return true;
        }
    }

    public interface OnDoubleTapListener {
        void onDoubleTap();
    }

    public interface OnVisibleRectChangListener {
        void onVisibleRect(float widthScale,float heightScale,RectF visibleRect);
    }

    public ZoomLayout(Context context) {
        super(context);
        initAttr(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttr(context, attrs);
    }

    /**
     * The attribute set is not read; construction only creates the gesture detector.
     */
    private void initAttr(Context context, AttributeSet attributeSet) {
        initializeGestureDetector(context);
    }

    private void initializeGestureDetector(Context context) {
        gestureDetector = new GestureDetector(context, new ZoomGestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event before handleZoom, so double taps are recognised alongside
        // pan and pinch tracking.
        gestureDetector.onTouchEvent(event);
        return handleZoom(event);
    }

    private boolean handleZoom(MotionEvent event) {

        // Returning false means the event is not consumed; if that happens on ACTION_DOWN, the
        // framework sends no further events of that gesture here.
        if (!isCanTouch) return false;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Log.i(TAG,"==================ACTION_DOWN");
                point_num = 1;
                //一个手指触屏
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                Log.i(TAG,"==================ACTION_UP");
                point_num = 0;
                //移去手指
                downX = 0;
                downY = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Log.i(TAG,"==================ACTION_POINTER_DOWN ");
                //第二个手指触屏
                oldDist = spacing(event);
                point_num++;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                Log.i(TAG,"==================ACTION_POINTER_UP: "+point_num);
                //移去一个手指
                point_num--;
                // Three fingers were down and one lifted. The two remaining fingers are chosen by
                // index: lifting index 1 gives a=0 and b=2. The next pinch step then compares
                // against their current distance.
                if (point_num == 2) {
                    int up = event.getActionIndex();
                    int a = up == 0 ? 1 : 0;
                    int b = up == 2 ? 1 : 2;
                    oldDist = Math.hypot(event.getX(a) - event.getX(b), event.getY(a) - event.getY(b));
                } else if (point_num == 1) {
                    // One finger remains, so panning restarts from its position; otherwise the
                    // next move would jump by the distance to the lifted finger.
                    int rest = event.getActionIndex() == 0 ? 1 : 0;
                    downX = event.getX(rest);
                    downY = event.getY(rest);
                }
                //最后缩小正常尺寸
                if (point_num == 1 && scale < 1.0) {
                    restoreView();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (point_num == 1) {
                    Log.i(TAG,"==================ACTION_MOVE  1");
                    //单手指移动，平移缩放中心
                    float offsetX = (float) (downX - event.getX());
                    float offsetY = (float) (downY - event.getY());
                    downX = event.getX();
                    downY = event.getY();
                    moveRawX = event.getRawX();
                    moveRawY = event.getRawY();
                    setSelfPivot(offsetX, offsetY);
                    getVisibleRect();
                } else if (point_num == 2) {
                    Log.i(TAG,"==================ACTION_MOVE  2");
                    //双手指触屏
                    moveDist = spacing(event);
                    //缩放倍数
                    scale = (float) (getScaleX() + (moveDist - oldDist) / getWidth());
                    oldDist = moveDist;
                    // Values exactly 1 or 3, or above 3, leave the view scale untouched; the
                    // field then takes the view's actual scale.
                    if (scale > SCALE_MIN && scale < SCALE_MAX) {
                        setScale(scale);
                    } else if (scale < SCALE_MIN) {
                        setScale(SCALE_MIN);
                    }
                    scale = getScaleX();
                    getVisibleRect();
                }
                break;
        }
        return true;
    }

    /**
     * Resets both axes and the field to 1; the pivot stays where panning left it.
     */
    public void restoreView() {
        setScaleX(1.0f);
        setScaleY(1.0f);
        scale=1.0f;
    }

    /**
     * Sets the field and the view scale directly, without the 1 to 3 limits applied while
     * pinching.
     */
    public void initScale(float initScale){
        scale=initScale;
        setScale(initScale);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * Moves the pivot by the pan offset and pulls it back toward 0..width and 0..height one branch
     * at a time; the last branch applies only the upper limits.
     */
    private void setSelfPivot(float offsetX, float offsetY) {
        float pX = getPivotX() + offsetX;
        float pY = getPivotY() + offsetY;
        if (pX < 0 && pY < 0) {
            pX = 0;
            pY = 0;
        } else if (pX > 0 && pY < 0) {
            pY = 0;
            if (pX > getWidth()) {
                pX = getWidth();
            }
        } else if (pX < 0 && pY > 0) {
            pX = 0;
            if (pY > getHeight()) {
                pY = getHeight();
            }
        } else {
            if (pX > getWidth()) {
                pX = getWidth();
            }
            if (pY > getHeight()) {
                pY = getHeight();
            }
        }

        setPivot(pX, pY);
    }

    public void setPivot(float pX, float pY) {
        setPivotX(pX);
        setPivotY(pY);
    }

    //计算手指间的距离
    private double spacing(MotionEvent event) {
        float x = 0;
        float y = 0;
        if (event.getPointerCount() == 2) {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
        }
        return Math.sqrt(x * x + y * y);
    }

    //计算添加可以看到的所有矩形区域
    private void getVisibleRect() {

        widthScale=getWidth()*scale;
        heightScale=getHeight()*scale;

        getMatrix().mapRect(visibleRect,new RectF(0, 0, getWidth(), getHeight()));

        Log.e(TAG,"scale: "+scale+"   visibleRect: "+visibleRect.toString());

        if (onVisibleRectChangListener!=null){
            onVisibleRectChangListener.onVisibleRect(widthScale,heightScale,visibleRect);
        }

    }

    //外界调用获取到当前的宽度*scale
    public float getWidthScale() {
        Log.e(TAG,"getWidthScale:"+heightScale+" gW: "+getWidth());
        if (widthScale==0){
            widthScale=getWidth()*scale;
        }
        return widthScale;
    }
    //外界调用获取到当前的高度*scale
    public float getHeightScale() {
        Log.e(TAG,"getHeightScale:"+heightScale+" gH: "+getHeight());
        if (heightScale==0){
            heightScale=getHeight()*scale;
        }
        return heightScale;
    }

    //外界调用获取到当前的矩形的边界目前
    public void getVisibleRect(RectF rectF) {
        getMatrix().mapRect(rectF,new RectF(0, 0, getWidth(), getHeight()));
    }

    /**
     * While touch is enabled, every event is taken from child views, so children get no touches
     * and this view's onTouchEvent handles them.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanTouch;
    }

    public boolean getCanTouch() {
        return isCanTouch;
    }
    public void setCanTouch(boolean canTouch) {
        isCanTouch = canTouch;
    }

    public OnDoubleTapListener getOnDoubleTapListener() {
        return onDoubleTapListener;
    }

    public void setOnDoubleTapListener(OnDoubleTapListener doubleTapListener) {
        this.onDoubleTapListener = doubleTapListener;
    }

    public void setOnVisibleRectChangListener(OnVisibleRectChangListener onVisibleRectChangListener) {
        this.onVisibleRectChangListener = onVisibleRectChangListener;
    }

    public float getScale() {
        return scale;
    }
}
