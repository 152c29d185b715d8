/*
 * Fetches an upgrade task for a device and hands the result to OtaInfoPresenter. loadDeviceByMac
 * reads the device row on a new thread, records the device's upgrade state in status while an OTA
 * is running, and passes the device to showDevice on the main thread. requestUpgradeTask then
 * picks one of two server calls by ecology type. Each call reduces its reply either to showOtaTask
 * with one RtkOtaTask or to showProgress with a numeric code and message. status is shared between
 * methods, and requestOtaUpgrade sends it to the server. Callbacks drop their result when
 * mPresenter is null.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.base.BaseNextInfo;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.SqDeviceDao;
import com.cytefen.thinkride.ota.bean.RtkOtaTask;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.reactivestreams.Subscription;

public class OtaInfoModel extends IBaseModel<OtaInfoPresenter> {
    /**
     * This is the last upgrade state read from the device's connection while an OTA was in
     * progress, and it stays 0 until then. loadDeviceByMac writes it on a background thread and
     * requestOtaUpgrade writes it on the calling thread; requestOtaUpgrade sends it.
     */
    public int status = 0;

    public OtaInfoModel(OtaInfoPresenter presenter) {
        super(presenter);
    }

    public void loadDeviceByMac(final String mac) {
        // The lookup runs off the main thread, and observeOn moves delivery to the main thread
        // before doOnNext calls the presenter.
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<SqDevice>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<SqDevice>> emitter) throws Exception {
                try {
                    SqDeviceDao dao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    // The query and the state read hold the DAO object's lock, so other code that
                    // synchronizes on the same DAO waits.
                    synchronized (dao) {
                        // unique() returns null when no row has this MAC, which gives showDevice a
                        // null device. It throws when more than one row matches, and the catch
                        // handles that.
                        SqDevice query = dao.queryBuilder()
                                .where(SqDeviceDao.Properties.Mac.eq(mac))
                                .build()
                                .unique();
                        // The device is emitted before the connection lookup. If a later step
                        // throws, the catch emits a second item with null data, so showDevice can
                        // be called twice.
                        emitter.onNext(new BaseNextInfo<>(1, "类型一", query));
                        BleConnectWrapper bleConnectWrapper = null;
                        if (query != null) {
                            bleConnectWrapper = ConnectHelper.getInstance().getDataDevice(query.getMac());
                        }
                        // status changes only while an OTA is in progress; otherwise it keeps its
                        // previous value.
                        if (bleConnectWrapper != null && bleConnectWrapper.isOtaInProgress()) {
                            status = bleConnectWrapper.getUpgradeState();
                        }
                    }
                } catch (Exception e) {
                    emitter.onNext(new BaseNextInfo<>(1, "类型二", null));
                } finally {
                    // The stream completes on every path, after one or two items.
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<SqDevice>>() {
                    @Override
                    public void accept(BaseNextInfo<SqDevice> deviceBaseNextInfo) {
                        // With no presenter, the item is dropped without error.
                        if (mPresenter == null) return;
                        mPresenter.showDevice(deviceBaseNextInfo.getData());
                    }
                }).subscribe(new NoOpObserver());
    }

    /**
     * Asks the server to create a zip upgrade task and maps the list reply to a result. A
     * statusCode other than 200 gives code 5 with text from OtaTaskManager. A code other than 1
     * gives 0, null data gives 1, and a list with no usable task gives 2. Otherwise the first
     * sorted task goes to showOtaTask, and a network error gives 6.
     */
    public final void requestOtaTask(SqDevice device) {
        BleConnectWrapper bleConnectWrapper = null;
        if (device != null) {
            bleConnectWrapper = ConnectHelper.getInstance().getDataDevice(device.getMac());
        }
        if (bleConnectWrapper != null) {
            bleConnectWrapper.getUpgradeState();
        }
        // 创建升级任务
        ApiClient.getInstance().createDefaultApi().createOtaUpgradeZipTask(ThinkRideApp.getToken3(), 9999999L,
                device.getVersion(), AppVersionHolder.getVersionName(), device.getSysVersion())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConvertConsumer<BaseBean<List<ServerData>>>() {
                    @Override
                    public void onResponse(BaseBean<List<ServerData>> httpCommonBean) {
                        LogWrapper.e("OtaInfoModel", "create task::" + httpCommonBean.toString());
                        if (mPresenter == null) return;
                        if (httpCommonBean.getStatusCode() == 200) {
                            if (httpCommonBean.getCode() == 1) {
                                if (httpCommonBean.getData() == null) {
                                    LogWrapper.e("创建升级任务", "data is null");
                                    mPresenter.showProgress(1, httpCommonBean.getMsg());
                                } else {
                                    LogWrapper.e("创建升级任务", new Gson().toJson(httpCommonBean.getData()));
                                    List<ServerData> list = httpCommonBean.getData();
                                    if (list != null && !list.isEmpty()) {
                                        List<RtkOtaTask> otaTaskList = new ArrayList<>();
                                        for (ServerData bean : list) {
                                            // Entries with an empty task string are dropped before
                                            // sorting, which follows RtkOtaTask's own ordering.
                                            // For example, three entries with one blank task leave
                                            // two candidates.
                                            if (TextUtils.isEmpty(bean.getTask())) continue;
                                            otaTaskList.add(new RtkOtaTask(device.getEcologyType(), bean.getType(), bean.getTask(),
                                                    bean.getTdFile(), bean.getTdFileName(), bean.getTdFilesize(), bean.getTdMd5(),
                                                    bean.getIniFile(), bean.getIniFileName(), bean.getIniFilesize(), bean.getIniMd5()));
                                        }
                                        // 排序
                                        Collections.sort(otaTaskList);
                                        // The first task after sorting is chosen, and the loop
                                        // only logs the rest. If every entry was dropped, code 2
                                        // is reported.
                                        RtkOtaTask otaTask = null;
                                        for (RtkOtaTask task : otaTaskList) {
                                            LogWrapper.e("OtaInfoModel", "升级任务::=============> " + task);
                                            if (otaTask == null) {
                                                otaTask = task;
                                            }
                                        }
                                        if (otaTask == null) {
                                            mPresenter.showProgress(2, httpCommonBean.getMsg());
                                        } else {
                                            mPresenter.showOtaTask(otaTask);
                                        }
                                    } else {
                                        // An empty or null list gets the same code 2 as a list
                                        // whose tasks were all blank.
                                        mPresenter.showProgress(2, httpCommonBean.getMsg());
                                    }
                                }
                            } else {
                                LogWrapper.e("创建升级任务", "msg is " + httpCommonBean.getMsg());
                                mPresenter.showProgress(0, httpCommonBean.getMsg());
                            }
                        } else {
                            // Any HTTP-level status other than 200 is turned into text by
                            // OtaTaskManager and shown with code 5, whatever code and data hold.
                            String errorMessage = OtaTaskManager.getErrorMessage(ThinkRideApp.getApplication(), httpCommonBean.getStatusCode());
                            mPresenter.showProgress(5, errorMessage);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String param) {
                        LogWrapper.e("创建升级任务", "" + param);
                        if (mPresenter == null) return;
                        // A network failure is reported with code 6 and a fixed message, and no
                        // task is shown.
                        mPresenter.showProgress(6, "网络异常");
                    }
                });
    }

    /**
     * Single-task variant for ecology types other than 4. It refreshes status from the device's
     * connection while an OTA runs, then sends the device's versions, type and status. The one
     * ServerData in the reply becomes the task.
     */
    public final void requestOtaUpgrade(SqDevice device) {
        BleConnectWrapper bleConnectWrapper = null;
        if (device != null) {
            bleConnectWrapper = ConnectHelper.getInstance().getDataDevice(device.getMac());
        }
        if (bleConnectWrapper != null && bleConnectWrapper.isOtaInProgress()) {
            status = bleConnectWrapper.getUpgradeState();
        }
        // Each optional version string is sent as an empty string when null. getVersion and
        // getType are sent as they are.
        ApiClient.getInstance().createDefaultApi().requestOtaUpgradeTask(ThinkRideApp.getToken3(), device.getVersion(),
                AppVersionHolder.getVersionName(), device.getSysVersion() == null ? "" : device.getSysVersion(),
                device.getFasysVersion() == null ? "" : device.getFasysVersion(),
                device.getMcuVersion() == null ? "" : device.getMcuVersion(),
                device.getInsidenaviversion() == null ? "" : device.getInsidenaviversion(),
                device.getFainsidenaviversion() == null ? "" : device.getFainsidenaviversion(),
                device.getBtversion() == null ? "" : device.getBtversion(),
                device.getType(), 9999999L, status)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonResultConsumer(response -> {
                    LogWrapper.e("", response.toString());
                    if (mPresenter == null) return;
                    // This uses the same mapping as requestOtaTask. A status other than 200 gives
                    // 5, a code other than 1 gives 0, null data gives 1 and an empty task gives 2;
                    // otherwise one RtkOtaTask is built from the single ServerData.
                    if (response.getStatusCode() == 200) {
                        if (response.getCode() == 1) {
                            if (response.getData() == null) {
                                LogWrapper.e("创建升级任务", "data is null");
                                mPresenter.showProgress(1, response.getMessage());
                            } else {
                                LogWrapper.e("创建升级任务", new Gson().toJson(response.getData()));
                                ServerData carStatusBean = response.getData();
                                // A blank task string is reported as code 2 instead of a task.
                                if (!TextUtils.isEmpty(carStatusBean.getTask())) {
                                    RtkOtaTask otaTask = new RtkOtaTask(device.getEcologyType(), carStatusBean.getType(), carStatusBean.getTask(),
                                            carStatusBean.getTdFile(), carStatusBean.getTdFileName(), carStatusBean.getTdFilesize(), carStatusBean.getTdMd5(),
                                            carStatusBean.getIniFile(), carStatusBean.getIniFileName(), carStatusBean.getIniFilesize(), carStatusBean.getIniMd5());
                                    mPresenter.showOtaTask(otaTask);
                                } else {
                                    mPresenter.showProgress(2, response.getMessage());
                                }
                            }
                        } else {
                            LogWrapper.e("创建升级任务", "msg is " + response.getMessage());
                            mPresenter.showProgress(0, response.getMessage());
                        }
                    } else {
                        String errorMessage = OtaTaskManager.getErrorMessage(ThinkRideApp.getApplication(), response.getStatusCode());
                        mPresenter.showProgress(5, errorMessage);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String param) {
                        LogWrapper.e("创建升级任务", "" + param);
                        if (mPresenter == null) return;
                        mPresenter.showProgress(6, "网络异常");
                    }
                });
    }


    /**
     * 固件更新任务检查
     */
    public Flowable<JsonObject> createUpgradeFlowable(final SqDevice device) {
        // Builds the status-check call without subscribing to it. Types other than 4 use
        // requestRtkUpgrade with empty strings in place of several versions and fixed numeric
        // arguments. Type 4 uses getOtaUpgradeZipStatus. The doOnSubscribe hooks are empty, so
        // only the caller's subscription starts the request.
        if (device.getEcologyType() != 4) {
            // 检查固件升级状态
            return ApiClient.getInstance().createDefaultApi().requestRtkUpgrade(ThinkRideApp.getToken3(),
                    device.getVersion(), AppVersionHolder.getVersionName(), "",
                    "", device.getMcuVersion(), "", "",
                    device.getBtversion(), 9999999L, 0, 1, 0, 1, 0)
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) {

                        }
                    });
        } else {
            return ApiClient.getInstance().createDefaultApi().getOtaUpgradeZipStatus(ThinkRideApp.getToken3(), 9999999L,
                    device.getVersion(), AppVersionHolder.getVersionName(), device.getSysVersion())
                    .doOnSubscribe(new Consumer<Subscription>() {
                        @Override
                        public void accept(Subscription subscription) {

                        }
                    });
        }
    }

    /**
     * The device must not be null, since getEcologyType is called on it directly. Type 4 goes to
     * requestOtaTask and every other type goes to requestOtaUpgrade.
     */
    public void requestUpgradeTask(SqDevice device) {
        if (device.getEcologyType() != 4) {
            // 获取升级任务
            requestOtaUpgrade(device);
        } else {
            requestOtaTask(device);
        }
    }

}
