/*
 * Finds a stored device by MAC and asks the server for a firmware upgrade task for it, passing the
 * outcome to OtaInfoPresenter. loadDevice reads the SqDevice from the local database on an io
 * thread and shows it on the main thread. startUpgradeCheck then picks one of two requests by
 * ecology type, and both end in either showOtaTask with one RtkOtaTask or showProgress with a
 * numeric code and a message. bleState is shared between loadDevice and requestUpgradeTask: each
 * copies a device's pairState into it when the connection wrapper needs pairing, and
 * requestUpgradeTask sends it. Every callback returns before touching mPresenter when it is null.
 */
package com.cytefen.thinkride.ft.ota.hc.info;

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
import unnamed.BleConnectWrapper;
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

import unnamed.OtaInfoPresenter;
import unnamed.OtaTaskManager;
import unnamed.WallpaperCategory;
import unnamed.JsonResultConsumer;
import unnamed.ServerData;
import unnamed.AppVersionHolder;
import unnamed.ThinkRideApp;
import unnamed.ConnectHelper;
import unnamed.ApiClient;

public class OtaInfoModel extends IBaseModel<OtaInfoPresenter> {

    /**
     * Starts at 0 and is only overwritten for devices whose wrapper has needPair set, so a device
     * without that flag is sent whatever value was stored last.
     */
    public int bleState = 0;

    public OtaInfoModel(OtaInfoPresenter presenter) {
        super(presenter);
    }

    public void loadDevice(String mac) {
        // The lookup runs inside Observable.create so the database work happens on the io
        // scheduler; the finally block completes the stream in every case.
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<SqDevice>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<SqDevice>> emitter) {
                try {
                    SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    // Locks on the DAO instance so this lookup does not interleave with other code
                    // that synchronizes on the same DAO.
                    synchronized (sqDeviceDao) {
                        // In greenDAO, unique() returns null when no row matches and throws when
                        // several rows do; a throw lands in the catch below.
                        SqDevice device = sqDeviceDao.queryBuilder().where(SqDeviceDao.Properties.Mac.eq(mac)).build().unique();
                        // The device is emitted before bleState is updated, so code reacting to
                        // showDevice may not yet see this device's pairState.
                        emitter.onNext(new BaseNextInfo<SqDevice>(1, "类型一", device));

                        // remember the pairing status of a connected device
                        BleConnectWrapper wrapper = device == null ? null : ConnectHelper.getInstance().getDataDevice(device.getMac());
                        if (wrapper != null && wrapper.needPair) {
                            bleState = wrapper.pairState;
                        }

                    }
                } catch (Exception e) {
                    // A failure still sends an item, with a null device, so the presenter is told
                    // either way.
                    emitter.onNext(new BaseNextInfo<SqDevice>(1, "类型二", null));
                } finally {
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<SqDevice>>() {
                    @Override
                    public void accept(BaseNextInfo<SqDevice> deviceBaseNextInfo) {
                        if (mPresenter == null) {
                            return;
                        }
                        // This runs on the main thread because of observeOn, and a null device is
                        // passed on as is.
                        mPresenter.showDevice(deviceBaseNextInfo.getData());
                    }
                })
                .subscribe(new NoOpObserver());
    }

    public final void requestUpgradeTask(SqDevice device) {
        // Repeats the bleState update from loadDevice, so a device that needs pairing sends its
        // own pairState even without an earlier loadDevice call.
        BleConnectWrapper wrapper = device == null ? null : ConnectHelper.getInstance().getDataDevice(device.getMac());
        if (wrapper != null && wrapper.needPair) {
            bleState = wrapper.pairState;
        }
        // Null version fields are replaced by empty strings so every parameter has a value; the
        // fixed number and bleState go last.
        ApiClient.getInstance().createDefaultApi()
                .requestOtaUpgradeTask(ThinkRideApp.getToken3(),
                        device.getVersion(),
                        AppVersionHolder.getVersionName(),
                        device.getSysVersion() == null ? "" : device.getSysVersion(),
                        device.getFasysVersion() == null ? "" : device.getFasysVersion(),
                        device.getMcuVersion() == null ? "" : device.getMcuVersion(),
                        device.getInsidenaviversion() == null ? "" : device.getInsidenaviversion(),
                        device.getFainsidenaviversion() == null ? "" : device.getFainsidenaviversion(),
                        device.getBtversion() == null ? "" : device.getBtversion(),
                        device.getType(),
                        9999999L,
                        bleState
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new JsonResultConsumer(response -> {
                            // The whole response is logged before the presenter check, so it is
                            // logged even after the presenter is gone.
                            LogWrapper.e("", response.toString());
                            if (mPresenter == null) {
                                return;
                            }
                            // Status-level failures are handled first: 429 is passed on with no
                            // message, and any other non-200 status becomes code 5 with a message
                            // from OtaTaskManager.
                            if (response.getStatusCode() != 200) {
                                if (response.getStatusCode() == 429) {
                                    mPresenter.showProgress(429, null);
                                    return;
                                }
                                String errorMsg = OtaTaskManager.getErrorMessage(ThinkRideApp.getApplication(), response.getStatusCode());
                                mPresenter.showProgress(5, errorMsg);
                                return;
                            }
                            // With status 200, a business code other than 1 gives code 0, missing
                            // data gives 1, and an empty task number gives 2; each passes the
                            // server message.
                            if (response.getCode() != 1) {
                                LogWrapper.e("创建升级任务", "msg is " + response.getMessage());
                                mPresenter.showProgress(0, response.getMessage());
                            } else if (response.getData() == null) {
                                LogWrapper.e("创建升级任务", "data is null");
                                mPresenter.showProgress(1, response.getMessage());
                            } else {
                                LogWrapper.e("创建升级任务", new Gson().toJson(response.getData()));
                                ServerData upgradeInfo = response.getData();
                                // A task without a task number counts as no upgrade.
                                if (!TextUtils.isEmpty(upgradeInfo.getTask())) {
                                    // The td and ini file fields are copied together into one
                                    // task, tagged with the device's ecology type.
                                    RtkOtaTask task = new RtkOtaTask(device.getEcologyType(), upgradeInfo.getType(),
                                            upgradeInfo.getTask(), upgradeInfo.getTdFile(), upgradeInfo.getTdFileName(), upgradeInfo.getTdFilesize(),
                                            upgradeInfo.getTdMd5(), upgradeInfo.getIniFile(), upgradeInfo.getIniFileName(), upgradeInfo.getIniFilesize(), upgradeInfo.getIniMd5());
                                    mPresenter.showOtaTask(task);
                                } else {
                                    mPresenter.showProgress(2, response.getMessage());
                                }
                            }
                        }),
                        new NetworkExceptionConsumer() {
                            @Override
                            public void handleError(String message) {
                                LogWrapper.e("创建升级任务", "" + message);
                                if (mPresenter == null) {
                                    return;
                                }
                                // A network failure becomes code 6 with a fixed network-error
                                // text; the exception message is only logged.
                                mPresenter.showProgress(6, "网络异常");
                            }
                        }
                );
    }

    public final void createUpgradeTask(SqDevice device) {
        // Requests a list of upgrade entries and sends fewer version fields than
        // requestUpgradeTask; status and business codes are checked in the same order and map to
        // the same numbers.
        ApiClient.getInstance().createDefaultApi().createOtaUpgradeZipTask(ThinkRideApp.getToken3(), 9999999L, device.getVersion(), AppVersionHolder.getVersionName(), device.getSysVersion())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ConvertConsumer<BaseBean<List<WallpaperCategory>>>() {
                            @Override
                            public void onResponse(BaseBean<List<WallpaperCategory>> t) {
                                LogWrapper.e(OtaInfoModel.class.getSimpleName(), "create task::" + t.toString());
                                if (mPresenter == null) {
                                    return;
                                }
                                // Same status handling as requestUpgradeTask: 429 is passed on
                                // bare, and other non-200 statuses become 5 with OtaTaskManager's
                                // text.
                                if (t.getStatusCode() != 200) {
                                    if (t.getStatusCode() == 429) {
                                        mPresenter.showProgress(429, null);
                                        return;
                                    }
                                    String errorMsg = OtaTaskManager.getErrorMessage(ThinkRideApp.getApplication(), t.getStatusCode());
                                    mPresenter.showProgress(5, errorMsg);
                                    return;
                                }
                                // A business code other than 1 gives 0, and null data gives 1,
                                // each with the server msg.
                                if (t.getCode() != 1) {
                                    LogWrapper.e("创建升级任务", "msg is " + t.getMsg());
                                    mPresenter.showProgress(0, t.getMsg());
                                } else if (t.getData() == null) {
                                    LogWrapper.e("创建升级任务", "data is null");
                                    mPresenter.showProgress(1, t.getMsg());
                                } else {
                                    LogWrapper.e("创建升级任务", new Gson().toJson(t.getData()));
                                    List<WallpaperCategory> upgradeInfoList = t.getData();
                                    if (upgradeInfoList != null && !upgradeInfoList.isEmpty()) {
                                        List<RtkOtaTask> taskList = new ArrayList<>();
                                        RtkOtaTask removedTask = null;
                                        // Entries without a download URL are skipped; for example,
                                        // three entries with one blank URL give two tasks.
                                        for (WallpaperCategory upgradeInfo : upgradeInfoList) {
                                            if (!TextUtils.isEmpty(upgradeInfo.getDownloadUrl())) {
                                                // Unlike the single-task path, each entry carries
                                                // its own URL, MD5, size, target version, priority
                                                // and force flag.
                                                RtkOtaTask task = new RtkOtaTask(device.getEcologyType(),
                                                        upgradeInfo.getUpgradeType(), upgradeInfo.getDownloadUrl(),
                                                        upgradeInfo.getFileMd5(), upgradeInfo.getFileSize(),
                                                        upgradeInfo.getTargetVersion(), upgradeInfo.getUpgradeDesc(),
                                                        upgradeInfo.getTaskId(), upgradeInfo.getPackageName(),
                                                        upgradeInfo.getForceUpgrade(), upgradeInfo.getPriority());
                                                taskList.add(task);
                                            }
                                        }
                                        // after sorting, the first task is handed on
                                        Collections.sort(taskList);
                                        // Each sorted task is logged, but only the first one in
                                        // RtkOtaTask's natural order is kept; the others are not
                                        // passed on.
                                        for (RtkOtaTask task : taskList) {
                                            LogWrapper.e(OtaInfoModel.class.getSimpleName(), "升级任务::=============> " + task);
                                            if (removedTask == null) {
                                                removedTask = task;
                                            }
                                        }

                                        // If every entry lacked a download URL, taskList is empty
                                        // and this is reported as code 2.
                                        if (removedTask == null) {
                                            mPresenter.showProgress(2, t.getMsg());
                                        } else {
                                            mPresenter.showOtaTask(removedTask);
                                        }

                                    } else {
                                        // An empty list is handled like the case with no usable
                                        // URL, as code 2.
                                        mPresenter.showProgress(2, t.getMsg());
                                    }
                                }
                            }
                        },
                        new NetworkExceptionConsumer() {
                            @Override
                            public void handleError(String message) {
                                LogWrapper.e("创建升级任务", "" + message);
                                if (mPresenter == null) {
                                    return;
                                }
                                // Same handling as the single-task request: the message is logged
                                // and code 6 is shown.
                                mPresenter.showProgress(6, "网络异常");
                            }
                        }
                );
    }

    /**
     * Ecology type 4 gets getOtaUpgradeZipStatus and any other type gets requestRtkUpgrade, the
     * same split as startUpgradeCheck. Nothing is sent until the caller subscribes to the returned
     * Flowable.
     */
    public Flowable<JsonObject> buildUpgradeRequest(SqDevice device) {
        if (device.getEcologyType() == 4) {
            return ApiClient.getInstance().createDefaultApi().getOtaUpgradeZipStatus(ThinkRideApp.getToken3(), 9999999L, device.getVersion(), AppVersionHolder.getVersionName(), device.getSysVersion()).doOnSubscribe(new Consumer<Subscription>() {
                @Override
                public void accept(Subscription subscription) throws Exception {

                }
            });
        } else {
            // Only the MCU and BT versions are filled in here; the other version slots are empty
            // strings and the trailing numbers are constants.
            return ApiClient.getInstance().createDefaultApi().requestRtkUpgrade(ThinkRideApp.getToken3(), device.getVersion(), AppVersionHolder.getVersionName(), "", "", device.getMcuVersion(), "", "",
                    device.getBtversion(), 9999999L, 0, 1, 0, 1, 0).doOnSubscribe(new Consumer<Subscription>() {
                @Override
                public void accept(Subscription subscription) throws Exception {

                }
            });
        }
    }

    /**
     * Returns nothing; the chosen request reports back through mPresenter with showOtaTask or
     * showProgress.
     */
    public void startUpgradeCheck(SqDevice device) {
        // ecology type 4 uses the task-list request, all others the single-task request
        if (device.getEcologyType() != 4) {
            requestUpgradeTask(device);
        } else {
            createUpgradeTask(device);
        }
    }

}
