/*
 * Turns gestures on the video player into playback actions: double tap toggles play and pause, a
 * confirmed single tap while playing toggles the controller, and a scroll drives one of three
 * scenes held by the gesture controller, 1 for seek, 2 for screen brightness and 3 for media
 * volume. The first scroll event of each touch samples volume, duration, position and brightness
 * and picks the scene, and later events of the same touch adjust from those samples. Seeking only
 * moves a pending time in the gesture controller, which the touch listener applies on release.
 */
package com.lorrilin.videoplayer.listener;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.lorrilin.videoplayer.base.BaseSQGestureController;
import com.lorrilin.videoplayer.base.BaseSQVideoController;
import com.lorrilin.videoplayer.utils.LogUtils;
import com.lorrilin.videoplayer.utils.Utils;

import renralin.MediaPlayerManagerHolder;

public class OnScreenGestureListener extends GestureDetector.SimpleOnGestureListener {

    public static final String TAG = OnScreenGestureListener.class.getSimpleName();
    private BaseSQVideoController mVideoController;  //UI控制器
    private BaseSQGestureController mGestureController;  //手势控制接口
    /**
     * Set by onDown and cleared at the end of each handled onScroll, so sampling and scene choice
     * run once per touch.
     */
    private boolean mFirstScroll = false;  //上下左右滑动的开始
    /**
     * Minimum finger travel per event, in dp, before one volume step or one 1000 ms seek step is
     * taken; smaller moves change nothing.
     */
    private static final float STEP_SOUND = 2f; //音量滑动的步伐
    private static final float STEP_PROGRESS = 2f;  //进度滑动的步伐
    private AudioManager mAudioManager;  //音量管理类
    private int mMaxVolume;   //当前最大的音量值
    /**
     * Sampled on the first scroll, then moved one unit per qualifying event and kept between 0 and
     * mMaxVolume.
     */
    private int mCurrentVolume;    //当前音量值
    private long mTotalTime;   //全部的时间
    /**
     * Window brightness fraction sampled at the start of a drag; a negative value means the window
     * had no brightness override.
     */
    private float mBrightness = -1f;   //亮度值
    private Window mWindow = null;   //窗口
    /**
     * Filled once after the first layout pass; they scale brightness drags and split the width
     * into fifths for scene choice.
     */
    private int mVideoPlayerWidth;  //视频播放器的宽度
    private int mVideoPlayerHeight; //视频播放器的高度

    public OnScreenGestureListener(BaseSQVideoController videoController, BaseSQGestureController gestureController) {
        mVideoController = videoController;
        mGestureController = gestureController;
        if (videoController != null) {
            //获得当前视频播放器的宽和高
            mVideoController.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first means the size is read on the first layout only,
                    // not on every later one.
                    mVideoController.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mVideoPlayerWidth = mVideoController.getWidth();
                    mVideoPlayerHeight = mVideoController.getHeight();
                    LogUtils.d(TAG, "setVideoController-->VIDEO_PLAYER_WIDTH:" + mVideoPlayerWidth + ",VIDEO_PLAYER_HEIGHT:" + mVideoPlayerHeight);
                }
            });
            Activity activity = Utils.getActivity(videoController.getContext());//获得Activity
            if (activity != null) {
                mWindow = activity.getWindow();//获取窗口
            }
            // The maximum STREAM_MUSIC index bounds the volume steps and is the divisor of the
            // percent shown.
            mAudioManager = (AudioManager) videoController.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        //播放或暂停
        MediaPlayerManagerHolder.getManager().playOrPause();
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        //显示和隐藏控制器
        if (MediaPlayerManagerHolder.getManager().isPlaying()) {
            if (mVideoController != null) {
                mVideoController.changeControllerState(mVideoController.getScreenOrientation(), true);
            }
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        mFirstScroll = true;
        // Returning true claims the down event so the view keeps receiving the moves that
        // GestureDetector turns into onScroll; it also marks the next scroll as the first of this
        // touch.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        //屏幕手势事件
        if (mVideoController != null && mGestureController != null) {
            //设置单独处理事件
            if (mGestureController.onTouchEnevt(e1, e2, distanceX, distanceY)) {
                // A true result from the custom hook skips all built-in handling, and mFirstScroll
                // stays set so the next unhandled event still samples and picks a scene.
                return false;
            }
            //滑动开始
            float mOldX = e1.getX(), mOldY = e1.getY();
            int y = (int) e2.getY();
            if (mFirstScroll) {
                //水平滑动调进度，垂直滑动时右侧调音量、左侧调亮度
                if (mAudioManager == null) {
                    mAudioManager = (AudioManager) mVideoController.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
                }
                mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                //获得总的视频时间
                mTotalTime = MediaPlayerManagerHolder.getManager().getDuration();
                //获得当前播放到哪里
                long currentPosition = MediaPlayerManagerHolder.getManager().getCurrentDuration();
                // Seeding the pending seek time with the current position makes each step relative
                // to where playback is.
                mGestureController.setSpeedTime(currentPosition);
                if (mWindow != null) {
                    mBrightness = mWindow.getAttributes().screenBrightness;
                } else {
                    Activity activity = Utils.getActivity(mVideoController.getContext());//获得Activity
                    if (activity != null) {
                        mWindow = activity.getWindow();//获取窗口
                        mBrightness = mWindow.getAttributes().screenBrightness;
                    }
                }
                //根据事件判断手势移动的场景
                if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                    mGestureController.setGestureScene(1);//进度
                } else {
                    if (mOldX > mVideoPlayerWidth * 3.0 / 5) {//音量
                        mGestureController.setGestureScene(3);
                    } else if (mOldX < mVideoPlayerWidth * 2.0 / 5) {//亮度
                        mGestureController.setGestureScene(2);
                    }
                }
                LogUtils.d(TAG, "FIRST-->mMaxVolume:" + mMaxVolume + ",mCurrentVolume:" + mCurrentVolume + ",mBrightness:" + mBrightness + ",GESTURE_SCENE:" + mGestureController.getGestureScene());
            }
            //设置手势场景
            mGestureController.updataGestureScene(mGestureController.getGestureScene());
            // Each later event must still be dominated by the scene's own axis, otherwise it
            // changes nothing.
            if (mGestureController.getGestureScene() == 1) {//播放进度
                if (Math.abs(distanceX) > Math.abs(distanceY)) {//水平移动大于垂直移动
                    // Each qualifying event moves 1000 ms however far the finger travelled: a left
                    // move goes back but not below 1, a right move goes forward but not past
                    // mTotalTime.
                    if (distanceX >= Utils.dpToPxInt(mVideoController.getContext(), STEP_PROGRESS)) {//左滑
                        mGestureController.setSpeedTime(mGestureController.getSpeedTime() - 1000);
                        if (mGestureController.getSpeedTime() < 1) {
                            mGestureController.setSpeedTime(1);
                        }
                    } else if (distanceX <= -Utils.dpToPxInt(mVideoController.getContext(), STEP_PROGRESS)) {//右滑
                        mGestureController.setSpeedTime(mGestureController.getSpeedTime() + 1000);
                        if (mGestureController.getSpeedTime() > mTotalTime) {
                            mGestureController.setSpeedTime(mTotalTime);
                        }
                    }
                    //当前点击拖动的位置值
                    int position = (int) (mGestureController.getSpeedTime() / (float) mTotalTime * 100);
                    mGestureController.setSpeedSeek(true);
                    LogUtils.d(TAG, "--快进、快退--:" + position);
                    mGestureController.setVideoProgress(mTotalTime, mGestureController.getSpeedTime(), position);
                }
            } else if (mGestureController.getGestureScene() == 3) {//音量
                if (Math.abs(distanceY) > Math.abs(distanceX)) {//垂直移动大于水平移动
                    if (mAudioManager != null) {
                        if (distanceY >= Utils.dpToPxInt(mVideoController.getContext(), STEP_SOUND)) {//上滑
                            if (mCurrentVolume < mMaxVolume) {//音量增大
                                mCurrentVolume += 1;
                            }
                        } else if (distanceY <= -Utils.dpToPxInt(mVideoController.getContext(), STEP_SOUND)) {//下滑
                            if (mCurrentVolume > 0) {//音量减小
                                mCurrentVolume -= 1;
                            }
                        }
                        // Integer percent of the maximum, e.g. volume 8 of 15 gives 53; the new
                        // index is written with no flags.
                        int percent = (mCurrentVolume * 100) / mMaxVolume;
                        mGestureController.setSoundrogress(percent);
                        LogUtils.d(TAG, "--音量--:" + percent);
                        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);
                    }
                }
            } else if (mGestureController.getGestureScene() == 2) {//亮度
                // New brightness is the sampled value plus the total vertical travel since the
                // down point as a fraction of the player height, clamped to 0..1; e.g. 0.5 with
                // the finger 300 px above its start on a 1000 px player gives 0.8. Because it is
                // measured from e1 and not per event, the drag sets an absolute offset rather than
                // adding up.
                if (mWindow != null) {//判断当前视频有没有窗口
                    // A negative sample means no override, so the value is read again: 0 or less
                    // falls back to 0.5, and a tiny positive value is raised to 0.01.
                    if (mBrightness < 0) {//判断当前亮度小于0
                        mBrightness = mWindow.getAttributes().screenBrightness;//获得当前屏幕的亮度
                        if (mBrightness <= 0) {//判断当前屏幕的亮度小于等于0
                            mBrightness = 0.5f;  //设置当前统一亮度
                        }
                        if (mBrightness < 0.01f) {//判断当前屏幕的亮度小于0.01
                            mBrightness = 0.01f;  //设置当前的统一最小亮度
                        }
                    }
                    //当前窗口的属性
                    WindowManager.LayoutParams attributes = mWindow.getAttributes();
                    //设置当前屏幕亮度
                    attributes.screenBrightness = mBrightness + (mOldY - y) / mVideoPlayerHeight;
                    //判断当前的亮度大于1
                    if (attributes.screenBrightness > 1f) {
                        //亮度值为1
                        attributes.screenBrightness = 1f;
                    } else if (attributes.screenBrightness < 0f) {//判断当前亮度值小于0
                        //亮度值为0
                        attributes.screenBrightness = 0f;
                    }
                    LogUtils.d(TAG, "--亮度--:" + (int) (attributes.screenBrightness * 100));
                    mGestureController.setBrightnessProgress((int) (attributes.screenBrightness * 100));
                    //设置亮度值
                    mWindow.setAttributes(attributes);
                }
            }
            //重置不是第一次进来的手势页面
            mFirstScroll = false;
        }
        return false;
    }

}
