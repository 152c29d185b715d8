/*
 * Retrofit declarations for pioneer TBox alarm, location, device IMEI and alarm-configuration
 * requests, each answering with Flowable<JsonObject>. TBoxPioneerUtil.getSn is a caller of
 * getDeviceImei.
 */
package com.lorrilin.data.oem.security.http.pioneer.api;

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

/**
 * Pioneer TBox endpoints. Unlike IGpsApi and ITBoxApi, these send JSON bodies serialized from the
 * param objects rather than form fields; only getApiSecret sends a form.
 */
public interface TBoxPioneerApi {


    @POST("alarm/list")
    Flowable<JsonObject> getAlarmList(@Body QueryWarnParam queryWarnParam);

    @POST("alarm/unread")
    Flowable<JsonObject> getAlarmUnreadTotal(@Body QueryParam queryParam);

    @FormUrlEncoded
    @POST("alarm/list")
    Flowable<JsonObject> getApiSecret(@Field("mobile") String mobile);

    @POST("device/location")
    Flowable<JsonObject> getCarLocation(@Body QueryParam queryParam);

    @POST("device/deviceImei")
    Flowable<JsonObject> getDeviceImei(@Body DeviceParam deviceParam);

    @POST("alarm/operate")
    Flowable<JsonObject> getWarnOperate(@Body WarnOperateParam state);

    @POST("alarm/configset")
    Flowable<JsonObject> getWarnSet(@Body SetWarnParam state);

    /**
     * It takes a QueryParam, even though the parameter is named deviceParam.
     */
    @POST("alarm/config")
    Flowable<JsonObject> getWarnStatus(@Body QueryParam deviceParam);

}
