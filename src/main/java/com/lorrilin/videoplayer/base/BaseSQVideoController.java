/*
 * Base for the playback control overlay: subclasses must react to the ready, play, buffer, pause,
 * replay, reset and error events. Optional hooks such as title, buffering percent, progress and
 * state changes do nothing by default. The class also holds the exit and function listeners, which
 * onDestroy clears, a full-screen flag that starts true, and a screen orientation value that
 * starts at 0. These fields are stored and returned unchanged.
 */
package com.lorrilin.videoplayer.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrilin.videoplayer.listener.OnExitListener;
import com.lorrilin.videoplayer.listener.OnFunctionListener;
import com.lorrilin.videoplayer.utils.LogUtils;

public abstract class BaseSQVideoController extends FrameLayout {

    public static final String TAG = "BaseVideoController";

    /**
     * Starts true, so full screen is offered until setShowFullScreen(false) is called.
     */
    private boolean isShowFullScreen = true;

    public BaseSQVideoController(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 设置是否显示全屏功能
     * @param showFullScreen
     */
    public void setShowFullScreen(boolean showFullScreen) {
        // The new value is logged before it is stored.
        LogUtils.e(TAG,"setShowFullScree = "+showFullScreen);
        isShowFullScreen = showFullScreen;
    }

    public BaseSQVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSQVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 注册退出事件监听
     */
    public OnExitListener mOnExitListener;

    /**
     * 注册功能性事件
     */
    public OnFunctionListener mOnFunctionListener;

    /**
     * Both listeners are nulled, so getOnExitListener returns null afterwards, and they must be
     * assigned again if the controller is reused.
     */
    public void onDestroy() {
        mOnExitListener = null;
        mOnFunctionListener = null;
    }

    /**
     * 返回和退出功能接口
     */
    public OnExitListener getOnExitListener() {
        return mOnExitListener;
    }


    /**
     * 是否显示全屏功能
     * @return
     */
    public boolean isShowFullScreen() {
        return isShowFullScreen;
    }

    /**
     * 屏幕方向
     */
    public int mScreenOrientation = 0;

    /**
     * Any value is stored unchecked, and the public field can also be written directly without
     * going through this setter.
     */
    public void setScreenOrientation(int screenOrientation) {
        mScreenOrientation = screenOrientation;
    }

    /**
     * 获取设置的屏幕组合方式
     * @return
     */
    public int getScreenOrientation() {
        return mScreenOrientation;
    }

    /**
     * 设置界面的标题
     * @param url
     */
    public void setTitle(String url) {

    }

    /**
     * 播放准备
     */
    public abstract void readyPlaying();

    /**
     * 开始播放
     */
    public abstract void play();

    /**
     * 开始缓冲
     */
    public abstract void startBuffer();

    /**
     * Has an empty body like the other non-abstract hooks here, so it can be called on any
     * controller and does nothing unless a subclass overrides it.
     */
    public void startHorizontal() {
    }

    /**
     * 暂停播放
     */
    public abstract void pause();

    /**
     * 更新缓冲
     */
    public void onBufferingUpdate(int percent) {

    }

    /**
     * 重新播放
     */
    public abstract void repeatPlay();

    /**
     * 停止播放
     */
    public abstract void reset();

    /**
     * 播放出错
     * @param errorCode
     * @param errorInfo
     */
    public abstract void error(int errorCode, String errorInfo);

    /**
     * 路径错误
     */
    public void pathInvalid() {
    }


    /**
     * 当前播放进度
     * @param currentDuration
     * @param totalDuration
     * @param playerType
     */
    public void currentPosition(long currentDuration, long totalDuration, int playerType) {

    }

    /**
     * @param currentDuration
     * @param totalDuration
     * @param lyricTime
     */
    public void onTaskRuntime(long currentDuration, long totalDuration, int lyricTime) {
    }

    /**
     * 播放器状态改变时，通知控制器做对应改变
     * @param state
     * @param playerType
     */
    public void changeControllerState(int state, boolean playerType) {
    }

}
