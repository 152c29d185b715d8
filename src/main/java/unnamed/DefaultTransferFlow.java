package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.wallpaper.WallpaperEventManager;
import com.cytefen.thinkride.ft.wallpaper.entity.WallpaperInfo;

/**
 * Gets a wallpaper onto a device through the wallpaper event manager. start asks the device
 * whether it is installing and, once it answers, has the page create the upgrade task; prepare
 * hands the checked wallpaper and task to the event manager, and transfer sends the task. The
 * event manager reaches the page through this flow until the flow is released.
 */
public class DefaultTransferFlow implements TransferFlow, DownloadCallback {

    public static final String TAG = "TransferFlow";

    public TransferPageCallback callback;
    public volatile boolean transferring;
    public volatile boolean released;

    @Override
    public void start(TransferPageCallback callback) {
        attach(callback);
        // Without a device there is nothing to send to.
        if (!callback.hasTuc()) {
            LogWrapper.e(TAG, "没有设备, 无法传输");
            callback.onTransferReady(false);
            return;
        }
        // A transfer of this page's wallpaper that is still running keeps reporting to the page.
        if (WallpaperEventManager.isInstalling() && callback.isDirectMainUi()) {
            LogWrapper.e(TAG, "壁纸传输中, 继续显示进度");
            transferring = true;
            return;
        }
        requestInfo();
    }

    /**
     * Registers this flow with the event manager for the page's device.
     */
    public final void attach(TransferPageCallback callback) {
        this.callback = callback;
        released = false;
        WallpaperEventManager.initialize();
        WallpaperEventManager.INSTANCE.setContext(this);
        WallpaperEventManager.INSTANCE.setTuc(callback.getTuc());
    }

    /**
     * Asks the device over the OTA port whether it is installing; the answer comes to onGetInfo.
     */
    public void requestInfo() {
        WallpaperEventManager.reqInfo(true);
    }

    @Override
    public void prepare(TransferPageCallback callback, WallpaperUpgradeTask upgradeTask, WallpaperInfo wallpaperInfo, Runnable onPrepared) {
        attach(callback);
        WallpaperEventManager.INSTANCE.setWallpaper(wallpaperInfo);
        onPrepared.run();
        transfer(upgradeTask, callback);
    }

    /**
     * The event manager tells the device a file is coming and sends it once the device is ready.
     */
    @Override
    public void transfer(WallpaperUpgradeTask upgradeTask, TransferPageCallback callback) {
        LogWrapper.e(TAG, "发送壁纸任务::" + upgradeTask);
        transferring = true;
        WallpaperEventManager.INSTANCE.setUpgradeTask(upgradeTask);
        WallpaperEventManager.INSTANCE.doSendPreparedPre();
    }

    /**
     * Clears what the failed attempt left in the event manager before the page starts again.
     */
    @Override
    public void retry(TransferPageCallback callback, Runnable onRetry) {
        transferring = false;
        WallpaperEventManager.INSTANCE.clearStatus();
        onRetry.run();
    }

    @Override
    public void setTransferring(boolean transferring) {
        this.transferring = transferring;
    }

    /**
     * The page is gone: the event manager stops reporting to it, and a running install goes on on
     * the device.
     */
    @Override
    public void release() {
        LogWrapper.e(TAG, "release, transferring::" + transferring);
        released = true;
    }

    /* ================================ 壁纸事件管理回调 ================================ */

    @Override
    public boolean isAvailable() {
        return !released && callback != null;
    }

    /**
     * The event manager reports progress in percent.
     */
    @Override
    public void onProgress(int progress) {
        callback.onTransferProgress(ConnectHelper.getCurrentFunction().isSmallSystem(), 100, progress);
    }

    @Override
    public void showLoading(String msg) {
        callback.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        callback.hideLoading();
    }

    @Override
    public void onTimeout() {
        transferring = false;
        callback.onTransferTimeout();
    }

    /**
     * The device is not installing, so the page may create the upgrade task. The event manager
     * sends this one without asking isAvailable.
     */
    @Override
    public void onGetInfo() {
        if (isAvailable()) {
            callback.onStartTransfer();
        }
    }

    @Override
    public void onTransferResult(boolean success) {
        transferring = false;
        callback.onTransferReady(success);
    }

    @Override
    public String getDeviceTuc() {
        return callback == null ? "" : callback.getTuc();
    }

    @Override
    public boolean hasDevice() {
        return callback != null && callback.hasTuc();
    }
}
