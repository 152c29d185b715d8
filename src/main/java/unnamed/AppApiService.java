package unnamed;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * App接口服务类
 * 提供应用相关的API接口，包括：
 * 1. 用户认证和账户管理
 * 2. 车辆和摩托车管理
 * 3. 骑行记录和路线管理
 * 4. 应用升级和配置管理
 * 5. 生态商品和订单管理
 * 6. 主题管理
 * 7. 胎压管理
 * 8. 系统设置和偏好设置
 * 9. 地图和导航服务
 * 10. 社交功能（微信绑定等）
 *
 * 请求头 sq_http_cache_tag 的值为缓存时长（毫秒），sq_http_cache_temp 为缓存标识。
 */
public interface AppApiService {

    /* ==================== 用户认证和账户管理 ==================== */
    /**
     * 用户登录接口
     * @param mobile 手机号
     * @param password 密码
     * @param type 登录类型
     * @return 登录结果
     */
    @FormUrlEncoded
    @POST("api/login")
    Flowable<JsonObject> login(@Field("mobile") String mobile,
                              @Field("password") String password,
                              @Field("type") String type);

    /**
     * 注册新用户
     * @param mobile 手机号
     * @param password 密码
     * @param rePassword 确认密码
     * @return 注册结果
     */
    @FormUrlEncoded
    @POST("api/register")
    Flowable<JsonObject> register(@Field("mobile") String mobile,
                                 @Field("password") String password,
                                 @Field("repassword") String rePassword);

    /**
     * 刷新用户令牌
     * @param token 当前令牌
     * @return 新令牌
     */
    @FormUrlEncoded
    @POST("api/refreshToken")
    Flowable<JsonObject> refreshToken(@Field("token") String token);

    /**
     * 修改密码
     * @param token 用户令牌
     * @param oldPass 原密码
     * @param newPass 新密码
     * @return 修改结果
     */
    @FormUrlEncoded
    @POST("api/my/changepwd")
    Flowable<JsonObject> changePassword(@Field("token") String token,
                                       @Field("original_password") String oldPass,
                                       @Field("new_password") String newPass);

    /**
     * 发送短信验证码
     * @param mobile 手机号
     * @param type 短信类型
     * @return 发送结果
     */
    @FormUrlEncoded
    @POST("api/send/sms")
    Flowable<JsonObject> sendSms(@Field("mobile") String mobile,
                                @Field("type") String type);

    /**
     * 校验短信验证码
     * @param mobile 手机号
     * @param type 短信类型
     * @param verify 验证码
     * @return 校验结果
     */
    @FormUrlEncoded
    @POST("api/sms/check")
    Flowable<JsonObject> checkSms(@Field("mobile") String mobile,
                                 @Field("type") String type,
                                 @Field("verify") String verify);

    /**
     * 重置密码
     * @param mobile 手机号
     * @param password 新密码
     * @param rePassword 确认新密码
     * @return 重置密码结果
     */
    @FormUrlEncoded
    @POST("api/forget")
    Flowable<JsonObject> resetPassword(@Field("mobile") String mobile,
                                      @Field("password") String password,
                                      @Field("repassword") String rePassword);

    /**
     * 更换手机号
     * @param oldMobile 原手机号
     * @param newMobile 新手机号
     * @param code 验证码
     * @return 更换结果
     */
    @FormUrlEncoded
    @POST("api/user/mobileUpdate")
    Flowable<JsonObject> updateMobile(@Field("old_mobile") String oldMobile,
                                     @Field("new_mobile") String newMobile,
                                     @Field("code") String code);

    /**
     * 获取用户信息
     * @param token 用户令牌
     * @return 用户信息
     */
    @FormUrlEncoded
    @POST("api/my/info")
    Flowable<JsonObject> getMyInfo(@Field("token") String token);

    /**
     * 修改我的信息
     * @param token 用户令牌
     * @param weight 体重
     * @param birthday 生日
     * @param gender 性别
     * @param height 身高
     * @return 修改结果
     */
    @FormUrlEncoded
    @POST("api/my/info/modify")
    Flowable<JsonObject> modifyMyInfo(@Field("token") String token,
                                     @Field("weight") int weight,
                                     @Field("birthday") String birthday,
                                     @Field("gender") String gender,
                                     @Field("height") int height);

    /**
     * 上传用户头像
     * @param avatar 头像文件
     * @param token 用户令牌
     * @return 上传结果
     */
    @Multipart
    @POST("api/my/avatar")
    Flowable<JsonObject> uploadAvatar(@Query("token") String token,
                                     @Part MultipartBody.Part avatar);

    /**
     * 注销账户
     * @param mobile 手机号
     * @param token 用户令牌
     * @return 注销结果
     */
    @FormUrlEncoded
    @POST("api/my/cancel")
    Flowable<JsonObject> cancelMyAccount(@Field("mobile") String mobile,
                                        @Field("token") String token);

    /**
     * 绑定手机
     * @param token 用户令牌
     * @param onlyCode 唯一码
     * @param platform 平台
     * @param build 构建版本
     * @return 绑定结果
     */
    @FormUrlEncoded
    @POST("api/bind/phone")
    Call<ApiResponse3> bindPhone(@Field("token") String token,
                                 @Field("only_code") String onlyCode,
                                 @Field("platform") String platform,
                                 @Field("build") String build);

    /**
     * 手机号登录
     * @param mobile 手机号
     * @param nickname 昵称
     * @return 登录结果
     */
    @FormUrlEncoded
    @POST("api/login/mobile")
    Flowable<JsonObject> loginByMobile(@Field("mobile") String mobile,
                                      @Field("nickname") String nickname);

    /* ==================== 微信相关操作 ==================== */

    /**
     * 获取微信用户信息
     * @param token 访问令牌
     * @param openid 微信openid
     * @return 微信用户信息
     */
    @FormUrlEncoded
    @POST("sns/userinfo")
    Flowable<JsonObject> getWechatUserInfo(@Field("access_token") String token,
                                          @Field("openid") String openid);

    /**
     * 获取微信访问令牌
     * @param appId 微信appId
     * @param appSecret 微信appSecret
     * @param code 微信授权码
     * @param grantType 授权类型
     * @return 微信访问令牌
     */
    @FormUrlEncoded
    @POST("sns/oauth2/access_token")
    Flowable<JsonObject> getWechatAccessToken(@Field("appid") String appId,
                                             @Field("secret") String appSecret,
                                             @Field("code") String code,
                                             @Field("grant_type") String grantType);

    /**
     * 绑定微信
     * @param openid 微信openid
     * @param unionid 微信unionid
     * @param wxName 微信昵称
     * @param token 用户令牌
     * @return 绑定结果
     */
    @FormUrlEncoded
    @POST("api/my/wechat/bind")
    Flowable<JsonObject> bindWechat(@Field("openid") String openid,
                                   @Field("unionid") String unionid,
                                   @Field("nickname") String wxName,
                                   @Field("token") String token);

    /**
     * 解绑微信
     * @param token 用户令牌
     * @return 解绑结果
     */
    @FormUrlEncoded
    @POST("api/my/wechat/unbind")
    Flowable<JsonObject> unbindWechat(@Field("token") String token);

    /**
     * 获取微信绑定状态
     * @param token 用户令牌
     * @return 微信绑定状态
     */
    @FormUrlEncoded
    @POST("api/my/wechat/status")
    Flowable<JsonObject> getWechatStatus(@Field("token") String token);

    /* ==================== 车辆管理 ==================== */

    /**
     * 获取唯一车辆信息
     * @param token 用户令牌
     * @param version 版本
     * @return 车辆信息
     */
    @FormUrlEncoded
    @POST("api/car/unique")
    Flowable<JsonObject> getUniqueCar(@Field("token") String token,
                                     @Field("version") String version);

    /**
     * 绑定车辆
     * @param token 用户令牌
     * @param uuid 车辆UUID
     * @param status 绑定状态
     * @return 绑定结果
     */
    @FormUrlEncoded
    @POST("v3/car/bind")
    Flowable<JsonObject> bindCar(@Field("token") String token,
                               @Field("uuid") String uuid,
                               @Field("status") int status);

    /**
     * 激活车辆
     * @param token 用户令牌
     * @param version 版本
     * @return 激活结果
     */
    @FormUrlEncoded
    @POST("api/car/active")
    Flowable<JsonObject> activateCar(@Field("token") String token,
                                    @Field("version") String version);

    /**
     * 获取车辆关系信息
     * @param token 用户令牌
     * @param uuid 车辆UUID
     * @return 车辆关系信息
     */
    @FormUrlEncoded
    @POST("v2/car/relation")
    Flowable<JsonObject> getCarRelation(@Field("token") String token,
                                       @Field("uuid") String uuid);

    /**
     * 解除车辆绑定
     * @param token 用户令牌
     * @param version 版本
     * @return 解除结果
     */
    @FormUrlEncoded
    @POST("/api/user/removeCarBinding")
    Flowable<JsonObject> removeCarBinding(@Field("token") String token,
                                         @Field("version") String version);

    /**
     * 获取车辆授权IMEI列表
     * @param token 用户令牌
     * @return 授权IMEI列表
     */
    @FormUrlEncoded
    @POST("api/car/authorize/imei")
    Flowable<JsonObject> getAuthorizeImei(@Field("token") String token);

    /**
     * 检查车辆授权状态
     * @param token 用户令牌
     * @param uuids 车辆UUID列表
     * @return 授权状态
     */
    @FormUrlEncoded
    @POST("api/car/authorize/check")
    Flowable<JsonObject> checkAuthorize(@Field("token") String token,
                                       @Field("uuids") String uuids);

    /* ==================== 摩托车管理 ==================== */

    /**
     * 保存摩托车信息
     * @param token 用户令牌
     * @param type 类型
     * @param regionName 省份
     * @param licensePlate 车牌号
     * @param displacement 排量
     * @param brandId 品牌ID
     * @param brandName 品牌名称
     * @param modelId 车型ID
     * @param modelName 车型名称
     * @return 保存结果
     */
    @FormUrlEncoded
    @POST("/v1/motobike/info/save")
    Flowable<JsonObject> saveMotorbikeInfo(@Field("token") String token,
                                          @Field("type") int type,
                                          @Field("province") String regionName,
                                          @Field("car_number") String licensePlate,
                                          @Field("displacement") int displacement,
                                          @Field("brand_id") int brandId,
                                          @Field("brand_name") String brandName,
                                          @Field("model_id") int modelId,
                                          @Field("model_name") String modelName);

    /**
     * 查询摩托车信息
     * @param token 用户令牌
     * @return 摩托车信息
     */
    @FormUrlEncoded
    @POST("/v1/motobike/info/query")
    Flowable<JsonObject> queryMotorbike(@Field("token") String token);

    /**
     * 删除摩托车信息
     * @param token 用户令牌
     * @return 删除结果
     */
    @FormUrlEncoded
    @POST("/v1/motobike/info/del")
    Flowable<JsonObject> deleteMotorbike(@Field("token") String token);

    /* ==================== 胎压管理 ==================== */

    /**
     * 获取车辆胎压信息
     * @param token 用户令牌
     * @param uuid 车辆UUID
     * @return 胎压信息
     */
    @FormUrlEncoded
    @POST("v1/tire/pressure/carTire")
    Flowable<JsonObject> getCarTire(@Field("token") String token,
                                   @Field("uuid") String uuid);

    /**
     * 获取胎压信息
     * @param token 用户令牌
     * @return 胎压信息
     */
    @FormUrlEncoded
    @Headers({"sq_http_cache_tag:2592000000", "sq_http_cache_temp:tire_mac"})
    @POST("/v1/tire/pressure/info")
    Flowable<JsonObject> getTirePressureInfo(@Field("token") String token);

    /**
     * 保存胎压信息
     * @param token 用户令牌
     * @param type 类型
     * @param macAddr MAC地址
     * @param deviceId 设备UUID
     * @return 保存结果
     */
    @FormUrlEncoded
    @POST("/v1/tire/pressure/saveinfo")
    Flowable<JsonObject> saveTirePressureInfo(@Field("token") String token,
                                              @Field("type") int type,
                                              @Field("mac_addr") String macAddr,
                                              @Field("uuid") String deviceId);

    /**
     * 保存胎压设置
     * @param token 用户令牌
     * @param type 类型
     * @param unit 胎压单位
     * @param psiPressureUpper 胎压上限（PSI）
     * @param barPressureUpper 胎压上限（BAR）
     * @param psiPressureLower 胎压下限（PSI）
     * @param barPressureLower 胎压下限（BAR）
     * @param temperature 温度
     * @return 保存结果
     */
    @FormUrlEncoded
    @POST("/v4/tire/pressure/saveset")
    Flowable<JsonObject> saveTirePressureSettings(@Field("token") String token,
                                                  @Field("type") int type,
                                                  @Field("unit") int unit,
                                                  @Field("psi_pressure_upper") float psiPressureUpper,
                                                  @Field("bar_pressure_upper") float barPressureUpper,
                                                  @Field("psi_pressure_lower") float psiPressureLower,
                                                  @Field("bar_pressure_lower") float barPressureLower,
                                                  @Field("temperature") int temperature);

    /**
     * 获取胎压设置
     * @param token 用户令牌
     * @return 胎压设置
     */
    @FormUrlEncoded
    @Headers({"sq_http_cache_tag:2592000000", "sq_http_cache_temp:tire_config"})
    @POST("/v4/tire/pressure/set")
    Flowable<JsonObject> setTirePressure(@Field("token") String token);

    /**
     * 上报胎压告警
     * @param token 用户令牌
     * @param tireAddress MAC地址
     * @param lng 经度
     * @param lat 纬度
     * @param type 告警类型
     * @param pressure 胎压
     * @param temperature 温度
     * @return 上报结果
     */
    @FormUrlEncoded
    @POST("/v3/tire/pressure/alert")
    Flowable<JsonObject> reportTireAlert(@Field("token") String token,
                                        @Field("mac_addr") String tireAddress,
                                        @Field("longitude") String lng,
                                        @Field("latitude") String lat,
                                        @Field("type") int type,
                                        @Field("pressure") float pressure,
                                        @Field("temperature") int temperature);

    /**
     * 获取胎压告警列表
     * @param token 用户令牌
     * @param macAddr MAC地址
     * @return 胎压告警列表
     */
    @FormUrlEncoded
    @POST("/v2/tire/pressure/alertlist")
    Flowable<JsonObject> listTireAlerts(@Field("token") String token,
                                        @Field("mac_addr") String macAddr);

    /**
     * 清除胎压告警
     * @param token 用户令牌
     * @param macAddr MAC地址
     * @return 清除结果
     */
    @FormUrlEncoded
    @POST("/v2/tire/pressure/alertclear")
    Flowable<JsonObject> clearTireAlerts(@Field("token") String token,
                                         @Field("mac_addr") String macAddr);

    /* ==================== 骑行记录和路线管理 ==================== */

    /**
     * 获取骑行月份统计
     * @param token 用户令牌
     * @param uuid 车辆编码
     * @return 月份统计
     */
    @FormUrlEncoded
    @POST("v1/ride/month")
    Flowable<JsonObject> getRideMonth(@Field("token") String token,
                                     @Field("code") String uuid);

    /**
     * 获取骑行列表
     * @param token 用户令牌
     * @param uuid 车辆编码
     * @param query 查询条件
     * @param all 是否全部
     * @param page 页码
     * @param pageSize 每页大小
     * @return 骑行列表
     */
    @FormUrlEncoded
    @POST("v1/ride/list")
    Flowable<JsonObject> listRides(@Field("token") String token,
                                  @Field("code") String uuid,
                                  @Field("query") String query,
                                  @Field("all") int all,
                                  @Field("page") int page,
                                  @Field("limit") int pageSize);

    /**
     * 获取骑行列表V2
     * @param token 用户令牌
     * @param uuid 车辆编码
     * @param query 查询条件
     * @param all 是否全部
     * @param page 页码
     * @param pageSize 每页大小
     * @param queryTime 查询时间
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param isMerge 是否合并
     * @return 骑行列表
     */
    @FormUrlEncoded
    @POST("v2/ride/list")
    Flowable<JsonObject> listRidesV2(@Field("token") String token,
                                    @Field("code") String uuid,
                                    @Field("query") String query,
                                    @Field("all") int all,
                                    @Field("page") int page,
                                    @Field("limit") int pageSize,
                                    @Field("query_time") long queryTime,
                                    @Field("start_time") String startTime,
                                    @Field("end_time") String endTime,
                                    @Field("is_merge") int isMerge);

    /**
     * 获取骑行分析
     * @param token 用户令牌
     * @param rideId 编码
     * @return 骑行分析
     */
    @FormUrlEncoded
    @POST("v1/ride/analysis")
    Flowable<JsonObject> analyzeRide(@Field("token") String token,
                                    @Field("code") String rideId);

    /**
     * 删除骑行记录
     * @param token 用户令牌
     * @param uuid 车辆编码
     * @param ids 骑行记录ID列表
     * @return 删除结果
     */
    @FormUrlEncoded
    @POST("v1/ride/delete")
    Flowable<JsonObject> deleteRides(@Field("token") String token,
                                    @Field("code") String uuid,
                                    @Field("ids") String ids);

    /**
     * 合并骑行记录
     * @param token 用户令牌
     * @param type 合并类型
     * @param ids 骑行记录ID列表
     * @param uuid 车辆编码
     * @return 合并结果
     */
    @FormUrlEncoded
    @POST("api/car/mergeRide")
    Flowable<JsonObject> mergeRides(@Field("token") String token,
                                    @Field("type") String type,
                                    @Field("ids") String ids,
                                    @Field("code") String uuid);

    /**
     * 保存骑行路线
     * @param token 用户令牌
     * @param startLat 起始纬度
     * @param startLon 起始经度
     * @param startAddr 起始地址
     * @param endLat 结束纬度
     * @param endLon 结束经度
     * @param endAddr 结束地址
     * @param routeFile 路线文件
     * @param rideId 骑行ID
     * @param isCollect 是否收藏
     * @return 保存结果
     */
    @Multipart
    @POST("api/ride_route/save")
    Flowable<JsonObject> saveRideRoute(@Part("token") RequestBody token,
                                      @Part("start_lat") RequestBody startLat,
                                      @Part("start_lon") RequestBody startLon,
                                      @Part("start_address") RequestBody startAddr,
                                      @Part("end_lat") RequestBody endLat,
                                      @Part("end_lon") RequestBody endLon,
                                      @Part("end_address") RequestBody endAddr,
                                      @Part MultipartBody.Part routeFile,
                                      @Part("ride_id") RequestBody rideId,
                                      @Part("is_collect") RequestBody isCollect);

    /**
     * 获取骑行路线列表
     * @param token 用户令牌
     * @param page 页码
     * @param pageSize 每页大小
     * @return 骑行路线列表
     */
    @FormUrlEncoded
    @POST("api/ride_route/lists")
    Flowable<JsonObject> listRideRoutes(@Field("token") String token,
                                       @Field("page") int page,
                                       @Field("size") int pageSize);

    /**
     * 重命名骑行路线
     * @param token 用户令牌
     * @param id 路线ID
     * @param name 新名称
     * @return 重命名结果
     */
    @FormUrlEncoded
    @POST("api/ride_route/rename")
    Flowable<JsonObject> renameRideRoute(@Field("token") String token,
                                        @Field("id") int id,
                                        @Field("name") String name);

    /**
     * 获取骑行路线详情
     * @param id 路线ID
     * @return 路线详情
     */
    @FormUrlEncoded
    @POST("api/ride_route/detail")
    Flowable<JsonObject> getRideRouteDetail(@Field("id") int id);

    /**
     * 删除骑行路线
     * @param token 用户令牌
     * @param id 路线ID
     * @return 删除结果
     */
    @FormUrlEncoded
    @POST("api/ride_route/delete")
    Flowable<JsonObject> deleteRideRoute(@Field("token") String token,
                                        @Field("id") int id);

    /* ==================== 应用升级和配置管理 ==================== */

    /**
     * 应用升级
     * @param token 用户令牌
     * @param platform 平台
     * @param version 应用版本
     * @return 升级信息
     */
    @FormUrlEncoded
    @POST("v3/upgrade/app")
    Flowable<JsonObject> appUpgrade(@Field("token") String token,
                                   @Field("platform") String platform,
                                   @Field("version") String version);

    /**
     * 获取应用配置
     * @return 应用配置
     */
    @GET("api/config")
    @Headers("sq_http_cache_tag:86400000")
    Flowable<JsonObject> getConfig();

    /**
     * 创建OTA升级包任务
     * @param token 用户令牌
     * @param diskSpace 磁盘空间
     * @param version 版本
     * @param appVersion 应用版本
     * @param sysVersion 系统版本
     * @return OTA升级任务
     */
    @FormUrlEncoded
    @POST("api/ota/upgrade_zip/task")
    Flowable<JsonObject> createOtaUpgradeZipTask(@Field("token") String token,
                                                 @Field("diskspace") long diskSpace,
                                                 @Field("version") String version,
                                                 @Field("appversion") String appVersion,
                                                 @Field("sysversion") String sysVersion);

    /**
     * OTA升级包状态
     * @param token 用户令牌
     * @param diskSpace 磁盘空间
     * @param version 版本
     * @param appVersion 应用版本
     * @param sysVersion 系统版本
     * @return OTA升级状态
     */
    @FormUrlEncoded
    @POST("api/ota/upgrade_zip/status")
    Flowable<JsonObject> getOtaUpgradeZipStatus(@Field("token") String token,
                                                @Field("diskspace") long diskSpace,
                                                @Field("version") String version,
                                                @Field("appversion") String appVersion,
                                                @Field("sysversion") String sysVersion);

    /**
     * 检查是否有OTA升级包
     * @param token 用户令牌
     * @param version 版本
     * @param sysVersion 系统版本
     * @return OTA升级包信息
     */
    @FormUrlEncoded
    @POST("api/ota/upgrade_zip/has")
    Flowable<JsonObject> checkOtaUpgradeZip(@Field("token") String token,
                                            @Field("version") String version,
                                            @Field("sysversion") String sysVersion);

    /**
     * 记录OTA升级回收
     * @param token 用户令牌
     * @param version 版本
     * @param task 任务
     * @param statusCode 状态码
     * @return OTA升级回收
     */
    @FormUrlEncoded
    @POST("api/ota/record/recycle")
    Flowable<JsonObject> recycleOtaRecord(@Field("token") String token,
                                         @Field("version") String version,
                                         @Field("task") String task,
                                         @Field("status_code") int statusCode);

    /**
     * 获取直接文件
     * @param token 用户令牌
     * @param dir 目录
     * @return 直接文件
     */
    @GET("api/file/direct")
    Flowable<JsonObject> getDirectFile(@Query("token") String token,
                                      @Query("dir") String dir);

    /**
     * 获取直接文件（表单格式）
     * @param token 用户令牌
     * @param dir 目录
     * @return 直接文件
     */
    @FormUrlEncoded
    @POST("api/file/direct")
    Flowable<JsonObject> getDirectFileByDir(@Field("token") String token,
                                           @Field("dir") String dir);

    /**
     * 获取样本列表
     * @param token 用户令牌
     * @param platform 平台
     * @param dataVersion 数据版本
     * @return 样本列表
     */
    @FormUrlEncoded
    @Headers("sq_http_cache_tag:86400000")
    @POST("api/sample/list")
    Flowable<JsonObject> getSampleList(@Field("token") String token,
                                      @Field("platform") int platform,
                                      @Field("data_version") int dataVersion);

    /* ==================== 偏好设置 ==================== */
    
    /**
     * 保存语音提醒设置
     * @param token 用户令牌
     * @param status 语音提醒状态
     * @return 保存结果
     */
    @FormUrlEncoded
    @POST("api/user/set/saveinfo")
    Flowable<JsonObject> saveVoiceRemindSetting(@Field("token") String token,
                                               @Field("voice_remind") int status);

    /* ==================== 系统设置和偏好设置 ==================== */

    /**
     * 获取用户设置信息
     * @param token 用户令牌
     * @return 用户设置信息
     */
    @FormUrlEncoded
    @POST("api/user/set/info")
    @Headers({"sq_http_cache_tag:86400000", "sq_http_cache_temp:voice_switch"})
    Flowable<JsonObject> getUserSettingsInfo(@Field("token") String token);

    /**
     * 获取天气预警
     * @param city 城市
     * @param debug 调试参数
     * @return 天气预警
     */
    @GET("api/weather/warning")
    @Headers("sq_http_cache_tag:3600000")
    Call<ResponseBody> getWeatherWarning(@Query("city") String city,
                                   @Query("debug") String debug);

    /* ==================== 地图和导航服务 ==================== */

    /**
     * 更新地图
     * @param token 用户令牌
     * @param data 地图数据
     * @return 地图信息
     */
    @FormUrlEncoded
    @POST("/api/map/update")
    Flowable<JsonObject> updateMap(@Field("token") String token,
                                  @Field("data") String data);

    /**
     * 获取地图列表
     * @param token 用户令牌
     * @return 地图列表
     */
    @FormUrlEncoded
    @POST("api/map/list")
    Flowable<JsonObject> getMapList(@Field("token") String token);

    /**
     * 获取导航信息
     * @param token 用户令牌
     * @param platform 平台
     * @return 导航信息
     */
    @FormUrlEncoded
    @POST("/pay/v3/navigate/info")
    Flowable<JsonObject> getNavigateInfo(@Field("token") String token,
                                        @Field("platform") String platform);

    /**
     * 获取导航试用
     * @param token 用户令牌
     * @return 导航试用
     */
    @FormUrlEncoded
    @POST("/pay/v1/navigate/trial")
    Flowable<JsonObject> getNavigateTrial(@Field("token") String token);

    /**
     * 获取导航时间
     * @param token 用户令牌
     * @param code 编码
     * @param mapDeviceId 地图设备ID
     * @return 导航时间
     */
    @FormUrlEncoded
    @POST("/pay/v2/navigate/time")
    Flowable<JsonObject> getNavigateTime(@Field("token") String token,
                                         @Field("code") String code,
                                         @Field("map_device_id") String mapDeviceId);

    /* ==================== 生态和主题管理 ==================== */

    /**
     * 获取生态配置
     * @param token 用户令牌
     * @param uc uc参数
     * @return 生态配置
     */
    @FormUrlEncoded
    @POST("api/ecology/config")
    Flowable<JsonObject> getEcologyConfig(@Field("token") String token,
                                         @Field("uc") String uc);

    /**
     * 获取生态商品信息
     * @param token 用户令牌
     * @param uc uc参数
     * @param type 类型
     * @return 生态商品信息
     */
    @FormUrlEncoded
    @POST("api/ecology/product/info")
    Flowable<JsonObject> getEcologyProductInfo(@Field("token") String token,
                                              @Field("uc") String uc,
                                              @Field("type") int type);

    /**
     * 添加生态购物车
     * @param token 用户令牌
     * @param ids 商品ID列表
     * @return 添加结果
     */
    @FormUrlEncoded
    @POST("api/goods_parts/ecologyAddCart")
    Flowable<JsonObject> addEcologyCart(@Field("token") String token,
                                         @Field("ids") String ids);

    /**
     * 上报生态点击
     * @param token 用户令牌
     * @param uc uc参数
     * @param f_id 点击对象ID
     * @param type 类型
     * @return 上报结果
     */
    @FormUrlEncoded
    @POST("api/ecology/new_click/up")
    Flowable<JsonObject> upClickEcology(@Field("token") String token,
                                        @Field("uc") String uc,
                                        @Field("f_id") int f_id,
                                        @Field("type") int type);

    /**
     * 获取推荐主题列表
     * @param token 用户令牌
     * @param version 版本
     * @return 推荐主题列表
     */
    @FormUrlEncoded
    @POST("/api/theme/product/getRecommendThemeList")
    Flowable<JsonObject> getRecommendThemes(@Field("token") String token,
                                           @Field("version") String version);

    /**
     * 列出主题列表
     * @param token 用户令牌
     * @param version 版本
     * @param page 页码
     * @param pageSize 每页大小
     * @return 主题列表
     */
    @FormUrlEncoded
    @POST("/api/theme/product/getThemeList")
    Flowable<JsonObject> getThemeList(@Field("token") String token,
                                     @Field("version") String version,
                                     @Field("page") int page,
                                     @Field("pageSize") int pageSize);

    /**
     * 获取主题推荐
     * @param token 用户令牌
     * @param themeId 主题ID
     * @param page 页码
     * @param pageSize 每页大小
     * @return 主题推荐
     */
    @FormUrlEncoded
    @POST("/api/theme/getThemeRecommend")
    Flowable<JsonObject> getThemeRecommend(@Field("token") String token,
                                          @Field("theme_id") int themeId,
                                          @Field("page") int page,
                                          @Field("pageSize") int pageSize);

    /**
     * 获取主题信息
     * @param token 用户令牌
     * @param tuuid UUID
     * @param id 主题ID
     * @param version 版本
     * @param themeVersion 主题版本
     * @return 主题信息
     */
    @FormUrlEncoded
    @POST("/api/theme/getThemeInfo")
    Flowable<JsonObject> getThemeInfo(@Field("token") String token,
                                     @Field("uuid") String tuuid,
                                     @Field("theme_id") int id,
                                     @Field("version") String version,
                                     @Field("themeversion") String themeVersion);

    /**
     * 获取主题版本
     * @param token 用户令牌
     * @param themeId 主题ID
     * @return 主题版本
     */
    @FormUrlEncoded
    @POST("/api/theme/version/getThemeVersion")
    Flowable<JsonObject> getThemeVersion(@Field("token") String token,
                                        @Field("theme_id") int themeId);

    /**
     * 创建主题升级任务
     * @param token 用户令牌
     * @param themeId 主题ID
     * @param version 版本
     * @param themeVersion 主题版本
     * @return 主题升级任务
     */
    @FormUrlEncoded
    @POST("/api/theme/createUpgradeTask")
    Flowable<JsonObject> createThemeUpgradeTask(@Field("token") String token,
                                               @Field("theme_id") int themeId,
                                               @Field("version") String version,
                                               @Field("themeversion") String themeVersion);

    /**
     * 通知主题升级状态
     * @param token 用户令牌
     * @param version 版本
     * @param themeVersion 主题版本
     * @param task 任务
     * @param statusCode 状态码
     * @return 通知结果
     */
    @FormUrlEncoded
    @POST("/api/theme/notifyUpgradeStatus")
    Flowable<JsonObject> notifyThemeUpgradeStatus(@Field("token") String token,
                                                  @Field("version") String version,
                                                  @Field("themeversion") String themeVersion,
                                                  @Field("task") String task,
                                                  @Field("status_code") int statusCode);

    /**
     * 获取我的主题
     * @param token 用户令牌
     * @param version 版本
     * @param themeVersion 主题版本
     * @param page 页码
     * @param pageSize 每页大小
     * @return 我的主题
     */
    @FormUrlEncoded
    @POST("/api/theme/setting/myTheme")
    Flowable<JsonObject> getMyThemes(@Field("token") String token,
                                    @Field("version") String version,
                                    @Field("themeversion") String themeVersion,
                                    @Field("page") int page,
                                    @Field("pageSize") int pageSize);

    /**
     * 获取所有车辆主题
     * @param token 用户令牌
     * @param version 版本
     * @return 所有车辆主题
     */
    @FormUrlEncoded
    @POST("/api/theme/cars/myAllTheme")
    Flowable<JsonObject> getAllCarThemes(@Field("token") String token,
                                        @Field("version") String version);

    /**
     * 车辆产品绑定信息
     * @param token 用户令牌
     * @param version 版本
     * @param themeVersion 主题版本
     * @return 车辆产品绑定信息
     */
    @FormUrlEncoded
    @Headers("sq_http_cache_tag:86400000")
    @POST("/api/user/carProductBinding")
    Flowable<JsonObject> bindCarProduct(@Field("token") String token,
                                       @Field("version") String version,
                                       @Field("themeversion") String themeVersion);

    /**
     * 检查状态
     * @param token 用户令牌
     * @return 检查结果
     */
    @FormUrlEncoded
    @Headers("sq_http_cache_tag:86400000")
    @POST("/api/check")
    Flowable<JsonObject> checkStatus(@Field("token") String token);

    /* ==================== OTA升级 ==================== */

    /**
     * 检查OTA功能
     * @param token 用户令牌
     * @param version 版本
     * @param sysVersion 系统版本
     * @param fasysVersion FA系统版本
     * @param mcuVersion MCU版本
     * @param naviVersion 导航版本
     * @param fainsidenaviVersion FA导航版本
     * @param btVersion 蓝牙版本
     * @return OTA功能
     */
    @FormUrlEncoded
    @Headers("sq_http_cache_tag:1800000")
    @POST("v5/ota/device/has")
    Flowable<JsonObject> checkOtaFuncEnable(@Field("token") String token,
                                           @Field("version") String version,
                                           @Field("sysversion") String sysVersion,
                                           @Field("fasysversion") String fasysVersion,
                                           @Field("mcuversion") String mcuVersion,
                                           @Field("insidenaviversion") String naviVersion,
                                           @Field("fainsidenaviversion") String fainsidenaviVersion,
                                           @Field("btversion") String btVersion);

    /**
     * 请求OTA升级
     * @param token 用户令牌
     * @param version 版本
     * @param appVersion 应用版本
     * @param sysVersion 系统版本
     * @param fasysVersion FA系统版本
     * @param mcuVersion MCU版本
     * @param insidenaviVersion 导航版本
     * @param fainsidenaviVersion FA导航版本
     * @param btVersion 蓝牙版本
     * @param diskspace 磁盘空间
     * @param is_system_ota 是否系统OTA
     * @param is_firmware_ota 是否固件OTA
     * @param is_apk_ota 是否APK OTA
     * @param is_btooth_ota 是否蓝牙OTA
     * @return OTA升级
     */
    @FormUrlEncoded
    @Headers({"sq_http_cache_tag:1800000", "sq_http_cache_temp:ota"})
    @POST("v5/ota/device/upgrade")
    Flowable<JsonObject> requestOtaDeviceUpgrade(@Field("token") String token,
                                       @Field("version") String version,
                                       @Field("appversion") String appVersion,
                                       @Field("sysversion") String sysVersion,
                                       @Field("fasysversion") String fasysVersion,
                                       @Field("mcuversion") String mcuVersion,
                                       @Field("insidenaviversion") String insidenaviVersion,
                                       @Field("fainsidenaviversion") String fainsidenaviVersion,
                                       @Field("btversion") String btVersion,
                                       @Field("diskspace") long diskspace,
                                       @Field("is_system_ota") int is_system_ota,
                                       @Field("is_firmware_ota") int is_firmware_ota,
                                       @Field("is_apk_ota") int is_apk_ota,
                                       @Field("is_btooth_ota") int is_btooth_ota);

    /**
     * Reports the device's OTA status and result code for one upgrade type. It sends the same
     * version fields as the other OTA calls, under the same wire names, for example
     * "insidenaviversion" for insidenaviVersion. diskspace is a long and is form-encoded as its
     * decimal string. A null version String is left out of the body, not sent empty. No cache
     * header is set, so the cache tags described on the interface do not apply here.
     */
    @FormUrlEncoded
    @POST("v3/ota/upgrade/report")
    Flowable<JsonObject> uploadDeviceStatus(@Field("token") String token,
                                            @Field("version") String version,
                                            @Field("diskspace") long diskspace,
                                            @Field("appversion") String appVersion,
                                            @Field("sysversion") String sysVersion,
                                            @Field("fasysversion") String fasysVersion,
                                            @Field("mcuversion") String mcuVersion,
                                            @Field("insidenaviversion") String insidenaviVersion,
                                            @Field("fainsidenaviversion") String fainsidenaviVersion,
                                            @Field("btversion") String btVersion,
                                            @Field("type") int type,
                                            @Field("status_code") int statusCode);

    /**
     * Requests an OTA upgrade task for the given component versions. The wire name "unCompleted"
     * is camelCase, unlike the lower-case or snake_case names of the other fields, and must match
     * the server exactly. In this method type comes before diskspace, while uploadDeviceStatus
     * puts diskspace second. Callers that copy argument lists between the two calls have to
     * reorder them. No cache header is set, so the cache tags described on the interface do not
     * apply here.
     */
    @FormUrlEncoded
    @POST("v5/ota/upgrade/task")
    Flowable<JsonObject> requestOtaUpgradeTask(@Field("token") String token,
                                                @Field("version") String version,
                                                @Field("appversion") String appVersion,
                                                @Field("sysversion") String sysVersion,
                                                @Field("fasysversion") String fasysVersion,
                                                @Field("mcuversion") String mcuVersion,
                                                @Field("insidenaviversion") String insidenaviVersion,
                                                @Field("fainsidenaviversion") String fainsidenaviVersion,
                                                @Field("btversion") String btVersion,
                                                @Field("type") int type,
                                                @Field("diskspace") long diskspace,
                                                @Field("unCompleted") int unCompleted);

    /**
     * Requests a device upgrade that can resume unfinished work. It uses the same path, the same
     * 30-minute cache duration (1800000 ms = 30 × 60 × 1000) and the same cache identifier "ota"
     * as requestOtaDeviceUpgrade. The only extra form field is unCompleted, so changing the path
     * or either header on one method without the other makes the two disagree. Every String
     * parameter is positional, so swapping two version arguments still compiles and sends the
     * values under the wrong field names.
     */
    @FormUrlEncoded
    @Headers({"sq_http_cache_tag:1800000", "sq_http_cache_temp:ota"})
    @POST("v5/ota/device/upgrade")
    Flowable<JsonObject> requestRtkUpgrade(@Field("token") String token,
                                                 @Field("version") String version,
                                                 @Field("appversion") String appVersion,
                                                 @Field("sysversion") String sysVersion,
                                                 @Field("fasysversion") String fasysVersion,
                                                 @Field("mcuversion") String mcuVersion,
                                                 @Field("insidenaviversion") String insidenaviVersion,
                                                 @Field("fainsidenaviversion") String fainsidenaviVersion,
                                                 @Field("btversion") String btVersion,
                                                 @Field("diskspace") long diskspace,
                                                 @Field("is_system_ota") int is_system_ota,
                                                 @Field("is_firmware_ota") int is_firmware_ota,
                                                 @Field("is_apk_ota") int is_apk_ota,
                                                 @Field("is_btooth_ota") int is_btooth_ota,
                                                 @Field("unCompleted") int unCompleted);

    /* ==================== 车辆控制和告警 ==================== */
    
    /**
     * 控制车辆处理
     * @param token 用户令牌
     * @param uuid 车辆编码
     * @param type 处理类型
     * @param status 状态
     * @return 车辆处理
     */
    @FormUrlEncoded
    @POST("v1/smartcontrol/controlCarHandle")
    Flowable<JsonObject> controlCarHandle(@Field("token") String token,
                                         @Field("code") String uuid,
                                         @Field("type") int type,
                                         @Field("status") int status);

    /**
     * 获取车辆状态
     * @param token 用户令牌
     * @param uuid 车辆UUID
     * @param type 状态类型
     * @return 车辆状态
     */
    @FormUrlEncoded
    @POST("v1/smartcontrol/controlCarStatus")
    Flowable<JsonObject> getCarStatus(@Field("token") String token,
                                       @Field("uuid") String uuid,
                                       @Field("type") String type);

    /**
     * 获取ADAS未读数
     * @param token 用户令牌
     * @param uuid 车辆UUID
     * @return ADAS未读数
     */
    @FormUrlEncoded
    @POST("v1/adas/unread")
    Flowable<JsonObject> getAdasUnread(@Field("token") String token,
                                       @Field("uuid") String uuid);

    /**
     * 获取ADAS月份统计
     * @param token 用户令牌
     * @param code 车辆编码
     * @param query 查询条件
     * @return ADAS月份统计
     */
    @FormUrlEncoded
    @POST("v1/adas/month")
    Flowable<JsonObject> getAdasMonth(@Field("token") String token,
                                      @Field("code") String code,
                                      @Field("query") String query);

    /**
     * 获取未读告警
     * @param token 用户令牌
     * @param code 车辆编码
     * @return 未读告警
     */
    @FormUrlEncoded
    @POST("v1/alarm/unread")
    Flowable<JsonObject> getUnreadAlarms(@Field("token") String token,
                                        @Field("code") String code);

    /**
     * 获取告警开关状态
     * @param token 用户令牌
     * @param code 车辆编码
     * @return 告警开关状态
     */
    @FormUrlEncoded
    @POST("v1/alarm/switchstatus")
    Flowable<JsonObject> getAlarmSwitchStatus(@Field("token") String token,
                                             @Field("code") String code);

    /**
     * 设置告警开关
     * @param token 用户令牌
     * @param code 车辆编码
     * @param type 告警类型
     * @param status 开关状态
     * @return 设置结果
     */
    @FormUrlEncoded
    @POST("v1/alarm/switch")
    Flowable<JsonObject> setAlarmSwitch(@Field("token") String token,
                                       @Field("code") String code,
                                       @Field("type") int type,
                                       @Field("switch") int status);

    // ==================== 产品信息 ====================

    /**
     * 通过厂商码获取产品信息
     * @param token 令牌
     * @param vendorCode 厂商码
     * @param model 型号
     * @param sourceType 来源类型
     * @return 产品信息
     */
    @GET("v4/product/info")
    @Headers("sq_http_cache_tag:86400000")
    Call<ApiResponse3> getProductInfoByVendor(@Query("token") String token,
                                              @Query("vendor_code") String vendorCode,
                                              @Query("model") String model,
                                              @Query("sourceType") String sourceType);

    /**
     * 通过产品码获取产品信息
     * @param token 令牌
     * @param productCode 产品码
     * @param sourceType 来源类型
     * @return 产品信息
     */
    @GET("v4/product/info")
    @Headers("sq_http_cache_tag:86400000")
    Call<ApiResponse3> getProductInfoByCode(@Query("token") String token,
                                            @Query("product_code") String productCode,
                                            @Query("sourceType") String sourceType);

    /**
     * 保存比赛数据
     * @param token 用户令牌
     * @param code 编码
     * @param data 数据
     * @return 保存结果
     */
    @FormUrlEncoded
    @POST("api/competition/save")
    Call<ApiResponse3> saveCompetition(@Field("token") String token,
                                       @Field("code") String code,
                                       @Field("data") String data);

    /**
     * 获取比赛列表
     * @param token 用户令牌
     * @param code 编码
     * @param type 类型
     * @return 比赛列表
     */
    @FormUrlEncoded
    @POST("api/competition/list")
    Flowable<JsonObject> listCompetitions(@Field("token") String token,
                                         @Field("code") String code,
                                         @Field("type") int type);

    /**
     * 提交比赛数据
     * @param token 用户令牌
     * @param code 编码
     * @param data 数据
     * @return 提交结果
     */
    @FormUrlEncoded
    @POST("api/competition/save")
    Flowable<JsonObject> submitCompetition(@Field("token") String token,
                                          @Field("code") String code,
                                          @Field("data") String data);

    /**
     * 获取比赛评分
     * @param token 用户令牌
     * @param code 编码
     * @return 评分
     */
    @FormUrlEncoded
    @POST("api/competition/rate")
    Flowable<JsonObject> rateCompetition(@Field("token") String token,
                                         @Field("code") String code);

    /* ==================== 广告和通知 ==================== */
    
    /**
     * 获取广告
     * @param token 用户令牌
     * @param firmCode 厂商码
     * @param uc uc参数
     * @param tag 标签
     * @return 广告
     */
    @FormUrlEncoded
    @POST("v4/adv")
    Flowable<JsonObject> getAdvertisement(@Field("token") String token,
                                         @Field("firm_code") String firmCode,
                                         @Field("uc") String uc,
                                         @Field("tag") String tag);

    /**
     * 获取广告列表
     * @param token 用户令牌
     * @param tag 标签
     * @param uc uc参数
     * @return 广告列表
     */
    @GET("v3/adv")
    Flowable<JsonObject> getAdvertisementV3(@Query("token") String token,
                                           @Query("tag") String tag,
                                           @Query("uc") String uc);

    /**
     * 获取产品通知
     * @param token 用户令牌
     * @param version 版本
     * @return 产品通知
     */
    @FormUrlEncoded
    @POST("v1/notice/product")
    Flowable<JsonObject> getProductNotice(@Field("token") String token,
                                         @Field("version") String version);

    /* ==================== 收藏和屏保 ==================== */
    
    /**
     * 获取收藏列表
     * @param token 用户令牌
     * @return 收藏列表
     */
    @FormUrlEncoded
    @POST("api/collect/lists")
    Flowable<JsonObject> getCollectLists(@Field("token") String token);

    /**
     * 设置收藏状态
     * @param token 用户令牌
     * @param type 收藏类型
     * @param id 收藏对象ID
     * @param status 收藏状态
     * @return 设置结果
     */
    @FormUrlEncoded
    @POST("api/collect/handle")
    Flowable<JsonObject> setCollectStatus(@Field("token") String token,
                                         @Field("type") String type,
                                         @Field("object_id") int id,
                                         @Field("status") int status);

    /**
     * 处理收藏
     * @param token 用户令牌
     * @param type 收藏类型
     * @param id 收藏对象ID
     * @param status 收藏状态
     * @return 处理结果
     */
    @FormUrlEncoded
    @POST("api/collect/handle")
    Flowable<JsonObject> handleCollect(@Field("token") String token,
                                      @Field("type") String type,
                                      @Field("object_id") int id,
                                      @Field("status") int status);

    /**
     * 添加屏保
     * @param token 用户令牌
     * @param tuc tuc参数
     * @param image 图片
     * @return 添加结果
     */
    @FormUrlEncoded
    @POST("api/screensaver/add")
    Flowable<JsonObject> addScreensaver(@Field("token") String token,
                                        @Field("tuc") String tuc,
                                        @Field("image") String image);

    /**
     * 获取屏保列表
     * @param token 用户令牌
     * @param tuc tuc参数
     * @return 屏保列表
     */
    @FormUrlEncoded
    @POST("api/screensaver/list")
    Flowable<JsonObject> listScreensavers(@Field("token") String token,
                                         @Field("tuc") String tuc);

    /**
     * 设置屏保
     * @param token 用户令牌
     * @param id 屏保ID
     * @return 设置结果
     */
    @FormUrlEncoded
    @POST("api/screensaver/setting")
    Flowable<JsonObject> setScreensaverSetting(@Field("token") String token,
                                              @Field("id") int id);

    /* ==================== 日志和反馈 ==================== */
    
    /**
     * 上传日志
     * @param file 日志文件
     * @param token 用户令牌
     * @return 上传日志
     */
    @Multipart
    @POST("api/log/upload")
    Flowable<JsonObject> uploadLog(@Part MultipartBody.Part file,
                                  @Part("token") RequestBody token);

    /**
     * 上报日志
     * @param token 用户令牌
     * @param version 版本
     * @param logUrl 日志地址
     * @return 上报日志
     */
    @FormUrlEncoded
    @POST("/api/report")
    Flowable<JsonObject> reportLog(@Field("token") String token,
                                  @Field("version") String version,
                                  @Field("log_url") String logUrl);

    /**
     * 提交反馈
     * @param token 用户令牌
     * @param type 反馈类型
     * @param content 反馈内容
     * @param time 时间
     * @param image 图片
     * @param phoneBrand 手机品牌
     * @param phoneModel 手机型号
     * @param systemVersion 系统版本
     * @param appName 应用名称
     * @param appVersion 应用版本
     * @param appAuthorize 应用授权信息
     * @return 提交反馈
     */
    @FormUrlEncoded
    @POST("v2/feedback")
    Flowable<JsonObject> submitFeedback(@Field("token") String token,
                                       @Field("type") String type,
                                       @Field("content") String content,
                                       @Field("time") long time,
                                       @Field("image") String image,
                                       @Field("mobile_brand") String phoneBrand,
                                       @Field("mobile_model") String phoneModel,
                                       @Field("system_version") String systemVersion,
                                       @Field("app_name") String appName,
                                       @Field("app_version") String appVersion,
                                       @Field("app_authorize") String appAuthorize);

    // 上传产测配置文件相关API
    @Multipart
    @POST("api/factory/upload")
    Flowable<JsonObject> uploadFactoryFile(@Part MultipartBody.Part file,
                                           @Part("token") RequestBody token,
                                           @Part("uuid") RequestBody uuid);

    @Multipart
    @POST("/api/upload/file")
    Flowable<JsonObject> uploadFile(@Part MultipartBody.Part file,
                                           @Part("token") RequestBody token,
                                           @Part("type") RequestBody type);

    // 产测检查
    @FormUrlEncoded
    @POST("api/factory/check")
    Flowable<JsonObject> checkFactory(@Field("token") String token,
                                      @Field("uuid") String uuid);

    /**
     * Lists goods orders page by page for one goods type. The page size is sent as "limit". The
     * ride route list uses "size" and the theme lists use "pageSize", so parameters cannot be
     * copied between these calls without renaming. page and limit are ints and are always sent,
     * including 0.
     */
    @FormUrlEncoded
    @POST("/api/goods_parts/order/list")
    Flowable<JsonObject> listGoodsOrders(@Field("token") String token,
                                        @Field("goods_type") int goodsType,
                                        @Field("page") int page,
                                        @Field("limit") int pageSize);


    /**
     * Claims one or more coupons in a single request. All coupon IDs travel in one coupon_ids
     * String, so the caller must join them before the call, and Retrofit URL-encodes the result as
     * it is. A null couponIds leaves the field out of the body. This path has no leading slash, so
     * it is resolved under the base URL's path.
     */
    @FormUrlEncoded
    @POST("api/coupon/receive")
    Flowable<JsonObject> receiveCoupon(@Field("token") String token,
                                                 @Field("coupon_ids") String couponIds);

    @FormUrlEncoded
    @POST("/pay/v1/order/hasbuy")
    Flowable<JsonObject> hasBoughtOrder(@Field("token") String token,
                                        @Field("product_code") String productCode,
                                        @Field("goods_type") int goodsType,
                                        @Field("cate") int cate,
                                        @Field("order_no") String orderNo,
                                        @Field("goods_id") int goodsId);

    /**
     * Pays for a goods order identified by order_no using the method given by pay_type. The
     * Flowable is cold: nothing is sent until it is subscribed, and each new subscription sends
     * another request. Subscribing twice, or retrying the stream, therefore submits the payment
     * call twice. pay_type is a primitive int, so it is always present in the body, and 0 is sent
     * as "0".
     */
    @FormUrlEncoded
    @POST("/api/goods_parts/order/pay")
    Flowable<JsonObject> payGoodsOrder(@Field("token") String token,
                                                @Field("pay_type") int payType,
                                                @Field("order_no") String orderNo
    );

    /**
     * Cancels a goods order identified by order_no. As with the other Flowable calls, each
     * subscription sends a new cancel request. A null order number drops the field from the body,
     * and the request still goes out with only the token.
     */
    @FormUrlEncoded
    @POST("/api/goods_parts/order/cancel")
    Flowable<JsonObject> cancelGoodsOrder(@Field("token") String token,
                                          @Field("order_no") String orderNo
    );

    /**
     * Fetches the detail of one goods order by order_no. Each subscription issues a fresh request,
     * and no cache header is set. A null order number drops the field from the body, and the
     * request is still sent with only the token.
     */
    @FormUrlEncoded
    @POST("/api/goods_parts/order/detail")
    Flowable<JsonObject> getGoodsOrderDetail(@Field("token") String token,
                                    @Field("order_no") String orderNo
    );

    /**
     * Deletes a goods order identified by order_no. The path uses "del", not "delete" like the
     * ride calls, and must match the server as written. A null order number drops the field from
     * the body, and the request is still sent with only the token.
     */
    @FormUrlEncoded
    @POST("/api/goods_parts/order/del")
    Flowable<JsonObject> deleteGoodsOrder(@Field("token") String token,
                                          @Field("order_no") String orderNo
    );

    /**
     * Confirms receipt of a goods order. This path has no leading slash, unlike the other
     * goods_parts order calls. Retrofit appends it to the path of the base URL, while "/api/..."
     * paths replace that path from the host root. The two styles reach the same endpoint only when
     * the base URL has no path beyond the host.
     */
    @FormUrlEncoded
    @POST("api/goods_parts/order/confirmReceipt")
    Flowable<JsonObject> confirmGoodsReceipt(@Field("token") String token,
                                          @Field("order_no") String orderNo
    );

    /**
     * Reports a car status value for the given version. This method returns a Call, unlike most
     * methods here. Nothing is sent until execute() or enqueue() is called, and a Call can run
     * only once, so a retry needs clone(). The response body is converted to ApiResponse3, not
     * JsonObject, by the converter registered for that type. The path has no leading slash, so it
     * is resolved under the base URL's path.
     */
    @FormUrlEncoded
    @POST("api/car/unistatus")
    Call<ApiResponse3> reportCarUnistatus(@Field("token") String token,
                                          @Field("version") String version,
                                          @Field("status") int status);
}
