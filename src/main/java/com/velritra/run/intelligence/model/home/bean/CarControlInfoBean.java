/*
 * Holds one vehicle's control and status record as a data-binding observable that can also be
 * flattened into an Android Parcel. Each setter for an annotated field stores the value and then
 * calls notifyPropertyChanged with an integer property id, so bound views refresh, and the getters
 * hand the stored values back unchanged. writeToParcel and the Parcel constructor form a matched
 * pair: the constructor reads the fields back in exactly the order writeToParcel wrote them. Each
 * Integer is preceded by a presence byte, and each Boolean is stored as one three-state byte.
 * CREATOR is the entry point the platform uses to rebuild instances, while the nested
 * PasswordInfoData holder sits outside both the binding notifications and the parcel format.
 */
package com.velritra.run.intelligence.model.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Extends BaseObservable so the notifyPropertyChanged calls in the setters reach registered
 * binding callbacks. Implements Parcelable so instances can be flattened by writeToParcel and
 * rebuilt through CREATOR.
 */
public class CarControlInfoBean extends BaseObservable implements Parcelable {
    /**
     * Parcelable requires a public static final field with exactly this name. createFromParcel
     * delegates to the protected constructor, so the read order is defined in one place only.
     */
    public static final Creator<CarControlInfoBean> CREATOR = new Creator<CarControlInfoBean>() {
        @Override
        public CarControlInfoBean createFromParcel(Parcel in) {
            return new CarControlInfoBean(in);
        }

        @Override
        public CarControlInfoBean[] newArray(int size) {
            return new CarControlInfoBean[size];
        }
    };

    @Bindable
    private String imei;
    @Bindable
    private String frame;
    @Bindable
    private String isFirstLoad;
    @Bindable
    private String shareCarFlag;
    @Bindable
    private String carId;
    @Bindable
    private String carName;
    @Bindable
    private String carNickName;
    @Bindable
    private String carPhoto;
    @Bindable
    private String buyTime;
    @Bindable
    private String acc;
    @Bindable
    private String online;
    /**
     * Starts as an empty string only for objects made with the no-argument constructor. The Parcel
     * constructor overwrites it with whatever was written, and that may be null.
     */
    @Bindable
    private String electricQuantity = "";
    @Bindable
    private String defenceStatus;
    @Bindable
    private String mileage;
    @Bindable
    private String longitude;
    @Bindable
    private String latitude;
    @Bindable
    private String gpsReportTime;
    @Bindable
    private String deviceType;
    @Bindable
    private String btname;
    @Bindable
    private String btmac;
    @Bindable
    private String btpin;
    @Bindable
    private String rssiA;
    @Bindable
    private String rssiFactor;
    @Bindable
    private String minRssiDistance;
    @Bindable
    private String maxRssiDistance;
    @Bindable
    private String batteryTypeId;
    @Bindable
    private String batteryTypeLabel;
    @Bindable
    private String batterySpecCode;
    @Bindable
    private String batterySpecLabel;
    @Bindable
    private String batteryBindDate;
    @Bindable
    private String iccId;
    @Bindable
    private String simNo;
    /**
     * A boxed Boolean, so it holds three states: null, true and false. Its accessors are
     * setBindingCar and getBindingCar, without the is prefix the field carries.
     */
    @Bindable
    private Boolean isBindingCar;
    /**
     * Set on its own through setGaodeLatLng. Nothing in this class derives it from the String
     * longitude and latitude fields or keeps them in step with it.
     */
    @Bindable
    private LatLng gaodeLatLng;
    @Bindable
    private String carLocationAddress;
    @Bindable
    private String cityAddress;
    /**
     * Integer fields without an initializer, like this one, stay null until set. Unboxing such a
     * getter result into an int throws NullPointerException.
     */
    @Bindable
    private Integer modelType;
    @Bindable
    private String trajectory;
    @Bindable
    private String location;
    @Bindable
    private String perfectStatus;
    @Bindable
    private String simType;
    @Bindable
    private String simBusiness;
    @Bindable
    private String mac;
    @Bindable
    private Integer isGps;
    @Bindable
    private String imeiGps;
    @Bindable
    private Integer muteStatus;
    @Bindable
    private Integer isNfc;
    @Bindable
    private Integer isCushionLock;
    @Bindable
    private Integer isHarmony;
    @Bindable
    private String mqUsername;
    @Bindable
    private String mqPassword;
    @Bindable
    private String mqHost;
    @Bindable
    private String mqPort;
    @Bindable
    private String isTelligence;
    @Bindable
    private String netAuthSuccess;
    /**
     * Like electricQuantity, this field and batteryChargeStatus default to an empty string only
     * until a Parcel read or a setter replaces the value, possibly with null.
     */
    @Bindable
    private String bmsTlvType = "";
    @Bindable
    private String batteryChargeStatus = "";
    /**
     * This field and the eight Integer fields after it that carry an initializer start at 0 for
     * new objects, so their getters return 0 rather than null until they are set.
     */
    @Bindable
    private Integer isCamera = 0;
    @Bindable
    private Integer isScreen = 0;
    @Bindable
    private Integer isCushionInduction = 0;
    @Bindable
    private Integer isTempleInduction = 0;
    @Bindable
    private Integer isSlipSlope = 0;
    @Bindable
    private Integer isHillParking = 0;
    @Bindable
    private Integer maxMileage = 0;
    @Bindable
    private Integer isThinkRide = 0;
    /**
     * A second three-state Boolean, parceled with the same single-byte encoding as isBindingCar.
     */
    @Bindable
    private Boolean simStatus;
    @Bindable
    private Integer isEnhancedKickstand = 0;
    @Bindable
    private String isBindStore;

    private PasswordInfoData passwordInfo;

    /**
     * Leaves the initializer defaults in place: empty strings for three String fields, 0 for nine
     * Integer fields and null for everything else.
     */
    public CarControlInfoBean() {
    }

    /**
     * Reads fields in exactly the sequence writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a field on only one side shifts every later read
     * onto the wrong data. Fields are assigned directly, so no change notifications fire; no
     * listener can have registered before construction ends anyway.
     */
    protected CarControlInfoBean(Parcel in) {
        imei = in.readString();
        frame = in.readString();
        isFirstLoad = in.readString();
        shareCarFlag = in.readString();
        carId = in.readString();
        carName = in.readString();
        carNickName = in.readString();
        carPhoto = in.readString();
        buyTime = in.readString();
        acc = in.readString();
        online = in.readString();
        // Replaces the empty-string default; a null written by writeString reads back as null
        // here.
        electricQuantity = in.readString();
        defenceStatus = in.readString();
        mileage = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        gpsReportTime = in.readString();
        deviceType = in.readString();
        btname = in.readString();
        btmac = in.readString();
        btpin = in.readString();
        rssiA = in.readString();
        rssiFactor = in.readString();
        minRssiDistance = in.readString();
        maxRssiDistance = in.readString();
        batteryTypeId = in.readString();
        batteryTypeLabel = in.readString();
        batterySpecCode = in.readString();
        batterySpecLabel = in.readString();
        batteryBindDate = in.readString();
        iccId = in.readString();
        simNo = in.readString();
        // Boolean encoding: 0 = null, 1 = true, 2 = false
        byte tmpIsBindingCar = in.readByte();
        // Only a byte of exactly 1 gives true; any other nonzero byte gives false. For example,
        // the writer stores 2 for Boolean.FALSE, which fails both the 0 test and the 1 test, so
        // the field becomes false.
        isBindingCar = tmpIsBindingCar == 0 ? null : tmpIsBindingCar == 1;
        // Reads back what writeParcelable recorded, using LatLng's class loader to resolve the
        // type. A null written on the other side comes back as null, so no presence byte is
        // needed.
        gaodeLatLng = in.readParcelable(LatLng.class.getClassLoader());
        carLocationAddress = in.readString();
        cityAddress = in.readString();
        // A nullable Integer is a presence byte followed by the int only when that byte is
        // nonzero. Example: modelType 3 was written as byte 1 then int 3, so this reads 1 and then
        // 3. A null was written as a lone 0, and then no int is consumed.
        if (in.readByte() == 0) {
            modelType = null;
        } else {
            modelType = in.readInt();
        }
        trajectory = in.readString();
        location = in.readString();
        perfectStatus = in.readString();
        simType = in.readString();
        simBusiness = in.readString();
        mac = in.readString();
        if (in.readByte() == 0) {
            isGps = null;
        } else {
            isGps = in.readInt();
        }
        imeiGps = in.readString();
        if (in.readByte() == 0) {
            muteStatus = null;
        } else {
            muteStatus = in.readInt();
        }
        if (in.readByte() == 0) {
            isNfc = null;
        } else {
            isNfc = in.readInt();
        }
        if (in.readByte() == 0) {
            isCushionLock = null;
        } else {
            isCushionLock = in.readInt();
        }
        if (in.readByte() == 0) {
            isHarmony = null;
        } else {
            isHarmony = in.readInt();
        }
        mqUsername = in.readString();
        mqPassword = in.readString();
        mqHost = in.readString();
        mqPort = in.readString();
        isTelligence = in.readString();
        netAuthSuccess = in.readString();
        bmsTlvType = in.readString();
        batteryChargeStatus = in.readString();
        // From here the presence byte can set the zero-initialized Integer fields back to null.
        // The 0 default therefore does not survive a round trip when null was written.
        if (in.readByte() == 0) {
            isCamera = null;
        } else {
            isCamera = in.readInt();
        }
        if (in.readByte() == 0) {
            isScreen = null;
        } else {
            isScreen = in.readInt();
        }
        if (in.readByte() == 0) {
            isCushionInduction = null;
        } else {
            isCushionInduction = in.readInt();
        }
        if (in.readByte() == 0) {
            isTempleInduction = null;
        } else {
            isTempleInduction = in.readInt();
        }
        if (in.readByte() == 0) {
            isSlipSlope = null;
        } else {
            isSlipSlope = in.readInt();
        }
        if (in.readByte() == 0) {
            isHillParking = null;
        } else {
            isHillParking = in.readInt();
        }
        if (in.readByte() == 0) {
            maxMileage = null;
        } else {
            maxMileage = in.readInt();
        }
        if (in.readByte() == 0) {
            isThinkRide = null;
        } else {
            isThinkRide = in.readInt();
        }
        // Uses the same three-state byte as isBindingCar. It sits between isThinkRide and
        // isEnhancedKickstand, matching the writer's order.
        byte tmpSimStatus = in.readByte();
        simStatus = tmpSimStatus == 0 ? null : tmpSimStatus == 1;
        if (in.readByte() == 0) {
            isEnhancedKickstand = null;
        } else {
            isEnhancedKickstand = in.readInt();
        }
        // The last value in the stream; anything appended to writeToParcel must be read after this
        // line.
        isBindStore = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imei);
        dest.writeString(frame);
        dest.writeString(isFirstLoad);
        dest.writeString(shareCarFlag);
        dest.writeString(carId);
        dest.writeString(carName);
        dest.writeString(carNickName);
        dest.writeString(carPhoto);
        dest.writeString(buyTime);
        dest.writeString(acc);
        dest.writeString(online);
        dest.writeString(electricQuantity);
        dest.writeString(defenceStatus);
        dest.writeString(mileage);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(gpsReportTime);
        dest.writeString(deviceType);
        dest.writeString(btname);
        dest.writeString(btmac);
        dest.writeString(btpin);
        dest.writeString(rssiA);
        dest.writeString(rssiFactor);
        dest.writeString(minRssiDistance);
        dest.writeString(maxRssiDistance);
        dest.writeString(batteryTypeId);
        dest.writeString(batteryTypeLabel);
        dest.writeString(batterySpecCode);
        dest.writeString(batterySpecLabel);
        dest.writeString(batteryBindDate);
        dest.writeString(iccId);
        dest.writeString(simNo);
        // Mirrors the reader's three-state byte. The null test comes first, so a null Boolean is
        // never unboxed and false stays distinct from a missing value.
        dest.writeByte((byte) (isBindingCar == null ? 0 : isBindingCar ? 1 : 2));
        // writeParcelable records the object's type ahead of its data, and it handles a null
        // gaodeLatLng itself, so the reader needs no separate flag here.
        dest.writeParcelable(gaodeLatLng, flags);
        dest.writeString(carLocationAddress);
        dest.writeString(cityAddress);
        // A null Integer writes only the flag, so the reader must not consume an int after a 0
        // flag.
        if (modelType == null) {
            dest.writeByte((byte) 0);
        } else {
            // The reader checks only for 0, so this flag of 1 makes it read the int that follows.
            dest.writeByte((byte) 1);
            dest.writeInt(modelType);
        }
        dest.writeString(trajectory);
        dest.writeString(location);
        dest.writeString(perfectStatus);
        dest.writeString(simType);
        dest.writeString(simBusiness);
        dest.writeString(mac);
        if (isGps == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isGps);
        }
        dest.writeString(imeiGps);
        if (muteStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(muteStatus);
        }
        if (isNfc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isNfc);
        }
        if (isCushionLock == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isCushionLock);
        }
        if (isHarmony == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isHarmony);
        }
        dest.writeString(mqUsername);
        dest.writeString(mqPassword);
        dest.writeString(mqHost);
        dest.writeString(mqPort);
        dest.writeString(isTelligence);
        dest.writeString(netAuthSuccess);
        dest.writeString(bmsTlvType);
        dest.writeString(batteryChargeStatus);
        if (isCamera == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isCamera);
        }
        if (isScreen == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isScreen);
        }
        if (isCushionInduction == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isCushionInduction);
        }
        if (isTempleInduction == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isTempleInduction);
        }
        if (isSlipSlope == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isSlipSlope);
        }
        if (isHillParking == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isHillParking);
        }
        if (maxMileage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxMileage);
        }
        if (isThinkRide == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isThinkRide);
        }
        // simStatus uses the Boolean byte, not the Integer presence layout, even though it sits
        // among Integer fields. The reader decodes it the same way at the matching position.
        dest.writeByte((byte) (simStatus == null ? 0 : simStatus ? 1 : 2));
        if (isEnhancedKickstand == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isEnhancedKickstand);
        }
        // Closes the stream and must stay in step with the constructor's final read.
        dest.writeString(isBindStore);
    }

    /**
     * Each setter stores the value and then reports the change with a fixed integer property id,
     * which is what listeners receive. A setter that passes another property's id refreshes the
     * wrong bound views and leaves its own stale.
     */
    public void setImei(String imei) {
        this.imei = imei;
        // The notification follows the assignment, so a callback that reads the getter sees the
        // new value.
        notifyPropertyChanged(48);
    }

    public void setFrame(String frame) {
        this.frame = frame;
        notifyPropertyChanged(41);
    }

    public void setIsFirstLoad(String isFirstLoad) {
        this.isFirstLoad = isFirstLoad;
        notifyPropertyChanged(57);
    }

    public void setShareCarFlag(String shareCarFlag) {
        this.shareCarFlag = shareCarFlag;
        notifyPropertyChanged(96);
    }

    public void setCarId(String carId) {
        this.carId = carId;
        notifyPropertyChanged(16);
    }

    public void setCarName(String carName) {
        this.carName = carName;
        notifyPropertyChanged(18);
    }

    public void setCarNickName(String carNickName) {
        this.carNickName = carNickName;
        notifyPropertyChanged(19);
    }

    public void setCarPhoto(String carPhoto) {
        this.carPhoto = carPhoto;
        notifyPropertyChanged(20);
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
        notifyPropertyChanged(15);
    }

    public void setAcc(String acc) {
        this.acc = acc;
        notifyPropertyChanged(1);
    }

    public void setOnline(String online) {
        this.online = online;
        notifyPropertyChanged(86);
    }

    public void setElectricQuantity(String electricQuantity) {
        this.electricQuantity = electricQuantity;
        notifyPropertyChanged(34);
    }

    public void setDefenceStatus(String defenceStatus) {
        this.defenceStatus = defenceStatus;
        notifyPropertyChanged(30);
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
        notifyPropertyChanged(73);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
        notifyPropertyChanged(69);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
        notifyPropertyChanged(67);
    }

    public void setGpsReportTime(String gpsReportTime) {
        this.gpsReportTime = gpsReportTime;
        notifyPropertyChanged(43);
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        notifyPropertyChanged(31);
    }

    public void setBtname(String btname) {
        this.btname = btname;
        notifyPropertyChanged(13);
    }

    public void setBtmac(String btmac) {
        this.btmac = btmac;
        notifyPropertyChanged(12);
    }

    public void setBtpin(String btpin) {
        this.btpin = btpin;
        notifyPropertyChanged(14);
    }

    public void setRssiA(String rssiA) {
        this.rssiA = rssiA;
        notifyPropertyChanged(93);
    }

    public void setRssiFactor(String rssiFactor) {
        this.rssiFactor = rssiFactor;
        notifyPropertyChanged(94);
    }

    public void setMinRssiDistance(String minRssiDistance) {
        this.minRssiDistance = minRssiDistance;
        notifyPropertyChanged(74);
    }

    public void setMaxRssiDistance(String maxRssiDistance) {
        this.maxRssiDistance = maxRssiDistance;
        notifyPropertyChanged(72);
    }

    public void setBatteryTypeId(String batteryTypeId) {
        this.batteryTypeId = batteryTypeId;
        notifyPropertyChanged(7);
    }

    public void setBatteryTypeLabel(String batteryTypeLabel) {
        this.batteryTypeLabel = batteryTypeLabel;
        notifyPropertyChanged(8);
    }

    public void setBatterySpecCode(String batterySpecCode) {
        this.batterySpecCode = batterySpecCode;
        notifyPropertyChanged(5);
    }

    public void setBatterySpecLabel(String batterySpecLabel) {
        this.batterySpecLabel = batterySpecLabel;
        notifyPropertyChanged(6);
    }

    public void setBatteryBindDate(String batteryBindDate) {
        this.batteryBindDate = batteryBindDate;
        notifyPropertyChanged(3);
    }

    public void setIccId(String iccId) {
        this.iccId = iccId;
        notifyPropertyChanged(47);
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
        notifyPropertyChanged(99);
    }

    /**
     * Named without the field's is prefix. A null argument is kept as is and later parceled as the
     * null state.
     */
    public void setBindingCar(Boolean bindingCar) {
        isBindingCar = bindingCar;
        notifyPropertyChanged(52);
    }

    /**
     * Stores the reference it receives and notifies under its own id; longitude and latitude are
     * not touched.
     */
    public void setGaodeLatLng(LatLng gaodeLatLng) {
        this.gaodeLatLng = gaodeLatLng;
        notifyPropertyChanged(42);
    }

    public void setCarLocationAddress(String carLocationAddress) {
        this.carLocationAddress = carLocationAddress;
        notifyPropertyChanged(17);
    }

    public void setCityAddress(String cityAddress) {
        this.cityAddress = cityAddress;
        notifyPropertyChanged(22);
    }

    public void setModelType(Integer modelType) {
        this.modelType = modelType;
        notifyPropertyChanged(76);
    }

    public void setTrajectory(String trajectory) {
        this.trajectory = trajectory;
        notifyPropertyChanged(104);
    }

    public void setLocation(String location) {
        this.location = location;
        notifyPropertyChanged(68);
    }

    public void setPerfectStatus(String perfectStatus) {
        this.perfectStatus = perfectStatus;
        notifyPropertyChanged(87);
    }

    public void setSimType(String simType) {
        this.simType = simType;
        notifyPropertyChanged(101);
    }

    public void setSimBusiness(String simBusiness) {
        this.simBusiness = simBusiness;
        notifyPropertyChanged(98);
    }

    public void setMac(String mac) {
        this.mac = mac;
        notifyPropertyChanged(70);
    }

    public void setIsGps(Integer isGps) {
        this.isGps = isGps;
        notifyPropertyChanged(58);
    }

    public void setImeiGps(String imeiGps) {
        this.imeiGps = imeiGps;
        notifyPropertyChanged(49);
    }

    public void setMuteStatus(Integer muteStatus) {
        this.muteStatus = muteStatus;
        notifyPropertyChanged(82);
    }

    public void setIsNfc(Integer isNfc) {
        this.isNfc = isNfc;
        notifyPropertyChanged(61);
    }

    public void setIsCushionLock(Integer isCushionLock) {
        this.isCushionLock = isCushionLock;
        notifyPropertyChanged(55);
    }

    public void setIsHarmony(Integer isHarmony) {
        this.isHarmony = isHarmony;
        notifyPropertyChanged(59);
    }

    public void setMqUsername(String mqUsername) {
        this.mqUsername = mqUsername;
        notifyPropertyChanged(80);
    }

    public void setMqPassword(String mqPassword) {
        this.mqPassword = mqPassword;
        notifyPropertyChanged(78);
    }

    public void setMqHost(String mqHost) {
        this.mqHost = mqHost;
        notifyPropertyChanged(77);
    }

    public void setMqPort(String mqPort) {
        this.mqPort = mqPort;
        notifyPropertyChanged(79);
    }

    public void setIsTelligence(String isTelligence) {
        this.isTelligence = isTelligence;
        notifyPropertyChanged(64);
    }

    public void setNetAuthSuccess(String netAuthSuccess) {
        this.netAuthSuccess = netAuthSuccess;
        notifyPropertyChanged(83);
    }

    public void setBmsTlvType(String bmsTlvType) {
        this.bmsTlvType = bmsTlvType;
        notifyPropertyChanged(11);
    }

    public void setBatteryChargeStatus(String batteryChargeStatus) {
        this.batteryChargeStatus = batteryChargeStatus;
        notifyPropertyChanged(4);
    }

    public void setIsCamera(Integer isCamera) {
        this.isCamera = isCamera;
        notifyPropertyChanged(53);
    }

    public void setIsScreen(Integer isScreen) {
        this.isScreen = isScreen;
        notifyPropertyChanged(62);
    }

    public void setIsCushionInduction(Integer isCushionInduction) {
        this.isCushionInduction = isCushionInduction;
        notifyPropertyChanged(54);
    }

    public void setIsTempleInduction(Integer isTempleInduction) {
        this.isTempleInduction = isTempleInduction;
        notifyPropertyChanged(65);
    }

    public void setIsSlipSlope(Integer isSlipSlope) {
        this.isSlipSlope = isSlipSlope;
        notifyPropertyChanged(63);
    }

    public void setIsHillParking(Integer isHillParking) {
        this.isHillParking = isHillParking;
        notifyPropertyChanged(60);
    }

    public void setMaxMileage(Integer maxMileage) {
        this.maxMileage = maxMileage;
        notifyPropertyChanged(71);
    }

    public void setIsThinkRide(Integer isThinkRide) {
        this.isThinkRide = isThinkRide;
        notifyPropertyChanged(66);
    }

    public void setSimStatus(Boolean simStatus) {
        this.simStatus = simStatus;
        notifyPropertyChanged(100);
    }

    public void setIsEnhancedKickstand(Integer isEnhancedKickstand) {
        this.isEnhancedKickstand = isEnhancedKickstand;
        notifyPropertyChanged(56);
    }

    public void setIsBindStore(String isBindStore) {
        this.isBindStore = isBindStore;
        notifyPropertyChanged(51);
    }

    /**
     * Getters return the stored fields as they are. Boxed Integer and Boolean results can be null,
     * above all for fields with no initializer, so callers that compare or unbox must handle null.
     */
    public String getAcc() {
        return acc;
    }

    public String getBatteryBindDate() {
        return batteryBindDate;
    }

    public String getBatteryChargeStatus() {
        return batteryChargeStatus;
    }

    public String getBatterySpecCode() {
        return batterySpecCode;
    }

    public String getBatterySpecLabel() {
        return batterySpecLabel;
    }

    public String getBatteryTypeId() {
        return batteryTypeId;
    }

    public String getBatteryTypeLabel() {
        return batteryTypeLabel;
    }

    /**
     * Paired with setBindingCar. Null means the value was never set or was parceled as null.
     */
    public Boolean getBindingCar() {
        return isBindingCar;
    }

    public String getBmsTlvType() {
        return bmsTlvType;
    }

    public String getBtmac() {
        return btmac;
    }

    public String getBtname() {
        return btname;
    }

    public String getBtpin() {
        return btpin;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarLocationAddress() {
        return carLocationAddress;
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

    public String getCityAddress() {
        return cityAddress;
    }

    public String getDefenceStatus() {
        return defenceStatus;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getElectricQuantity() {
        return electricQuantity;
    }

    public String getFrame() {
        return frame;
    }

    public LatLng getGaodeLatLng() {
        return gaodeLatLng;
    }

    public String getGpsReportTime() {
        return gpsReportTime;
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

    public String getIsBindStore() {
        return isBindStore;
    }

    /**
     * Returns 0 for a new object until it is set. It can return null after setIsCamera(null) or
     * after unparceling a null value.
     */
    public Integer getIsCamera() {
        return isCamera;
    }

    public Integer getIsCushionInduction() {
        return isCushionInduction;
    }

    public Integer getIsCushionLock() {
        return isCushionLock;
    }

    public Integer getIsEnhancedKickstand() {
        return isEnhancedKickstand;
    }

    public String getIsFirstLoad() {
        return isFirstLoad;
    }

    public Integer getIsGps() {
        return isGps;
    }

    public Integer getIsHarmony() {
        return isHarmony;
    }

    public Integer getIsHillParking() {
        return isHillParking;
    }

    public Integer getIsNfc() {
        return isNfc;
    }

    public Integer getIsScreen() {
        return isScreen;
    }

    public Integer getIsSlipSlope() {
        return isSlipSlope;
    }

    public String getIsTelligence() {
        return isTelligence;
    }

    public Integer getIsTempleInduction() {
        return isTempleInduction;
    }

    public Integer getIsThinkRide() {
        return isThinkRide;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMac() {
        return mac;
    }

    public Integer getMaxMileage() {
        return maxMileage;
    }

    public String getMaxRssiDistance() {
        return maxRssiDistance;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMinRssiDistance() {
        return minRssiDistance;
    }

    public Integer getModelType() {
        return modelType;
    }

    public String getMqHost() {
        return mqHost;
    }

    public String getMqPassword() {
        return mqPassword;
    }

    public String getMqPort() {
        return mqPort;
    }

    public String getMqUsername() {
        return mqUsername;
    }

    public Integer getMuteStatus() {
        return muteStatus;
    }

    public String getNetAuthSuccess() {
        return netAuthSuccess;
    }

    public String getOnline() {
        return online;
    }

    /**
     * Returns whatever setPasswordInfo stored; this is null on an instance rebuilt from a Parcel,
     * since the field is not part of the parcel.
     */
    public PasswordInfoData getPasswordInfo() {
        return passwordInfo;
    }

    public String getPerfectStatus() {
        return perfectStatus;
    }

    public String getRssiA() {
        return rssiA;
    }

    public String getRssiFactor() {
        return rssiFactor;
    }

    public String getShareCarFlag() {
        return shareCarFlag;
    }

    public String getSimBusiness() {
        return simBusiness;
    }

    public String getSimNo() {
        return simNo;
    }

    public Boolean getSimStatus() {
        return simStatus;
    }

    public String getSimType() {
        return simType;
    }

    public String getTrajectory() {
        return trajectory;
    }

    /**
     * Unlike the setters for the annotated fields, this one calls no notifyPropertyChanged, so
     * bound views do not refresh when it changes.
     */
    public void setPasswordInfo(PasswordInfoData passwordInfo) {
        this.passwordInfo = passwordInfo;
    }

    /**
     * A plain holder for one main string and a list of child strings. It is neither observable nor
     * Parcelable, so it stays with the live object and never travels through a Parcel.
     */
    public static class PasswordInfoData {
        private String       main;
        private List<String> children;

        public List<String> getChildren() {
            return children;
        }

        public String getMain() {
            return main;
        }

        /**
         * Keeps the list reference it is given, so later changes to that list show through
         * getChildren; a null is stored as is.
         */
        public void setChildren(List<String> children) {
            this.children = children;
        }

        public void setMain(String main) {
            this.main = main;
        }
    }

}
