/*
 * Holds twenty-nine car record values, all as Strings, and flattens them into an Android Parcel
 * and back. Values that read as flags or times, such as isLock, isGps or updateTime, are kept as
 * raw text with no parsing or checks. writeToParcel and the protected Parcel constructor walk the
 * fields in the same declared order, toString prints every field in that order, and CREATOR is
 * what the framework calls to rebuild an instance. Getters and setters just store and return the
 * references.
 */
package com.velritra.run.intelligence.model.qgj.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateQgjCarInfoBean implements Parcelable {

    /**
     * The field declaration order is also the parcel order used by both writeToParcel and the
     * Parcel constructor. Keep all three in step when adding or removing a field.
     */
    private String motor;
    private String carNickName;
    private String perfectStatus;
    private String color;
    private String carName;
    private String changeImeiStatus;
    /**
     * Status and flag fields like this one are plain Strings, so any test on them compares text,
     * and null is a possible value alongside whatever text was stored.
     */
    private String isFirstLoad;
    private String zfbBindStatus;
    private String carPhoto;
    private String isLock;
    private String zfbCurrentStatus;
    private String coding;
    private String carType;
    private String deleteStatus;
    private String isGps;
    private String isTransfer;
    private String authStatus;
    private String specify;
    /**
     * Times are plain Strings too; nothing here parses, formats or orders them.
     */
    private String updateTime;
    private String modelType;
    /**
     * imeiGps and imei are two separate strings, each with its own slot in the parcel.
     */
    private String imeiGps;
    private String userId;
    private String carId;
    private String carDesc;
    private String serial;
    private String createTime;
    private String imei;
    private String batteryType;
    private String frame;
    /**
     * Must stay public static final under this name for the framework to unparcel the class.
     * newArray returns an array whose elements are all null.
     */
    public static final Creator<UpdateQgjCarInfoBean> CREATOR = new Creator<UpdateQgjCarInfoBean>() {
        @Override
        public UpdateQgjCarInfoBean createFromParcel(Parcel in) {
            return new UpdateQgjCarInfoBean(in);
        }

        @Override
        public UpdateQgjCarInfoBean[] newArray(int size) {
            return new UpdateQgjCarInfoBean[size];
        }
    };

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null', which looks the
     * same as the four-letter text null.
     */
    @Override
    public String toString() {
        return "UpdateQgjCarInfoBean{" +
                "motor='" + motor + '\'' +
                ", carNickName='" + carNickName + '\'' +
                ", perfectStatus='" + perfectStatus + '\'' +
                ", color='" + color + '\'' +
                ", carName='" + carName + '\'' +
                ", changeImeiStatus='" + changeImeiStatus + '\'' +
                ", isFirstLoad='" + isFirstLoad + '\'' +
                ", zfbBindStatus='" + zfbBindStatus + '\'' +
                ", carPhoto='" + carPhoto + '\'' +
                ", isLock='" + isLock + '\'' +
                ", zfbCurrentStatus='" + zfbCurrentStatus + '\'' +
                ", coding='" + coding + '\'' +
                ", carType='" + carType + '\'' +
                ", deleteStatus='" + deleteStatus + '\'' +
                ", isGps='" + isGps + '\'' +
                ", isTransfer='" + isTransfer + '\'' +
                ", authStatus='" + authStatus + '\'' +
                ", specify='" + specify + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", modelType='" + modelType + '\'' +
                ", imeiGps='" + imeiGps + '\'' +
                ", userId='" + userId + '\'' +
                ", carId='" + carId + '\'' +
                ", carDesc='" + carDesc + '\'' +
                ", serial='" + serial + '\'' +
                ", createTime='" + createTime + '\'' +
                ", imei='" + imei + '\'' +
                ", batteryType='" + batteryType + '\'' +
                ", frame='" + frame + '\'' +
                '}';
    }

    /**
     * Leaves all twenty-nine fields null until the setters run.
     */
    public UpdateQgjCarInfoBean() {

    }

    /**
     * Reads the twenty-nine strings in exactly the order writeToParcel wrote them. A read added,
     * dropped or moved on one side shifts every field after it: removing the color read would hand
     * color's text to carName, and so on down the list.
     */
    protected UpdateQgjCarInfoBean(Parcel in) {
        motor = in.readString();
        carNickName = in.readString();
        perfectStatus = in.readString();
        color = in.readString();
        carName = in.readString();
        changeImeiStatus = in.readString();
        isFirstLoad = in.readString();
        zfbBindStatus = in.readString();
        carPhoto = in.readString();
        isLock = in.readString();
        zfbCurrentStatus = in.readString();
        coding = in.readString();
        carType = in.readString();
        deleteStatus = in.readString();
        isGps = in.readString();
        isTransfer = in.readString();
        authStatus = in.readString();
        specify = in.readString();
        updateTime = in.readString();
        modelType = in.readString();
        imeiGps = in.readString();
        userId = in.readString();
        carId = in.readString();
        carDesc = in.readString();
        serial = in.readString();
        createTime = in.readString();
        imei = in.readString();
        batteryType = in.readString();
        // frame is the last value in the parcel, matching the final write below.
        frame = in.readString();
    }

    /**
     * Writes the same twenty-nine strings in declaration order, starting with motor. writeString
     * accepts null, so unset fields need no default before parcelling.
     */
    @Override
    public void  writeToParcel(Parcel dest, int flags) {
        dest.writeString(motor);
        dest.writeString(carNickName);
        dest.writeString(perfectStatus);
        dest.writeString(color);
        dest.writeString(carName);
        dest.writeString(changeImeiStatus);
        dest.writeString(isFirstLoad);
        dest.writeString(zfbBindStatus);
        dest.writeString(carPhoto);
        dest.writeString(isLock);
        dest.writeString(zfbCurrentStatus);
        dest.writeString(coding);
        dest.writeString(carType);
        dest.writeString(deleteStatus);
        dest.writeString(isGps);
        dest.writeString(isTransfer);
        dest.writeString(authStatus);
        dest.writeString(specify);
        dest.writeString(updateTime);
        dest.writeString(modelType);
        dest.writeString(imeiGps);
        dest.writeString(userId);
        dest.writeString(carId);
        dest.writeString(carDesc);
        dest.writeString(serial);
        dest.writeString(createTime);
        dest.writeString(imei);
        dest.writeString(batteryType);
        dest.writeString(frame);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the contents.
        return 0;
    }

    /**
     * Getters hand back the stored String as is, null included.
     */
    public String getAuthStatus() {
        return authStatus;
    }

    public String getBatteryType() {
        return batteryType;
    }

    public String getCarDesc() {
        return carDesc;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarName() {
        return carName;
    }

    public String getCarNickName() {
        return carNickName;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public String getCarType() {
        return carType;
    }

    public String getChangeImeiStatus() {
        return changeImeiStatus;
    }

    public String getCoding() {
        return coding;
    }

    public String getColor() {
        return color;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public String getFrame() {
        return frame;
    }

    public String getImei() {
        return imei;
    }

    public String getImeiGps() {
        return imeiGps;
    }

    public String getIsFirstLoad() {
        return isFirstLoad;
    }

    public String getIsGps() {
        return isGps;
    }

    public String getIsLock() {
        return isLock;
    }

    public String getIsTransfer() {
        return isTransfer;
    }

    public String getModelType() {
        return modelType;
    }

    public String getMotor() {
        return motor;
    }

    public String getPerfectStatus() {
        return perfectStatus;
    }

    public String getSerial() {
        return serial;
    }

    public String getSpecify() {
        return specify;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getZfbBindStatus() {
        return zfbBindStatus;
    }

    public String getZfbCurrentStatus() {
        return zfbCurrentStatus;
    }

    /**
     * Setters accept any String, null included, without checks, and the value is parcelled exactly
     * as given.
     */
    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public void setCarDesc(String carDesc) {
        this.carDesc = carDesc;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCarNickName(String carNickName) {
        this.carNickName = carNickName;
    }

    public void setCarPhoto(String carPhoto) {
        this.carPhoto = carPhoto;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setChangeImeiStatus(String changeImeiStatus) {
        this.changeImeiStatus = changeImeiStatus;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImeiGps(String imeiGps) {
        this.imeiGps = imeiGps;
    }

    /**
     * Takes text, not a boolean; whatever String is passed is what getIsFirstLoad returns and what
     * the parcel carries.
     */
    public void setIsFirstLoad(String isFirstLoad) {
        this.isFirstLoad = isFirstLoad;
    }

    public void setIsGps(String isGps) {
        this.isGps = isGps;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public void setIsTransfer(String isTransfer) {
        this.isTransfer = isTransfer;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public void setMotor(String motor) {
        this.motor = motor;
    }

    public void setPerfectStatus(String perfectStatus) {
        this.perfectStatus = perfectStatus;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSpecify(String specify) {
        this.specify = specify;
    }

    /**
     * No format is enforced, so the text is stored and parcelled as given.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZfbBindStatus(String zfbBindStatus) {
        this.zfbBindStatus = zfbBindStatus;
    }

    public void setZfbCurrentStatus(String zfbCurrentStatus) {
        this.zfbCurrentStatus = zfbCurrentStatus;
    }
}
