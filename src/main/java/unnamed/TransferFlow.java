package unnamed;

import com.cytefen.thinkride.ft.wallpaper.entity.WallpaperInfo;

/**
 * How a downloaded wallpaper gets onto the device: start asks whether the device can take one,
 * prepare takes the checked package, transfer sends the task, and retry starts over.
 */
public interface TransferFlow {

    void prepare(TransferPageCallback callback, WallpaperUpgradeTask upgradeTask, WallpaperInfo wallpaperInfo, Runnable onPrepared);

    void start(TransferPageCallback callback);

    void retry(TransferPageCallback callback, Runnable onRetry);

    void transfer(WallpaperUpgradeTask upgradeTask, TransferPageCallback callback);

    void setTransferring(boolean transferring);

    void release();
}
