package com.cytefen.thinkride.sdk.imp.wallpaper;

/**
 * 壁纸重定义弹窗的按钮回调
 */
public interface SQWallpaperDialogListener {
    void onConfirm();

    void onCancel();
}
