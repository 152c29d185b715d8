/*
 * Parcelable message that carries an integer action code and six optional strings (mac, tuc,
 * mobile, token, version, language) across a process boundary. The wire order is act first, then
 * the strings in declaration order. The Parcel constructor must read them back in exactly that
 * order. Any string may be null, because Parcel's writeString and readString carry null through.
 */
package com.cytefen.thinkride.ft.process.mobile.common;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonProcessMsg implements Parcelable {

    private int act;                // 行为

    private String mac;             // 设备mac
    private String tuc;
    private String mobile;
    private String token;
    private String version;
    private String language;        //语言

    /**
     * Only the action code is set here. The strings stay null until their setters are called.
     */
    public CommonProcessMsg(int act) {
        this.act = act;
    }

    /**
     * The reads mirror writeToParcel field by field. Adding or reordering a field on one side
     * without the other shifts every later value, for example turning the token into the version.
     */
    public CommonProcessMsg(Parcel in) {
        act = in.readInt();
        mac = in.readString();
        tuc = in.readString();
        mobile = in.readString();
        token = in.readString();
        version = in.readString();
        language = in.readString();
    }

    /**
     * Android's Parcelable contract looks up this static CREATOR to rebuild instances on the
     * receiving side.
     */
    public static final Creator<CommonProcessMsg> CREATOR = new Creator<CommonProcessMsg>() {
        @Override
        public CommonProcessMsg createFromParcel(Parcel in) {
            return new CommonProcessMsg(in);
        }

        @Override
        public CommonProcessMsg[] newArray(int size) {
            return new CommonProcessMsg[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(act);
        dest.writeString(mac);
        dest.writeString(tuc);
        dest.writeString(mobile);
        dest.writeString(token);
        dest.writeString(version);
        dest.writeString(language);
    }

    public int getAct() {
        return act;
    }

    public void setAct(int act) {
        this.act = act;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTuc() {
        return tuc;
    }

    /**
     * The argument, named uuid, is stored in tuc.
     */
    public void setTuc(String uuid) {
        this.tuc = uuid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
