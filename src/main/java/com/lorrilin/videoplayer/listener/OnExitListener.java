package com.lorrilin.videoplayer.listener;

/**
 * 返回、退出播放器事件
 */
public interface OnExitListener {
    void onExitListener();
}
