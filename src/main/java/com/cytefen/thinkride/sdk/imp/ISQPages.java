package com.cytefen.thinkride.sdk.imp;

import android.app.Activity;
import android.content.Context;

/**
 * Methods typed with Activity need an Activity instance, while those typed with Context accept any
 * Context. toDvrPage takes no context parameter at all.
 */
public interface ISQPages {
    /**
     * 跳转链接车机页(快速链接)
     */
    void toPageDeviceConnect(Activity activity, Runnable endRunner);

    /**
     * 打开车机设置页
     * @param context 打开车机设置页上下文
     * @param deviceMac 车机mac地址
     */
    void toDeviceSettingPage(Context context, String deviceMac);
    /**
     * 打开车机OTA升级页
     *
     * @param context 打开车机OTA升级页上下文
     */
    void toPageDeviceOtaInfo(Activity context);

    /**
     * 骑行记录
     */
    void toRideRecordPage(Context context);

    /**
     * 消息通知页
     */
    void toPageMessageNotification(Activity context);

    /**
     * 关闭指定的Activity和关闭后台定位服务
     */
    void finishActivitySpecifyClasStop(Activity context);

    /**
     * 拉起导航页面
     */
    void toPageMapNavigation(Activity context);

    /**
     * 胎压界面
     */
    void toTirePressurePage(Context context);

    /**
     * 启动定位服务
     */
    void startLocationService(Context context);

    /**
     * 去单车模式的行车页
     */
    void toGoPage(Activity context);

    /**
     * 跳转行车记录仪页面
     * @param shouldOpenNewDvr 是否打开新的记录仪
     */
    void toDvrPage(boolean shouldOpenNewDvr);

    /**
     * 跳转到检测权限页面
     * @param context 打开检测权限页面上下文
     */
    void toPagePermissionDetection(Activity context);

    /**
     * 跳转壁纸预览页面
     * @param context 上下文
     * @param wallpaperCode 壁纸编码
     * @param themeVersion 主题版本，可为空
     */
    void toWallpaperPreviewPage(Context context, String wallpaperCode, String themeVersion);
}
