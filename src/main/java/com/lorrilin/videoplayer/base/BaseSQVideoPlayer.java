package com.lorrilin.videoplayer.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrilin.videoplayer.listener.OnExitListener;
import com.lorrilin.videoplayer.listener.OnFunctionListener;
import com.lorrilin.videoplayer.listener.VideoPlayerCompleteListener;
import com.lorrilin.videoplayer.listener.VideoPlayerListener;
import com.lorrilin.videoplayer.listener.VideoShotListener;
import com.lorrilin.videoplayer.view.VideoTextureView;

import renralin.MediaPlayerManager;
import renralin.MediaPlayerManagerHolder;

/**
 * Base of the player view: a texture for the picture with a controller on top. It follows the
 * shared MediaPlayerManager and passes its state to the controller.
 */
public abstract class BaseSQVideoPlayer extends FrameLayout implements VideoPlayerListener {

    protected FrameLayout mSurfaceContainer;
    protected BaseSQVideoController mVideoController;
    protected OnExitListener mOnExitListener;
    protected OnFunctionListener mOnFunctionListener;
    protected VideoPlayerCompleteListener mVideoPlayerCompleteListener;

    public BaseSQVideoPlayer(@NonNull Context context) {
        this(context, null);
    }

    public BaseSQVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSQVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSurfaceContainer = new FrameLayout(context);
        addView(mSurfaceContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置控制器
     */
    public void setVideoController(BaseSQVideoController videoController) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = videoController;
        mVideoController.mOnExitListener = mOnExitListener;
        mVideoController.mOnFunctionListener = mOnFunctionListener;
        addView(mVideoController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaseSQVideoController getVideoController() {
        return mVideoController;
    }

    public void setExitListener(OnExitListener onExitListener) {
        mOnExitListener = onExitListener;
        if (mVideoController != null) {
            mVideoController.mOnExitListener = onExitListener;
        }
    }

    public void setFunctionListener(OnFunctionListener onFunctionListener) {
        mOnFunctionListener = onFunctionListener;
        if (mVideoController != null) {
            mVideoController.mOnFunctionListener = onFunctionListener;
        }
    }

    public void setVideoPlayerCompleteListener(VideoPlayerCompleteListener videoPlayerCompleteListener) {
        mVideoPlayerCompleteListener = videoPlayerCompleteListener;
    }

    /**
     * 开始播放
     *
     * @param url   地址
     * @param title 标题
     */
    public void startPlayVideo(String url, String title) {
        if (mVideoController != null) {
            mVideoController.setTitle(title);
        }
        MediaPlayerManager manager = MediaPlayerManagerHolder.getManager();
        manager.releaseSurface();
        mSurfaceContainer.removeAllViews();
        VideoTextureView textureView = new VideoTextureView(getContext());
        mSurfaceContainer.addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        manager.setVideoPlayer(this);
        manager.addListener(this);
        manager.setTextureView(textureView);
        manager.startPlay(url, getContext());
    }

    /**
     * 截图
     */
    public void taskShotPic(VideoShotListener videoShotListener) {
        MediaPlayerManagerHolder.getManager().setShotListener(videoShotListener);
    }

    /**
     * Whether a back press may leave the page; the player itself keeps no state that a back press
     * has to undo first.
     */
    public boolean isBackAllowed() {
        return true;
    }

    public boolean isBackPressed() {
        return MediaPlayerManagerHolder.getManager().isBackPressed();
    }

    public void onResume() {
        MediaPlayerManagerHolder.getManager().onResume();
    }

    public void onStop() {
        MediaPlayerManagerHolder.getManager().onStop();
    }

    public void onDestroy() {
        if (mVideoController != null) {
            mVideoController.onDestroy();
        }
        MediaPlayerManagerHolder.getManager().onDestroy();
    }

    @Override
    public void onVideoPlayerState(int playerState, String message) {
        post(() -> {
            if (mVideoController != null) {
                switch (playerState) {
                    case 2:
                        mVideoController.readyPlaying();
                        break;
                    case 3:
                        mVideoController.play();
                        break;
                    case 4:
                        mVideoController.pause();
                        break;
                    case 5:
                        mVideoController.reset();
                        break;
                    case 6:
                        mVideoController.repeatPlay();
                        break;
                    case 7:
                    case -1:
                        mVideoController.error(playerState, message);
                        break;
                    case 999:
                        mVideoController.startBuffer();
                        break;
                }
            }
            if (playerState == 6 && mVideoPlayerCompleteListener != null) {
                mVideoPlayerCompleteListener.onPlayCompleteListener();
            }
        });
    }

    @Override
    public void onVideoPathInvalid() {
        post(() -> {
            if (mVideoController != null) {
                mVideoController.pathInvalid();
            }
        });
    }

    @Override
    public void onVideoMode(int width, int height) {
        if (mOnFunctionListener != null) {
            mOnFunctionListener.onVideoMode(mVideoController, width, height);
        }
    }

    @Override
    public void currentPosition(long totalDuration, long currentDuration, int bufferPercent) {
        post(() -> {
            if (mVideoController != null) {
                mVideoController.currentPosition(totalDuration, currentDuration, bufferPercent);
            }
        });
    }

    @Override
    public void onTaskRuntime(long totalDuration, long currentDuration, int bufferPercent) {
        post(() -> {
            if (mVideoController != null) {
                mVideoController.onTaskRuntime(totalDuration, currentDuration, bufferPercent);
            }
        });
    }
}
