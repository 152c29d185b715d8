package net.fennora.sytaren.sdk_communication.C2P;

/**
 * Page and action codes share one int space: pages use 1–21 and 99–102, and list pages and actions
 * use 103–127. A new code must not reuse any of these values.
 */
public interface ECP_C2P_STANDARD_PAGES {
    int ECP_APP_PAGE_NAVIGATION = 1;         /* 地图 */
    int ECP_APP_PAGE_MUSIC = 2;              /* 音乐          */
    int ECP_APP_PAGE_VR = 3;                 /* 语音          */
    int ECP_APP_PAGE_TALKIE = 4;             /* 微信聊天      */
    int ECP_APP_PAGE_NAVI_HOME = 5;          /* 地图 回家     */
    int ECP_APP_PAGE_NAVI_WORK = 6;          /* 地图 上班     */
    int ECP_APP_PAGE_MAIN = 7;               /* 主页(EC首页)  */
    int ECP_APP_PAGE_NAVI_GAS_STATION = 8;   /* 地图 加油站   */
    int ECP_APP_PAGE_NAVI_CAR_PARK = 9;      /* 地图 停车场   */
    int ECP_APP_PAGE_NAVI_4S_SHOP = 10;      /* 地图 4S店     */
    int ECP_APP_PAGE_MUSIC_XMLY = 11;        /* 音乐 喜马拉雅 */
    int ECP_APP_PAGE_MUSIC_QQ = 12;          /* 音乐 QQ音乐   */
    int ECP_APP_PAGE_MUSIC_RADIO = 13;       /* 音乐 收音机   */
    int ECP_APP_PAGE_MUSIC_NATIVE = 14;       /* 音乐 本地     */
    int ECP_APP_PAGE_WECHAT = 15;            /* 微信登录二维码 */
    int ECP_APP_PAGE_PERSONAL_CENTER = 16;   /* 个人中心      */
    int ECP_APP_PAGE_APP_MANAGER = 17;       /* 应用管理      */
    int ECP_APP_PAGE_ADD_OTA = 18;           /* 升级          */
    int ECP_APP_PAGE_MIRROR_FLOATING = 21;   /* 镜像悬浮窗H5页面  */
    int ECP_APP_PAGE_BROWSER = 99;           /* 浏览器  */

    int ECP_APP_PAGE_ANDROID_PARALLEL_WORLD = 100;           /* 并行空间  */
    int ECP_APP_PAGE_PHONE_SCREEN = 101;           /* 手机屏幕  */
    int ECP_APP_PAGE_ANDROID_PARALLEL_APP_MANAGER = 102; /* 并行空间应用管理 */

    /**
     * Kept apart from the sequential codes so later additions won't collide with it.
     */
    int ECP_APP_PAGE_CHECK_WECHAT_MSG_BG = 90000; /* 后台检查微信消息 */

    //*standard APP PAGE list*/
    int PAGE_PHONE = 103; /* 手机页面*/
    int PAGE_PLAYER = 104; /* 播放器*/
    int PAGE_CONTACT = 105; /* 联系人*/
    int PAGE_CALL = 106; /* 通话记录*/
    int PAGE_CALL_LOG = 107; /* 最近通话*/

    /**
     * Actions draw from the same counter as the pages. Only the ACTION_ or PAGE_ prefix tells them
     * apart.
     */
    int ACTION_OPEN_QQ_FAVOR = 108; /* 操作 打开QQ音乐收藏列表*/
    int ACTION_CLOSE_QQ_FAVOR = 109; /* 操作 关闭QQ音乐收藏列表*/
    int ACTION_PLAY_QQ_FAVOR_LIST = 110; /* 操作 QQ音乐收藏列表播放*/
    int ACTION_OPEN_PALY_LAYER = 111; /* 操作 打开播放浮层*/
    int ACTION_EXIT_PALY_LAYER = 112; /* 操作 关闭播放浮层*/

    //喜马拉雅 {
    int PAGE_XMLY_SUBSCRIBE = 113;// 喜马拉雅：订阅列表Fragment*/
    int PAGE_XMLY_FAVOR = 114;// 喜马拉雅：收藏列表Fragment*/
    int ACTION_CLOSE_XMLY_SUBSCRIBE = 115;// 喜马拉雅：关闭订阅列表Fragment*/
    int ACTION_PLAY_XMLY_SUBSCRIBE = 116;// 喜马拉雅：播放订阅列表*/
    int ACTION_OPEN_XMLY_NEWS = 117;// 喜马拉雅：打开新闻简报Fragment*/
    int ACTION_CLOSE_XMLY_NEWS = 118;// 喜马拉雅：关闭新闻简报Fragment*/
    int ACTION_PLAY_XMLY_NEWS = 119;// 喜马拉雅：打开新闻简报Fragment 播放*/
    // }喜马拉雅

    int PAGE_SETTING = 120;
    int ACTION_GO_HOME = 121;// 回家动作，收到该命令，发起回家操作*/
    int ACTION_GO_COMPANY = 122;// 回公司动作，收到该命令，发起回公司*/
    int ACTION_OPEN_QQMUSIC = 123;// 打开QQ音乐*/
    int PAGE_GAME = 124;// 打开游戏中心*/
    int PAGE_WEATHER = 125;// 打开天气*/
    int PAGE_CAR_CONTROL = 126; // 打开车控*/
    int PAGE_BAIDU_MAP = 127;// 打开百度地图*/
}
