/*
 * Drives the theme mall screen by fetching theme lists from ThemeMallModel and passing each result
 * to a matching ThemeMallView callback. It serves three lists: the themes for a device mac, paged
 * mall listings filtered by category, and the user's own themes, which also carry an edit flag.
 * Each request reads the token from ThinkRideApp, is composed with RxScheduler.floIoMain and is
 * bound through bindAutoDispose. Each passes a null list on a network error, and the first two
 * also pass null on a reply that is not usable.
 */
package com.cytefen.thinkride.ft.theme.mvp;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.bean.BasePageBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.cytefen.thinkride.ft.theme.consumer.MyThemeListConsumer;

import java.util.List;

import unnamed.ThemeMallModel;
import unnamed.ThemeMallView;
import unnamed.ThinkRideApp;

public class ThemeMallPresenter extends BasePresenter<ThemeMallView, ThemeMallModel> {

    @Override
    public ThemeMallModel bindModel() {
        return new ThemeMallModel();
    }

    /**
     * Loads all themes for the device identified by mac in a single call, with no paging. A failed
     * reply, missing data, a missing list and a network error all deliver onDeviceThemes(null).
     */
    public void loadThemeList(String mac) {
        if (!isAttached()) return;

        mModel.getThemeList(ThinkRideApp.getToken3(), mac)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<BasePageBean<DeviceTheme>>>() {
                    @Override
                    public void onResponse(BaseBean<BasePageBean<DeviceTheme>> bean) {
                        if (!isAttached()) return;
                        if (bean.isSuccess() && bean.getData() != null && bean.getData().getList() != null) {
                            mView.onDeviceThemes(bean.getData().getList());
                        } else {
                            mView.onDeviceThemes(null);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;
                        mView.onDeviceThemes(null);
                    }
                });
    }

    //主题商城分页加载
    public void loadThemes(String mac, int pageNum, int pageSize,String cat) {
        // Loads one page of mall themes for mac, filtered by cat. pageNum is echoed back with the
        // count from the reply, so page 1 of size 10 with a count of 37 yields
        // onThemesLoaded(list, 1, 37), and any failure yields onThemesLoaded(null, pageNum, 0).
        if (!isAttached()) return;

        mModel.getThemes(ThinkRideApp.getToken3(), mac, pageNum, pageSize,cat)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<BasePageBean<DeviceTheme>>>() {
                    @Override
                    public void onResponse(BaseBean<BasePageBean<DeviceTheme>> bean) {
                        if (!isAttached()) return;
                        if (bean.isSuccess() && bean.getData() != null && bean.getData().getList() != null) {
                            mView.onThemesLoaded(bean.getData().getList(), pageNum, bean.getData().getCount());
                        } else {
                            mView.onThemesLoaded(null, pageNum, 0);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;
                        LogWrapper.e("TAG", "handleError:: " + errorMsg);
                        mView.onThemesLoaded(null, pageNum, 0);
                    }
                });
    }

    //我的主题
    public void loadMyThemes(String userId, String mac,String version, int page, int pageSize) {
        // Loads a page of the user's themes for mac and version. MyThemeListConsumer hands back a
        // pair whose first element is the edit flag and whose second is the theme list, and both
        // are delivered with the requested page.
        mModel.getMyThemes(ThinkRideApp.getToken3(), mac, version,page, pageSize)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new MyThemeListConsumer(pair -> {
                    if (!isAttached()) return;
                    boolean isEdit = pair.first;
                    List<DeviceTheme> list = (List) pair.second;
                    mView.onThemeListResult(isEdit, list, page);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;
                        // A network error reports no edit mode and a null list for the same page.
                        mView.onThemeListResult(false, null, page);
                    }
                });
    }
}
