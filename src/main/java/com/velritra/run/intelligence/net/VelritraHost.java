package com.velritra.run.intelligence.net;

/**
 * 服务器地址。每个地址都从系统属性读取，未设置时使用占位地址。
 */
public class VelritraHost {

    /**
     * 正式环境
     */
    public static final boolean isLine = Boolean.parseBoolean(System.getProperty("velritra.isLine", "true"));

    /**
     * 后台接口
     */
    public static final String HOST_URL_NEW_PLATFROM = System.getProperty("velritra.host", "https://api.velritra.example/");

    /**
     * H5页面
     */
    public static final String HOST_URL_HTML = System.getProperty("velritra.html", "https://h5.velritra.example/");

    public static final String FORWARD_SERVICE_IP = System.getProperty("velritra.forwardServiceIp", "api.velritra.example");

    /**
     * MQTT
     */
    public static final String MQTT_HOST_URL_C18 = System.getProperty("velritra.mqtt.c18", "tcp://mqtt.velritra.example:1883");
    public static final String MQTT_HOST_URL_KKS_YJ = System.getProperty("velritra.mqtt.kksyj", "tcp://mqtt-yj.velritra.example:1883");

    public static final String ONE_TAP_URL = System.getProperty("velritra.oneTap", HOST_URL_HTML + "oneTapLogin.html");
    public static final String SHARE_IMG_URL = HOST_URL_HTML + "img/share_logo.png";

    /**
     * 协议
     */
    public static final String VELRITRA_USER_AGREEMENT = HOST_URL_HTML + "userAgreement.html";
    public static final String VELRITRA_PRIVACY_POLICY = HOST_URL_HTML + "privacyPolicy.html";
    public static final String VELRITRA_YD_SERVICE = HOST_URL_HTML + "ydService.html";
    public static final String VELRITRA_COMMUNITY_MANAGEMENT_STANDARDS = HOST_URL_HTML + "communityStandards.html";
    public static final String VELRITRA_LIST_THIRD_PARTY_INFORMATION_SHARING = HOST_URL_HTML + "thirdPartySharing.html";
    public static final String VELRITRA_NOTICE_EXERCISE_USER_RIGHTS = HOST_URL_HTML + "userRights.html";
    public static final String VELRITRA_PERSONAL_INFORMATION_COLLECTION = HOST_URL_HTML + "personalInformation.html";

    /**
     * 天气查询
     */
    public static final String WEATHER_HOST = System.getProperty("velritra.weatherHost", "http://apis.juhe.cn/");

    public static final String ALIPAY_LINGLINGRENT_APP_ID = System.getProperty("velritra.alipayRentAppId", "");

    /**
     * 权限使用场景编码
     */
    public static final String PERM_USAGE_211 = "211";
}
