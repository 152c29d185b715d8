/*
 * Presenter for a theme detail screen that sends requests through a ThemeDownloadModel and pushes
 * results to the bound activity. The network methods share one shape: return early when no view is
 * attached, call the model with the app's stored token, switch to IO then main thread through the
 * scheduler transformer, tie the subscription to the view's auto-dispose binding, and in both the
 * success and error callbacks re-check attachment before calling the view, passing null or empty
 * values on failure. The two install-status methods instead read or rewrite ThemeInstall rows in
 * the local DAO on a new thread, holding the DAO's monitor so reads and rewrites don't interleave.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.bean.BasePageBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.ThemeInstall;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.lorrilin.data.entity.mall.UpgradeTask;
import com.lorrilin.data.greendao.ThemeInstallDao;
import com.cytefen.thinkride.ft.theme.ui.ThemeDetailActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ThemeDetailPresenter extends BasePresenter<ThemeDetailActivity, ThemeDownloadModel> {

    @Override
    public ThemeDownloadModel bindModel() {
        return new ThemeDownloadModel();
    }

    /**
     * Hands the theme straight to the model; no callback is attached, so nothing reports back to
     * the view from here.
     */
    public void refreshTheme(DeviceTheme deviceTheme){
        if (!isAttached()) return;

        mModel.downloadTheme(deviceTheme);
    }

    /**
     * Requests the devices that match a theme; the view gets the list on success, or null on any
     * network error, so setMatchingDevices must accept null.
     */
    public void loadThemes(int themeId){
        if (!isAttached()) return;

        mModel.requestList(ThinkRideApp.getToken3(), themeId)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ThemeDeviceConsumer(new ResultCallback<ThemeDevice>() {
                    @Override
                    public void onResult(List<ThemeDevice> response) {
                        // Re-checked because this runs later on the main thread, and the view may
                        // have detached since the request was made.
                        if (!isAttached()) return;

                        mView.setMatchingDevices(response);
                    }
                }),
                new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;

                        mView.setMatchingDevices(null);
                    }                });
    }

    /**
     * 创建升级任务
     */
    public void createUpgradeTask(final int originId, final String tuc, final String deviceVer){
        // Asks the server to create an upgrade task for the given origin id, tuc and device
        // version; the view receives the task, or null from the error branch.
        if (!isAttached()) return;

        LogWrapper.e("ThemeDetailPresenter", "创建升级任务:: " + originId + " - " + tuc + " - " + deviceVer);

        mModel.requestPage(ThinkRideApp.getToken3(), originId, tuc, deviceVer)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new UpgradeTaskConsumer(new SingleCallback<UpgradeTask>() {
                    @Override
                    public void onResult(UpgradeTask response) {
                        if (!isAttached()) return;

                        mView.onUpgradeTaskReceived(response);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;

                        mView.onUpgradeTaskReceived(null);
                    }
                });
    }

    /**
     * Fetches one theme's detail using the token, tuc, theme id, tenants and device version;
     * applyTheme receives it, or null after the error message is logged.
     */
    public void loadThemeDetail(final String tuc, int themeId, String tentants, String deviceVer){
        if (!isAttached()) return;

        LogWrapper.e("ThemeDetailPresenter", "themeId::" + themeId + " - " + tentants + " - " + deviceVer);

        mModel.requestSummary(ThinkRideApp.getToken3(), tuc, themeId, tentants, deviceVer)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new DeviceThemeConsumer(new SingleCallback<DeviceTheme>() {
                    @Override
                    public void onResult(DeviceTheme response) {
                        if (!isAttached()) return;

                        mView.applyTheme(response);
                    }
                }),
                new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (!isAttached()) return;

                        LogWrapper.e("ThemeDetailPresenter", "handleError:: " + errorMsg);
                        mView.applyTheme(null);
                    }
                });
    }

    /**
     * Loads one page of themes; pageNo is final so both callbacks can echo it back and the view
     * knows which page a result belongs to.
     */
    public void loadThemePage(int originId, final int pageNo, int pageSize){
        if (!isAttached()) return;

        mModel.requestStatistics(ThinkRideApp.getToken3(), originId, pageNo, pageSize)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<BasePageBean<DeviceTheme>>>() {
                               @Override
                               public void onResponse(BaseBean<BasePageBean<DeviceTheme>> response) {
                                   if (!isAttached()) return;

                                   // An unsuccessful response, missing data or a missing list is
                                   // reported like a network error: a null list with count 0. For
                                   // example success with data but a null list gives
                                   // appendThemes(null, pageNo, 0).
                                   if (!response.isSuccess() || response.getData() == null || response.getData().getList() == null) {
                                       mView.appendThemes(null, pageNo, 0);
                                   } else {
                                       // Otherwise the page's list and the server's total count
                                       // are forwarded.
                                       mView.appendThemes(response.getData().getList(), pageNo, response.getData().getCount());
                                   }
                               }
                           },
                        new NetworkExceptionConsumer() {
                            @Override
                            public void handleError(String errorMsg) {
                                if (!isAttached()) return;

                                mView.appendThemes(null, pageNo, 0);
                            }
                        });
    }

    /**
     * Looks up whether a ThemeInstall row exists for this theme id and tuc together, then reports
     * the answer to the view on the main thread.
     */
    public void checkThemeInstalled(final int themeId, final String tuc) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // A failed query is reported as not installed, and the finally block completes the
                // stream on every path.
                try {
                    ThemeInstallDao themeInstallDao = ThinkRideApp.getDaoSession().getThemeInstallDao();
                    // Locking on the DAO object serializes this read with the delete-and-insert in
                    // setThemeInstalled, so a check never sees the rows half rewritten.
                    synchronized (themeInstallDao) {
                        List<ThemeInstall> themeInstalls = themeInstallDao.queryBuilder()
                                .where(ThemeInstallDao.Properties.ThemeId.eq(themeId),
                                        ThemeInstallDao.Properties.Tuc.eq(tuc)).build().list();
                        // Any matching row counts as installed; duplicates make no difference.
                        if (themeInstalls != null && themeInstalls.size() > 0) {
                            e.onNext(true);
                        } else {
                            e.onNext(false);
                        }
                    }
                } catch (Exception e1) {
                    e.onNext(false);
                } finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Boolean>() {
                    // Runs on the main thread after observeOn; the chain ends in a no-op observer
                    // and is not bound to the view's auto-dispose, so the attachment check below
                    // is the only guard.
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (!isAttached()) return;

                        mView.setInstallStatusPending(themeId, tuc, aBoolean);
                    }
                }).subscribe(new NoOpObserver<>());
    }

    /**
     * Rewrites the install record for a tuc: every row with that tuc is deleted whatever its theme
     * id, and only when status is 1 is a single row for themeId inserted. For example rows for
     * themes 4 and 7 with call (9, tuc, 1) leave one row for 9; (9, tuc, 0) leaves none for that
     * tuc.
     */
    public void setThemeInstalled(final int themeId, final String tuc, final int status) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                try {
                    ThemeInstallDao themeInstallDao = ThinkRideApp.getDaoSession().getThemeInstallDao();
                    synchronized (themeInstallDao) {
                        List<ThemeInstall> themeInstalls = themeInstallDao.queryBuilder()
                                .where(ThemeInstallDao.Properties.Tuc.eq(tuc)).build().list();
                        if (themeInstalls != null) {
                            for (ThemeInstall themeInstall : themeInstalls) {
                                themeInstallDao.delete(themeInstall);
                            }
                        }

                        // Any status other than 1 simply clears the tuc, leaving no theme marked
                        // as installed for it.
                        if (status == 1) {
                            ThemeInstall themeInstall = new ThemeInstall();
                            themeInstall.setThemeId(themeId);
                            themeInstall.setTuc(tuc);
                            themeInstallDao.insert(themeInstall);
                        }

                        // The emitted value carries no result; the downstream consumer ignores it.
                        e.onNext(false);
                    }
                } catch (Exception e1) {
                    e.onNext(false);
                } finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean installed) {

                    }
                }).subscribe(new NoOpObserver<>());
    }
}
