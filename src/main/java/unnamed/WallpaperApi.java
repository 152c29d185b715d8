package unnamed;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 壁纸接口：壁纸列表、我的壁纸、壁纸详情与分类、壁纸升级任务和下载上报。
 * version 为设备版本，themeversion 为设备当前的主题版本，theme_version 为壁纸所属主题的版本。
 */
public interface WallpaperApi {

    /**
     * 按类型分页获取壁纸列表，type 为 "all" 时不分类型
     */
    @FormUrlEncoded
    @POST("/api/wallpaper/getWallpaperList")
    Flowable<JsonObject> getAllWallpapers(@Field("token") String token,
                                          @Field("version") String version,
                                          @Field("type") String type,
                                          @Field("chip_type") String chipType,
                                          @Field("themeversion") String themeVersion,
                                          @Field("page") int page,
                                          @Field("pageSize") int pageSize,
                                          @Field("sort") String sort);

    /**
     * 我的壁纸（已购买）
     */
    @FormUrlEncoded
    @POST("/api/wallpaper/setting/myWallpaper")
    Flowable<JsonObject> getMyWallpapers(@Field("token") String token,
                                         @Field("version") String version,
                                         @Field("themeversion") String themeVersion,
                                         @Field("page") int page,
                                         @Field("pageSize") int pageSize);

    /**
     * 壁纸详情
     */
    @FormUrlEncoded
    @POST("/api/wallpaper/getWallpaperInfo")
    Flowable<JsonObject> getWallpaperInfo(@Field("token") String token,
                                          @Field("wallpaper_code") String wallpaperCode,
                                          @Field("chip_type") String chipType,
                                          @Field("version") String version,
                                          @Field("theme_version") String wallpaperThemeVersion,
                                          @Field("themeversion") String themeVersion);

    /**
     * 壁纸分类
     */
    @FormUrlEncoded
    @POST("/api/wallpaper/getCategory")
    Flowable<JsonObject> getCategory(@Field("token") String token,
                                     @Field("wallpaper_code") String wallpaperCode,
                                     @Field("chip_type") String chipType,
                                     @Field("version") String version,
                                     @Field("themeversion") String themeVersion);

    /**
     * 创建壁纸升级任务，diskspace 与 themespace 为设备剩余空间与主题剩余空间
     */
    @FormUrlEncoded
    @POST("/api/wallpaper/createUpgradeTask")
    Flowable<JsonObject> createUpgradeTask(@Field("token") String token,
                                           @Field("wallpaper_code") String wallpaperCode,
                                           @Field("version") String version,
                                           @Field("diskspace") long diskSpace,
                                           @Field("themespace") long themeSpace,
                                           @Field("themeversion") String themeVersion,
                                           @Field("chip_type") String chipType,
                                           @Field("theme_version") String wallpaperThemeVersion);

    /**
     * 上报资源下载，id 为升级任务 id
     */
    @FormUrlEncoded
    @POST("/api/resource/download/report")
    Flowable<JsonObject> reportDownload(@Field("token") String token,
                                        @Field("id") int id,
                                        @Field("type") String type,
                                        @Field("action") String action,
                                        @Field("version") String version);
}
