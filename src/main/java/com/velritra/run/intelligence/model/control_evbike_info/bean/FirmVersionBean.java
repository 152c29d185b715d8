/*
 * Carries four firmware version strings and moves them through Android parcels. The protected
 * constructor reads the strings in the same order writeToParcel writes them, and CREATOR is what
 * the platform calls to rebuild an instance. Outside this package and its subclasses that
 * constructor cannot be called directly. Getters and setters assign and return values unchecked.
 */
package com.velritra.run.intelligence.model.control_evbike_info.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FirmVersionBean implements Parcelable {

    private String alarmVersion; //防盗说明书版本
    private String centralVersion; //中控版本
    private String fxVersion; //fx版本
    private String bleVersion; //ble版本

    /**
     * The read order must match writeToParcel exactly, since a parcel stores values by position;
     * swapping two lines here would silently swap the two versions.
     */
    protected FirmVersionBean(Parcel in) {
        alarmVersion = in.readString();
        centralVersion = in.readString();
        fxVersion = in.readString();
        bleVersion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alarmVersion);
        dest.writeString(centralVersion);
        dest.writeString(fxVersion);
        dest.writeString(bleVersion);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FirmVersionBean> CREATOR = new Creator<FirmVersionBean>() {
        @Override
        public FirmVersionBean createFromParcel(Parcel in) {
            return new FirmVersionBean(in);
        }

        @Override
        public FirmVersionBean[] newArray(int size) {
            return new FirmVersionBean[size];
        }
    };

    public String getAlarmVersion() {
        return alarmVersion;
    }

    public String getBleVersion() {
        return bleVersion;
    }

    public String getCentralVersion() {
        return centralVersion;
    }

    public String getFxVersion() {
        return fxVersion;
    }

    public void setAlarmVersion(String alarmVersion) {
        this.alarmVersion = alarmVersion;
    }

    public void setBleVersion(String bleVersion) {
        this.bleVersion = bleVersion;
    }

    public void setCentralVersion(String centralVersion) {
        this.centralVersion = centralVersion;
    }

    public void setFxVersion(String fxVersion) {
        this.fxVersion = fxVersion;
    }
}
