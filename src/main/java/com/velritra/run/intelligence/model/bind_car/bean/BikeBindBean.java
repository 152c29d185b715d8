/*
 * Parcelable model of one bound bike with identity fields (id, frame, motor, IMEI, MAC, serial),
 * display data (name, nickname, photo, colour), status values and a nested PasswordInfoData.
 * writeToParcel and the Parcel constructor form a hand-written format whose field order follows
 * neither the declaration order nor any sorting, so both must be edited together. Nullable Integer
 * and Boolean fields carry an extra marker byte, and the nested object is written as its own
 * Parcelable.
 */
package com.velritra.run.intelligence.model.bind_car.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class BikeBindBean implements Parcelable {
    /**
     * Boxed so it can be null. The parcel format keeps that null by writing a marker byte before
     * the value, and modelType works the same way.
     */
    private Integer acc;//int	acc状态
    private String authStatus;//string	授权状态
    private String carDesc;//string	车辆个性描述
    private String carId;//string	车辆id
    private String carName;//string	车辆名称
    private String carNickName;//string	车辆昵称
    private String carPhoto;//string	车辆图片
    private String carType;//string	车辆类型
    private String coding;//string	编码
    private String color;//string	车辆颜色
    private String deleteStatus;//string	删除状态
    private String frame;//	车架号
    private String imei;//	车辆imei
    private String isBindStore;//string	是否代表门店设备
    private String mac;//	车辆mac
    private Integer modelType;//int	设备的全局配置ID
    private String motor;//	电机号
    /**
     * Primitive, so it is false when never set, unlike shareCarFlag, which can be null.
     */
    private boolean online;//	在线状态
    private PasswordInfoData passwordInfo;//	密码信息
    private String serial;//string	序列号
    /**
     * Three states, null, true or false, stored on the parcel as one byte: 0, 1 or 2.
     */
    private Boolean shareCarFlag;//boolean	是否为分享车辆(true:是;false:不是)
    private String specify;//string	车辆规格
    private String sumMileage;//string	总里程
    private String userId;//string	用户id

    /**
     * Must read exactly the sequence writeToParcel writes: acc, carName, shareCarFlag, specify,
     * modelType, passwordInfo, then the strings carId through imei, then online, and finally
     * isBindStore. A misplaced read shifts every later field rather than failing.
     */
    protected BikeBindBean(Parcel in) {
        // Marker byte 0 means null and no int follows; any other value means an int follows. For
        // example, acc of 3 was written as byte 1 then int 3.
        if (in.readByte() == 0) {
            acc = null;
        } else {
            acc = in.readInt();
        }
        carName = in.readString();
        byte tmpShareCarFlag = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and 2 (or any other non-zero
        // value) gives false.
        shareCarFlag = tmpShareCarFlag == 0 ? null : tmpShareCarFlag == 1;
        specify = in.readString();
        if (in.readByte() == 0) {
            modelType = null;
        } else {
            modelType = in.readInt();
        }
        // Passes PasswordInfoData's class loader so the nested Parcelable class can be resolved. A
        // null written by writeParcelable comes back as null.
        passwordInfo = in.readParcelable(PasswordInfoData.class.getClassLoader());
        carId = in.readString();
        frame = in.readString();
        motor = in.readString();
        carNickName = in.readString();
        color = in.readString();
        sumMileage = in.readString();
        mac = in.readString();
        carPhoto = in.readString();
        coding = in.readString();
        carType = in.readString();
        deleteStatus = in.readString();
        authStatus = in.readString();
        userId = in.readString();
        carDesc = in.readString();
        serial = in.readString();
        imei = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written for online.
        online = in.readByte() != 0;
        isBindStore = in.readString();
    }

    public static final Creator<BikeBindBean> CREATOR = new Creator<BikeBindBean>() {
        @Override
        public BikeBindBean createFromParcel(Parcel in) {
            return new BikeBindBean(in);
        }

        @Override
        public BikeBindBean[] newArray(int size) {
            return new BikeBindBean[size];
        }
    };

    public Integer getAcc() {
        return acc;
    }

    public String getAuthStatus() {
        return authStatus;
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

    public String getIsBindStore() {
        return isBindStore;
    }

    public String getMac() {
        return mac;
    }

    public Integer getModelType() {
        return modelType;
    }

    public String getMotor() {
        return motor;
    }

    public PasswordInfoData getPasswordInfo() {
        return passwordInfo;
    }

    public String getSerial() {
        return serial;
    }

    public String getSpecify() {
        return specify;
    }

    public String getSumMileage() {
        return sumMileage;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setAcc(Integer acc) {
        this.acc = acc;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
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

    public void setIsBindStore(String isBindStore) {
        this.isBindStore = isBindStore;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
    }

    public void setMotor(String motor) {
        this.motor = motor;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setPasswordInfo(PasswordInfoData passwordInfo) {
        this.passwordInfo = passwordInfo;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSpecify(String specify) {
        this.specify = specify;
    }

    public void setSumMileage(String sumMileage) {
        this.sumMileage = sumMileage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Boolean getShareCarFlag() {
        return shareCarFlag;
    }

    public void setShareCarFlag(Boolean shareCarFlag) {
        this.shareCarFlag = shareCarFlag;
    }

    /**
     * Nested record with one main string and a list of child strings, parcelled as a string
     * followed by a string list.
     */
    public static class PasswordInfoData implements Parcelable {
        private String main;
        private List<String> children;//子密码数据

        protected PasswordInfoData(Parcel in) {
            main = in.readString();
            // createStringArrayList returns a new ArrayList, or null if a null list was written,
            // so a null children list survives the round trip.
            children = in.createStringArrayList();
        }

        public static final Creator<PasswordInfoData> CREATOR = new Creator<PasswordInfoData>() {
            @Override
            public PasswordInfoData createFromParcel(Parcel in) {
                return new PasswordInfoData(in);
            }

            @Override
            public PasswordInfoData[] newArray(int size) {
                return new PasswordInfoData[size];
            }
        };

        public List<String> getChildren() {
            return children;
        }

        public String getMain() {
            return main;
        }

        public void setChildren(List<String> children) {
            this.children = children;
        }

        public void setMain(String main) {
            this.main = main;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(main);
            dest.writeStringList(children);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Presence marker: acc of null writes only byte 0, while acc of 7 writes byte 1 followed
        // by int 7.
        if (acc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(acc);
        }
        dest.writeString(carName);
        // Null becomes 0, true becomes 1 and false becomes 2, so a false value is never confused
        // with a missing one.
        dest.writeByte((byte) (shareCarFlag == null ? 0 : shareCarFlag ? 1 : 2));
        dest.writeString(specify);
        if (modelType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(modelType);
        }
        // Passes the same flags on, so the nested object is written under the same rules as its
        // parent.
        dest.writeParcelable(passwordInfo, flags);
        dest.writeString(carId);
        dest.writeString(frame);
        dest.writeString(motor);
        dest.writeString(carNickName);
        dest.writeString(color);
        dest.writeString(sumMileage);
        dest.writeString(mac);
        dest.writeString(carPhoto);
        dest.writeString(coding);
        dest.writeString(carType);
        dest.writeString(deleteStatus);
        dest.writeString(authStatus);
        dest.writeString(userId);
        dest.writeString(carDesc);
        dest.writeString(serial);
        dest.writeString(imei);
        // online is primitive, so it takes a single 1 or 0 byte with no null marker.
        dest.writeByte((byte) (online ? 1 : 0));
        // isBindStore is written last. Any new field appended here needs a matching read at the
        // end of the constructor.
        dest.writeString(isBindStore);
    }
}
