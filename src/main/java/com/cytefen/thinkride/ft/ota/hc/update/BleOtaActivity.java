/*
 * Runs a Bluetooth firmware update screen for the device whose MAC arrives in the launching
 * intent. The presenter's onDeviceReady hands over the device; the activity then takes the pending
 * task from BleOtaManager and downloads or verifies its files in an RtkOta work folder. For
 * ecology type 4 it sends the task info and waits for an EventBus message. For other types it
 * builds a file list and either asks the presenter to upgrade or waits for a CONFIRM event. One
 * main-looper Handler drives the rotating tips, the send and verification timeouts, a delayed MCU
 * start and a resend of the ready notice. The cancelled flag, set by markStopped, keeps later
 * result dialogs from stacking, and finishWithResult clears the handler before going home.
 */
package com.cytefen.thinkride.ft.ota.hc.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.ota.OtaFailDialog;
import com.pelnorex.thinkride.ota.OtaSuccessDialog;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.manager.send.OnSendListener;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.HomeHelper;
import com.cytefen.thinkride.ota.bean.RtkOtaTask;
import com.cytefen.thinkride.util.BleUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BleConnectEvent;
import unnamed.BleDisconnectDialog;
import unnamed.FrameByteUtils;
import unnamed.DeviceNameUtil;
import unnamed.DebugLog;
import unnamed.OtaTransferFailDialog;
import unnamed.TextWrapper;
import unnamed.OtaManager;
import unnamed.RecordCallback;
import unnamed.OtaPresenter;
import unnamed.OtaUpdateActionEvent;
import unnamed.BleOtaManager;
import unnamed.ConnectHelper;
import unnamed.ThinkRideApp;
import unnamed.TireRideNotifier;

public class BleOtaActivity extends BaseActivity<OtaPresenter> {

    /**
     * Does nothing if ThinkRideApp reports this screen already open, so repeated triggers never
     * stack two update screens for different devices.
     */
    public static void start(Context context, String mac) {
        if (ThinkRideApp.getInstance().isActivityOpen(BleOtaActivity.class)) {
            return;
        }

        Intent intent = new Intent(context, BleOtaActivity.class);
        intent.putExtra("mac", mac);
        context.startActivity(intent);
    }

    /**
     * MAC taken from the "mac" extra in onCreate; every send, connection check and flex-screen
     * call uses it.
     */
    public String mac;
    /**
     * Absolute path of the RtkOta folder set by initOtaDirectory; downloads and the task entry
     * checked in hasBothUpgradeFiles live here.
     */
    public String workDir = null;
    /**
     * Ordered list of update files without duplicates, rebuilt by startDeviceUpgrade; its size
     * goes into the update-ready frame and the whole list goes to the presenter or BleOtaManager.
     */
    public List<String> filePaths;
    /**
     * 设备信息
     */
    public SqDevice device;
    /**
     * 升级任务信息类
     */
    public RtkOtaTask task;
    /**
     * Copied from the device in onDeviceReady; value 4 selects the flex tips and the
     * sendUpgradeInfo path instead of the file-list handshake.
     */
    public int ecologyType = 0;

    public ImageView animationView;
    public TextView actionTipView;
    public TextView progressView;
    public TextView leftTimeView;
    public View progressDoneView;
    public TextView upgradingView;
    public AnimationDrawable animation;

    /**
     * Set by markStopped once a result or stop dialog is shown and cleared only by a retry action
     * or onDestroy; while true, later dialogs and reconnect checks return early.
     */
    public volatile boolean cancelled;
    /**
     * Guards against calling presenter.startUpgrade twice; it is set just before that call and
     * reset only by the retry action in showRetryDialog.
     */
    public boolean upgrading;

    /**
     * Main-looper handler shared by timeouts, tips and delayed starts; releaseHandler sets it to
     * null, which is why several callers test it first.
     */
    public Handler handler;

    /**
     * 升级进行中提示
     */
    public int[] tips = {
            R.string.please_do_not_turn_off_the_vehicle,
            R.string.do_not_turn_off_device_power,
            R.string.please_keep_the_app_foreground_running,
            R.string.do_not_keep_your_phone_away};

    /**
     * 灵动屏升级进行中提示
     */
    public int[] flexTips = {
            R.string.flex_upgrade_tip_0,
            R.string.flex_upgrade_tip_1,
            R.string.flex_upgrade_tip_2};

    /**
     * 提示的tips
     *
     * @return tips
     */
    public final int[] getStepTipIds() {
        // Returns 3 ids for ecology type 4 and 4 otherwise; handler case 1 wraps its index against
        // whichever array is current.
        if (ecologyType == 4) {
            return flexTips;
        }
        return tips;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole transfer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.sq_activity_ble_ota);
        mac = getIntent().getStringExtra("mac");
        // The work folder is prepared before the device query so workDir is set before any
        // download or verification uses it.
        initOtaDirectory();
        initViews();
        mPresenter.queryDevice(mac);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Shows the tip at arg1, then schedules the next index 10 seconds later,
                    // wrapping to 0. With the 3 flex tips, index 2 shows the third tip and queues
                    // index 0.
                    case 1:
                        int stepIndex = msg.arg1;
                        upgradingView.setText(getStepTipIds()[stepIndex]);
                        stepIndex++;
                        if (stepIndex >= getStepTipIds().length) {
                            stepIndex = 0;
                        }
                        sendStepMessage(stepIndex);
                        break;
                    // Posted by resetSendTimeout when no progress arrives for 10 seconds. Normal
                    // data is sent to the device before the retry dialog is offered.
                    case 2:
                        // 超时未回复应答信息
                        LogWrapper.e(TAG, "文件发送超时!");
                        FlexScreenComponent.getPageAction().writeLog("文件发送超时");
                        FlexScreenComponent.getPageAction().sendNormalData(mac);
                        showRetryDialog();
                        break;
                    // Armed by startMcuUpgrade and removed by code 446 in handleSendResult;
                    // reaching here means the file was never confirmed in time.
                    case 3:
                        // 文件发送校验超时
                        LogWrapper.e(TAG, "文件发送校验超时!");
                        FlexScreenComponent.getPageAction().writeLog("文件发送校验超时");
                        FlexScreenComponent.getPageAction().sendNormalData(mac);
                        showRetryDialog();
                        break;
                    // Queued by scheduleMcuUpgrade, with either no delay or 500 ms.
                    case 4:
                        //开始升级
                        startUpgradeFromImage();
                        break;
                    // One resend of the update-ready notice, queued 4 seconds after
                    // startDeviceUpgrade sent the first one. A CONFIRM event removes it, and it is
                    // skipped when Bluetooth is off, the device is disconnected or there are no
                    // files.
                    case 1000:
                        if (BleUtil.isBluetoothEnabled() && ConnectHelper.getInstance().isBleConnected(mac)) {
                            if (filePaths != null && filePaths.size() > 0) {
                                ConnectHelper.sendToDataDevice(mac, TireRideNotifier.buildUpdateReady(filePaths.size()));
                            }
                        }
                        break;
                }
            }
        };
    }

    /**
     * Uses the app-specific downloads folder, so no storage permission is involved, and creates
     * the RtkOta subfolder on first use.
     */
    public void initOtaDirectory() {
        File downLoadPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File work = new File(downLoadPath, "RtkOta");
        if (!work.exists()) {
            work.mkdirs();
        }
        workDir = work.getAbsolutePath();
        LogWrapper.i(TAG, workDir);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 428 carries an Integer that is only logged. Handling clears the stored upgrade
        // status, re-enables the home item for this device, then prefers the file transfer (task
        // bit 1) over the immediate MCU start (bit 0).
        if (event.getCode() == 428) {
            int type = (int) event.getData();
            LogWrapper.e(TAG, "收到确认升级任务::" + type + " - " + task.getUserDataFilePath() + " - \n" + task.getImageFilePath() + " - \n bt:" + task.getSysVersion() + " - " + device.getSysVersion());
            if (device != null) {
                ConnectHelper.getInstance().setUpgradeStatus(device.getTuc(), task.getTask(), -1);

                HomeHelper.setItemEnabled(device.getTuc(), true);
            }

            if (hasUpgradeTask(2)) {
                transferUpgradeFiles(task.getUserDataFilePath());
            } else if (hasUpgradeTask(1)) {
                scheduleMcuUpgrade(false);
            }
        }
    }

    /**
     * Builds filePaths from the task's car update status. Status 0 adds the image and then the
     * user data. Status 1 adds only the user data when the car update file name contains
     * "app_MP_sdk", otherwise both. Status 2 does the reverse. Any other status leaves the list
     * empty.
     */
    public final void startDeviceUpgrade() {
        if (filePaths == null) {
            filePaths = new ArrayList<>();
        }
        filePaths.clear();

        if (task.getCarUpdateStatus() == 0) {
            addFilePath(task.getImageFilePath());
            addFilePath(task.getUserDataFilePath());
        } else {
            // Appending an empty string turns a null name into "null", so contains below cannot
            // throw.
            String carUpdateFile = task.getCarUpdateFile() + "";
            if (task.getCarUpdateStatus() == 1) {
                if (carUpdateFile.contains("app_MP_sdk")) {
                    addFilePath(task.getUserDataFilePath());
                } else {
                    addFilePath(task.getImageFilePath());
                    addFilePath(task.getUserDataFilePath());
                }
            }

            if (task.getCarUpdateStatus() == 2) {
                if (carUpdateFile.contains("app_MP_sdk")) {
                    addFilePath(task.getImageFilePath());
                    addFilePath(task.getUserDataFilePath());
                } else {
                    addFilePath(task.getUserDataFilePath());
                }
            }
        }

        actionTipView.setText(getString(R.string.rtk_upgrading_format, DeviceNameUtil.getDeviceDisplayName(device)));
        if (BleUtil.isBluetoothEnabled() && ConnectHelper.getInstance().isBleConnected(mac)) {
            // Status 0 uses a handshake: the ready frame with the file count goes out now, a
            // resend is queued, and the actual start waits for CONFIRM in onRtxOta. Other statuses
            // start the presenter upgrade at once.
            if (task.getCarUpdateStatus() == 0) {
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(1000, 4000);
                }
                ConnectHelper.sendToDataDevice(mac, TireRideNotifier.buildUpdateReady(filePaths.size()));
            } else {
                upgrading = true;
                mPresenter.startUpgrade(mac, device.getTuc(), filePaths);
            }
        } else {
            // Disconnected case: a screen already stopped shows nothing more; otherwise it stops
            // and offers only a dialog that finishes the screen.
            if (cancelled) return;
            markStopped();
            new BleDisconnectDialog(this, null, null, () -> finishWithResult()).show();
        }
    }

    /**
     * Null paths are ignored and duplicates skipped while insertion order is kept, so the image
     * stays ahead of the user data when both are added.
     */
    public final void addFilePath(String filePath) {
        if (filePath == null) return;

        if (filePaths == null) {
            filePaths = new ArrayList<>();
        }
        if (!filePaths.contains(filePath)) {
            filePaths.add(filePath);
        }
    }

    /**
     * Used only for ecology type 4. The builder receives the task bitmask followed by the sys, mcu
     * and bt version strings in that order.
     */
    public final void sendUpgradeInfo() {
        int uat = task.getUpgradeTask();
        String bt = task.getSysVersion();
        String cp = task.getBtVersion();
        String music = task.getMcuVersion();
        LogWrapper.e(TAG, "type====>>> " + uat + " - " + bt + " - " + music + " - " + cp + " - " + task);
        ConnectHelper.sendToDataDevice(mac, TireRideNotifier.buildUpdateTaskType(uat, bt, music, cp));
    }

    /**
     * Removing before re-posting keeps at most one pending timeout. For example, progress every 2
     * seconds keeps pushing the 10-second deadline forward.
     */
    public final void resetSendTimeout() {
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 10 * 1000);
    }

    public final void cancelSendTimeout() {
        handler.removeMessages(2);
    }

    /**
     * Each tip stays on screen for 10 seconds before the next one replaces it.
     */
    public final void sendStepMessage(int stepIndex) {
        Message message = handler.obtainMessage(1);
        message.arg1 = stepIndex;
        handler.sendMessageDelayed(message, 10 * 1000);
    }

    public final void startUpgradeFromImage() {
        // A delayed message 4 can fire after the screen closes or before a task exists; both cases
        // return without sending.
        if (isFinishing() || isDestroyed()) return;
        if (task == null) return;
        startMcuUpgrade(task.getImageFilePath());
    }

    /**
     * The verification timeout is armed before the send starts. Send callbacks are dropped once
     * the activity is finishing, and off-main-thread callbacks are moved onto the handler so the
     * UI is only touched on the main thread.
     */
    public final void startMcuUpgrade(String path) {
        LogWrapper.e(TAG, "开始升级mcu固件");
        FlexFile otaFile = FlexFile.makeOtaFile(path);
        handler.sendEmptyMessageDelayed(3, 10 * 1000);
        FlexScreenComponent.getPageAction().sendFile(mac, otaFile, new OnSendListener() {
            @Override
            public void onSendCallback(int code, Object data) {
                LogWrapper.e(TAG, "数据发送回调::" + code + " - " + data);
                if (isFinishing() || isDestroyed()) {
                    LogWrapper.e(TAG, "mcu Activity status:: " + isFinishing() + " - " + isDestroyed());
                    return;
                }

                if (Looper.myLooper() == Looper.getMainLooper()) {
                    handleSendResult(code, data);
                } else {
                    postToHandler(() -> handleSendResult(code, data));
                }
            }
        });
    }

    /**
     * 处理设备发送的所有消息
     *
     * @param code 消息码
     * @param data 消息内容
     */
    public final void handleSendResult(int code, Object data) {
        // Code 422 counts as success, 423 as send failure, 437 as progress, 446 as verification
        // passed and 428 as verification failed; any other code is ignored.
        switch (code) {
            case 422:
                LogWrapper.e(TAG, "文件发送成功! - " + code + " - " + data);
                cancelSendTimeout();
                showSuccessDialog();
                FlexScreenComponent.getPageAction().upgradeDone(mac);
                break;
            case 423:
                // 文件发送失败
                LogWrapper.e(TAG, "文件发送失败!");
                showRetryDialog();
                break;
            case 437:
                // Progress data must be a Pair of total and sent counts; anything else is dropped.
                if (!(data instanceof Pair)) return;
                Pair<Integer, Integer> pair = (Pair<Integer, Integer>) data;
                int total = pair.first;
                int current = pair.second;
                // Multiplying before dividing keeps integer precision: total 2048 with current 512
                // gives 51200 / 2048 = 25 percent.
                int progress = 100 * current / total;
                LogWrapper.e(TAG, "文件传输中::" + total + " - " + current + " - " + progress);
                updateUpgradeProgress(progress);
                // Every progress packet re-arms the 10-second send timeout.
                resetSendTimeout();
                break;
            case 446:
                LogWrapper.e(TAG, "发送信息校验成功");
                // Only the verification timeout is cancelled here; the send timeout stays armed
                // until success or failure.
                handler.removeMessages(3);
                break;
            case 428:
                LogWrapper.e(TAG, "发送信息校验失败!");
                showRetryDialog();
                cancelSendTimeout();
                break;
            default:
                break;
        }
    }

    /**
     * Message 4 leads to startUpgradeFromImage. The 500 ms delay is used after the file transfer
     * succeeds, and no delay when only the MCU step is needed.
     */
    public final void scheduleMcuUpgrade(boolean delay) {
        if (handler == null) {
            return;
        }
        handler.sendEmptyMessageDelayed(4, delay ? 500 : 0);
    }

    /**
     * Adds the user data path (a no-op if already listed), then configures the BleOtaManager
     * singleton with this context, the file list and a callback before initOta starts it. onStop
     * sets the presenter's device flag; onFinish clears it and offers retry. onStart either queues
     * the MCU step when task bit 0 is set or reports success.
     */
    public final void transferUpgradeFiles(String userDataFilePath) {
        addFilePath(userDataFilePath);
        LogWrapper.e(TAG, "传输文件路径::" + filePaths);
        BleOtaManager.getInstance().setOtaContext(this, false);
        BleOtaManager.getInstance().setDeviceAddresses(filePaths);
        BleOtaManager.getInstance().setOtaCallback(new RecordCallback() {
            @Override
            public void onProgress(final int progress, long length) {
                LogWrapper.e(TAG, "progress:: - " + progress + " - " + length);
                DebugLog.log("LED:REV::RTK:" + mac + " progress::" + progress + " - " + length);
                // Progress may arrive off the main thread, so the UI update goes through the
                // handler, which drops it once the screen is finishing.
                postToHandler(() -> {
                    updateUpgradeProgress(progress);
                });
            }

            @Override
            public void onStop() {
                mPresenter.setDeviceFlag(device.getTuc(), true);
                LogWrapper.e(TAG, "onUpgradeStart");
                DebugLog.log("LED:REV::RTK:onUpgradeStart" + mac);
            }

            @Override
            public void onFinish() {
                mPresenter.setDeviceFlag(device.getTuc(), false);
                LogWrapper.e(TAG, "onUpgradeFailed::");
                DebugLog.log("LED:REV::RTK:onUpgradeFailed:" + mac);
                postToHandler(() -> showRetryDialog());
            }

            @Override
            public void onStart() {
                LogWrapper.e(TAG, "onUpgradeSuccess::");
                DebugLog.log("LED:REV::RTK:onUpgradeSuccess:" + mac + " - " + Process.myPid() + " - " + Process.myTid());
                postToHandler(() -> {
                    if (hasUpgradeTask(1)) {
                        scheduleMcuUpgrade(true);
                    } else {
                        // 升级成功
                        showSuccessDialog();
                        FlexScreenComponent.getPageAction().upgradeDone(mac);
                    }
                });
            }
        });
        BleOtaManager.getInstance().initOta(mac);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Checks only that both path strings are non-empty; it does not look at the files on disk.
     */
    public boolean isTaskFileExists() {
        String imagePath = task.getImageFilePath();
        String filePath = task.getUserDataFilePath();
        if (!TextUtils.isEmpty(imagePath) && !TextUtils.isEmpty(filePath)) {
            return true;
        }
        return false;
    }

    /**
     * 检测升级任务中是否包含需要的任务
     *
     * @param otaTask 升级任务类型
     * @return 是否包含该任务
     */
    public final boolean hasUpgradeTask(int otaTask) {
        // Task type 1 reads bit 0 and type 2 reads bit 1 of the task bitmask. For example, value 3
        // has both and value 2 has only the file transfer; any other type returns false.
        if (task == null) {
            return false;
        }

        int upgradeTask = task.getUpgradeTask();
        switch (otaTask) {
            case 1:
                return FrameByteUtils.getBit(upgradeTask, 0) == 1;
            case 2:
                return FrameByteUtils.getBit(upgradeTask, 1) == 1;
        }
        return false;
    }

    public void beginVerification() {
        // Shows the verification text, then has the presenter re-run the task against the work
        // folder.
        progressView.setText(getString(R.string.file_verification_in_progress));
        mPresenter.retryTask(task, workDir);
    }

    public void onVerifySuccess(RtkOtaTask task) {
        LogWrapper.e(TAG, "OTA文件验证成功=====》》" + task);
        // Replaces the current task with the verified one, so later bit checks and file paths use
        // the verified values.
        this.task = task;
        if (task.getEcologyType() == 4) {
            sendUpgradeInfo();
        } else {
            startDeviceUpgrade();
        }
    }

    /**
     * -1 means no timing is running. Progress below 1 starts the clock, 99 or more clears it, and
     * progress in between starts it lazily.
     */
    public long startTime = -1;

    /**
     * 更新进度
     *
     * @param progress 升级进度
     */
    public void updateUpgradeProgress(int progress) {
        updateLeftTime(progress);
        progressView.setText(getString(R.string.rtk_ble_ota_progress_format, String.valueOf(progress)));
        // The filled bar's layout weight equals the percent, so its width follows progress
        // relative to its sibling views in the same LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressDoneView.getLayoutParams();
        params.weight = progress;
        progressDoneView.setLayoutParams(params);
    }

    /**
     * Estimate: remaining = elapsed / progress × (100 − progress). For 20 s elapsed at 40 percent:
     * 20000 / 40 × 60 / 1000 = 30 s, shown as 00:30. The first 10 seconds show the calculating
     * text instead. Download and upgrade share this clock, so a new phase reporting 0 restarts it.
     */
    public final void updateLeftTime(int progress) {
        if (progress < 1) {
            startTime = System.currentTimeMillis();
        } else if (progress >= 99) {
            startTime = -1;
        } else {
            // 未收到起始进度时从当前时刻开始计时
            if (startTime < 0) {
                startTime = System.currentTimeMillis();
            }
            if (System.currentTimeMillis() - startTime > 1000 * 10) {
                float consume = System.currentTimeMillis() - startTime;
                float left = 100 - progress;
                float remainingSeconds = consume / progress * left / 1000f;
                leftTimeView.setText(getString(R.string.ota_progress_left_time) + " " + formatSeconds((int) remainingSeconds));
            } else {
                leftTimeView.setText(getString(R.string.ota_progress_calculating));
            }
        }
    }

    /**
     * 将秒数转换为格式化的时间字符串 (MM:SS)
     * @param seconds 秒数
     * @return 格式化的时间字符串
     */
    public static String formatSeconds(int seconds) {
        // Minutes are not capped at 59: 3725 seconds gives 62:05.
        int minutes = seconds / 60;
        int secs = seconds % 60;
        return String.format("%02d:%02d", minutes, secs);
    }

    /**
     * 更新下载进度
     *
     * @param progress 下载进度
     */
    public void updateDownloadProgress(int progress) {
        // Same bar and clock as updateUpgradeProgress; only the label format differs.
        updateLeftTime(progress);
        progressView.setText(getString(R.string.rtk_download_progress_format, String.valueOf(progress)));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressDoneView.getLayoutParams();
        params.weight = progress;
        progressDoneView.setLayoutParams(params);
    }

    public boolean hasBothUpgradeFiles() {
        // Checks only that an entry named after the task exists in the work folder.
        File file = new File(workDir + File.separator + task.getTask());
        return file.exists();
    }

    /**
     * 判断本地能否获取到升级文件，如果不能就去下载
     */
    public void prepareUpgrade() {
        // Missing task entry means download first. Entry present but a path is empty means re-run
        // verification. Otherwise the device upgrade starts.
        if (!hasBothUpgradeFiles()) {
            startUpgrade();
        } else if (!isTaskFileExists()) {
            mPresenter.retryTask(task, workDir);
        } else {
            startDeviceUpgrade();
        }
    }

    /**
     * 开始下载升级文件
     */
    public void startUpgrade() {
        // Stamps the start time on the task before the presenter begins the download.
        task.setStartTime(System.currentTimeMillis());
        mPresenter.executeTask(task, workDir);
    }

    public void onDownloadFailed(int errorCode, String errorMsg) {
        LogWrapper.e(TAG, "下载失败::" + errorCode + " - " + errorMsg + " - " + cancelled);
        DebugLog.log("LED:下载失败::" + errorCode + " - " + errorMsg);
        // Ignored once stopped. The dialog offers quit or a retry that clears cancelled and runs
        // prepareUpgrade again.
        if (cancelled) return;
        markStopped();
        new OtaFailDialog(this, () -> finishWithResult(), () -> {
            cancelled = false;
            prepareUpgrade();
        }).show();
    }

    public void onFileVerifyFailed(int errorCode) {
        if (cancelled) return;
        // Deleting the task entry makes the next prepareUpgrade see no local files and download
        // again.
        File file = new File(workDir + File.separator + task.getTask());
        if (file.exists()) {
            file.delete();
        }
        progressView.setText(getString(R.string.file_verification_failed));
        markStopped();
        new OtaFailDialog(this, () -> finishWithResult(), () -> {
            cancelled = false;
            prepareUpgrade();
        }).show();
    }

    public void onDeviceReady(SqDevice sqDevice) {
        this.device = sqDevice;
        // A null device leaves the screen idle with no timers started.
        if (device == null) return;

        // Status 2 is recorded for this device and a TextWrapper with its id is posted before the
        // task is read from BleOtaManager.
        OtaManager.getInstance().setStatus(2, device.getTuc());
        EventBus.getDefault().post(new TextWrapper(device.getTuc()));
        this.task = BleOtaManager.getInstance().getOtaTask();
        this.ecologyType = device.getEcologyType();
        // The first tip shows at once and rotation then continues through handler case 1.
        upgradingView.setText(getStepTipIds()[0]);
        sendStepMessage(0);
        handler.sendEmptyMessageDelayed(1, 10 * 1000);
        // Without a pending task only the tips run; no download or upgrade begins.
        if (task == null) return;
        actionTipView.setText(getString(R.string.rtk_downloading_format, DeviceNameUtil.getDeviceDisplayName(device)));
        prepareUpgrade();
    }

    @Override
    public OtaPresenter setPresenter() {
        return new OtaPresenter();
    }

    public void initViews() {
        animationView = (ImageView) findViewById(R.id.iv_animation);
        actionTipView = (TextView) findViewById(R.id.tv_action_tip);
        progressView = (TextView) findViewById(R.id.tv_progress);
        leftTimeView = (TextView) findViewById(R.id.tv_left_time);
        progressDoneView = findViewById(R.id.v_progress_done);
        upgradingView = (TextView) findViewById(R.id.tv_upgrade_ing);

        // The view's background must be an AnimationDrawable, or this cast fails.
        animation = (AnimationDrawable) animationView.getBackground();
    }

    public final void postToHandler(Runnable runnable) {
        // Work posted after the screen starts finishing is dropped rather than run against
        // torn-down views.
        if (isFinishing() || isDestroyed()) {
            LogWrapper.e(TAG, "Activity status:: " + isFinishing() + " - " + isDestroyed());
            return;
        }

        handler.post(runnable);
    }

    /**
     * 显示升级失败，可以重试的弹框
     */
    public void showRetryDialog() {
        // Ignored once stopped. While connected, the user can quit or retry; retry clears both
        // cancelled and upgrading so the full prepareUpgrade path can run again. While
        // disconnected, the only action finishes.
        if (cancelled) return;
        markStopped();
        if (ConnectHelper.getInstance().isBleConnected(mac)) {
            new OtaTransferFailDialog(this, () -> {
                finishWithResult();
            }, () -> {
                cancelled = false;
                upgrading = false;
                prepareUpgrade();
            }).show();
        } else {
            new BleDisconnectDialog(this, null, null, () -> finishWithResult()).show();
        }
    }

    /**
     * 显示升级成功Dialog
     */
    public void showSuccessDialog() {
        // Ignored once stopped; the dialog's only action finishes the screen and goes home.
        if (cancelled) return;
        markStopped();
        String name = DeviceNameUtil.getDeviceDisplayName(device);
        new OtaSuccessDialog(this, name, R.string.update_completion_prompt, () -> finishWithResult()).show();
    }

    public final void markStopped() {
        // Marks the flow as ended so later callbacks and events return early, and stops the
        // progress animation.
        cancelled = true;
        if (animation != null && animation.isRunning()) animation.stop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopped on pause and restarted on resume so the animation runs only while the screen is
        // visible.
        if (animation != null && animation.isRunning()) animation.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animation != null) animation.start();
    }

    /**
     * 监听设备确认升级的事件
     *
     * @param msg 事件内容
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRtxOta(OtaUpdateActionEvent msg) {
        // Only "CONFIRM" is handled. It cancels the pending ready resend, and the upgrading flag
        // makes a repeated confirmation start the presenter upgrade only once.
        switch (msg.getText()) {
            case "CONFIRM":
                if (handler != null) {
                    handler.removeMessages(1000);
                }
                if (cancelled) return;

                // This check uses BleUtil.isConnected rather than ConnectHelper. The disconnect
                // dialog here is shown without calling markStopped.
                if (!BleUtil.isBluetoothEnabled() || !BleUtil.isConnected(this, mac)) {
                    new BleDisconnectDialog(this, null, null, () -> finishWithResult()).show();
                    return;
                }

                if (upgrading) return;
                upgrading = true;
                mPresenter.startUpgrade(mac, device.getTuc(), filePaths);
                break;
        }
    }

    /**
     * 监听蓝牙连接或断开事件
     *
     * @param event 连接事件实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bleConnectChange(BleConnectEvent event) {
        // The check runs 100 ms later, after the connection state settles. Events naming another
        // MAC are ignored, while an empty MAC is treated as this device.
        if (cancelled) return;

        if (handler != null) {
            // This local mac shadows the field, which is why the connection check below names
            // BleOtaActivity.this.mac explicitly.
            String mac = event.getMac();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (cancelled || isFinishing() || isDestroyed()) return;

                    if (!TextUtils.isEmpty(mac) && !TextUtils.equals(mac, device.getMac())) {
                        return;
                    }

                    // Still connected means the event needs no action.
                    if (BleUtil.isBluetoothEnabled() && ConnectHelper.getInstance().isBleConnected(BleOtaActivity.this.mac))
                        return;
                    if (cancelled) return;
                    markStopped();
                    new BleDisconnectDialog(BleOtaActivity.this, null, null, () -> finishWithResult()).show();
                }
            }, 100);
        }
    }

    /**
     * The handler is released first so no queued timeout or tip fires during teardown. Status 0 is
     * then recorded (empty id when no device is known) before returning home.
     */
    public final void finishWithResult() {
        releaseHandler();
        OtaManager.getInstance().setStatus(0, device == null ? "" : device.getTuc());
        finish();
        ThinkRideApp.toHome(this, 0, "", null);
    }

    /**
     * 释放handler
     */
    public final void releaseHandler() {
        if (handler != null) {
            // Passing null removes every pending message and runnable; the field is then set to
            // null so guarded callers skip it.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onDestroy() {
        // Resets the BleOtaManager singleton so the next update screen starts without this
        // screen's callback, context and file list.
        cancelled = false;
        releaseHandler();
        animation = null;
        BleOtaManager.getInstance().reset();
        super.onDestroy();
    }

    @Override
    public void doOnBackPressed() {
    }
}
