/*
 * Declares, as a Retrofit interface, the HTTP calls for the vehicle box features: ride records,
 * battery charts, self-inspection, vehicle status, electronic fence, alarms and fault alarms, OTA
 * upgrade, sound effects, authorized users, no-Bluetooth activation, digital key and SIM data
 * plans. Every method posts to a fixed path and returns a Flowable<JsonObject>, leaving the JSON
 * parsing to the caller. Nearly all calls are form-encoded and take the session token as their
 * first field. saveTBoxAlarmSetConfig is an exception, because the token must travel inside the
 * supplied map. uploadSoundFile is the other, a multipart upload where the token is sent as a
 * named part.
 */
package com.lorrilin.tbox.ft.tbox.http;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ITBoxApi {


    /**
     * Requests one page of ride records using only code, page and size. getTBoxRideList posts to
     * the v2 path with the same paging fields plus start_time, end_time and is_merge, so only that
     * call carries a time range. With page 2 and size 10, the form sent here is token, code,
     * page=2 and size=10.
     */
    @FormUrlEncoded
    @POST("api/car/ride/lists")
    Flowable<JsonObject> rideListOverseTBox (@Field("token") String token, @Field("code") String code,
                                             @Field("page") int page, @Field("size") int size);
    /**
     * Sends only the token and the vehicle uuid, with no time field. This is unlike
     * requestGetBatteryChart below, which posts the same uuid together with a time value.
     */
    @FormUrlEncoded
    @POST("api/car/select/time")
    Flowable<JsonObject> requestGetBatteryChartTime(@Field("token") String token, @Field("uuid") String uuid);

    /**
     * The long time is written as its decimal text, so 123456 goes out as time=123456.
     * requestGetSelfInspectionInfo sends its time field the same way, next to the same token and
     * uuid fields.
     */
    @FormUrlEncoded
    @POST("api/car/tbox/batteryDynamics")
    Flowable<JsonObject> requestGetBatteryChart(@Field("token") String token, @Field("uuid") String uuid, @Field("time") long time);

    /**
     * 获取自检信息
     */
    @FormUrlEncoded
    @POST("api/car/tbox/inspectInfo")
    Flowable<JsonObject> requestGetSelfInspectionInfo(@Field("token") String token, @Field("uuid") String uuid, @Field("time") long time);


    /**
     * 获取自检执行
     */
    @FormUrlEncoded
    @POST("api/car/tbox/inspectHandle")
    Flowable<JsonObject> requestSelfInspection(@Field("token") String token, @Field("uuid") String uuid, @Field("is_wake_up") int is_wake_up);


    /**
     * 获取车辆状态
     */
    @FormUrlEncoded
    @POST("api/car/tbox/vehicleStatus")
    Flowable<JsonObject> requestVehicleStatus(@Field("token") String token, @Field("uuid") String uuid);

    /**
     * 获取车辆信息
     */
    @FormUrlEncoded
    @POST("api/car/tbox/info")
    Flowable<JsonObject> getTBoxCarInfo (@Field("token") String token, @Field("uuid") String uuid, @Field("is_wake_up") int is_wake_up);

    /**
     * 删除车辆
     */
    @FormUrlEncoded
    @POST("api/car/authorize/delete")
    Flowable<JsonObject> requestDeleteCar(@Field("token") String token, @Field("imei") String imei);

    /**
     * 获取车载行程列表
     */
    @FormUrlEncoded
    @POST("v2/car/ride/lists")
    Flowable<JsonObject> getTBoxRideList (@Field("token") String token, @Field("code") String code,
                                                        @Field("page") int page, @Field("size") int size,
                                                        @Field("start_time") String start_time, @Field("end_time") String end_time, @Field("is_merge") int is_merge);

    /**
     * 查询车载行程信息
     */
    @FormUrlEncoded
    @POST("api/car/ride/detail")
    Flowable<JsonObject> getTBoxRideDetail (@Field("token") String token, @Field("id") String id);

    /**
     * 删除车载行程记录
     */
    @FormUrlEncoded
    @POST("api/car/ride/delete")
    Flowable<JsonObject> requestTBoxRideRecordDelete(@Field("token") String token, @Field("code") String code,
                                                     @Field("ids") String ids);

    /**
     * 获取电子围栏配置详情
     */
    @FormUrlEncoded
    @POST("api/car/fenceConfigInfo")
    Flowable<JsonObject> queryTBoxElectronicFenceDetail (@Field("token") String token, @Field("uuid") String uuid);

    /**
     * 保存电子围栏配置详情
     */
    @FormUrlEncoded
    @POST("api/car/fenceConfigSave")
    Flowable<JsonObject> saveConfigElectronicFence (@Field("token") String token, @Field("uuid") String uuid,
                                                       @Field("fence_alarm") int fence_alarm, @Field("fence_alarm_type") int fence_alarm_type,
                                                       @Field("fence_alarm_km") int fence_alarm_km, @Field("longitude") double longitude, @Field("latitude") double latitude);

    /**
     * 查询车载告警详情接口
     */
    @FormUrlEncoded
    @POST("api/car/alarm/detail")
    Flowable<JsonObject> queryTBoxWarnDetail (@Field("token") String token, @Field("code") String code,
                                                       @Field("id") int id);

    /**
     * 查询车载告警列表接口
     */
    @FormUrlEncoded
    @POST("api/car/alarm/lists")
    Flowable<JsonObject> queryTBoxWarnList (@Field("token") String token, @Field("code") String code,
                                            @Field("type") int type, @Field("page") int page);

    /**
     * 查询车载实时状态
     */
    @FormUrlEncoded
    @POST("api/car/tbox/getTboxDeviceStatus")
    Flowable<JsonObject> otaGetUpgradeStatus (@Field("token") String token, @Field("tuc") String code);

    /**
     * 创建升级任务
     */
    @FormUrlEncoded
    @POST("api/ota/upgrade/tboxTask")
    Flowable<JsonObject> otaCreateUpgradeTask (@Field("token") String token, @Field("appversion") String app_version,
                                               @Field("tuc") String tuc, @Field("type") int type);

    /**
     * 创建软件安装
     */
    @FormUrlEncoded
    @POST("api/ota/device/tboxUpgrade")
    Flowable<JsonObject> otaUpgradeTask (@Field("token") String token, @Field("appversion") String app_version, @Field("tuc") String tuc, @Field("mode") int mode,
                                                      @Field("type") int type);

    /**
     * 校验是否有ota功能
     */
    @FormUrlEncoded
    @POST("api/ota/device/tboxHas")
    Flowable<JsonObject> hasOtaFunction (@Field("token") String token, @Field("tuc") String tuc, @Field("type") int type);



    /**
     * 清除车载故障警报
     */
    @FormUrlEncoded
    @POST("api/car/alarm/faultAlarmDelete")
    Flowable<JsonObject> clearFaultAlarm (@Field("token") String token, @Field("uuid") String uuid);

    /**
     * 查询车载故障警报列表
     */
    @FormUrlEncoded
    @POST("api/car/alarm/faultAlarmLists")
    Flowable<JsonObject> queryTBoxFaultAlarmLists (@Field("token") String token, @Field("uuid") String uuid,
                                                   @Field("page") int page);

    /**
     * 读取车载故障警报信息
     */
    @FormUrlEncoded
    @POST("/api/car/alarm/isRead")
    Flowable<JsonObject> requestWarningRead(@Field("token") String token, @Field("code") String uuid, @Field("id") int id);

    /**
     * 获取车载报警设置配置
     */
    @FormUrlEncoded
    @POST("api/car/alarmConfigInfo")
    Flowable<JsonObject> requestTBoxAlarmSetConfig(@Field("token") String token, @Field("uuid") String uuid);


    /**
     * 删除车载告警
     */
    @FormUrlEncoded
    @POST("api/car/alarm/delete")
    Flowable<JsonObject> deleteOverseTBoxWarn (@Field("token") String token, @Field("code") String code,
                                               @Field("type") int type);

    /**
     * 保存车载报警设置配置
     */
    @FormUrlEncoded
    @POST("api/car/alarmConfigSave")
    Flowable<JsonObject> saveTBoxAlarmSetConfig(@FieldMap Map<String, String> paramsMap);

    /**
     * 获取车辆设置音效配置信息
     */
    @FormUrlEncoded
    @POST("api/car/voice/configInfo")
    Flowable<JsonObject> requestSoundEffectConfigInfo(@Field("token") String token, @Field("uuid") String uuid);


    /**
     * 保存车辆设置音效配置信息
     */
    @FormUrlEncoded
    @POST("api/car/voice/configSave")
    Flowable<JsonObject> requestSoundEffectConfigSave(@Field("token") String token, @Field("uuid") String uuid,
                                                      @Field("voice") Integer voice, @Field("volume") Integer volume,
                                                      @Field("power_voice") String power_voice, @Field("down_voice") String down_voice,
                                                      @Field("alarm_voice") String alarm_voice);

    /**
     * 获取车辆音效
     */
    @FormUrlEncoded
    @POST("api/car/voice/my")
    Flowable<JsonObject> requestSoundEffectMyLib (@Field("token") String token);

    /**
     * 上传车辆音效
     */
    @Multipart
    @POST("api/car/voice/add")
    Flowable<JsonObject> uploadSoundFile (@Part MultipartBody.Part file, @Part("token") RequestBody token,
                                          @Part("name") RequestBody name);

    /**
     * 删除车辆音效
     */
    @FormUrlEncoded
    @POST("api/car/voice/delete")
    Flowable<JsonObject> requestSoundEffectDelete (@Field("token") String token, @Field("id") int id);

    /**
     * 获取车辆授权用户详情
     */
    @FormUrlEncoded
    @POST("api/car/authorize/detail")
    Flowable<JsonObject> requestAuthUserDetail(@Field("token") String token, @Field("id") int id);

    /**
     * 获取车辆授权用户列表
     */
    @FormUrlEncoded
    @POST("api/car/authorize/lists")
    Flowable<JsonObject> requestAuthUserList(@Field("token") String token, @Field("uuid") String uuid);

    /**
     * 新增或修改车辆授权用户
     */
    @FormUrlEncoded
    @POST("api/car/authorize/save")
    Flowable<JsonObject> requestAuthUserAddOrModify(@Field("token") String token,
                                                    @Field("id") Integer id,
                                                    @Field("uuid") String uuid,
                                                    @Field("name") String name,
                                                    @Field("mobile") String mobile,
                                                    @Field("email") String email,
                                                    @Field("type") int type,
                                                    @Field("expire_time") int expire_time,
                                                    @Field("rc") int rc,
                                                    @Field("dk") int dk,
                                                    @Field("avl") int avl,
                                                    @Field("avl_mode") Integer avl_mode,
                                                    @Field("avl_lat_lon") String avl_lat_lon);

    /**
     * 删除车辆授权用户
     */
    @FormUrlEncoded
    @POST("api/car/authorize/delete")
    Flowable<JsonObject> requestAuthUserDelete(@Field("token") String token, @Field("id") int id);

    /**
     * 无蓝牙模式查看是否激活
     */
    @FormUrlEncoded
    @POST("api/car/tbox/isActive")
    Flowable<JsonObject> requestNoBluetoothIsActive(@Field("token") String token, @Field("imei") String imei);

    /**
     * 无蓝牙模式激活
     */
    @FormUrlEncoded
    @POST("api/car/tbox/noBluetoothActive")
    Flowable<JsonObject> requestNoBluetoothActive(@Field("token") String token, @Field("imei") String imei);

    /**
     * 车主基础用户信息
     */
    @FormUrlEncoded
    @POST("api/car/authorize/info")
    Flowable<JsonObject> requestAuthUserInfo(@Field("token") String token, @Field("uuid") String uuid);

    /**
     * 获取数字钥匙信息
     */
    @FormUrlEncoded
    @POST("api/car/bluetoothunlock/info")
    Flowable<JsonObject> requestDigitalKeyDetail(@Field("token") String token, @Field("uuid") String uuid);

    /**
     * 保存数字钥匙配置
     */
    @FormUrlEncoded
    @POST("api/car/bluetoothunlock/handle")
    Flowable<JsonObject> requestDigitalKeySet(@Field("token") String token, @Field("uuid") String uuid, @Field("state") int state, @Field("range") int range);

    /**
     * 获取车辆产品信息
     */
    @FormUrlEncoded
    @POST("api/car/tbox/getNoBluetoothProductInfo")
    Flowable<JsonObject> queryProductInfo(@Field("token") String token, @Field("imei") String imei);

    /**
     * 附赠sim卡详情
     */
    @FormUrlEncoded
    @POST("api/sim/info")
    Flowable<JsonObject> simBaseInfoOverseas (@Field("token") String token, @Field("iccid") String iccid,
                                              @Field("uuid") String uuid);

    /**
     * 用户自购sim卡详情
     * @param token |true ||令牌
     * @param iccid |true ||iccid
     * @param uuid |tru ||车辆唯一id
     * @param type |true ||卡类型:0国内1国外
     * @param third |false ||第三方车主查看基础信息:1 查看基础信息:2 (不填则查询用户与iccid对应的信息)
     */
    @FormUrlEncoded
    @POST("api/car/iccid/info")
    Flowable<JsonObject> simBaseInfoDomestic (@Field("token") String token, @Field("iccid") String iccid,
                                              @Field("uuid") String uuid, @Field("type") int type,
                                              @Field("third") int third);

    /**
     * 附赠流量列表
     */
    @FormUrlEncoded
    @POST("api/sim/lists")
    Flowable<JsonObject> requestSimListOverseas (@Field("token") String token, @Field("iccid") String iccid);

    /**
     * 购买附赠流量
     */
    @FormUrlEncoded
    @POST("api/sim/buy")
    Flowable<JsonObject> requestSimBuyOverseas (@Field("token") String token, @Field("id") String id,
                                                @Field("iccid") String iccid, @Field("cate") Integer cate);

    /**
     * 自购流量续费配置信息
     */
    @FormUrlEncoded
    @POST("pay/v1/sim/renewinfo")
    Flowable<JsonObject> requestSimRenewList (@Field("token") String token,
                                              @Field("platform") String platform,
                                              @Field("type") int type,
                                              @Field("app_type") String app_type);


    /**
     * 自购流量叠加包配置信息
     */
    @FormUrlEncoded
    @POST("pay/v1/sim/package")
    Flowable<JsonObject> requestSimSuperpositionList (@Field("token") String token,
                                                      @Field("platform") String platform,
                                                      @Field("type") int type,
                                                      @Field("app_type") String app_type);


    /**
     * 支付成功通知
     */
    @FormUrlEncoded
    @POST("api/pay/notify")
    Flowable<JsonObject> requestPaySuccessNotifyOverseas (@Field("token") String token, @Field("order_no") String order_no,
                                                          @Field("trade_no") String trade_no, @Field("platform") String platform);

    /**
     * 查询车辆错误码
     */
    @FormUrlEncoded
    @POST("api/car/tbox/productColumns")
    Flowable<JsonObject> requestGetCarStateProductColumns(@Field("token") String token, @Field("uuid") String uuid, @Field("type") int type);
}
