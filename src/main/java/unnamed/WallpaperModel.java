package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.JsonObject;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.wallpaper.mvp.WallpaperPresenter;

import java.io.File;

import io.reactivex.Flowable;

/**
 * Wallpaper requests, and the download and check of a wallpaper upgrade task's files. Download
 * results reach the presenter on the main thread.
 */
public class WallpaperModel extends IBaseModel<WallpaperPresenter> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WallpaperModel(WallpaperPresenter presenter) {
        super(presenter);
    }

    private WallpaperApi getApi() {
        return ApiClient.getInstance().createApi(WallpaperApi.class);
    }

    /**
     * version is the device version, type the wallpaper type of the list and sort its order.
     */
    public Flowable<JsonObject> getCustomPages(String token, String version, String type, String chipType, String themeVersion,
                                               int page, int pageSize, String sort) {
        return getApi().getAllWallpapers(token, version, type, chipType, themeVersion, page, pageSize, sort);
    }

    /**
     * wallpaperThemeVersion is the theme the wallpaper belongs to, themeVersion the one installed
     * on the device.
     */
    public Flowable<JsonObject> getWallpaperInfo(String token, String wallpaperCode, String chipType, String version,
                                                 String wallpaperThemeVersion, String themeVersion) {
        return getApi().getWallpaperInfo(token, wallpaperCode, chipType, version, wallpaperThemeVersion, themeVersion);
    }

    public Flowable<JsonObject> getCategory(String token, String wallpaperCode, String chipType, String version, String themeVersion) {
        return getApi().getCategory(token, wallpaperCode, chipType, version, themeVersion);
    }

    public Flowable<JsonObject> createUpgradeTask(String token, String wallpaperCode, String version, long diskSpace, long themeSpace,
                                                  String themeVersion, String chipType, String wallpaperThemeVersion) {
        return getApi().createUpgradeTask(token, wallpaperCode, version, diskSpace, themeSpace, themeVersion, chipType, wallpaperThemeVersion);
    }

    /**
     * version is the reporting device's version, logContent the text of the report.
     */
    public Flowable<JsonObject> reportLog(String token, String version, String logContent) {
        return ApiClient.getInstance().createDefaultApi().reportLog(token, version, logContent);
    }

    public Flowable<JsonObject> submitFeedback(String token, int id, String type, String action, String version) {
        return getApi().reportDownload(token, id, type, action, version);
    }

    /**
     * Downloads the task's ini file and then its package into dirPath. Progress is that of the
     * package. A failure reports the task id; success reports whether a device is connected.
     */
    public void saveUpgradeTask(WallpaperUpgradeTask upgradeTask, String dirPath) {
        download(upgradeTask.getIniFileUrl(), dirPath, upgradeTask, false, () ->
                download(upgradeTask.getPackageFileUrl(), dirPath, upgradeTask, true, () -> {
                    boolean connected = DeviceWrapper.INSTANCE.isOtaConnected() || ConnectHelper.getInstance().isDataAddressConnected();
                    postToPresenter(() -> mPresenter.notifyUpgradeState(upgradeTask, connected));
                }));
    }

    private void download(String url, String dirPath, WallpaperUpgradeTask upgradeTask, boolean showProgress, Runnable onSuccess) {
        LogWrapper.e("WallpaperModel", "下载壁纸文件::" + url + " -> " + dirPath);
        if (url == null || url.isEmpty()) {
            postToPresenter(() -> mPresenter.notifyStatus(upgradeTask.getId(), "下载地址为空"));
            return;
        }
        RequestFactory.create(url, dirPath, new DownloadListener() {
            @Override
            public void onDownloading(int progress) {
                if (showProgress) {
                    postToPresenter(() -> mPresenter.showProgress(progress));
                }
            }

            @Override
            public void onDownloadSuccess(String filePath) {
                onSuccess.run();
            }

            @Override
            public void onDownloadFailed() {
                postToPresenter(() -> mPresenter.notifyStatus(upgradeTask.getId(), "下载失败"));
            }

            @Override
            public void onDownloadCanceled() {
                postToPresenter(() -> mPresenter.notifyStatus(upgradeTask.getId(), "下载已取消"));
            }
        });
    }

    /**
     * Dropped once the presenter has detached from this model.
     */
    private void postToPresenter(Runnable runnable) {
        mainHandler.post(() -> {
            if (mPresenter != null) {
                runnable.run();
            }
        });
    }

    /**
     * Checks that the task's ini and package files were downloaded, whole and named as the task
     * says, into its directory.
     */
    public void runUpgradeTask(WallpaperUpgradeTask upgradeTask, TaskResult<Boolean> result) {
        boolean valid = PackageValidator.isIniFileValid(upgradeTask) && PackageValidator.isPackageFileValid(upgradeTask)
                && isFileReady(new File(upgradeTask.getDirPath(), upgradeTask.getIniFileName()))
                && isFileReady(new File(upgradeTask.getDirPath(), upgradeTask.getPackageFileName()));
        result.result(valid);
    }

    private boolean isFileReady(File file) {
        return file.isFile() && file.length() > 0;
    }
}
