package unnamed;

import android.text.TextUtils;

/**
 * What the wallpaper event manager reaches while a wallpaper is sent and installed: the transfer
 * progress, the loading view and the install hooks. The hooks do nothing, and report the receiver
 * as not available, unless it overrides them.
 */
public interface DownloadCallback {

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
