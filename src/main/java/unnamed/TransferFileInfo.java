package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.mall.DeviceTheme;

/**
 * Paths and task are read once from the theme at construction. type defaults to 1.
 */
public class TransferFileInfo {
    public int type = 1;
    public String configPath;
    public String targetPath;
    public String task;

    /**
     * deviceTheme and its upgrade task must be non-null.
     */
    public TransferFileInfo(DeviceTheme deviceTheme) {
        this.configPath = deviceTheme.getInitPath(ThinkRideApp.getApplication());
        this.targetPath = deviceTheme.getThemePath(ThinkRideApp.getApplication());
        this.task = deviceTheme.getUpgradeTask().getTask();
        LogWrapper.e("TransferFile", "传输文件:: " + configPath + " - " + targetPath + " - " + deviceTheme.getUpgradeTask().getTask());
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
