/*
 * Builds each backend request for the app and returns it as an RxJava Observable. Each method
 * either places its arguments in a HashMap under the server's key names or forwards a bean,
 * RequestBody, multipart list or single value as it is. It then invokes a service method, applies
 * a result transformer that turns the reply into the declared type, and applies the scheduler
 * transformer last. Retrofit's RxJava adapter sends the request only on subscription, so the map
 * is fixed when the method runs but nothing goes over the network until the caller subscribes, and
 * each later subscription sends it again. Several endpoints serve more than one method that differ
 * only in their keys, such as phoneChange, ecuSave, checkGpsDevice, querySimDetail, delNetLink and
 * report. A few calls skip part of the chain: queryWeather applies no transformer at all, the two
 * Google lookups apply only the schedulers, and protocol alone uses ResponseNoMsgTransfer.
 */
package com.velritra.run.intelligence.net;

import com.blankj.utilcode.util.DeviceUtils;
import com.velritra.run.intelligence.model.battery.TlvBattery;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBandingBean;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.bind_car.bean.BikeInfoBean;
import com.velritra.run.intelligence.model.bind_car.bean.GetStoreInfoBean;
import com.velritra.run.intelligence.model.bind_car.bean.SaveStoreInfoBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.CheckGpsDeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.GetNetStatusBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.FirmVersionBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimFlowInfoBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimOrderBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SuranceBean;
import com.velritra.run.intelligence.model.control_evbike_info.bean.WeChatPayOrderBean;
import com.velritra.run.intelligence.model.home.activity.PeelOrderDetail;
import com.velritra.run.intelligence.model.home.activity.payPeelResult.OrderStaute;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.ConfigGetBean;
import com.velritra.run.intelligence.model.home.bean.ConfigLiveBean;
import com.velritra.run.intelligence.model.home.bean.EcuGetBean;
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean;
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoSubmitBean;
import com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion;
import com.velritra.run.intelligence.model.home.bean.GetUserSocialStatisticsBean;
import com.velritra.run.intelligence.model.home.bean.GpsGetByCarId;
import com.velritra.run.intelligence.model.home.bean.LiveGetBean;
import com.velritra.run.intelligence.model.home.bean.ProtocolVersionBean;
import com.velritra.run.intelligence.model.home.bean.QgjBatteryInfoBean;
import com.velritra.run.intelligence.model.home.bean.QgjFirmVersionBean;
import com.velritra.run.intelligence.model.home.bean.RidingStatisticsBean;
import com.velritra.run.intelligence.model.home.bean.SetMessagePushConfigBean;
import com.velritra.run.intelligence.model.home.bean.SimQueryDetailBean;
import com.velritra.run.intelligence.model.home.bean.SubmitSelfEvaluateInfoBean;
import com.velritra.run.intelligence.model.home.bean.TemperatureInfoBean;
import com.velritra.run.intelligence.model.home.bean.UserCarExternalBean;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.home.bean.UupdateEvaluateInfoBean;
import com.velritra.run.intelligence.model.home.bean.YnLockBean;
import com.velritra.run.intelligence.model.login.bean.BindPhoneBean;
import com.velritra.run.intelligence.model.login.bean.SliderVerifyBean;
import com.velritra.run.intelligence.model.login.bean.ThirdLoginBean;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryInfoBean;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BatterySpecBean;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryTypeBean;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BmsBatteryInfoBean;
import com.velritra.run.intelligence.model.mine_battery_information.bean.SimpleWeatherBean;
import com.velritra.run.intelligence.model.mine_electric_fence.bean.FenceDataBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.CheckKeyBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.EVBikeQgjSettingAddKeyBleBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.GetPasswordByImeiBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.VehicleStateBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareAgainBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareDeleteBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareListBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareListPageBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareStopBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.ShareUserBean;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.UserCarListPageBean;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelDetailBean;
import com.velritra.run.intelligence.model.mine_historical_track.bean.TravelCarRidTypeBean;
import com.velritra.run.intelligence.model.mine_historical_track.bean.TravelCarTypeBean;
import com.velritra.run.intelligence.model.mine_message_notification.bean.CarProblemDetailBean;
import com.velritra.run.intelligence.model.mine_message_notification.bean.EVBikeMsgBean;
import com.velritra.run.intelligence.model.mine_message_notification.bean.LatestUnreadBean;
import com.velritra.run.intelligence.model.mine_message_notification.bean.MessageControlBean;
import com.velritra.run.intelligence.model.mine_message_notification.bean.SystemMsgBean;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarPageBean;
import com.velritra.run.intelligence.model.mine_ride_count.bean.RidingDetailBean;
import com.velritra.run.intelligence.model.mine_setting.bean.AccountManagementBean;
import com.velritra.run.intelligence.model.mine_setting.bean.VersionBean;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuBean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuC39Bean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuQgjV3Bean;
import com.velritra.run.intelligence.model.qgj.bean.FirmWareUpgradeMqttBean;
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.EvaluationBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackHeadBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.GetFeedbackListPageBean;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowInfoBean;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordBean;
import com.velritra.run.intelligence.model.tailgservice.flow.bean.SimPayRecordPageBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.GetSelfEvaluateInfoBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.PageStoreEvaluateInfoBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreByCityPageBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreSetailBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.SubmitSelfEvaluateInfoResBean;
import com.velritra.run.intelligence.model.user_info.bean.AddressBean;
import com.velritra.run.intelligence.model.user_info.bean.DictChannelV2;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.bean.ResponseGoogleBean;
import com.velritra.run.intelligence.net.util.NoLoginPlatfromVelritraRetrofit;
import com.velritra.run.intelligence.net.util.ObsOwnnerVelritraRetrofit;
import com.velritra.run.intelligence.net.util.ObsResponseTransfer;
import com.velritra.run.intelligence.net.util.ObsVelritraRetrofit;
import com.velritra.run.intelligence.net.util.PlatfromAuth;
import com.velritra.run.intelligence.net.util.PlatfromResponseTransfer;
import com.velritra.run.intelligence.net.util.PlatfromVelritraRetrofit;
import com.velritra.run.intelligence.net.util.ResPlatfromVelritraRetrofit;
import com.velritra.run.intelligence.net.util.bean.OssItem;
import com.velritra.run.intelligence.net.util.bean.OssSuccess;
import com.velritra.run.intelligence.net.util.bean.TemporarySignature;
import com.velritra.run.intelligence.widget.GoogleRegeo;
import com.velritra.run.intelligence.yyota.ownner.data.InstrumentData;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Stateless gateway to the backend. The class declares no fields, so every instance behaves the
 * same and one can be created wherever it is needed. Each method copies its arguments into a fresh
 * map when it is called, then returns an Observable built on a service taken from one of the
 * Retrofit wrappers. Most calls use VelritraRetrofit with ResponseTransfer or ResponseNoDataTransfer.
 * The platform calls use PlatfromVelritraRetrofit, ResPlatfromVelritraRetrofit or
 * NoLoginPlatfromVelritraRetrofit with PlatfromResponseTransfer, and the OBS uploads use their own
 * clients with ObsResponseTransfer. Keep a new call on the client and transformer pair its
 * neighbours use for the same server.
 */
public class VelritraRepository {

    /**
     * Fetches the entries of one dictionary. dictName is the only key sent, and ResponseTransfer
     * yields the List<DictBean> that the signature declares.
     */
    public Observable<List<DictBean>> getDictBeansByDictNm(String dictName) {
        Map<String, String> map = new HashMap<>();
        map.put("dictName", dictName);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getDictBeansByDictNm(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Batch form of getDictBeansByDictNm. The whole String[] goes into one map entry, which is why
     * the map is typed Object, and the reply is a single MultipleTypeDictBean rather than one list
     * per name.
     */
    public Observable<MultipleTypeDictBean> getMultipleDictBeansByDictNms(String[] dictNameList) {
        Map<String, Object> map = new HashMap<>();
        map.put("dictNameList", dictNameList);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getMultipleDictBeansByDictNms(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * phone is handed straight to the service method instead of being wrapped in a map. The result
     * is a raw Observable, so callers get no compile-time type for what ResponseNoDataTransfer
     * emits.
     */
    public Observable getCode(String phone) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getCode(phone)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * The caller's map is forwarded as it is and this method adds no keys of its own, so the
     * caller decides every parameter of the GPS report.
     */
    public Observable reportGps(Map<String, String> body) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .reportGps(body)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Same shape as reportGps, but for the beat endpoint: parameters is sent exactly as the caller
     * built it.
     */
    public Observable reportBeat(Map<String, String> parameters) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .reportBeat(parameters)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * The three arguments go, in order, under the keys macCode, phone and smsCode. phoneBand uses
     * the same positional mapping, so a change here usually belongs there too.
     */
    public Observable<BindPhoneBean> login(String macCode, String smsCode, String loginFlag) {
        Map<String, String> map = new HashMap<>();
        map.put("macCode", macCode);
        map.put("phone", smsCode);
        map.put("smsCode", loginFlag);
        // Sent as the string true rather than a Boolean, because this map holds only String
        // values.
        map.put("autoCompleteUserDetail", "true");
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .login(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * token is the carrier's one-tap token; macCode is sent alongside it as login does.
     */
    public Observable<BindPhoneBean> oneclick(String token, String macCode) {
        // The reply is unwrapped into BindPhoneBean, the same type that login and phoneBand
        // return, so callers can handle every login path with one result handler.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("macCode", macCode);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .oneclick(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * ticket and randstr are forwarded unchanged under those same key names, and the verification
     * result comes back as a SliderVerifyBean.
     */
    public Observable<SliderVerifyBean> sliderVerify(String ticket, String randstr) {
        Map<String, String> map = new HashMap<>();
        map.put("ticket", ticket);
        map.put("randstr", randstr);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .sliderVerify(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends the SMS code to phone, once the slider has given captchaPassToken.
     */
    public Observable<String> loginCode(String phone, String captchaPassToken) {
        // Both values keep their own names as keys. ResponseNoDataTransfer is applied even though
        // the declared element type is String, so callers should not expect a payload from the
        // reply body.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("captchaPassToken", captchaPassToken);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .loginCode(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * authCode is the only key. The ThirdLoginBean reply type is shared with wxLogin, bind and
     * wxBind.
     */
    public Observable<ThirdLoginBean> zfbLogin(String authCode){
        Map<String, String> map = new HashMap<>();
        map.put("authCode", authCode);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .zfbLogin(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Counterpart of zfbLogin that sends the key code instead of authCode, to the wxLogin
     * endpoint.
     */
    public Observable<ThirdLoginBean> wxLogin(String code){
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .wxLogin(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }


    /**
     * Uses the same positional mapping as login: the second and third arguments go under phone and
     * smsCode. It adds openId and platform, but unlike login it does not send
     * autoCompleteUserDetail.
     */
    public Observable<BindPhoneBean> phoneBand(String macCode, String smsCode, String loginFlag,String openId, String platform) {
        Map<String, String> map = new HashMap<>();
        map.put("macCode", macCode);
        map.put("phone", smsCode);
        map.put("smsCode", loginFlag);
        map.put("openId", openId);
        map.put("platform", platform);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .phoneBand(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * parentId is passed directly to the service method rather than in a map, and the reply is a
     * List<AddressBean>.
     */
    public Observable<List<AddressBean>> regin(String parentId) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .regin(parentId)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Static, so it can be called without an instance. The list is pre-sized from files.size(), so
     * a null list throws NullPointerException here, while an empty list yields an empty part list.
     * For example, a.jpg and b.png give two parts, both in the form field files, carrying the file
     * names a.jpg and b.png.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
            // Every part shares the field name files, so the server receives them as one repeated
            // field in list order.
            MultipartBody.Part part = MultipartBody.Part
                    .createFormData("files", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    /**
     * Only a null list is rejected. An empty list still sends a multipart request with no parts.
     */
    public Observable<List<PhotoBean>> photoUpload(List<File> pics) {
        if (pics == null) {
            // This error Observable is returned without the scheduler transformer that the other
            // calls apply, so it reports the failure on whichever thread subscribes.
            return Observable.error(new Throwable("文件地址不可为空"));
        }
        // The parts are built now, when the method is called. The upload then goes through the
        // avatarUpload service method.
        List<MultipartBody.Part> files = filesToMultipartBodyParts(pics);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .avatarUpload(files)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * The int region ids are boxed into the Object map, so they are serialised as numbers while
     * every other field stays a string.
     */
    public Observable<String> infoPerfect(String obsAvatarId, String nickName, String birthDay, String gender, int province, int city, int area, String useFor, String focusPoint, String channel) {
        Map<String, Object> map = new HashMap<>();
        map.put("obsAvatarId", obsAvatarId);
        map.put("nickName", nickName);
        map.put("birthDay", birthDay);
        map.put("gender", gender);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("useFor", useFor);
        map.put("focusPoint", focusPoint);
        map.put("channel", channel);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .infoPerfect(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carCode is sent under the key carId.
     */
    public Observable<BikeBandingBean> bikeBanding(String carCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carCode);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .bikeBanding(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carCode is sent under its own name here, unlike in bikeBanding.
     */
    public Observable<BikeInfoBean> getBikeInfo(String carCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("carCode", carCode);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getBikeInfo(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Takes no argument. The only parameter is the handset model, which is read from DeviceUtils
     * each time the method is called.
     */
    public Observable<CarControlInfoBean> getCarControlInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneMode", DeviceUtils.getModel());//手机型号
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getCarControlInfo(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carCode is sent under imei. ResponseTransfer yields a plain Object because no typed payload
     * is declared.
     */
    public Observable<Object> postCarStatusChange(String carCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", carCode);//设备识别码
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .postCarStatusChange(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carId is the only key. The connection state comes back as whatever String the server puts in
     * the payload.
     */
    public Observable<String> getCarBtConnectedState(String carId) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);//车辆ID
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getCarBtConnectedState(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters and returns the list of battery types.
     */
    public Observable<List<BatteryTypeBean>> getBatteryTypeBeans() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getBatteryTypeBeans()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * typeId is put into an Object map although it is a String. The specs for that one type come
     * back as a list.
     */
    public Observable<List<BatterySpecBean>> getBatterySpecByType(String typeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", typeId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getBatterySpecByType(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * The three strings go under carId, batteryCode and bindDate. bindDate is sent as given, with
     * no parsing or formatting here.
     */
    public Observable affirmBatteryInfo(String carId, String batteryCode, String bindDate) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("batteryCode", batteryCode);
        map.put("bindDate", bindDate);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .affirmBatteryInfo(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Each executeRemote method from here to executeRemoteOpenCushion has this shape: one imei
     * key, its own service method, and ResponseNoDataTransfer with a raw Observable result.
     */
    public Observable executeRemoteLock(String imei) {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .remoteLock(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Unlock counterpart of executeRemoteLock, sending the same single imei key to remoteUnLock.
     */
    public Observable executeRemoteUnLock(String imei) {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .remoteUnLock(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends imei to remoteStart. Like the lock calls, it declares no typed result.
     */
    public Observable executeRemoteStart(String imei) {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .remoteStart(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends imei to remoteStop, mirroring executeRemoteStart.
     */
    public Observable executeRemoteStop(String imei) {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .remoteStop(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends imei to remoteSearch with the same single-key map.
     */
    public Observable executeRemoteSearch(String imei) {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .remoteSearch(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends imei to remoteOpenCushion with the same single-key map.
     */
    public Observable executeRemoteOpenCushion(String imei) {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .remoteOpenCushion(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Unlike the other executeRemote calls, this reply carries data, so ResponseTransfer is used
     * and yields a VehicleStateBean.
     */
    public Observable<VehicleStateBean> executeRemoteSelfCheck(String imei) {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .remoteSelfCheck(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * operatorFalg is sent under the key operatorFlag.
     */
    public Observable setCarOperator(String carId,String operatorFalg) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", carId);
        map.put("operatorFlag", operatorFalg);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .setCarOperator(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends only imei to fenceConfig. Fence details themselves are read and written by
     * getFenceData and updFenceData, which are keyed by carId.
     */
    public Observable executeFenceConfig(String imei) {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .fenceConfig(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * containShare is a boxed Boolean, so a null is put into the map as it is.
     */
    public Observable<List<UserCarBean>> userCarList(Boolean containShare) {
        Map<String, Boolean> map = new HashMap<>();
        map.put("containShare", containShare);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .userCarList(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * frame and shareUserPhone are added only when StringUtils.isNotEmptyString accepts them. An
     * empty filter therefore leaves the key out instead of sending an empty value.
     */
    public Observable<UserCarPageBean> userCarPage(String pageIndex, String frame,String shareUserPhone) {
        Map<String, String> map = new HashMap<>();
        // Five rows per page, sent as the string 5. The other methods here that fix a size use 10.
        map.put("pageSize", "5");
        map.put("nowPageIndex", pageIndex);
        if(StringUtils.isNotEmptyString(frame)) map.put("frame", frame);
        if(StringUtils.isNotEmptyString(shareUserPhone)) map.put("shareUserPhone", shareUserPhone);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .userCarPage(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * pageSize is fixed at the integer 10 while nowPageIndex comes from the caller. In the Object
     * map both are serialised as numbers.
     */
    public Observable<UserCarListPageBean> userCarListPage(Boolean containShare, int nowPageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("containShare", containShare);
        map.put("pageSize", 10);
        map.put("nowPageIndex", nowPageIndex);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .userCarListPage(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends carId and the new carNickName. The reply carries no typed payload.
     */
    public Observable<String> updateCarInfo(String carId, String carNickName) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("carNickName", carNickName);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .updateCarInfo(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * perfectStatus is sent as given, and the reply is returned as an UpdateQgjCarInfoBean.
     */
    public Observable<UpdateQgjCarInfoBean> updateQgjCarInfo(String carId, String perfectStatus) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("perfectStatus", perfectStatus);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .updateQgjCarInfo(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends only carId to changeUsingCar. No typed payload is expected back.
     */
    public Observable<String> changeUsingCar(String carId) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .changeUsingCar(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carId is the only key, and the reply is returned as a CarInfoBean.
     */
    public Observable<CarInfoBean> getControlBikeInfo(String carId) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getControlBikeInfo(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carId is the only key, and the reply is returned as a SuranceBean.
     */
    public Observable<SuranceBean> carSurance(String carId) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .carSurance(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * simType and simBusiness are sent under their own names, and both go in as given.
     */
    public Observable<SimPackageBean> queryAllPackage(String simType, String simBusiness) {
        Map<String, String> map = new HashMap<>();
        map.put("simType", simType);
        map.put("simBusiness", simBusiness);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .queryAllPackage(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * iccId is the only key. getFlowInfoByIccId sends the same key to a different endpoint and
     * returns a FlowInfoBean instead.
     */
    public Observable<SimFlowInfoBean> getSimFlowInfo(String iccId) {
        Map<String, String> map = new HashMap<>();
        map.put("iccId", iccId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getSimFlowInfo(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * payWay is sent under the key effectiveType, beside carId and simFlowPackageId.
     */
    public Observable<SimOrderBean> buyPackage(String carId, String simFlowPackageId, String payWay) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("simFlowPackageId", simFlowPackageId);
        map.put("effectiveType", payWay);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .buyPackage(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Same as buyPackage with imeiGps added, sent to buyPackageByGpsImei.
     */
    public Observable<SimOrderBean> buyPackageByGpsImei(String carId, String imeiGps, String simFlowPackageId, String payWay) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("imeiGps", imeiGps);
        map.put("simFlowPackageId", simFlowPackageId);
        map.put("effectiveType", payWay);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .buyPackageByGpsImei(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * simOrderId is sent under orderId. The payment order comes back as a String, whereas
     * getWeChatPayOrder returns a bean for the same key.
     */
    public Observable<String> getZfbPayOrder(String simOrderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", simOrderId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getZfbPayOrder(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }
    /**
     * Uses the same orderId key as getZfbPayOrder, but the reply is a WeChatPayOrderBean.
     */
    public Observable<WeChatPayOrderBean> getWeChatPayOrder(String simOrderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", simOrderId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getWeChatPayOrder(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Uses the same orderId key again. Each subscription sends one request, so polling the status
     * needs one subscription per check.
     */
    public Observable<String> getPayStauts(String simOrderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", simOrderId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getPayStauts(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * 皮肤下单; the five values go under the names the view model gives them.
     */
    public Observable<PeelOrderDetail> buyPeel(String carid, String uid, String sku, String payType, String ordeType) {
        // The keys carid, uid, sku, payType and ordeType are the exact names the server receives.
        Map<String, String> map = new HashMap<>();
        map.put("carid", carid);
        map.put("uid", uid);
        map.put("sku", sku);
        map.put("payType", payType);
        map.put("ordeType", ordeType);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .buyPeel(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * orderNo is the only key, and the status is returned as an OrderStaute.
     */
    public Observable<OrderStaute> getPeelPayStauts(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getPeelPayStauts(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * userId is passed directly to the service method rather than in a map.
     */
    public Observable<UserInfoBean> getUserDetailInfo(String userId) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getUserDetailInfo(userId)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Calls getUserProfile with no arguments, unlike getUserDetailInfo, which names a userId.
     */
    public Observable<UserInfoBean> getUserDetailInfoUn() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getUserProfile()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Copies nine fields from bean. bean itself must not be null. A getter that returns null puts
     * a null value, which HashMap accepts.
     */
    public Observable<String> updUserDetailInfo(UserInfoBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("obsAvatarId", bean.getObsAvatarId());
        map.put("nickName", bean.getNickName());
        map.put("gender", bean.getGender());
        map.put("province", bean.getProvince());
        map.put("city", bean.getCity());
        map.put("area", bean.getArea());
        map.put("address", bean.getAddress());
        map.put("signature", bean.getSignature());
        // The value from getBirthday is sent under the key birthDay, matching the key that
        // infoPerfect uses.
        map.put("birthDay", bean.getBirthday());

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .updUserDetailInfo(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters and returns a single BatteryInfoBean.
     */
    public Observable<BatteryInfoBean> getBatteryInfoData() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getBatteryInfoData()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carFrame is sent under imei, beside uid.
     */
    public Observable<BmsBatteryInfoBean> bmsBatteryInfo(String uid, String carFrame) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("imei", carFrame);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .bmsBatteryInfo(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carId is the only key. The FunctionSettingsBean it returns has the shape that
     * setFunctionSettingsData reads back.
     */
    public Observable<FunctionSettingsBean> getFunctionSettingsData(String carId) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getFunctionSettingsData(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carId comes from the argument and the other four values from bean, so a null bean throws
     * before any request is built.
     */
    public Observable<String> setFunctionSettingsData(String carId, FunctionSettingsBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("location", bean.getLocation());
        map.put("trajectory", bean.getTrajectory());
        map.put("inductiveUnlocking", bean.getInductiveUnlocking());
        map.put("sensitiveness", bean.getSensitiveness());
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .setFunctionSettingsData(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carId is the only key. The FenceDataBean reply is the type that updFenceData takes.
     */
    public Observable<FenceDataBean> getFenceData(String carId) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getFenceData(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * location and trajectoryText go under lat and lng, carFrame goes under imei, and bean
     * supplies the remaining fence fields.
     */
    public Observable<String> updFenceData(String carId, String carFrame, String location, String trajectoryText, FenceDataBean bean) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", carId);
        map.put("imei", carFrame);
        map.put("lat", location);
        map.put("lng", trajectoryText);
        // The radius is sent twice, under range and under fenceRadius, both read from
        // getFenceRadius.
        map.put("range", bean.getFenceRadius());
        map.put("fenceRadius", bean.getFenceRadius());
        map.put("fenceRadiusMax", bean.getFenceRadiusMax());
        map.put("fenceRadiusMin", bean.getFenceRadiusMin());
        map.put("fenceSwitch", bean.getFenceSwitch());
        map.put("fenceTimeFr", bean.getFenceTimeFr());
        map.put("fenceTimeTo", bean.getFenceTimeTo());

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .updFenceData(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters and returns the whole share list in one ShareListBean.
     */
    public Observable<ShareListBean> shareList() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .shareList()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Unlike the paged calls that fix their size, the caller chooses pageSize. Both values are
     * Integers in the map.
     */
    public Observable<ShareListPageBean> shareListPage(int nowPageIndex, int pageSize) {
        Map<String, Integer> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("nowPageIndex", nowPageIndex);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .shareListPage(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * phone is the only key, and the matching user comes back as a ShareUserBean.
     */
    public Observable<ShareUserBean> getShareUser(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getShareUser(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * shareTimeLimit is sent under the key invalidTime, beside shareUserId and carId.
     */
    public Observable<String> shareAdd(String shareUserId, String carId, String shareTimeLimit) {
        Map<String, String> map = new HashMap<>();
        map.put("shareUserId", shareUserId);
        map.put("carId", carId);
        map.put("invalidTime", shareTimeLimit);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .shareAdd(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * The argument is sent under userCarShareId.
     */
    public Observable<ShareStopBean> shareStop(String carId) {
        Map<String, String> map = new HashMap<>();
        map.put("userCarShareId", carId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .shareStop(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * The argument is sent under userCarShareId, as in shareStop, but to the shareDelete endpoint.
     */
    public Observable<ShareDeleteBean> shareDelete(String carId) {
        Map<String, String> map = new HashMap<>();
        map.put("userCarShareId", carId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .shareDelete(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * The three arguments go, in order, under userCarShareId, shareRequestTime and invalidTime.
     */
    public Observable<ShareAgainBean> shareAgain(String carId, String shareTimeLimit,String invalidTime) {
        Map<String, String> map = new HashMap<>();
        map.put("userCarShareId", carId);
        map.put("shareRequestTime", shareTimeLimit);
        map.put("invalidTime", invalidTime);//分享有效期
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .shareAgain(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * First of two calls on the phoneChange endpoint, marked by changeFlg false. The Boolean stays
     * a Boolean in the Object map.
     */
    public Observable<String> phoneChangeFirst(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("changeFlg", false);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .phoneChange(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Second call on the same endpoint, marked by changeFlg true. It sends one more key than
     * phoneChangeFirst.
     */
    public Observable<String> phoneChangeSecond(String oldPhone, String verCode, String newPhone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", oldPhone);
        map.put("code", verCode);
        map.put("changeFlg", true);
        map.put("oldPhone", newPhone);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .phoneChange(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters and returns an AccountManagementBean.
     */
    public Observable<AccountManagementBean> accountManagementData() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .accountManagementData()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * platform is the only key. The reply carries no typed payload.
     */
    public Observable<String> socialUnbound(String platform) {
        Map<String, Object> map = new HashMap<>();
        map.put("platform", platform);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .socialUnbound(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends the same authCode key as zfbLogin, but to the bind endpoint.
     */
    public Observable<ThirdLoginBean> bind(String authCode){
        Map<String, String> map = new HashMap<>();
        map.put("authCode", authCode);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .bind(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }
    /**
     * Sends the same code key as wxLogin, but to the wxBind endpoint.
     */
    public Observable<ThirdLoginBean> wxBind(String code){
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .wxBind(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * currentPage is sent under nowPageIndex. The Integer arguments may be null, and HashMap
     * stores a null as it is.
     */
    public Observable<EVBikeMsgBean> getCarMsgList(String uid, Integer pageSize, Integer currentPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("pageSize", pageSize);
        map.put("nowPageIndex", currentPage);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getCarMsgList(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Uses the same paging keys as getCarMsgList, without uid.
     */
    public Observable<SystemMsgBean> getSysMsgList(Integer pageSize, Integer currentPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        map.put("nowPageIndex", currentPage);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getSysMsgList(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends an empty map, so the request carries no parameters of its own.
     */
    public Observable<MessageControlBean> getMessageControl() {
        HashMap<String, String> map = new HashMap<>();
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getMessageControl(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * switcherType is sent under type and status under switchFlag.
     */
    public Observable<String> messageControl(String switcherType, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("type", switcherType);
        map.put("switchFlag", status);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .messageControl(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * recordId is the only key, and the detail is returned as a CarProblemDetailBean.
     */
    public Observable<CarProblemDetailBean> getCarProblemDetail(String recordId) {
        Map<String, String> map = new HashMap<>();
        map.put("recordId", recordId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getCarProblemDetail(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters and returns the full city list.
     */
    public Observable<List<CityBean>> getAllCity() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getAllCity()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * All four filters go in as given, with no empty check, so a null coordinate is sent as a null
     * entry. The service method is getStoreByCity.
     */
    public Observable<List<StoreBean>> getAllStoreByCity(String latitude, String longitude, String cityId, String cityName) {
        Map<String, Object> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("cityId", cityId);
        map.put("cityName", cityName);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getStoreByCity(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * storeName is sent under storeNameOrAddr, and pageSize is fixed at the integer 10.
     */
    public Observable<StoreByCityPageBean> getStoreByCityPage(String latitude, String longitude, String cityId, String cityName, String storeName, int pageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("cityId", cityId);
        map.put("cityName", cityName);
        map.put("storeNameOrAddr", storeName);
        map.put("pageSize", 10);
        map.put("nowPageIndex", pageIndex);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getStoreByCityPage(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends iccId to the getFlowInfo endpoint.
     */
    public Observable<FlowInfoBean> getFlowInfoByIccId(String iccId) {
        Map<String, Object> map = new HashMap<>();
        map.put("iccId", iccId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getFlowInfo(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * yearMonth is sent under the key queryDate.
     */
    public Observable<FlowRechargeRecordBean> getFlowRechargeRecordInfo(String yearMonth) {
        Map<String, Object> map = new HashMap<>();
        map.put("queryDate", yearMonth);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getFlowRechargeRecordInfo(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * pageSize is fixed at 10, and the caller gives nowPageIndex.
     */
    public Observable<SimPayRecordPageBean> getSimPayRecordPage(int nowPageIndex) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 10);
        map.put("nowPageIndex", nowPageIndex);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getSimPayRecordPage(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Calls the getCarNames endpoint and returns a plain List<String>.
     */
    public Observable<List<String>> getAllCarNames() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getCarNames()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }


    /**
     * bean is sent as the request body, and the reply is another FeedBackBean.
     */
    public Observable<FeedBackBean> createNewFeedBack(FeedBackBean bean) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .createNewFeedBack(bean)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters and returns the list of FeedBackHeadBean entries.
     */
    public Observable<List<FeedBackHeadBean>> getFeedBackHeadBeansData() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getFeedBackHeadBeansData()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Integer map with pageSize fixed at 10.
     */
    public Observable<GetFeedbackListPageBean> getFeedbackListPage(int nowPageIndex) {
        Map<String, Integer> map = new HashMap<>();
        map.put("pageSize", 10);
        map.put("nowPageIndex", nowPageIndex);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getFeedbackListPage(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends a FeedBackBean as the body but returns a FeedBackDetailBean.
     */
    public Observable<FeedBackDetailBean> addFeedbackDetailData(FeedBackBean feedBackBean) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .addFeedbackDetailData(feedBackBean)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * velritraUserFeedbackId is the only key. perfectSolvingFeedback and getFeedbackEvaluation
     * send the same key to their own endpoints.
     */
    public Observable<List<FeedBackDetailBean>> getFeedbackDetailData(String velritraUserFeedbackId) {
        Map<String, Object> map = new HashMap<>();
        map.put("velritraUserFeedbackId", velritraUserFeedbackId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getFeedbackDetailData(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Uses the same key as getFeedbackDetailData, but the reply carries no typed payload.
     */
    public Observable<String> perfectSolvingFeedback(String velritraUserFeedbackId) {
        Map<String, Object> map = new HashMap<>();
        map.put("velritraUserFeedbackId", velritraUserFeedbackId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .perfectSolvingFeedback(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * evaluationBean is sent as the body and returned as an EvaluationBean.
     */
    public Observable<EvaluationBean> createNewFeedbackEvaluation(EvaluationBean evaluationBean) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .createNewFeedbackEvaluation(evaluationBean)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Reads back an evaluation using the same feedback id key as the two calls above.
     */
    public Observable<EvaluationBean> getFeedbackEvaluation(String velritraUserFeedbackId) {
        Map<String, Object> map = new HashMap<>();
        map.put("velritraUserFeedbackId", velritraUserFeedbackId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getFeedbackEvaluation(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * phone is the only key. transfer sends a code back later under the key code.
     */
    public Observable<String> sendVerCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .sendVerCode(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * verCode is sent under code, beside phone and carId.
     */
    public Observable<String> transfer(String phone, String carId, String verCode) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("carId", carId);
        map.put("code", verCode);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .transfer(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * platform is fixed at the string 0.
     */
    public Observable<VersionBean> getVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "0");
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getVersion(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());

    }

    /**
     * Has no parameters and returns a List<TravelCarTypeBean>.
     */
    public Observable<List<TravelCarTypeBean>> userTravelCarType() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .userTravelCarType()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters and returns a List<TravelCarRidTypeBean>.
     */
    public Observable<List<TravelCarRidTypeBean>> getCarList() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getCarList()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * time is sent under queryMonth and carFrame under frame, beside uid.
     */
    public Observable<List<DeviceTravelBean>> deviceTravel(String time,String carFrame, String uid,String deviceId) {
        Map<String, String> map = new HashMap<>();
        map.put("queryMonth", time);
        map.put("frame",carFrame);
        map.put("uid", uid);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .deviceTravel(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());

    }

    /**
     * deviceTravelId is the only key, and the reply is a list of detail entries.
     */
    public Observable<List<DeviceTravelDetailBean>> deviceTravelDetail(String deviceTravelId) {
        Map<String, String> map = new HashMap<>();
        map.put("deviceTravelId", deviceTravelId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .deviceTravelDetail(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());

    }

    /**
     * travelId is the only key.
     */
    public Observable<String> deleteDeviceTravel(String travelId) {
        Map<String, String> map = new HashMap<>();
        map.put("travelId", travelId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .deleteDeviceTravel(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * pageStayTime and pageName are sent as given strings.
     */
    public Observable<String> insert(String pageStayTime, String pageName) {
        Map<String, String> map = new HashMap<>();
        map.put("pageStayTime", pageStayTime);
        map.put("pageName", pageName);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .insert(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * protocolCode is passed directly. This is the only call here that uses ResponseNoMsgTransfer.
     */
    public Observable<String> protocol(String protocolCode) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .protocol(protocolCode)
                .compose(ResponseNoMsgTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters, and the reply carries no typed payload.
     */
    public Observable<String> syncCar() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .syncCar()
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Built for VelritraHost.WEATHER_HOST, and returns the service Observable untouched, with no
     * result or scheduler transformer. The caller therefore receives the raw SimpleWeatherBean and
     * must choose its own threads.
     */
    public Observable<SimpleWeatherBean> queryWeather(String cityName) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit(VelritraHost.WEATHER_HOST).createService(VelritraService.class)
                .queryWeather(cityName, "JUHE_API_KEY_PLACEHOLDER");
    }

    /**
     * requestBody is forwarded as it is, and the reply is unwrapped to a String.
     */
    public Observable<String> aliOssUploadPhoto(RequestBody requestBody) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .aliOssUploadPhoto(requestBody)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * notify is fixed at 3 and isbind at 0, both as strings.
     */
    public Observable<List<UserCarExternalBean>> userCarExternal(String phoneNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phoneNum);
        map.put("notify", "3");
        map.put("isbind", "0");
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .userCarExternal(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * The return type is fully qualified because a different CarInfoBean is imported. orCode is
     * sent under barCode.
     */
    public Observable<com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean> getCarInfo(String orCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("barCode", orCode);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getCarInfo(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }


    /**
     * Takes the caller's finished map as the whole parameter set, unlike most methods here, which
     * build their own.
     */
    public Observable<String> bindCar(Map<String, Object> map) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .bindCar(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * bean is sent whole, and the reply is a BikeBindBean.
     */
    public Observable<BikeBindBean> bindCar1(com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean bean) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .bindCar1(bean)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * imei is sent under carId, and type goes under unbindType as an int.
     */
    public Observable<String> unBindCar(String imei,int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("carId", imei);
        map.put("unbindType", type);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .bikeUnbind(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends an empty map and returns the bind_car_new CarInfoBean.
     */
    public Observable<com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean> findSharedInfo() {
        HashMap<String, Object> map = new HashMap<>();

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .findSharedInfo(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * type stays an Integer in the Object map beside imei.
     */
    public Observable<YnLockBean> ynLock(String imei,Integer type) {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        map.put("type", type);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .ynLock(map)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters, and the reply carries no typed payload.
     */
    public Observable<String> cancel() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .cancel()
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters, and the payload is returned as a String.
     */
    public Observable<String> getSecret() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getSecret()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Applies only the schedulers, with no result transformer, so the full ResponseGoogleBean
     * arrives as parsed and any status field in it is left for the caller to check.
     */
    public Observable<ResponseGoogleBean> googleApisGeocode(String address) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .googleApisGeocode(address)
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Same as googleApisGeocode: the GoogleRegeo reply is not unwrapped by any transformer.
     */
    public Observable<GoogleRegeo> googleApisRegeo(String s) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .googleApiRegeo(s)
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * centerControl is sent under carId, beside imei.
     */
    public Observable<String> changeCenterControl(String centerControl, String imei) {
        Map<String, String> map = new HashMap<>();
        map.put("carId", centerControl);
        map.put("imei", imei);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .changeCenterControl(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * protocolType is fixed at the string 1. blueOff sends the same keys to its own endpoint.
     */
    public Observable<String> blueOn(String imei) {
        Map<String, String> map = new HashMap<>();
        map.put("imei", imei);
        map.put("protocolType", "1");
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .blueOn(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Mirrors blueOn with the same fixed protocolType.
     */
    public Observable<String> blueOff(String imei) {
        Map<String, String> map = new HashMap<>();
        map.put("imei", imei);
        map.put("protocolType", "1");
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .blueOff(map)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters, and the reply carries no typed payload.
     */
    public Observable<String> delMsg() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .delMsg()
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends two keys, frame and uid, and returns the records as a String payload.
     */
    public Observable<String> carTravelRecords(String carId, String latestTime) {
        Map<String, String> param = new HashMap<>();
        param.put("frame", carId);
        param.put("uid", latestTime);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .carTravelRecords(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * barCode is sent under nfcSn, beside imei.
     */
    public Observable<NFCByQgjBean> getNFCByQgj(String imei, String barCode) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", imei);
        param.put("nfcSn", barCode);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getNFCByQgj(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * bean is sent as the body, and an NFCByQgjBean comes back.
     */
    public Observable<NFCByQgjBean> setNFCByQgj(NFCByQgjBean bean) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .setNFCByQgj(bean)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    public Observable<TlvBattery> bmsTlvBatteryInfo() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .bmsTlvBatteryInfo()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * bean is sent as the body, and an AbilityInfoBean comes back; getAbility reads the same type.
     */
    public Observable<AbilityInfoBean> setAbility(AbilityInfoBean bean) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .setAbility(bean)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carFrame is sent under imei.
     */
    public Observable<AbilityInfoBean> getAbility(String carFrame) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", carFrame);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getAbility(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends three string keys: imei, batteryCode and voltage.
     */
    public Observable<QgjBatteryInfoBean> getBatteryInfo(String barCode,String gpsImei,String carFrame) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", carFrame);
        param.put("batteryCode", barCode);
        param.put("voltage", gpsImei);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getBatteryInfo(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * formatMac is sent under mac and carFrame under imei.
     */
    public Observable<String> syncMacByQgj(String carFrame, String formatMac) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", carFrame);
        param.put("mac", formatMac);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .syncMacByQgj(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * One of three rebind calls. Each takes its own bean type and endpoint, and all three return a
     * BikeBindBean.
     */
    public Observable<BikeBindBean> bikeBindAgain(BikeBindAgainEcuBean bean) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .bikeBindAgain(bean)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Rebind variant with a BikeBindAgainEcuC39Bean body.
     */
    public Observable<BikeBindBean> bikeBindAgainC39(BikeBindAgainEcuC39Bean bean) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .bikeBindAgainC39(bean)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Rebind variant with a BikeBindAgainEcuQgjV3Bean body.
     */
    public Observable<BikeBindBean> bindAgain(BikeBindAgainEcuQgjV3Bean bindAgainEcuQgjV3Bean) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .bindAgain(bindAgainEcuQgjV3Bean)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * imei is passed directly to the service method rather than in a map.
     */
    public Observable<QgjFirmVersionBean> getFirmVersion(String imei) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getFirmVersion(imei)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());

    }

    /**
     * Sends both imei and imeiGps, and returns a GetAllFirmVersion.
     */
    public Observable<GetAllFirmVersion> getAllFirmVersion(String imei, String imeiGps) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", imei);
        param.put("imeiGps", imeiGps);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getAllFirmVersion(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * imei and simUpdateType are always sent, while iccId depends on the type.
     */
    public Observable<String> simUpdateReport(String imei, String simCardIndex, String simUpdateType) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", imei);
        // iccId goes in only when simUpdateType is "1". A null type fails both tests and leaves
        // iccId out.
        if (simUpdateType == "1"||"1".equals(simUpdateType)) {
            param.put("iccId", simCardIndex);
        }
        param.put("simUpdateType", simUpdateType);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .simUpdateReport(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * simOrderNo is sent under simNo. querySimDetailWithIccId uses the same endpoint without
     * simNo.
     */
    public Observable<SimQueryDetailBean> querySimDetail(String simOrderNo, String simCardIndex) {
        Map<String, String> param = new HashMap<>();
        param.put("simNo", simOrderNo);
        param.put("iccId", simCardIndex);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .querySimDetail(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Same endpoint as querySimDetail, keyed by iccId alone.
     */
    public Observable<SimQueryDetailBean> querySimDetailWithIccId(String simCardIndex) {
        Map<String, String> param = new HashMap<>();
        param.put("iccId", simCardIndex);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .querySimDetail(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    public Observable<String> delAlias(String alias) {
        HashMap<String, String> param = new HashMap<>();
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .delAlias(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * registrationID is sent under regId, beside userId and type.
     */
    public Observable<SetMessagePushConfigBean> setMessagePushConfig(String userId, String type, String registrationID) {
        Map<String, String> param = new HashMap<>();
        param.put("userId", userId);
        param.put("type", type);
        param.put("regId", registrationID);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .setMessagePushConfig(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends four string keys: model, key, imei and carFrame.
     */
    public Observable<RidingDetailBean> getRidingDetail(String ngToken, String gourdToken, String carFrame, String gpsObd) {
        Map<String, String> param = new HashMap<>();
        param.put("model", ngToken);
        param.put("key", gourdToken);
        param.put("imei", carFrame);
        param.put("carFrame", gpsObd);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getRidingDetail(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends imei and carFrame, and returns a RidingStatisticsBean.
     */
    public Observable<RidingStatisticsBean> getCarbonDetail(String carFrame, String gpsObd) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", carFrame);
        param.put("carFrame", gpsObd);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getCarbonDetail(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * addGps is unboxed in the if, so a null Boolean throws NullPointerException when the method
     * is called. code is sent only when addGps is true.
     */
    public Observable<CheckGpsDeviceBean> checkGpsDeviceWithCode(String appId, String fromWX, Boolean addGps) {
        Map<String, String> param = new HashMap<>();
        param.put("macGps", appId);
        if (addGps) {
            param.put("code", fromWX);
        }
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .checkGpsDevice(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Same keys and the same rule as checkGpsDeviceWithCode, but on the checkSimDevice endpoint.
     */
    public Observable<CheckGpsDeviceBean> checkSimDevice(String appId, String fromWX, Boolean addGps) {
        Map<String, String> param = new HashMap<>();
        param.put("macGps", appId);
        if (addGps) {
            param.put("code", fromWX);
        }
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .checkSimDevice(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Plain lookup by macGps on the checkGpsDevice endpoint, with no code.
     */
    public Observable<CheckGpsDeviceBean> checkGpsDevice(String res) {
        Map<String, String> param = new HashMap<>();
        param.put("macGps", res);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .checkGpsDevice(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Same endpoint, keyed by imeiGps instead of macGps.
     */
    public Observable<CheckGpsDeviceBean> checkGpsDeviceForMac(String carFrame) {
        Map<String, String> param = new HashMap<>();
        param.put("imeiGps", carFrame);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .checkGpsDevice(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends the single key imeiGps.
     */
    public Observable<String> setNetKey(String access_token) {
        Map<String, String> param = new HashMap<>();
        param.put("imeiGps", access_token);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .setNetKey(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends the single key imeiGps and returns a GetNetStatusBean.
     */
    public Observable<GetNetStatusBean> getNetStatus(String netToken) {
        Map<String, String> param = new HashMap<>();
        param.put("imeiGps", netToken);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getNetStatus(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carFrame is sent under imeiBt, netToken under imeiGps and status under netStatus.
     */
    public Observable<String> updateNetLink(String carFrame, String netToken, String status) {
        Map<String, String> param = new HashMap<>();
        param.put("imeiBt", carFrame);
        param.put("imeiGps", netToken);
        param.put("netStatus", status);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .updateNetLink(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends imeiBt and imeiGps. delNetLinkByImeiGps uses the same endpoint with imeiGps alone.
     */
    public Observable<String> delNetLink(String netToken, String carFrame) {
        Map<String, String> param = new HashMap<>();
        param.put("imeiBt", netToken);
        param.put("imeiGps", carFrame);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .delNetLink(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Same endpoint as delNetLink, without imeiBt.
     */
    public Observable<String> delNetLinkByImeiGps(String carFrame) {
        Map<String, String> param = new HashMap<>();
        param.put("imeiGps", carFrame);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .delNetLink(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carFrame is sent under imei.
     */
    public Observable<FirmVersionBean> firmVersion(String carFrame) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", carFrame);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .firmVersion(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends id and imeiGps, and the reply is unwrapped to a String.
     */
    public Observable<String> upGradation(String id, String imeiGps) {
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        param.put("imeiGps", imeiGps);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .upGradation(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Six version fields, each sent as given. carFrame goes under imei.
     */
    public Observable<String> updateFirmVersion(String carFrame, String firmVersion, String imeiGps, String version, String bleVersion, String fxVersion) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", carFrame);
        param.put("firmVersion", firmVersion);
        param.put("imeiGps", imeiGps);
        param.put("version", version);
        param.put("bleVersion", bleVersion);
        param.put("fxVersion", fxVersion);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .updateFirmVersion(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * name is sent under prop, addr under code, index under keyIndex and count under keyCount.
     */
    public Observable<String> saveParts(String id, String carFrame, String name, String addr, String index, String count) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", id);
        param.put("id", carFrame);
        param.put("prop", name);
        param.put("code", addr);
        param.put("keyIndex", index);
        param.put("keyCount", count);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .saveParts(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * addr is sent under code, beside id and imei.
     */
    public Observable<String> deleteParts(String id, String carFrame, String addr) {
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        param.put("imei", carFrame);
        param.put("code", addr);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .deleteParts(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * listParts and listPartsBle send the same imei key to different endpoints and return
     * different element types.
     */
    public Observable<List<EVBikeQgjSettingAddKeyBean>> listParts(String carFrame) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", carFrame);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .listParts(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Bluetooth-list variant of listParts.
     */
    public Observable<List<EVBikeQgjSettingAddKeyBleBean>> listPartsBle(String carFrame) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", carFrame);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .listPartsBle(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carFrame is sent under code.
     */
    public Observable<CheckKeyBean> checkParts(String carFrame) {
        Map<String, String> param = new HashMap<>();
        param.put("code", carFrame);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .checkParts(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * watch_hm is sent under watchId.
     */
    public Observable<String> loginByWatch(String watch_hm) {
        Map<String, String> param = new HashMap<>();
        param.put("watchId", watch_hm);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .loginByWatch(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters and returns a TemperatureInfoBean.
     */
    public Observable<TemperatureInfoBean> temperatureInfo() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .temperatureInfo()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carPasswordUnlock is sent under password, beside imei.
     */
    public Observable<String> savePasswordUnlock(String imei, String carPasswordUnlock) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", imei);
        param.put("password", carPasswordUnlock);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .savePasswordUnlock(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * imei is the only key. getPasswordByImei is the read side of savePasswordUnlock.
     */
    public Observable<GetPasswordByImeiBean> getPasswordByImei(String imei) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", imei);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getPasswordByImei(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * imei is the only key, and the reply carries no typed payload.
     */
    public Observable<String> delByImei(String carFrame) {
        Map<String, String> param = new HashMap<>();
        param.put("imei", carFrame);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .delByImei(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Eight tft fields are sent under their own names, and the reply is an InstrumentData.
     */
    public Observable<InstrumentData> getInstrumentOta(String tftSn, String tftModel, String tftMacAddress, String tftBltName, String tftRootfsVersion, String tftKernelVersion, String tftUiVersion, String tftMcuVersion) {
        Map<String, String> param = new HashMap<>();
        param.put("tftSn", tftSn);
        param.put("tftModel", tftModel);
        param.put("tftMacAddress", tftMacAddress);
        param.put("tftBltName", tftBltName);
        param.put("tftRootfsVersion", tftRootfsVersion);
        param.put("tftKernelVersion", tftKernelVersion);
        param.put("tftUiVersion", tftUiVersion);
        param.put("tftMcuVersion", tftMcuVersion);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getInstrumentOta(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * otaId is passed directly to the service method.
     */
    public Observable<FirmWareUpgradeMqttBean> otaProgress(String otaId) {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .otaProgress(otaId)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * bleConnectLong is sent under bleConnectLng. This call shares the report endpoint with
     * reportBind.
     */
    public Observable<String> report(String carId, String bleConnectTime, String bleConnectLong, String bleConnectLat, String bleConnectTemp) {
        Map<String, String> param = new HashMap<>();
        param.put("carId", carId);
        param.put("bleConnectTime", bleConnectTime);
        param.put("bleConnectLng", bleConnectLong);
        param.put("bleConnectLat", bleConnectLat);
        param.put("bleConnectAddress", bleConnectTemp);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .report(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carId is the only key, and a GpsGetByCarId comes back.
     */
    public Observable<GpsGetByCarId> getByCarId(String carId) {
        Map<String, String> param = new HashMap<>();
        param.put("carId", carId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getByCarId(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * carNo is sent under frame, and ResponseTransfer yields a Boolean.
     */
    public Observable<Boolean> checkHasGpsAndNotNet(String carNo) {
        Map<String, String> param = new HashMap<>();
        param.put("frame", carNo);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .checkHasGpsAndNotNet(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Uses the same report endpoint as report, but with bind keys in place of the bleConnect keys.
     */
    public Observable<String> reportBind(String carId, String bindLong, String bindLat, String bindTemp, String bindTime) {
        Map<String, String> param = new HashMap<>();
        param.put("carId", carId);
        param.put("bindTime", bindLong);
        param.put("bindLng", bindLat);
        param.put("bindLat", bindTemp);
        param.put("bindAddress", bindTime);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .report(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Calls bmsReport with temp under bmsTlvType.
     */
    public Observable<String> reportBatteryType(String carId, String temp) {
        Map<String, String> param = new HashMap<>();
        param.put("carId", carId);
        param.put("bmsTlvType", temp);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .bmsReport(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * type, voltage and ampere are sent under bmsTlvBatteryType, bmsTlvBatteryVoltage and
     * bmsTlvBatteryCapacity.
     */
    public Observable<String> bmsTlvBatterySetUp(String imei, String type,String voltage, String ampere) {
        Map<String, String> param = new HashMap<>();
        param.put("carId", imei);
        param.put("bmsTlvBatteryType", type);
        param.put("bmsTlvBatteryVoltage", voltage);
        param.put("bmsTlvBatteryCapacity", ampere);

        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .bmsTlvBatterySetUp(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * vin is the only key, and an EcuGetBean comes back.
     */
    public Observable<EcuGetBean> ecuGet(String vin) {
        Map<String, String> param = new HashMap<>();
        param.put("vin", vin);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .ecuGet(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * The three ecuSave methods each send vin plus exactly one other key. Here operation goes
     * under num.
     */
    public Observable<String> ecuSaveChangeControl(String vin,Integer operation) {
        Map<String, Object> param = new HashMap<>();
        param.put("vin", vin);
        param.put("num", operation);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .ecuSave(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Same endpoint, with i sent under isActivate.
     */
    public Observable<String> ecuSaveLimitControl(String vin,Integer i) {
        Map<String, Object> param = new HashMap<>();
        param.put("vin", vin);
        param.put("isActivate", i);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .ecuSave(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Same endpoint, with i sent under activateAgain.
     */
    public Observable<String> ecuSaveCkeckLimitControl(String vin, Integer i) {
        Map<String, Object> param = new HashMap<>();
        param.put("vin", vin);
        param.put("activateAgain", i);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .ecuSave(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters and returns a List<DictChannelV2>.
     */
    public Observable<List<DictChannelV2>> channel() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .channel()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters and returns a LiveGetBean.
     */
    public Observable<LiveGetBean> liveGet() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .liveGet()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sent through ResPlatfromVelritraRetrofit rather than PlatfromVelritraRetrofit, and unwrapped by
     * PlatfromResponseTransfer. requestBody is forwarded unchanged.
     */
    public Observable<PlatfromAuth> platfromAuth(RequestBody requestBody) {
        return ResPlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .platfromAuth(requestBody)
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * The whole fileNames list is sent as one entry, and the reply is an
     * ArrayList<TemporarySignature>.
     */
    public Observable<ArrayList<TemporarySignature>> temporarySignature(ArrayList<String> fileNames) {
        Map<String, List<String>> params = new HashMap<>();
        params.put("fileNames", fileNames);

        return PlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .temporarySignature(params)
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * successOssList is sent under listOss on the platform client.
     */
    public Observable<ArrayList<OssSuccess>> addOss(ArrayList<OssItem> successOssList) {
        Map<String, ArrayList<OssItem>> params = new HashMap<>();
        params.put("listOss", successOssList);

        return PlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .addOss(params)
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Platform call with no parameters that returns a LatestUnreadBean.
     */
    public Observable<LatestUnreadBean> latestUnread() {
        return PlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .latestUnread()
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * filename is used twice: to build the Retrofit instance and as the upload path argument.
     * user, accessKey and secretKey go to ObsVelritraRetrofit.getInstance, and the reply passes
     * through ObsResponseTransfer.
     */
    public Observable<String> uploadObs(RequestBody requestBody, String filename, int user, String accessKey, String secretKey) {
        return ObsVelritraRetrofit.getInstance(user, accessKey, secretKey).buildGsonRetrofit(filename).createService(VelritraService.class)
                .uploadObs(filename, requestBody)
                .compose(ObsResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Identical to uploadObs, except that the client comes from ObsOwnnerVelritraRetrofit.
     */
    public Observable<String> uploadObsOwnner(RequestBody requestBody, String filename, int user, String accessKey, String secretKey) {
        return ObsOwnnerVelritraRetrofit.getInstance(user, accessKey, secretKey).buildGsonRetrofit(filename).createService(VelritraService.class)
                .uploadObs(filename, requestBody)
                .compose(ObsResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * The only call here built on NoLoginPlatfromVelritraRetrofit. The other platform calls use
     * PlatfromVelritraRetrofit, so keep this one on its own client when changing it.
     */
    public Observable<ConfigGetBean> configGet() {
        return NoLoginPlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .configGet()
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * showLocation is fixed at "2". The call goes through PlatfromVelritraRetrofit.
     */
    public Observable<List<EvaluateInfoBean>> listEvaluateInfo() {
        Map<String, String> param = new HashMap<>();
        param.put("showLocation", "2");
        return PlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .listEvaluateInfo(param)
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * submit is sent as the body on the platform client, and ResponseTransfer yields a Boolean.
     */
    public Observable<Boolean> submitEvaluateInfo(EvaluateInfoSubmitBean submit) {
        return PlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .submitEvaluateInfo(submit)
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Platform call with no parameters.
     */
    public Observable<GetSelfEvaluateInfoBean> getSelfEvaluateInfo() {
        return PlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getSelfEvaluateInfo()
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * submit is the body, and a SubmitSelfEvaluateInfoResBean comes back.
     */
    public Observable<SubmitSelfEvaluateInfoResBean> submitSelfEvaluateInfo(SubmitSelfEvaluateInfoBean submit) {
        return PlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .submitSelfEvaluateInfo(submit)
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * update is the body, and the reply is unwrapped to a String.
     */
    public Observable<String> updateEvaluateInfo(UupdateEvaluateInfoBean update) {
        return PlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .updateEvaluateInfo(update)
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * evaluateSort 0 lists all, 1 the newest first; pages hold 10 rows.
     */
    public Observable<PageStoreEvaluateInfoBean> pageStoreEvaluateInfo(String storeCode, String evaluateSort, String pageNum) {
        // storeCode and pageNum go in as strings, unlike the Integer page indexes that the
        // main-server calls send.
        Map<String, String> param = new HashMap<>();
        param.put("storeCode", storeCode);
        param.put("evaluateSort", evaluateSort);
        param.put("pageNum", pageNum);
        param.put("pageSize", "10");
        return PlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .pageStoreEvaluateInfo(param)
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * id is the only key, and the reply is unwrapped to a Boolean.
     */
    public Observable<Boolean> removeEvaluateInfo(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        return PlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .removeEvaluateInfo(param)
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * storeId is sent under storeCode, on the main client rather than the platform client.
     */
    public Observable<GetStoreInfoBean> getStoreInfo(String storeId) {
        Map<String, String> param = new HashMap<>();
        param.put("storeCode", storeId);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getStoreInfo(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Sends four string keys: vin, storeId, storeCode and storeName.
     */
    public Observable<SaveStoreInfoBean> saveStoreInfo(String vin, String stationCode, String shopSelectDistance,String stationName) {
        Map<String, String> param = new HashMap<>();
        param.put("vin", vin);
        param.put("storeId", stationCode);
        param.put("storeCode", shopSelectDistance);
        param.put("storeName", stationName);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .saveStoreInfo(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * The seven price fields are sent as given, and the reply carries no typed payload.
     */
    public Observable<String> preferencesPrice(String frame, String carType, String coding, String price, String storeCode, String typeId, String specCode) {
        Map<String, String> param = new HashMap<>();
        param.put("frame", frame);
        param.put("carType", carType);
        param.put("coding", coding);
        param.put("price", price);
        param.put("storeCode", storeCode);
        param.put("typeId", typeId);
        param.put("specCode", specCode);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .preferencesPrice(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Reports the permission-usage scenarios the user has just gone through.
     */
    public Observable<String> collectReport(String uid, List<String> scenarioCodeList) {
        // scenarioCodeList is kept as a List in the Object map, beside uid.
        Map<String, Object> param = new HashMap<>();
        param.put("uid", uid);
        param.put("scenarioCodeList", scenarioCodeList);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .collectReport(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * vin is sent under frame, with latitude and longitude as given strings.
     */
    public Observable<StoreSetailBean> storeSetail(String vin,String lat,String lng) {
        Map<String, String> param = new HashMap<>();
        param.put("frame", vin);
        param.put("latitude", lat);
        param.put("longitude", lng);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .storeSetail(param)
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Platform call with no parameters that returns a ConfigLiveBean.
     */
    public Observable<ConfigLiveBean> configLive() {
        return PlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .configLive()
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Platform call with no parameters, and the reply is unwrapped to a String.
     */
    public Observable<String> configLiveHits() {
        return PlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .configLiveHits()
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Has no parameters and returns a ProtocolVersionBean; versionUpdProtocol writes the value
     * back.
     */
    public Observable<ProtocolVersionBean> versionProtocol() {
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .versionProtocol()
                .compose(ResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * i stays an Integer under protocolVersion.
     */
    public Observable<String> versionUpdProtocol(Integer i) {
        Map<String, Object> param = new HashMap<>();
        param.put("protocolVersion", i);
        return VelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .versionUpdProtocol(param)
                .compose(ResponseNoDataTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }

    /**
     * Platform call with no parameters that returns a GetUserSocialStatisticsBean.
     */
    public Observable<GetUserSocialStatisticsBean> getUserSocialStatistics() {
        return PlatfromVelritraRetrofit.getInstance().buildGsonRetrofit().createService(VelritraService.class)
                .getUserSocialStatistics()
                .compose(PlatfromResponseTransfer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers());
    }
}
