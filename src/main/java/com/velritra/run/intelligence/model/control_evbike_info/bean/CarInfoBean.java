/*
 * Holds one vehicle's record as 27 String fields plus one nullable Integer flag, and lets it cross
 * Android component boundaries as a Parcelable. The protected Parcel constructor and writeToParcel
 * mirror each other field by field, so a parcel written by one is read back by the other. CREATOR
 * is the entry point the platform calls to rebuild instances. Getters and setters only read and
 * assign fields, with no validation, defaults or null checks, so any value, including null, is
 * stored and returned as given.
 */
package com.velritra.run.intelligence.model.control_evbike_info.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarInfoBean implements Parcelable {

	private String motor;//电机
	private String carNickName;//车辆昵称
	private String color; //车辆颜色
	private String carName;//车的型号
	private String batteryCode;//电池编号
	private String isFirstLoad;//是否首次加载该车型模板
	private String carPhoto;//车辆照片
	private String isLock; //1-->锁车  0-->解锁
	private String coding;
	private String carType;
	private String deleteStatus;
	private String storeName;
	private String salemanPhone;
	private String authStatus;
	private String saleman;
	private String specify;
	private String buyTime;
	private String userId;
	private String carId;
	private String carDesc;
	private String serial;
	private String imei;
	private String batteryType;
	private String frame;
	private String base;
	private String sumMileage;
	/**
	 * The only non-String field. Because it is a boxed Integer it can be null, which the parcel
	 * code encodes with an extra presence byte.
	 */
	private Integer isGps;
	private String imeiGps;

	/**
	 * Reads values in exactly the order writeToParcel writes them. A Parcel stores values by
	 * position, not by name, so moving, adding or removing one read without the matching write
	 * shifts every later field into the wrong variable. readString returns null where a null was
	 * written.
	 */
	protected CarInfoBean(Parcel in) {
		motor = in.readString();
		carNickName = in.readString();
		color = in.readString();
		carName = in.readString();
		batteryCode = in.readString();
		isFirstLoad = in.readString();
		carPhoto = in.readString();
		isLock = in.readString();
		coding = in.readString();
		carType = in.readString();
		deleteStatus = in.readString();
		storeName = in.readString();
		salemanPhone = in.readString();
		authStatus = in.readString();
		saleman = in.readString();
		specify = in.readString();
		buyTime = in.readString();
		userId = in.readString();
		carId = in.readString();
		carDesc = in.readString();
		serial = in.readString();
		imei = in.readString();
		batteryType = in.readString();
		frame = in.readString();
		base = in.readString();
		sumMileage = in.readString();
		// A zero byte means isGps was null when written and no int follows; any other byte means
		// the next value is the int. For example, isGps = 3 is stored as byte 1 then int 3 and
		// read back as 3.
		if (in.readByte() == 0) {
			isGps = null;
		} else {
			isGps = in.readInt();
		}
		// Read last because writeToParcel writes it after the isGps block, so it must stay after
		// that block in both methods.
		imeiGps = in.readString();
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(motor);
        dest.writeString(carNickName);
        dest.writeString(color);
        dest.writeString(carName);
        dest.writeString(batteryCode);
        dest.writeString(isFirstLoad);
        dest.writeString(carPhoto);
        dest.writeString(isLock);
        dest.writeString(coding);
        dest.writeString(carType);
        dest.writeString(deleteStatus);
        dest.writeString(storeName);
        dest.writeString(salemanPhone);
        dest.writeString(authStatus);
        dest.writeString(saleman);
        dest.writeString(specify);
        dest.writeString(buyTime);
        dest.writeString(userId);
        dest.writeString(carId);
        dest.writeString(carDesc);
        dest.writeString(serial);
        dest.writeString(imei);
        dest.writeString(batteryType);
        dest.writeString(frame);
        dest.writeString(base);
        dest.writeString(sumMileage);
        // Presence marker for the boxed Integer. Writing 0 alone for null avoids passing null to
        // writeInt, where unboxing would throw NullPointerException.
        if (isGps == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isGps);
        }
        dest.writeString(imeiGps);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, so the parcel carries no special
     * objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: the platform looks up this static field to rebuild a CarInfoBean
     * from a parcel and to allocate typed arrays of them.
     */
    public static final Creator<CarInfoBean> CREATOR = new Creator<CarInfoBean>() {
        @Override
        public CarInfoBean createFromParcel(Parcel in) {
            return new CarInfoBean(in);
        }

        @Override
        public CarInfoBean[] newArray(int size) {
            // Returns an array of the given length whose slots all start as null.
            return new CarInfoBean[size];
        }
    };

    public String getAuthStatus() {
		return authStatus;
	}

	public String getBase() {
		return base;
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

	/**
	 * Returns the boxed value as stored, so callers comparing it with an int must check for null
	 * first to avoid an unboxing NullPointerException.
	 */
	public Integer getIsGps() {
		return isGps;
	}

	public String getIsLock() {
		return isLock;
	}

	public String getMotor() {
		return motor;
	}

	public String getSaleman() {
		return saleman;
	}

	public String getSalemanPhone() {
		return salemanPhone;
	}

	public String getSerial() {
		return serial;
	}

	public String getSpecify() {
		return specify;
	}

	public String getStoreName() {
		return storeName;
	}

	public String getSumMileage() {
		return sumMileage;
	}

	public String getUserId() {
		return userId;
	}

	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}

	public void setBase(String base) {
		this.base = base;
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

	public void setIsFirstLoad(String isFirstLoad) {
		this.isFirstLoad = isFirstLoad;
	}

	/**
	 * Accepts null, which writeToParcel then records as a single 0 marker byte instead of an int.
	 */
	public void setIsGps(Integer isGps) {
		this.isGps = isGps;
	}

	public void setIsLock(String isLock) {
		this.isLock = isLock;
	}

	public void setMotor(String motor) {
		this.motor = motor;
	}

	public void setSaleman(String saleman) {
		this.saleman = saleman;
	}

	public void setSalemanPhone(String salemanPhone) {
		this.salemanPhone = salemanPhone;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setSpecify(String specify) {
		this.specify = specify;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setSumMileage(String sumMileage) {
		this.sumMileage = sumMileage;
	}

	/**
	 * Like the other setters, assigns without checking; the new value only reaches a parcel the
	 * next time writeToParcel runs.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
