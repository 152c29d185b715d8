/*
 * Drives the theme detail screen by sending model requests and turning each reply into a view
 * callback: matching devices, a theme's status on a device, paged theme lists, order creation,
 * download reports, upgrade tasks and log reports. Every request is composed with
 * RxScheduler.floIoMain and bound to the view through bindAutoDispose before it subscribes.
 * Failures reach the view as null, empty or false values rather than as exceptions, so the view
 * decides what to show. Methods that call showLoading pair it with hideLoading on both the
 * response and the error path. reportDownloaded and the list loaders show no loading state.
 */
package com.cytefen.thinkride.ft.theme.mvp;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.bean.BasePageBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.lorrilin.data.entity.mall.UpgradeTask;
import com.cytefen.thinkride.ft.theme.consumer.ThemeDeviceConsumer;
import com.cytefen.thinkride.ft.theme.ui.ThemeDetailActivity;

import unnamed.ThemeDetailModel;
import unnamed.WallpaperCategory;
import unnamed.ThinkRideApp;

/**
 * Presenter for the theme detail screen. Each request reads the token from ThinkRideApp when it is
 * called and reports back to ThemeDetailActivity through a matching on… callback, on both the
 * response and the network-error path.
 */
public class ThemeDetailPresenter extends BasePresenter<ThemeDetailActivity, ThemeDetailModel> {

    @Override
    public ThemeDetailModel bindModel() {
        return new ThemeDetailModel();
    }

    /**
     * Asks for the devices that match themeId. ThemeDeviceConsumer unwraps the reply into the list
     * passed to setMatchingDevices, and a network error passes null instead, so the view gets a
     * call on either path while it is attached.
     */
    public void loadThemeDevices(int themeId) {
        if (!isAttached()) return;

        mModel.getThemeDevices(ThinkRideApp.getToken3(), themeId)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ThemeDeviceConsumer(list -> {
                    // Attachment is checked again inside each callback because the reply arrives
                    // after the request was sent, when the view may no longer be attached. The
                    // same guard recurs in every callback below.
                    if (!isAttached()) return;
                    mView.setMatchingDevices(list);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;
                        mView.setMatchingDevices(null);
                    }
                });
    }

    /**
     * Queries the theme's status for the device identified by mac. The server's status code is
     * forwarded on both success and failure, with data only on success.
     */
    public void queryThemeStatus(String mac,int themeId, String cat, String sku) {
        if (!isAttached()) return;

        LogWrapper.e("ThemeDetailPresenter", "themeId::"+themeId+" - " + cat + " - " + sku);
        mView.showLoading();
        mModel.queryThemeStatus(ThinkRideApp.getToken3(), mac, themeId, cat, sku)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<DeviceTheme>>() {
                    @Override
                    public void onResponse(BaseBean<DeviceTheme> bean) {
                        if (!isAttached()) return;
                        mView.hideLoading();
                        if (bean.isSuccess()) {
                            mView.onThemeStatusLoaded(bean.getData(),bean.getStatusCode());
                        } else {
                            // A reply that is not successful still forwards its status code, with
                            // null data beside it.
                            mView.onThemeStatusLoaded(null,bean.getStatusCode());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;
                        LogWrapper.e("ThemeDetailPresenter", "handleError:: " + errorMsg);
                        mView.hideLoading();
                        // A network failure reports -1 as the status code, since the server
                        // supplied none.
                        mView.onThemeStatusLoaded(null,-1);
                    }
                });
    }

    /**
     * Loads one page of themes in a wallpaper category and hands it to appendThemes, with the
     * requested pageNum echoed back along with the count from the reply. For example, page 2 of
     * size 20 with a count of 45 calls appendThemes(list, 2, 45).
     */
    public void loadThemePage(int wallpaperCategoryId, int pageNum, int pageSize) {
        if (!isAttached()) return;

        mModel.getThemePage(ThinkRideApp.getToken3(), wallpaperCategoryId, pageNum, pageSize)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<BasePageBean<DeviceTheme>>>() {
                    @Override
                    public void onResponse(BaseBean<BasePageBean<DeviceTheme>> bean) {
                        if (!isAttached()) return;
                        // Both the data and its list are null-checked. A failed reply, a reply
                        // with no body and a network error all become appendThemes(null, pageNum,
                        // 0).
                        if (bean.isSuccess() && bean.getData() != null && bean.getData().getList() != null) {
                            mView.appendThemes(bean.getData().getList(), pageNum, bean.getData().getCount());
                        } else {
                            mView.appendThemes(null, pageNum, 0);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;
                        mView.appendThemes(null, pageNum, 0);
                    }
                });
    }

    /**
     * Creates a theme purchase order for the given type, color and layout. On success the view
     * gets the order number with an empty message. On failure it gets an empty order number with a
     * message.
     */
    public void createThemeOrder(int type, String color, String layout) {
        mView.showLoading();
        LogWrapper.e("ThemeDetailPresenter", "创建主题购买订单:: " + type + " - " + color + " - " + layout);
        mModel.createThemeOrder(ThinkRideApp.getToken3(), type, color, layout)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<WallpaperCategory>>() {
                    @Override
                    public void onResponse(BaseBean<WallpaperCategory> bean) {
                        if (!isAttached()) return;
                        mView.hideLoading();
                        WallpaperCategory data = bean.getData();
                        // Success here needs non-null data and a status code of exactly 200, not
                        // isSuccess. Otherwise the server's msg is passed on as the message.
                        if (data != null && bean.getStatusCode() == 200) {
                            mView.onThemeOrderCreated(data.getOrderNo(), "");
                        } else {
                            mView.onThemeOrderCreated("", bean.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;
                        mView.hideLoading();
                        // On a network error the message comes from the network_error string
                        // resource instead of from the server.
                        mView.onThemeOrderCreated("", ResourcesUtil.getString(com.cytefen.thinkride.R.string.network_error));
                    }
                });
    }

    /**
     * Reports a downloaded template. The parameters are written to both LogWrapper and
     * DataComponent.sendLog before the request, and modelId is passed back with the result on both
     * paths.
     */
    public void reportDownloaded(int templateId, String cat, String modelId, String sku) {
        LogWrapper.e("ThemeDetailPresenter", "reportDownloaded--->>> " + templateId + " - " + cat + " - " + modelId + " - " + sku);
        DataComponent.sendLog("reportDownloaded:" + templateId + " cate:" + cat + " type:" + modelId + " version:" + sku);

        mModel.reportDownloaded(ThinkRideApp.getToken3(), templateId, cat, modelId, sku)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean bean) {
                        if (!isAttached()) return;
                        // The outcome is bean.isSuccess(), and a network error reports false for
                        // the same modelId.
                        mView.onDownloadReported(bean.isSuccess(), modelId);
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;
                        mView.onDownloadReported(false, modelId);
                    }
                });
    }

    /**
     * 创建升级任务
     */
    public void createUpgradeTask(int themeId, String cat, String sku) {
        // Requests an upgrade task for the theme, category and sku. Loading stays visible until a
        // reply or an error arrives, and then the task, or null, is passed to
        // onUpgradeTaskReceived.
        if (!isAttached()) return;

        mView.showLoading();
        LogWrapper.e("ThemeDetailPresenter", "创建升级任务:: " + themeId + " - " + cat + " - " + sku);
        mModel.createUpgradeTask(ThinkRideApp.getToken3(), themeId, cat, sku)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<UpgradeTask>>() {
                    @Override
                    public void onResponse(BaseBean<UpgradeTask> bean) {
                        if (!isAttached()) return;
                        UpgradeTask data = bean.getData();
                        // status 64014 is reported as an unsuccessful task
                        if(bean.getStatusCode() == 64014){
                            data = new UpgradeTask();
                            data.setSuccess(false);
                        }
                        // A null task at this point means the server returned no data, so its msg
                        // is shown as a long toast and null is still delivered. With status 64014
                        // the substituted task is non-null, so no toast appears.
                        if (data == null) {
                            mView.showLongToast("" + bean.getMsg());
                        }
                        mView.onUpgradeTaskReceived(data);
                        // Unlike the other requests, loading is hidden after the result callback
                        // rather than before it.
                        mView.hideLoading();
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;
                        mView.hideLoading();
                        // A network error delivers null without a toast.
                        mView.onUpgradeTaskReceived(null);
                    }
                });
    }

    //日志上报
    public void reportLog(String name,String sku) {
        // Sends a log report for name and sku while a loading indicator shows. onLogReported gets
        // bean.isSuccess() on a reply and false on a network error.
        LogWrapper.e("ThemeDetailPresenter", "日志上报:" +name + " - " + sku);
        mView.showLoading();

        mModel.reportLog(ThinkRideApp.getToken3(), name, sku)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean bean) {
                        if (!isAttached()) return;
                        mView.hideLoading();
                        mView.onLogReported(bean.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;
                        mView.hideLoading();
                        mView.onLogReported(false);
                    }
                });
    }
}
