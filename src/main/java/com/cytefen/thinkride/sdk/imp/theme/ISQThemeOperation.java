/*
 * Entry points for theme features. Some calls open the theme list, detail and wallpaper pages from
 * a Context. Others fetch themes page by page, either all themes for a device model and custom id
 * or the purchased ones. Each fetch returns an RxJava Disposable that the caller can dispose to
 * drop the request, and it answers through SQRequestThemeDataCallback. Get/set pairs plug in
 * handlers for the detail redefine dialog, authentication and install.
 */
package com.cytefen.thinkride.sdk.imp.theme;

import android.content.Context;

import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import com.cytefen.thinkride.sdk.data.SQTheme;

import io.reactivex.disposables.Disposable;

public interface ISQThemeOperation {
    //启动主题列表页
    void toPageMyAllTheme(Context context, String customId);

    //启动主题详情页
    void toPageThemeDetail(Context context, SQDeviceModel model, SQTheme sqTheme);

    //启动壁纸列表页
    void toPageWallpaperList(Context context, SQDeviceModel model, SQTheme theme);

    //分页获取线上所有主题列表
    Disposable getTheDeviceAllThemes(SQDeviceModel deviceModel, int pageNo, int pageSize, String customId, SQRequestThemeDataCallback callback);

    //分页获取线上已购买主题列表
    Disposable getTheDevicePurchasedThemes(int pageNo, int pageSize, SQRequestThemeDataCallback callback);

    //获得主题详情页重定义界面
    ISQThemeDetailRedefineDialog getSQThemeDetailRedefineDialog();

    //设置主题详情页重定义界面
    void setISQThemeDetailRedefineDialog(ISQThemeDetailRedefineDialog dialog);

    //获得主题鉴权接口
    ISQThemeAuthentication getSQThemeAuthentication();

    //设置主题鉴权接口
    void setSQThemeAuthentication(ISQThemeAuthentication sqThemeAuthentication);

    //获得主题安装接口
    ISQThemeInstall getSQThemeInstall();

    //设置主题安装接口
    void setSQThemeInstall(ISQThemeInstall sqThemeInstall);

    //获取所有用户购买的主题
    Disposable getAllPurchasedThemes(SQRequestThemeDataCallback callback);
}
