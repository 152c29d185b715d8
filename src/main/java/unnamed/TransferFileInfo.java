/*
 * Describes a file transfer to a device as a type, a config path, a target path and a task id, and
 * logs the paths on creation. It is built either from a device theme (type 1) or from a
 * wallpaper's upgrade task (type 2).
 */
package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.cytefen.thinkride.ft.wallpaper.entity.WallpaperInfo;

import java.io.File;

public class TransferFileInfo {
    public int type = 1;
    public String configPath;
    public String targetPath;
    public String task;

    public TransferFileInfo(DeviceTheme deviceTheme) {
        // Theme paths come from the theme itself, resolved with the application context. The task
        // id comes from its upgrade task, which must be non-null.
        this.configPath = deviceTheme.getInitPath(ThinkRideApp.getApplication());
        this.targetPath = deviceTheme.getThemePath(ThinkRideApp.getApplication());
        this.task = deviceTheme.getUpgradeTask().getTask();
        LogWrapper.e("TransferFile", "传输文件:: " + configPath + " - " + targetPath + " - " + deviceTheme.getUpgradeTask().getTask());
    }

    /**
     * A wallpaper is sent as type 2: its ini and package files from the directory its upgrade
     * task was downloaded into. The upgrade task must be non-null.
     */
    public TransferFileInfo(WallpaperInfo wallpaper, boolean smallSystem) {
        WallpaperUpgradeTask upgradeTask = wallpaper.getUpgradeTask();
        this.type = 2;
        // Both paths share the task's directory: a directory d with ini file w.ini gives d/w.ini
        // where the separator is '/'.
        this.configPath = upgradeTask.getDirPath() + File.separator + upgradeTask.getIniFileName();
        this.targetPath = upgradeTask.getDirPath() + File.separator + upgradeTask.getPackageFileName();
        this.task = upgradeTask.getTaskNum();
        LogWrapper.e("TransferFile", "传输壁纸:: " + smallSystem + " - " + configPath + " - " + targetPath + " - " + task);
    }

    @Override
    public String toString() {
        return "TransferFile{" +
                "type=" + type +
                ", configPath='" + configPath + '\'' +
                ", targetPath='" + targetPath + '\'' +
                ", task='" + task + '\'' +
                '}';
    }

    public String getConfigPath() {
        return configPath;
    }

    public String getTargetPath() {
        return targetPath;
    }
}
