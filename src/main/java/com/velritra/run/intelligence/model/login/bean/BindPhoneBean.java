/*
 * Holds the account data returned when a phone login or phone binding succeeds: user id, user
 * name, phone, token and two yes/no flags. It implements Parcelable so it can be passed between
 * Android components. The constructor reads the fields back in exactly the order writeToParcel
 * writes them. uphone and token have no setters, so they only change through the Parcel
 * constructor.
 */
package com.velritra.run.intelligence.model.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BindPhoneBean implements Parcelable{
    private String uid;
    /**
     * Boxed so it can hold null, which the Parcel form keeps apart from false.
     */
    private Boolean phoneBanded;

    private String userName;

    private Boolean infoPerfected;

    private String uphone;

    private String token;

    /**
     * The read order must match writeToParcel field for field. If one side changes without the
     * other, every later value is read from the wrong bytes.
     */
    protected BindPhoneBean(Parcel in) {
        uid = in.readString();
        byte tmpPhoneBanded = in.readByte();
        // The flag byte is decoded as 0 to null, 1 to true, and any other value to false. For
        // example, a stored false is written as 2, which is not 0 and not 1, so it reads back as
        // false.
        phoneBanded = tmpPhoneBanded == 0 ? null : tmpPhoneBanded == 1;
        userName = in.readString();
        byte tmpInfoPerfected = in.readByte();
        infoPerfected = tmpInfoPerfected == 0 ? null : tmpInfoPerfected == 1;
        uphone = in.readString();
        token = in.readString();
    }

    /**
     * Android finds this static field by name when it rebuilds the bean from a Parcel. newArray
     * only allocates an empty array.
     */
    public static final Creator<BindPhoneBean> CREATOR = new Creator<BindPhoneBean>() {
        @Override
        public BindPhoneBean createFromParcel(Parcel in) {
            return new BindPhoneBean(in);
        }

        @Override
        public BindPhoneBean[] newArray(int size) {
            return new BindPhoneBean[size];
        }
    };

    public Boolean getInfoPerfected() {
        return infoPerfected;
    }

    public Boolean getPhoneBanded() {
        return phoneBanded;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUphone() {
        return uphone;
    }

    public String getToken() {
        return token;
    }

    public void setInfoPerfected(Boolean infoPerfected) {
        this.infoPerfected = infoPerfected;
    }

    public void setPhoneBanded(Boolean phoneBanded) {
        this.phoneBanded = phoneBanded;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        // Booleans are written as 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (phoneBanded == null ? 0 : phoneBanded ? 1 : 2));
        dest.writeString(userName);
        dest.writeByte((byte) (infoPerfected == null ? 0 : infoPerfected ? 1 : 2));
        dest.writeString(uphone);
        dest.writeString(token);
    }
}
