/*
 * Holds 31 nullable values, 29 strings and 2 Integers, and lets them travel between Android
 * components as a Parcelable. Callers fill an instance either through the no-argument constructor
 * and the setters, or through CREATOR, which rebuilds it from a Parcel via the protected
 * constructor. writeToParcel and that constructor together define one wire format: they must list
 * the same fields in the same order, with the Integers isGps and source each preceded by a
 * presence byte. Getters and setters do no checking or conversion.
 */
package com.velritra.run.intelligence.model.bind_car_new.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plain mutable holder with no equals, hashCode or validation; two instances holding the same
 * values are still different objects, and any field stays null until something sets it.
 */
public class CarInfoBean implements Parcelable {

    private String buyTime;
    private String carDesc;
    private String coding;
    private String model;
    private String frame;
    private String image;
    private String isTelligence;
    private String motor;
    private String specifications;
    private String type;
    private String carId;
    private String carName;
    private String color;
    private String name;
    private String status;
    private String vendorNum;
    private String phone;
    /**
     * Kept as Integer rather than int so an unset value stays null; the Parcel code preserves that
     * null with a leading 0 byte instead of turning it into 0.
     */
    private Integer source;
    private String imei;
    private String sim;
    private String simIccid;
    private String isBluetooth;
    /**
     * Integer for the same reason as source, so null and 0 stay distinct across a Parcel.
     */
    private Integer isGps;
    private String salesman;
    private String imeiGps;
    private String serial;
    private String storeName;
    private String storeAddress;
    private String storePhone;
    private String lackImeiStatus;
    private String perfectStatus;

    public String getPerfectStatus() {
        return perfectStatus;
    }

    public void setPerfectStatus(String perfectStatus) {
        this.perfectStatus = perfectStatus;
    }

    public String getLackImeiStatus() {
        return lackImeiStatus;
    }

    public void setLackImeiStatus(String lackImeiStatus) {
        this.lackImeiStatus = lackImeiStatus;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getImeiGps() {
        return imeiGps;
    }

    public void setImeiGps(String imeiGps) {
        this.imeiGps = imeiGps;
    }



    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }



    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSim() {
        return sim;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public String getSimIccid() {
        return simIccid;
    }

    public void setSimIccid(String simIccid) {
        this.simIccid = simIccid;
    }

    public String getIsBluetooth() {
        return isBluetooth;
    }

    public void setIsBluetooth(String isBluetooth) {
        this.isBluetooth = isBluetooth;
    }

    public Integer getIsGps() {
        return isGps;
    }

    public void setIsGps(Integer isGps) {
        this.isGps = isGps;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String user_phone) {
        this.phone = user_phone;
    }

    public String getVendorNum() {
        return vendorNum;
    }

    public void setVendorNum(String vendorNum) {
        this.vendorNum = vendorNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Android looks up this public static CREATOR field by name when unmarshalling, for example
     * when an instance put into an Intent extra is read back. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of the requested size whose slots are
     * all null.
     */
    public static final Creator<CarInfoBean> CREATOR = new Creator<CarInfoBean>() {
        @Override
        public CarInfoBean createFromParcel(Parcel source) {
            return new CarInfoBean(source);
        }

        @Override
        public CarInfoBean[] newArray(int size) {
            return new CarInfoBean[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so inserting, removing or reordering a field on only one side shifts every later value into
     * the wrong field, and the mismatch shows up as wrong data or a failed read rather than a
     * clear error.
     */
    protected CarInfoBean(Parcel in) {
        this.image = in.readString();
        this.motor = in.readString();
        this.color = in.readString();
        this.carName = in.readString();
        this.buyTime = in.readString();
        this.type = in.readString();
        this.specifications = in.readString();
        this.carDesc = in.readString();
        this.coding = in.readString();
        this.serial = in.readString();
        this.phone = in.readString();
        this.storeAddress = in.readString();
        this.storePhone = in.readString();
        this.name = in.readString();
        this.storeName = in.readString();
        this.salesman = in.readString();
        this.frame = in.readString();
        this.isTelligence = in.readString();
        this.status = in.readString();
        this.imei = in.readString();
        this.sim = in.readString();
        this.simIccid = in.readString();
        this.vendorNum = in.readString();
        this.model = in.readString();
        this.lackImeiStatus = in.readString();
        this.perfectStatus = in.readString();
        this.carId = in.readString();
        this.isBluetooth = in.readString();
        // Presence byte: 0 means the writer had null and no int follows, and any other value means
        // an int follows. For example, isGps = 1 is written as byte 1 then int 1 and read back as
        // 1, while isGps = null is written as the single byte 0 and read back as null.
        if (in.readByte() == 0) {
            isGps = null;
        } else {
            isGps = in.readInt();
        }
        // imeiGps sits between the two Integer blocks, so it must stay in this exact position on
        // both sides.
        this.imeiGps = in.readString();
        if (in.readByte() == 0) {
            source = null;
        } else {
            source = in.readInt();
        }
    }

    /**
     * flags is ignored; the output is the same whatever flags the caller passes.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(motor);
        dest.writeString(color);
        dest.writeString(carName);
        dest.writeString(buyTime);
        dest.writeString(type);
        dest.writeString(specifications);
        dest.writeString(carDesc);
        dest.writeString(coding);
        dest.writeString(serial);
        dest.writeString(phone);
        dest.writeString(storeAddress);
        dest.writeString(storePhone);
        dest.writeString(name);
        dest.writeString(storeName);
        dest.writeString(salesman);
        dest.writeString(frame);
        dest.writeString(isTelligence);
        dest.writeString(status);
        dest.writeString(imei);
        dest.writeString(sim);
        dest.writeString(simIccid);
        dest.writeString(vendorNum);
        dest.writeString(model);
        dest.writeString(lackImeiStatus);
        dest.writeString(perfectStatus);
        dest.writeString(carId);
        dest.writeString(isBluetooth);
        // Testing for null first avoids unboxing null inside writeInt, which would throw a
        // NullPointerException.
        if (isGps == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isGps);
        }
        dest.writeString(imeiGps);
        if (source == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(source);
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field null; callers then fill only what they need through the setters.
     */
    public CarInfoBean() {
        super();
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getCarDesc() {
        return carDesc;
    }

    public void setCarDesc(String carDesc) {
        this.carDesc = carDesc;
    }

    public String getCoding() {
        return coding;
    }

    public void setCoding(String coding) {
        this.coding = coding;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsTelligence() {
        return isTelligence;
    }

    public void setIsTelligence(String atastatus) {
        this.isTelligence = atastatus;
    }

    public String getMotor() {
        return motor;
    }

    public void setMotor(String motor) {
        this.motor = motor;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
