/*
 * Holds one user vehicle's details, nearly all as strings, and lets them travel between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel are a pair: writeToParcel
 * emits every field in a fixed order and the constructor reads them back in that same order, so
 * the two must change together. Nullable Boolean and Integer fields carry an extra marker byte so
 * that null survives the trip. CREATOR is how the framework rebuilds instances, and the getters
 * and setters only read and replace fields.
 */
package com.velritra.run.intelligence.model.mine_my_garage.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserCarBean implements Parcelable {

    /**
     * Status values are kept as strings; nothing in this class parses or checks them.
     */
    private String acc;//acc开启关闭状态
    private String defenceStatus;//是否开启警戒
    private String latitude;
    private String isFirstLoad;
    private String longitude;
    private String mileage;//里程
    /**
     * The "0" default is assigned first, and then the Parcel constructor, the only constructor
     * here, replaces it with the parcelled value, null included. The same holds for the "--"
     * defaults of buyTime, sumMileage and address.
     */
    private String electricQuantity = "0";//电量
    private String imei;//IMEI
    private String motor;//引擎号
    private String color;//车身颜色
    private String carName;//车款型号
    private String carNickName;//车辆昵称
    private String authStatus;
    private String batteryCode;//bms编号
    private String specify;//规格参数
    private String buyTime = "--";//购车日期
    private String carId;//车辆ID
    private String carPhoto;//车辆图片
    private String isLock;
    private String carDesc;
    private String simActivateTime;//激活时间
    private String coding;//生产日期
    private String carType;
    private String serial;
    private String deleteStatus;//车辆是否被删除
    private String simNo;//SIM卡号
    private String batteryType;//电池类型
    private String iccId;//ICCID
    /**
     * Boxed, so it has three states: true, false and null. getUsing and setUsing expose it as a
     * property named using.
     */
    private Boolean isUsing;
    private String frame;//车架号
    private String shareCarFlag;
    private String sumMileage = "--";//总里程
    private String online;
    /**
     * Nullable; it is parcelled as a presence byte, followed by the int only when present.
     */
    private Integer modelType;

    private String selectNumber;
    private String allNumber;
    private String address = "--";
    private Integer isGps;//是否gps车辆

    private String imeiGps;//GPS的IMEI
    private String isTelligence;

    /**
     * Reads fields in exactly the order writeToParcel writes them. One field out of place shifts
     * every later read onto the wrong data.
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
        // Decodes the three-state flag: 0 gives null, 1 gives true, and any other byte, normally
        // 2, gives false.
        byte tmpIsUsing = in.readByte();
        isUsing = tmpIsUsing == 0 ? null : tmpIsUsing == 1;
        frame = in.readString();
        shareCarFlag = in.readString();
        sumMileage = in.readString();
        online = in.readString();
        // A 0 marker means null and no int follows, so readInt must be skipped. Reading it anyway
        // would consume the next field's data.
        if (in.readByte() == 0) {
            modelType = null;
        } else {
            modelType = in.readInt();
        }
        selectNumber = in.readString();
        allNumber = in.readString();
        address = in.readString();
        // Same marker scheme as modelType: presence byte first, then the int only when present.
        if (in.readByte() == 0) {
            isGps = null;
        } else {
            isGps = in.readInt();
        }
        imeiGps = in.readString();
        isTelligence = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string order here defines the parcel layout that the constructor above must mirror.
        dest.writeString(acc);
        dest.writeString(defenceStatus);
        dest.writeString(latitude);
        dest.writeString(isFirstLoad);
        dest.writeString(longitude);
        dest.writeString(mileage);
        dest.writeString(electricQuantity);
        dest.writeString(imei);
        dest.writeString(motor);
        dest.writeString(color);
        dest.writeString(carName);
        dest.writeString(carNickName);
        dest.writeString(authStatus);
        dest.writeString(batteryCode);
        dest.writeString(specify);
        dest.writeString(buyTime);
        dest.writeString(carId);
        dest.writeString(carPhoto);
        dest.writeString(isLock);
        dest.writeString(carDesc);
        dest.writeString(simActivateTime);
        dest.writeString(coding);
        dest.writeString(carType);
        dest.writeString(serial);
        dest.writeString(deleteStatus);
        dest.writeString(simNo);
        dest.writeString(batteryType);
        dest.writeString(iccId);
        // Encodes null as 0, true as 1 and false as 2. For example, false is written as 2 and read
        // back as false because 2 is neither 0 nor 1.
        dest.writeByte((byte) (isUsing == null ? 0 : isUsing ? 1 : 2));
        dest.writeString(frame);
        dest.writeString(shareCarFlag);
        dest.writeString(sumMileage);
        dest.writeString(online);
        // Writes marker 1 and then the value, so modelType 3 becomes 1 followed by 3. Null writes
        // only marker 0, which matches the constructor's branch.
        if (modelType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(modelType);
        }
        dest.writeString(selectNumber);
        dest.writeString(allNumber);
        dest.writeString(address);
        if (isGps == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isGps);
        }
        dest.writeString(imeiGps);
        dest.writeString(isTelligence);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires a public static field named CREATOR; the framework uses it to rebuild a
     * bean from a Parcel through the constructor above.
     */
    public static final Creator<UserCarBean> CREATOR = new Creator<UserCarBean>() {
        @Override
        public UserCarBean createFromParcel(Parcel in) {
            return new UserCarBean(in);
        }

        @Override
        public UserCarBean[] newArray(int size) {
            return new UserCarBean[size];
        }
    };

    public String getAcc() {
        return acc;
    }

    public String getAddress() {
        return address;
    }

    public String getAllNumber() {
        return allNumber;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getBatteryCode() {
        return batteryCode;
    }

    public String getBatteryType() {
        return batteryType;
    }

    public String getBuyTime() {
        return buyTime;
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

    public String getCoding() {
        return coding;
    }

    public String getColor() {
        return color;
    }

    public String getDefenceStatus() {
        return defenceStatus;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public String getElectricQuantity() {
        return electricQuantity;
    }

    public String getFrame() {
        return frame;
    }

    public String getIccId() {
        return iccId;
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

    public Integer getIsGps() {
        return isGps;
    }

    public String getIsLock() {
        return isLock;
    }

    public String getIsTelligence() {
        return isTelligence;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMileage() {
        return mileage;
    }

    public Integer getModelType() {
        return modelType;
    }

    public String getMotor() {
        return motor;
    }

    public String getOnline() {
        return online;
    }

    public String getSelectNumber() {
        return selectNumber;
    }

    public String getSerial() {
        return serial;
    }

    public String getShareCarFlag() {
        return shareCarFlag;
    }

    public String getSimActivateTime() {
        return simActivateTime;
    }

    public String getSimNo() {
        return simNo;
    }

    public String getSpecify() {
        return specify;
    }

    public String getSumMileage() {
        return sumMileage;
    }

    /**
     * Named getUsing rather than isUsing because the JavaBeans is-prefix applies only to primitive
     * boolean. Unboxing a null result throws NullPointerException.
     */
    public Boolean getUsing() {
        return isUsing;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAllNumber(String allNumber) {
        this.allNumber = allNumber;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setBatteryCode(String batteryCode) {
        this.batteryCode = batteryCode;
    }

    public void setBatteryType(String batteryType) {
        this.batteryType = batteryType;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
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

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDefenceStatus(String defenceStatus) {
        this.defenceStatus = defenceStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public void setElectricQuantity(String electricQuantity) {
        this.electricQuantity = electricQuantity;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public void setIccId(String iccId) {
        this.iccId = iccId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImeiGps(String imeiGps) {
        this.imeiGps = imeiGps;
    }

    public void setIsFirstLoad(String isFirstLoad) {
        this.isFirstLoad = isFirstLoad;
    }

    public void setIsGps(Integer isGps) {
        this.isGps = isGps;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public void setIsTelligence(String isTelligence) {
        this.isTelligence = isTelligence;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    public void setMotor(String motor) {
        this.motor = motor;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setSelectNumber(String selectNumber) {
        this.selectNumber = selectNumber;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setShareCarFlag(String shareCarFlag) {
        this.shareCarFlag = shareCarFlag;
    }

    public void setSimActivateTime(String simActivateTime) {
        this.simActivateTime = simActivateTime;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public void setSpecify(String specify) {
        this.specify = specify;
    }

    public void setSumMileage(String sumMileage) {
        this.sumMileage = sumMileage;
    }

    /**
     * Accepts null, which writeToParcel stores as marker 0 and which reads back as null.
     */
    public void setUsing(Boolean using) {
        isUsing = using;
    }
}
