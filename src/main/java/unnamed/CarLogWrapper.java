/*
 * Moves vehicle log files between the phone, the car unit and a log server. startLogUpload waits
 * 15 seconds on a new thread, then on the main thread uploads cached log files and fetches the
 * list of log URLs the server reports. checkAndUploadLogs asks the server whether the unit already
 * has a log and, if not, schedules a delayed instruction to the unit naming check_result.db.
 * Sending instructions needs mobileMsgCenter set first, and JSON instructions from the unit enter
 * through handleInstruction.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.pelnorex.thinkride.base.NoOpObserver;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.process.wifi.log.CarLogInstruction;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class CarLogWrapper {

    /**
     * Holds the single shared instance, created eagerly when the holder class is first loaded; the
     * field is public and volatile, so a replacement assigned to it is what later getInstance
     * calls return.
     */
    public static class InstanceHolder {
        public static volatile CarLogWrapper instance = new CarLogWrapper();

        private InstanceHolder() {
        }

        public static CarLogWrapper getInstance() {
            return instance;
        }
    }

    public static CarLogWrapper getInstance() {
        return CarLogWrapper.InstanceHolder.getInstance();
    }

    /**
     * Must be set through setMobileMsgCenter before downloadLogFiles, which otherwise logs and
     * returns without sending anything.
     */
    public MobileMsgCenter mobileMsgCenter;

    public void handleInstruction(String str) {
        Gson gson = new Gson();
        CarLogInstruction carLogInstruction = gson.fromJson(str, CarLogInstruction.class);
        // Only act 2 is handled; any other act value is ignored.
        int act = carLogInstruction.getAct();
        if (act == 2) {//手机发起文件上传请求
            uploadCompletedLog(carLogInstruction);
        }
    }

    /**
     * 手机上传本地文件到车机
     *
     * @param carLogInstruction
     */
    public final void uploadCompletedLog(CarLogInstruction carLogInstruction) {
        String url = UrlConfig.getCarLogUrl();
        long time = carLogInstruction.getTime();
        String version = carLogInstruction.getVersion();
        String tuc = carLogInstruction.getTuc();
        boolean factory = carLogInstruction.isFactory();
        //压缩产生的文件名字
        File completeFile = new File(CacheDirUtil.getCacheDir(ThinkRideApp.getApplication()), time + version + "_complete");
        // Passes the instruction's tuc and factory flag along with the file.
        UploadUtil.uploadFiles(ThinkRideApp.getApplication(), url, ThinkRideApp.getToken3(),
                completeFile, tuc, factory);
    }

    /**
     * 检测本地缓存的日志文件并执行上传操作
     */
    public final void uploadLocalLogs(Context context, String url) {
        // Without the token nothing is uploaded and no file list is read.
        if (TextUtils.isEmpty(ThinkRideApp.getToken3())) {
            return;
        }
        List<File> logList = CacheDirUtil.getLogFiles(context);
        LogWrapper.e("CarLogWrapper", "log done::" + logList);
        if (logList == null || logList.size() == 0) {
            return;
        }
        for (File file : logList) {
            // Cached files are sent one by one with an empty tuc and factory false, unlike the
            // completed-file upload.
            UploadUtil.uploadFiles(context, url, ThinkRideApp.getToken3(), file, "", false);
        }
    }

    /**
     * 执行下载操作
     *
     * @param urls
     * @param tuc
     */
    public void downloadLogFiles(List<String> urls, String tuc, boolean factory) {
        if (urls == null) {
            DebugLog.log("urls is null::");
            return;
        }
        // An empty device version stops here, because the instruction carries it to the unit.
        String version = DeviceWrapper.INSTANCE.getVersionString();
        if (TextUtils.isEmpty(version)) {
            DebugLog.log("pull version::" + version);
            return;
        }
        if (mobileMsgCenter == null) {
            LogWrapper.e("CarLogWrapper", "mMobileMsgCenter is null");
            DebugLog.log("mMobileMsgCenter is null");
            return;
        }

        LogWrapper.e("CarLogWrapper", "执行文件下载::" + tuc + " - " + factory + " - " + urls);
        DebugLog.log("执行文件下载::" + tuc + " - " + factory + " - " + urls);
        // The instruction is filled from the arguments and the device version, then handed to
        // mobileMsgCenter; on the delayed path this runs on that background thread, not the main
        // thread.
        CarLogInstruction instruction = new CarLogInstruction(1);
        instruction.setUrls(urls);
        instruction.setVersion(version);
        instruction.setTuc(tuc);
        instruction.setFactory(factory);
        mobileMsgCenter.sendCarLogInstruction(instruction);
    }

    /**
     * 开始上传
     *
     * @param context
     */
    public void startLogUpload(final Context context) {
        // Runs synchronously on the calling thread before the delay starts.
        CacheDirUtil.clearLogDir(context);

        //先上传最新的本地日志，然后再去下发要上报的日志
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                //延迟15秒
                Thread.sleep(1000 * 15);
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String url = UrlConfig.getCarLogUrl();
                        LogWrapper.e("CarLogWrapper", "车机日志url:" + url);
                        uploadLocalLogs(context, url);
                        // Both calls use the same URL, and each one checks the token itself and
                        // returns early without it.
                        fetchLogUrls(context, url);
                    }
                }).subscribe(new NoOpObserver());
    }


    /**
     * 触发日志上传检查
     *
     * @param canId
     */
    public void checkAndUploadLogs(String canId) {

        if (TextUtils.isEmpty(canId)) {
            LogWrapper.e("CarLogWrapper", "车机唯一码为空");
            return;
        }
        LogWrapper.e("CarLogWrapper", "开始执行车机自检日志上报流程::" + canId);
        DebugLog.log("开始执行车机自检日志上报流程::" + canId);
        // checkFactory is sent with the token and canId on a new thread, and the result is handled
        // on the main thread.
        ApiClient.getInstance().createApiForUrl(UrlConfig.getCarLogUrl()).checkFactory(ThinkRideApp.getToken3(), canId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonResultConsumer(result -> {
                    if (result == null || result.getData() == null) {
                        DebugLog.log("响应数据为空");
                        return;
                    }
                    // Only a hasLog value of exactly 1 counts as having files; any other value
                    // triggers the delayed request.
                    boolean hasFiles = result.getData().getHasLog() == 1;
                    LogWrapper.e("CarLogWrapper", "是否有日志文件::" + hasFiles);
                    DebugLog.log("是否有日志文件::" + hasFiles);
                    if (!hasFiles) {
                        // The single entry check_result.db is passed as the URL list and canId as
                        // the tuc.
                        delayDownloadLogs(Collections.singletonList("check_result.db"), canId);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        LogWrapper.e("CarLogWrapper", "接口请求错误::" + msg);
                        DebugLog.log("是否有日志文件::" + msg);
                    }
                });
    }

    public final void delayDownloadLogs(final List<String> urls, final String tuc) {
        LogWrapper.e("CarLogWrapper", "延迟下载日志:" + tuc + " - " + urls);
        DebugLog.log("延迟下载日志::" + tuc + " - " + urls);
        // A plain thread rather than the Rx schedulers; the 15-second sleep and any exception,
        // including interruption, stay inside run and are only printed.
        new Thread() {
            @Override
            public void run() {
                try {
                    LogWrapper.e("CarLogWrapper", "延迟等待15s::" + tuc);
                    DebugLog.log("延迟等待15s::" + tuc);
                    Thread.sleep(1000 * 15);
                    LogWrapper.e("CarLogWrapper", "延迟等待结束::" + tuc);
                    DebugLog.log("延迟等待结束::" + tuc);
                    // Factory is always true on this path.
                    downloadLogFiles(urls, tuc, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    public final void fetchLogUrls(Context context, String url) {
        // 检查token是否存在
        if (TextUtils.isEmpty(ThinkRideApp.getToken3())) {
            return;
        }

        ApiClient.getInstance().createApiForUrl(url).checkStatus(ThinkRideApp.getToken3())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonResultConsumer(result -> {
                    if (result == null || result.getData() == null) {
                        return;
                    }
                    List<String> urls = result.getData().getLogUrls();
                    if (urls == null || urls.size() == 0) {
                        return;
                    }
                    // Stored on the account only when the server returns a non-empty list; an
                    // empty or missing list leaves the stored value unchanged.
                    ThinkRideApp.getAccount().setLogUrls(urls);
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {

                    }
                });

    }

    public void setMobileMsgCenter(MobileMsgCenter mobileMsgCenter) {
        this.mobileMsgCenter = mobileMsgCenter;
    }
}
