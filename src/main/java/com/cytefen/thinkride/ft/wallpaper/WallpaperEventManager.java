/*
 * Runs one wallpaper transfer-and-install session with a connected device, as an enum singleton
 * that receives EventBus events on the main thread. Callers set the wallpaper, the upgrade task
 * and a weakly held DownloadCallback, and device replies then drive the flow: a device-info
 * request, a wait for a ready reply, sending the file through OtaManager, verification and
 * install, or a cancel. Shared static state (the install identifier, transferStatus, isSendWaiting
 * and the install wallpaper) records where the session is, and UI effects reach the callback only
 * while it is still held. Timeouts are messages on a main-looper Handler, and each one is
 * restarted by removing its pending message before posting again, so only the latest deadline
 * fires.
 */
package com.cytefen.thinkride.ft.wallpaper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.util.FileUtil;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.MessageEvent;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.wallpaper.entity.WallpaperInfo;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.wallpaper.ISQWallpaperInstall;
import com.cytefen.thinkride.sdk.imp.wallpaper.ISQWallpaperRedefineDialog;
import com.cytefen.thinkride.sdk.imp.wallpaper.SQWallpaperDialogListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConnectStatusEvent;
import unnamed.ConnectHelper;
import unnamed.DialogUtils;
import unnamed.DownloadCallback;
import unnamed.DebugLog;
import unnamed.OtaSendEvent;
import unnamed.PackageValidator;
import unnamed.OtaManager;
import unnamed.TransferFileInfo;
import unnamed.WallpaperUpgradeTask;
import unnamed.WallpaperEvent;
import unnamed.WifiScanQRCodeHelper;
import unnamed.ThinkRideApp;

/**
 * The single enum constant is the one shared instance, and the static methods reach instance state
 * through INSTANCE.
 */
public enum WallpaperEventManager {
    INSTANCE;


    private static final String TAG = "WallpaperEventManager";
    /**
     * Non-empty while a transfer or install is in progress under that identifier, and empty when
     * idle; isInstalling tests only whether it is empty.
     */
    public static volatile String mInstallIdentifier = "";
    public String mWallpaperCode;
    /**
     * Set from the wallpaper code in setWallpaper; installEventEnabled compares the active install
     * identifier with it, so events from another wallpaper's install are ignored.
     */
    private String mIdentifier = "";
    /**
     * Copied from upgradeTask when the file send starts; getTask returns "" when it is null or
     * empty.
     */
    private String taskNum;
    /**
     * True from reqInfo(true) until a code 3 reply or the MSG_REQ_INFO timeout, so the info
     * request finishes at most once.
     */
    private volatile boolean isGetInfo;
    private static final int MSG_TRANSFER_STOP = 1;
    private static final long TRANSFER_STOP_DELAY = 200;
    /**
     * 0-空闲
     * 1-传输完成/待安装
     * 2-安装中
     * 3-传输中
     */
    public volatile static int transferStatus;
    private static final int MSG_INSTALL = 3;
    /**
     * Sixty seconds; every progress update restarts it, so only a full minute without progress
     * times out.
     */
    private static final int INSTALL_TIMEOUT = 60 * 1000;
    /**
     * 等待设备回应后再发送文件
     */
    public static volatile boolean isSendWaiting = false;
    /**
     * Runs on the main looper, the same thread as the MAIN-mode subscribers, so timeouts and
     * events never run at the same time.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INSTALL:
                    DebugLog.log("wallpaper install timeout =====>>> 安装超时 ");
                    clearStatus();
                    //回调传输超时
                    onTransferTimeout();
                    break;
                case MSG_TRANSFER_STOP:
                    // cancelInstall puts hasCancel, boxed, in obj and the remote flag in arg1 as 1
                    // or 0.
                    doCancelInstall((Boolean) msg.obj, msg.arg1 == 1);
                    break;
                // The device did not answer within FILE_SEND_TIMEOUT after doSendPreparedPre, so
                // the wait is dropped, the session is reset and a timeout is reported.
                case MSG_FILE_SEND:
                    isSendWaiting = false;
                    hideLoading();
                    clearStatus();
                    onTransferTimeout();
                    break;
                // Upper bound on the "cancelling" loading started in doCancelInstall, in case no
                // code 106 or 107 reply arrives to hide it.
                case MSG_CANCEL_INSTALL:
                    hideLoading();
                    break;
                // No reply to the info request within five seconds: the flag is cleared and
                // transferStatus returns to idle so reqInfo(false) can run again.
                case MSG_REQ_INFO:
                    isGetInfo = false;
                    clearTransferStatus();
                    break;
            }
        }
    };

    /**
     * Same as the full overload, with no extra action for the cancel button.
     */
    public static void alertTip(Context context, String title, String content, String btnText, Runnable run) {
        alertTip(context, title, content, btnText, run, null);
    }

    /**
     * The title works as a key ("unConnectDevice", "networkError" or "transferFail") that picks a
     * dialog. The SDK's redefine dialog is tried first. The built-in dialogs show when there is no
     * SDK dialog or its show method returns false. run is used only by the built-in text dialog;
     * addRun only by the cancel action of the not-connected dialog.
     */
    public static void alertTip(Context context, String title, String content, String btnText, Runnable run, Runnable addRun) {
        ISQWallpaperRedefineDialog oriDialog = SQSdk.getSQWallpaperOperator().getSQWallpaperRedefineDialog();
        boolean wallpaperDialogShow = false;
        if (oriDialog != null) {
            if (TextUtils.equals(title, "unConnectDevice")) {
                wallpaperDialogShow = oriDialog.showDeviceNotConnectedDialog(context, content, btnText, new SQWallpaperDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming stops the Wi-Fi QR scan, if a helper has been registered.
                        if (wifiScanQRCodeHelper != null) {
                            wifiScanQRCodeHelper.stopScan();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (addRun != null) {
                            addRun.run();
                        }
                    }
                });
            } else if (TextUtils.equals(title, "networkError")) {
                wallpaperDialogShow = oriDialog.showNetworkErrorDialog(context, content, btnText);
            } else if (TextUtils.equals(title, "transferFail")) {
                wallpaperDialogShow = oriDialog.showTransDataFailedDialog(context, content, btnText);
            }
            // True means the SDK dialog handled it; false falls through to the built-in dialogs
            // below.
            if (wallpaperDialogShow) {
                return;
            }
        }
        // Built-in fallback: "unConnectDevice" gets the connect dialog, and any other title,
        // including an unknown one, gets a text dialog with an "understood" button that runs run.
        if (TextUtils.equals(title, "unConnectDevice")) {
            DialogUtils.showUnConnectDialog(context, content, new NormalDialog.OnConfirmClickListener() {
                @Override
                public void onClick(View v) {
                    if (wifiScanQRCodeHelper != null) {
                        wifiScanQRCodeHelper.stopScan();
                    }
                }
            }, new NormalDialog.OnCancelClickListener() {
                @Override
                public void onClick(View v) {
                    if (addRun != null) {
                        addRun.run();
                    }
                }
            }, btnText);
        } else {
            TextDialogDelegate.show(context, content, btnText, context.getString(R.string.understood), new Runnable() {
                @Override
                public void run() {
                    if (run != null) {
                        run.run();
                    }
                }
            });
        }
    }

    /**
     * Static so the static alertTip listeners can reach it.
     */
    private static WifiScanQRCodeHelper wifiScanQRCodeHelper;

    public void setWifiScanQRCodeHelper(WifiScanQRCodeHelper wifiScanQRCodeHelper) {
        this.wifiScanQRCodeHelper = wifiScanQRCodeHelper;
    }

    /**
     * Runs 200 ms after cancelInstall. Only when both hasCancel and remote are true does it show a
     * "cancelling" loading, capped at 10 s by MSG_CANCEL_INSTALL. It then resets transferStatus if
     * no other install owns the identifier.
     */
    private void doCancelInstall(boolean hasCancel, boolean b) {
        if (hasCancel && b) {
            showLoading(getString(R.string.cancel_ing));
            mHandler.removeMessages(MSG_CANCEL_INSTALL);
            mHandler.sendEmptyMessageDelayed(MSG_CANCEL_INSTALL, 10 * 1000);
        }
        // cancelInstall has already emptied the identifier, so this passes unless a new install
        // set it during the 200 ms delay.
        if (installEventEnabled(MSG_INSTALL, null)) {
            clearTransferStatus();
        }
    }

    private static final int MSG_FILE_SEND = 5;


    /**
     * Runs on code 114, when the device is ready. It pins mWallpaper as the install wallpaper and
     * code, so later events refer to it even if setWallpaper is called again.
     */
    private void doSendFile() {
        LogWrapper.e(TAG, "开始发送文件::" + mWallpaper);
        if (mWallpaper == null) {
            return;
        }
        mInstallWallpaperCode = mWallpaper.getWallpaperCode();
        mInstallWallpaper = mWallpaper;
        if (upgradeTask != null) {
            taskNum = upgradeTask.getTaskNum();
        }
        boolean isSmallCard = ConnectHelper.getCurrentFunction().isSmallSystem();
        TransferFileInfo task = new TransferFileInfo(mInstallWallpaper, isSmallCard);
        // Integer division of the translated size: 5,120,000 bytes gives 5000, then 500; any size
        // under 10,240 bytes gives 0.
        OtaManager.getInstance().startThemeTransfer(task, 0, mInstallWallpaper.getTranslatedFileSize() / 1024 / 10);
    }

    private static final int MSG_CANCEL_INSTALL = 6;

    private String getString(int resId) {
        return ResourcesUtil.getString(resId);
    }

    private String getString(int resId, Object... args) {
        return ResourcesUtil.getString(resId, args);
    }

    private static final int MSG_REQ_INFO = 7;

    private String mTuc;

    private WallpaperInfo mWallpaper;

    /**
     * Must run before events can arrive; the isRegistered check makes repeated calls harmless.
     */
    public static void initialize() {
        LogWrapper.e(TAG, "WALLPAPER initialize");
        DebugLog.log("WALLPAPER initialize");
        INSTANCE.registerEvent();
    }

    public static boolean isCurrentInstall(String tuc) {
        return TextUtils.equals(mInstallIdentifier, tuc);
    }

    /**
     * False when either side is null; wallpapers match by code, so two different objects with the
     * same code count as equal.
     */
    public static boolean isEqualsWallpaper(WallpaperInfo wallpaper) {
        if (INSTANCE.mWallpaper != null && wallpaper != null) {
            return Objects.equals(INSTANCE.mWallpaper.getWallpaperCode(), wallpaper.getWallpaperCode());
        }
        return false;
    }

    /**
     * Based only on the identifier being non-empty, not on transferStatus.
     */
    public static boolean isInstalling() {
        boolean installing = false;
        installing = !TextUtils.isEmpty(mInstallIdentifier);
        return installing;
    }

    private static final int FILE_SEND_TIMEOUT = 10 * 1000;

    /**
     * Shows a loading with empty text and arms the ten-second deadline for the device's reply to
     * doSendPreparedPre.
     */
    private void notifyFileSend() {
        showLoading("");
        mHandler.removeMessages(MSG_FILE_SEND);
        mHandler.sendEmptyMessageDelayed(MSG_FILE_SEND, FILE_SEND_TIMEOUT);
    }

    /**
     * The callback is held weakly, so this does nothing once the UI is collected or reports itself
     * unavailable; the other callback helpers follow the same pattern.
     */
    private void onTransferTimeout() {
        if (mCallbackRef != null && mCallbackRef.get() != null) {
            DownloadCallback callback = mCallbackRef.get();
            if (callback != null && callback.isAvailable()) {
                callback.onTimeout();
            }
        }
    }

    private void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static void release() {
        LogWrapper.e(TAG, "WALLPAPER release");
        DebugLog.log("WALLPAPER release");
        INSTANCE.unregisterEvent();
        INSTANCE.clearStatus();
    }

    /**
     * Drops only the MSG_FILE_SEND deadline armed by notifyFileSend.
     */
    private void removeCancelTimeout() {
        mHandler.removeMessages(MSG_FILE_SEND);
    }

    private void removeInstallTimeout() {
        INSTANCE.mHandler.removeMessages(MSG_INSTALL);
    }

    /**
     * Lets callers stop the five-second info timeout once the info has arrived.
     */
    public static void removeReqInfo() {
        INSTANCE.mHandler.removeMessages(MSG_REQ_INFO);
    }

    /**
     * Both paths send theme status 1 and arm the five-second info timeout. The SDK path clears the
     * task, sets isGetInfo, shows loading and also starts the 60 s install timeout; a code 3 reply
     * ends it. The other path is the send step after doSendPrepared and marks the transfer as
     * running.
     */
    public static void reqInfo(boolean isFromSdk) {
        if (isFromSdk) {
            DebugLog.log("WALLPAPER 请求磁盘信息");
            INSTANCE.showLoading("");
            INSTANCE.setUpgradeTask(null);
            INSTANCE.isGetInfo = true;
            PackageValidator.wallpaperRequested = true;
            DeviceWrapper.INSTANCE.sendThemeStatus(1, -1);
            sendReqInfoDelay();
            INSTANCE.updateInstallTimeout();
        } else {
            // Stops a second request while a transfer is already running, since this path sets 3
            // itself.
            if (transferStatus == 3) {
                DebugLog.log("WALLPAPER 传输中");
                return;
            }
            PackageValidator.wallpaperRequested = true;
            DeviceWrapper.INSTANCE.sendThemeStatus(1, -1);
            transferStatus = 3;
            sendReqInfoDelay();
        }
    }

    private void sendPrepareCheck() {
        DeviceWrapper.INSTANCE.sendThemeStatus(4, 0);
    }

    /**
     * Remove-then-post, so each new request restarts the five-second window.
     */
    private static void sendReqInfoDelay() {
        WallpaperEventManager wallpaperEventManager = INSTANCE;
        wallpaperEventManager.mHandler.removeMessages(MSG_REQ_INFO);
        INSTANCE.mHandler.sendEmptyMessageDelayed(MSG_REQ_INFO, 5 * 1000);
    }

    public static void setInstallIdentifier(String tuc) {
        setIsInstalling(tuc);
    }

    private void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Remove-then-post, so the 60 s deadline counts from the latest call.
     */
    private void updateInstallTimeout() {
        INSTANCE.mHandler.removeMessages(MSG_INSTALL);
        INSTANCE.mHandler.sendEmptyMessageDelayed(MSG_INSTALL, INSTALL_TIMEOUT);
    }

    private void updateProgress(int progress) {
        if (mCallbackRef != null && mCallbackRef.get() != null) {
            DownloadCallback callback = mCallbackRef.get();
            if (callback != null && callback.isAvailable()) {
                callback.onProgress(progress);
            }
        }
    }

    /**
     * Emptying the identifier first also clears the install wallpaper and resets OtaManager
     * through setIsInstalling. Files are deleted only when isCancel is set and a wallpaper is
     * given; code 8 passes false, so the files stay. The rest runs 200 ms later in
     * doCancelInstall.
     */
    public void cancelInstall(WallpaperInfo wallpaperInfo, boolean isCancel, boolean hasCancel, boolean remote) {
        setInstallIdentifier("");
        OtaManager.getInstance().cancelTransfer();
        if (isCancel && wallpaperInfo != null) {
            File wallFile = new File(wallpaperInfo.getStoragePath(ThinkRideApp.getApplication()));
            FileUtil.deleteDir(wallFile);
        }
        hideLoading();
        Message message = mHandler.obtainMessage(MSG_TRANSFER_STOP);
        message.obj = hasCancel;
        message.arg1 = remote ? 1 : 0;
        mHandler.sendMessageDelayed(message, TRANSFER_STOP_DELAY);
    }

    public void clearTaskNum() {
        LogWrapper.e(TAG, "清除任务号:" + taskNum);
        this.taskNum = "";
    }

    /**
     * Never returns null.
     */
    public String getTask() {
        if (TextUtils.isEmpty(taskNum)) {
            return "";
        }
        return taskNum;
    }

    public void hideLoading() {
        if (mCallbackRef != null && mCallbackRef.get() != null) {
            DownloadCallback callback = mCallbackRef.get();
            if (callback != null && callback.isAvailable()) {
                callback.hideLoading();
            }
        }
    }

    /**
     * action and o are used only for logging. Returns true when idle or when the active identifier
     * equals this wallpaper's code; for example, active "A" with own "B" returns false and the
     * caller ignores the event.
     */
    public boolean installEventEnabled(int action, Object o) {
        DebugLog.log("installEventEnabledW act:" + action + " o:" + o);
        if (TextUtils.isEmpty(mInstallIdentifier)) {
            return true;
        }
        return isCurrentInstall(mIdentifier);
    }

    /**
     * Set right after verification (code 7); no delay is needed before the installing state.
     */
    public static void setTransferInstalling() {
        transferStatus = 2;
        LogWrapper.e(TAG, "transfer done =====>>> 传输完成后壁纸直接设置为安装中状态(因为不需要关机，无需延迟设置)");
    }

    /**
     * Reacts only to the tracked device mTuc; once it is no longer active, the loading is hidden
     * so the UI is not left waiting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStatus(ConnectStatusEvent event) {
        if (TextUtils.equals(mTuc, event.getTuc())) {
            if (!ConnectHelper.isDeviceActive(ConnectHelper.getInstance().getDeviceByTucInList(mTuc))) {
                hideLoading();
            }
        }
    }

    public void onGetInfoCallback() {
        if (mCallbackRef != null && mCallbackRef.get() != null) {
            DownloadCallback callback = mCallbackRef.get();
            callback.onGetInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case 415:
                // Read before setInstallIdentifier("") empties it, because the comparison below
                // needs the old value.
                String oldWallpaperInstallIdentifier = mInstallIdentifier;
                setInstallIdentifier("");
                if (!TextUtils.isEmpty(oldWallpaperInstallIdentifier) && TextUtils.equals(oldWallpaperInstallIdentifier, getIdentifier())) {
                    LogWrapper.e(TAG, "WALLPAPER 设备未连接提示 取消安装" + oldWallpaperInstallIdentifier + " - " + mIdentifier + " - " + mInstallIdentifier + " - " + transferStatus);
                    onTransferCallback(false);
                    if (transferStatus == 0) {
                        if (upgradeTask != null) {
                            LogWrapper.e(TAG, "清除安装任务..." + upgradeTask);
                            upgradeTask = null;
                        }
                    }
                }
                clearTransferStatus();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtaSendEvent(OtaSendEvent otaSendEvent) {
        // The session check comes first; OtaManager then confirms that the event's tuc belongs to
        // the wallpaper task.
        if (!installEventEnabled(0, otaSendEvent)) {
            return;
        }
        if (!OtaManager.getInstance().isWallpaperTask(otaSendEvent.getTuc())) {
            DebugLog.log("not WALLPAPER");
            return;
        }
        DebugLog.log("执行WALLPAPER逻辑");
        switch (otaSendEvent.getStatus()) {
            // Status 1 reports progress and restarts the install timeout; status 4 ends the
            // session; status 5 marks this wallpaper as installing and starts the timeout.
            case 1:
                updateProgress(otaSendEvent.getProgress());
                updateInstallTimeout();
                break;
            case 4:
                setInstallIdentifier("");
                // Always passes, since the identifier was just emptied, so transferStatus returns
                // to idle.
                if (installEventEnabled(1, otaSendEvent)) {
                    clearTransferStatus();
                }
                break;
            case 5:
                setIsInstalling(mIdentifier);
                break;
        }
    }

    public void onTransferCallback(boolean success) {
        if (mCallbackRef != null && mCallbackRef.get() != null) {
            DownloadCallback callback = mCallbackRef.get();
            if (callback != null && callback.isAvailable()) {
                callback.onTransferResult(success);
            }
        }
    }

    /**
     * Static, so they outlive UI screens; cleared by setIsInstalling("") and clearStatus.
     */
    public static WallpaperInfo mInstallWallpaper;
    public static String mInstallWallpaperCode;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWallpaperEvent(WallpaperEvent wallpaperEvent) {
        if (!installEventEnabled(2, wallpaperEvent)) {
            return;
        }
        int code = wallpaperEvent.getCode();
        switch (code) {
            case 1://磁盘损坏
                LogWrapper.e(TAG, "磁盘损坏");
                break;
            case 2://磁盘空间不足
                LogWrapper.e(TAG, "磁盘空间不足");
                break;
            case 3://检测是否安装中
                // Not installing, or installing with no task: a pending info request just
                // finishes. Otherwise the task number is sent again.
                if (!isInstalling()) {//未安装
                    LogWrapper.e(TAG, "未安装中");
                    if (isGetInfo) {
                        isGetInfo = false;
                        hideLoading();
                        onGetInfoCallback();
                    }
                } else {
                    if (upgradeTask == null) {
                        LogWrapper.e(TAG, "upgradeTask is null");
                        if (isGetInfo) {
                            isGetInfo = false;
                            hideLoading();
                            onGetInfoCallback();
                        }
                        return;
                    }
                    LogWrapper.e(TAG, "发送任务号:" + upgradeTask.getTaskNum());
                    DeviceWrapper.INSTANCE.sendThemeTask(upgradeTask.getTaskNum());
                }
                break;
            case 4:
                sendPrepareCheck();
                break;
            case 5://传输完成、校验文件
                LogWrapper.e(TAG, "传输完成、校验文件--->>>");
                // The task is used up; state 1 plus the identifier restart the 60 s timeout while
                // the device verifies the file.
                upgradeTask = null;
                transferStatus = 1;
                setInstallIdentifier(mIdentifier);
                break;
            case 6://取消传输
                setInstallIdentifier("");
                onTransferCallback(false);
                break;
            case 7://校验完成、开始安装
                LogWrapper.e(TAG, "校验完成、安装中--->>>");
                setTransferInstalling();
                // Success is reported at verification, before the code 9 install result.
                onTransferCallback(true);
                break;
            case 8://安装失败、安装超时
                removeInstallTimeout();
                // isCancel false keeps the files; hasCancel true with remote false means
                // doCancelInstall shows no loading.
                cancelInstall(mInstallWallpaper, false, true, false);
                break;
            case 9://安装成功
                removeInstallTimeout();
                if (DataComponent.isIsFullSdk()) {
                    ISQWallpaperInstall install = SQSdk.getSQWallpaperOperator().getSQWallpaperInstall();
                    if (install != null) {
                        install.onInstallSuccess();
                    }
                }
                // Must run before setInstallIdentifier("") below, which sets mInstallWallpaper to
                // null.
                if (mInstallWallpaper != null && upgradeTask == null) {
                    EventBus.getDefault().post(new WallpaperEvent(112, INSTANCE.mWallpaperCode));
                }
                setInstallIdentifier("");
                LogWrapper.e(TAG, "安装成功:" + upgradeTask);
                if (upgradeTask != null) {
                    upgradeTask = null;
                } else {
                    OtaManager.getInstance().reset();
                }
                break;
            case 10://接收后台传输中请求
                String taskNumCopy = wallpaperEvent.getData();
                LogWrapper.e(TAG, "壁纸传输中--->>> " + taskNumCopy + " - " + upgradeTask);
                // With no task or a different task number, the reply is theme status 5; while
                // transferring or awaiting install (1 or 3) nothing is sent; otherwise the task
                // number is sent again.
                if (upgradeTask == null) {
                    DeviceWrapper.INSTANCE.sendThemeStatus(5, -1);
                    return;
                }
                if (!TextUtils.equals(taskNumCopy, upgradeTask.getTaskNum())) {
                    DeviceWrapper.INSTANCE.sendThemeStatus(5, -1);
                    return;
                }
                if (transferStatus == 3 || transferStatus == 1) {
                    DebugLog.log("终端回应文件传输中, 处于WALLPAPER文件传输流程中，不执行下一步");
                    return;
                }
                DeviceWrapper.INSTANCE.sendThemeTask(upgradeTask.getTaskNum());
                break;
            case 11://取消传输文件
                setInstallIdentifier("");
                LogWrapper.e(TAG, "取消传输文件::" + code);
                break;
            case 106://取消安装
            case 107://删除安装包
                hideLoading();
                if (upgradeTask == null) {
                    OtaManager.getInstance().reset();
                }
                mHandler.removeMessages(MSG_CANCEL_INSTALL);
                // The device answered the wait started by doSendPreparedPre, so the file-send
                // deadline is dropped and sending continues.
                if (code == 106 && isSendWaiting) {//取消传输, 已进入可以发送文件状态
                    isSendWaiting = false;
                    removeCancelTimeout();
                    doSendPrepared();
                    return;
                }
                // Otherwise the identifier is cleared only if an install was active.
                if (!isInstalling()) {
                    return;
                }
                setInstallIdentifier("");
                LogWrapper.e(TAG, "取消/删除安装结果::" + code);
                break;
            case 108://壁纸文件发送完成
                LogWrapper.e(TAG, "壁纸文件发送完成");
                break;
            case 114:
                //已准备好、收到这个消息即可发送文件
                doSendFile();
                break;
            case 115:
                DebugLog.log("wallpaper--壁纸回应传输完成--->>> ");
                break;
        }

    }

    /**
     * Stores the callback weakly so this singleton does not keep the UI alive; each call replaces
     * the previous callback.
     */
    public void setContext(DownloadCallback callback) {
        mCallbackRef = new WeakReference<>(callback);
    }

    private WeakReference<DownloadCallback> mCallbackRef;

    public void showLoading(String msg) {
        if (mCallbackRef != null && mCallbackRef.get() != null) {
            DownloadCallback callback = mCallbackRef.get();
            if (callback != null && callback.isAvailable()) {
                callback.showLoading(msg);
            }
        }
    }

    /**
     * A non-empty value starts or restarts the 60 s install timeout; an empty one clears the
     * install wallpaper and resets OtaManager. transferStatus is not changed here.
     */
    public static void setIsInstalling(String tuc) {
        mInstallIdentifier = tuc;
        LogWrapper.e(TAG, "WALLPAPER 设置安装状态---->>> " + tuc);
        if (!TextUtils.isEmpty(tuc)) {
            INSTANCE.updateInstallTimeout();
        } else {
            mInstallWallpaper = null;
            OtaManager.getInstance().reset();
        }
    }

    /**
     * The target is the callback's device when it has one, otherwise the task's device. Sending
     * needs the OtaManager transport to be ready and that device to be connected; otherwise a failed
     * transfer is reported.
     */
    private void doSendPrepared() {
        // Nothing to send without a task, and nothing happens without a callback either.
        if (upgradeTask == null) {
            return;
        }
        if (mCallbackRef != null && mCallbackRef.get() != null) {
            String deviceTuc = upgradeTask.getTuc();
            String targetDeviceTuc = mCallbackRef.get().hasDevice() ? mCallbackRef.get().getDeviceTuc() : deviceTuc;
            boolean currentConnect = false;
            if (OtaManager.getInstance().isTransportReady() && DeviceWrapper.INSTANCE.isDeviceConnectByTuc(targetDeviceTuc)) {
                currentConnect = true;
            }
            LogWrapper.e(TAG, "发送文件--->>> " + mCallbackRef.get().getDeviceTuc() + " - " + deviceTuc + " - " + currentConnect);
            if (!currentConnect) {
                onTransferCallback(false);
                return;
            }
            // transferStatus is reset before reqInfo(false); if it were still 3, the guard there
            // would return without sending the request.
            if (installEventEnabled(4, null)) {
                clearTransferStatus();
            }
            // Claims the session with this wallpaper's code, which also starts the install
            // timeout.
            setInstallIdentifier(INSTANCE.getIdentifier());
            reqInfo(false);
        }
    }

    /**
     * First send step: tell the device (status 5), then wait up to ten seconds for a code 106
     * reply, which leads on to doSendPrepared, reqInfo(false) and finally code 114 and doSendFile.
     */
    public void doSendPreparedPre() {
        isSendWaiting = true;
        DeviceWrapper.INSTANCE.sendThemeStatus(5, -1);
        notifyFileSend();
    }

    /**
     * Full reset of the identifier, install wallpaper, transferStatus and OtaManager; upgradeTask,
     * taskNum and isSendWaiting are not changed.
     */
    public void clearStatus() {
        mInstallIdentifier = "";
        mInstallWallpaper = null;
        clearTransferStatus();
        OtaManager.getInstance().reset();
    }

    public void clearTransferStatus() {
        transferStatus = 0;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getTuc() {
        return mTuc;
    }

    public void setTuc(String tuc) {
        mTuc = tuc;
    }

    public void setWallpaper(WallpaperInfo wallpaper) {
        this.mWallpaper = wallpaper;
        // Passing null clears mWallpaper but keeps the previous mIdentifier and mWallpaperCode.
        if (wallpaper != null) {
            mWallpaperCode = mIdentifier = wallpaper.getWallpaperCode();
        }
    }

    public WallpaperInfo getWallpaper() {
        return mWallpaper;
    }

    /**
     * Refuses while transferring (3) or awaiting install (1); idle (0) and installing (2) allow
     * it.
     */
    public boolean requestUpdateEnabled() {
        boolean isRequestUpdateEnabled = false;
        if (transferStatus != 3 && transferStatus != 1) {
            isRequestUpdateEnabled = true;
        }
        return isRequestUpdateEnabled;
    }


    /**
     * Non-null while a send is pending; set to null on codes 5 and 9, by reqInfo(true), and on
     * code 415 when nothing was transferring.
     */
    private WallpaperUpgradeTask upgradeTask;

    public void setUpgradeTask(WallpaperUpgradeTask upgradeTask) {
        this.upgradeTask = upgradeTask;
    }

}
