package unnamed;

import android.content.Context;

/**
 * The theme page as the theme event manager drives it; calls go out only while isReady is true.
 */
public interface ThemeCallback {
    boolean isReady();

    Context getContext();

    void clickInstall();

    void cancelDownload();

    void refreshFileStatus(boolean progress);

    void onTimeout();

    void updateProgress(int progress);

    void showLoading(String content);

    void hideLoading();
}
