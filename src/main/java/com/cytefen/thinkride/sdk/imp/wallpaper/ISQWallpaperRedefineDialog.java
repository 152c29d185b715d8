package com.cytefen.thinkride.sdk.imp.wallpaper;

import android.content.Context;

/**
 * 壁纸重定义弹窗。每个方法返回 true 表示已由接入方显示，SDK 不再显示自带弹窗
 */
public interface ISQWallpaperRedefineDialog {
    //设备未连接
    boolean showDeviceNotConnectedDialog(Context context, String content, String btnText, SQWallpaperDialogListener listener);

    //网络异常
    boolean showNetworkErrorDialog(Context context, String content, String btnText);

    //数据传输失败
    boolean showTransDataFailedDialog(Context context, String content, String btnText);
}
