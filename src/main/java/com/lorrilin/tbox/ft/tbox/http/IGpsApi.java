/*
 * Declares, as a Retrofit interface, the form-encoded POST calls for looking up a vehicle's
 * location, listing, reading, detailing and deleting alarms, and sending control commands to a
 * vehicle. Each method's arguments become form fields named by their @Field annotations. Each
 * method returns a Flowable<JsonObject>, so the caller gets the raw JSON body and parses it
 * itself. The path constants at the top feed the @POST annotations, while the overseas methods at
 * the end write their paths inline. All paths here are relative, so the base URL used when the
 * interface is built decides the host and prefix.
 */
package com.lorrilin.tbox.ft.tbox.http;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IGpsApi {
    /**
     * 请求告警列表接口
     */
    String REQUEST_WARNING = "v1/alarm/list";

    /**
     * 远端查车接口，请求车辆当前GPS信息
     */
    String REMOTE_GPS_LOCATION = "v1/gps/location";

    /**
     * 告警详情
     */
    String WARNING_DETAIL = "v1/alarm/detail";
    /**
     * 删除告警
     */
    String WARNING_DEL = "v1/alarm/deleteall";

    /**
     * 车辆控制下发
     */
    String TBOX_CONTROL = "v1/tbox/controlCarHandle";

    /**
     * 阅读警告
     */
    String WARNING_READ = "v1/alarm/read";

    /**
     * 全部告警标为已读
     */
    String WARNING_READ_ALL = "api/warning_read_all";

    /**
     * 请求赛车记录接口
     */
    String RACING_DATA = "api/competition/list";





    /**
     * 远端查车，请求车辆当前GPS信息
     */
    @FormUrlEncoded
    @POST(REMOTE_GPS_LOCATION)
    Flowable<JsonObject> findCar(@Field("token") String token, @Field("code") String code, @Field("model") int model);

    /**
     * 请求告警列表
     */
    @FormUrlEncoded
    @POST(REQUEST_WARNING)
    Flowable<JsonObject> requestWarning(@Field("token") String token, @Field("code") String code,
                                        @Field("type") int type/*震动传感器和运动模式*/, @Field("page") int page,
                                        @Field("limit") int limit, @Field("query_time") long query_time);

    /**
     * 车载端离线，下发配置通道
     *
     * @param code 车机唯一标识
     */
    @FormUrlEncoded
    @POST(TBOX_CONTROL)
    Flowable<JsonObject> requestTboxControl(@Field("token") String token, @Field("code") String code, @Field("type") int type, @Field("status") int status);

    /**
     * 读取告警信息接口
     */
    @FormUrlEncoded
    @POST(WARNING_READ)
    Flowable<JsonObject> warningRead(@Field("token") String token, @Field("uuid") String uuid, @Field("id") int id);

    /**
     * 从服务器删除所有告警 (参数type为GPS)
     */
    @FormUrlEncoded
    @POST(WARNING_DEL)
    Flowable<JsonObject> warningDel(@Field("token") String token, @Field("code") String code, @Field("type") String type);

    /**
     * 全部告警标为已读
     */
    @FormUrlEncoded
    @POST(WARNING_READ_ALL)
    Flowable<JsonObject> warningReadAll(@Field("token") String token, @Field("uuid") String uuid);

    /**
     * GPS告警详情
     */
    @FormUrlEncoded
    @POST(WARNING_DETAIL)
    Flowable<JsonObject> warningDetail(@Field("token") String token, @Field("uuid") String uuid, @Field("id") int id);

    /**
     * 获取海外TBox 告警列表
     */
    @FormUrlEncoded
    @POST("api/car/alarm/lists")
    Flowable<JsonObject> requestOverseWarning(@Field("token") String token, @Field("code") String code,
                                        @Field("type") int type/*震动传感器和运动模式*/, @Field("page") int page);
    /**
     * 下发车辆当前配置项接口
     */
    @FormUrlEncoded
    @POST("api/car/location/controlCarHandle")
    Flowable<JsonObject> requestOverseTboxControl(@Field("token") String token, @Field("code") String code,
                                                   @Field("type") int type, @Field("status") int status);

    /**
     * 获取海外TBox 告警详情列表
     */
    @FormUrlEncoded
    @POST("api/car/alarm/detail")
    Flowable<JsonObject> warningOvesreDetail(@Field("token") String token, @Field("uuid") String uuid, @Field("id") int id);
}
