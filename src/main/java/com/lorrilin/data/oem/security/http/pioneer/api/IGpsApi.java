/*
 * Retrofit declarations for vehicle GPS, alarm and remote-control calls, each a form-encoded POST
 * that returns the raw response as a Flowable<JsonObject>. Paths are relative and resolve against
 * the Retrofit base URL. Calls that take a constant use a "v1/" path, while the oversea variants
 * and a few others use "api/" paths. Every call sends the token first. Most calls name the device
 * by the form key "code", but detail and read calls use "uuid" plus an alarm "id".
 */
package com.lorrilin.data.oem.security.http.pioneer.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IGpsApi {

    String REMOTE_GPS_LOCATION = "v1/gps/location";
    @FormUrlEncoded
    @POST(REMOTE_GPS_LOCATION)
    Flowable<JsonObject> findCar(@Field("token") String token, @Field("code") String deviceIdentity,
                                       @Field("model") int model);

    String REQUEST_WARNING = "v1/alarm/list";
    @FormUrlEncoded
    @POST(REQUEST_WARNING)
    Flowable<JsonObject> requestWarning(@Field("token") String token, @Field("code") String deviceIdentity,
                                        @Field("type") int type, @Field("page") int page,
                                         @Field("limit") int limit, @Field("query_time") long time);


    String TBOX_CONTROL = "v1/tbox/controlCarHandle";
    @FormUrlEncoded
    @POST(TBOX_CONTROL)
    Flowable<JsonObject> requestTboxControl(@Field("token") String token, @Field("code") String deviceIdentity,
                                            @Field("type") int type, @Field("status") int status);


    @FormUrlEncoded
    @POST("api/car/alarm/lists")
    Flowable<JsonObject> requestOverseaWarning(@Field("token") String token, @Field("code") String deviceIdentity,
                                               @Field("type") int type, @Field("page") int page);



    @FormUrlEncoded
    @POST("api/car/location/controlCarHandle")
    Flowable<JsonObject> requestOverseaTboxControl(@Field("token") String token, @Field("code") String deviceIdentity,
                                                   @Field("type") int type, @Field("status") int status);

    String WARNING_DEL = "v1/alarm/deleteall";
    @FormUrlEncoded
    @POST(WARNING_DEL)
    Flowable<JsonObject> warningDel(@Field("token") String token, @Field("code") String devId,
                                                   @Field("type") int type);


    String WARNING_DETAIL = "v1/alarm/detail";
    @FormUrlEncoded
    @POST(WARNING_DETAIL)
    Flowable<JsonObject> warningDetail(@Field("token") String token, @Field("uuid") String uuid, @Field("id") int id);


    /**
     * The path string equals ITBoxApi.TBOX_WARN_DETAIL, but this call sends the device as "uuid"
     * where that one sends "code".
     */
    String WARNING_OVERSEA_DETAIL = "api/car/alarm/detail";
    @FormUrlEncoded
    @POST(WARNING_OVERSEA_DETAIL)
    Flowable<JsonObject> warningOverseaDetail(@Field("token") String token, @Field("uuid") String uuid,
                                                          @Field("id") int id);

    String WARNING_READ_ALL = "api/warning_read_all";
    @FormUrlEncoded
    @POST(WARNING_READ_ALL)
    Flowable<JsonObject> warningReadAll(@Field("token") String token, @Field("uuid") String uuid);

    String WARNING_READ = "v1/alarm/read";
    @FormUrlEncoded
    @POST(WARNING_READ)
    Flowable<JsonObject> warningRead(@Field("token") String token, @Field("uuid") String uuid,
                                                 @Field("id") int id);


    String RACING_DATA = "api/competition/list";


}
