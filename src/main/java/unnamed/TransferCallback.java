package unnamed;

import com.pelnorex.thinkride.base.IBaseView;
import com.cytefen.thinkride.ft.wallpaper.entity.WallpaperInfo;

import java.util.List;

/**
 * The view of the wallpaper presenter. The list, preview and transfer pages each take only the
 * replies they show, so every reply does nothing unless a page overrides it.
 */
public interface TransferCallback extends IBaseView {

    // 自定义壁纸分页列表
    default void onDataLoaded(int page, int totalCount, List<WallpaperInfo> list, boolean supportCustom) {
    }

    // 壁纸详情
    default void onWallpaperInfoResult(WallpaperInfo info, String errorMsg, boolean isRetry) {
    }

    // 壁纸分类：购买时分类码即订单号，交给 requestPurchase
    default void onCategoryLoaded(String categoryCode, String errorMsg) {
        requestPurchase(categoryCode, errorMsg);
    }

    // 升级任务
    default void onTransferTask(WallpaperUpgradeTask upgradeTask, String errorMsg, boolean fromDownload) {
    }

    // 升级任务文件下载：进度、失败（任务 id 与原因）、成功（设备是否已连接）
    default void onDownloadProgress(int progress) {
    }

    default void onDownloadFailed(int id, String errorMsg) {
    }

    default void onDownloadSuccess(WallpaperUpgradeTask upgradeTask, boolean connected) {
    }

    // 下载文件校验
    default void onFileVerified(WallpaperUpgradeTask upgradeTask, boolean verifiedSuccess) {
    }

    default void onLogReported(boolean success) {
    }

    // 下载上报
    default void onDownloadReportResult(boolean success) {
    }

    // 壁纸订单：订单号，失败时为空并带消息
    default void requestPurchase(String code, String msg) {
    }
}
