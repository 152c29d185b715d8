package com.cytefen.thinkride.sdk.imp.theme;

import android.content.Context;

/**
 * 主题详情页重定义弹窗。每个方法返回 true 表示已由接入方显示，SDK 不再显示自带弹窗
 */
public interface ISQThemeDetailRedefineDialog {
    //设备未连接
    boolean showDeviceNotConnectedDialog(Context context, CharSequence title, CharSequence content, SQThemeDialogListener listener);

    //安装条件不满足
    boolean showInstallConditionFailedDialog(Context context, CharSequence title, CharSequence content, SQThemeDialogListener listener);

    //网络异常
    boolean showNetworkErrorDialog(Context context, CharSequence title, CharSequence content);

    //数据传输失败
    boolean showTransDataFailedDialog(Context context, CharSequence title, CharSequence content);

    //主题安装失败
    boolean showInstallThemeFailDialog(Context context, CharSequence title, CharSequence content);
}
