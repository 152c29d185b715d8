package com.business.imp;

/**
 * Differences between builds of the SDK, handed to ThinkRideApp.initialize.
 */
public interface IDiffBusiness {

    // 是否请求生态化配置
    boolean supportEcologyConfig();

    // 是否请求全局设置
    boolean supportGlobalSettings();

    // 是否显示弹窗广告
    boolean supportPopupAd();

    // 是否请求用户设置
    boolean supportUserSet();

    // 是否显示快捷入口
    boolean supportShortcut();

    // 是否支持第三方登录
    boolean supportSocialAuth();

    // 是否绑定车辆产品
    boolean supportCarProductBinding();

    // 是否支持语音提醒
    boolean supportVoiceRemind();

    // 是否支持基础功能模式
    boolean supportBasicMode();

    // 是否支持主题
    boolean supportTheme();

    // 是否支持微信告警
    boolean supportWechatWarning();

    // 壁纸是否竖屏
    boolean isWallpaperVertical();
}
