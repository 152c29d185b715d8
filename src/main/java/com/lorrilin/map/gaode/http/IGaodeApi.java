package com.lorrilin.map.gaode.http;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every method returns Flowable<JsonObject>, so the Retrofit instance behind this needs an RxJava
 * 2 call adapter and a Gson converter, and responses stay untyped JSON. In form-encoded calls
 * Retrofit leaves a null String argument out of the body, and int or double values are sent in
 * their string form.
 */
public interface IGaodeApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL.
     */
    String NAV_TIME = "/pay/v2/navigate/time";

    /**
     * These paths have no leading slash, so Retrofit appends each one to the base URL, which must
     * then end with a slash.
     */
    String COLLECT_ROAD_DETAIL = "api/ride_route/detail";
    String COLLECT_ROAD_LIST = "api/ride_route/lists";
    String COLLECT_ROAD_DELETE = "api/ride_route/delete";
    String COLLECT_ROAD_RENAME = "api/ride_route/rename";
    String SAVE_ROAD = "api/ride_route/save";
    String UPLOAD_COLLECT_ROAD = "api/ride/upload";
    String SCREEN_CONFIG_INFO = "api/screen_config/info"; // 获取车机配置
    String SCREEN_CONFIG_SAVE = "api/screen_config/save"; // 设置车机配置

    String WEATHER_URL = "sdk/v1/weather/warn";

    String PAGE = "page";
    /**
     * ID is the field key for the detail, delete and rename calls, so changing it changes all
     * three requests.
     */
    String ID = "id";

    /**
     * 获取导航剩余时间
     *
     * @param token 用户标识
     * @param code 设备编码
     * @param mapDeviceId 地图设备编号
     */
    @FormUrlEncoded
    @POST(NAV_TIME)
    Flowable<JsonObject> navTime(@Field("token") String token,
                                 @Field("code") String code,
                                 @Field("map_device_id") String mapDeviceId);

    /**
     * 获取已收藏的路况
     *
     * @param token 用户标识
     * @param page 页号
     * @param size 每页记录数
     */
    @FormUrlEncoded
    @POST(COLLECT_ROAD_LIST)
    Flowable<JsonObject> collectRoadList(@Field("token") String token,
                                         @Field(PAGE) int page,
                                         @Field("size") int size);

    /**
     * 查看收藏路况
     *
     * @param id id
     */
    @FormUrlEncoded
    @POST(COLLECT_ROAD_DETAIL)
    Flowable<JsonObject> collectRoadDetail(@Field(ID) int id);

    /**
     * 删除路况
     *
     * @param token 用户标识
     * @param id id
     */
    @FormUrlEncoded
    @POST(COLLECT_ROAD_DELETE)
    Flowable<JsonObject> collectRoadDelete(@Field("token") String token,
                                           @Field(ID) int id);

    /**
     * 重命名
     *
     * @param token 用户标识
     * @param id id
     * @param name 路线名
     */
    @FormUrlEncoded
    @POST(COLLECT_ROAD_RENAME)
    Flowable<JsonObject> collectRoadRename(@Field("token") String token,
                                           @Field(ID) int id,
                                           @Field("name")String name);


    /**
     * 收藏路况
     *
     * @param token   用户标识
     * @param startLat   开始点纬度
     * @param startLon   开始点经度
     * @param startAddress  开始点地址
     * @param endLat  结束点纬度
     * @param endLon   结束点经度
     * @param endAddress  结束点地址
     * @param file  图片
     * @param rideId    骑行id
     * @param isCollect  是否收藏
     */
    @Multipart
    @POST(SAVE_ROAD)
    Flowable<JsonObject> saveRoad(@Part("token") RequestBody token,
                                                @Part("start_lat") RequestBody startLat,
                                                @Part("start_lon") RequestBody startLon,
                                                @Part("start_address") RequestBody startAddress,
                                                @Part("end_lat") RequestBody endLat,
                                                @Part("end_lon") RequestBody endLon,
                                                @Part("end_address") RequestBody endAddress,
                                                @Part MultipartBody.Part file,
                                                @Part("ride_id") RequestBody rideId,
                                                @Part("is_collect") RequestBody isCollect);


    /**
     * 获取车机配置
     *
     * @param token    标识
     */
    @FormUrlEncoded
    @Headers({"sq_http_cache_tag:2592000000",
            "sq_http_cache_temp:cache_navi_config"})
    @POST(SCREEN_CONFIG_INFO)
    Flowable<JsonObject> screenConfigInfo(@Field("token") String token);

    /**
     * 保存车机配置
     *
     * @param token    标识
     * @param screenType 屏幕类型
     * @param mapLevel 地图缩放级数
     * @param mapStyle 地图样式
     */
    @FormUrlEncoded
    @POST(SCREEN_CONFIG_SAVE)
    Flowable<JsonObject> screenConfigSave(@Field("token") String token,
                                       @Field("screenType") String screenType,
                                       @Field("mapLevel") String mapLevel,
                                       @Field("mapStyle") String mapStyle);

    /**
     * 上传骑行轨迹
     * A file needs a multipart request, so each value goes as a part holding its plain text, as in saveRoad.
     *
     * @param file  图片
     * @param code   设备编号
     * @param uc    用户码
     * @param trail  轨迹信息
     * @param start_time   轨迹开始时间
     * @param end_time   轨迹结束时间
     * @param start_lat   开始点纬度
     * @param start_lon   开始点经度
     * @param start_address   开始点地址
     * @param end_lat    结束点纬度
     * @param end_lon    结束点经度
     * @param end_address    结束点地址
     * @param total_mile    总里程
     * @param avg_speed  平均速度
     * @param max_speed    最大速度
     * @param max_altitude   最大海拔
     * @param min_altitude   最小海拔
     * @param avg_altitude   平均海拔
     * @param total_climb    总爬升
     * @param create_time    轨迹收集日期
     */
    @Multipart
    @POST(UPLOAD_COLLECT_ROAD)
    Flowable<JsonObject> uploadCollectRoad(@Part MultipartBody.Part file,
                                                    @Part("code") RequestBody code,
                                                    @Part("uc") RequestBody uc,
                                                    @Part("trail") RequestBody trail,
                                                    @Part("start_time") RequestBody start_time,
                                                    @Part("end_time") RequestBody end_time,
                                                    @Part("start_lat") RequestBody start_lat,
                                                    @Part("start_lon") RequestBody start_lon,
                                                    @Part("start_address") RequestBody start_address,
                                                    @Part("end_lat") RequestBody end_lat,
                                                    @Part("end_lon") RequestBody end_lon,
                                                    @Part("end_address") RequestBody end_address,
                                                    @Part("total_mile") RequestBody total_mile,
                                                    @Part("avg_speed") RequestBody avg_speed,
                                                    @Part("max_speed") RequestBody max_speed,
                                                    @Part("max_altitude") RequestBody max_altitude,
                                                    @Part("min_altitude") RequestBody min_altitude,
                                                    @Part("avg_altitude") RequestBody avg_altitude,
                                                    @Part("total_climb") RequestBody total_climb,
                                                    @Part("create_time") RequestBody create_time);
}
