package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A wallpaper upgrade task from the server: its id, task number, version and the ini and package
 * files to fetch, by name and by address. The directory, pending-transfer flag and update time
 * are set on the phone.
 */
public class WallpaperUpgradeTask implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("task")
    private String taskNum;

    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("tuc")
    private String tuc;

    @Expose
    @SerializedName("ini_file_name")
    private String iniFileName;

    @Expose
    @SerializedName("package_file_name")
    private String packageFileName;

    @Expose
    @SerializedName("ini_file")
    private String iniFileUrl;

    @Expose
    @SerializedName("package_file")
    private String packageFileUrl;

    private String dirPath;
    private boolean pendingTransfer;
    private long updateTime;

    public int getId() {
        return id;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public String getVersion() {
        return version;
    }

    public String getTuc() {
        return tuc;
    }

    public String getIniFileName() {
        return iniFileName;
    }

    public String getPackageFileName() {
        return packageFileName;
    }

    public String getIniFileUrl() {
        return iniFileUrl;
    }

    public String getPackageFileUrl() {
        return packageFileUrl;
    }

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public boolean hasPendingTransfer() {
        return pendingTransfer;
    }

    public void setPendingTransfer(boolean pendingTransfer) {
        this.pendingTransfer = pendingTransfer;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        return "WallpaperUpgradeTask{" +
                "id=" + id +
                ", taskNum='" + taskNum + '\'' +
                ", version='" + version + '\'' +
                ", tuc='" + tuc + '\'' +
                ", iniFileName='" + iniFileName + '\'' +
                ", packageFileName='" + packageFileName + '\'' +
                ", dirPath='" + dirPath + '\'' +
                '}';
    }
}
