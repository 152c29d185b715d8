/*
 * Holds one car's data for the garage page (ids, names, photo, mileage and status flags) and lets
 * Android pass it through a Parcel, for example as an Intent extra. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, and that order is not the
 * declaration order: carId comes after modelType. A nullable Integer is written as a presence byte
 * followed by the int. A nullable Boolean is written as a single three-state byte. CREATOR is how
 * Android rebuilds instances from that stream.
 */
package com.velritra.run.intelligence.model.mine_my_garage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCarPageDataBean implements Parcelable {

    private Integer acc;
    private String carName;
    private Boolean shareCarFlag;   //车辆是否被分享
    private String carId;
    private Integer shareCount;  //车辆被分享的个数
    private String carNickName;
    private Integer modelType;
    private String sumMileage;
    private String carPhoto;  //车的封面图片地址
    private Integer isGps;
    private Integer authStatus;
    private Boolean isUsing;  //是不是当前在用的车
    private Boolean online;  //该车是不是在线
    private String isTelligence; //是否为智能车
    private Boolean isEnd;
    private String frame;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors; every field is written as a plain
        // byte, int or string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Integer encoding: a byte 0 means null and no int follows, and a byte 1 is followed by
        // the value. For example, acc = 5 writes 1 then 5, while a null acc writes only 0.
        if (this.acc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.acc);
        }
        dest.writeString(this.carName);
        // Three-state Boolean encoding in one byte: null gives 0, true gives 1 and false gives 2.
        // The reader maps 0 back to null and anything else to (byte == 1), so 2 becomes false.
        dest.writeByte(this.shareCarFlag == null ? (byte) 0 : this.shareCarFlag ? (byte) 1 : (byte) 2);
        if (this.shareCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.shareCount);
        }
        if (this.modelType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.modelType);
        }
        // carId is written after modelType even though it is declared before it. The constructor
        // reads it at this same position, so a new field must be added at the matching spot in
        // both methods.
        dest.writeString(this.carId);
        dest.writeString(this.carNickName);
        dest.writeString(this.sumMileage);
        dest.writeString(this.carPhoto);
        if (this.isGps == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.isGps);
        }
        if (this.authStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.authStatus);
        }
        dest.writeByte(this.isUsing == null ? (byte) 0 : this.isUsing ? (byte) 1 : (byte) 2);
        dest.writeByte(this.online == null ? (byte) 0 : this.online ? (byte) 1 : (byte) 2);
        dest.writeString(this.isTelligence);
        dest.writeByte(this.isEnd == null ? (byte) 0 : this.isEnd ? (byte) 1 : (byte) 2);
        dest.writeString(this.frame);
    }

    /**
     * Reads must mirror writeToParcel step for step. One missing or extra read shifts every later
     * value and silently corrupts the rest of the bean.
     */
    protected UserCarPageDataBean(Parcel in) {
        byte acc__is_null = in.readByte();
        if (acc__is_null == 0) {
            this.acc = null;
        } else {
            this.acc = in.readInt();
        }
        this.carName = in.readString();
        byte shareCarFlag_tmp = in.readByte();
        // Example: a stored byte 2 gives 2 == 1, which is false, so shareCarFlag becomes
        // Boolean.FALSE rather than null.
        this.shareCarFlag = shareCarFlag_tmp == 0 ? null : shareCarFlag_tmp == 1;
        byte shareCount_is_null = in.readByte();
        if (shareCount_is_null == 0) {
            this.shareCount = null;
        } else {
            this.shareCount = in.readInt();
        }
        byte modelType_is_null = in.readByte();
        if (modelType_is_null == 0) {
            this.modelType = null;
        } else {
            this.modelType = in.readInt();
        }
        // carId is read here, after modelType, to match the write order above, not the field
        // declarations.
        this.carId = in.readString();
        this.carNickName = in.readString();
        this.sumMileage = in.readString();
        this.carPhoto = in.readString();
        byte isGps_is_null = in.readByte();
        if (isGps_is_null == 0) {
            this.isGps = null;
        } else {
            this.isGps = in.readInt();
        }
        byte authStatus_is_null = in.readByte();
        if (authStatus_is_null == 0) {
            this.authStatus = null;
        } else {
            this.authStatus = in.readInt();
        }
        byte isUsing_tmp = in.readByte();
        this.isUsing = isUsing_tmp == 0 ? null : isUsing_tmp == 1;
        byte online_tmp = in.readByte();
        this.online = online_tmp == 0 ? null : online_tmp == 1;
        this.isTelligence = in.readString();
        byte isEnd_tmp = in.readByte();
        this.isEnd = isEnd_tmp == 0 ? null : isEnd_tmp == 1;
        this.frame = in.readString();
    }

    /**
     * Parcel and Intent.getParcelableExtra use this CREATOR to rebuild instances. createFromParcel
     * hands the stream to the protected constructor, and newArray supplies typed arrays for
     * parcelled lists.
     */
    public static final Creator<UserCarPageDataBean> CREATOR = new Creator<UserCarPageDataBean>() {
        @Override
        public UserCarPageDataBean createFromParcel(Parcel source) {
            return new UserCarPageDataBean(source);
        }

        @Override
        public UserCarPageDataBean[] newArray(int size) {
            return new UserCarPageDataBean[size];
        }
    };

    public Integer getAcc() {
        return acc;
    }

    public void setAcc(Integer acc) {
        this.acc = acc;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public Boolean getShareCarFlag() {
        return shareCarFlag;
    }

    public void setShareCarFlag(Boolean shareCarFlag) {
        this.shareCarFlag = shareCarFlag;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarNickName() {
        return carNickName;
    }

    public void setCarNickName(String carNickName) {
        this.carNickName = carNickName;
    }

    public Integer getModelType() {
        return modelType;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    public String getSumMileage() {
        return sumMileage;
    }

    public void setSumMileage(String sumMileage) {
        this.sumMileage = sumMileage;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public void setCarPhoto(String carPhoto) {
        this.carPhoto = carPhoto;
    }

    public Integer getIsGps() {
        return isGps;
    }

    public void setIsGps(Integer isGps) {
        this.isGps = isGps;
    }

    public Integer getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public Boolean getUsing() {
        return isUsing;
    }

    /**
     * The getter and setter for isUsing drop the "is" prefix, and the same holds for isEnd below.
     * Any code that looks these up by name must use getUsing/setUsing and getEnd/setEnd.
     */
    public void setUsing(Boolean using) {
        isUsing = using;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public String getIsTelligence() {
        return isTelligence;
    }

    public void setIsTelligence(String telligence) {
        isTelligence = telligence;
    }

    public Boolean getEnd() {
        return isEnd;
    }

    public void setEnd(Boolean end) {
        isEnd = end;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }
}
