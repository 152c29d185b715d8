/*
 * Declares the app's HTTP API as a Retrofit interface, where each method describes one call and
 * returns an RxJava Observable. Retrofit builds the implementation at runtime, so the interface
 * itself holds no state. A caller fills a request body, which is usually a Map and sometimes a
 * bean or a raw RequestBody. It then calls a method and subscribes; the request goes out only on
 * subscribe, and the converter parses the reply into one of the response wrappers or, for the
 * geocoding and weather calls, into a type of its own. Several paths are declared twice with
 * different body or result types, so the method a caller picks decides how the same reply is
 * decoded.
 */
package com.velritra.run.intelligence.net;

import com.velritra.run.intelligence.model.battery.TlvBattery;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBandingBean;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.bind_car.bean.BikeInfoBean;
import com.velritra.run.intelligence.model.bind_car.bean.GetStoreInfoBean;
import com.velritra.run.intelligence.model.bind_car.bean.SaveStoreInfoBean;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.CheckGpsDeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.GetNetStatusBean;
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
import com.velritra.run.intelligence.net.bean.ResponseBean;
import com.velritra.run.intelligence.net.bean.ResponseGoogleBean;
import com.velritra.run.intelligence.net.bean.ResponseNoDataBean;
import com.velritra.run.intelligence.net.bean.ResponseNoMsgBean;
import com.velritra.run.intelligence.net.util.PlatfromAuth;
import com.velritra.run.intelligence.net.util.bean.OssItem;
import com.velritra.run.intelligence.net.util.bean.OssSuccess;
import com.velritra.run.intelligence.net.util.bean.TemporarySignature;
import com.velritra.run.intelligence.widget.GoogleRegeo;
import com.velritra.run.intelligence.yyota.ownner.data.InstrumentData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Every relative path here has no leading slash, so Retrofit appends it to the base URL's path;
 * that base URL must end with a slash or Retrofit rejects it. Each returned Observable is cold:
 * calling a method sends nothing, and each subscription sends the request again.
 */
public interface VelritraService {

    /**
     * The Object-valued map lets callers mix strings, numbers and nested values in one JSON body,
     * because the converter serializes each value by its runtime type.
     */
    @POST("app/version/updProtocol")
    Observable<ResponseNoDataBean<String>> versionUpdProtocol(@Body Map<String, Object> params);

    /**
     * 获取协议版本
     *
     * @return
     */
    @POST("app/version/protocol")
    Observable<ResponseBean<ProtocolVersionBean>> versionProtocol();

    /**
     * The title is added as a query string, for example title=x gives app/protocol?title=x; a null
     * title is left out of the URL by Retrofit.
     */
    @GET("app/protocol")
    Observable<ResponseNoMsgBean<String>> protocol(@Query("title") String title);

    /**
     * This GET takes no parameters, and whatever this document path returns must be decodable by
     * the converter into the no-data wrapper or the Observable emits an error.
     */
    @GET("doc/private.htm")
    Observable<ResponseNoDataBean<String>> privateAgreement();


    /**
     * 获取tbox ota升级状态
     *
     * @return
     */
    @POST("app/firmVersionInfo/otaProgress")
    Observable<ResponseBean<FirmWareUpgradeMqttBean>> otaProgress(@Query("imei") String imei);

    /**
     * 获取tbox ota 升级信息
     *
     * @return
     */
    @POST("app/firmVersionInfo/getFirmVersion")
    Observable<ResponseBean<QgjFirmVersionBean>> getFirmVersion(@Query("imei") String imei);

    /**
     * This call sits under app/car rather than app/firmVersionInfo like the other firmware calls,
     * and it carries its parameters in a string-valued body instead of an imei query.
     */
    @POST("app/car/firmVersion")
    Observable<ResponseBean<FirmVersionBean>> firmVersion(@Body Map<String, String> params);


    /**
     * ota 升级
     *
     * @return
     */
    @POST("app/firmVersionInfo/upGradation")
    Observable<ResponseBean<String>> upGradation(@Body Map<String, String> params);


    /**
     * 设置消息推送配置
     *
     * @return
     */
    @POST("app/msg/setMessagePushConfig")
    Observable<ResponseBean<SetMessagePushConfigBean>> setMessagePushConfig(@Body Map<String, String> params);


    /**
     * 获取最新未读消息
     *
     * @return
     */
    @GET("social/app/userMessage/latestUnread")
    Observable<ResponseBean<LatestUnreadBean>> latestUnread();


    /**
     * 获取服务器配置信息
     *
     * @return
     */
    @GET("smart/app/config/get")
    Observable<ResponseBean<ConfigGetBean>> configGet();

    /**
     * 获取直播配置信息
     *
     * @return
     */
    @GET("smart/app/config/live")
    Observable<ResponseBean<ConfigLiveBean>> configLive();

    /**
     * 获取全部固件版本
     *
     * @return
     */
    @POST("app/firmVersionInfo/getAllFirmVersion")
    Observable<ResponseBean<GetAllFirmVersion>> getAllFirmVersion(@Body Map<String, String> params);

    /**
     * 获取仪表升级信息
     *
     * @return
     */
    @POST("app/firmVersionInfo/getInstrumentOta")
    Observable<ResponseBean<InstrumentData>> getInstrumentOta(@Body Map<String, String> params);


    /**
     * 获取直播观看数
     *
     * @return
     */
    @GET("smart/app/config/live/hits")
    Observable<ResponseBean<String>> configLiveHits();

    /**
     * 直播获取
     *
     * @return
     */
    @POST("app/live/get")
    Observable<ResponseBean<LiveGetBean>> liveGet();


    /**
     * 获取评价信息列表
     *
     * @return
     */
    @POST("smart/app/evaluate/listEvaluateInfo")
    Observable<ResponseBean<List<EvaluateInfoBean>>> listEvaluateInfo(@Body Map<String, String> params);

    /**
     * 提交评价信息
     *
     * @return
     */
    @POST("smart/app/evaluate/submitEvaluateInfo")
    Observable<ResponseBean<Boolean>> submitEvaluateInfo(@Body EvaluateInfoSubmitBean params);

    /**
     * 获取门店自评信息
     *
     * @return
     */
    @POST("smart/app/evaluate/getSelfEvaluateInfo")
    Observable<ResponseBean<GetSelfEvaluateInfoBean>> getSelfEvaluateInfo();

    /**
     * 提交门店自评
     *
     * @return
     */
    @POST("smart/app/evaluate/submitSelfEvaluateInfo")
    Observable<ResponseBean<SubmitSelfEvaluateInfoResBean>> submitSelfEvaluateInfo(@Body SubmitSelfEvaluateInfoBean params);

    /**
     * 修改门店评价
     *
     * @return
     */
    @POST("smart/app/evaluate/updateEvaluateInfo")
    Observable<ResponseBean<String>> updateEvaluateInfo(@Body UupdateEvaluateInfoBean params);

    /**
     * 分页查询门店评价
     *
     * @return
     */
    @POST("smart/app/evaluate/pageStoreEvaluateInfo")
    Observable<ResponseBean<PageStoreEvaluateInfoBean>> pageStoreEvaluateInfo(@Body Map<String, String> params);

    /**
     * 删除门店评价
     *
     * @return
     */
    @POST("smart/app/evaluate/removeEvaluateInfo")
    Observable<ResponseBean<Boolean>> removeEvaluateInfo(@Body Map<String, String> params);

    /**
     * The result is only the no-data wrapper, so a caller learns success or failure from the
     * wrapper and gets no payload back.
     */
    @POST("app/loginByWatch")
    Observable<ResponseNoDataBean<String>> loginByWatch(@Body Map<String, String> params);

    /**
     * 页面停留信息上报
     *
     * @return
     */
    @POST("app/reportpageStayInformation/insert")
    Observable<ResponseNoDataBean<String>> insert(@Body Map<String, String> params);

    /**
     * 权限使用场景上报
     *
     * @return
     */
    @POST("app/permission/collectReport")
    Observable<ResponseNoDataBean<String>> collectReport(@Body Map<String, Object> params);

    /**
     * 更新车辆信息
     *
     * @return
     */
    @POST("app/car/updateCarInfo")
    Observable<ResponseNoDataBean<String>> updateCarInfo(@Body Map<String, String> params);

    /**
     * ecu信息获取
     *
     * @return
     */
    @POST("app/ext/ecu/get")
    Observable<ResponseBean<EcuGetBean>> ecuGet(@Body Map<String, String> params);

    /**
     * The body is Object-valued, so values that are not strings can be sent without first
     * converting them to text.
     */
    @POST("app/car/setCarOperator")
    Observable<ResponseNoDataBean<String>> setCarOperator(@Body Map<String, Object> params);

    /**
     * ecu信息保存
     *
     * @return
     */
    @POST("app/ext/ecu/save")
    Observable<ResponseNoDataBean<String>> ecuSave(@Body Map<String, Object> params);

    /**
     * This takes an Object-valued map and returns one combined bean, while getDictBeansByDictNm
     * below takes a string map and returns a list; pick the plural form to fetch several
     * dictionaries in one round trip.
     */
    @POST("app/dict/getMultipleDict")
    Observable<ResponseBean<MultipleTypeDictBean>> getMultipleDictBeansByDictNms(@Body Map<String, Object> params);

    /**
     * The payload is a list, which may be empty when the server has no entries for the requested
     * dictionary.
     */
    @POST("app/dict/getDict")
    Observable<ResponseBean<List<DictBean>>> getDictBeansByDictNm(@Body Map<String, String> params);

    /**
     * This writes back to the firmware-version service, and it pairs with the read calls above
     * that use the same app/firmVersionInfo prefix.
     */
    @POST("app/firmVersionInfo/updateFirmVersion")
    Observable<ResponseNoDataBean<String>> updateFirmVersion(@Body Map<String, String> params);

    /**
     * This is the write half of the carSysSettings pair; its reply carries no data, so a caller
     * wanting the stored values must call getFunctionSettingsData afterwards.
     */
    @POST("app/car/carSysSettings")
    Observable<ResponseNoDataBean<String>> setFunctionSettingsData(@Body Map<String, String> params);

    /**
     * The read path adds a get prefix to the write path, and the result is parsed into a
     * FunctionSettingsBean.
     */
    @POST("app/car/getCarSysSettings")
    Observable<ResponseBean<FunctionSettingsBean>> getFunctionSettingsData(@Body Map<String, String> params);

    //行程详情
    @POST("app/appRiding/getRidingDetail")
    Observable<ResponseBean<RidingDetailBean>> getRidingDetail(@Body Map<String, String> params);

    //车辆状态获取
    @POST("app/centralControl/carStatus")
    Observable<ResponseBean<CarControlInfoBean>> getCarControlInfo(@Body Map<String, Object> params);

    /**
     * The connection state comes back as a plain String payload, so any interpretation of its
     * value is left to the caller.
     */
    @POST("app/centralControl/carBTStatus")
    Observable<ResponseBean<String>> getCarBtConnectedState(@Body Map<String, Object> params);


    /**
     * The saved record comes back as a SaveStoreInfoBean, unlike most save calls here, which
     * return the no-data wrapper.
     */
    @POST("app/ext/saveStoreInfo")
    Observable<ResponseBean<SaveStoreInfoBean>> saveStoreInfo(@Body Map<String, String> params);

    /**
     * 提交购车电池价格
     */
    @POST("app/ext/preferencesPrice")
    Observable<ResponseNoDataBean<String>> preferencesPrice(@Body Map<String, String> params);

    /**
     * The feedback id and any other fields go in an Object-valued body; the reply has no payload.
     */
    @POST("app/feedback/perfectSolving")
    Observable<ResponseNoDataBean<String>> perfectSolvingFeedback(@Body Map<String, Object> params);

    /**
     * This reads the store info that saveStoreInfo writes, but it uses the app/car prefix rather
     * than app/ext.
     */
    @POST("app/car/getStoreInfo")
    Observable<ResponseBean<GetStoreInfoBean>> getStoreInfo(@Body Map<String, String> params);

    /**
     * This uses the same path as updateCarInfo above, but it parses the reply into an
     * UpdateQgjCarInfoBean instead of the no-data wrapper; choose this method when the returned
     * data is needed.
     */
    @POST("app/car/updateCarInfo")
    Observable<ResponseBean<UpdateQgjCarInfoBean>> updateQgjCarInfo(@Body Map<String, String> params);

    /**
     * The body map is Integer-valued, so paging values must be numbers, and Retrofit serializes
     * them as JSON numbers rather than strings.
     */
    @POST("app/feedback/getFeedbackListPage")
    Observable<ResponseBean<GetFeedbackListPageBean>> getFeedbackListPage(@Body Map<String, Integer> params);

    /**
     * This sends a whole FeedBackBean, the same type that createNewFeedBack posts, and gets back a
     * single detail entry.
     */
    @POST("app/feedback/insFeedbackDetail")
    Observable<ResponseBean<FeedBackDetailBean>> addFeedbackDetailData(@Body FeedBackBean params);

    /**
     * This is the read half of an NFC pair; the bean it returns has the same type that setNFCByQgj
     * takes.
     */
    @POST("app/centralControl/getNFCByQgj")
    Observable<ResponseBean<NFCByQgjBean>> getNFCByQgj(@Body Map<String, String> params);

    /**
     * The write call takes and returns an NFCByQgjBean, so a bean read with getNFCByQgj can be
     * changed and posted here.
     */
    @POST("app/centralControl/setNFCByQgj")
    Observable<ResponseBean<NFCByQgjBean>> setNFCByQgj(@Body NFCByQgjBean params);

    /**
     * This uses the social/ path prefix and GET with no parameters, like latestUnread above.
     */
    @GET("social/app/follow/getUserSocialStatistics")
    Observable<ResponseBean<GetUserSocialStatisticsBean>> getUserSocialStatistics();

    /**
     * A POST with no body parameter still sends an empty request body, because Retrofit requires a
     * body for POST.
     */
    @POST("app/syncCar")
    Observable<ResponseNoDataBean<String>> syncCar();


    /**
     * Like the NFC pair, this read returns the same bean type that setAbility accepts.
     */
    @POST("app/car/getAbility")
    Observable<ResponseBean<AbilityInfoBean>> getAbility(@Body Map<String, String> params);

    /**
     * The server echoes an AbilityInfoBean back, so a caller can take the returned state instead
     * of its own copy.
     */
    @POST("app/car/setAbility")
    Observable<ResponseBean<AbilityInfoBean>> setAbility(@Body AbilityInfoBean params);

    @POST("app/avatarUpload")
    @Multipart
    Observable<ResponseBean<List<PhotoBean>>> avatarUpload(@Part List<MultipartBody.Part> map);

    /**
     * The body is Object-valued, so profile fields of different types travel in one JSON object;
     * the reply has no payload.
     */
    @POST("app/infoPerfect")
    Observable<ResponseNoDataBean<String>> infoPerfect(@Body Map<String, Object> params);

    /**
     * An EvaluationBean is posted and one is returned; getFeedbackEvaluation below reads it back
     * by a map of parameters.
     */
    @POST("app/feedback/insUserFeedbackEvaluation")
    Observable<ResponseBean<EvaluationBean>> createNewFeedbackEvaluation(@Body EvaluationBean params);

    /**
     * 创建新的反馈
     *
     * @return
     */
    @POST("app/feedback/insFeedback")
    Observable<ResponseBean<FeedBackBean>> createNewFeedBack(@Body FeedBackBean params);


    /**
     * 获取详细的反馈信息
     *
     * @return
     */
    @POST("app/feedback/getFeedbackDetail")
    Observable<ResponseBean<List<FeedBackDetailBean>>> getFeedbackDetailData(@Body Map<String, Object> params);

    /**
     * The lookup keys travel in an Object-valued map, and the result has the same type that
     * createNewFeedbackEvaluation posts.
     */
    @POST("app/feedback/getUserFeedbackEvaluation")
    Observable<ResponseBean<EvaluationBean>> getFeedbackEvaluation(@Body Map<String, Object> params);

    /**
     * 获取全部的反馈信息
     *
     * @return
     */
    @POST("app/feedback/getFeedbackList")
    Observable<ResponseBean<List<FeedBackHeadBean>>> getFeedBackHeadBeansData();

    /**
     * The reply carries no payload, so success can be judged only from the wrapper fields.
     */
    @POST("app/centralControl/setNetKey")
    Observable<ResponseNoDataBean<String>> setNetKey(@Body Map<String, String> params);


    /**
     * 获取车辆信息
     *
     * @param params
     * @return
     */
    @POST("app/car/getCarInfo")
    Observable<ResponseBean<CarInfoBean>> getCarInfo(@Body Map<String, Object> params);

    /**
     * 获取电池信息
     *
     * @return
     */
    @POST("app/mine/batteryInfo")
    Observable<ResponseBean<BatteryInfoBean>> getBatteryInfoData();

    /**
     * The POST has no parameters, so Retrofit sends an empty body.
     */
    @POST("app/mine/temperatureInfo")
    Observable<ResponseBean<TemperatureInfoBean>> temperatureInfo();

    /**
     * This GET has no parameters, and its payload is read as a plain String.
     */
    @GET("app/getSecret")
    Observable<ResponseBean<String>> getSecret();

    /**
     * 获取电池信息(qgj)
     *
     * @return
     */
    @POST("app/centralControl/getBatteryInfo")
    Observable<ResponseBean<QgjBatteryInfoBean>> getBatteryInfo(@Body Map<String, String> params);

    /**
     * The list of battery types comes from a body-less POST; an empty list means the server
     * offered no types.
     */
    @POST("app/centralControl/batteryType")
    Observable<ResponseBean<List<BatteryTypeBean>>> getBatteryTypeBeans();

    /**
     * The type to look up goes in an Object-valued body, and the specs for it come back as a list.
     */
    @POST("app/centralControl/batterySpecByType")
    Observable<ResponseBean<List<BatterySpecBean>>> getBatterySpecByType(@Body Map<String, Object> params);

    /**
     * The chosen battery settings are posted to batterySetUp, and the reply has no payload, unlike
     * the TLV variant below, which returns a String.
     */
    @POST("app/centralControl/batterySetUp")
    Observable<ResponseNoDataBean<String>> affirmBatteryInfo(@Body Map<String, Object> params);

    /**
     * 启动
     */
    @POST("app/device/cmd/start")
    Observable<ResponseNoDataBean<String>> remoteStart(@Body Map<String, Object> params);

    /**
     * 熄火
     */
    @POST("app/device/cmd/stop")
    Observable<ResponseNoDataBean<String>> remoteStop(@Body Map<String, Object> params);

    /**
     * 设防
     *
     * @param params
     * @return
     */
    @POST("app/device/cmd/lock")
    Observable<ResponseNoDataBean<String>> remoteLock(@Body Map<String, Object> params);

    /**
     * 撤防
     *
     * @param params
     * @return
     */
    @POST("app/device/cmd/unlock")
    Observable<ResponseNoDataBean<String>> remoteUnLock(@Body Map<String, Object> params);

    /**
     * 寻车
     *
     * @param params
     * @return
     */
    @POST("app/device/cmd/search")
    Observable<ResponseNoDataBean<String>> remoteSearch(@Body Map<String, Object> params);


    //打开坐垫
    @POST("app/device/cmd/openCushion")
    Observable<ResponseNoDataBean<String>> remoteOpenCushion(@Body Map<String, Object> params);


    /**
     * 远程自检
     */
    @POST("app/device/cmd/status")
    Observable<ResponseBean<VehicleStateBean>> remoteSelfCheck(@Body Map<String, Object> params);

    /**
     * Unlike the app/device/cmd calls above, which return no payload, this device call parses a
     * YnLockBean from the reply.
     */
    @POST("app/device/ynLock")
    Observable<ResponseBean<YnLockBean>> ynLock(@Body Map<String, Object> params);

    /**
     * 车辆启动熄火状态
     */
    @POST("app/device/statDetail")
    Observable<ResponseBean<Object>> postCarStatusChange(@Body Map<String, Object> params);

    /**
     * The call takes no parameters and sends an empty POST body; the reply has no payload.
     */
    @POST("app/cancel")
    Observable<ResponseNoDataBean<String>> cancel();

    /**
     * This call and sendVerCode share the app/carTransfer prefix and both take string-valued maps.
     */
    @POST("app/carTransfer/transfer")
    Observable<ResponseNoDataBean<String>> transfer(@Body Map<String, String> params);

    /**
     * The reply has no payload, so a caller learns only whether the code was sent.
     */
    @POST("app/carTransfer/sendVerCode")
    Observable<ResponseNoDataBean<String>> sendVerCode(@Body Map<String, String> params);

    /**
     * The string-valued map is serialized as a flat JSON object, and the reply has no payload.
     */
    @POST("app/shareAdd")
    Observable<ResponseNoDataBean<String>> shareAdd(@Body Map<String, String> params);

    /**
     * This paged garage query takes a string-valued map, while userCarListPage below takes an
     * Object-valued one.
     */
    @POST("app/userCarPage")
    Observable<ResponseBean<UserCarPageBean>> userCarPage(@Body Map<String, String> map);

    //家庭共享
    @POST("app/userCarListPage")
    Observable<ResponseBean<UserCarListPageBean>> userCarListPage(@Body Map<String, Object> map);

    /**
     * This unpaged list is fetched with an empty POST body; shareListPage is the paged form.
     */
    @POST("app/shareList")
    Observable<ResponseBean<ShareListBean>> shareList();

    /**
     * 共享车辆列表
     * @return
     */
    @POST("app/shareListPage")
    Observable<ResponseBean<ShareListPageBean>> shareListPage(@Body Map<String, Integer> map);

    /**
     * Each of the three share actions, again, stop and delete, takes a string map and returns its
     * own bean type.
     */
    @POST("app/shareAgain")
    Observable<ResponseBean<ShareAgainBean>> shareAgain(@Body Map<String, String> map);

    /**
     * This is the stop action of the share trio, and its result is parsed into a ShareStopBean.
     */
    @POST("app/shareStop")
    Observable<ResponseBean<ShareStopBean>> shareStop(@Body Map<String, String> map);

    /**
     * This is the delete action of the share trio, and its result is parsed into a
     * ShareDeleteBean.
     */
    @POST("app/shareDelete")
    Observable<ResponseBean<ShareDeleteBean>> shareDelete(@Body Map<String, String> map);

//骑行统计
    /**
     * 获取骑行详情数据[骑行统计]
     *
     * @param param
     * @return
     */
    @POST("app/appRiding/getCarbonDetail")
    Observable<ResponseBean<RidingStatisticsBean>> getCarbonDetail(@Body Map<String, String> param);

    //行程管理

    /**
     * 获取车辆列表
     *
     * @return
     */
    @POST("app/appRiding/getCarList")
    Observable<ResponseBean<List<TravelCarRidTypeBean>>> getCarList();

    /**
     * 切换使用中的车辆
     *
     * @param param
     * @return
     */
    @POST("app/centralControl/changeUsingCar")
    Observable<ResponseNoDataBean<String>> changeUsingCar(@Body Map<String, String> param);

    /**
     * 获取用户行程车辆类型
     *
     * @return
     */
    @POST("app/centralControl/userTravelCarType")
    Observable<ResponseBean<List<TravelCarTypeBean>>> userTravelCarType();

    /**
     * 获取设备行程
     *
     * @param param
     * @return
     */
    @POST("app/centralControl/deviceTravel")
    Observable<ResponseBean<List<DeviceTravelBean>>> deviceTravel(@Body Map<String, String> param);

    /**
     * 行程详情数据
     *
     * @param param
     * @return
     */
    @POST("app/centralControl/deviceTravelDetail")
    Observable<ResponseBean<List<DeviceTravelDetailBean>>> deviceTravelDetail(@Body Map<String, String> param);

    /**
     * 刪除行程数据
     *
     * @param param
     * @return
     */
    @POST("app/centralControl/deleteDeviceTravel")
    Observable<ResponseNoDataBean<String>> deleteDeviceTravel(@Body Map<String, String> param);


    /**
     * 查询设备是否配备无线钥匙
     *
     * @param param
     * @return
     */
    @POST("app/centralControl/checkParts")
    Observable<ResponseBean<CheckKeyBean>> checkParts(@Body Map<String, String> param);

    /**
     * 获取蓝牙钥匙列表
     *
     * @param param
     * @return
     */
    @POST("app/centralControl/listParts")
    Observable<ResponseBean<List<EVBikeQgjSettingAddKeyBleBean>>> listPartsBle(@Body Map<String, String> param);

    /**
     * 获取配件列表
     *
     * @param param
     * @return
     */
    @POST("app/centralControl/listParts")
    Observable<ResponseBean<List<EVBikeQgjSettingAddKeyBean>>> listParts(@Body Map<String, String> param);

    /**
     * 保存配件列表
     *
     * @param param
     * @return
     */
    @POST("app/centralControl/saveParts")
    Observable<ResponseNoDataBean<String>> saveParts(@Body Map<String, String> param);

    /**
     * 删除对应配件
     *
     * @param param
     * @return
     */
    @POST("app/centralControl/deleteParts")
    Observable<ResponseNoDataBean<String>> deleteParts(@Body Map<String, String> param);


    //行程统计
    /**
     * 获取当前车辆行程数据
     *
     * @param param
     * @return
     */
    @POST("app/carTravel/records")
    Observable<ResponseBean<String>> carTravelRecords(@Body Map<String, String> param);

    /**
     * 切换中控
     *
     * @param param
     * @return
     */
    @POST("app/centralControl/changeCenterControl")
    Observable<ResponseNoDataBean<String>> changeCenterControl(@Body Map<String, String> param);


    /**
     * 删除网络连接
     *
     * @return
     */
    @POST("app/centralControl/delNetLink")
    Observable<ResponseNoDataBean<String>> delNetLink(@Body Map<String, String> param);

    /**
     * 更新网络连接
     *
     * @param param
     * @return
     */
    @POST("app/centralControl/updateNetLink")
    Observable<ResponseNoDataBean<String>> updateNetLink(@Body Map<String, String> param);

    //其它工具
    @POST("app/centralControl/getPasswordByImei")
    Observable<ResponseBean<GetPasswordByImeiBean>> getPasswordByImei(@Body Map<String, String> param);

    /**
     * This is the save side of getPasswordByImei, but it takes a string map rather than a bean of
     * the type the read returns.
     */
    @POST("app/centralControl/savePasswordUnlock")
    Observable<ResponseNoDataBean<String>> savePasswordUnlock(@Body Map<String, String> param);

    /**
     * 检测GPS设备
     *
     * @return
     */
    @POST("app/centralControl/checkGpsDevice")
    Observable<ResponseBean<CheckGpsDeviceBean>> checkGpsDevice(@Body Map<String, String> param);

    /**
     * This returns the same CheckGpsDeviceBean type as checkGpsDevice, so both checks can be
     * handled by one code path.
     */
    @POST("app/centralControl/checkSimDevice")
    Observable<ResponseBean<CheckGpsDeviceBean>> checkSimDevice(@Body Map<String, String> param);

    /**
     * The payload is a Boolean; a reply without data leaves it null, so callers should not unbox
     * it blindly.
     */
    @POST("app/centralControl/checkHasGpsAndNotNet")
    Observable<ResponseBean<Boolean>> checkHasGpsAndNotNet(@Body Map<String, String> param);

    /**
     * 获取网络状态
     *
     * @return
     */
    @POST("app/centralControl/getNetStatus")
    Observable<ResponseBean<GetNetStatusBean>> getNetStatus(@Body Map<String, String> param);

    /**
     * 获取共享车辆信息
     *
     * @return
     */
    @POST("app/car/findSharedInfo")
    Observable<ResponseBean<CarInfoBean>> findSharedInfo(@Body Map<String, Object> param);

    /**
     * The order for this payment channel comes back as a plain String payload, while the WeChat
     * call below returns a structured bean.
     */
    @POST("app/appPay/getZfbPayOrder")
    Observable<ResponseBean<String>> getZfbPayOrder(@Body Map<String, String> params);

    /**
     * The order is parsed into a WeChatPayOrderBean rather than the String used for the other
     * channel.
     */
    @POST("app/appPay/getWeChatPayOrder")
    Observable<ResponseBean<WeChatPayOrderBean>> getWeChatPayOrder(@Body Map<String, String> params);

    /**
     * The spelling Stauts is part of the server path and must stay as written, or the request goes
     * to a different URL.
     */
    @POST("app/appPay/getPayStauts")
    Observable<ResponseBean<String>> getPayStauts(@Body Map<String, String> params);

    /**
     * 皮肤（表盘主题、壁纸）下单: the order with the payment parameters for the chosen channel.
     */
    @POST("app/appPay/buyPeel")
    Observable<ResponseBean<PeelOrderDetail>> buyPeel(@Body Map<String, String> params);

    /**
     * 皮肤订单支付状态
     */
    @POST("app/appPay/getPeelPayStauts")
    Observable<ResponseBean<OrderStaute>> getPeelPayStauts(@Body Map<String, String> params);

    /**
     * The detail reply is parsed into StoreSetailBean, the type name as declared.
     */
    @POST("app/store/detail")
    Observable<ResponseBean<StoreSetailBean>> storeSetail(@Body Map<String, String> map);

    /**
     * This GET has no parameters; the city list it returns is the kind of input the store-by-city
     * calls below take.
     */
    @GET("app/stores/cityAll")
    Observable<ResponseBean<List<CityBean>>> getAllCity();

    /**
     * This returns the whole store list at once, while getStoreByCityPage, with the same kind of
     * body, returns a paged bean.
     */
    @POST("app/service/stores")
    Observable<ResponseBean<List<StoreBean>>> getStoreByCity(@Body Map<String, Object> map);

    /**
     * The paging values travel in the same Object-valued map as the city, so numbers stay numbers
     * in the JSON.
     */
    @POST("app/service/stores/page")
    Observable<ResponseBean<StoreByCityPageBean>> getStoreByCityPage(@Body Map<String, Object> map);

    /**
     * The lookup keys go in a string map, and the result is parsed into a SuranceBean.
     */
    @POST("app/carSurance")
    Observable<ResponseBean<SuranceBean>> carSurance(@Body Map<String, String> map);

    /**
     * The Object-valued body lets the unbind type be sent without converting it to text; the reply
     * has no payload.
     */
    @POST("app/social/socialUnbound")
    Observable<ResponseNoDataBean<String>> socialUnbound(@Body Map<String, Object> params);

    /**
     * This read takes no parameters and sends an empty POST body.
     */
    @POST("app/social/accountManagementData")
    Observable<ResponseBean<AccountManagementBean>> accountManagementData();

    /**
     * The reply has no payload, so any new account state must be read again afterwards.
     */
    @POST("app/phoneChange")
    Observable<ResponseNoDataBean<String>> phoneChange(@Body Map<String, Object> params);

    /**
     * This report under app/car/bmsTlvExt returns a String payload rather than the no-data wrapper
     * used by the other report calls.
     */
    @POST("app/car/bmsTlvExt/report")
    Observable<ResponseBean<String>> bmsReport(@Body Map<String, String> map);

    /**
     * The plain BMS query takes a string map, while the TLV query below takes nothing and returns
     * a TlvBattery.
     */
    @POST("app/mine/bmsBatteryInfo")
    Observable<ResponseBean<BmsBatteryInfoBean>> bmsBatteryInfo(@Body Map<String, String> map);

    /**
     * This sends an empty POST body, so the battery it describes depends on the server side alone.
     */
    @POST("app/mine/bmsTlvBatteryInfo")
    Observable<ResponseBean<TlvBattery>> bmsTlvBatteryInfo();

    /**
     * The TLV setup returns a String payload, unlike affirmBatteryInfo, whose reply has none.
     */
    @POST("app/centralControl/bmsTlvBatterySetUp")
    Observable<ResponseBean<String>> bmsTlvBatterySetUp(@Body Map<String, String> params);

    /**
     * The same getFlowInfo path is declared again below with a string map and SimFlowInfoBean;
     * this form uses an Object map and FlowInfoBean.
     */
    @POST("app/sim/getFlowInfo")
    Observable<ResponseBean<FlowInfoBean>> getFlowInfo(@Body Map<String, Object> map);

    /**
     * The method name says recharge record, but the path is getSimPayRecord; getSimPayRecordPage
     * below is the paged form of the same records.
     */
    @POST("app/sim/getSimPayRecord")
    Observable<ResponseBean<FlowRechargeRecordBean>> getFlowRechargeRecordInfo(@Body Map<String, Object> map);

    /**
     * The packages come back wrapped in one SimPackageBean rather than as a bare list.
     */
    @POST("app/sim/queryAllPackage")
    Observable<ResponseBean<SimPackageBean>> queryAllPackage(@Body Map<String, String> map);

    /**
     * The detail reply is parsed into a SimQueryDetailBean.
     */
    @POST("app/sim/queryDetail")
    Observable<ResponseBean<SimQueryDetailBean>> querySimDetail(@Body Map<String, String> map);

    /**
     * This purchase and buyPackageByGpsImei below both return a SimOrderBean, so one handler can
     * treat both orders alike.
     */
    @POST("app/sim/buyPackage")
    Observable<ResponseBean<SimOrderBean>> buyPackage(@Body Map<String, String> map);

    /**
     * This differs from buyPackage only in its path; the body keys it needs are set by the caller.
     */
    @POST("app/sim/buyPackageByGpsImei")
    Observable<ResponseBean<SimOrderBean>> buyPackageByGpsImei(@Body Map<String, String> map);

    /**
     * This second declaration of the getFlowInfo path decodes the same endpoint's reply into
     * SimFlowInfoBean from a string-valued body.
     */
    @POST("app/sim/getFlowInfo")
    Observable<ResponseBean<SimFlowInfoBean>> getSimFlowInfo(@Body Map<String, String> map);

    /**
     * The Object-valued map keeps paging numbers as JSON numbers.
     */
    @POST("app/sim/getSimPayRecordPage")
    Observable<ResponseBean<SimPayRecordPageBean>> getSimPayRecordPage(@Body Map<String, Object> map);

    /**
     * The reply has no payload, so only the wrapper tells whether the report was accepted.
     */
    @POST("app/sim/simUpdateReport")
    Observable<ResponseNoDataBean<String>> simUpdateReport(@Body Map<String, String> map);

    /**
     * The login reply uses BindPhoneBean, the same type that phoneBand and oneclick return, so all
     * three can share one handler.
     */
    @POST("app/login")
    Observable<ResponseBean<BindPhoneBean>> login(@Body Map<String, String> params);

    /**
     * This reads the settings that messageControl below writes; both take string-valued maps.
     */
    @POST("app/msg/getMessageControl")
    Observable<ResponseBean<MessageControlBean>> getMessageControl(@Body Map<String, String> map);

    /**
     * The write half of the message-control pair returns no payload.
     */
    @POST("app/msg/messageControl")
    Observable<ResponseNoDataBean<String>> messageControl(@Body Map<String, String> map);

    /**
     * The paged system-message list takes an Object-valued map, the same kind of body as
     * getCarMsgList.
     */
    @POST("app/msg/pageOfSysMsg")
    Observable<ResponseBean<SystemMsgBean>> getSysMsgList(@Body Map<String, Object> map);

    /**
     * The share-user lookup takes a string map and returns a ShareUserBean.
     */
    @POST("app/getShareUser")
    Observable<ResponseBean<ShareUserBean>> getShareUser(@Body Map<String, String> map);

    /**
     * This takes the same kind of paging map as getSysMsgList but parses the reply into an
     * EVBikeMsgBean.
     */
    @POST("app/msg/pageOfCarMsg")
    Observable<ResponseBean<EVBikeMsgBean>> getCarMsgList(@Body Map<String, Object> map);

    /**
     * No parameters are sent, so the request body is empty; the reply has no payload.
     */
    @POST("app/msg/delMsg")
    Observable<ResponseNoDataBean<String>> delMsg();

    /**
     * The alias to remove goes in a string map; the reply has no payload.
     */
    @POST("app/msg/delAlias")
    Observable<ResponseNoDataBean<String>> delAlias(@Body Map<String, String> map);

    /**
     * The problem detail is parsed into a CarProblemDetailBean.
     */
    @POST("app/msg/getCarProblemDetail")
    Observable<ResponseBean<CarProblemDetailBean>> getCarProblemDetail(@Body Map<String, String> map);

    /**
     * 第三方登录
     */
    @POST("app/third/wx/login")
    Observable<ResponseBean<ThirdLoginBean>> wxLogin(@Body Map<String, String> params);

    /**
     * This has the same shape as wxLogin but posts to the zfb login path; both return a
     * ThirdLoginBean.
     */
    @POST("app/third/zfb/login")
    Observable<ResponseBean<ThirdLoginBean>> zfbLogin(@Body Map<String, String> params);

    /**
     * This third-party bind mirrors wxLogin's body and result types, but posts to the wx bind
     * path.
     */
    @POST("app/third/wx/bind")
    Observable<ResponseBean<ThirdLoginBean>> wxBind(@Body Map<String, String> params);

    /**
     * Despite the generic name, bind posts to the zfb bind path.
     */
    @POST("app/third/zfb/bind")
    Observable<ResponseBean<ThirdLoginBean>> bind(@Body Map<String, String> params);

    /**
     * This binds a phone number and returns the same BindPhoneBean as login.
     */
    @POST("app/phoneBand")
    Observable<ResponseBean<BindPhoneBean>> phoneBand(@Body Map<String, String> params);

    /**
     * A RequestBody is passed through unconverted, so the caller sets its content type and bytes.
     */
    @POST("app/tools/ocr")
    Observable<ResponseBean<String>> aliOssUploadPhoto(@Body RequestBody number);

    /**
     * 平台认证
     */
    @POST("auth/login")
    Observable<ResponseBean<PlatfromAuth>> platfromAuth(@Body RequestBody params);

    /**
     * 上传文件到OBS
     */
    @PUT
    Observable<ResponseBean<String>> uploadObs(@Url String url, @Body RequestBody params);

    /**
     * 上传图片信息
     */
    @POST("social/app/trends/addOss")
    Observable<ResponseBean<ArrayList<OssSuccess>>> addOss(@Body Map<String, ArrayList<OssItem>> params);

    /**
     * 获取临时签名
     */
    @POST("social/app/trends/temporarySignature")
    Observable<ResponseBean<ArrayList<TemporarySignature>>> temporarySignature(@Body Map<String, List<String>> params);

    /**
     * 发送验证码
     */
    @POST("app/getCode")
    Observable<ResponseNoDataBean<String>> getCode(@Query("phone") String phone);

    /**
     * 滑块验证
     */
    @POST("app/sliderVerify")
    Observable<ResponseBean<SliderVerifyBean>> sliderVerify(@Body Map<String, String> params);

    /**
     * 滑块验证通过后发送登录验证码
     */
    @POST("app/loginCode")
    Observable<ResponseNoDataBean<String>> loginCode(@Body Map<String, String> params);

    /**
     * 本机号码一键登录
     */
    @POST("app/oneclick")
    Observable<ResponseBean<BindPhoneBean>> oneclick(@Body Map<String, String> params);


    /**
     * 获取车辆信息
     *
     * @return
     */
    @POST("app/getBikeInfo")
    Observable<ResponseBean<BikeInfoBean>> getBikeInfo(@Body Map<String, Object> params);

    /**
     * The CarInfoBean here is written in full because another class with the same simple name is
     * imported from bind_car_new; it shares the getBikeInfo path but decodes a different result
     * type.
     */
    @POST("app/getBikeInfo")
    Observable<ResponseBean<com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean>> getControlBikeInfo(@Body Map<String, String> params);

    /**
     * This posts to app/car/bindAgain with the V3 bean, a different path from the two
     * bikeBindAgain calls below.
     */
    @POST("app/car/bindAgain")
    Observable<ResponseBean<BikeBindBean>> bindAgain(@Body BikeBindAgainEcuQgjV3Bean params);

    /**
     * 绑定车辆
     *
     * @return
     */
    @POST("app/bikeBanding")
    Observable<ResponseBean<BikeBandingBean>> bikeBanding(@Body Map<String, Object> params);

    /**
     * The body has the same CarInfoBean type that getCarInfo returns, and the result is a
     * BikeBindBean.
     */
    @POST("app/car/bikeBind")
    Observable<ResponseBean<BikeBindBean>> bindCar1(@Body CarInfoBean params);

    /**
     * 重新绑定车辆
     *
     * @return
     */
    @POST("app/car/bikeBindAgain")
    Observable<ResponseBean<BikeBindBean>> bikeBindAgain(@Body BikeBindAgainEcuBean params);

    /**
     * 重新绑定车辆(C39)
     *
     * @return
     */
    @POST("app/car/bikeBindAgain")
    Observable<ResponseBean<BikeBindBean>> bikeBindAgainC39(@Body BikeBindAgainEcuC39Bean params);

    /**
     * 解绑车辆
     *
     * @return
     */
    @POST("app/car/bikeUnbind")
    Observable<ResponseNoDataBean<String>> bikeUnbind(@Body Map<String, Object> params);

    /**
     * 绑定车辆
     *
     * @param params
     * @return
     */
    @POST("app/userCarExternal/bindCar")
    Observable<ResponseNoDataBean<String>> bindCar(@Body Map<String, Object> params);

    /**
     * 获取外部绑定车详细列表
     */
    @POST("app/userCarExternal/list")
    Observable<ResponseBean<List<UserCarExternalBean>>> userCarExternal(@Body Map<String, Object> params);

    /**
     * 获取车名列表
     */
    @POST("app/getCarNameList")
    Observable<ResponseBean<List<String>>> getCarNames();


    /**
     * This report returns a String payload, and its path shares the app/car/extend prefix with
     * getByCarId.
     */
    @POST("app/car/extend/report")
    Observable<ResponseBean<String>> report(@Body Map<String, String> params);

    /**
     * The reply has no payload, so only the wrapper tells whether the sync was accepted.
     */
    @POST("app/centralControl/syncMacByQgj")
    Observable<ResponseNoDataBean<String>> syncMacByQgj(@Body Map<String, String> params);

    /**
     * The on and off calls take the same string-map body and differ only in the last path segment.
     */
    @POST("app/web/hid/on")
    Observable<ResponseNoDataBean<String>> blueOn(@Body Map<String, String> params);

    /**
     * This mirrors blueOn with the off path segment.
     */
    @POST("app/web/hid/off")
    Observable<ResponseNoDataBean<String>> blueOff(@Body Map<String, String> params);

    //家庭共享部分
    @POST("app/userCarList")
    Observable<ResponseBean<List<UserCarBean>>> userCarList(@Body Map<String, Boolean> params);

    /**
     * 根据车辆id获取扩展信息
     */
    @POST("app/car/extend/getByCarId")
    Observable<ResponseBean<GpsGetByCarId>> getByCarId(@Body Map<String, String> params);

    /**
     * This deletes by the imei given in the string map; the reply has no payload.
     */
    @POST("app/centralControl/delByImei")
    Observable<ResponseNoDataBean<String>> delByImei(@Body Map<String, String> params);


    /**
     * 获取用户资料
     */
    @POST("app/getUserProfile")
    Observable<ResponseBean<UserInfoBean>> getUserProfile();

    /**
     * This POST puts uid in the query string and sends an empty body, unlike the other POSTs here.
     */
    @POST("app/getUserDetailInfo")
    Observable<ResponseBean<UserInfoBean>> getUserDetailInfo(@Query("uid") String uid);

    /**
     * The method name says detail info, but it posts to updateUserProfile, the write side of
     * getUserProfile.
     */
    @POST("app/updateUserProfile")
    Observable<ResponseNoDataBean<String>> updUserDetailInfo(@Body Map<String, String> params);

    /**
     * 获取版本信息
     */
    @POST("app/version/getVersion")
    Observable<ResponseBean<VersionBean>> getVersion(@Body Map<String, String> params);


    /**
     * Because Observables are cold, each subscription posts the GPS report again, so resubscribing
     * sends duplicate reports.
     */
    @POST("app/gpsProducer/reportGps")
    Observable<ResponseNoDataBean<String>> reportGps(@Body Map<String, String> params);

    /**
     * Like reportGps, this is sent once per subscription, so a retry operator can send duplicate
     * reports.
     */
    @POST("app/beatProducer/reportBeat")
    Observable<ResponseNoDataBean<String>> reportBeat(@Body Map<String, String> params);

    /**
     * 请求地区信息
     *
     * @return
     */
    @GET("app/region")
    Observable<ResponseBean<List<AddressBean>>> regin(@Query("pid") String pid);

    /**
     * This absolute URL makes Retrofit ignore the base URL; location is added after the fixed
     * query string with an ampersand, and the reply is parsed into GoogleRegeo without a response
     * wrapper.
     */
    @GET("https://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_KEY")
    Observable<GoogleRegeo> googleApiRegeo(@Query("location") String location);

    /**
     * This is also absolute, so the base URL is ignored; latlng is appended after the fixed key
     * parameter, and the reply is decoded into ResponseGoogleBean.
     */
    @GET("https://maps.googleapis.com/maps/api/geocode/json?key=YOUR_GOOGLE_MAPS_KEY")
    Observable<ResponseGoogleBean> googleApisGeocode(@Query("latlng") String latlng);

    /**
     * This relative path still resolves against the base URL, but the reply is read straight into
     * SimpleWeatherBean; a null city or key is left out of the query string.
     */
    @GET("simpleWeather/query")
    Observable<SimpleWeatherBean> queryWeather(@Query("city") String city, @Query("key") String key);

    /**
     * 请求渠道接口
     *
     * @return
     */
    @POST("app/dict/channel")
    Observable<ResponseBean<List<DictChannelV2>>> channel();

    /**
     * 查询电子围栏数据
     */
    @POST("app/device/getFenceData")
    Observable<ResponseBean<FenceDataBean>> getFenceData(@Body Map<String, String> map);

    /**
     * 修改电子围栏数据
     */
    @POST("app/device/updFenceData")
    Observable<ResponseNoDataBean<String>> updFenceData(@Body Map<String, String> map);

    /**
     * 配置电子围栏
     */
    @POST("app/device/fence/config")
    Observable<ResponseNoDataBean<String>> fenceConfig(@Body Map<String, Object> map);
}
