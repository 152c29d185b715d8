/*
 * Describes one vehicle record linked to a user: an int id, notify and isBind ints, identifying
 * strings, and an isCheck Boolean that starts as false. It moves between Android components
 * through a Parcel. writeToParcel writes the fields in declaration order. Both the protected
 * Parcel constructor and readFromParcel read them back in that same order. readFromParcel refills
 * an existing instance instead of creating a new one. Those three methods have to change together
 * whenever a field is added or moved.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户车辆信息
 * <p>
 * com.velritra.run.intelligence.model.home.bean
 * <p>
 */
public class UserCarExternalBean implements Parcelable {
    private int id;
    private String phone;
    private String imei;
    private String frame;
    private String motor;
    private String serial;
    private String iccid;
    private String sim;
    private String base;
    private String type;
    /**
     * Plain int, so an unset value reads as 0 rather than null.
     */
    private int notify;

    private int isBind;
    private String number;
    /**
     * Starts as false, so a fresh instance reports false rather than null. setCheck can still
     * store null, and the parcel format keeps that null.
     */
    private Boolean isCheck = false;

    public UserCarExternalBean() {
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public int getNotify() {
        return notify;
    }

    public void setNotify(int notify) {
        this.notify = notify;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Returns the Boolean wrapper, which is null only after setCheck(null). Unboxing it then
     * throws NullPointerException.
     */
    public Boolean isCheck() {
        return isCheck;
    }

    public void setCheck(Boolean check) {
        isCheck = check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public Object getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getMotor() {
        return motor;
    }

    public void setMotor(String motor) {
        this.motor = motor;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ints and the strings are written in declaration order. The constructor and
        // readFromParcel must read them in this exact order.
        dest.writeInt(this.id);
        dest.writeString(this.phone);
        dest.writeString(this.imei);
        dest.writeString(this.frame);
        dest.writeString(this.motor);
        dest.writeString(this.serial);
        dest.writeString(this.iccid);
        dest.writeString(this.sim);
        dest.writeString(this.base);
        dest.writeString(this.type);
        dest.writeInt(this.notify);
        dest.writeInt(this.isBind);
        dest.writeString(this.number);
        // writeValue records a type tag before the value, so both null and a Boolean round-trip.
        // readValue on the reading side returns the matching object.
        dest.writeValue(this.isCheck);
    }

    /**
     * Overwrites every field of this instance from the parcel, in the writeToParcel order. It must
     * stay in step with both writeToParcel and the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.phone = source.readString();
        this.imei = source.readString();
        this.frame = source.readString();
        this.motor = source.readString();
        this.serial = source.readString();
        this.iccid = source.readString();
        this.sim = source.readString();
        this.base = source.readString();
        this.type = source.readString();
        this.notify = source.readInt();
        this.isBind = source.readInt();
        this.number = source.readString();
        // readValue returns Object, so the result is cast back to Boolean. A null that was written
        // comes back as null.
        this.isCheck = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Reads the same sequence as readFromParcel, but into a new instance. CREATOR calls it.
     */
    protected UserCarExternalBean(Parcel in) {
        this.id = in.readInt();
        this.phone = in.readString();
        this.imei = in.readString();
        this.frame = in.readString();
        this.motor = in.readString();
        this.serial = in.readString();
        this.iccid = in.readString();
        this.sim = in.readString();
        this.base = in.readString();
        this.type = in.readString();
        this.notify = in.readInt();
        this.isBind = in.readInt();
        this.number = in.readString();
        this.isCheck = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances through the protected
     * constructor.
     */
    public static final Creator<UserCarExternalBean> CREATOR = new Creator<UserCarExternalBean>() {
        @Override
        public UserCarExternalBean createFromParcel(Parcel source) {
            return new UserCarExternalBean(source);
        }

        @Override
        public UserCarExternalBean[] newArray(int size) {
            return new UserCarExternalBean[size];
        }
    };
}
