/*
 * Drives one wallpaper update for the connected device. It requests an upgrade task, downloads and
 * checks the package, then hands it to a TransferFlow that pushes it to the device. Work is split
 * between presenter requests (load, save and run an upgrade task, feedback and log reports) and
 * the callback methods below. Those callbacks react to request results, to download and transfer
 * progress, and to EventBus MessageEvent codes from the device. Each step switches the state of
 * one TransferPageView. Shared state is upgradeTask, the transferring flag and uiHandler, whose
 * messages 1 and 2 turn a firmware version request into a timeout failure or a started transfer.
 */
package com.cytefen.thinkride.ft.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.google.gson.JsonObject;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import unnamed.BleConnectWrapper;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import unnamed.OtaTaskManager;
import com.cytefen.thinkride.ft.wallpaper.entity.WallpaperInfo;
import com.cytefen.thinkride.ft.wallpaper.mvp.WallpaperPresenter;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DefaultTransferFlow;
import unnamed.DownloadCallback;
import unnamed.PackageValidator;
import unnamed.DebugLog;
import unnamed.SmallSystemTransferFlow;
import unnamed.StorageUtil;
import unnamed.TransferCallback;
import unnamed.TransferFlow;
import unnamed.TransferPageCallback;
import unnamed.TransferPageImpl;
import unnamed.TransferPageView;
import unnamed.WallpaperUpgradeTask;
import unnamed.ConnectHelper;

/**
 * @Description 壁纸传输页面
 */
public class WallpaperTransferActivity extends BaseProActivity<WallpaperPresenter> implements DownloadCallback, TransferCallback, TransferPageCallback
{
    /**
     * Set only in onTransferTask once both file names pass PackageValidator, and null until then,
     * which is why the event handlers and retryDownload check it.
     */
    public WallpaperUpgradeTask upgradeTask;
    /**
     * dirPath holds the folder from getWallpaperDir; themeVersion comes from the theme_version
     * extra and is passed unchanged to loadUpgradeTask.
     */
    public String dirPath, themeVersion;
    public CountDownTimer countDownTimer;
    /**
     * Seconds left on the exit countdown, decremented per tick and shown in the exit label.
     */
    public int exitCountdown;
    /**
     * Never reset while this page lives, so the cap in retryDownload applies to all resubmissions
     * together.
     */
    public int retryCount;// 壁纸下载重试次数
    public TransferFlow transferFlow;
    /**
     * True only between a firmware version request in retryTransfer and either its first 467/468
     * event or the 10-second timeout, so late or unrequested version events are ignored. Volatile
     * so a write is visible to whichever thread reads it next.
     */
    public volatile boolean transferring;
    /**
     * Created once by getPageBaseView and reused; the callbacks below use it without a null check.
     */
    public TransferPageView pageView;
    public WallpaperInfo wallpaperInfo;
    /**
     * Runs on the main looper. Message 1 is the firmware version timeout armed by scheduleTimeout
     * and ends in the failure state; message 2 starts the transfer. Both are dropped once the
     * activity is finishing or destroyed.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (isFinishing() || isDestroyed()) return;
            switch (msg.what)
            {
                case 1: // 固件版本请求超时
                    hideLoading();
                    transferring = false;
                    showToast(ResourcesUtil.getString(R.string.sq_request_version_timeout));
                    pageView.setState(2, 1);
                    break;
                case 2: // 固件版本请求结束, 开始传输
                    hideLoading();
                    beginTransfer();
                    break;
            }
        }
    };

    /**
     * Zero counts as unknown at every step, so the first nonzero value wins in the order WiFi
     * cache, Bluetooth device data, stored device record, and with no current device the result is
     * 0. Small systems report a fixed 9999999 so space never limits them.
     */
    @Override
    public long getAvailableSpace()
    {
        // 小系统不限制空间
        if (ConnectHelper.getCurrentFunction().isSmallSystem())
        {
            return 9999999L;
        }

        // 依次尝试 WiFi、蓝牙、设备记录中的空间
        long space = DeviceWrapper.INSTANCE.getDiskSpace();
        if (space != 0L)
        {
            DebugLog.log("WiFi内存磁盘空间::" + space);
            return space;
        }

        SqDevice dbDevice = ConnectHelper.getInstance().getCurrentDevice();
        if (dbDevice == null)
        {
            DebugLog.log("磁盘空间::找不到设备");
            return 0L;
        }

        // Looked up by the stored device's MAC; a missing wrapper or missing device data leaves
        // space at 0, so the stored record is used.
        BleConnectWrapper sdkDevice = ConnectHelper.getInstance().getDataDevice(dbDevice.getMac());
        if (sdkDevice != null && sdkDevice.getDeviceData() != null)
        {
            space = sdkDevice.getDeviceData().getDiskSpace();
        }

        if (space != 0L)
        {
            DebugLog.log("蓝牙内存磁盘空间::" + space);
            return space;
        }

        space = dbDevice.getDiskSpace();
        DebugLog.log("设备磁盘空间::" + space);
        return space;
    }

    /**
     * Same fallback order as getAvailableSpace, but small systems report 0 because they have no
     * theme space.
     */
    @Override
    public long getThemeAvailableSpace()
    {
        // 小系统没有主题空间
        if (ConnectHelper.getCurrentFunction().isSmallSystem())
        {
            return 0L;
        }

        // 依次尝试 WiFi、蓝牙、设备记录中的主题空间
        long space = DeviceWrapper.INSTANCE.getDiskSpaceTheme();
        if (space != 0L)
        {
            DebugLog.log("WiFi 主题内存磁盘空间::" + space);
            return space;
        }

        SqDevice dbDevice = ConnectHelper.getInstance().getCurrentDevice();
        if (dbDevice == null)
        {
            DebugLog.log("主题磁盘空间::找不到设备");
            return 0L;
        }

        BleConnectWrapper sdkDevice = ConnectHelper.getInstance().getDataDevice(dbDevice.getMac());
        if (sdkDevice != null && sdkDevice.getDeviceData() != null)
        {
            space = sdkDevice.getDeviceData().getDiskSpaceTheme();
        }

        if (space != 0L)
        {
            DebugLog.log("蓝牙主题内存磁盘空间::" + space);
            return space;
        }

        space = dbDevice.getDiskSpaceTheme();
        DebugLog.log("主题设备磁盘空间::" + space);
        return space;
    }

    /**
     * Empty string without a current device; this version is sent with task requests, feedback and
     * status reports.
     */
    public final String getDeviceVersion()
    {
        SqDevice dbDevice = ConnectHelper.getInstance().getCurrentDevice();
        if (dbDevice == null) return "";
        return dbDevice.getVersion();
    }

    /**
     * Without a current device this is empty even on a small system; with one, small systems send
     * the fixed value F and others the stored theme version.
     */
    public final String getThemeVersionInfo()
    {
        SqDevice dbDevice = ConnectHelper.getInstance().getCurrentDevice();
        if (dbDevice == null) return "";
        return ConnectHelper.getCurrentFunction().isSmallSystem() ? "F" : dbDevice.getThemeversion();
    }

    public final String getDeviceTuc()
    {
        SqDevice dbDevice = ConnectHelper.getInstance().getCurrentDevice();
        if (dbDevice == null) return "";
        return dbDevice.getTuc();
    }

    @Override
    public void doOnBackPressed()
    {
    }

    @Override
    public boolean needTitleBar()
    {
        return false;
    }

    @Override
    public boolean preserveRootLayoutProperties()
    {
        return true;
    }

    /**
     * Builds Download/Wallpaper under StorageUtil's root dir and creates it if missing; the mkdirs
     * result is only logged, so the path is returned even if creation failed.
     */
    public final String getWallpaperDir()
    {
        String dirPath = StorageUtil.getRootDir(this);
        LogWrapper.e("WallpaperTransferActivity", "文件目录::" + dirPath);
        File rootDir = new File(dirPath);
        File mDownloadDir = new File(rootDir, Environment.DIRECTORY_DOWNLOADS);
        File mWallpaperDir = new File(mDownloadDir, "Wallpaper");
        if (!mWallpaperDir.exists()) LogWrapper.e("WallpaperTransferActivity", "文件夹创建结果::" + mWallpaperDir.mkdirs());
        return mWallpaperDir.getAbsolutePath();
    }

    /**
     * Empty without a current device; the chip type itself comes from the current function, not
     * from the device record.
     */
    public final String getChipType4()
    {
        SqDevice dbDevice = ConnectHelper.getInstance().getCurrentDevice();
        if (dbDevice == null) return "";
        return ConnectHelper.getCurrentFunction().getChipType();
    }

    public final void finishWithResult(boolean confirm)
    {
        setResult(confirm ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Starts the flow chosen in initView with this activity as callback; called from initView,
     * from handler message 2 and from the small-system retry path.
     */
    public final void beginTransfer()
    {
        transferFlow.start(this);
    }

    /**
     * Both outcomes of the version request start the transfer through message 2: success waits 1.5
     * seconds, failure sends it at once. Removing message 1 first cancels the pending 10-second
     * timeout so it cannot fail the page afterwards.
     */
    public final void scheduleResultMessage(boolean success)
    {
        uiHandler.removeMessages(1);
        uiHandler.removeMessages(2);
        if (success)
        {
            uiHandler.sendEmptyMessageDelayed(2, 1500L);
        }
        else
        {
            uiHandler.sendEmptyMessage(2);
        }
    }

    public final void cancelCountdown()
    {
        if (countDownTimer == null) return;
        countDownTimer.cancel();
        countDownTimer = null;
    }

    /**
     * Replaces any running countdown. With seconds = 4 the timer runs 4000 ms in 1000 ms steps and
     * each tick decrements before display, so with one tick per second the label reads 3, 2, 1, 0.
     * Math.max holds it at 0 if an extra tick arrives, and onFinish closes the page as confirmed.
     */
    public final void startExitCountdown(int seconds)
    {
        cancelCountdown();
        exitCountdown = seconds;
        countDownTimer = new CountDownTimer(exitCountdown * 1000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                exitCountdown = Math.max(--exitCountdown, 0);
                pageView.setExitText(ResourcesUtil.getString(R.string.sq_exit) + "（" + exitCountdown + "）");
            }

            @Override
            public void onFinish()
            {
                finishWithResult(true);
            }
        }.start();
    }

    /**
     * Resubmits download feedback while retryCount is 3 or less, so four resubmissions at most;
     * without a task nothing is sent and no retry is used up. A failed report calls this again
     * through onDownloadReportResult until the cap stops it.
     */
    public final void retryDownload()
    {
        if (retryCount > 3) return;
        if (upgradeTask != null)
        {
            retryCount++;
            mPresenter.submitFeedback(upgradeTask.getId(), "wallpaper", "download", getDeviceVersion());
        }
    }

    @Override
    public boolean hasTuc()
    {
        return !TextUtils.isEmpty(getTuc());
    }

    /**
     * Sends device version, both space figures, theme version info, chip type and the launch theme
     * version with the wallpaper code; reads wallpaperInfo, so initView must have run.
     */
    public final void submitWallpaper()
    {
        mPresenter.loadUpgradeTask(wallpaperInfo.getWallpaperCode(), getDeviceVersion(), getAvailableSpace(), getThemeAvailableSpace(),
                getThemeVersionInfo(), getChipType4(), themeVersion);
    }

    /**
     * Lets the flow run its retry step, then in the callback resets the page to the transmitting
     * state. Small systems start at once. Others show loading, ask the device for its firmware
     * version and arm the 10-second timeout, and the transfer starts from message 2 once a 467/468
     * event arrives.
     */
    public void retryTransfer()
    {
        transferFlow.retry(this, () ->
        {
            LogWrapper.e("WallpaperTransferActivity", "执行传输流程 retry 切换UI, 创建升级任务");
            pageView.setState(1, 0);
            if (ConnectHelper.getCurrentFunction().isSmallSystem())
            {
                beginTransfer();
            }
            else
            {
                transferring = true;
                showLoading("");
                DeviceWrapper.INSTANCE.requestFirmwareVersion();
                scheduleTimeout();
            }
        });
    }

    /**
     * Replaces any pending timeout; if no version event clears it within 10 seconds, message 1
     * shows the timeout toast and the failure state.
     */
    public final void scheduleTimeout()
    {
        uiHandler.removeMessages(1);
        uiHandler.sendEmptyMessageDelayed(1, 10 * 1000);
    }

    /**
     * The extra keys must match those read in initView; the request code is 0.
     */
    public static void launch(Activity activity, WallpaperInfo info, String version)
    {
        Intent intent = new Intent(activity, WallpaperTransferActivity.class);
        intent.putExtra("WALLPAPER", info);
        intent.putExtra("theme_version", version);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * transferFlow is assigned here, before any other method uses it, by whether the current
     * function is a small system; the flow is then started right away.
     */
    @Override
    public void initView(Bundle savedInstanceState)
    {
        wallpaperInfo = (WallpaperInfo) getIntent().getSerializableExtra("WALLPAPER");
        themeVersion = getExtraString("theme_version");

        if (ConnectHelper.getCurrentFunction().isSmallSystem())
        {
            transferFlow = new SmallSystemTransferFlow();
        }
        else
        {
            transferFlow = new DefaultTransferFlow();
        }

        LogWrapper.e("WallpaperTransferActivity", "磁盘空间------>>> " + getAvailableSpace() + " - " + getThemeAvailableSpace());
        beginTransfer();
    }

    @Override
    public WallpaperPresenter setPresenter()
    {
        return new WallpaperPresenter();
    }

    /**
     * OK reruns retryTransfer and CANCELED closes this page unconfirmed; other result codes are
     * ignored and the request code is not checked. WallpaperTransferFailActivity returns OK from
     * retry and CANCELED from close.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        LogWrapper.e("WallpaperTransferActivity", "onActivityResult::" + requestCode + " - " + resultCode + " - " + data);
        switch (resultCode)
        {
            case Activity.RESULT_OK:
                retryTransfer();
                break;
            case Activity.RESULT_CANCELED:
                finishWithResult(false);
                break;
        }
    }

    /**
     * 464 marks a file sent: while the task has a pending transfer it sends again, otherwise it
     * shows completion and reports 502. 465 and 466 both fail the page and report 401. 467 and 468
     * answer the firmware version request and count only while transferring is set, with 468 taken
     * as success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event)
    {
        switch (event.getCode())
        {
            case 464:// 文件传输成功
                LogWrapper.e("WallpaperTransferActivity", "文件传输成功");
                if (upgradeTask != null && upgradeTask.hasPendingTransfer())
                {
                    // Cleared before sending again so the next 464 completes the task instead of
                    // repeating the send.
                    upgradeTask.setPendingTransfer(false);
                    transferFlow.transfer(upgradeTask, this);
                    return;
                }
                LogWrapper.e("WallpaperTransferActivity", "全部传输完成:");
                pageView.setState(3, 0);
                transferFlow.setTransferring(false);
                OtaTaskManager.reportTaskStatus(getDeviceVersion(), upgradeTask != null ? upgradeTask.getVersion() : "", 502);
                break;
            case 465:// 数据校验失败
                DebugLog.log("数据校验失败");
                pageView.setState(2, 1);
                transferFlow.setTransferring(false);
                OtaTaskManager.reportTaskStatus(getDeviceVersion(), upgradeTask != null ? upgradeTask.getVersion() : "", 401);
                break;
            case 466:// 编码校验失败
                DebugLog.log("编码校验失败");
                pageView.setState(2, 1);
                transferFlow.setTransferring(false);
                OtaTaskManager.reportTaskStatus(getDeviceVersion(), upgradeTask != null ? upgradeTask.getVersion() : "", 401);
                break;
            case 467:// 请求失败
            case 468:// 请求成功
                if (transferring)
                {
                    // Cleared first so only the first reply after a request is acted on.
                    transferring = false;
                    scheduleResultMessage(event.getCode() == 468);
                }
                break;
        }
    }

    /**
     * Releases the flow, stops the countdown and drops every queued handler message and runnable,
     * including delayed retryDownload calls and progress posts, so none run after destruction.
     */
    @Override
    public void onDestroy()
    {
        transferFlow.release();
        cancelCountdown();
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public IPageBaseView getPageBaseView()
    {
        if (pageView != null) return pageView;
        // Confirm closes the page as confirmed, retry reruns retryTransfer, and the countdown
        // request starts a 4-second exit countdown.
        pageView = new TransferPageImpl(this, new TransferPageImpl.TransferPageListener()
        {
            @Override
            public void onConfirm()
            {
                finishWithResult(true);
            }

            @Override
            public void onRetry()
            {
                retryTransfer();
            }

            @Override
            public void onStartCountdown()
            {
                startExitCountdown(4);
            }
        });
        return pageView;
    }

    /* ======================================= Presenter ======================================= */

    @Override
    public void onLogReported(boolean success)
    {
        LogWrapper.e("WallpaperTransferActivity", "日志上报结果::" + success);
    }

    @Override
    public void onDownloadReportResult(boolean success)
    {
        LogWrapper.e("WallpaperTransferActivity", "壁纸下载上报结果::" + success);
        // Failure schedules retryDownload one second later on the main looper; success ends the
        // retry chain.
        if (!success) uiHandler.postDelayed(this::retryDownload, 1000L);
    }

    @Override
    public void onDownloadSuccess(WallpaperUpgradeTask upgradeTask, boolean connected)
    {
        LogWrapper.e("WallpaperTransferActivity", "文件下载成功! " + upgradeTask);
        mPresenter.runUpgradeTask(upgradeTask);
        // When the connected flag is false the download feedback is also resubmitted, counted
        // against the same retry cap.
        if (!connected) retryDownload();
    }

    @Override
    public void onDownloadProgress(int progress)
    {
        LogWrapper.e("WallpaperTransferActivity", "更新下载进度::" + progress);
        // Posted through uiHandler so the view changes on the main looper.
        uiHandler.post(() -> pageView.setProgress(progress));
    }

    @Override
    public void onDownloadFailed(int id, String errorMsg)
    {
        LogWrapper.e("WallpaperTransferActivity", "文件下载失败::" + id + " - " + errorMsg);
        // Second argument 0 is used only for download failure here; every transfer failure in this
        // class passes 1.
        pageView.setState(2, 0);
    }

    @Override
    public void onFileVerified(WallpaperUpgradeTask upgradeTask, boolean verifiedSuccess)
    {
        LogWrapper.e("WallpaperTransferActivity", "文件校验结果::" + verifiedSuccess + " - " + upgradeTask);
        // Only a verified file moves on: progress resets to 0, the page shows the transmitting
        // text, the task is attached to wallpaperInfo and the flow prepares the transfer. A failed
        // check is only logged and the page is left unchanged.
        if (verifiedSuccess)
        {
            pageView.setProgress(0);
            pageView.setState(1, 0);
            pageView.setStatusText(ResourcesUtil.getString(R.string.sq_new_wallpaper_transmitting));
            wallpaperInfo.setUpgradeTask(upgradeTask);
            transferFlow.prepare(this, upgradeTask, wallpaperInfo, () -> LogWrapper.e("WallpaperTransferActivity", "执行传输流程 prepare"));
        }
        else
        {
            DebugLog.log("文件校验失败");
        }
    }

    @Override
    public void onTransferTask(WallpaperUpgradeTask upgradeTask, String errorMsg, boolean fromDownload)
    {
        LogWrapper.e("WallpaperTransferActivity", "传输任务::" + upgradeTask);
        // A null task fails the page; if the failure came from a download, a dialog also appears
        // whose button closes the page unconfirmed.
        if (upgradeTask == null)
        {
            LogWrapper.e("WallpaperTransferActivity", "错误信息:" + errorMsg);
            pageView.setState(2, 1);
            if (fromDownload)
                TextDialogDelegate.show(this, "", errorMsg, ResourcesUtil.getString(R.string.known), () -> finishWithResult(false));
        }
        else
        {
            String fileName = upgradeTask.getIniFileName();
            String packageFileName = upgradeTask.getPackageFileName();
            // A task whose INI or package file name fails validation is never stored: the user
            // sees a package error dialog and both names are sent as a log report.
            if (!PackageValidator.isIniFileValid(upgradeTask) || !PackageValidator.isPackageFileValid(upgradeTask))
            {
                LogWrapper.e("WallpaperTransferActivity", "文件名验证不通过:" + fileName + " - " + packageFileName);
                TextDialogDelegate.show(this, "", ResourcesUtil.getString(R.string.sq_wallpaper_package_error), ResourcesUtil.getString(R.string.known));
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("ini_file_name", fileName);
                jsonObject.addProperty("package_file_name", packageFileName);
                mPresenter.reportLog("wallpaper", jsonObject.toString());
            }
            else
            {
                // A valid task gets the wallpaper folder and becomes the current upgradeTask
                // before it is saved, so later events and retries can find it.
                dirPath = getWallpaperDir();
                upgradeTask.setDirPath(dirPath);
                this.upgradeTask = upgradeTask;

                LogWrapper.e("WallpaperTransferActivity", "init dirPath---->>> " + dirPath + " - " + this.upgradeTask);
                pageView.setState(0, 0);
                pageView.setStatusText(ResourcesUtil.getString(R.string.sq_new_wallpaper_downloading));
                mPresenter.saveUpgradeTask(this.upgradeTask, dirPath);
            }
        }
    }

    @Override
    public void onTransferReady(boolean isSuccess)
    {
        // Success shows the completed state 3; failure shows the transfer failure state.
        if (isSuccess)
        {
            pageView.setState(3, 0);
        }
        else
        {
            pageView.setState(2, 1);
        }
    }

    @Override
    public void onStartTransfer()
    {
        submitWallpaper();
    }

    /* ======================================= Transfer ======================================= */

    @Override
    public void onProgress(int progress)
    {
        LogWrapper.e("WallpaperTransferActivity", "传输进度::" + progress);
        uiHandler.post(() -> pageView.setProgress(progress));
    }

    @Override
    public void onBleStateChanged(boolean connected)
    {
        DebugLog.log("监测到蓝牙连接状态变化:" + connected + " - " + pageView.getState());
        // A disconnect fails the page only in state 0 or 1, the states set while downloading and
        // transmitting; completed or already failed pages and reconnects are left alone.
        if (!connected)
        {
            switch (pageView.getState())
            {
                case 0:
                case 1:
                    pageView.setState(2, 1);
                    break;
            }
        }
    }

    @Override
    public void onTransferProgress(boolean isSmallSystem, int totalSize, int finishSize)
    {
        // Marks the flow as transferring on every update.
        transferFlow.setTransferring(true);
        // Integer division truncates, e.g. 250 of 1000 gives 25 and 999 of 1000 gives 99;
        // totalSize must be nonzero.
        int progress = finishSize * 100 / totalSize;
        LogWrapper.e("WallpaperTransferActivity", "文件传输进度::" + isSmallSystem + " - " + progress + " - " + totalSize + " - " + finishSize);
        uiHandler.post(() -> pageView.setProgress(progress));
    }

    @Override
    public String getTuc()
    {
        return getDeviceTuc();
    }

    @Override
    public void onTransferTimeout()
    {
        LogWrapper.e("WallpaperTransferActivity", "onTransferTimeout----->>>> " + isFinishing() + " - " + isDestroyed());
        // Nothing to update once the page is going away, so the timeout is only logged.
        if (isFinishing() || isDestroyed())
        {
            LogWrapper.e("WallpaperTransferActivity", "onTransferTimeout 页面销毁:" + isFinishing() + " - " + isDestroyed());
            return;
        }
        LogWrapper.e("WallpaperTransferActivity", "onTransferTimeout 设置页面失败");
        pageView.setState(2, 1);
    }

    @Override
    public boolean isDirectMainUi()
    {
        // Compares the wallpaper being transferred through WallpaperEventManager.
        return WallpaperEventManager.isEqualsWallpaper(wallpaperInfo);
    }
}
