package com.cytefen.thinkride.sdk.imp.wallpaper;

/**
 * 壁纸安装接口
 */
public interface ISQWallpaperInstall {
    void onInstallSuccess();
}
