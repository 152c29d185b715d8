package com.lorrilin.map.gaode.http;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * model is sent as a plain form value. A null token or code is left out of the body rather than
 * sent as an empty field.
 */
public interface IGpsApi {
    /* gps api */

    String REMOTE_GPS_LOCATION = "v1/gps/location"; // 获取位置

    /**
     * 查看车辆位置
     *
     * @param token  用户标识
     * @param code   设备编号
     * @param model  位置读取模式
     */
    @FormUrlEncoded
    @POST(REMOTE_GPS_LOCATION)
    Flowable<JsonObject> findCar(@Field("token") String token,
                                 @Field("code") String code,
                                 @Field("model") int model);
}
