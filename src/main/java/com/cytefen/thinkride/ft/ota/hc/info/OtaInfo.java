/*
 * Holds one firmware update entry, with its type, message, target version, file size, notice and
 * estimated time. Entries travel between screens as a Parcelable and sort by type.
 */
package com.cytefen.thinkride.ft.ota.hc.info;

import android.os.Parcel;
import android.os.Parcelable;

public class OtaInfo implements Parcelable, Comparable<OtaInfo> {
    public int type;
    public String message;
    public String endVersion;
    /**
     * Size in bytes; OtaInfoAdapter shows it in megabytes.
     */
    public long endVersionFileSize;
    public String importantNotice;
    public String estimatedTime;

    public OtaInfo() {
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getEndVersion() {
        return endVersion;
    }

    public long getEndVersionFileSize() {
        return endVersionFileSize;
    }

    @Override
    public String toString() {
        // Lists four fields; importantNotice and estimatedTime are left out.
        return "OtaInfo{" +
                "type=" + type +
                ", message='" + message + '\'' +
                ", endVersion='" + endVersion + '\'' +
                ", endVersionFileSize=" + endVersionFileSize +
                '}';
    }

    public OtaInfo(int type, String message, String endVersion, long endVersionFileSize, String importantNotice, String estimatedTime) {
        this.type = type;
        this.message = message;
        this.endVersion = endVersion;
        this.endVersionFileSize = endVersionFileSize;
        this.importantNotice = importantNotice;
        this.estimatedTime = estimatedTime;
    }

    /**
     * Sorts by type from high to low, so types 1, 3 and 5 come out as 5, 3, 1.
     */
    @Override
    public int compareTo(OtaInfo o) {
        // 降序
        return o.type - type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor below, which reads the same six values in
        // the same sequence; a change to one needs the same change to the other.
        dest.writeInt(this.type);
        dest.writeString(this.message);
        dest.writeString(this.endVersion);
        dest.writeLong(this.endVersionFileSize);
        dest.writeString(importantNotice);
        dest.writeString(estimatedTime);
    }

    public OtaInfo(Parcel in) {
        this.type = in.readInt();
        this.message = in.readString();
        this.endVersion = in.readString();
        this.endVersionFileSize = in.readLong();
        this.importantNotice = in.readString();
        this.estimatedTime = in.readString();
    }

    /**
     * Lets Android rebuild entries from a Parcel, as getParcelableArrayListExtra does in
     * OtaInfoActivity.
     */
    public static final Creator<OtaInfo> CREATOR = new Creator<OtaInfo>() {
        @Override
        public OtaInfo createFromParcel(Parcel source) {
            return new OtaInfo(source);
        }

        @Override
        public OtaInfo[] newArray(int size) {
            return new OtaInfo[size];
        }
    };

    public String getEstimatedTime() {
        return estimatedTime;
    }
}
