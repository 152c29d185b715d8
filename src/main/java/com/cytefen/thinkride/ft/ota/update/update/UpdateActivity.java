/*
 * Runs one device's firmware update screen: it checks for a new version, has the user accept a
 * statement, creates or reuses an upgrade task, follows download and send progress, then asks the
 * device to start installing and closes itself after a short countdown. The presenter and helper
 * singletons do the work, and EventBus events report back on the main thread; each handler moves
 * the numeric updateStep and redraws the views. updateType picks the link for each command: 2 goes
 * through DeviceWrapper, 1 through ConnectHelper messages built by TireRideNotifier, and 0 sends
 * the resume and restart paths to the failure page. Resuming after a break uses retryState: the
 * screen first asks the device for its update info and acts only once the matching DeviceItem
 * reply arrives.
 */
package com.cytefen.thinkride.ft.ota.update.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.NumberUtil;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.tbox.ft.tbox.TBoxHelper;
import com.lorrilin.tbox.ft.tbox.bean.TBoxOtaCreateTaskBean;
import com.lorrilin.tbox.ft.tbox.constant.TBoxEvent;
import com.lorrilin.tbox.ft.tbox.ota.TBoxOtaActivity;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.link.ScanWifiConnectActivity;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.ota.update.fail.UpdateFailedActivity;
import com.cytefen.thinkride.ft.wifiap.failed.ConnectWIfiGuideActivity;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.util.BleUtil;
import com.cytefen.thinkride.util.ShowDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BluetoothCloseEvent;
import unnamed.CannotUpdateDialog;
import unnamed.ConnectHelper;
import unnamed.DeviceItem;
import unnamed.DeviceNameUtil;
import unnamed.DeviceChangeEvent;
import unnamed.DownloadProgressEvent;
import unnamed.FileSendCallback;
import unnamed.OtaCannotUpdateEvent;
import unnamed.NetworkInfoHolder;
import unnamed.OtaCompleteEvent;
import unnamed.OtaEvent;
import unnamed.OtaManager;
import unnamed.OtaStartEvent;
import unnamed.OtaTaskManager;
import unnamed.StatusResult;
import unnamed.TextWrapper;
import unnamed.ThinkRideApp;
import unnamed.TireRideNotifier;
import unnamed.UpdateFailEvent;
import unnamed.UpdatePresenter;
import unnamed.AppVersionHolder;
import unnamed.GuideUrls;
import unnamed.SelectionResult;
import unnamed.WifiConnectUtil;
import unnamed.WifiHelper;

/**
 * Builds on ScanWifiConnectActivity, which supplies startScan and the shouldSkipConnecting hook
 * overridden below, so the Bluetooth path can be moved to a Wi-Fi link before sending.
 */
public class UpdateActivity extends ScanWifiConnectActivity<UpdatePresenter> {
    ImageView logoImage;
    TextView actionText;
    TextView downloadText;
    TextView describeText;
    TextView progressText;
    View downloadedBar;
    LinearLayout progressLayout;
    LinearLayout versionLayout;
    TextView updateLogText;
    TextView restartPromptView;
    TextView remainingTimeView;
    TextView importantText;
    ImageView okImage;
    TextView completeText;
    LinearLayout readLayout;
    TextView readCheckView;
    TextView loopTipView;
    /**
     * Message codes handled by the Handler below; LOOP_TIP_DELAY is the 10-second gap between
     * rotating safety tips.
     */
    private static final int MSG_CLOSE_COUNTDOWN = 100;
    private static final int MSG_WAIT_CONNECT = 1;
    private static final int MSG_AUTO_UPGRADE = 2;
    private static final int MSG_LOOP_TIP = 3;
    private static final int LOOP_TIP_DELAY = 10 * 1000;

    /**
     * Created without a Looper argument, so it binds to the thread that builds the activity, the
     * main thread, and every message below may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOOP_TIP:
                    // The view's tag holds the index of the next tip; a null tag means start at 0,
                    // so with four tips the text cycles 0, 1, 2, 3, 0 and so on.
                    int tag = loopTipView.getTag() == null ? 0 :
                            NumberUtil.strToInt(loopTipView.getTag() + "");
                    loopTipView.setText(loopTipIds[tag]);
                    tag = tag + 1 < loopTipIds.length ? tag + 1 : 0;
                    loopTipView.setTag(tag);
                    // The loop reschedules itself only while the tip view is visible, so hiding it
                    // at 100% stops the rotation after the current tick.
                    if (loopTipView.getVisibility() == View.VISIBLE) {
                        sendEmptyMessageDelayed(MSG_LOOP_TIP, LOOP_TIP_DELAY);
                    }

                    break;
                case MSG_WAIT_CONNECT:
                    // If Wi-Fi has dropped, the waiting dialog is closed and polling ends, because
                    // no further message is queued.
                    if (!WifiHelper.getInstance().isWifiConnected()) {
                        dismissWaitingDialog();
                        break;
                    }
                    // Success means DeviceWrapper reports an OTA connection and its tuc matches
                    // this screen's device.
                    if (DeviceWrapper.INSTANCE.isOtaConnected()
                            && TextUtils.equals(device.getTuc(), DeviceWrapper.INSTANCE.getTuc())) {
                        // The upgrade continues only while the waiting dialog is still up; if the
                        // user already dismissed it, polling stops without upgrading.
                        if (waitingDialog != null && waitingDialog.isShowing()) {
                            waitingDialog.dismiss();
                            // Switches to the DeviceWrapper path, re-checks firmware, then 200 ms
                            // later replays a download tap.
                            updateType = 2;
                            mPresenter.checkFirmware(deviceTuc);
                            sendEmptyMessageDelayed(MSG_AUTO_UPGRADE, 200);
                        }
                    } else {
                        // Polls every 500 ms with no upper limit while Wi-Fi stays connected.
                        sendEmptyMessageDelayed(MSG_WAIT_CONNECT, 500);
                    }
                    break;
                case MSG_AUTO_UPGRADE:
                    // Goes through the full tap checks, including the one-second debounce and the
                    // statement checkbox.
                    onClick(downloadText);
                    break;
                case MSG_CLOSE_COUNTDOWN:
                    // closeCountdown starts at 4 and the first message is sent at once, so the
                    // text shows 3, 2, 1 a second apart and the fourth tick reaches 0 and finishes
                    // the screen.
                    closeCountdown--;
                    if (closeCountdown == 0) {
                        finish();
                        return;
                    }
                    String content = getString(R.string.close_seconds, closeCountdown);
                    completeText.setText(content);
                    sendEmptyMessageDelayed(MSG_CLOSE_COUNTDOWN, 1000);
                    break;
            }
        }
    };
    /**
     * Kept alongside deviceTuc so disconnect events can be matched by either tuc or MAC.
     */
    private String deviceMac = "";
    private long lastClickTime;
    private SqDevice device;
    /**
     * Progress stage of the update: 0 found, 1 downloading, 2 and 3 task sending, 4 to 9 file
     * sending, 10 and 11 checking whether installing can start, 12 cannot-update dialog, 13 and 14
     * restart, 15 started.
     */
    private int updateStep;
    private String deviceTuc;
    /**
     * 记录升级方式
     */
    private int updateType;
    private long progressStartTime;
    /**
     * -2 means no send progress yet, -1 means timing has started and the first percentage is
     * awaited, any other value is the percentage at which timing began.
     */
    private long firstProgressMark = -2;
    /**
     * Starts at -1 so the first percentage is always processed; a repeated percentage is ignored.
     */
    private int lastProgress = -1;
    private CannotUpdateDialog cannotUpdateDialog;
    /**
     * 1 while an update-info request is outstanding; onFileStatusReceived only reacts in that
     * state, and the second pass through refreshUpdateState clears it.
     */
    private int retryState;
    /**
     * 标识是否直接升级
     */
    private boolean upgradeDirectly;
    /**
     * Guards the close countdown so repeated OtaStartEvents start it only once.
     */
    private boolean timerStarted;
    /**
     * Set when the download finishes and passed to the failure page; continueSendTask clears it
     * when it sends the task.
     */
    private boolean downloadDone;
    /**
     * Set only when the failure page asks this screen to finish, which stops onDestroy from
     * resetting the OtaManager status.
     */
    private boolean finishedByUser;
    private NormalDialog waitingDialog;
    /**
     * Blocks further download taps until onTaskCreateResult reports back.
     */
    private boolean taskCreating;
    private int closeCountdown = 4;
    /**
     * WiFi连接时的等待弹窗无法关闭的标识
     */
    private boolean ignoreResumeDismiss;
    /**
     * Rotated by MSG_LOOP_TIP while the file is being sent.
     */
    private int[] loopTipIds = {
            R.string.please_do_not_turn_off_the_vehicle,
            R.string.do_not_turn_off_device_power,
            R.string.please_keep_the_app_foreground_running,
            R.string.do_not_keep_your_phone_away
    };

    @Override
    public void doOnBackPressed() {
        // Back is forwarded only while the back view exists and is still attached; setStep calls
        // removeBackView for any step above 0.
        if (getBackView() != null && getBackView().getParent() != null) {
            super.doOnBackPressed();
        }
    }

    @Override
    public int dragBackDirection() {
        return 0;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public UpdatePresenter setPresenter() {
        return new UpdatePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        findViews();
        setTitle(getString(R.string.search_new_version));
        // The tuc extra identifies the device for every later command and event match.
        deviceTuc = getIntent().getStringExtra("tuc");
        // Marks this tuc with OtaManager status 2 while the screen is open; onBack and onDestroy
        // set it back to 0.
        OtaManager.getInstance().setStatus(2, deviceTuc);
        EventBus.getDefault().post(new TextWrapper(deviceTuc));
        // Defaults to the Bluetooth path when no type is passed.
        updateType = getIntent().getIntExtra("type", 1);
        int reason = getIntent().getIntExtra("reason", 0);
        // Reason 2 resumes an interrupted update at step 2 with the device taken from
        // ConnectHelper; any other reason starts a fresh firmware check.
        if (reason == 2) {
            setStep(2);
            device = ConnectHelper.getInstance().getDeviceByTuc(deviceTuc);
            refreshUpdateState();
        } else {
            setStep(0);
            mPresenter.checkFirmware(deviceTuc);
        }
    }

    public final void findViews() {
        okImage = findViewById(R.id.iv_ok);
        readCheckView = findViewById(R.id.tv_read);
        readLayout = findViewById(R.id.ll_read);
        logoImage = findViewById(R.id.iv_logo);
        actionText = findViewById(R.id.tv_action);
        downloadText = findViewById(R.id.tv_download);
        completeText = findViewById(R.id.tv_complete);
        describeText = findViewById(R.id.tv_describe);
        progressText = findViewById(R.id.tv_progress);
        progressLayout = findViewById(R.id.view_progress);
        downloadedBar = findViewById(R.id.v_downloaded);
        versionLayout = findViewById(R.id.ll_version_content);
        updateLogText = findViewById(R.id.tv_update_log_content);
        restartPromptView = findViewById(R.id.tv_prompt_for_restart);
        remainingTimeView = findViewById(R.id.tv_remaining_time);
        importantText = findViewById(R.id.tv_update_important);
        loopTipView = findViewById(R.id.tv_loop_tip);
        // The download button, the statement checkbox, the complete button and the policy link all
        // route into onClick.
        downloadText.setOnClickListener(this);
        findViewById(R.id.tv_read).setOnClickListener(this);
        findViewById(R.id.tv_complete).setOnClickListener(this);
        findViewById(R.id.tv_ota_protocol).setOnClickListener(this);
    }

    public final void dismissWaitingDialog() {
        if (waitingDialog != null) {
            if (waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
        }
    }

    public void setStep(int step) {
        // Any step above 0 removes the back view, so back navigation is only possible while the
        // new version is being shown.
        if (step > 0) {
            removeBackView();
        }
        updateStep = step;
        // Steps 4 and 10 are also reported to the presenter with codes 2 and 3; other steps only
        // change updateStep.
        if (step == 4) {
            mPresenter.requestUpdate(device, 2);
        } else if (step == 10) {
            mPresenter.requestUpdate(device, 3);
        }
    }

    public final void createOtaTask() {
        // Self-TBox devices create their task over the network and hand off to the TBox OTA screen
        // instead of sending the file from here.
        showLoadingDialog();
        TBoxHelper.createOtaTask(AppUtil.getVersionName(ThinkRideApp.getApplication()), deviceTuc,
                new ConvertConsumer<BaseBean<TBoxOtaCreateTaskBean>>() {
                    @Override
                    public void onResponse(BaseBean<TBoxOtaCreateTaskBean> bean) {
                        // The response can arrive after the screen has closed, so it returns early
                        // then without touching dialogs or views.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        hideLoadingDialog();
                        if (bean.isSuccess() && bean.getData() != null) {
                            // Stores the returned task against the tuc before opening the TBox
                            // screen with the device's display name and IMEI.
                            ConnectHelper.getInstance().setTaskOf(deviceTuc, bean.getData().getTask());
                            TBoxOtaActivity.start(UpdateActivity.this, deviceTuc,
                                    DeviceNameUtil.getDeviceDisplayName(device), device.getImei());
                        } else {
                            // Status 500 shows the server's own message; any other failure shows a
                            // generic task-creation toast.
                            if (bean.getStatusCode() == 500) {
                                showToast(bean.getMsg());
                            } else {
                                showToast(R.string.task_creation_failed);
                            }
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String errorInfo) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int buttonId = v.getId();
        if (buttonId == R.id.tv_complete) {
            // The complete button acts only after onOtaUpdateStart has set the order-sent text; it
            // then posts OtaCompleteEvent and closes.
            if (getString(R.string.action_update_order_sended).equals(actionText.getText())) {
                EventBus.getDefault().post(new OtaCompleteEvent());
                finish();
            }
        } else if (buttonId == R.id.tv_download) {
            // Taps within one second of the previous one are ignored, which also covers the
            // replays from the Wi-Fi dialogs.
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            if (device == null) {
                return;
            }
            if (taskCreating) {
                return;
            }
            // The statement checkbox must be ticked first; the button only looks enabled when it
            // is.
            if (!readCheckView.isSelected()) {
                Toasty.show(this, R.string.please_check_the_relevant_statement);
                return;
            }
            if (DeviceFunctionManager.get(device.getDeviceFunctionKey()).isSelfTBox()) {
                createOtaTask();
                return;
            }
            // A Wi-Fi capable device on the Bluetooth path that is not already linked through
            // DeviceWrapper gets a suggestion to switch to Wi-Fi, unless the user chose to upgrade
            // directly.
            if (updateType == 1 && !upgradeDirectly
                    && DeviceFunctionManager.get(device.getDeviceFunctionKey()).getWifi()) {
                if (!DeviceWrapper.INSTANCE.isOtaConnected()
                        || !TextUtils.equals(DeviceWrapper.INSTANCE.getTuc(), device.getTuc())) {
                    showWifiSwitchDialog();
                    return;
                }
            }
            // With no usable task one is created asynchronously and the result comes back through
            // onTaskCreateResult; with an existing task the link is re-checked and the upload
            // starts straight away.
            if (!hasValidTask()) {
                taskCreating = true;
                OtaTaskManager.createUpgradeTask(this,
                        device.getEcologyType() == 4,
                        device.getVersion(), device.getDiskSpace(), AppVersionHolder.getVersionName(),
                        device.getSysVersion(), device.getFasysVersion(), device.getMcuVersion(),
                        device.getInsidenaviversion(), device.getFainsidenaviversion(),
                        device.getBtversion(), device.getType(), device.getMac(), device.getTuc());
            } else {
                refreshDeviceMode();
                showSendingState();
                mPresenter.startUpload(device, updateType);
                removeBackView();
            }
        } else if (buttonId == R.id.tv_read) {
            // Toggles the checkbox and restyles the download button to match, primary when ticked
            // and disabled-looking otherwise.
            readCheckView.setSelected(!readCheckView.isSelected());
            readCheckView.setCompoundDrawablesWithIntrinsicBounds(readCheckView.isSelected()
                    ? R.drawable.check_ok : R.drawable.check_false, 0, 0, 0);
            if (readCheckView.isSelected()) {
                downloadText.setBackgroundResource(R.drawable.btn_large_primary_bg);
                downloadText.setTextColor(ContextCompat.getColor(this, R.color.text_c_white));
            } else {
                downloadText.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
                downloadText.setBackgroundResource(R.drawable.bg_btn_disable);
            }
        } else if (buttonId == R.id.tv_ota_protocol) {
            ThinkRideApp.toProtocol(getContext(), 21,
                    GuideUrls.getOtaPolicyUrl(this), false, null);
        }
    }

    /**
     * 显示发送中界面
     */
    public void showSendingState() {
        // Hides the version details and download controls and shows the progress bar and complete
        // button.
        versionLayout.setVisibility(View.INVISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        downloadText.setVisibility(View.GONE);
        readLayout.setVisibility(View.GONE);
        completeText.setVisibility(View.VISIBLE);
        describeText.setText("");
    }

    /**
     * 刷新升级信息界面
     */
    public void refreshUpdateState() {
        // Restarts the timing base used by the remaining-time estimate on every retry.
        progressStartTime = System.currentTimeMillis();
        // A retry after a finished download resets the send progress display to 0%.
        if (downloadDone) {
            downloadDone = false;
            updateSendProgress(0);
        }
        refreshDeviceMode();
        // With no usable link past step 1, a retry goes straight to the failure page; the task
        // status is reported only below step 10.
        if (updateType == 0 && updateStep > 1) {
            retryState = 0;
            if (updateStep < 10) {
                openFailedPage();
            } else {
                UpdateFailedActivity.start(this, deviceTuc, 2, false);
            }
            return;
        }
        // First pass past step 1: set retryState to 1, ask the device for its update info and
        // stop; the DeviceItem reply sets updateStep and calls back here, and this second pass
        // clears retryState and falls through.
        if (updateStep > 1) {
            if (retryState != 1) {
                retryState = 1;
                requestUpdateInfo();
                return;
            }
            retryState = 0;
        }
        LogWrapper.e("重试", "当前步骤：" + updateStep);
        // Steps 0 and 1 restart the upload, 2 and 3 resend the task, 4 to 9 resume sending from
        // the computed offset, 10 and 11 ask whether installing can start, 13 and 14 issue the
        // restart; steps 12 and 15 do nothing here.
        switch (updateStep) {
            case 0:
            case 1:
                mPresenter.startUpload(device, updateType);
                break;
            case 2:
            case 3:
                continueSendTask();
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                progressStartTime = System.currentTimeMillis();
                mPresenter.computeOffsetAndSend(device, updateType);
                break;
            case 10:
            case 11:
                checkUpdateStart();
                break;
            case 13:
            case 14:
                handleRestartStep();
                break;
        }
    }

    /**
     * 升级出错，打开升级失败页
     */
    public void onUpdateError() {
        openFailedPage();
    }

    /**
     * 发送文件时文件名为空
     */
    public void onFileNameEmpty() {
        // Clears retryState so a later retry starts with a fresh update-info request.
        retryState = 0;
        LogWrapper.e("Ota发送文件", "文件名为空");
        openFailedPage();
    }

    /**
     * 打开升级失败页
     */
    public void openFailedPage() {
        // Reports status 301 with the device's version and task before showing the failure page,
        // so it needs a loaded device.
        OtaTaskManager.reportTaskStatus(device.getVersion(), device.getTask(), 301);
        UpdateFailedActivity.start(this, deviceTuc, 2, downloadDone);
    }

    /**
     * 处理重启步骤
     */
    public void handleRestartStep() {
        refreshDeviceMode();
        // On the DeviceWrapper path it posts StatusResult(15) after setting step 14;
        // onOtaCannotUpdate(StatusResult) then moves to step 15, posts OtaStartEvent and checks
        // the version.
        if (updateType == 2) {
            DeviceWrapper.INSTANCE.setUpdateStart();
            setStep(14);
            EventBus.getDefault().post(new StatusResult(15));
        } else if (updateType == 1) {
            // On the Bluetooth path the start command is sent by tuc and step 15 arrives later
            // through a StatusResult event.
            ConnectHelper.getInstance().sendDataByTuc(deviceTuc,
                    TireRideNotifier.buildSetUpdateStart());
            setStep(14);
        } else {
            retryState = 0;
            UpdateFailedActivity.start(this, deviceTuc, 2, false);
        }
    }

    /**
     * 继续发送任务
     */
    public void continueSendTask() {
        // Sends the OTA task to the device over the current link and moves to step 3; without a
        // link it reports failure instead.
        if (updateType == 2) {
            downloadDone = false;
            setStep(3);
            DeviceWrapper.INSTANCE.sendUpdateTask();
        } else if (updateType == 1) {
            downloadDone = false;
            setStep(3);
            ConnectHelper.getInstance().sendData(device.getMac(),
                    TireRideNotifier.buildOtaTask(device.getTask()));
        } else {
            retryState = 0;
            openFailedPage();
        }
    }

    /**
     * 请求升级信息
     */
    public void requestUpdateInfo() {
        // Asks the device for its update state; the answer arrives as a DeviceItem handled by
        // onFileStatusReceived.
        if (updateType == 2) {
            DeviceWrapper.INSTANCE.requestUpdateInfo(1);
        } else if (updateType == 1) {
            ConnectHelper.getInstance().sendDataByTuc(deviceTuc,
                    TireRideNotifier.buildUpdateInfoRequest(1));
        } else {
            retryState = 0;
            openFailedPage();
        }
    }

    /**
     * 显示发现新版本信息
     */
    public void showUpdateFound() {
        // Resets to step 0 and shows the new version, its notes, the important notice and the file
        // size, with the download controls.
        setStep(0);
        versionLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        downloadText.setVisibility(View.VISIBLE);
        readLayout.setVisibility(View.VISIBLE);
        completeText.setVisibility(View.GONE);
        actionText.setText(getString(R.string.device_update_found));
        // With an estimated time the notes are rendered as HTML, so their newlines are turned into
        // <br> first.
        if (TextUtils.isEmpty(device.getUpdateEstimatedTime())) {
            updateLogText.setText(device.getUpdateMessage());
        } else {
            updateLogText.setText(Html.fromHtml(getString(R.string.ota_update_message,
                    device.getUpdateMessage().replaceAll("\\n", "<br>"), device.getUpdateEstimatedTime())));
        }
        if (TextUtils.isEmpty(device.getUpdateImportantNotice())) {
            importantText.setText(getString(R.string.important_reminder_for_upgrading));
        } else {
            importantText.setText(device.getUpdateImportantNotice());
        }
        // For example a firmware device with size 5242880 bytes reads as the firmware-version
        // label, a colon, the end version, four spaces, the size label and "5.00M".
        String version = getString(device.getType() == 1
                ? R.string.firmware_version : R.string.software_version) + ":";
        version += device.getEndVersion();
        version += "    ";
        version += getString(R.string.ota_file_size);
        version += getFileSizeText();
        version += "M";
        describeText.setText(version);
    }

    public final void showWifiSwitchDialog() {
        View content = getLayoutInflater().inflate(R.layout.dialog_switch_wifi_upgrade, null);
        ((TextView) content.findViewById(R.id.tv_content)).setText(Html.fromHtml(
                getString(R.string.suggest_switching_to_wifi, device.getUpdateEstimatedTime())));
        NormalDialog.Builder(this)
                .setCustomView(content)
                .setOnCancelClickListener(getString(R.string.upgrade_directly), new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View v) {
                        upgradeDirectly = true;
                        // Clears the debounce time so the replayed tap is not rejected as coming
                        // too soon after the user's own tap.
                        lastClickTime = 0;
                        UpdateActivity.this.onClick(downloadText);
                    }
                }).setOnConfirmClickListener(getString(R.string.navi_debug_mode_scan_wifi), new NormalDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Scanning for the device's Wi-Fi ends in shouldSkipConnecting below,
                        // which connects and waits for the link.
                        startScan();
                    }
                }).build().show();

    }

    public void showUpdateSent() {
        // Shows the sent-complete state with the OK image in place of the logo and progress bar.
        progressLayout.setVisibility(View.GONE);
        logoImage.setVisibility(View.GONE);
        okImage.setVisibility(View.VISIBLE);
        okImage.setImageResource(R.drawable.log_ota_ok);
        downloadText.setVisibility(View.GONE);
        readLayout.setVisibility(View.GONE);
        actionText.setText(R.string.system_sending_complete);
        describeText.setText(R.string.update_inspection);
    }

    public boolean hasValidTask() {
        // An empty task or the literal strings "NULL" and "null" count as no task, so any other
        // text is treated as usable.
        String task = device.getTask();
        if (TextUtils.isEmpty(task)) {
            return false;
        }
        if ("NULL".equals(task)) {
            return false;
        }
        return !"null".equals(task);
    }

    @Override
    public void onBack() {
        // Reports RESULT_OK to the caller of start and clears the OTA status for this tuc.
        setResult(Activity.RESULT_OK);
        super.onBack();
        OtaManager.getInstance().setStatus(0, deviceTuc);
    }

    public final void showWifiConnectDialog() {
        View content = getLayoutInflater().inflate(R.layout.dialog_wifi_connect, null);
        ImageView gifView = content.findViewById(R.id.iv_wifi_connecting);
        ImageLoader.loadGif(getContext(), R.drawable.gif_wifi_connecting, gifView);
        // Kept in waitingDialog so the connect poll and onResume can close it; the GIF is cleared
        // whenever it is dismissed.
        waitingDialog = NormalDialog.Builder(this)
                .setCustomView(content)
                .setOnCancelClickListener(getString(R.string.upgrade_directly), new NormalDialog.OnCancelClickListener() {
                    @Override
                    public void onClick(View v) {
                        upgradeDirectly = true;
                        UpdateActivity.this.onClick(downloadText);
                    }
                })
                .setOnConfirmClickListener(getString(R.string.continue_waiting), new NormalDialog.OnConfirmClickExpandListener() {
                    @Override
                    public boolean onClick(NormalDialog dialog, View v) {
                        return true;
                    }
                })
                .build();
        waitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ImageLoader.clear(gifView);
            }
        });
        waitingDialog.show();
    }

    public String getFileSizeText() {
        // Converts bytes to megabytes with two decimals, for example 1572864 bytes gives "1.50".
        float size = device.getEndVersionFileSize() * 1.0f / 1024 / 1024;
        return String.format("%.2f", size);
    }

    @Override
    public boolean shouldSkipConnecting(String tuc, String wifiName) {
        // Shows the waiting dialog, records panel AP support, then joins the scanned network;
        // returns true.
        showWifiConnectDialog();
        PreferencesManager.savePanelApSupport(true);
        WifiConnectUtil.connectWifi(this, new NetworkInfoHolder(tuc, wifiName, null), new FileSendCallback() {
            @Override
            public void onSuccessA(NetworkInfoHolder netwokInfoModel) {
                LogWrapper.e(TAG, "WiFi连接成功回调::" + netwokInfoModel);
                // After a successful join, waits for the DeviceWrapper link by polling
                // MSG_WAIT_CONNECT.
                handler.sendEmptyMessageDelayed(MSG_WAIT_CONNECT, 500);
            }

            @Override
            public void onSuccessB(NetworkInfoHolder netwokInfoModel) {
                // 弹出开启端口提示弹窗
                ShowDialogUtil.showPortWarnDialog(UpdateActivity.this, view -> new Handler().postDelayed(() -> WifiHelper.getInstance().submitTask(netwokInfoModel, this), 1500L));
            }

            @Override
            public void onFailed(int errorCode) {
                LogWrapper.e(TAG, "WiFi连接失败::" + errorCode);
                // Moves to the UI thread before showing the toast and opening the Wi-Fi guide.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toasty.show(UpdateActivity.this, R.string.wifi_ap_connected_failed);
                        ConnectWIfiGuideActivity.start(UpdateActivity.this);
                    }
                });
            }
        });
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning without Wi-Fi closes the waiting dialog unless ignoreResumeDismiss is set;
        // returning with the DeviceWrapper link up closes it too.
        if (!WifiHelper.getInstance().isWifiConnected()) {
            if (!ignoreResumeDismiss) {
                dismissWaitingDialog();
            }
            return;
        }
        if (DeviceWrapper.INSTANCE.isOtaConnected()) {
            dismissWaitingDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Pending handler messages are dropped and the handler is nulled, which is why
        // onOtaUpdateStart checks it for null.
        super.onDestroy();
        if (cannotUpdateDialog != null) {
            cannotUpdateDialog.dismiss();
            cannotUpdateDialog = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Unless the failure page closed this screen, the OtaManager status is reset with no tuc.
        if (!finishedByUser) {
            LogWrapper.e("tuc对比", "设置");
            OtaManager.getInstance().setStatus(0, null);
        }
    }

    public void updateDownloadProgress(int progress) {
        // Download progress shows a pending remaining-time text and the device name, then sets the
        // bar to the percentage.
        remainingTimeView.setText("用时计算中...");
        String content = "";
        if (progressLayout.getVisibility() != View.VISIBLE) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        actionText.setText(getString(R.string.system_downloading,
                DeviceNameUtil.getDeviceDisplayName(device)));
        content = getString(R.string.in_downloading);
        content += progress;
        content += "%";
        progressText.setText(content);
        setProgressWeight(progress);
    }

    /**
     * 设置进度条比例
     */
    public void setProgressWeight(int weight) {
        // The filled bar's layout weight becomes the percentage; its share of the row depends on
        // the weights of its siblings in the layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) downloadedBar.getLayoutParams();
        params.weight = weight;
        downloadedBar.setLayoutParams(params);
    }

    public void updateSendProgress(int progress) {
        String content = "";
        if (progressLayout.getVisibility() != View.VISIBLE) {
            progressLayout.setVisibility(View.VISIBLE);
        }
        // Unlike download progress, send progress also drives the remaining-time estimate and the
        // 100% state.
        actionText.setText(getString(R.string.system_sending));
        describeText.setText(R.string.ota_file_sending_warning);
        content = getString(R.string.in_sending);
        content += progress;
        content += "%";
        progressText.setText(content);
        setProgressWeight(progress);
        updateRemainingTime(progress);
    }

    public final String formatDuration(int totalSeconds) {
        // For example 125 seconds gives 2 minutes and 5 seconds, shown as "02:05".
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)});
    }

    public final void updateRemainingTime(int progress) {
        // The first percentage after timing starts becomes the base mark; if a send started at 10%
        // and reaches 30% 20 seconds later, 20000 ms over 20 points is 1000 ms per point, times 70
        // remaining is 70 seconds, shown as "01:10".
        if (firstProgressMark == -1) {
            firstProgressMark = progress;
        }
        if (progress == lastProgress) {
            return;
        }
        lastProgress = progress;
        long now = System.currentTimeMillis();
        if (progress > 0 && firstProgressMark != progress) {
            long timeHasWaited = now - progressStartTime;
            // No estimate is shown during the first 10 seconds, and none when progress is 0 or
            // still at the base mark.
            if (timeHasWaited > 10 * 1000) {
                int remainingSeconds = (int) Math.ceil(
                        (timeHasWaited * 1.0f / (progress - firstProgressMark)) * (100 - progress) / 1000
                );
                remainingTimeView.setText("还需用时 " + formatDuration(remainingSeconds));
            } else {
                remainingTimeView.setText("用时计算中...");
            }
        } else {
            remainingTimeView.setText("用时计算中...");
        }
        // At 100% the tips stop, the progress bar is hidden and the sent-complete state is shown.
        if (progress == 100) {
            loopTipView.setVisibility(View.GONE);
            okImage.setVisibility(View.VISIBLE);
            okImage.setImageResource(R.drawable.ic_send_compelte);
            progressLayout.setVisibility(View.INVISIBLE);
            logoImage.setVisibility(View.GONE);
            downloadText.setVisibility(View.GONE);
            actionText.setText(R.string.system_sending_complete);
            describeText.setText(R.string.update_inspection);
            readLayout.setVisibility(View.GONE);
        }
    }

    public final void setRemainingTimeVisible(boolean show) {
        // The DeviceWrapper path never shows the remaining time.
        if (updateType == 2) {
            show = false;
        }
        remainingTimeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 开始升级
     */
    public static void start(Activity context, String tuc, int type) {
        // Opens with startActivityForResult and request code 0, using the caller's type.
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra("tuc", tuc);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 0);
    }


    public static void startWithReason(Context context, SqDevice device, int reason) {
        // Always uses the Bluetooth type and passes the reason, where 2 resumes an interrupted
        // update.
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra("tuc", device.getTuc());
        intent.putExtra("type", 1);
        intent.putExtra("reason", reason);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusChanged(DownloadProgressEvent event) {
        // Status 1 is download progress, 2 is download done, 3 and 4 are download failures.
        switch (event.getStatus()) {
            case 1:
                setStep(1);
                updateDownloadProgress(event.getProgress());
                //进度更新设置为可见
                setRemainingTimeVisible(true);
                return;
            case 2:
                // A finished download moves to step 2 and immediately sends the task over the
                // current link.
                setStep(2);
                refreshDeviceMode();
                downloadDone = true;
                continueSendTask();
                break;
            case 3:
            case 4:
                // A failed download goes back to step 0, opens the failure page with code 1 and
                // clears the progress display.
                setStep(0);
                UpdateFailedActivity.start(this, deviceTuc, 1, false);
                //进度归零
                updateDownloadProgress(0);
                //进度更新设置为不可见
                setRemainingTimeVisible(false);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendStatusChanged(OtaEvent sendEvent) {
        //不能在可能处在失败界面下再影响
        if (ThinkRideApp.getInstance().getTopActivity().getClass() == UpdateFailedActivity.class) {
            return;
        }
        //更新升级类型
        updateType = sendEvent.getType();

        switch (sendEvent.getStatus()) {
            case 1:
                // The first progress event starts timing and shows the first tip 10 ms later; the
                // mark then sits at -1 until updateRemainingTime records the base percentage.
                if (firstProgressMark == -2) {
                    progressStartTime = System.currentTimeMillis();
                    firstProgressMark = -1;
                    loopTipView.setVisibility(View.VISIBLE);
                    handler.removeMessages(MSG_LOOP_TIP);
                    handler.sendEmptyMessageDelayed(MSG_LOOP_TIP, 10);
                }
                updateSendProgress(sendEvent.getProgress());
                //进度更新设置为可见
                setRemainingTimeVisible(true);
                break;
            case 2:
                showUpdateSent();
                refreshDeviceMode();
                // A finished send moves to step 10 and asks the device whether installing can
                // start, which sets step 11.
                setStep(10);
                checkUpdateStart();
                break;
            case 3:
            case 4:
                // A failed send resets the timing marks and stops the tips so a retry starts
                // timing afresh.
                firstProgressMark = -2;
                lastProgress = -1;
                handler.removeMessages(MSG_LOOP_TIP);
                //进度更新设置为不可见
                setRemainingTimeVisible(false);
                retryState = 0;
                openFailedPage();
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileStatusReceived(DeviceItem item) {
        // Only replies for this tuc arriving while an update-info request is pending are used.
        if (item.getDevice() == null || TextUtils.isEmpty(item.getLabel())) {
            LogWrapper.e("不能升级", "设备为空");
            return;
        }
        if (!deviceTuc.equals(item.getLabel())) {
            return;
        }
        if (retryState != 1) {
            return;
        }
        device = item.getDevice();
        deviceMac = item.getDevice().getMac();
        // An empty address puts the update back at step 2, up result 2 at step 4, up result 3 at
        // step 10; any other result keeps the current step. The step is set directly, so the
        // presenter reports made by setStep are skipped.
        if (TextUtils.isEmpty(item.getAddress())) {
            updateStep = 2;
        } else if ((device.getUpResult() == 2)) {
            updateStep = 4;
        } else if (device.getUpResult() == 3) {
            updateStep = 10;
        }
        refreshUpdateState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFailAction(UpdateFailEvent event) {
        refreshDeviceMode();
        // Action 1 from the failure page retries; action 2 closes this screen.
        switch (event.getAction()) {
            case 1:
                refreshUpdateState();
                break;

            case 2:
                finishedByUser = true;
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtaCannotUpdate(OtaCannotUpdateEvent event) {
        // Any open cannot-update dialog is replaced; step 12 marks the wait while it is shown.
        if (cannotUpdateDialog != null) {
            cannotUpdateDialog.dismiss();
            cannotUpdateDialog = null;
        }
        cannotUpdateDialog = new CannotUpdateDialog(this, event.getValue(), new CannotUpdateDialog.OnDialogActionListener() {
            @Override
            public void onCancelBtnClicked() {
                finish();
            }

            @Override
            public void onConfirmBtnClicked() {
                // Confirming re-checks the link and asks again whether installing can start.
                refreshDeviceMode();
                setStep(10);
                checkUpdateStart();
            }
        });
        cannotUpdateDialog.show();
        setStep(12);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskCreateResult(SelectionResult result) {
        // Code 5 shows the server text, 6 a network error, -1 is success; any other code is
        // ignored.
        taskCreating = false;
        if (result.getCode() == 5) {
            Toasty.show(this, result.getText());
            return;
        }
        if (result.getCode() == 6) {
            Toasty.show(this, getString(R.string.network_error));
            return;
        }
        if (result.getCode() != -1) {
            return;
        }
        // The returned device carries the new task, and the upload starts with it.
        device = result.getDevice();
        showSendingState();
        mPresenter.startUpload(device, updateType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothClose(BluetoothCloseEvent event) {
        // A Bluetooth shutdown matters only on the Bluetooth path between steps 2 and 14.
        if (updateType != 1) {
            return;
        }
        if (updateStep <= 1 || updateStep >= 15) {
            return;
        }
        retryState = 0;
        openFailedPage();
    }

    public void onDeviceLoaded(SqDevice device) {
        // A null device only logs, leaving the screen as it is.
        if (device == null) {
            //没有找到
            LogWrapper.e("Ota设备查询", "未查找到设备");
            return;
        }
        this.device = device;
        deviceMac = device.getMac();
        // Without a task the new version is shown for the user to accept.
        if (!hasValidTask()) {
            showUpdateFound();
            return;
        }
        // Up result 3 means the file was already sent, so it goes straight to asking whether
        // installing can start.
        if (device.getUpResult() == 3) {
            setStep(10);
            showUpdateSent();
            refreshDeviceMode();
            if (updateType == 2) {
                setStep(11);
                DeviceWrapper.INSTANCE.checkUpdateStart();
            } else if (updateType == 1) {
                setStep(11);
                ConnectHelper.getInstance().sendData(device.getMac(),
                        TireRideNotifier.buildCheckUpdateStart());
            } else {
                retryState = 0;
                UpdateFailedActivity.start(this, deviceTuc, 2, false);
            }
            return;
        }
        // Any other result except -1 resumes from step 2 through the update-info handshake; -1
        // resumes the upload through the presenter.
        if (device.getUpResult() != -1) {
            setStep(2);
            refreshUpdateState();
        } else {
            refreshDeviceMode();
            mPresenter.resumeUpload(device, updateType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFailAction(DeviceChangeEvent event) {
        LogWrapper.e("连接断开", "设备Tuc：" + event.getTuc());
        int disConnectType = event.getCode();
        // Matches the event by tuc, or by MAC once a MAC is known.
        if (!deviceTuc.equals(event.getTuc())
                && (TextUtils.isEmpty(deviceMac) || !deviceMac.equals(event.getMac()))) {
            return;
        }
        LogWrapper.e("连接断开", "type：" + updateType + "   disConnectType:" + disConnectType);
        // Only a disconnect of the link type in use counts, and only between steps 2 and 14.
        if (updateType != disConnectType) {
            return;
        }
        if (updateStep <= 1 || updateStep >= 15) {
            return;
        }
        retryState = 0;
        if (cannotUpdateDialog != null) {
            cannotUpdateDialog.dismiss();
            cannotUpdateDialog = null;
        }
        openFailedPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtaCannotUpdate(StatusResult event) {
        // The event's status code becomes the step; 13 issues the restart and 15 posts
        // OtaStartEvent and checks the version.
        setStep(event.getStatusCode());
        if (updateStep == 13) {
            handleRestartStep();
        } else if (updateStep == 15) {
            OtaStartEvent event1 = new OtaStartEvent();
            EventBus.getDefault().post(event1);
            mPresenter.checkVersion(deviceTuc);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTBox(TBoxEvent event) {
        // Code 2 from the TBox flow closes this screen.
        if (event.getCode() == 2) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtaUpdateStart(OtaStartEvent event) {
        // Shows the order-sent state, which also enables the complete button, and starts the close
        // countdown once.
        progressLayout.setVisibility(View.INVISIBLE);
        actionText.setText(getString(R.string.action_update_order_sended));
        describeText.setText(R.string.update_order_sended);
        completeText.setBackgroundResource(R.drawable.btn_large_primary_bg);
        completeText.setTextColor(Color.WHITE);
        restartPromptView.setVisibility(View.VISIBLE);
        if (handler != null && !timerStarted) {
            timerStarted = true;
            handler.sendEmptyMessage(MSG_CLOSE_COUNTDOWN);
        }
    }

    /**
     * 检测升级
     */
    public void checkUpdateStart() {
        // Both link paths move to step 11 after asking; without a link the failure page opens with
        // no task report.
        if (updateType == 2) {
            DeviceWrapper.INSTANCE.checkUpdateStart();
            setStep(11);
        } else if (updateType == 1) {
            ConnectHelper.getInstance().sendDataByTuc(deviceTuc,
                    TireRideNotifier.buildCheckUpdateStart());
            setStep(11);
        } else {
            retryState = 0;
            UpdateFailedActivity.start(this, deviceTuc, 2, false);
        }
    }

    public void refreshDeviceMode() {
        // Checked in order: a self-TBox device gives 0, a ready DeviceWrapper link for this tuc
        // gives 2, an enabled and connected Bluetooth link gives 1, and anything else gives 0.
        if (device != null && DeviceFunctionManager.get(device.getDeviceFunctionKey()).isSelfTBox()) {
            updateType = 0;
        } else if (DeviceWrapper.INSTANCE.isOtaConnected() && deviceTuc.equals(DeviceWrapper.INSTANCE.getTuc())
                && OtaManager.getInstance().isReady()) {
            updateType = 2;
        } else if (BleUtil.isBluetoothEnabled()
                && ConnectHelper.getInstance().isBleConnected(device.getMac())) {
            updateType = 1;
        } else {
            updateType = 0;
        }
    }

}
