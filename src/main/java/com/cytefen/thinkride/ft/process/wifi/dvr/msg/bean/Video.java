/*
 * Describes one DVR video file by name, size, md5, lock status and type, and derives local paths
 * and download progress from files managed by FileAssistant. It is Parcelable, but displayName is
 * not written to the parcel, so it is lost when sent. It offers two progress measures:
 * getDownLoadProgress inspects cache and temporary files, and getDownloadProgress uses packet
 * counts set by updateDownloadedProgress.
 */
package com.cytefen.thinkride.ft.process.wifi.dvr.msg.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cytefen.thinkride.ft.process.wifi.dvr.util.FileAssistant;

import java.io.File;

public class Video implements Parcelable {

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
    /**
     * Final and set by every constructor; same, compare and the path helpers all depend on it.
     */
    private final String name;
    private int size;
    private String md5;
    private String displayName;
    private int downloadedPacketCount, totalPacketCount;

    public Video(String name) {
        // Delegates with the text "null" as md5 and a size of 0.
        this("null", name, 0);
    }

    /**
     * name descending
     */
    public int compare(Video other) {
        // A null other sorts after this one.
        if (other == null) {
            return -1;
        }

        // The sign is reversed so larger names come first: comparing "b" with "a" returns -1.
        long res = getName().compareTo(other.getName());
        if (res > 0) {
            // descending
            return -1;
        } else if (res < 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Negative codes: -3 for an empty name, -2 when the file is already cached, -1 when there is
     * no temporary file. Otherwise the result is the temporary file length divided by 1000, then
     * by size + 1; for example, 500000 bytes with size 4 gives 500 / 5 = 100.
     */
    public int getDownLoadProgress() {
        if (TextUtils.isEmpty(name)) {
            return -3;
        }
        if (FileAssistant.INSTANCE.isCacheFileExiste(name)) {
            return -2;
        }
        if (!FileAssistant.INSTANCE.isTmpFileExisits(name)) {
            return -1;
        } else {
            // A zero size returns 0 before the division.
            if (size == 0) {
                return 0;
            }
            return (int) (FileAssistant.INSTANCE.getTmpFile(name).length() / 1000 / (size + 1));
        }
    }

    public String getImageName() {
        return FileAssistant.INSTANCE.formatImageName(name);
    }

    public String getImagePath() {
        // Returns null when the cached thumbnail is missing, so callers must check.
        if (!isImageExist()) {
            return null;
        }

        return FileAssistant.INSTANCE.getCacheImagePath() + File.separator + getImageName();
    }

    public String getVideoPath() {
        // Only type 1 gets a video path; every other type returns null.
        if (getType() != 1) {
            return null;
        }
        return FileAssistant.INSTANCE.getCachePath() + File.separator + getName();
    }

    public boolean isImageExist() {
        return new File(FileAssistant.INSTANCE.getCacheImagePath() + File.separator + getImageName()).exists();
    }

    public boolean same(Video other) {
        if (other == null) {
            return false;
        }
        // Matches on name only; a null name never matches.
        return name != null && name.equals(other.getName());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order (name, size, downloadedPacketCount, totalPacketCount, md5, lockStatus, type)
        // must match the Parcel constructor.
        dest.writeString(name);
        dest.writeInt(size);
        dest.writeInt(downloadedPacketCount);
        dest.writeInt(totalPacketCount);
        dest.writeString(md5);
        dest.writeInt(lockStatus);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Video(String name, int size) {
        this("null", name, size);
    }

    public Video(String md5, String name, int size) {
        this.md5 = md5;
        this.name = name;
        this.size = size;
    }

    public Video(Parcel source) {
        this.name = source.readString();
        this.size = source.readInt();

        this.downloadedPacketCount = source.readInt();
        this.totalPacketCount = source.readInt();
        this.md5 = source.readString();
        this.lockStatus = source.readInt();
        this.type = source.readInt();
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getDownloadProgress() {
        if (totalPacketCount == 0) {
            return 0;
        }

        // Float division keeps small fractions from truncating to 0; 3 of 12 packets gives 25.
        return (int) ((downloadedPacketCount * 1.0f / totalPacketCount) * 100);
    }

    /**
     * These fields are declared here but written and read in the parcel after md5.
     */
    private int lockStatus, type;

    public int getLockStatus() {
        return lockStatus;
    }

    public String getMD5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public int getType() {
        return type;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void updateDownloadedProgress(int downloadedCount, int totalCount) {
        downloadedPacketCount = downloadedCount;
        totalPacketCount = totalCount;
    }
}
