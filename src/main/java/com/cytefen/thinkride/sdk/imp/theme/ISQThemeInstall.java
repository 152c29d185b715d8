package com.cytefen.thinkride.sdk.imp.theme;

/**
 * 主题安装接口
 */
public interface ISQThemeInstall {
    void onInstallSuccess();
}
