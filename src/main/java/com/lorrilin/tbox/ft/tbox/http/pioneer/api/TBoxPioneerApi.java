/*
 * Declares the Retrofit endpoints for alarm lists, unread counts, alarm operations and settings,
 * device IMEI lookup and vehicle location. Each call is a POST that returns a Flowable of a raw
 * Gson JsonObject, so callers read the response fields themselves. Most endpoints send a parameter
 * object as the JSON body. One endpoint sends a single form field instead. The base URL and
 * converters come from the Retrofit instance that creates this interface.
 */
package com.lorrilin.tbox.ft.tbox.http.pioneer.api;

import com.google.gson.JsonObject;
import com.lorrilin.data.oem.security.QueryWarnParam;
import com.lorrilin.data.oem.security.http.pioneer.param.DeviceParam;
import com.lorrilin.data.oem.security.http.pioneer.param.QueryParam;
import com.lorrilin.data.oem.security.http.pioneer.param.SetWarnParam;
import com.lorrilin.data.oem.security.http.pioneer.param.WarnOperateParam;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TBoxPioneerApi {

    @POST("alarm/list")
    Flowable<JsonObject> getAlarmList(@Body QueryWarnParam queryParam);

    @POST("alarm/unread")
    Flowable<JsonObject> getAlarmUnreadTotal(@Body QueryParam queryParam);

    @POST("alarm/operate")
    Flowable<JsonObject> getWarnOperate(@Body WarnOperateParam warnOperateParam);

    @POST("alarm/config")
    Flowable<JsonObject> getWarnStatus(@Body QueryParam queryParam);

    @POST("alarm/configset")
    Flowable<JsonObject> getWarnSet(@Body SetWarnParam setWarnParam);

    @POST("device/deviceImei")
    Flowable<JsonObject> getDeviceImei(@Body DeviceParam deviceParam);

    /**
     * FormUrlEncoded is required for the Field parameter below, so the mobile value goes out as a
     * form key-value pair rather than a JSON body.
     */
    @FormUrlEncoded
    @POST("alarm/list")
    Flowable<JsonObject> getApiSecret(@Field("mobile")String mobile);

    @POST("device/location")
    Flowable<JsonObject> getCarLocation(@Body QueryParam queryParam);
}
