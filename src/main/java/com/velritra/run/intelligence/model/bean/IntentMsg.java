/*
 * Bundles the arguments one screen hands to another into a single Parcelable object. Callers set
 * whichever public fields they need, leave the rest null, and pass the object through Android's
 * Parcel machinery. writeToParcel flattens every field in one fixed sequence, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in exactly that sequence, so the
 * two methods together define a format with no field names or tags. Nullable Integer and Boolean
 * fields carry a leading marker byte so that null survives the round trip, while strings, nested
 * Parcelables and lists rely on the Parcel methods' own null handling. Any field added, removed or
 * moved must be changed identically in both methods.
 */
package com.velritra.run.intelligence.model.bean;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBandingBean;
import com.velritra.run.intelligence.model.bind_car.bean.BindStoreBean;
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimFlowInfoBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.home.bean.GpsGetByCarId;
import com.velritra.run.intelligence.model.home.bean.QgjFirmVersionBean;
import com.velritra.run.intelligence.model.home.bean.TemperatureInfoBean;
import com.velritra.run.intelligence.model.home.bean.UserCarExternalBean;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.login.bean.ThirdLoginBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.CheckKeyBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelDetailBean;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.GetFeedbackListPageBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.GetSelfEvaluateInfoBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.Row;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean;

import java.util.List;

/**
 * Every field is public and mutable, and nothing here checks them or ties them together, so which
 * fields mean something depends entirely on the code that fills the object and the code that reads
 * it.
 */
public class IntentMsg implements Parcelable {

    /**
     * Constant equal to the class's simple name. Nothing inside this class refers to it, so any
     * role it plays is set by the callers.
     */
    public static final String MSG = "IntentMsg";

    public String activityName;
    /**
     * Tri-state field: null, true or false. Each of the three states stays distinct across
     * parceling because of the marker byte written for it.
     */
    public Boolean isThird;
    public String phoneNumber;
    public ThirdLoginBean thirdLoginBean;
    public BikeBandingBean bikeBandingBean;
    public MultipleTypeDictBean multipleTypeDictBean;
    public UserCarExternalBean userCarExternalBean;
    public String carCode;
    public String obsAvatarId;
    public String userPerfectName;
    public String userPerfectGender;
    public String userPerfectGenderId;
    public String userPerfectBirthday;
    /**
     * Nullable Integer stored as a presence byte, followed by the int value only when the field is
     * non-null. Every Integer field in this class uses this same layout.
     */
    public Integer userPerfectProvinceId;
    public Integer userPerfectCityId;
    public Integer userPerfectAreaId;
    public String useValue;
    public String followSelectStr;
    /**
     * Written with writeTypedList and rebuilt through BluetoothDevice.CREATOR. A null list is read
     * back as null, not as an empty list.
     */
    public List<BluetoothDevice> blueToothBeans;

    public List<UserCarExternalBean> userCarExternalBeanList;

    public String cityNm;

    public CityBean cityBean;

    public String pageTitle;
    public String url;
    /**
     * Defaults to true only for objects made with the no-argument constructor. The Parcel
     * constructor overwrites it with whatever was written, which may be null if the sender cleared
     * it.
     */
    public Boolean fullScreen = true;
    public String sysMessageRecordId;
    public String turn2NextPageNm;
    public CarControlInfoBean carControlInfoBean;
    public String efCarId;
    public String efImei;
    public String efLongitude;
    public String efLatitude;
    public LatLng latLng;
    public String longitude;
    public String latitude;
    public String address;
    public String carId;
    public String controlCarNickName;
    public String iccId;
    public String simNo;
    public UserInfoBean userInfoBean;
    public UserCarBean userCarBean;
    public String shareNickName;
    public String shareNickPhone;
    public Boolean isFromBatteryInfoPage;
    public String recordId;
    public String velritraUserFeedbackId;
    public FeedBackBean feedBackBean;
    public FeedBackHeadBean feedBackHeadBean;
    /**
     * Holds a different type from feedBackHeadBean: the nested FeedBackHeadBean of
     * GetFeedbackListPageBean. Each of the two is written and read with its own class loader, so
     * neither may be swapped for the other in the sequence.
     */
    public GetFeedbackListPageBean.FeedBackHeadBean GetFeedBackHeadBean;
    public DeviceTravelBean.Data deviceData;
    public CarInfoBean carInfoBean;
    public SimPackageBean simPackageBean;
    public SimFlowInfoBean simFlowInfoBean;
    public FunctionSettingsBean functionSettingsBean;
    public String bindCarCodeStr;
    public String bindImeiCodeStr;
    public String bindFrameCodeStr;
    /**
     * Fully qualified because the imported CarInfoBean already names the control_evbike_info type
     * held by carInfoBean. The two fields hold different classes and sit at separate positions in
     * the parcel.
     */
    public com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean bindCarInfoBean;
    public String fromType;
    public String bindOrPerfectStatus;
    public String bindSuccCarId;
    public String bindSuccCarName;
    public String bindSuccCarMac;
    public String bindSuccImei;
    /**
     * Written with writeStringList and read with createStringArrayList, so element order is kept
     * and a null list comes back as null.
     */
    public List<String> childrenPswd;
    public String mainPswd;
    public String isBluetooth;
    public QgjFirmVersionBean qgjFirmWareUpdateBean;
    public String leftFlow;
    public String expiredTime;
    public String simType;
    public String simBusiness;
    public String batteryAboutType;
    public Integer muteStatus;
    public Integer modelType;
    public Integer isGps;
    public String imeiGps;
    public String mainPswdBefore;
    public String macBefore;
    public String imeiGpsBefore;
    public String imeiBefore;
    public Boolean canAddFirm;
    public GetAllFirmVersion.UpdateListData updateListData;
    public GetAllFirmVersion getAllFirmVersion;
    public String addKeyScanStr;
    public CheckKeyBean checkKeyBean;
    public Integer qgjAddKeyResult;
    public Boolean upgrade;
    public List<DeviceTravelDetailBean> deviceTravelDetailListBean;
    public String startAddress;
    public String endAddress;
    public AbilityInfoBean abilityInfoBean;
    public Integer sideBraceAutoLockFunc; // 防侧支撑自动锁车功能
    public Integer cushionLockFunc; // 电源锁坐垫功能
    public Integer modelStatus;
    public Integer isCushionInduction; // 座垫感应开闭
    public Integer isTempleInduction; // 脚踏感应开闭
    public Integer isSlipSlope; // 防滑坡开闭
    public Integer isHillParking; // 驻坡辅助开闭
    public TemperatureInfoBean tBean; // 温度信息
    public Integer setPwdType; //设置密码(主密码还是信任密码)
    public GpsGetByCarId gpsGetByCarId;
    public Integer limitNumber;
    public UpdateQgjCarInfoBean updateQgjCarInfoBean;
    public Boolean isBindControlLimit; //是否绑定了控制车辆
    public Integer activateAgain; //是否重新激活
    public Integer isEnhancedKickstand;
    public BindStoreBean bindStoreBean;
    public String frame;
    public Integer agreeFrom;
    public String coding;
    public String carType;
    public String storeCode;
    public String storeId;
    public String storeName;
    public String fmac;
    public StoreBean storeBean;
    public EvaluateInfoBean evaluateInfoBean;
    public String ratingNumber;
    public String ratingFor;
    public String imgUrl;
    public GetSelfEvaluateInfoBean getSelfEvaluateInfoBean;
    public Row row;

    /**
     * Leaves every field null except fullScreen, which keeps its initializer value of true.
     */
    public IntentMsg() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. The Parcel holds no field
     * names, so one missing or extra read shifts every later value onto the wrong field, and typed
     * reads such as readParcelable can then fail on data that belongs to another field.
     */
    protected IntentMsg(Parcel parcel) {
        activityName = parcel.readString();
        // Booleans arrive as a single byte: 0 means null, 1 means true, and any other value
        // becomes false. For example, false is written as 2 and read back as false, because 2 is
        // neither 0 nor 1.
        byte tmpIsThird = parcel.readByte();
        isThird = tmpIsThird == 0 ? null : tmpIsThird == 1;
        phoneNumber = parcel.readString();
        // Each nested Parcelable is read with its own class's loader so the framework can resolve
        // the concrete class recorded in the parcel. A null written by writeParcelable reads back
        // as null.
        thirdLoginBean = parcel.readParcelable(ThirdLoginBean.class.getClassLoader());
        bikeBandingBean = parcel.readParcelable(BikeBandingBean.class.getClassLoader());
        multipleTypeDictBean = parcel.readParcelable(MultipleTypeDictBean.class.getClassLoader());
        userCarExternalBean = parcel.readParcelable(UserCarExternalBean.class.getClassLoader());
        carCode = parcel.readString();
        obsAvatarId = parcel.readString();
        userPerfectName = parcel.readString();
        userPerfectGender = parcel.readString();
        userPerfectGenderId = parcel.readString();
        userPerfectBirthday = parcel.readString();
        // The presence byte decides whether an int follows. A province id of 37 was written as
        // byte 1 then int 37, while null was written as a lone byte 0. Reading an int after a 0
        // would swallow the next field's data.
        if (parcel.readByte() == 0) {
            userPerfectProvinceId = null;
        } else {
            userPerfectProvinceId = parcel.readInt();
        }
        if (parcel.readByte() == 0) {
            userPerfectCityId = null;
        } else {
            userPerfectCityId = parcel.readInt();
        }
        if (parcel.readByte() == 0) {
            userPerfectAreaId = null;
        } else {
            userPerfectAreaId = parcel.readInt();
        }
        useValue = parcel.readString();
        followSelectStr = parcel.readString();
        // createTypedArrayList returns null when the writer stored a null list, so these list
        // fields keep their null state through the round trip.
        blueToothBeans = parcel.createTypedArrayList(BluetoothDevice.CREATOR);

        userCarExternalBeanList = parcel.createTypedArrayList(UserCarExternalBean.CREATOR);

        cityNm = parcel.readString();
        cityBean = parcel.readParcelable(CityBean.class.getClassLoader());
        pageTitle = parcel.readString();
        url = parcel.readString();
        // Replaces the true default set by the field initializer. If the sender set fullScreen to
        // null, the result here is null, not true.
        byte tmpFullScreen = parcel.readByte();
        fullScreen = tmpFullScreen == 0 ? null : tmpFullScreen == 1;
        sysMessageRecordId = parcel.readString();
        turn2NextPageNm = parcel.readString();
        carControlInfoBean = parcel.readParcelable(CarControlInfoBean.class.getClassLoader());
        efCarId = parcel.readString();
        efImei = parcel.readString();
        efLongitude = parcel.readString();
        efLatitude = parcel.readString();
        latLng = parcel.readParcelable(LatLng.class.getClassLoader());
        longitude = parcel.readString();
        latitude = parcel.readString();
        address = parcel.readString();
        carId = parcel.readString();
        controlCarNickName = parcel.readString();
        iccId = parcel.readString();
        simNo = parcel.readString();
        userInfoBean = parcel.readParcelable(UserInfoBean.class.getClassLoader());
        userCarBean = parcel.readParcelable(UserCarBean.class.getClassLoader());
        shareNickName = parcel.readString();
        shareNickPhone = parcel.readString();
        byte tmpIsFromBatteryInfoPage = parcel.readByte();
        isFromBatteryInfoPage = tmpIsFromBatteryInfoPage == 0 ? null : tmpIsFromBatteryInfoPage == 1;
        recordId = parcel.readString();
        velritraUserFeedbackId = parcel.readString();
        feedBackBean = parcel.readParcelable(FeedBackBean.class.getClassLoader());
        feedBackHeadBean = parcel.readParcelable(FeedBackHeadBean.class.getClassLoader());
        // Uses the loader of the nested GetFeedbackListPageBean.FeedBackHeadBean, which is a
        // separate class from the FeedBackHeadBean read just before it.
        GetFeedBackHeadBean = parcel.readParcelable(GetFeedbackListPageBean.FeedBackHeadBean.class.getClassLoader());
        deviceData = parcel.readParcelable(DeviceTravelBean.Data.class.getClassLoader());
        carInfoBean = parcel.readParcelable(CarInfoBean.class.getClassLoader());
        simPackageBean = parcel.readParcelable(SimPackageBean.class.getClassLoader());
        simFlowInfoBean = parcel.readParcelable(SimFlowInfoBean.class.getClassLoader());
        functionSettingsBean = parcel.readParcelable(FunctionSettingsBean.class.getClassLoader());
        bindCarCodeStr = parcel.readString();
        bindImeiCodeStr = parcel.readString();
        bindFrameCodeStr = parcel.readString();
        bindCarInfoBean = parcel.readParcelable(com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean.class.getClassLoader());
        fromType = parcel.readString();
        bindOrPerfectStatus = parcel.readString();
        bindSuccCarId = parcel.readString();
        bindSuccCarName = parcel.readString();
        bindSuccCarMac = parcel.readString();
        bindSuccImei = parcel.readString();
        // Pairs with writeStringList in writeToParcel. Reading these with plain readString calls
        // instead would misread the list's length prefix.
        childrenPswd = parcel.createStringArrayList();
        mainPswd = parcel.readString();
        isBluetooth = parcel.readString();
        qgjFirmWareUpdateBean = parcel.readParcelable(QgjFirmVersionBean.class.getClassLoader());
        leftFlow = parcel.readString();
        expiredTime = parcel.readString();
        simType = parcel.readString();
        simBusiness = parcel.readString();
        batteryAboutType = parcel.readString();
        if (parcel.readByte() == 0) {
            muteStatus = null;
        } else {
            muteStatus = parcel.readInt();
        }
        if (parcel.readByte() == 0) {
            modelType = null;
        } else {
            modelType = parcel.readInt();
        }
        if (parcel.readByte() == 0) {
            isGps = null;
        } else {
            isGps = parcel.readInt();
        }
        imeiGps = parcel.readString();
        mainPswdBefore = parcel.readString();
        macBefore = parcel.readString();
        imeiGpsBefore = parcel.readString();
        imeiBefore = parcel.readString();
        byte tmpCanAddFirm = parcel.readByte();
        canAddFirm = tmpCanAddFirm == 0 ? null : tmpCanAddFirm == 1;
        updateListData = parcel.readParcelable(GetAllFirmVersion.UpdateListData.class.getClassLoader());
        getAllFirmVersion = parcel.readParcelable(GetAllFirmVersion.class.getClassLoader());
        addKeyScanStr = parcel.readString();
        checkKeyBean = parcel.readParcelable(CheckKeyBean.class.getClassLoader());
        if (parcel.readByte() == 0) {
            qgjAddKeyResult = null;
        } else {
            qgjAddKeyResult = parcel.readInt();
        }
        byte tmpUpgrade = parcel.readByte();
        upgrade = tmpUpgrade == 0 ? null : tmpUpgrade == 1;
        // Each element was written by its own writeToParcel and is rebuilt by
        // DeviceTravelDetailBean.CREATOR, so that class's read and write orders must also match
        // for this list to come back intact.
        deviceTravelDetailListBean = parcel.createTypedArrayList(DeviceTravelDetailBean.CREATOR);
        startAddress = parcel.readString();
        endAddress = parcel.readString();
        abilityInfoBean = parcel.readParcelable(AbilityInfoBean.class.getClassLoader());

        // The feature-setting Integers from here down all use the presence-byte layout. Their
        // relative order must match the write sequence one for one, because two adjacent nullable
        // ints look the same in the raw parcel.
        if (parcel.readByte() == 0) {
            sideBraceAutoLockFunc = null;
        } else {
            sideBraceAutoLockFunc = parcel.readInt();
        }

        if (parcel.readByte() == 0) {
            cushionLockFunc = null;
        } else {
            cushionLockFunc = parcel.readInt();
        }

        if (parcel.readByte() == 0) {
            modelStatus = null;
        } else {
            modelStatus = parcel.readInt();
        }

        if (parcel.readByte() == 0) {
            isCushionInduction = null;
        } else {
            isCushionInduction = parcel.readInt();
        }

        if (parcel.readByte() == 0) {
            isTempleInduction = null;
        } else {
            isTempleInduction = parcel.readInt();
        }

        if (parcel.readByte() == 0) {
            isSlipSlope = null;
        } else {
            isSlipSlope = parcel.readInt();
        }

        if (parcel.readByte() == 0) {
            isHillParking = null;
        } else {
            isHillParking = parcel.readInt();
        }

        tBean = parcel.readParcelable(TemperatureInfoBean.class.getClassLoader());

        if (parcel.readByte() == 0) {
            setPwdType = null;
        } else {
            setPwdType = parcel.readInt();
        }

        gpsGetByCarId = parcel.readParcelable(GpsGetByCarId.class.getClassLoader());

        if (parcel.readByte() == 0) {
            limitNumber = null;
        } else {
            limitNumber = parcel.readInt();
        }

        updateQgjCarInfoBean = parcel.readParcelable(UpdateQgjCarInfoBean.class.getClassLoader());

        // The local variable is named differently from the field, but the encoding is the same
        // tri-state byte the other Boolean fields use.
        byte tmpIsBindControlLimitDialog= parcel.readByte();
        isBindControlLimit = tmpIsBindControlLimitDialog == 0 ? null : tmpIsBindControlLimitDialog == 1;

        if (parcel.readByte() == 0) {
            activateAgain = null;
        } else {
            activateAgain = parcel.readInt();
        }

        if (parcel.readByte() == 0) {
            isEnhancedKickstand = null;
        } else {
            isEnhancedKickstand = parcel.readInt();
        }

        bindStoreBean = parcel.readParcelable(BindStoreBean.class.getClassLoader());
        frame = parcel.readString();

        // The buy-price and store rating fields follow agreeFrom. Any new field must be read after
        // them here and written after them in writeToParcel.
        if (parcel.readByte() == 0) {
            agreeFrom = null;
        } else {
            agreeFrom = parcel.readInt();
        }
        // These strings and Parcelables are told apart only by their position. Their count and
        // order here must mirror the write sequence exactly, or each one takes its neighbour's
        // value.
        coding = parcel.readString();
        carType = parcel.readString();
        storeCode = parcel.readString();
        storeId = parcel.readString();
        storeName = parcel.readString();
        fmac = parcel.readString();
        storeBean = parcel.readParcelable(StoreBean.class.getClassLoader());
        evaluateInfoBean = parcel.readParcelable(EvaluateInfoBean.class.getClassLoader());
        ratingNumber = parcel.readString();
        ratingFor = parcel.readString();
        imgUrl = parcel.readString();
        getSelfEvaluateInfoBean = parcel.readParcelable(GetSelfEvaluateInfoBean.class.getClassLoader());
        // Last read. The object is complete only after every value the writer produced has been
        // consumed, in the same order.
        row = parcel.readParcelable(Row.class.getClassLoader());
    }


    /**
     * Writes every field in the fixed sequence the Parcel constructor reads. flags is passed down
     * unchanged to every nested writeParcelable, so nested objects are written under the same
     * flags as this one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityName);
        // Encodes null as 0, true as 1 and false as 2. The reader maps 0 to null and checks for 1,
        // so only these three values have a meaning.
        dest.writeByte((byte) (isThird == null ? 0 : isThird ? 1 : 2));
        dest.writeString(phoneNumber);
        dest.writeParcelable(thirdLoginBean, flags);
        dest.writeParcelable(bikeBandingBean, flags);
        dest.writeParcelable(multipleTypeDictBean, flags);
        dest.writeParcelable(userCarExternalBean, flags);
        dest.writeString(carCode);
        dest.writeString(obsAvatarId);
        dest.writeString(userPerfectName);
        dest.writeString(userPerfectGender);
        dest.writeString(userPerfectGenderId);
        dest.writeString(userPerfectBirthday);
        // Null is recorded as a lone 0 byte with no int after it, while a value such as 12 becomes
        // byte 1 followed by int 12. Unboxing happens only in the else branch, so a null never
        // reaches writeInt.
        if (userPerfectProvinceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userPerfectProvinceId);
        }
        if (userPerfectCityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userPerfectCityId);
        }
        if (userPerfectAreaId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userPerfectAreaId);
        }
        dest.writeString(useValue);
        dest.writeString(followSelectStr);
        // writeTypedList calls each element's own writeToParcel without recording its class name.
        // That is why the constructor reads these lists with createTypedArrayList and a specific
        // CREATOR rather than with readParcelable.
        dest.writeTypedList(blueToothBeans);

        dest.writeTypedList(userCarExternalBeanList);

        dest.writeString(cityNm);
        dest.writeParcelable(cityBean, flags);
        dest.writeString(pageTitle);
        dest.writeString(url);
        // Written even when it still holds its default of true, so the receiver sees the sender's
        // current value instead of relying on its own initializer.
        dest.writeByte((byte) (fullScreen == null ? 0 : fullScreen ? 1 : 2));
        dest.writeString(sysMessageRecordId);
        dest.writeString(turn2NextPageNm);
        dest.writeParcelable(carControlInfoBean, flags);
        dest.writeString(efCarId);
        dest.writeString(efImei);
        dest.writeString(efLongitude);
        dest.writeString(efLatitude);
        dest.writeParcelable(latLng, flags);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(address);
        dest.writeString(carId);
        dest.writeString(controlCarNickName);
        dest.writeString(iccId);
        dest.writeString(simNo);
        dest.writeParcelable(userInfoBean, flags);
        dest.writeParcelable(userCarBean, flags);
        dest.writeString(shareNickName);
        dest.writeString(shareNickPhone);
        dest.writeByte((byte) (isFromBatteryInfoPage == null ? 0 : isFromBatteryInfoPage ? 1 : 2));
        dest.writeString(recordId);
        dest.writeString(velritraUserFeedbackId);
        dest.writeParcelable(feedBackBean, flags);
        dest.writeParcelable(feedBackHeadBean, flags);
        dest.writeParcelable(GetFeedBackHeadBean, flags);
        dest.writeParcelable(deviceData, flags);
        dest.writeParcelable(carInfoBean, flags);
        dest.writeParcelable(simPackageBean, flags);
        dest.writeParcelable(simFlowInfoBean, flags);
        dest.writeParcelable(functionSettingsBean, flags);
        dest.writeString(bindCarCodeStr);
        dest.writeString(bindImeiCodeStr);
        dest.writeString(bindFrameCodeStr);
        dest.writeParcelable(bindCarInfoBean, flags);
        dest.writeString(fromType);
        dest.writeString(bindOrPerfectStatus);
        dest.writeString(bindSuccCarId);
        dest.writeString(bindSuccCarName);
        dest.writeString(bindSuccCarMac);
        dest.writeString(bindSuccImei);
        // Pairs with createStringArrayList in the constructor. A null list is written so that it
        // reads back as null.
        dest.writeStringList(childrenPswd);
        dest.writeString(mainPswd);
        dest.writeString(isBluetooth);
        dest.writeParcelable(qgjFirmWareUpdateBean, flags);
        dest.writeString(leftFlow);
        dest.writeString(expiredTime);
        dest.writeString(simType);
        dest.writeString(simBusiness);
        dest.writeString(batteryAboutType);
        if (muteStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(muteStatus);
        }
        if (modelType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(modelType);
        }
        if (isGps == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isGps);
        }
        dest.writeString(imeiGps);
        dest.writeString(mainPswdBefore);
        dest.writeString(macBefore);
        dest.writeString(imeiGpsBefore);
        dest.writeString(imeiBefore);
        // Same three-value byte as the other Boolean fields. The constructor reads it into a local
        // and converts that local back to null, true or false.
        dest.writeByte((byte) (canAddFirm == null ? 0 : canAddFirm ? 1 : 2));
        dest.writeParcelable(updateListData, flags);
        dest.writeParcelable(getAllFirmVersion, flags);
        dest.writeString(addKeyScanStr);
        dest.writeParcelable(checkKeyBean, flags);
        if (qgjAddKeyResult == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(qgjAddKeyResult);
        }
        dest.writeByte((byte) (upgrade == null ? 0 : upgrade ? 1 : 2));
        dest.writeTypedList(deviceTravelDetailListBean);
        dest.writeString(startAddress);
        dest.writeString(endAddress);
        dest.writeParcelable(abilityInfoBean, flags);

        // Feature toggles written in the same order the constructor reads them. Inserting one here
        // without the matching read shifts every field after it.
        if (sideBraceAutoLockFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(sideBraceAutoLockFunc);
        }

        if (cushionLockFunc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cushionLockFunc);
        }

        if (modelStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(modelStatus);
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

        dest.writeParcelable(tBean, flags);

        // Written between the tBean and gpsGetByCarId Parcelables, matching the position of its
        // read in the constructor.
        if (setPwdType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(setPwdType);
        }

        dest.writeParcelable(gpsGetByCarId, flags);

        if (limitNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(limitNumber);
        }

        dest.writeParcelable(updateQgjCarInfoBean, flags);

        // Same three-value byte as the other Boolean fields. The constructor reads it into a
        // differently named local, but the meaning of each byte is unchanged.
        dest.writeByte((byte) (isBindControlLimit == null ? 0 : isBindControlLimit ? 1 : 2));

        if (activateAgain == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(activateAgain);
        }

        if (isEnhancedKickstand == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isEnhancedKickstand);
        }

        dest.writeParcelable(bindStoreBean, flags);
        dest.writeString(frame);

        // The writes from here on must stay aligned with the last reads in the constructor.
        if (agreeFrom == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(agreeFrom);
        }
        // writeString records null distinctly from an empty string, so readString on the receiving
        // side returns null for fields the sender never set.
        dest.writeString(coding);
        dest.writeString(carType);
        dest.writeString(storeCode);
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(fmac);
        dest.writeParcelable(storeBean, flags);
        dest.writeParcelable(evaluateInfoBean, flags);
        dest.writeString(ratingNumber);
        dest.writeString(ratingFor);
        dest.writeString(imgUrl);
        dest.writeParcelable(getSelfEvaluateInfoBean, flags);
        // Final write. It matches the last read, of row, in the constructor, and anything written
        // after it must also be read after row.
        dest.writeParcelable(row, flags);
    }

    /**
     * Returns 0, declaring that the flattened form contains no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this to rebuild IntentMsg instances from a Parcel. createFromParcel
     * delegates to the protected constructor, which outside code cannot call directly unless it is
     * in the same package or a subclass.
     */
    public static final Creator<IntentMsg> CREATOR = new Creator<IntentMsg>() {
        @Override
        public IntentMsg createFromParcel(Parcel in) {
            return new IntentMsg(in);
        }

        @Override
        public IntentMsg[] newArray(int size) {
            // Allocates an array of the requested size with every slot null. The framework fills
            // it when it reads typed arrays of IntentMsg.
            return new IntentMsg[size];
        }
    };
}
