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

    // 壁纸分类
    default void onCategoryLoaded(String categoryCode, String errorMsg) {
    }

    // 升级任务
    default void onTransferTask(UpgradeTask2 upgradeTask, String errorMsg, boolean fromDownload) {
    }

    default void onProgress(int progress) {
    }

    default void onStatus(int status, String message) {
    }

    default void onUpgradeState(UpgradeTask2 upgradeTask, boolean install) {
    }

    default void onUpgradeResult(UpgradeTask2 upgradeTask, boolean success) {
    }

    default void onLogReported(boolean success) {
    }

    default void onFeedbackSubmitted(boolean success) {
    }

    // 壁纸订单：订单号，失败时为空并带消息
    default void requestPurchase(String code, String msg) {
    }
}
