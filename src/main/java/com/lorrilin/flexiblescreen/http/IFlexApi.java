package com.lorrilin.flexiblescreen.http;

import com.google.gson.JsonObject;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 柔性屏网络接口
 *
 */
public interface IFlexApi {

    /**
     * Field and query key names shared by the methods below; changing a value changes the key on
     * the wire for every method that uses it.
     */
    String TOKEN = "token";
    String PLATFORM = "platform";
    /**
     * NAME is used only by requestFlexSignalImgMod among these methods.
     */
    String NAME = "name";
    String PAGE = "page";
    /**
     * ID is an int in requestFlexSignalImgDel and a String in requestFlexSignalImgMod, where a
     * null id leaves the field out.
     */
    String ID = "id";
    /**
     * TYPE is the image category in the image requests. querySceneList writes its own "type"
     * literal, and SignalAction reads JSON "type" into signalType.
     */
    String TYPE = "type";
    /**
     * Wire keys come from the annotations, not the Java names. In requestFlexSignalImgMod,
     * text_color goes out as "text_colour". In requestFlexSignalSync, append goes out as "store".
     * In requestSceneSet, sound goes out as "sound_status".
     */
    String CONTENT = "content";
    /**
     * commitSceneNew and commitSceneEdit post to the same path; in the request they differ only by
     * the id field.
     */
    String AMOLED_IDS = "amoled_ids";

    /**
     * 请求配置
     *
     * @param token 用户令牌
     * @return 配置信息
     */
    @FormUrlEncoded
    @POST(IFlexUrl.FLEX_SCREEN_CONFIG)
    Flowable<JsonObject> requestFlexScreenConfig(
            @Field(TOKEN) String token
    );

    /**
     * 信号列表
     *
     * @param token 用户令牌
     * @param size  规格，如 320*172
     */
    @FormUrlEncoded
    @POST(IFlexUrl.FLEX_SIGNAL_LIST)
    Flowable<JsonObject> requestFlexSignalList(
            @Field(IFlexApi.TOKEN) String token,
            @Field("image_size") String size
    );

    /**
     * 同步
     *
     * @param token  令牌
     * @param del    删除需要同步的数据
     * @param notUse 不再使用需要同步的数据
     * @param append 存储需要同步的数据
     */
    @FormUrlEncoded
    @POST(IFlexUrl.FLEX_SIGNAL_SYNC)
    Flowable<JsonObject> requestFlexSignalSync(
            @Field(IFlexApi.TOKEN) String token,
            @Field("del") String del,
            @Field("not_use") String notUse,
            @Field("store") String append
    );

    /**
     * 信号图片删除
     *
     * @param token 用户令牌
     * @param id    图片id
     */
    @FormUrlEncoded
    @POST(IFlexUrl.FLEX_SIGNAL_IMG_DEL)
    Flowable<JsonObject> requestFlexSignalImgDel(
            @Field(IFlexApi.TOKEN) String token,
            @Field(IFlexApi.ID) int id
    );

    /**
     * 信号图片编辑
     *
     * @param token        用户令牌
     * @param id           图片id
     * @param name         名字
     * @param type         图片类别
     * @param image        图片文件地址
     * @param content      文字内容
     * @param signal_type  信号类型
     * @param image_type   图片类型
     * @param image_hd     高清图片地址
     * @param image_size   规格，如 320*172
     * @param text_color   富文本颜色字符串
     * @param display_type 动画类型
     * @param speed        滚动速度
     */
    @FormUrlEncoded
    @POST(IFlexUrl.FLEX_SIGNAL_IMG_SAVE)
    Flowable<JsonObject> requestFlexSignalImgMod(
            @Field(IFlexApi.TOKEN) String token,
            @Field(IFlexApi.ID) String id,
            @Field(IFlexApi.NAME) String name,
            @Field(IFlexApi.TYPE) int type,
            @Field("image") String image,
            @Field(IFlexApi.CONTENT) String content,
            @Field("signal_type") int signal_type,
            @Field("image_type") int image_type,
            @Field("image_hd") String image_hd,
            @Field("image_size") String image_size,
            @Field("text_colour") String text_color,
            @Field("display_type") int display_type,
            @Field("speed") int speed
    );

    /**
     * 信号图片列表
     *
     * @param token  用户令牌
     * @param type   图片类别
     * @param page   页面
     * @param signal 信号类型
     * @param size   规格，如 320*172
     * @param unused is_default 参数
     */
    @FormUrlEncoded
    @POST(IFlexUrl.FLEX_SIGNAL_IMG_LIST)
    Flowable<JsonObject> requestFlexSignalImgList(
            @Field(IFlexApi.TOKEN) String token,
            @Field(IFlexApi.TYPE) int type,
            @Field(IFlexApi.PAGE) int page,
            @Field("signal_type") int signal,
            @Field("image_size") String size,
            @Field("is_default") String unused
    );

    /**
     * 请求上传文件的直传信息
     *
     * @param token 用户令牌
     * @param dir   上传的目录
     */
    @GET(IFlexUrl.FLEX_FILE_DIRECT)
    Flowable<JsonObject> requestFlexFileDirect(
            @Query(IFlexApi.TOKEN) String token,
            @Query("dir") String dir
    );

    /**
     * 富文本编辑时候，获取颜色，速度，滚动信息
     *
     * @param token 令牌
     */
    @FormUrlEncoded
    @POST(IFlexUrl.FLEX_SPEECH_TEXT_INFO)
    Flowable<JsonObject> speechTextInfo(
            @Field(IFlexApi.TOKEN) String token
    );

    /**
     * 富文本编辑，获取颜色数据
     *
     * @param token 令牌
     * @param color 颜色
     * @param speed 速度
     * @param num   第几个颜色
     * @param text  富文本文字内容
     */
    @FormUrlEncoded
    @POST(IFlexUrl.FLEX_SPEECH_TEXT_COLOR)
    Flowable<JsonObject> speechTextColor(
            @Field(IFlexApi.TOKEN) String token,
            @Field("color") String color,
            @Field("speed") int speed,
            @Field("num") int num,
            @Field("text") String text
    );


    /**
     * 新增场景
     *
     * @param token       用户令牌
     * @param title       标题
     * @param describe    描述
     * @param num         方案数量
     * @param keypad      键盘数据
     * @param prior       当前优先级
     * @param device_type 设备终端
     */
    @FormUrlEncoded
    @POST("api/amoled/scene/save")
    Flowable<JsonObject> commitSceneNew(
            @Field(IFlexApi.TOKEN) String token,
            @Field("title") String title,
            @Field("describe") String describe,
            @Field("num") int num,
            @Field("keypad") String keypad,
            @Field("prior") int prior,
            @Field("device_type") int device_type
    );

    /**
     * 场景编辑
     *
     * @param token       用户令牌
     * @param title       标题
     * @param describe    描述
     * @param num         方案数量
     * @param keypad      键盘数据
     * @param prior       当前优先级
     * @param id          场景id
     * @param device_type 设备终端
     */
    @FormUrlEncoded
    @POST("api/amoled/scene/save")
    Flowable<JsonObject> commitSceneEdit(
            @Field(IFlexApi.TOKEN) String token,
            @Field("title") String title,
            @Field("describe") String describe,
            @Field("num") int num,
            @Field("keypad") String keypad,
            @Field("prior") int prior,
            @Field("id") int id,
            @Field("device_type") int device_type
    );

    /**
     * 请求场景列表
     *
     * @param token       用户令牌
     * @param type        类型
     * @param device_type 设备终端
     * @return 场景列表数据
     */
    @FormUrlEncoded
    @POST("api/amoled/scene/lists")
    Flowable<JsonObject> querySceneList(
            @Field(IFlexApi.TOKEN) String token,
            @Field("type") int type,
            @Field("device_type") int device_type
    );

    /**
     * 请求删除场景
     *
     * @param token 用户令牌
     * @param id    场景id
     */
    @FormUrlEncoded
    @POST("api/amoled/scene/delete")
    Flowable<JsonObject> requestSceneDelete(
            @Field(IFlexApi.TOKEN) String token,
            @Field("id") int id
    );

    /**
     * 获取场景详情
     *
     * @param token 用户令牌
     * @param id    场景id
     * @return 场景详情数据
     */
    @FormUrlEncoded
    @POST("api/amoled/scene/details")
    Flowable<JsonObject> requestSceneDetail(
            @Field(IFlexApi.TOKEN) String token,
            @Field("id") int id
    );

    /**
     * 场景设置接口
     *
     * @param token  用户令牌
     * @param id     场景id
     * @param play   是否允许播放
     * @param sound  声音状态
     * @param keypad 键盘数据
     */
    @FormUrlEncoded
    @POST("api/amoled/scene/setting")
    Flowable<JsonObject> requestSceneSet(
            @Field(IFlexApi.TOKEN) String token,
            @Field("id") int id,
            @Field("play") int play,
            @Field("sound_status") int sound,
            @Field("keypad") String keypad
    );

    /**
     * 切换当前场景
     *
     * @param token 令牌
     * @param id    场景id
     */
    @FormUrlEncoded
    @POST("api/amoled/scene/current")
    Flowable<JsonObject> requestSceneCurrent(
            @Field(IFlexApi.TOKEN) String token,
            @Field("id") int id
    );

}
