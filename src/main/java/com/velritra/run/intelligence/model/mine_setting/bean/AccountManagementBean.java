/*
 * A Parcelable holder for a phone string and two nullable Boolean flags, wx and zfb, that can be
 * passed between Android components. The protected constructor rebuilds an instance by reading the
 * fields in the same order that writeToParcel writes them. Each Boolean travels as one tri-state
 * byte, so null survives the round trip.
 */
package com.velritra.run.intelligence.model.mine_setting.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountManagementBean implements Parcelable {

    public AccountManagementBean() {

    }

    protected AccountManagementBean(Parcel in) {
        phone = in.readString();
        byte tmpWx = in.readByte();
        // Byte 0 restores null, 1 restores true, and any other value, such as the 2 written for
        // false, restores false.
        wx = tmpWx == 0 ? null : tmpWx == 1;
        byte tmpZfb = in.readByte();
        zfb = tmpZfb == 0 ? null : tmpZfb == 1;
    }

    /**
     * Android uses this CREATOR to rebuild beans from a Parcel, either one at a time or as a typed
     * array.
     */
    public static final Creator<AccountManagementBean> CREATOR = new Creator<AccountManagementBean>() {
        @Override
        public AccountManagementBean createFromParcel(Parcel in) {
            return new AccountManagementBean(in);
        }

        @Override
        public AccountManagementBean[] newArray(int size) {
            return new AccountManagementBean[size];
        }
    };

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getWx() {
        return wx;
    }

    public void setWx(Boolean wx) {
        this.wx = wx;
    }

    public Boolean getZfb() {
        return zfb;
    }

    public void setZfb(Boolean zfb) {
        this.zfb = zfb;
    }

    private String phone;
    private Boolean wx;
    private Boolean zfb;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (phone, then wx, then zfb) must match the read order in the Parcel
        // constructor, or fields come back shifted.
        dest.writeString(phone);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (wx == null ? 0 : wx ? 1 : 2));
        dest.writeByte((byte) (zfb == null ? 0 : zfb ? 1 : 2));
    }
}
