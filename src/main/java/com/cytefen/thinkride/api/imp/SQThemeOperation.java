/*
 * Serves theme lists to an SDK caller and opens the theme screens. The list methods read device
 * data from ConnectHelper, send a request with ThinkRideApp.getToken3 and the device version, run
 * it on the io scheduler with results on the main thread, and return the Disposable. Each request
 * ends in onResponse(list, page, count) or onError(code), where 5 means no device, 2 means a
 * network failure and other codes are the server's status. Server DeviceTheme items become SQTheme
 * objects. The install flag is set by comparing the text before the first underscore of the theme
 * version with the device's theme version. Three caller-supplied hooks are stored for other code
 * to read through the getters.
 */
package com.cytefen.thinkride.api.imp;

import android.content.Context;
import android.text.TextUtils;

import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.bean.BasePageBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.cytefen.thinkride.ft.theme.consumer.MyThemeConsumer;
import com.cytefen.thinkride.ft.theme.consumer.SQMyThemeListConsumer;
import com.cytefen.thinkride.ft.theme.ui.ThemeDetailActivity;
import com.cytefen.thinkride.ft.theme.ui.ThemeMallActivity;
import com.cytefen.thinkride.ft.wallpaper.WallpaperListActivity;
import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import com.cytefen.thinkride.sdk.data.SQTheme;
import com.cytefen.thinkride.sdk.imp.theme.ISQThemeAuthentication;
import com.cytefen.thinkride.sdk.imp.theme.ISQThemeDetailRedefineDialog;
import com.cytefen.thinkride.sdk.imp.theme.ISQThemeInstall;
import com.cytefen.thinkride.sdk.imp.theme.ISQThemeOperation;
import com.cytefen.thinkride.sdk.imp.theme.SQRequestThemeDataCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ConnectHelper;
import unnamed.DeviceInfo;
import unnamed.ThinkRideApp;

public class SQThemeOperation implements ISQThemeOperation {

    /**
     * Each hook holds whatever the caller last set, and is null until its setter runs.
     */
    public ISQThemeAuthentication themeAuthentication;
    public ISQThemeDetailRedefineDialog detailRedefineDialog;
    public ISQThemeInstall themeInstall;

    /**
     * Returns "" when no device is connected. isSameThemePrefix treats "" as no match, so every
     * theme then shows as not installed.
     */
    public final String getDeviceThemeVersion() {
        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        if (device == null) {
            return "";
        }
        return device.getThemeversion();
    }

    public final String getDeviceVersion() {
        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        if (device == null) {
            return "";
        }
        return device.getVersion();
    }


    /**
     * A null model gives onError(5) and a null Disposable, and no request is sent. An unknown tuc
     * still sends a request, with blank versions.
     */
    @Override
    public Disposable getTheDeviceAllThemes(SQDeviceModel deviceModel, int page, int pageSize, String tag,
                                            SQRequestThemeDataCallback callback) {
        if (deviceModel == null) {
            if (callback != null) {
                callback.onError(5);
            }
            return null;
        }
        SqDevice device = ConnectHelper.getInstance().getDeviceByTuc(deviceModel.getDeviceTuc());
        // Both versions are read when the request is made, and the callback later uses those
        // values.
        String deviceThemeVersion = device == null ? "" : device.getThemeversion();
        String deviceVersion = device == null ? "" : device.getVersion();

        return ApiClient.getInstance().createDefaultApi()
                .getThemeList(ThinkRideApp.getToken3(), deviceVersion, page, pageSize)
                .doOnSubscribe(subscription -> {
                })
                .compose(RxScheduler.floIoMain())
                .subscribe(new ConvertConsumer<BaseBean<BasePageBean<DeviceTheme>>>() {
                    @Override
                    public void onResponse(BaseBean<BasePageBean<DeviceTheme>> responseData) {
                        if (responseData.isSuccess()) {
                            if (callback != null) {
                                // A missing page or list is reported as a null list with count 0,
                                // which differs from an empty list.
                                if (responseData.getData() == null || responseData.getData().getList() == null) {
                                    callback.onResponse(null, page, 0);
                                } else {
                                    List<SQTheme> sqThemes = toSqThemeList(responseData.getData().getList(),
                                            deviceModel.getDeviceTuc(), deviceThemeVersion);
                                    // The count is the server's total for the query, not the size
                                    // of this page.
                                    callback.onResponse(sqThemes, page, responseData.getData().getCount());
                                }
                            }
                        } else if (callback != null) {
                            callback.onError(responseData.getStatusCode());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (callback != null) {
                            callback.onError(2);
                        }
                    }
                });
    }

    /**
     * Only the first underscore-separated part is compared. For example, "A1_03" and "A1_07" give
     * "A1" and "A1", so they match. "A1" and "B2_01" do not match. A string made only of
     * underscores splits into an empty array, which the length checks treat as no match.
     */
    public static boolean isSameThemePrefix(String version1, String version2) {
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return false;
        }
        String[] supportThemeVersion = version1.split("_");
        String[] deviceThemeVersion = version2.split("_");
        if (supportThemeVersion == null || supportThemeVersion.length == 0) {
            return false;
        }
        if (deviceThemeVersion == null || deviceThemeVersion.length == 0) {
            return false;
        }
        return TextUtils.equals(supportThemeVersion[0], deviceThemeVersion[0]);
    }

    /**
     * This uses the current device instead of a caller-supplied model. With no device connected it
     * reports onError(5) and returns null.
     */
    @Override
    public Disposable getTheDevicePurchasedThemes(int page, int pageSize, SQRequestThemeDataCallback callback) {
        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        if (device == null) {
            if (callback != null) {
                callback.onError(5);
            }
            return null;
        }

        // The tuc and theme version are read here because the conversion in the callback needs
        // them after the response arrives.
        String deviceTuc = device.getDeviceTuc();
        String themeversion = device.getThemeversion();

        return ApiClient.getInstance().createDefaultApi()
                .getMyThemes(ThinkRideApp.getToken3(), device.getVersion(), device.getThemeversion(),
                        page, pageSize)
                .doOnSubscribe(subscription -> {
                }).compose(RxScheduler.floIoMain())
                .subscribe(new SQMyThemeListConsumer(purchasedList -> {
                    // The consumer passes a pair of the total count and the theme list. A null
                    // list gives null with count 0, an empty list gives a new empty list with
                    // count 0, and any other list is converted and sent with the count.
                    int count = purchasedList.first;
                    List<DeviceTheme> themes = purchasedList.second;
                    if (callback != null) {
                        if (themes == null) {
                            callback.onResponse(null, page, 0);
                        } else if (themes.isEmpty()) {
                            callback.onResponse(new ArrayList<>(), page, 0);
                        } else {
                            List<SQTheme> sqThemes = toSqThemeList(themes, deviceTuc, themeversion);
                            callback.onResponse(sqThemes, page, count);
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (callback != null) {
                            callback.onError(2);
                        }
                    }
                });
    }

    /**
     * Unlike the other list methods, this sends the request even without a connected device,
     * passing a blank version. The response arrives as groups, and the result is one flat list
     * whose page and count are always 0.
     */
    @Override
    public Disposable getAllPurchasedThemes(SQRequestThemeDataCallback callback) {
        return ApiClient.getInstance().createDefaultApi()
                .getAllCarThemes(ThinkRideApp.getToken3(), getDeviceVersion())
                .doOnSubscribe(subscription -> {
                }).compose(RxScheduler.floIoMain())
                .subscribe(new MyThemeConsumer(groups -> {
                    if (callback == null) {
                        return;
                    }
                    if (groups == null) {
                        callback.onResponse(null, 0, 0);
                        return;
                    }
                    if (groups.isEmpty()) {
                        callback.onResponse(new ArrayList<>(), 0, 0);
                        return;
                    }

                    // The device theme version is read when the response arrives, not when the
                    // request was sent.
                    String deviceThemeVersion = getDeviceThemeVersion();
                    List<SQTheme> purchasedThemes = new ArrayList<>();
                    for (DeviceInfo group : groups) {
                        if (group.getThemeList() == null) {
                            continue;
                        }
                        for (DeviceTheme theme : group.getThemeList()) {
                            SQTheme sqTheme = new SQTheme();
                            sqTheme.setId(theme.getId());
                            sqTheme.setName(theme.getName());
                            sqTheme.setPrice(theme.getPrice() + "");
                            // A theme is flagged for update only when the server says so and
                            // isEmpty is false.
                            sqTheme.setHasUpdate(theme.getHasUpdate() && !theme.isEmpty());
                            sqTheme.setUrl(theme.getCover());
                            // The install flag compares the current device's theme version with
                            // the group's version. Every theme in a group therefore gets the same
                            // flag, and its tuc comes from the group's uuid.
                            sqTheme.setInstall(isSameThemePrefix(deviceThemeVersion, group.getThemeVersion()));
                            sqTheme.setDeviceTuc(group.getUuid());
                            sqTheme.setPurchased(theme.getPurchased());
                            purchasedThemes.add(sqTheme);
                        }
                    }
                    callback.onResponse(purchasedThemes, 0, 0);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (callback != null) {
                            callback.onError(2);
                        }
                    }
                });
    }

    /**
     * The list must not be null because it is iterated directly. The price becomes a string by
     * concatenation, for example 12 becomes "12".
     */
    public final List<SQTheme> toSqThemeList(List<DeviceTheme> list, String deviceTuc, String deviceThemeVersion) {
        List<SQTheme> themes = new ArrayList<>();
        for (DeviceTheme theme : list) {
            SQTheme sqTheme = new SQTheme();
            sqTheme.setId(theme.getId());
            sqTheme.setName(theme.getName());
            sqTheme.setPrice(theme.getPrice() + "");
            sqTheme.setHasUpdate(theme.getHasUpdate());
            sqTheme.setUrl(theme.getCover());
            sqTheme.setDeviceTuc(deviceTuc);
            sqTheme.setPurchased(theme.getPurchased());
            sqTheme.setThemeVersion(theme.getPackThemeVersion());
            sqTheme.setDefaultTheme(theme.isDefaultTheme());
            sqTheme.setInstall(isSameThemePrefix(theme.getPackThemeVersion(), deviceThemeVersion));
            themes.add(sqTheme);
        }
        return themes;
    }

    @Override
    public void setISQThemeDetailRedefineDialog(ISQThemeDetailRedefineDialog detailRedefineDialog) {
        this.detailRedefineDialog = detailRedefineDialog;
    }

    @Override
    public void setSQThemeInstall(ISQThemeInstall themeInstall) {
        this.themeInstall = themeInstall;
    }

    /**
     * This rebuilds a DeviceTheme from the SQTheme, turning each boolean into 1 or 0, with the
     * install flag becoming isUsing. sqDeviceModel must not be null because its tuc is read
     * directly.
     */
    @Override
    public void toPageThemeDetail(Context context, SQDeviceModel sqDeviceModel, SQTheme sqTheme) {
        DeviceTheme theme = new DeviceTheme();
        theme.setHasUpdate(sqTheme.hasUpdate() ? 1 : 0);
        theme.setId(sqTheme.getId());
        theme.setIsUsing(sqTheme.isInstall() ? 1 : 0);
        theme.setName(sqTheme.getName());
        theme.setThemeVersion(sqTheme.getThemeVersion());
        theme.setCover(sqTheme.getUrl());
        theme.setPrice(sqTheme.getPrice());
        theme.setPurchased(sqTheme.isPurchased() ? 1 : 0);
        ThemeDetailActivity.launchWithTheme(context, sqDeviceModel.getDeviceTuc(), theme);
    }

    @Override
    public void toPageMyAllTheme(Context context, String s) {
        SqDevice device = ConnectHelper.getInstance().getDeviceByTuc(s);
        ThemeMallActivity.start(context, s, device == null ? "" : device.getVersion());
    }

    @Override
    public ISQThemeDetailRedefineDialog getSQThemeDetailRedefineDialog() {
        return detailRedefineDialog;
    }

    @Override
    public ISQThemeInstall getSQThemeInstall() {
        return themeInstall;
    }

    /**
     * The theme version is passed both on its own and inside the rebuilt DeviceTheme, and the
     * default-theme flag is copied as well.
     */
    @Override
    public void toPageWallpaperList(Context context, SQDeviceModel sqDeviceModel, SQTheme sqTheme) {
        DeviceTheme theme = new DeviceTheme();
        theme.setHasUpdate(sqTheme.hasUpdate() ? 1 : 0);
        theme.setId(sqTheme.getId());
        theme.setIsUsing(sqTheme.isInstall() ? 1 : 0);
        theme.setName(sqTheme.getName());
        theme.setThemeVersion(sqTheme.getThemeVersion());
        theme.setCover(sqTheme.getUrl());
        theme.setPrice(sqTheme.getPrice());
        theme.setPurchased(sqTheme.isPurchased() ? 1 : 0);
        theme.setDefaultTheme(sqTheme.isDefaultTheme());
        WallpaperListActivity.launch(context, sqTheme.getThemeVersion(), theme);
    }

    @Override
    public void setSQThemeAuthentication(ISQThemeAuthentication themeAuthentication) {
        this.themeAuthentication = themeAuthentication;
        new StringBuilder("设置主题授权接口::").append(themeAuthentication);
    }

    @Override
    public ISQThemeAuthentication getSQThemeAuthentication() {
        return themeAuthentication;
    }
}
