/*
 * Drives the wallpaper screen's server calls and download callbacks and passes each result to the
 * TransferCallback view. Every network request goes through WallpaperModel with
 * ThinkRideApp.getToken3() as its first argument. Each is composed with RxScheduler.floIoMain,
 * bound to the view with bindAutoDispose, and answered by a ConvertConsumer for responses and a
 * NetworkExceptionConsumer for errors. Every callback first checks isAttached and returns silently
 * once the view is gone, so a late result never reaches a detached view. Most request methods show
 * a loading indicator first and hide it in both callbacks; loadCustomPages and submitFeedback show
 * none.
 */
package com.cytefen.thinkride.ft.wallpaper.mvp;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.wallpaper.entity.CustomPageBean;
import com.cytefen.thinkride.ft.wallpaper.entity.WallpaperInfo;

import unnamed.TransferCallback;
import unnamed.WallpaperUpgradeTask;
import unnamed.WallpaperCategory;
import unnamed.WallpaperModel;
import unnamed.ThinkRideApp;

public class WallpaperPresenter extends BasePresenter<TransferCallback, WallpaperModel> {

    @Override
    public WallpaperModel bindModel() {
        return new WallpaperModel(this);
    }

    /**
     * 获取自定义壁纸图片
     */
    public void loadCustomPages(String token, String deviceId, String wallpaperCode, String language, int page, int pageSize, String categoryCode) {
        // A response counts only when isSuccess is true and the data is non-null. Otherwise, and
        // on a network error, the view gets the same page number with a count of 0, a null list
        // and custom support off, so it can tell which page request came back empty.
        mModel.getCustomPages(ThinkRideApp.getToken3(), token, deviceId, wallpaperCode, language, page, pageSize, categoryCode)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<CustomPageBean<WallpaperInfo>>>() {
                    @Override
                    public void onResponse(BaseBean<CustomPageBean<WallpaperInfo>> baseBean) {
                        if (!isAttached()) {
                            return;
                        }

                        if (baseBean.isSuccess() && baseBean.getData() != null) {
                            mView.onDataLoaded(page, baseBean.getData().getCount(), baseBean.getData().getList(), baseBean.getData().isSupportCustom());
                        } else {
                            mView.onDataLoaded(page, 0, null, false);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String s) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onDataLoaded(page, 0, null, false);
                    }
                });
    }

    /**
     * 获取壁纸信息
     */
    public void loadWallpaperInfo(String deviceId, String token, String appVer, String theme, String needReadFile) {
        // Success here requires a status code of exactly 200 rather than isSuccess. On any other
        // code the view gets null, the server message and a flag that is true only for 404: status
        // 404 gives (null, msg, true) and status 500 gives (null, msg, false). A network error
        // gives the network_error string resource and false.
        mView.showLoading("");
        mModel.getWallpaperInfo(ThinkRideApp.getToken3(), deviceId, token, appVer, theme, needReadFile)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<WallpaperInfo>>() {
                    @Override
                    public void onResponse(BaseBean<WallpaperInfo> wallpaperInfoBaseBean) {
                        if (!isAttached()) {
                            return;
                        }

                        mView.hideLoading();
                        WallpaperInfo wallpaperInfo = wallpaperInfoBaseBean.getData();
                        if (wallpaperInfo != null && wallpaperInfoBaseBean.getStatusCode() == 200) {
                            mView.onWallpaperInfoResult(wallpaperInfo, "", false);
                        } else {
                            mView.onWallpaperInfoResult(null, wallpaperInfoBaseBean.getMsg(), wallpaperInfoBaseBean.getStatusCode() == 404);
                        }
                    }
                }, new NetworkExceptionConsumer() {

                    @Override
                    public void handleError(String s) {
                        if (!isAttached()) {
                            return;
                        }

                        mView.hideLoading();
                        mView.onWallpaperInfoResult(null, ResourcesUtil.getString(R.string.network_error), false);
                    }
                });
    }

    /**
     * 获取壁纸分类信息
     */
    public void loadCategory(String deviceId, String token, String appVer, String theme) {
        // Uses the same exact-200 rule as loadWallpaperInfo. A failure always reports an empty
        // category code together with either the server message or the network_error string.
        mView.showLoading("");
        mModel.getCategory(ThinkRideApp.getToken3(), deviceId, token, appVer, theme)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<WallpaperCategory>>() {
                    @Override
                    public void onResponse(BaseBean<WallpaperCategory> wallpaperCategoryBaseBean) {
                        if (!isAttached()) {
                            return;
                        }

                        mView.hideLoading();
                        WallpaperCategory category = wallpaperCategoryBaseBean.getData();
                        if (category != null && wallpaperCategoryBaseBean.getStatusCode() == 200) {
                            mView.onCategoryLoaded(category.getCategoryCode(), "");
                        } else {
                            mView.onCategoryLoaded("", wallpaperCategoryBaseBean.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String s) {
                        if (!isAttached()) {
                            return;
                        }

                        mView.hideLoading();
                        mView.onCategoryLoaded("", ResourcesUtil.getString(R.string.network_error));
                    }
                });
    }

    /**
     * The session token from ThinkRideApp is sent alongside the token parameter; the two are
     * separate arguments.
     */
    public void loadUpgradeTask(String appVerCode,
                                String token,
                                long appVerMinorCode,
                                long upgradeId,

                                String systemVer,
                                String node,
                                String uiVersion) {
        // Unlike the two calls above, success here follows isSuccess with non-null data.
        mView.showLoading("");
        mModel.createUpgradeTask(ThinkRideApp.getToken3(), appVerCode, token, appVerMinorCode, upgradeId, systemVer, node, uiVersion)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<WallpaperUpgradeTask>>() {
                    @Override
                    public void onResponse(BaseBean<WallpaperUpgradeTask> wallpaperUpdateBaseBean) {
                        if (!isAttached()) {
                            return;
                        }

                        mView.hideLoading();
                        if (wallpaperUpdateBaseBean.isSuccess() && wallpaperUpdateBaseBean.getData() != null) {
                            WallpaperUpgradeTask upgradeTask = wallpaperUpdateBaseBean.getData();
                            // Stamps the task with the current wall-clock time in milliseconds,
                            // taken when the response is handled, before the view sees it.
                            upgradeTask.setUpdateTime(System.currentTimeMillis());
                            mView.onTransferTask(upgradeTask, "", false);
                        } else {
                            // The flag is true for any status code of 1000000 or more: 1000003
                            // gives true and 404 gives false. Network errors always pass false.
                            mView.onTransferTask(null, wallpaperUpdateBaseBean.getMsg(), wallpaperUpdateBaseBean.getStatusCode() >= 1000000);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String s) {
                        if (!isAttached()) {
                            return;
                        }

                        mView.hideLoading();
                        mView.onTransferTask(null, ResourcesUtil.getString(R.string.network_error), false);
                    }
                });
    }

    /**
     * Delegates straight to the model without an isAttached check or a loading indicator, so it
     * runs even after the view detaches.
     */
    public void saveUpgradeTask(WallpaperUpgradeTask upgradeTask, String filePath) {
        mModel.saveUpgradeTask(upgradeTask, filePath);
    }

    /**
     * showProgress, notifyStatus and notifyUpgradeState only relay their values to the view,
     * dropping the call once the view is detached.
     */
    public void showProgress(int progress) {
        if (!isAttached()) {
            return;
        }

        mView.onDownloadProgress(progress);
    }

    public void notifyStatus(int status, String message) {
        if (!isAttached()) {
            return;
        }

        mView.onDownloadFailed(status, message);
    }

    public void notifyUpgradeState(WallpaperUpgradeTask upgradeTask, boolean install) {
        if (!isAttached()) {
            return;
        }

        mView.onDownloadSuccess(upgradeTask, install);
    }

    public void reportLog(String systemVer, String logCollectProcess) {
        // Logs the arguments at error level and shows loading before the request, whether or not
        // the view is attached.
        LogWrapper.e("WallpaperPresenter", "日志上报" + ":" + systemVer + " - " + logCollectProcess);
        mView.showLoading("");
        mModel.reportLog(ThinkRideApp.getToken3(), systemVer, logCollectProcess)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean baseBean) {
                        if (!isAttached()) {
                            return;
                        }

                        mView.hideLoading();
                        // Only the isSuccess flag reaches the view; the response message is
                        // dropped.
                        mView.onLogReported(baseBean.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String s) {
                        if (!isAttached()) {
                            return;
                        }

                        mView.hideLoading();
                        mView.onLogReported(false);
                    }
                });
    }

    public void runUpgradeTask(WallpaperUpgradeTask upgradeTask) {
        // The model reports through TaskResult rather than Rx, so this callback has no
        // bindAutoDispose tie to the view and relies on isAttached alone. The same task object is
        // passed back together with the result.
        mModel.runUpgradeTask(upgradeTask, new TaskResult<Boolean>() {
            @Override
            public void result(Boolean success) {
                if (!isAttached()) {
                    return;
                }
                mView.onFileVerified(upgradeTask, success);
            }
        });
    }

    public void submitFeedback(int typeId, String token, String appVerMinorName, String systemVer) {
        // Shows no loading indicator. The view learns only whether isSuccess held, and gets false
        // on network errors.
        mModel.submitFeedback(ThinkRideApp.getToken3(), typeId, token, appVerMinorName, systemVer)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean baseBean) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.onDownloadReportResult(baseBean.isSuccess());
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String s) {
                        if (!isAttached()) {
                            return;
                        }

                        mView.onDownloadReportResult(false);
                    }
                });
    }
}
