/*
 * Coordinates one theme installation on a connected device as a single shared instance, driven by
 * EventBus events on the main thread and by timers on a main-looper Handler. A caller sets the
 * theme, device tuc and upgrade task and registers a weakly held UI callback. The send flow then
 * runs from doSendPreparedPre through the device's 106 reply, OTA-check polling and the file
 * transfer, while ThemeEvent result codes advance, retry or reset the state. The static
 * themeInstallIdentifier and transferStatus are shared with other callers and mark an install or
 * info request in progress, and delayed Handler messages act as timeouts. initialize must register
 * with EventBus before events can arrive, and release unregisters and clears the state.
 */
package com.cytefen.thinkride.ft.theme.ui;

import android.app.Activity;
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
import com.lorrilin.data.OtaUpgradeCondition;
import com.lorrilin.data.Tip;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.lorrilin.data.entity.mall.UpgradeTask;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.imp.theme.ISQThemeDetailRedefineDialog;
import com.cytefen.thinkride.sdk.imp.theme.ISQThemeInstall;
import com.cytefen.thinkride.sdk.imp.theme.SQThemeDialogListener;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConnectStatusEvent;
import unnamed.ConnectHelper;
import unnamed.DialogUtils;
import unnamed.DebugLog;
import unnamed.TireRideNotifier;
import unnamed.OtaManager;
import unnamed.OtaSendEvent;
import unnamed.PackageValidator;
import unnamed.ThemeCallback;
import unnamed.ThemeEvent;
import unnamed.TransferFileInfo;
import unnamed.WifiScanQRCodeHelper;
import unnamed.ThinkRideApp;

/**
 * A single-constant enum gives one shared instance; the static fields and methods reach its state
 * through INSTANCE.
 */
public enum ThemeEventManager {
    INSTANCE;

    private static final String TAG = "ThemeEventManager";

    /**
     * Timeouts in milliseconds: the wait for the device's reply to a send request, the delay after
     * code 7 before transferStatus becomes 2, and the install timeout that progress events keep
     * restarting.
     */
    private static final int FILE_SEND_TIMEOUT = 10_000;
    private static final int INSTALL_STATUS_DELAY = 25_000;
    private static final int INSTALL_TIMEOUT = 80_000;
    private static final long TRANSFER_STOP_DELAY = 200L;

    /**
     * Handler message codes. Each delayed message works as a cancellable timeout, removed with
     * removeMessages when the awaited reply arrives.
     */
    private static final int MSG_TRANSFER_STOP = 1;
    private static final int MSG_FILE_VER = 2;
    private static final int MSG_INSTALL = 3;
    private static final int MSG_INSTALL_STATUS = 4;
    private static final int MSG_FILE_SEND = 5;
    private static final int MSG_CANCEL_INSTALL = 6;
    private static final int MSG_REQ_INFO = 7;

    private static final int MSG_OTA_CHECKING = 8;
    /**
     * Milliseconds between polls of PackageValidator.isOtaChecking while the OTA check runs.
     */
    private static final int MSG_OTA_CHECKING_INTERVAL = 200;

    /**
     * Device tuc for the theme; setTuc also caches that device's upgrade condition.
     */
    private String mTuc;
    private String taskNum;

    /**
     * String form of mTheme's id, set in setTheme and compared with themeInstallIdentifier to
     * decide whether events belong to this theme.
     */
    private String mIdentifier = "";
    /**
     * Non-empty while an install runs (isInstalling); written through setIsInstalling so that the
     * install timeout is armed or the install state is cleared with it.
     */
    public static volatile String themeInstallIdentifier = "";

    /**
     * Theme whose file is being transferred, set in doSendFile. While it is set, setTheme refuses
     * other themes, and clearing it also drops upgradeTask.
     */
    public static DeviceTheme mInstallTheme;
    private UpgradeTask upgradeTask;
    /**
     * True between doSendPreparedPre and either the device's code 106 reply or the MSG_FILE_SEND
     * timeout.
     */
    public static volatile boolean isSendWaiting = false;
    public boolean mDeviceInstalling;
    /**
     * Counts code-10 replies that named a different task; when it is exactly 1, a 106/107 result
     * restarts the install through the UI.
     */
    public static volatile int continueInstallCounter = 0;
    /**
     * Values set here: 0 cleared, 1 after code 5, 2 once the post-verification delay ends, 3 while
     * a reqInfo request is pending. New requests are blocked at 1 or 3.
     */
    public static volatile int transferStatus;

    /**
     * Becomes 1 on code 108; MSG_FILE_VER turns into a synthetic code 109 only while it is 1, and
     * codes 3, 109 or a lost device reset it to 0.
     */
    private int fileVerificationStatus;
    /**
     * Last value given to refreshFileStatus, replayed by setTheme.
     */
    private boolean lastProgress;
    private OtaUpgradeCondition themeUpgradeCondition;
    public boolean hasUpdate = false;
    /**
     * Held weakly so the long-lived instance does not keep the UI alive; every UI call checks for
     * null and isReady first and otherwise does nothing.
     */
    private WeakReference<ThemeCallback> mCallbackRef;
    private DeviceTheme mTheme;
    /**
     * Static because the static alertTip uses it to stop scanning when the not-connected dialog is
     * confirmed.
     */
    private static WifiScanQRCodeHelper wifiScanQRCodeHelper;



    /**
     * Bound to the main looper, so timeouts run on the same thread as the MAIN-mode EventBus
     * subscribers below.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Keeps polling every 200 ms while the OTA check runs; once it ends, hides loading
                // and requests theme info with reqInfo(false).
                case MSG_OTA_CHECKING:
                    LogWrapper.e(TAG, "\u662f\u5426\u5904\u4e8eOTA\u68c0\u6d4b\u4e2d::" + PackageValidator.isOtaChecking());
                    if (PackageValidator.isOtaChecking()) {
                        sendOtaChecking(true);
                    } else {
                        hideLoading();
                        reqInfo(false);
                    }
                    break;
                // Five seconds after a reqInfo request: transferStatus returns to 0 so that new
                // requests are allowed again.
                case MSG_REQ_INFO:
                    clearTransferStatus();
                    break;
                // No code 106 came within 10 s of doSendPreparedPre, so the send is abandoned,
                // status reset and the transfer-failed tip shown.
                case MSG_FILE_SEND:
                    isSendWaiting = false;
                    hideLoading();
                    clearStatus();
                    refreshFileStatus(false);

                    alertTip(ThinkRideApp.getInstance().getTopActivity(), getString(R.string.theme_transfer_failed_tip), getString(R.string.theme_transfer_failed_content));
                    break;
                case MSG_CANCEL_INSTALL:
                    hideLoading();
                    break;
                // Twenty seconds after sendFileVerDelay. If code 108 was seen but no 109 followed,
                // a 109 is fed through onThemeEvent, which drops it when another theme holds the
                // install identifier.
                case MSG_FILE_VER:
                    hideLoading();
                    if (fileVerificationStatus == 1) {
                        INSTANCE.onThemeEvent(new ThemeEvent(109));
                    }
                    break;
                // Posted by setTransferInstalling 25 s after code 7.
                case MSG_INSTALL_STATUS:
                    transferStatus = 2;
                    LogWrapper.e(TAG, "transfer timeout =====>>> 传输完成后延迟" + INSTALL_STATUS_DELAY + "毫秒设置为安装中状态 ");
                    break;
                // No progress or reset for 80 s: all install state is cleared and the UI is told
                // through onTimeout.
                case MSG_INSTALL:
                    DebugLog.log("theme install timeout =====>>> 安装超时 ");
                    clearStatus();
                    onInstallTimeout();
                    break;
                // Posted by cancelInstall: obj carries cancelTask as a Boolean, and arg1 carries
                // isLoading as 1 or 0.
                case MSG_TRANSFER_STOP:
                    doCancelInstall((Boolean) msg.obj, msg.arg1 == 1);
                    break;
            }
        }
    };

    /**
     * Unlike the public four-argument alertTip, this overload always shows the plain text dialog
     * and never the SDK's redefined dialogs.
     */
    private void alertTip(Context context, String title, String content) {
        TextDialogDelegate.show(context, title, content, getString(R.string.understood), null);
    }

    /**
     * Asks the device to switch off auto power, which needs the OTA connection; without it, the
     * not-connected dialog is shown instead. This is run from the confirm action of condition tips
     * with condition code 4.
     */
    private void autoOffPower() {
        DeviceWrapper wrapper = DeviceWrapper.INSTANCE;
        if (!wrapper.isOtaConnected()) {
            String logState = "THEME:自动下电提示ota端口未连接:17818 connect:"
                    + wrapper.isWiFiConnected() + " - ota connect:" + OtaManager.getInstance().isTransportReady();
            LogWrapper.e(logState);
            DebugLog.log(logState);
            alertTip(getContext(), "unConnectDevice", getString(R.string.device_unconnect_tip), getString(R.string.device_unconnect_content));
            return;
        }
        wrapper.sendOffAutoPower();
    }

    private Context getContext() {
        return ThinkRideApp.getInstance().getTopActivity();
    }

    /**
     * True only when the SDK supplies a redefine dialog and reports that it showed the
     * condition-failure dialog; false tells the caller to show its own dialog. A null listener is
     * replaced by a no-op listener.
     */
    private boolean isAllowInstall(Context context, CharSequence title, CharSequence content, SQThemeDialogListener listener) {
        ISQThemeDetailRedefineDialog sqThemeDetailRedefineDialog = SQSdk.getSQThemeOperator().getSQThemeDetailRedefineDialog();
        if (sqThemeDetailRedefineDialog == null) {
            return false;
        }
        return sqThemeDetailRedefineDialog.showInstallConditionFailedDialog(context, title, content, listener == null ? new SQThemeDialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        } : listener);
    }

    /**
     * The action is only logged. The call always passes isSending true, so a non-empty id arms the
     * 80 s install timeout and an empty id clears the install state.
     */
    public static void setThemeInstallIdentifier(String id, int action) {
        DebugLog.log("setThemeInstallIdentifier " + id + " action:" + action);
        setIsInstalling(id, true);
    }

    public static void initialize() {
        LogWrapper.e(TAG, "THEME initialize");
        DebugLog.log("THEME initialize");
        INSTANCE.registerEvent();
    }

    public static void release() {
        LogWrapper.e(TAG, "THEME release");
        DebugLog.log("THEME release");
        INSTANCE.unregisterEvent();
        INSTANCE.clearStatus();
    }

    /**
     * Drops the QR helper and clears mTheme only when neither an install identifier nor an upgrade
     * task remains; setTheme can still refuse the null while mInstallTheme is set.
     */
    public static void onDestroyCheck() {
        INSTANCE.setWifiScanQRCodeHelper(null);
        LogWrapper.e(TAG, "------------->>> " + themeInstallIdentifier + " - " + transferStatus);
        if (!isInstalling() && INSTANCE.upgradeTask == null) {
            INSTANCE.setTheme(null);
        }
    }

    public static boolean isInstalling() {
        return !TextUtils.isEmpty(themeInstallIdentifier);
    }

    public static boolean isCurrentInstall(String identifier) {
        return TextUtils.equals(themeInstallIdentifier, identifier);
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public String getTuc() {
        return mTuc;
    }

    public UpgradeTask getUpgradeTask() {
        return upgradeTask;
    }

    /**
     * Returns true when no install runs; otherwise true only if this instance's mIdentifier is the
     * one being installed. For example, themeInstallIdentifier "12" with mIdentifier "15" gives
     * false, and events are ignored. action and o are only logged.
     */
    public boolean installEventEnabled(int action, Object o) {
        DebugLog.log("installEventEnabledT |" + themeInstallIdentifier + " - " + mIdentifier + " act:" + action + " o:" + o);
        if (TextUtils.isEmpty(themeInstallIdentifier)) {
        } else {
            return isCurrentInstall(mIdentifier);
        }
        return true;
    }

    public static boolean isThemeInstalling() {
        return INSTANCE.getUpgradeTask() != null || isInstalling();
    }

    /**
     * Compares ids with mTheme, not with mInstallTheme; false when either theme is null.
     */
    public static boolean isEqualsTheme(DeviceTheme theme) {
        DeviceTheme installTheme = INSTANCE.mTheme;
        return installTheme != null && theme != null && installTheme.getId() == theme.getId();
    }

    /**
     * Restarts the 80 s countdown. Called on every progress event, so an install only times out
     * after 80 s without progress.
     */
    private void updateInstallTimeout() {
        INSTANCE.mHandler.removeMessages(MSG_INSTALL);
        INSTANCE.mHandler.sendEmptyMessageDelayed(MSG_INSTALL, INSTALL_TIMEOUT);
    }

    public static void setTransferInstalling() {
        INSTANCE.mHandler.removeMessages(MSG_INSTALL_STATUS);
        INSTANCE.mHandler.sendEmptyMessageDelayed(MSG_INSTALL_STATUS, INSTALL_STATUS_DELAY);
    }

    /**
     * Re-runs the UI's install action. Used after a code 9 result with a pending task, or a
     * 106/107 result when continueInstallCounter is 1.
     */
    public void handleClickInstall() {
        if (mCallbackRef != null && mCallbackRef.get() != null && mCallbackRef.get().isReady()) {
            mCallbackRef.get().clickInstall();
        }
    }

    /**
     * Stores the UI callback weakly and replaces any earlier one.
     */
    public void setContext(ThemeCallback callback) {
        this.mCallbackRef = new WeakReference<>(callback);
    }

    /**
     * A different theme is refused while mInstallTheme is set; the same id passes. When a theme
     * was already set, the UI gets the last progress state again. While an upgrade task exists,
     * mTheme is kept unchanged, and a null theme clears mTheme but leaves mIdentifier.
     */
    public void setTheme(DeviceTheme theme) {

        DebugLog.log("setTheme: " + (mTheme == null ? "null" : mTheme.getName()) + "  theme: " + (theme == null ? "null" : theme.getName()));
        DebugLog.log("mInstallTheme: " + (mInstallTheme == null ? "null" : mInstallTheme.getId()) + "  theme: " + (theme == null ? "null" : theme.getId()));

        if (mInstallTheme != null && !isEqualsInstallTheme(theme )) {
            DebugLog.log("setTheme: 已经有主题在安装了，不允许改变");
            return;
        }

        if (mTheme != null) {
            refreshFileStatus(lastProgress);
        }

        if (upgradeTask != null) return;

        this.mTheme = theme;
        if (mTheme != null) {
            mIdentifier = mTheme.getId() + "";
        }

    }

    /**
     * The cached condition is used to build the tips for condition codes 104, 105, 110 and 111.
     */
    public void setTuc(String tuc) {
        mTuc = tuc;
        themeUpgradeCondition = ConnectHelper.getInstance().getThemeUpgradeCondition(tuc);
    }

    /**
     * Clearing the identifier first also drops mInstallTheme and upgradeTask and resets the OTA
     * manager. Stored files are deleted only with clearInfo; otherwise the download is cancelled.
     * Stopping the device is deferred 200 ms to doCancelInstall through MSG_TRANSFER_STOP.
     */
    public void cancelInstall(DeviceTheme theme, boolean clearInfo, boolean cancelTask, boolean isLoading, int action) {
        DebugLog.log("cancelInstall " + clearInfo + " cancelTask:" + cancelTask + "  isLoading:" + isLoading + " action:" + action);
        setThemeInstallIdentifier("", 8);
        if (upgradeTask != null) OtaManager.getInstance().cancelTransfer();
        if (clearInfo) {
            if (theme != null)
                FileUtil.deleteDir(new File(theme.getThemeStoragePath(ThinkRideApp.getApplication())));
        } else {
            cancelDownloadTask();
        }
        refreshFileStatus(false);
        hideLoading();
        Message msg = mHandler.obtainMessage(MSG_TRANSFER_STOP);
        msg.obj = cancelTask;
        msg.arg1 = isLoading ? 1 : 0;
        mHandler.sendMessageDelayed(msg, 200);
    }

    public void setUpgradeTask(UpgradeTask upgradeTask) {
        this.upgradeTask = upgradeTask;
        LogWrapper.e(TAG, "设置安装任务---->>" + upgradeTask);
        DebugLog.log("设置安装任务---->>" + upgradeTask);
    }


    /**
     * Clearing the install theme also drops the upgrade task, so every path that empties the
     * identifier ends the task as well.
     */
    private static void setInstallTheme(DeviceTheme theme) {
        mInstallTheme = theme;
        if (mInstallTheme == null) INSTANCE.upgradeTask = null;
    }

    public void setIsUsing(int isUsing) {
        if (mTheme == null) return;
        mTheme.setIsUsing(isUsing);
    }

    /**
     * Resets all shared install state and the OTA manager, but leaves mTheme, mIdentifier and
     * fileVerificationStatus unchanged.
     */
    public void clearStatus() {
        DebugLog.log("clearStatus ");
        themeInstallIdentifier = "";
        continueInstallCounter = 0;
        clearTransferStatus();
        setInstallTheme(null);
        OtaManager.getInstance().reset();
    }

    private void clearTransferStatus() {
        transferStatus = 0;
    }


    private void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    private void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }


    /**
     * When the device for mTuc is no longer active, stops waiting for file verification and hides
     * loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStatus(ConnectStatusEvent event) {
        if (TextUtils.equals(mTuc, event.getTuc())) {
            if (!ConnectHelper.isDeviceActive(ConnectHelper.getInstance().getDeviceByTucInList(mTuc))) {
                fileVerificationStatus = 0;
                removeFileVer();
                hideLoading();
            }
        }
    }

    /**
     * On code 415 the install is abandoned. The identifier is read before it is cleared, so the
     * alert and refresh only happen when this theme was the one installing, and the alert only
     * while transferStatus is 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == 415) {
            String install = themeInstallIdentifier;
            setThemeInstallIdentifier("", 7);
            if (!TextUtils.isEmpty(install) && TextUtils.equals(install, INSTANCE.getIdentifier())) {
                LogWrapper.e(TAG, "THEME 设备未连接提示 取消安装" + install + " - " + mIdentifier + " - " + themeInstallIdentifier + " - " + transferStatus);
                if (mCallbackRef != null && mCallbackRef.get() != null && transferStatus == 3)
                    alertTip(mCallbackRef.get().getContext(), "transferFail", getString(R.string.device_unconnect_tip), getString(R.string.device_unconnect_content));
                refreshFileStatus(false);
            }
            clearTransferStatus();
            setInstallTheme(null);
        }
    }

    /**
     * Handles OTA transfer events for theme tasks only: status 1 reports progress and restarts the
     * timeout, 4 ends the install, and 5 keeps the identifier but cancels its timeout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtaSendEvent(OtaSendEvent event) {
        if (!installEventEnabled(0, event)) return;
        if (!OtaManager.getInstance().isThemeTask(event.getTuc())) {
            DebugLog.log("not THEME");
            return;
        }
        DebugLog.log("执行THEME逻辑");
        int status = event.getStatus();
        if (status == 1) {
            updateProgress(event.getProgress());
            updateInstallTimeout();
        } else if (status == 4) {
            setThemeInstallIdentifier("", 0);
            // The identifier was just emptied, so this check passes and transferStatus is always
            // cleared here.
            if (installEventEnabled(1, event)) {
                clearTransferStatus();
            }
            refreshFileStatus(false);
        } else if (status == 5) {
            setIsInstalling(mIdentifier, false);
        }
    }

    /**
     * Handles device theme result codes. The whole event is dropped when another theme's install
     * holds themeInstallIdentifier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onThemeEvent(ThemeEvent event) {
        if (!installEventEnabled(2, event)) return;
        int code = event.getCode();
        switch (code) {
            // Starts the file transfer of mTheme.
            case 114:
                doSendFile();
                break;
            case 115:
                DebugLog.log("theme--  主题传输完成--->>> " + continueInstallCounter);
                break;
            case 1:
                LogWrapper.e(TAG, "磁盘损坏");
                DebugLog.log("磁盘损坏");
                upgradeTask = null;
                break;
            case 2:
                LogWrapper.e(TAG, "磁盘空间不足");
                DebugLog.log("磁盘空间不足");
                upgradeTask = null;
                break;
            // Sends the task to the device again, but only while an install runs and a task
            // exists.
            case 3: {
                fileVerificationStatus = 0;
                if (!isInstalling()) {
                    LogWrapper.e(TAG, "未安装中");
                    DebugLog.log("未安装中");
                    return;
                }
                if (upgradeTask == null) {
                    LogWrapper.e(TAG, "安装任务为空");
                    DebugLog.log("安装任务为空");
                    return;
                }
                DeviceWrapper.INSTANCE.sendThemeTask(upgradeTask.getTask());
                break;
            }
            case 4:
                DebugLog.log("theme-- 发送文件开始");
                sendPrepareCheck();
                break;
            // After the transfer the task is dropped, and status 1 blocks new info requests. The
            // identifier is set again, which re-arms the 80 s timeout.
            case 5:
                LogWrapper.e(TAG, "传输完成、校验文件、清除任务--->>> " + mIdentifier + " - " + upgradeTask);
                DebugLog.log("传输完成、校验文件、清除任务--->>> " + mIdentifier + " - " + upgradeTask);
                upgradeTask = null;
                transferStatus = 1;
                setThemeInstallIdentifier(mIdentifier, 2);
                refreshFileStatus(false);
                break;
            case 6: {
                // The SDK's transfer-failed dialog takes precedence, and the plain tip is shown
                // only when it is missing or not shown.
                setThemeInstallIdentifier("", 3);
                refreshFileStatus(false);
                Activity activity = ThinkRideApp.getInstance().getTopActivity();
                ISQThemeDetailRedefineDialog sqThemeDetailRedefineDialog = SQSdk.getSQThemeOperator().getSQThemeDetailRedefineDialog();
                if (sqThemeDetailRedefineDialog != null && sqThemeDetailRedefineDialog.showTransDataFailedDialog(activity,
                        getString(R.string.theme_transfer_failed_tip), getString(R.string.theme_transfer_failed_content))) {
                    break;
                }
                DebugLog.log("TRANSFER_FAILED " + toString());
                alertTip(activity, getString(R.string.theme_transfer_failed_tip), getString(R.string.theme_transfer_failed_content));
                break;
            }
            // mDeviceInstalling enables the failure handling of code 8, and transferStatus becomes
            // 2 after 25 s.
            case 7:
                LogWrapper.e(TAG, "校验完成、安装中--->>>");
                mDeviceInstalling = true;
                setTransferInstalling();
                refreshFileStatus(false);
                break;
            // Ignored until code 7 has been seen. After the dialog, cancelInstall with cancelTask
            // true tells the device to stop 200 ms later, without deleting stored files.
            case 8: {
                if (!mDeviceInstalling) return;
                Activity activity = ThinkRideApp.getInstance().getTopActivity();
                ISQThemeDetailRedefineDialog sqThemeDetailRedefineDialog = SQSdk.getSQThemeOperator().getSQThemeDetailRedefineDialog();
                if (sqThemeDetailRedefineDialog == null || !sqThemeDetailRedefineDialog.showInstallThemeFailDialog(activity,
                        getString(R.string.theme_install_failed_tip), getString(R.string.theme_install_failed_content))) {
                    DebugLog.log("INSTALL_FAILED " + toString());
                    alertTip(activity, getString(R.string.theme_install_failed_tip), getString(R.string.theme_install_failed_content));
                }
                cancelInstall(mInstallTheme, false, true, false, 4);
                refreshFileStatus(false);
                upgradeTask = null;
                break;
            }
            case 9:
                if (DataComponent.isIsFullSdk()) {
                    ISQThemeInstall sqThemeInstall = SQSdk.getSQThemeOperator().getSQThemeInstall();
                    if (sqThemeInstall != null) {
                        sqThemeInstall.onInstallSuccess();
                    }
                }
                // Code 112 is posted before the identifier is cleared, because clearing it sets
                // mInstallTheme to null.
                if (mInstallTheme != null && upgradeTask == null) {
                    EventBus.getDefault().post(new ThemeEvent(112, "" + mInstallTheme.getId()));
                }
                // The task is read first because setThemeInstallIdentifier("") sets upgradeTask to
                // null through setInstallTheme. A task that was pending restarts the install
                // through the UI, and otherwise the OTA manager is reset.
                UpgradeTask pendingTask = upgradeTask;
                setThemeInstallIdentifier("", 4);
                setIsUsing(1);
                hasUpdate = false;
                LogWrapper.e(TAG, "安装成功:" + pendingTask);
                if (pendingTask != null) {
                    LogWrapper.e(TAG, "先获取了安装结果，清除任务，重新执行点击安装");
                    DebugLog.log("先获取了安装结果，清除任务，重新执行点击安装");
                    upgradeTask = null;
                    handleClickInstall();
                } else {
                    OtaManager.getInstance().reset();
                    refreshFileStatus(false);
                }
                upgradeTask = null;
                break;
            // The device reports a running transfer, with the task in the event data. With no
            // local task it is told to stop. A different task is counted and stopped, and the same
            // task is sent again unless a request or transfer is marked by status 1 or 3.
            case 10: {
                String task = event.getData();
                DebugLog.log("theme-- 主题传输中--->>> " + continueInstallCounter + " - " + task + " - " + upgradeTask);
                if (upgradeTask == null) {
                    DeviceWrapper.INSTANCE.sendThemeStatus(5, -1);
                    return;
                }
                if (!TextUtils.equals(task, upgradeTask.getTask())) {
                    continueInstallCounter++;
                    DeviceWrapper.INSTANCE.sendThemeStatus(5, -1);
                    break;
                }
                if (transferStatus != 3 && transferStatus != 1) {
                    DeviceWrapper.INSTANCE.sendThemeTask(upgradeTask.getTask());
                    break;
                }
                DebugLog.log("终端回应文件传输中, 处于THEME文件传输流程中，不执行下一步");
                return;
            }
            case 11:
                setThemeInstallIdentifier("", 6);
                LogWrapper.e(TAG, "取消传输文件::" + code);
                upgradeTask = null;
                break;
            case 104:
            case 105:
            case 110:
            // Cancels the install and builds the tip from the event's condition code and the
            // cached condition. When the SDK dialog is shown the method returns; otherwise a plain
            // dialog is shown. For condition code 4, confirming either dialog runs autoOffPower.
            case 111: {
                cancelInstall(mInstallTheme, false, true, false, 3);
                Tip tip = PackageValidator.getConditionTip(event.getConditionCode(), themeUpgradeCondition);
                Activity activity = ThinkRideApp.getInstance().getTopActivity();
                if (isAllowInstall(activity, tip.getHtmlTitle(), tip.getHtmlText(), new SQThemeDialogListener() {
                    @Override
                    public void onConfirm() {
                        if (event.getConditionCode() == 4) {
                            autoOffPower();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                })) {
                    return;
                }
                TextDialogDelegate.show(activity, tip.getHtmlTitle(), tip.getHtmlText(), getString(R.string.understood), () -> {
                    if (event.getConditionCode() == 4) {
                        autoOffPower();
                    }
                });
                upgradeTask = null;
                break;
            }
            case 106:
            case 107:
                if (fileVerificationStatus == 0) {
                    removeMsg(MSG_FILE_VER);
                }
                hideLoading();
                mHandler.removeMessages(MSG_CANCEL_INSTALL);
                // A 106 reply while a send is waiting continues the send flow instead of ending an
                // install.
                if (code == 106 && isSendWaiting) {
                    isSendWaiting = false;
                    removeCancelTimeout();
                    doSendPrepared();
                    return;
                }
                if (!isInstalling()) return;
                // Read before clearing, because an empty identifier resets the counter to 0. For
                // example, one mismatched code-10 reply gives 1, and the install is started again.
                int pendingCounter = continueInstallCounter;
                setThemeInstallIdentifier("", 5);
                refreshFileStatus(false);
                LogWrapper.e(TAG, "取消/删除安装结果::" + code + " - " + pendingCounter);
                if (pendingCounter == 1) {
                    LogWrapper.e(TAG, "取消后继续执行升级安装::" + code);
                    handleClickInstall();
                }
                upgradeTask = null;
                break;
            case 108:
                fileVerificationStatus = 1;
                break;
            case 109:
                removeMsg(MSG_FILE_VER);
                hideLoading();
                fileVerificationStatus = 0;
                break;
            default:
                break;
        }
    }

    /**
     * Sends theme status 4 with argument 0 to the device.
     */
    private void sendPrepareCheck() {
        DeviceWrapper.INSTANCE.sendThemeStatus(4, 0);
    }

    /**
     * Drops the task before asking a ready UI to cancel its download.
     */
    private void cancelDownloadTask() {
        upgradeTask = null;
        if (mCallbackRef == null || mCallbackRef.get() == null || !mCallbackRef.get().isReady())
            return;
        mCallbackRef.get().cancelDownload();
    }

    /**
     * The value is stored even when the UI is not ready, so setTheme can replay it later.
     */
    public void refreshFileStatus(boolean progress) {
        lastProgress = progress;
        if (mCallbackRef == null || mCallbackRef.get() == null || !mCallbackRef.get().isReady())
            return;
        mCallbackRef.get().refreshFileStatus(progress);
    }

    private void onInstallTimeout() {
        if (mCallbackRef == null || mCallbackRef.get() == null || !mCallbackRef.get().isReady())
            return;
        mCallbackRef.get().onTimeout();
    }

    private void updateProgress(int progress) {
        if (mCallbackRef == null || mCallbackRef.get() == null || !mCallbackRef.get().isReady())
            return;
        mCallbackRef.get().updateProgress(progress);
    }

    public void showLoading(String content) {
        if (mCallbackRef == null || mCallbackRef.get() == null || !mCallbackRef.get().isReady())
            return;
        mCallbackRef.get().showLoading(content);
    }

    public void hideLoading() {
        if (mCallbackRef == null || mCallbackRef.get() == null || !mCallbackRef.get().isReady())
            return;
        mCallbackRef.get().hideLoading();
    }

    /**
     * Runs after the device's 106 reply. It needs a task, a ready transport and the task's device
     * connected; otherwise it clears the state and shows the not-connected dialog. It then marks
     * the install, which arms the 80 s timeout, shows loading and starts OTA-check polling, which
     * ends in reqInfo(false).
     */
    private void doSendPrepared() {
        if (upgradeTask == null) {
            clearStatus();
            return;
        }
        String tuc = upgradeTask.getTuc();
        boolean connected = OtaManager.getInstance().isTransportReady() && DeviceWrapper.INSTANCE.isDeviceConnectByTuc(tuc);
        String logThemeState = "发送文件--->>> tuc:" + tuc + " 17818 connect:" + DeviceWrapper.INSTANCE.isWiFiConnected() + " - ota connect:" + OtaManager.getInstance().isTransportReady() +
                " - task device connect:" + DeviceWrapper.INSTANCE.isDeviceConnectByTuc(tuc) +
                " - wifi tuc:" + DeviceWrapper.INSTANCE.getTuc();
        LogWrapper.e(TAG, logThemeState);
        DebugLog.log(logThemeState);

        if (!connected) {
            clearStatus();
            alertTip(getContext(), "unConnectDevice", getString(R.string.device_unconnect_tip), getString(R.string.device_unconnect_content));
            refreshFileStatus(false);
            return;
        }
        // This runs before the identifier is set below, so it compares against the previous
        // install, if any.
        if (installEventEnabled(4, null)) {
            clearTransferStatus();
        }
        setThemeInstallIdentifier(INSTANCE.getIdentifier(), 10);
        showLoading("");
        sendOtaChecking(false);
    }

    /**
     * Entry of the send flow: marks the wait, sends status 5 with -1 to the device and starts the
     * 10 s reply timeout; code 106 continues in doSendPrepared.
     */
    public void doSendPreparedPre() {
        isSendWaiting = true;
        DeviceWrapper.INSTANCE.sendThemeStatus(5, -1);
        notifyFileSend();
    }

    private void notifyFileSend() {
        showLoading("");
        mHandler.removeMessages(MSG_FILE_SEND);
        mHandler.sendEmptyMessageDelayed(MSG_FILE_SEND, FILE_SEND_TIMEOUT);
    }

    private void removeCancelTimeout() {
        mHandler.removeMessages(MSG_FILE_SEND);
    }

    public void removeFileVer() {
        removeMsg(MSG_FILE_VER);
    }

    /**
     * Opens a 20 s window for the 108 and 109 verification exchange, replacing any pending one.
     */
    public void sendFileVerDelay() {
        removeFileVer();
        if (mHandler != null) mHandler.sendEmptyMessageDelayed(MSG_FILE_VER, 20_000);
    }

    public void removeMsg(int msgCode) {
        mHandler.removeMessages(msgCode);
    }

    /**
     * Locks mTheme in as the install theme so setTheme refuses other themes, and keeps the task
     * number for getTask. The third argument is the translated size divided by 10240 using
     * integers, so 1,048,576 gives 102.
     */
    private void doSendFile() {
        if (mTheme == null) return;
        setInstallTheme(mTheme);

        if (upgradeTask != null) {
            taskNum = upgradeTask.getTask();
        }
        OtaManager.getInstance().startThemeTransfer(new TransferFileInfo(mInstallTheme), 0, mInstallTheme.getTranslatedFileSize() / 10240);
    }

    /**
     * Runs 200 ms after cancelInstall. With cancelTask it tells the device to stop and, if
     * isLoading is set, shows a cancelling indicator that hides itself after 10 s unless code 106
     * or 107 arrives first.
     */
    private void doCancelInstall(boolean cancelTask, boolean isLoading) {
        if (cancelTask) {
            if (isLoading) {
                showLoading(getString(R.string.cancel_ing));
                mHandler.removeMessages(MSG_CANCEL_INSTALL);
                mHandler.sendEmptyMessageDelayed(MSG_CANCEL_INSTALL, 10000);
            }
            DebugLog.log("theme-- doCancelInstall cancelTask：" + cancelTask + " isLoading：" + isLoading);
            DeviceWrapper.INSTANCE.sendThemeStatus(5, -1);
        }

        if (installEventEnabled(3, null)) {
            clearTransferStatus();
        }
        refreshFileStatus(false);
        upgradeTask = null;
    }

    private String getString(int resId) {
        return ResourcesUtil.getString(resId);
    }

    /**
     * The SDK's redefined dialog for the type comes first, and the method returns once it reports
     * the dialog was shown. Otherwise unConnectDevice gets the not-connected dialog with a
     * stop-scan confirm, and every other type gets a plain tip.
     */
    public static void alertTip(Context context, String type, String title, String content) {
        ISQThemeDetailRedefineDialog sqThemeDetailRedefineDialog = SQSdk.getSQThemeOperator().getSQThemeDetailRedefineDialog();
        if (sqThemeDetailRedefineDialog != null) {
            if (TextUtils.equals(type, "unConnectDevice") && sqThemeDetailRedefineDialog.showDeviceNotConnectedDialog(context, title,
                    content,
                    new SQThemeDialogListener() {
                        @Override
                        public void onConfirm() {
                            if (wifiScanQRCodeHelper != null) {
                                wifiScanQRCodeHelper.stopScan();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    })) return;
            if (TextUtils.equals(type, "networkError") && sqThemeDetailRedefineDialog.showNetworkErrorDialog(context, title,
                    content))
                return;
            if (TextUtils.equals(type, "transferFail") && sqThemeDetailRedefineDialog.showTransDataFailedDialog(context, title,
                    content))
                return;
        }
        if (TextUtils.equals(type, "unConnectDevice")) {
            DialogUtils.showUnConnectDialog(context, title, new NormalDialog.OnConfirmClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (wifiScanQRCodeHelper != null) {
                                wifiScanQRCodeHelper.stopScan();
                            }
                        }
                    },
                    null, content);
        } else {
            TextDialogDelegate.show(context, title, content, context.getString(R.string.understood), null);
        }

    }

    /**
     * Any pending poll is removed first, so only one polling chain runs at a time.
     */
    private void sendOtaChecking(boolean delay) {
        mHandler.removeMessages(MSG_OTA_CHECKING);
        if (delay) {
            mHandler.sendEmptyMessageDelayed(MSG_OTA_CHECKING, MSG_OTA_CHECKING_INTERVAL);
        } else {
            mHandler.sendEmptyMessage(MSG_OTA_CHECKING);
        }

    }

    private String getString(int res, Object... args) {
        return ResourcesUtil.getString(res, args);
    }

    /**
     * Skipped while a request is pending (status 3). With closeWiFi false it always sends through
     * DeviceWrapper and sets status 3, which the 5 s timer clears again; the closeWiFi branch does
     * not set status 3.
     */
    public static void reqInfo(boolean closeWiFi) {
        if (transferStatus == 3) {
            DebugLog.log("THEME 传输中");
            return;
        }

        if (!closeWiFi) {
            PackageValidator.otaChecking = true;
            DeviceWrapper.INSTANCE.sendThemeStatus(1, -1);
            transferStatus = 3;
            sendReqInfoDelay();
        } else {
            // Prefers the OTA connection and falls back to a command through ConnectHelper when WiFi
            // is ready. With neither, nothing is sent and no timer starts.
            if (DeviceWrapper.INSTANCE.isOtaConnected()) {
                PackageValidator.otaChecking = true;
                DeviceWrapper.INSTANCE.sendThemeStatus(1, -1);
                sendReqInfoDelay();
            } else if (DeviceWrapper.INSTANCE.isWiFiConnected()) {
                PackageValidator.otaChecking = true;
                ConnectHelper.sendToCurrent(TireRideNotifier.buildThemeMessage(1, -1));
                sendReqInfoDelay();
            }
        }
    }

    /**
     * Restarts the 5 s timer that returns transferStatus to 0.
     */
    private static void sendReqInfoDelay() {
        INSTANCE.mHandler.removeMessages(MSG_REQ_INFO);
        INSTANCE.mHandler.sendEmptyMessageDelayed(MSG_REQ_INFO, 5_000);
    }

    public static void removeReqInfo() {
        INSTANCE.mHandler.removeMessages(MSG_REQ_INFO);
    }

    public static boolean isEqualsInstallTheme(DeviceTheme theme) {
        return mInstallTheme != null && theme != null && mInstallTheme.getId() == theme.getId();
    }

    /**
     * False while an info request is pending or a finished transfer is being verified (status 3 or
     * 1).
     */
    public boolean requestUpdateEnabled() {
        return transferStatus != 3 && transferStatus != 1;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    /**
     * A non-empty id cancels any pending install timeout and re-arms the 80 s timeout only when
     * isSending is true, so setIsInstalling("12", false) keeps "12" with no timeout. An empty id
     * resets the counter, drops the install theme and task, and resets the OTA manager.
     */
    public static void setIsInstalling(String id, boolean isSending) {
        ThemeEventManager.themeInstallIdentifier = id;
        DebugLog.log("THEME 设置安装状态---->>> " + id + " - " + isSending);
        if (!TextUtils.isEmpty(id)) {
            INSTANCE.mHandler.removeMessages(MSG_INSTALL);
            if (isSending)
                INSTANCE.mHandler.sendEmptyMessageDelayed(MSG_INSTALL, INSTALL_TIMEOUT);
        } else {
            continueInstallCounter = 0;
            setInstallTheme(null);
            OtaManager.getInstance().reset();
            return;
        }
    }

    /**
     * Returns an empty string rather than null when doSendFile has stored no task number.
     */
    public String getTask() {
        if (TextUtils.isEmpty(taskNum)) return "";
        return taskNum;
    }

    public void clearTaskNum() {
        LogWrapper.e(TAG, "清除任务号:" + taskNum);
        taskNum = "";
    }

    public void setWifiScanQRCodeHelper(WifiScanQRCodeHelper helper) {
        wifiScanQRCodeHelper = helper;
    }
}
