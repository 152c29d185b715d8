/*
 * Carries one record between Android components by implementing Parcelable. writeToParcel flattens
 * the fields in a fixed order, and CREATOR rebuilds an instance through the protected Parcel
 * constructor, which reads them back in exactly that order. Every field except isUsing is written
 * with writeString; the nullable Boolean isUsing is packed into a single byte.
 * MyGarageViewPagerAdapter receives lists of these records and uses each one's selectNumber as a
 * page title.
 */
package com.velritra.run.intelligence.model.control_my_garage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCarBean implements Parcelable {
    /**
     * All fields except isUsing are plain Strings with no parsing or validation, so callers must
     * convert or check values themselves.
     */
    private String acc;

    private String defenceStatus;

    private String latitude;

    private String isFirstLoad;

    private String longitude;

    private String mileage;

    private String electricQuantity;

    private String imei;

    private String motor;

    private String color;

    private String carName;

    private String carNickName;

    private String authStatus;

    private String batteryCode;

    private String specify;

    private String buyTime;

    private String carId;

    private String carPhoto;

    private String isLock;

    private String carDesc;

    private String simActivateTime;

    private String coding;

    private String carType;

    private String serial;

    private String deleteStatus;

    private String simNo;

    private String batteryType;

    private String iccId;

    /**
     * Boxed so it can hold null as a third state besides true and false. Its accessors are
     * getUsing and setUsing.
     */
    private Boolean isUsing;

    private String frame;

    private String shareCarFlag;

    private String sumMileage;

    private String online;

    private String selectNumber;

    private String allNumber;

    private String address;

    /**
     * The only constructor, so instances are normally made through CREATOR. Each read must match
     * writeToParcel position for position. Adding, removing or reordering a field on one side only
     * shifts every later value into the wrong field, with no error raised.
     */
    protected UserCarBean(Parcel in) {
        acc = in.readString();
        defenceStatus = in.readString();
        latitude = in.readString();
        isFirstLoad = in.readString();
        longitude = in.readString();
        mileage = in.readString();
        electricQuantity = in.readString();
        imei = in.readString();
        motor = in.readString();
        color = in.readString();
        carName = in.readString();
        carNickName = in.readString();
        authStatus = in.readString();
        batteryCode = in.readString();
        specify = in.readString();
        buyTime = in.readString();
        carId = in.readString();
        carPhoto = in.readString();
        isLock = in.readString();
        carDesc = in.readString();
        simActivateTime = in.readString();
        coding = in.readString();
        carType = in.readString();
        serial = in.readString();
        deleteStatus = in.readString();
        simNo = in.readString();
        batteryType = in.readString();
        iccId = in.readString();
        // Decodes the byte written by writeToParcel. 0 gives null, 1 gives true, and any other
        // value gives false, so a 2 written for false comes back as false.
        byte tmpIsUsing = in.readByte();
        isUsing = tmpIsUsing == 0 ? null : tmpIsUsing == 1;
        frame = in.readString();
        shareCarFlag = in.readString();
        sumMileage = in.readString();
        online = in.readString();
        selectNumber = in.readString();
        allNumber = in.readString();
        address = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel. Renaming it
     * or making it non-public breaks unparceling.
     */
    public static final Creator<UserCarBean> CREATOR = new Creator<UserCarBean>() {
        @Override
        public UserCarBean createFromParcel(Parcel in) {
            return new UserCarBean(in);
        }

        @Override
        public UserCarBean[] newArray(int size) {
            // The returned array holds only nulls. The framework fills it with instances it
            // creates.
            return new UserCarBean[size];
        }
    };

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public String getDefenceStatus() {
        return defenceStatus;
    }

    public void setDefenceStatus(String defenceStatus) {
        this.defenceStatus = defenceStatus;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getIsFirstLoad() {
        return isFirstLoad;
    }

    public void setIsFirstLoad(String isFirstLoad) {
        this.isFirstLoad = isFirstLoad;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getElectricQuantity() {
        return electricQuantity;
    }

    public void setElectricQuantity(String electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMotor() {
        return motor;
    }

    public void setMotor(String motor) {
        this.motor = motor;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarNickName() {
        return carNickName;
    }

    public void setCarNickName(String carNickName) {
        this.carNickName = carNickName;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getBatteryCode() {
        return batteryCode;
    }

    public void setBatteryCode(String batteryCode) {
        this.batteryCode = batteryCode;
    }

    public String getSpecify() {
        return specify;
    }

    public void setSpecify(String specify) {
        this.specify = specify;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public void setCarPhoto(String carPhoto) {
        this.carPhoto = carPhoto;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public String getCarDesc() {
        return carDesc;
    }

    public void setCarDesc(String carDesc) {
        this.carDesc = carDesc;
    }

    public String getSimActivateTime() {
        return simActivateTime;
    }

    public void setSimActivateTime(String simActivateTime) {
        this.simActivateTime = simActivateTime;
    }

    public String getCoding() {
        return coding;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getSimNo() {
        return simNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public String getBatteryType() {
        return batteryType;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public String getIccId() {
        return iccId;
    }

    public void setIccId(String iccId) {
        this.iccId = iccId;
    }

    /**
     * Can return null, so unboxing the result straight into a boolean throws NullPointerException.
     */
    public Boolean getUsing() {
        return isUsing;
    }

    public void setUsing(Boolean using) {
        isUsing = using;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getShareCarFlag() {
        return shareCarFlag;
    }

    public void setShareCarFlag(String shareCarFlag) {
        this.shareCarFlag = shareCarFlag;
    }

    public String getSumMileage() {
        return sumMileage;
    }

    public void setSumMileage(String sumMileage) {
        this.sumMileage = sumMileage;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    /**
     * This is the value the pager adapter shows as the page title for this record.
     */
    public String getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(String selectNumber) {
        this.selectNumber = selectNumber;
    }

    public String getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order from here down is the wire format that the Parcel constructor reads
        // back.
        parcel.writeString(acc);
        parcel.writeString(defenceStatus);
        parcel.writeString(latitude);
        parcel.writeString(isFirstLoad);
        parcel.writeString(longitude);
        parcel.writeString(mileage);
        parcel.writeString(electricQuantity);
        parcel.writeString(imei);
        parcel.writeString(motor);
        parcel.writeString(color);
        parcel.writeString(carName);
        parcel.writeString(carNickName);
        parcel.writeString(authStatus);
        parcel.writeString(batteryCode);
        parcel.writeString(specify);
        parcel.writeString(buyTime);
        parcel.writeString(carId);
        parcel.writeString(carPhoto);
        parcel.writeString(isLock);
        parcel.writeString(carDesc);
        parcel.writeString(simActivateTime);
        parcel.writeString(coding);
        parcel.writeString(carType);
        parcel.writeString(serial);
        parcel.writeString(deleteStatus);
        parcel.writeString(simNo);
        parcel.writeString(batteryType);
        parcel.writeString(iccId);
        // Encodes the three states of isUsing in one byte. For example, null writes 0, true writes
        // 1 and false writes 2, and the reader maps them back to null, true and false.
        parcel.writeByte((byte) (isUsing == null ? 0 : isUsing ? 1 : 2));
        parcel.writeString(frame);
        parcel.writeString(shareCarFlag);
        parcel.writeString(sumMileage);
        parcel.writeString(online);
        parcel.writeString(selectNumber);
        parcel.writeString(allNumber);
        // A new field must be written and read at the same position in both methods; appending it
        // after address on both sides keeps every existing field in place.
        parcel.writeString(address);
    }
}
