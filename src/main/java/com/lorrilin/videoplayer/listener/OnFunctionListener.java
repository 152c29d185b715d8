package com.lorrilin.videoplayer.listener;

import com.lorrilin.videoplayer.base.BaseSQVideoController;

/**
 * 播放器功能事件：全屏切换、视频宽高
 */
public interface OnFunctionListener {
    void onStartFullScreen(BaseSQVideoController controller, boolean isFullscreen);

    void onVideoMode(BaseSQVideoController controller, int targetWidth, int targetHeight);
}
