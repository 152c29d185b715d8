/*
 * Base for a gesture layer over the player that stores a speed-seek flag, a speed time and a
 * gesture scene number. Subclasses supply touch handling, reset, teardown and the display of
 * video, sound and brightness progress. The getters and setters here only store and return these
 * values, and nothing in this class reads them, so their meaning comes from subclasses and
 * callers.
 */
package com.lorrilin.videoplayer.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseSQGestureController extends FrameLayout {

    public static final String TAG = "BaseGestureController";

    public BaseSQGestureController(@NonNull Context context) {
        this(context, null);
    }

    public BaseSQGestureController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSQGestureController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Speed time starts at 0 and the speed-seek flag at false until their setters run.
     */
    private long mSpeedTime = 0;

    /**
     * 是否是快速模式
     */
    private boolean isSpeedSeek = false;

    public long getSpeedTime() {
        return mSpeedTime;
    }

    public boolean isSpeedSeek() {
        return isSpeedSeek;
    }

    public void setSpeedSeek(boolean speedSeek) {
        isSpeedSeek = speedSeek;
    }

    public void setSpeedTime(long speedTime) {
        mSpeedTime = speedTime;
    }

    /**
     * Scene starts at 1; setGestureScene stores any value without a range check.
     */
    private int mGestureScene = 1 ;

    public int getGestureScene() {
        return mGestureScene;
    }

    public void setGestureScene(int gestureScene) {
        mGestureScene = gestureScene;
    }

    /**
     * 重置
     */
    public abstract void onReset(long indexPlay);

    /**
     * 销毁操作
     */
    public abstract void onDestroy();

    /**
     * 更新手势场景
     * @param scene 场景
     */
    public abstract void  updataGestureScene(int scene);

    /**
     * 更新视频进度
     * @param currentDuration
     * @param totalDuration
     */
    public abstract void setVideoProgress(long  currentDuration,long totalDuration, int lyricTime);

    public abstract void setSoundrogress(int state);
    public abstract void setBrightnessProgress(int state);

    public abstract boolean  onTouchEnevt(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);
}
