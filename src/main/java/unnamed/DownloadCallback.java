package unnamed;

import android.text.TextUtils;

/**
 * The wallpaper page as the wallpaper download and install reach it. The download replies are the
 * page's own; the install hooks the event manager calls do nothing, and report the page as not
 * available, unless the page overrides them.
 */
public interface DownloadCallback {

    void onDownloadReportResult(boolean success);

    void onDownloadSuccess(UpgradeTask2 upgradeTask, boolean connected);

    void onDownloadProgress(int progress);

    void onDownloadFailed(int id, String errorMsg);

    void onFileVerified(UpgradeTask2 upgradeTask, boolean verifiedSuccess);

    void onProgress(int progress);

    void showLoading(String msg);

    void hideLoading();

    default boolean isAvailable() {
        return false;
    }

    default void onTimeout() {
    }

    default void onGetInfo() {
    }

    default void onTransferResult(boolean success) {
    }

    default String getDeviceTuc() {
        return "";
    }

    default boolean hasDevice() {
        return !TextUtils.isEmpty(getDeviceTuc());
    }
}
