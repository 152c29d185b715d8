/*
 * Retrofit declarations for TBox car info, alarm detail and electronic fence settings, sent as
 * form-encoded POSTs on "api/car" paths that return Flowable<JsonObject>. Car info and fence calls
 * send the device as "uuid", and alarm detail sends it as "code".
 */
package com.lorrilin.data.oem.security.http.pioneer.api;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ITBoxApi {

    String TBOX_CAR_INFO = "api/car/tbox/info";
    @FormUrlEncoded
    @POST(TBOX_CAR_INFO)
    Flowable<JsonObject> getTBoxCarInfo(@Field("token") String token, @Field("uuid") String deviceIdentity,
                                          @Field("is_wake_up") int model);

    String TBOX_WARN_DETAIL = "api/car/alarm/detail";
    @FormUrlEncoded
    @POST(TBOX_WARN_DETAIL)
    Flowable<JsonObject> queryTBoxWarnDetail(@Field("token") String token, @Field("code") String deviceIdentity,
                                               @Field("id") int id);

    String TBOX_ELECTRONIC_FENCE_SAVE_CONFIG = "api/car/fenceConfigSave";

    @FormUrlEncoded
    @POST(TBOX_ELECTRONIC_FENCE_SAVE_CONFIG)
    Flowable<JsonObject> saveConfigElectronicFence(@Field("token") String token, @Field("uuid") String deviceIdentity,
                                                   @Field("fence_alarm") int fence_alarm,
                                                   @Field("fence_alarm_type") int fence_alarm_type,
                                                   @Field("fence_alarm_km") int fence_alarm_km,
                                                   @Field("longitude") double longitude,
                                                   @Field("latitude") double latitude);
}
