/*
 * Routes OTA messages from the connected device to the task manager, the server API and EventBus
 * listeners; in each JSON message, the "act" field picks the handler in handleAction. The static
 * otaChecked flag gates handleOtaInfo, so update info is handled once until the flag is cleared.
 * deleteTaskInfo clears the stored task on the device's database row in the background, then
 * clears the flag on the main thread. checkOtaFunction asks the server whether OTA is enabled
 * before requesting update info from the device. Shared state lives in the DeviceWrapper and
 * ConnectionInfo singletons and in otaChecked.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.greendao.SqDeviceDao;
import com.cytefen.thinkride.ft.link.ConnectionInfo;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

public class OtaMessageHandler {

    /**
     * Once true, handleOtaInfo drops update messages until deleteTaskInfo, setOtaChecked or
     * setOtaCheckedAndGet clears it; disk-space -1 and type 1 messages are handled before this
     * check.
     */
    public static boolean otaChecked = false;

    // 处理ota信息
    public static void handleOtaInfo(JSONObject otaInfo) {
        LogWrapper.e("OTA信息：" + otaInfo.toString());
        String task = otaInfo.optString("task");
        int upresult = otaInfo.optInt("upresult");
        String file = otaInfo.optString("file");
        // The device sends the literal text "NULL" when there is no file, and that is turned into
        // a Java null here.
        file = TextUtils.equals(file, "NULL") ? null : file;
        int type = otaInfo.optInt("type");
        int filesize = otaInfo.optInt("filesize");
        int channel = otaInfo.optInt("channel");
        long diskspace = otaInfo.optLong("diskspace");
        int spst = otaInfo.optInt("spst");
        // A disk space of -1 is reported to the server as an abnormal status with code 100, and
        // processing stops there without touching otaChecked.
        if (diskspace == -1) {
            reportDiskSpace(diskspace, 100);
            return;
        }
        // Type 1 messages only update the task state stored for the current tuc, and they also
        // skip the otaChecked gate.
        if (type == 1) {
            OtaTaskManager.updateDeviceTaskState(DeviceWrapper.INSTANCE.getTuc(), task, file, filesize, channel, upresult);
            return;
        }
        // 处理OTA信息
        BleConnectWrapper connectWrapper = ConnectHelper.getInstance()
                .getDataDevice(DeviceWrapper.INSTANCE.getDeviceMac());
        // If a check already ran, or this device's connection already has an OTA in progress, the
        // flag is set and the message is dropped, so a repeated message cannot start a second
        // query or task.
        if (otaChecked || (connectWrapper != null && connectWrapper.isOtaInProgress())) {
            otaChecked = true;
            LogWrapper.e("OTA信息，已经检查过了");
            return;
        }
        // The flag is set before branching, so every later update message is dropped until it is
        // cleared, whatever upresult holds.
        otaChecked = true;
        DeviceWrapper.INSTANCE.setDiskSpace(diskspace, otaInfo.optLong("themespace"));
        if ("NULL".equals(file)) {
            file = null;
        }
        // A nonzero upresult with no task (empty or "NULL") sends a fresh upgrade query with the
        // device's versions and OTA switches; for example, upresult 2 with task "NULL" takes this
        // branch, not the upresult 2 branch below.
        if (!(upresult == 0) && (TextUtils.isEmpty(task) || "NULL".equals(task))) {
            startOtaUpgrade(1, DeviceWrapper.INSTANCE.getVersionString(), otaInfo.optLong("diskspace"), spst, AppVersionHolder.getVersionName(),
                    ConnectionInfo.INFO.getSysVersion(), ConnectionInfo.INFO.getFasVersion(),
                    ConnectionInfo.INFO.getMcuVersion(), ConnectionInfo.INFO.getInsidenaviversion(),
                    ConnectionInfo.INFO.getFainsidenaviversion(),
                    ConnectionInfo.INFO.getBtversion(), DeviceWrapper.INSTANCE.getDeviceMac(), DeviceWrapper.INSTANCE.getTuc(),
                    ConnectionInfo.INFO.getIs_system_ota(), ConnectionInfo.INFO.getIs_firmware_ota(),
                    ConnectionInfo.INFO.getIs_apk_ota(), ConnectionInfo.INFO.getIs_btooth_ota());
        } else if (upresult == 0) {
            // For upresult 0, the pending tuc is removed, status 502 is reported, listeners get
            // the result, and the stored task is cleared so that a new one can be fetched.
            OtaTaskManager.removePendingTuc(DeviceWrapper.INSTANCE.getTuc());
            OtaTaskManager.reportTaskStatus(DeviceWrapper.INSTANCE.getVersionString(), task, 502);
            EventBus.getDefault().post(new OtaResultEvent(DeviceWrapper.INSTANCE.getTuc(), upresult));
            DeviceWrapper.INSTANCE.sendUpdateResult();
            // 允许重新拉取任务
            resetTask();
        } else if (upresult == 1) {
            // For upresult 1, status 501 is reported and the device's task is cancelled, but the
            // stored task and otaChecked are left as they are.
            OtaTaskManager.removePendingTuc(DeviceWrapper.INSTANCE.getTuc());
            OtaTaskManager.reportTaskStatus(DeviceWrapper.INSTANCE.getVersionString(), task, 501);
            EventBus.getDefault().post(new OtaResultEvent(DeviceWrapper.INSTANCE.getTuc(), upresult));
            DeviceWrapper.INSTANCE.cancelUpdateTask();
        }  else if (upresult == 2) {
            LogWrapper.e("Ota", "已有升级任务，检查任务是否可用");
            // Values 2 and 3 with a task both forward the existing task, file name and size to
            // updateDeviceTaskInfo; only 2 logs first.
            startUpgradeTask(task, DeviceWrapper.INSTANCE.getVersionString(), otaInfo.optLong("diskspace"), AppVersionHolder.getVersionName(),
                    ConnectionInfo.INFO.getSysVersion(), ConnectionInfo.INFO.getFasVersion(),
                    file, otaInfo.optInt("filesize"), upresult, null,
                    DeviceWrapper.INSTANCE.getTuc(), channel);
        } else if (upresult == 3) {
            startUpgradeTask(task, DeviceWrapper.INSTANCE.getVersionString(), otaInfo.optLong("diskspace"), AppVersionHolder.getVersionName(),
                    ConnectionInfo.INFO.getSysVersion(), ConnectionInfo.INFO.getFasVersion(),
                    file, otaInfo.optInt("filesize"), upresult, null,
                    DeviceWrapper.INSTANCE.getTuc(), channel);
        } else if (upresult == 4) {
            // Upresult 4 only notifies listeners; any other value does nothing here, though
            // otaChecked stays set.
            EventBus.getDefault().post(new OtaResultEvent(DeviceWrapper.INSTANCE.getTuc(), upresult));
        }
    }

    // 处理动作
    public static void handleAction(JSONObject action) {
        // A missing act reads as 0 and, like any unlisted value, is ignored; acts 5 and 6 both
        // reset the task.
        int act = action.optInt("act");
        switch (act) {
            case 1:
                // ota升级信息
                handleOtaInfo(action);
                break;
            case 2:
                // 更新任务号
                sendTaskNumber();
                break;
            case 3:
                // 升级更新结果
                handleUpdateResult(action);
                break;
            case 4:
                // 固件升级进一步检测
                handleGearChange(action);
                break;
            case 5:
                // 允许重新拉取任务
                resetTask();
                break;
            case 6:
                // 允许重新拉取任务
                resetTask();
                break;
        }
    }

    // 处理升级更新结果
    public static void handleUpdateResult(JSONObject resultInfo) {
        int result = resultInfo.optInt("result");
        // The first argument is always false here, and the result code is passed on unchanged.
        MessageDispatcher.handleUpgradeStatus(false, DeviceWrapper.INSTANCE.getTuc(), result);
    }

    // 处理挡位转换
    public static void handleGearChange(JSONObject gearInfo) {
        int type = gearInfo.optInt("type");
        // Type 1 posts status 15 without checking power, gear or speed.
        if (type == 1) {
            EventBus.getDefault().post(new StatusResult(15));
            return;
        }
        SqDevice device = DeviceWrapper.INSTANCE.getCurrentDevice();
        if (device == null) {
            return;
        }
        int power = gearInfo.optInt("power");
        int gears = gearInfo.optInt("gears");
        int speed = gearInfo.optInt("speed");
        // Power, gears and speed (0 when absent) are checked against the motorcycle type; reasons
        // 1 to 3 each post an OtaCannotUpdateEvent with that code and stop, and any other value
        // posts status 13.
        int type2 = OtaBatteryChecker.getOtaBlockReason(power, gears, speed, device.getMotorcycleType());
        if (type2 == 1) {
            EventBus.getDefault().post(new OtaCannotUpdateEvent(1));
            return;
        }
        if (type2 == 2) {
            EventBus.getDefault().post(new OtaCannotUpdateEvent(2));
            return;
        }
        if (type2 == 3) {
            EventBus.getDefault().post(new OtaCannotUpdateEvent(3));
            return;
        }
        EventBus.getDefault().post(new StatusResult(13));
    }

    // 设置任务号
    public static void sendTaskNumber() {
        // Status 4 is posted before the device lookup, so listeners see it even when the device
        // has disconnected.
        EventBus.getDefault().post(new StatusResult(4));
        SqDevice device = ConnectHelper.getInstance()
                .getDeviceByTucInList(DeviceWrapper.INSTANCE.getTuc());
        if (device == null) {
            LogWrapper.e("写入任务号完成", "设备连接已断开");
            return;
        }
        // Starts the file transfer for the device matched by the current tuc, with both numeric
        // arguments set to 0.
        OtaManager.getInstance().startFileTransfer(device, 0, 0);
    }

    public static void resetTask() {
        // Clears the stored task through deleteTaskInfo, which also reopens the handleOtaInfo gate
        // once the database write has finished.
        deleteTaskInfo();
    }

    public static void reportDiskSpace(long diskSpace, int upresult) {
        // The app version name fills two adjacent parameters, and upresult goes through as the
        // status code (100 when called from handleOtaInfo).
        OtaTaskManager.reportDeviceAbnormalStatus(DeviceWrapper.INSTANCE.getVersionString(), diskSpace, AppVersionHolder.getVersionName(),
                AppVersionHolder.getVersionName(), ConnectionInfo.INFO.getSysVersion(),
                ConnectionInfo.INFO.getFasVersion(), ConnectionInfo.INFO.getMcuVersion(),
                ConnectionInfo.INFO.getInsidenaviversion(), ConnectionInfo.INFO.getFainsidenaviversion(),
                ConnectionInfo.INFO.getType(), upresult);
    }

    public static void startOtaUpgrade(int distance, String mcuVersion, long freeSpace, int status,
                                     String ridingVersion, String osVersion, String lightVersion,
                                     String mcuVersion2, String naviVersion, String naviVersion2,
                                     String btVersion, String mac, String wuc,
                                     int is_system_ota, int is_firmware_ota, int is_apk_ota, int is_btooth_ota) {
        // Adds a leading 0 and passes the other arguments through in order; handleOtaInfo passes 1
        // as distance.
        OtaTaskManager.queryUpgradeInfo(0, distance, mcuVersion, freeSpace, status, ridingVersion, osVersion,
                lightVersion, mcuVersion2, naviVersion, naviVersion2, btVersion,
                mac, wuc, is_system_ota, is_firmware_ota, is_apk_ota, is_btooth_ota);
    }

    public static void startUpgradeTask(String task, String version, long diskSpace, String appVersion,
                                        String sysVersion, String fasVersion, String file, int fileSize,
                                        int upResult, String extra, String tuc, int channel) {
        // Passes everything to updateDeviceTaskInfo in the same order; both callers in
        // handleOtaInfo pass null for extra.
        OtaTaskManager.updateDeviceTaskInfo(task, version, diskSpace, appVersion, sysVersion, fasVersion,
                file, fileSize, upResult, extra, tuc, channel);
    }

    public static void deleteTaskInfo() {
        // The tuc is read once here, so the database lookup targets the device that was current at
        // call time.
        final String tuc = DeviceWrapper.INSTANCE.getTuc();
        if (!ConnectHelper.getInstance().isValidTuc(tuc)) {
            LogWrapper.e("删除任务信息", "tuc不可用");
            return;
        }
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                SqDeviceDao sqDeviceDao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                if (sqDeviceDao == null) {
                    LogWrapper.e("删除任务信息", "SqDeviceDao不可用");
                    emitter.onComplete();
                    return;
                }
                // Locking on the DAO puts this read-modify-write in sequence with any other code
                // that synchronizes on the same instance.
                synchronized (sqDeviceDao) {
                    SqDevice device = null;
                    int count = 0;
                    // The row may not be stored yet, so the lookup is retried every 10 ms, up to
                    // 100 times (about one second), before giving up. greenDAO's unique() returns
                    // null when no row matches.
                    while (true) {
                        if (device != null) break;
                        if (count >= 100) break;
                        count++;
                        Thread.sleep(10);
                        device = sqDeviceDao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                    }
                    if (device == null) {
                        LogWrapper.e("删除任务信息", "device is null");
                        emitter.onComplete();
                        return;
                    }
                    // The task, update flags and both downloaded-file groups are reset; upResult
                    // becomes -1 and hasUpdate 0.
                    device.setTaskFresh(false);
                    device.setUpdating(false);
                    device.setHasUpdate(0);
                    device.setTask(null);
                    device.setExistFileSize(0);
                    device.setExistFileName(null);
                    device.setUpResult(-1);
                    // 清空设备OTA信息表中的相关字段
                    device.setIni_md5(null);
                    device.setIni_filesize(0L);
                    device.setIni_file(null);
                    device.setIni_file_name(null);
                    device.setTd_md5(null);
                    device.setTd_filesize(0L);
                    device.setTd_file(null);
                    device.setTd_file_name(null);
                    sqDeviceDao.update(device);
                    // Only a completed update emits true; the early exits complete without a
                    // value, so doOnNext does not run and otaChecked stays set.
                    emitter.onNext(Boolean.TRUE);
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean added) throws Exception {
                        // Runs on the main thread after the write. Devices are reloaded first, and
                        // otaChecked is cleared only when the current tuc is not pending in
                        // OtaTaskManager.
                        ConnectHelper.getInstance().reloadDevicesQuiet();
                        if (OtaTaskManager.isPendingTuc(DeviceWrapper.INSTANCE.getTuc())) {
                            return;
                        }
                        if (added) {
                            // 重置属性，允许查询新的更新任务
                            setOtaCheckedAndGet(false);
                        }
                    }
                })
                .subscribe(new NoOpObserver());
    }

    /**
     * If ConnectionInfo already has OTA on, the device is asked directly. Otherwise the server is
     * asked first: the upgrade-zip endpoint when remote, or the function-enable endpoint with all
     * versions when not. Its flags are stored, and then the same device checks run.
     */
    public static void checkOtaFunction(boolean remote) {
        LogWrapper.e("检查Ota功能");
        // 检查当前连接设备是否有ota功能
        if (ConnectionInfo.INFO.getIsOta() == 1) {
            if (!ConnectHelper.getInstance().isValidTuc(DeviceWrapper.INSTANCE.getTuc())) {
                return;
            }
            // 当前设备的检查
            if (OtaManager.getInstance().isReady()) {
                // The request is skipped when OtaManager is ready and its status message equals
                // this device's tuc.
                if (DeviceWrapper.INSTANCE.getTuc().equals(OtaManager.getInstance().getStatusMessage())) {
                    return;
                }
            }
            if (DeviceWrapper.INSTANCE.checkDeviceConnected()) {
                // 获取Ota升级任务
                DeviceWrapper.INSTANCE.requestUpdateInfo();
            }
            return;
        }
        (remote
                ? ApiClient.getInstance().createDefaultApi().checkOtaUpgradeZip(
                        ThinkRideApp.getToken3(), DeviceWrapper.INSTANCE.getVersionString(),
                        ConnectionInfo.INFO.getSysVersion())
                : ApiClient.getInstance().createDefaultApi().checkOtaFuncEnable(
                        ThinkRideApp.getToken3(), DeviceWrapper.INSTANCE.getVersionString(),
                        ConnectionInfo.INFO.getSysVersion(), ConnectionInfo.INFO.getFasVersion(),
                        ConnectionInfo.INFO.getMcuVersion(), ConnectionInfo.INFO.getInsidenaviversion(),
                        ConnectionInfo.INFO.getFainsidenaviversion(), ConnectionInfo.INFO.getBtversion()))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) {
                    }
                })
                .subscribe(new BeanResponseConsumer<ApiResponse3>(response -> {
                    if (response == null) {
                        LogWrapper.e("检查ota功能", "报错：response is null");
                        return;
                    }
                    if (response.getData() == null) {
                        LogWrapper.e("检查ota功能", "报错：data is null");
                        return;
                    }
                    // All five OTA switches are stored before the isOta test, so a later call can
                    // take the direct branch, and startOtaUpgrade sends the updated switches.
                    ConnectionInfo.INFO.setIsOta(response.getData().getIsOta());
                    ConnectionInfo.INFO.setIs_firmware_ota(response.getData().getIsFirmwareOta());
                    ConnectionInfo.INFO.setIs_system_ota(response.getData().getIsSystemOta());
                    ConnectionInfo.INFO.setIs_apk_ota(response.getData().getIsApkOta());
                    ConnectionInfo.INFO.setIs_btooth_ota(response.getData().getIsBtoothOta());

                    if (response.getData().getIsOta() != 1) {
                        LogWrapper.e("检查ota功能", "报错：没有Ota功能");
                        return;
                    }
                    if (!ConnectHelper.getInstance().isValidTuc(DeviceWrapper.INSTANCE.getTuc())) {
                        return;
                    }
                    // 当前设备的检查
                    if (OtaManager.getInstance().isReady()) {
                        if (DeviceWrapper.INSTANCE.getTuc().equals(OtaManager.getInstance().getStatusMessage())) {
                            return;
                        }
                    }
                    if (DeviceWrapper.INSTANCE.checkDeviceConnected()) {
                        // 获取Ota升级任务
                        DeviceWrapper.INSTANCE.requestUpdateInfo();
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String error) {
                        // Network errors are only logged, and ConnectionInfo keeps its previous
                        // flags.
                        LogWrapper.e("检查ota功能", "报错：" + error);
                    }
                });
    }

    public static int getIsOta() {
        return ConnectionInfo.INFO.getIsOta();
    }

    /**
     * Returns the value just assigned, so the result always equals the argument.
     */
    public static boolean setOtaCheckedAndGet(boolean checked) {
        otaChecked = checked;
        return otaChecked;
    }

    /**
     * Lets callers open or close the handleOtaInfo gate directly.
     */
    public static void setOtaChecked(boolean checked) {
        otaChecked = checked;
    }
}
