/*
 * Drives the over-the-air upgrade flow for paired devices. It asks the server whether an upgrade
 * exists, records the answer on the device's database row, creates an upgrade task, downloads and
 * checks the task's two files, and reports task, theme and device status back to the server.
 * Server calls through ApiClient run on new threads and deliver results on the Android main
 * thread, while database work runs inside Observables on new threads, holding the lock of the DAO
 * object it uses. Results reach the rest of the app as EventBus posts, and most SqDevice row
 * writes are followed by ConnectHelper.reloadDevices so listeners read fresh device state. A
 * typical path is queryOtaUpgradeInfo or queryUpgradeInfo, then saveUpgradeInfo, then
 * createUpgradeTask and saveUpgradeTask, then downloadUpgradeFile for file type 0, which chains
 * into type 1.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.pelnorex.thinkride.base.BaseNextInfo;
import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.ThemeInstall;
import com.lorrilin.data.greendao.SqDeviceDao;
import com.lorrilin.data.greendao.ThemeInstallDao;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.link.ConnectionInfo;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.ota.hc.info.OtaInfo;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscription;

/**
 * All members are static; the three fields below hold state shared by every caller of the class.
 */
public class OtaTaskManager {

    /**
     * The single upgrade prompt waiting to be shown; setPendingTask replaces any earlier one and
     * submitPendingTask posts and clears it.
     */
    public static AttentionUpdateEvent pendingTask;
    /**
     * Raw set of pending identifiers, created lazily on the first non-null add; until then lookups
     * return false and removals do nothing.
     */
    public static HashSet pendingTucs;
    /**
     * Attempt counter shared by every theme status report; startThemeReport sets it to 0 and each
     * reportThemeTaskStatus call adds one before sending.
     */
    public static int retryCount;

    /**
     * Entry point used when an upgrade prompt is ready; it only forwards to setPendingTask, which
     * also notifies listeners.
     */
    public static void queueUpgradeTask(AttentionUpdateEvent payload){
        OtaTaskManager.setPendingTask(payload);
    }

    public static void addPendingTuc(String tuc){
        // Null identifiers are ignored rather than stored, so isPendingTuc(null) stays false.
        if(tuc==null){
            return;
        }
        if(pendingTucs==null){
            pendingTucs = new HashSet();
        }
        pendingTucs.add(tuc);
    }

    public static boolean isPendingTuc(String tuc){
        // A set that was never created counts as empty.
        if(pendingTucs==null||tuc==null){
            return false;
        }
        return pendingTucs.contains(tuc);
    }

    public static void removePendingTuc(String tuc){
        // Removing from an absent set or with a null identifier is a no-op.
        if(pendingTucs==null||tuc==null){
            return;
        }
        pendingTucs.remove(tuc);
    }



    /**
     * 上报任务状态
     *
     * @param version 版本号
     * @param taskId  任务id
     * @param status  状态
     */
    public static void reportTaskStatus(String version, String taskId, int status) {
        // Sends one status record for a task and only logs the outcome; unlike the theme report
        // there is no retry. downloadUpgradeFile uses status 202 after a checksum mismatch and 201
        // for its other failures.
        ApiClient.getInstance().createDefaultApi().recycleOtaRecord(ThinkRideApp.getToken3(), version, taskId, status)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .subscribe(new JsonResultConsumer(stringBaseResponse -> {
                    LogWrapper.e("上报任务状态",stringBaseResponse.toString());
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        LogWrapper.e("上报任务状态","出错："+message);
                    }
                });
    }

    /**
     * Sends a theme upgrade status and retries on a non-200 answer or a network error while
     * retryCount is below 3. Worked trace after startThemeReport: the first attempt makes the
     * count 1, a failure retries with count 2, another failure retries with count 3, and a third
     * failure stops, so at most three attempts are made.
     */
    public static void reportThemeTaskStatus(String tuc, String taskId, String version, int status) {
        // Incremented before the request so the count includes the attempt in flight; callers that
        // skip startThemeReport continue from whatever count the last report left.
        retryCount++;
        ApiClient.getInstance().createDefaultApi().notifyThemeUpgradeStatus(ThinkRideApp.getToken3(), tuc, taskId, version, status)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {

                    }
                })
                .subscribe(new JsonResultConsumer(stringBaseResponse -> {
                    LogWrapper.e("Theme 上报任务状态", tuc + " - " + stringBaseResponse.toString());
                    // A 200 answer ends the retries; only when the reported status is 502 does it
                    // also post MessageEvent(407).
                    if (stringBaseResponse.getStatusCode() == 200) {
                        if (status == 502) {
                            EventBus.getDefault().post(new MessageEvent(407));
                        }
                    } else {
                        // Retries reuse the same arguments and are started from the main-thread
                        // callback, each one issuing a fresh request on a new thread.
                        if (retryCount < 3) {
                            reportThemeTaskStatus(tuc, taskId, version, status);
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        LogWrapper.e("上报任务状态", "出错：" + message);
                        // Network failures share the same counter and limit as non-200 answers.
                        if (retryCount < 3) {
                            reportThemeTaskStatus(tuc, taskId, version, status);
                        }
                    }
                });
    }

    /**
     * 重置重试次数后上报主题任务状态
     */
    public static void startThemeReport(String tuc, String taskId, String version, int status) {
        // Resetting here gives this report its own budget of three attempts; the counter is
        // static, so reports running at the same time share it.
        retryCount = 0;
        reportThemeTaskStatus(tuc, taskId, version, status);
    }

    /**
     * Replaces any task already waiting, then posts MessageEvent(454) so a listener can call
     * submitPendingTask.
     */
    public static void setPendingTask(AttentionUpdateEvent pendingTask) {
        OtaTaskManager.pendingTask = pendingTask;

        EventBus.getDefault().post(new MessageEvent(454));
    }

    /**
     * Delivers the waiting prompt at most once: it is cleared whether it is posted or dropped.
     */
    public static void submitPendingTask() {
        if (pendingTask == null) {
            return;
        }

        // Looks the device up by MAC first and, if none is found, by the task's tuc.
        SqDevice device = ConnectHelper.getInstance().getDeviceByMac(pendingTask.getMac());
        if (device == null) {
            device = ConnectHelper.getInstance().getDeviceByTucOrDefault(pendingTask.getTuc());
        }

        // A task for a device that is not active is discarded, not kept for later.
        if (!ConnectHelper.isDeviceActive(device)) {
            pendingTask = null;
            return;
        }

        // The AttentionUpdateEvent itself is the EventBus message; it is cleared after posting so
        // a second call does nothing.
        EventBus.getDefault().post(pendingTask);

        pendingTask = null;
    }


    /**
     * Keeps at most one ThemeInstall row per tuc. Runs on a new thread and its emitted result is
     * not used by the subscriber.
     */
    public static void saveThemeInstall(int themeId, String tuc, int status) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) {
                try {
                    ThemeInstallDao dao = ThinkRideApp.getDaoSession().getThemeInstallDao();
                    // Locks the DAO instance so this delete-then-insert does not interleave with
                    // another call that locks the same instance.
                    synchronized (dao) {
                        // 最多一条主题安装信息
                        List installs = dao.queryBuilder().where(ThemeInstallDao.Properties.Tuc.eq(tuc)).build().list();
                        // Every matching row is removed, so duplicates left from earlier writes
                        // are cleaned up as well.
                        if (installs != null) {
                            for (Object install : installs) {
                                dao.delete((ThemeInstall) install);
                            }
                        }
                        // Only status 1 writes a new row; any other status leaves the tuc with no
                        // row at all.
                        if (status == 1) {
                            ThemeInstall theme = new ThemeInstall();
                            theme.setThemeId(themeId);
                            theme.setTuc(tuc);
                            dao.insert(theme);
                        }
                        // The emitted value carries no meaning; the subscriber does nothing with
                        // it.
                        e.onNext(false);
                    }
                } catch (Exception exception) {
                    // Database errors are swallowed; the stream still emits and then completes
                    // through finally.
                    e.onNext(false);
                } finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aBoolean -> {

                })
                .subscribe(new NoOpObserver());
    }

    /**
     * Uploads a device status snapshot and logs the result; failures are only logged.
     * saveUpgradeInfo reaches it via reportDeviceAbnormalStatusWithId when the server answers code
     * 32007.
     */
    public static void reportDeviceAbnormalStatus(String tuc, long diskSpace, String mcu, String version, String sys, String fasys, String blue, String btsys, String fabtsys, int ext1, int ext2) {
        ApiClient.getInstance().createDefaultApi().uploadDeviceStatus(ThinkRideApp.getToken3(), tuc, diskSpace, mcu, version, sys, fasys, blue, btsys, fabtsys, ext1, ext2)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonResultConsumer(stringBaseResponse -> {
                    LogWrapper.e("上报车机异常状态", stringBaseResponse.toString());
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        LogWrapper.e("上报车机异常状态", "出错：" + message);
                    }
                });
    }

    public static void reportDeviceAbnormalStatusWithId(String id, String tuc, long diskSpace, String mcu, String version, String sys, String fasys, String blue, String btsys, String fabtsys, int ext1, int ext2) {

        reportDeviceAbnormalStatus(tuc, diskSpace, mcu, version, sys, fasys, blue, btsys, fabtsys, ext1, ext2);
    }

    /**
     * Asks the server whether an upgrade exists and hands the answer to onUpgradeInfoResponse,
     * which builds at most one OtaInfo. source, enterOta, mac and tuc are not sent; they travel
     * along to saveUpgradeInfo.
     */
    public static void queryUpgradeInfo(int type, int source, String version, long diskSpace, int enterOta, String app, String sys, String fasys, String mcu, String inside, String fainside, String blue, String mac, String tuc, int isSysOta, int isFirmOta, int isApkOta, int isBtOta) {
        LogWrapper.e("后台查询升级信息 ver::" + version +
                " appver::" + app +
                " sysver::" + sys +
                " fasysver::" + fasys +
                " mcuver::" + mcu +
                " insiver::" + inside +
                " fainsiver::" + fainside +
                " bluever::" + blue +
                " disk::" + diskSpace +
                " issysota::" + isSysOta +
                " isfirota::" + isFirmOta +
                "isapkota::" + isApkOta +
                " isbtota::" + isBtOta);
        // Type 4 uses the zip status endpoint with only disk space, version, app and sys; every
        // other type sends the full version set and the four OTA flags.
        Flowable<JsonObject> flowable = type == 4 ?
                ApiClient.getInstance().createDefaultApi().getOtaUpgradeZipStatus(ThinkRideApp.getToken3(), diskSpace,
                        version, app, sys)
                :
                ApiClient.getInstance().createDefaultApi().requestOtaDeviceUpgrade(ThinkRideApp.getToken3(), version, app, sys, fasys, mcu, inside, fainside, blue, diskSpace, isSysOta, isFirmOta, isApkOta, isBtOta);

        flowable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonResultConsumer(newJsonObject -> {
                    // Runs on the main thread; saveUpgradeInfo then moves the database work onto a
                    // new thread.
                    onUpgradeInfoResponse(source, type, version, diskSpace, enterOta, app, sys,
                            fasys, mcu, inside, fainside, blue, mac, tuc, newJsonObject);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        LogWrapper.e("查询升级信息", "" + message);
                    }
                });
    }

    /**
     * Turns a single-object server answer into the OtaInfo list: one entry when hasUpdate is 1,
     * otherwise an empty list, and a null data object is passed on as null.
     */
    public static void onUpgradeInfoResponse(int source, int type, String version, long diskSpace, int enterOta, String app, String sys, String fasys, String mcu, String inside, String fainside, String blue, String mac, String tuc, ApiResponse3 apiResponse) {
        LogWrapper.e("查询升级信息", apiResponse.toString());
        ArrayList<OtaInfo> otaInfos = new ArrayList<>();
        ServerData serverData = apiResponse.getData();
        if (serverData != null) {
            if (serverData.getHasUpdate() == 1) {
                OtaInfo otaInfo = new OtaInfo(serverData.getType(), serverData.getMessage(), serverData.getEndVersion(), serverData.getEndVersionFileSize(), serverData.getWarn(), serverData.getTimeout());
                otaInfos.add(otaInfo);
            }
        }

        // The server code is passed through so saveUpgradeInfo can react to 32007 after storing
        // the row.
        saveUpgradeInfo(source, type, version, diskSpace, enterOta, app, sys, fasys, mcu, inside, fainside, blue, mac, tuc, apiResponse.getCode(), serverData, otaInfos);
    }

    /**
     * Variant of queryUpgradeInfo that also sends an unCompleted flag on the non-zip path. Type 4
     * reads a list of ServerData entries; other types read one object from the requestRtkUpgrade
     * endpoint. Both paths end in saveUpgradeInfo.
     */
    public static void queryOtaUpgradeInfo(int type, int source, String version, long diskSpace, int enterOta, String app, String sys, String fasys, String mcu, String inside, String fainside, String blue, String mac, String tuc, int isSysOta, int isFirmOta, int isApkOta, int isBtOta, int unCompleted) {
        if (type == 4) {
            LogWrapper.e("OtaRequest", "OTA param:======>>>> " +
                    " - ver::" + version +
                    " - app::" + app +
                    " - sys::" + sys +
                    " - fasys::" + fasys +
                    " - mcu::" + mcu +
                    " - inside::" + inside +
                    " - fainside::" + fainside +
                    " - blue::" + blue +
                    " - disk::" + diskSpace +
                    " - is_sys::" + isSysOta +
                    " - is_firm::" + isFirmOta +
                    " - is_apk_ota::" + isApkOta +
                    " - blueota::" + isBtOta +
                    " - unCompleted::" + unCompleted
            );


            // Type 4 expects a list response; every entry with hasUpdate 1 becomes an OtaInfo.
            ApiClient.getInstance().createDefaultApi().getOtaUpgradeZipStatus(ThinkRideApp.getToken3(), diskSpace,
                    version, app, sys).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxScheduler.floIoMain())
                    .subscribe(new ConvertConsumer<BaseBean<List<ServerData>>>() {

                        @Override
                        public void onResponse(BaseBean<List<ServerData>> serverBeans) {
                            List<ServerData> serverData = serverBeans.getData();
                            // An empty list goes straight to saveUpgradeInfo with null data and a
                            // null list, which clears the device's update fields and posts
                            // NoNewerVersionEvent unless the code is 32007.
                            if (!serverData.isEmpty()) {
                                ArrayList<OtaInfo> otaInfos = new ArrayList<>();
                                for (ServerData content : serverData) {
                                    // Null entries are skipped rather than failing the whole
                                    // answer.
                                    if (content != null) {
                                        if (content.getHasUpdate() == 1) {
                                            OtaInfo otaInfo = new OtaInfo(content.getType(), content.getMessage(), content.getEndVersion(), content.getEndVersionFileSize(), content.getWarn(), content.getTimeout());
                                            otaInfos.add(otaInfo);
                                        }
                                    }
                                }
                                // Sorted by OtaInfo's own ordering, which is defined outside this
                                // class.
                                Collections.sort(otaInfos);

                                // The first list element, not the first after sorting, decides
                                // whether the device row is marked as having an update; other
                                // entries reach the prompt only through otaInfos. Example: with
                                // [no update, update], serverData is the first entry, so
                                // saveUpgradeInfo posts NoNewerVersionEvent even though otaInfos
                                // holds one item.
                                saveUpgradeInfo(source, type, version, diskSpace, enterOta, app, sys, fasys, mcu, inside, fainside, blue, mac, tuc, serverBeans.getCode(), serverData.get(0), otaInfos);
                            } else {
                                saveUpgradeInfo(source, type, version, diskSpace, enterOta, app, sys, fasys, mcu, inside, fainside, blue, mac, tuc, serverBeans.getCode(), null, null);
                            }
                        }

                    }, new NetworkExceptionConsumer() {
                        @Override
                        public void handleError(String message) {
                            LogWrapper.e("查询升级信息", "" + message);
                        }
                    });
        } else {
            // Each string argument is concatenated with an empty string, so a null version part is
            // sent as the text "null".
            ApiClient.getInstance().createDefaultApi().requestRtkUpgrade(ThinkRideApp.getToken3(), version, app + "", sys + "", fasys + "", mcu + "", inside + "", fainside + "", blue + "", diskSpace, isSysOta, isFirmOta, isApkOta, isBtOta, unCompleted)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxScheduler.floIoMain())
                    .subscribe(new ConvertConsumer<BaseBean<ServerData>>() {

                        @Override
                        public void onResponse(BaseBean<ServerData> serverData) {
                            LogWrapper.e("查询升级信息", serverData.toString());
                            ArrayList<OtaInfo> otaInfos = new ArrayList<>();
                            ServerData serverData2 = serverData.getData();
                            if (serverData2 != null) {
                                // As in onUpgradeInfoResponse, at most one OtaInfo is built from
                                // the single answer object.
                                if (serverData2.getHasUpdate() == 1) {
                                    OtaInfo otaInfo = new OtaInfo(serverData2.getType(), serverData2.getMessage(), serverData2.getEndVersion(), serverData2.getEndVersionFileSize(), serverData2.getWarn(), serverData2.getTimeout());
                                    otaInfos.add(otaInfo);
                                }
                            }

                            saveUpgradeInfo(source, type, version, diskSpace, enterOta, app, sys, fasys, mcu, inside, fainside, blue, mac, tuc, serverData.getCode(), serverData2, otaInfos);
                        }

                    }, new NetworkExceptionConsumer() {
                        @Override
                        public void handleError(String message) {
                            LogWrapper.e("查询升级信息", "" + message);
                        }
                    });
        }
        // Runs right after the request is subscribed, before any answer arrives, so it logs the
        // query rather than its result.
        LogWrapper.e("OtaRequest", "OTA升级任务查询::" + type + " - " + version + " - " + mcu + " - " + blue);
    }

    /**
     * Records one upgrade query result on the device row for tuc, then decides what to tell the
     * user. Outcomes in order: code 32007 reports a device status and stops; no update posts
     * NoNewerVersionEvent; a source other than 1 posts a ValueHolder with the server data; a
     * device with attention off stops silently; otherwise a non-empty otaInfos list becomes the
     * pending prompt.
     */
    public static void saveUpgradeInfo(int source, int type, String version, long diskSpace, int enterOta, String app, String sys, String fasys, String mcu, String inside, String fainside, String blue, String mac, String tuc, int code, ServerData serverData, ArrayList<OtaInfo> otaInfos) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter e) {
                try {
                    LogWrapper.e("查询升级提醒", "开始");
                    SqDeviceDao dao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    synchronized (dao) {
                        // The lookup is retried up to 100 more times, sleeping 10 ms between
                        // tries, so a missing row is waited on for about one second while the DAO
                        // lock stays held.
                        SqDevice productInfo = dao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                        int times = 100;
                        while (productInfo == null && times > 0) {
                            times--;
                            Thread.sleep(10);
                            productInfo = dao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                        }

                        // Giving up completes the stream without posting any event, so no update
                        // result is published for this device.
                        if (productInfo == null) {
                            LogWrapper.e("保存升级任务", "没有查找到设备");
                            e.onComplete();
                            return;
                        }

                        // Every update field is reset first, so an answer without an update, or
                        // with null data, leaves the row marked as having none and with taskFresh
                        // set.
                        productInfo.setHasUpdate(0);
                        productInfo.setDiskSpace(diskSpace);
                        productInfo.setUpdateMessage(null);
                        productInfo.setEndVersion(null);
                        productInfo.setTask(null);
                        productInfo.setUpResult(-1);
                        productInfo.setTaskFresh(true);
                        productInfo.setUpdating(false);
                        if (serverData != null) {
                            // The shared connection info takes the server's type whenever data is
                            // present, even without an update; the 32007 report below reads it
                            // back.
                            ConnectionInfo.INFO.setType(serverData.getType());
                            // Only a hasUpdate of 1 fills in the message, notice, timeout, end
                            // version and file size.
                            if (serverData.getHasUpdate() == 1) {
                                productInfo.setHasUpdate(1);
                                productInfo.setType(serverData.getType());
                                productInfo.setUpdateMessage(serverData.getMessage());
                                productInfo.setUpdateImportantNotice(serverData.getWarn());
                                productInfo.setUpdateEstimatedTime(serverData.getTimeout());
                                productInfo.setEndVersion(serverData.getEndVersion());
                                productInfo.setEndVersionFileSize(serverData.getEndVersionFileSize());
                            }
                        }
                        // The row is written first, then the in-memory device list is reloaded,
                        // and only then is OtaTaskRefreshEvent posted. Listeners therefore read the
                        // refreshed state.
                        dao.update(productInfo);
                        ConnectHelper.getInstance().reloadDevices();
                        EventBus.getDefault().post(new OtaTaskRefreshEvent());

                        LogWrapper.e("保存升级任务", "更新");

                        // The 32007 branch runs after the row write and refresh event, so the
                        // reset row stays stored even though neither a prompt nor
                        // NoNewerVersionEvent follows.
                        if (code == 32007) {
                            LogWrapper.e("查询升级任务", "空间不足，进行上报");
                            // enterOta of 1 gives 102 and any other value gives 101; the result is
                            // sent as the last status value.
                            int osVersion = enterOta == 1 ? 102 : 101;

                            reportDeviceAbnormalStatusWithId(tuc, version, diskSpace, app, sys, fasys, mcu, inside, fainside, blue, ConnectionInfo.INFO.getType(), osVersion);
                            return;
                        }
                        // From here the outcomes are exclusive; each branch returns before the
                        // next is tried.
                        if (serverData == null || serverData.getHasUpdate() != 1) {
                            LogWrapper.e("保存升级任务", "无更高版本");
                            EventBus.getDefault().post(new NoNewerVersionEvent());
                            return;
                        }

                        // Any source other than 1 posts the ServerData wrapped in ValueHolder and
                        // skips the attention check below.
                        if (source != 1 && serverData != null) {
                            LogWrapper.e("保存升级任务", "自动检测");
                            EventBus.getDefault().post(new ValueHolder(serverData));
                            return;
                        }

                        // Devices with updateAttention off get their row updated but no prompt.
                        if (!productInfo.getUpdateAttention()) {
                            LogWrapper.e("保存升级任务", "不提醒");
                            return;
                        }

                        LogWrapper.e("保存升级任务", "提醒");
                        // A null or empty list queues nothing; a non-empty list becomes the
                        // pending prompt and triggers MessageEvent(454) through setPendingTask.
                        if (otaInfos != null && !otaInfos.isEmpty()) {
                            AttentionUpdateEvent attentionUpdate = new AttentionUpdateEvent(version, diskSpace, app, sys, fasys, mcu, mac, tuc, type);
                            attentionUpdate.setOtaInfos(otaInfos);
                            OtaTaskManager.queueUpgradeTask(attentionUpdate);
                        }
                    }
                } catch (Exception exception) {
                    LogWrapper.e("保存升级任务", "报错");
                    exception.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> {

                })
                .subscribe(new NoOpObserver());
    }

    /**
     * Asks the server to create an upgrade task and reports every outcome as a SelectionResult
     * whose first value tells them apart: 5 for a non-200 status, 0 for a code other than 1, 1 for
     * missing data, 2 for an empty task, 6 for a network error; on success saveUpgradeTask posts
     * -1, 3 or 4.
     */
    public static void createUpgradeTask(Context context, boolean legacyApi, String version, long diskSpace, String app, String sys,
                                         String fasys, String mcu, String inside, String fainside, String blue, int status, String mac, String tuc) {
        // The upgrade state of the connected data device is sent along, and stays 0 when there is
        // none. legacyApi picks the zip task endpoint, which sends a fixed disk space of 9999999
        // and the app's own version name instead of the caller's app and disk values.
        BleConnectWrapper ledWrapper = ConnectHelper.getInstance().getDataDevice(mac);
        int upgradeState = 0;
        if (ledWrapper != null) {
            upgradeState = ledWrapper.getUpgradeState();
        }


        (legacyApi ?
                ApiClient.getInstance().createDefaultApi().createOtaUpgradeZipTask(ThinkRideApp.getToken3(), 9999999L,
                        version, AppVersionHolder.getVersionName(), sys)
                :
                ApiClient.getInstance().createDefaultApi().requestOtaUpgradeTask(ThinkRideApp.getToken3(), version, app, sys, fasys, mcu, inside, fainside, blue, status, diskSpace, upgradeState))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonResultConsumer(serverData -> {
                    LogWrapper.e("", serverData.toString());
                    if (serverData.getStatusCode() != 200) {
                        // The status is turned into a localized message; codes that
                        // getErrorMessage does not list give an empty message.
                        String msg = getErrorMessage(context, serverData.getStatusCode());
                        EventBus.getDefault().post(new SelectionResult(5, msg));
                        return;
                    }
                    if (serverData.getCode() != 1) {
                        LogWrapper.e("创建升级任务", "msg is " + serverData.getMessage());
                        EventBus.getDefault().post(new SelectionResult(0, serverData.getMessage()));
                        return;
                    }
                    if (serverData.getData() == null) {
                        LogWrapper.e("创建升级任务", "data is null");
                        EventBus.getDefault().post(new SelectionResult(1, serverData.getMessage()));
                        return;
                    }
                    LogWrapper.e("创建升级任务", new Gson().toJson(serverData.getData()));
                    ServerData data = serverData.getData();
                    // A task id is required to store anything; with one, the file URLs, names,
                    // sizes and checksums for both files are written by saveUpgradeTask.
                    if (!TextUtils.isEmpty(data.getTask())) {
                        saveUpgradeTask(context, tuc, data.getTask(),
                                data.getTdFile(), data.getTdFileName(),
                                data.getTdFilesize(), data.getTdMd5(),
                                data.getIniFile(), data.getIniFileName(),
                                data.getIniFilesize(), data.getIniMd5());
                    } else {
                        EventBus.getDefault().post(new SelectionResult(2, serverData.getMessage()));
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        LogWrapper.e("创建升级任务", "" + message);
                        EventBus.getDefault().post(new SelectionResult(6, "网络异常"));
                    }
                });
    }

    /**
     * Writes a newly created task and its two file descriptions onto the device row for tuc and
     * clears any resume position, so a following download starts from scratch.
     */
    public static void saveUpgradeTask(Context mContext, String tuc, String task, String firmwareFile, String firmwareName, long firmwareSize, String firmwareMd5, String iniFile, String iniName, long iniSize, String iniMd5) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter e) {
                try {
                    LogWrapper.e("写入升级任务", "开始");
                    SqDeviceDao dao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    synchronized (dao) {
                        SqDevice device = dao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                        int times = 100;
                        // Same polling wait as saveUpgradeInfo: up to 100 retries 10 ms apart
                        // while holding the DAO lock.
                        while (device == null && times > 0) {
                            times--;
                            Thread.sleep(10);
                            device = dao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                        }

                        if (device == null) {
                            LogWrapper.e("写入升级任务", "未找到设备");
                            EventBus.getDefault().post(new SelectionResult(3, "未找到设备"));
                            e.onComplete();
                            return;
                        }

                        // The existing file name, size and result are reset together with the new
                        // task, so state from an earlier task is not carried into this one.
                        device.setTask(task);
                        device.setExistFileName(null);
                        device.setExistFileSize(0);
                        device.setUpResult(-1);
                        device.setTd_file(firmwareFile);
                        device.setTd_file_name(firmwareName);
                        device.setTd_filesize(firmwareSize);
                        device.setTd_md5(firmwareMd5);
                        device.setIni_file(iniFile);
                        device.setIni_file_name(iniName);
                        device.setIni_filesize(iniSize);
                        device.setIni_md5(iniMd5);

                        dao.update(device);
                        // Reloading before posting means the SelectionResult carries a row that
                        // matches the in-memory device list.
                        ConnectHelper.getInstance().reloadDevices();

                        LogWrapper.e("保存升级任务", "结束");
                        // Success carries the updated SqDevice instead of a message.
                        EventBus.getDefault().post(new SelectionResult(-1, device));
                    }
                } catch (Exception exception) {
                    LogWrapper.e("保存升级任务", "报错");
                    // Any exception, including an interrupted sleep, ends with SelectionResult 4.
                    EventBus.getDefault().post(new SelectionResult(4, "报错"));
                    exception.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> {

                })
                .subscribe(new NoOpObserver());
    }

    /**
     * Downloads one of the task's two files, fileType 0 for the td file and 1 for the ini file,
     * into a numbered working folder under the external cache, checks its MD5, then either starts
     * the ini download into the same folder or renames the folder to the bare task id.
     * DownloadProgressEvent reports 1 with a percentage while reading, 2 when both files are in
     * place, 3 for request, rename or checksum failures and 4 for exceptions.
     */
    public static void downloadUpgradeFile(int parentFileNumber, SqDevice sqDevice, int fileType, int type) {
        String url = sqDevice.getTd_file();
        if (fileType == 1) {
            url = sqDevice.getIni_file();
        }
        // The total spans both files so that one percentage covers the whole task.
        final long total = sqDevice.getTd_filesize() + sqDevice.getIni_filesize();

        LogWrapper.d("下载进度", "开始：" + url);
        // OkHttp calls this callback on its own worker thread, so the events and the chained
        // download below start from there, not from the main thread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogWrapper.e("下载进度", "报错：" + e.getMessage());
                EventBus.getDefault().post(new DownloadProgressEvent(3));
                // A request failure posts 3 and reports status 201 for the task.
                reportTaskStatus(sqDevice.getVersion(), sqDevice.getTask(), 201);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    is = response.body().byteStream();
                    File cacheDir = ThinkRideApp.getApplication().getExternalCacheDir();
                    File parentFile;
                    int folderNumber;
                    // -1 means pick a fresh folder: names are the task id followed by 0, 1, 2 and
                    // so on, and the first that does not exist is used. Example: with T0 and T1
                    // present for task T, T2 is created and folderNumber is 2.
                    if (parentFileNumber == -1) {
                        int i = 0;
                        parentFile = new File(ThinkRideApp.getApplication().getExternalCacheDir().getPath() + File.separator + sqDevice.getTask() + i);
                        while (parentFile.exists()) {
                            i++;
                            parentFile = new File(ThinkRideApp.getApplication().getExternalCacheDir().getPath() + File.separator + sqDevice.getTask() + i);
                        }
                        // The candidate must resolve inside the cache directory; a task id that
                        // leads out of it throws and ends as event 4.
                        if (!isInsideDir(cacheDir, parentFile)) {
                            throw new IOException("Invalid task folder: " + parentFile.getPath());
                        }
                        parentFile.mkdirs();
                        folderNumber = i;
                    } else {
                        // A given number reuses that folder, which is how the ini file lands
                        // beside the td file.
                        parentFile = new File(ThinkRideApp.getApplication().getExternalCacheDir().getPath() + File.separator + sqDevice.getTask() + parentFileNumber);
                        if (!isInsideDir(cacheDir, parentFile)) {
                            throw new IOException("Invalid task folder: " + parentFile.getPath());
                        }
                        folderNumber = 0;
                    }
                    // The download is written to a .temp file first; if that name is taken,
                    // file_2_, file_3_ and so on are prefixed until a free name is found. Example:
                    // td name fw.bin with fw.bin.temp present gives file_2_fw.bin.temp.
                    File file = new File(parentFile, ((fileType == 0 ? sqDevice.getTd_file_name() : sqDevice.getIni_file_name()) + ".temp"));
                    int i = 1;
                    while (file.exists()) {
                        i++;
                        file = new File(parentFile, "file_" + i + "_" + ((fileType == 0 ? sqDevice.getTd_file_name() : sqDevice.getIni_file_name()) + ".temp"));
                    }
                    File target = new File(parentFile, fileType == 0 ? sqDevice.getTd_file_name() : sqDevice.getIni_file_name());
                    // Both the temporary and the final file must resolve inside the working
                    // folder, which rejects file names whose path segments lead out of it.
                    if (!isInsideDir(parentFile, file) || !isInsideDir(parentFile, target)) {
                        throw new IOException("Invalid file name: " + target.getPath());
                    }
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    // The ini download starts counting from the td size, so its percentages
                    // continue where the td file ended.
                    long sum = fileType == 1 ? sqDevice.getTd_filesize() : 0;
                    EventBus.getDefault().post(new DownloadProgressEvent(1, 0));
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Worked example: td 300 bytes, ini 100, total 400; after 50 ini bytes sum
                        // is 350 and progress is 87. A total of 0 makes this division throw, which
                        // the catch turns into event 4.
                        int progress = (int) (sum * 100 / total);
                        // 下载中更新进度条
                        LogWrapper.e("下载进度", "当前：" + progress + "%");
                        EventBus.getDefault().post(new DownloadProgressEvent(1, progress));
                    }
                    fos.flush();

                    // 下载完成
                    File tmp = new File(parentFile, fileType == 0 ? sqDevice.getTd_file_name() : sqDevice.getIni_file_name());
                    // Success of the rename is judged by whether the final name exists afterward.
                    file.renameTo(tmp);
                    if (!tmp.exists()) {
                        LogWrapper.e("下载进度", "更改文件名出错" + tmp);
                        EventBus.getDefault().post(new DownloadProgressEvent(3));
                        reportTaskStatus(sqDevice.getVersion(), sqDevice.getTask(), 201);
                        return;
                    } else {
                        LogWrapper.e("下载进度", "更改文件名完成" + tmp.getName());
                    }

                    // 验证md5
                    String md5;
                    // The checksum is computed on the renamed file and compared with the value
                    // stored on the device for this file type; a mismatch reports status 202
                    // instead of 201.
                    md5 = UpgradeFileUtils.computeMd5(tmp);
                    String currentMd5 = fileType == 0 ? sqDevice.getTd_md5() : sqDevice.getIni_md5();
                    if (!md5.equals(currentMd5)) {
                        LogWrapper.e("下载进度", "Md5值校验失败" + tmp.getName());
                        EventBus.getDefault().post(new DownloadProgressEvent(3));
                        reportTaskStatus(sqDevice.getVersion(), sqDevice.getTask(), 202);
                        return;
                    } else {
                        LogWrapper.e("下载进度", "Md5值校验完成" + tmp.getName());
                    }

                    LogWrapper.e("下载进度", "完成" + fileType);
                    // After the td file, the same folder number is passed on so the ini file is
                    // written next to it.
                    if (fileType == 0) {
                        downloadUpgradeFile(folderNumber, sqDevice, 1, type);
                    } else {
                        // The final folder is named by the task id alone; updateDeviceTaskInfo
                        // later looks for both files there.
                        File parent = new File(ThinkRideApp.getApplication().getExternalCacheDir().getPath() + File.separator + sqDevice.getTask());
                        if (!isInsideDir(cacheDir, parent)) {
                            throw new IOException("Invalid task folder: " + parent.getPath());
                        }
                        // Only a successful folder rename counts as a finished download; a failed
                        // rename posts 3 and reports 201.
                        boolean renameSuccess = parentFile.renameTo(parent);
                        if (renameSuccess) {
                            LogWrapper.e("下载进度", "更改文件夹名成功");
                            EventBus.getDefault().post(new DownloadProgressEvent(2));
                        } else {
                            LogWrapper.e("下载进度", "更改文件夹名出错");
                            EventBus.getDefault().post(new DownloadProgressEvent(3));
                            reportTaskStatus(sqDevice.getVersion(), sqDevice.getTask(), 201);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including an invalid path, posts 4 and reports 201 for the
                    // task.
                    LogWrapper.e("下载进度", "报错" + e.getMessage());
                    e.printStackTrace();
                    EventBus.getDefault().post(new DownloadProgressEvent(4));
                    reportTaskStatus(sqDevice.getVersion(), sqDevice.getTask(), 201);
                } finally {
                    // Both streams are closed however the download ends; errors while closing are
                    // ignored.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Reconciles a task reported by the device with the stored row and picks one of three
     * operations: 1 queues an upgrade prompt, 2 does nothing, 3 cancels the task on the device.
     * The task is resumed only when the row exists, its task id matches, and both files are
     * present in the task folder under the external cache.
     */
    public static void updateDeviceTaskInfo(String task, String version, long diskSpace, String mcuVersion, String sysVersion, String fasysVersion, String existFileName, int existFileSize, int upResult, String appVersion, String tuc, int lastSendType) {
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<Integer>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<Integer>> e) {
                try {
                    SqDeviceDao dao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                    synchronized (dao) {
                        SqDevice device = dao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                        int times = 100;
                        // Same bounded wait as the other row lookups: up to 100 retries, 10 ms
                        // apart, with the DAO lock held.
                        while (device == null && times > 0) {
                            times--;
                            Thread.sleep(10);
                            device = dao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                        }

                        // A missing row leads to operation 3, so the device is told to cancel.
                        if (device == null) {
                            LogWrapper.e("Ota", "没有查找到设备");
                            BaseNextInfo<Integer> info = new BaseNextInfo<>(1, "", 3);
                            e.onNext(info);
                            return;
                        }

                        // A mismatched task id clears the stored task and update fields and also
                        // yields 3. A null task throws here and reaches the catch, which yields 3
                        // as well.
                        if (!task.equals(device.getTask())) {
                            LogWrapper.e("Ota", "任务流水号不对应");
                            device.setTask(null);
                            device.setExistFileName(null);
                            device.setExistFileSize(0);
                            device.setUpResult(-1);
                            device.setTaskFresh(false);
                            device.setHasUpdate(0);
                            device.setEndVersion(null);
                            device.setLastSendType(-1);
                            device.setUpdateMessage(null);
                            dao.update(device);
                            ConnectHelper.getInstance().reloadDevices();

                            BaseNextInfo<Integer> info = new BaseNextInfo<>(1, "", 3);
                            e.onNext(info);
                            return;
                        }

                        // These paths match the folder that downloadUpgradeFile renames to the
                        // bare task id.
                        File td = new File(ThinkRideApp.getApplication().getExternalCacheDir().getPath() + File.separator + device.getTask() + File.separator + device.getTd_file_name());
                        File ini = new File(ThinkRideApp.getApplication().getExternalCacheDir().getPath() + File.separator + device.getTask() + File.separator + device.getIni_file_name());
                        File cacheDir = ThinkRideApp.getApplication().getExternalCacheDir();
                        // Missing files, or file names resolving outside the cache, clear the task
                        // as a mismatch does and also store the new disk space.
                        if (!td.exists() || !ini.exists() || !isInsideDir(cacheDir, td) || !isInsideDir(cacheDir, ini)) {
                            LogWrapper.e("Ota", "相应文件不存在，任务不可用");
                            device.setTask(null);
                            device.setExistFileName(null);
                            device.setExistFileSize(0);
                            device.setUpResult(-1);
                            device.setLastSendType(-1);
                            device.setTaskFresh(false);
                            device.setHasUpdate(0);
                            device.setEndVersion(null);
                            device.setUpdateMessage(null);
                            device.setDiskSpace(diskSpace);
                            dao.update(device);
                            ConnectHelper.getInstance().reloadDevices();

                            BaseNextInfo<Integer> info = new BaseNextInfo<>(1, "", 3);
                            e.onNext(info);
                            return;
                        }
                        LogWrapper.e("Ota", "任务可用,续传");

                        // The device's own resume position and result replace the stored ones, and
                        // updating is cleared so the task can be sent again.
                        device.setExistFileName(existFileName);
                        device.setExistFileSize(existFileSize);
                        device.setUpResult(upResult);
                        device.setTaskFresh(true);
                        device.setUpdating(false);
                        device.setLastSendType(lastSendType);

                        dao.update(device);
                        ConnectHelper.getInstance().reloadDevices();
                        // The refresh event carries whether an update is recorded and the device's
                        // MAC.
                        EventBus.getDefault().post(new OtaTaskRefreshEvent().update(device.getHasUpdate() != 0, device.getMac()));

                        // 1：提醒升级，2：不提醒，3：取消任务
                        int operation;
                        // With updateAttention on, the main-thread step below queues an
                        // AttentionUpdateEvent for this tuc.
                        if (device.getUpdateAttention()) {
                            operation = 1;
                        } else {
                            operation = 2;
                        }
                        BaseNextInfo<Integer> info = new BaseNextInfo<>(1, "", operation);
                        e.onNext(info);
                    }
                } catch (Exception exception) {
                    // Any exception also maps to 3, so errors lead to cancelling the task on the
                    // device.
                    BaseNextInfo<Integer> info = new BaseNextInfo<>(1, "", 3);
                    e.onNext(info);
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<Integer>>() {
                    @Override
                    public void accept(BaseNextInfo<Integer> integerBaseNextInfo) {
                        LogWrapper.e("任务状态", integerBaseNextInfo.getData() + "==");
                        // Runs on the main thread; operation 2 needs no action.
                        if (integerBaseNextInfo.getData() == 1) {
                            queueUpgradeTask(new AttentionUpdateEvent(tuc, 1));
                        } else if (integerBaseNextInfo.getData() == 2) {

                        } else if (integerBaseNextInfo.getData() == 3) {

                            DeviceWrapper wrapper = DeviceWrapper.INSTANCE;
                            // Cancels through the OTA connection when it is connected to this same
                            // tuc, otherwise sends the cancel command over the regular link by
                            // tuc.
                            if (wrapper.isOtaConnected() && tuc.equals(wrapper.getTuc())) {
                                wrapper.cancelUpdateTask();
                            } else {
                                ConnectHelper.getInstance().sendDataByTuc(tuc, TireRideNotifier.buildCancelUpdateTask());
                            }
                        }
                    }
                })
                .subscribe(new NoOpObserver());
    }

    /**
     * Stores the device's latest transfer position and result on the row and posts a DeviceItem
     * with the row and the given version. No device reload or refresh event follows this write.
     */
    public static void updateDeviceTaskState(String tuc, String version, String existFileName, int existFileSize, int lastSendType, int upResult) {
        Observable.create(new ObservableOnSubscribe<BaseNextInfo<SqDevice>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseNextInfo<SqDevice>> e) throws Exception {
                SqDeviceDao dao = ThinkRideApp.getDaoSession().getSqDeviceDao();
                synchronized (dao) {
                    SqDevice device = dao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                    int times = 100;
                    while (device == null && times > 0) {
                        times--;
                        Thread.sleep(10);
                        device = dao.queryBuilder().where(SqDeviceDao.Properties.Tuc.eq(tuc)).build().unique();
                    }

                    // When the row never appears, nothing is written and the DeviceItem carries a
                    // null device.
                    if (device != null) {
                        device.setExistFileName(existFileName);
                        device.setExistFileSize(existFileSize);
                        device.setLastSendType(lastSendType);
                        device.setUpResult(upResult);
                        dao.update(device);
                    }

                    // Unlike the other database methods there is no try/catch here, so exceptions
                    // go to the subscriber's error path and no DeviceItem is posted.
                    BaseNextInfo<SqDevice> info = new BaseNextInfo<>(1, "", device);
                    e.onNext(info);
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseNextInfo<SqDevice>>() {
                    @Override
                    public void accept(BaseNextInfo<SqDevice> stringSqDeviceBaseNextInfo) {
                        EventBus.getDefault().post(new DeviceItem(tuc, stringSqDeviceBaseNextInfo.getData(), version));
                    }
                })
                .subscribe(new NoOpObserver());
    }

    /**
     * Maps server status codes to localized strings: 32000 through 32009 and 320010 through
     * 320017.
     */
    public static String getErrorMessage(Context context, int code) {
        switch (code) {
            case 32000:
                return context.getString(R.string.ota_version_not_exist);
            case 32001:
                return context.getString(R.string.task_id_does_not_exist);
            case 32002:
                return context.getString(R.string.task_upgrade_status);
            case 32003:
                return context.getString(R.string.upgrade_pipeline_task_not_exist);
            case 32004:
                return context.getString(R.string.version_mismatch);
            case 32005:
                return context.getString(R.string.not_in_upgrade_list);
            case 32006:
                return context.getString(R.string.space_size_small);
            case 32007:
                return context.getString(R.string.space_locomotive);
            case 32008:
                return context.getString(R.string.task_flow_id_does_not_exist);
            case 32009:
                return context.getString(R.string.wrong_length);
            case 320010:
                return context.getString(R.string.task_record_not);
            case 320011:
                return context.getString(R.string.task_upgrade_status_int);
            case 320012:
                return context.getString(R.string.app_version_must_be);
            case 320013:
                return context.getString(R.string.incorrect_version_task_upgrade);
            case 320014:
                return context.getString(R.string.upgrade_task_completed);
            case 320015:
                return context.getString(R.string.device_upgrade_task_creation_failed);
            case 320016:
                return context.getString(R.string.upgrade_task_not_started);
            case 320017:
                return context.getString(R.string.upgrade_task_stopped);
            // Unlisted codes produce an empty string, which createUpgradeTask still posts as the
            // message.
            default:
                return "";
        }
    }

    /**
     * Reads the shared counter, which reflects the most recent theme report sequence.
     */
    public static int getRetryCount() {
        return OtaTaskManager.retryCount;
    }

    /**
     * Canonical paths resolve .. segments and symbolic links before the prefix check, so a name
     * that only looks nested is judged by where it really points.
     */
    private static boolean isInsideDir(File base, File target) throws IOException {
        // The trailing separator keeps a sibling with a longer name from passing: with base
        // /cache/a, /cache/ab/x fails while /cache/a/x passes. The base itself also fails, since
        // its canonical path lacks the trailing separator.
        String basePath = base.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(basePath);
    }
}
