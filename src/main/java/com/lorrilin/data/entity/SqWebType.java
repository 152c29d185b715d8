/*
 * An annotation type used only as a holder for int constants that pick a kind of web page. Fields
 * declared in an annotation are implicitly public, static and final. The positive codes run
 * without gaps from 0 to 38, and URL = -1 sits apart as the case where an address is passed
 * directly. These are compile-time constants, so their values are inlined into calling code, and
 * changing a number means recompiling every user. A new constant must not reuse an existing
 * number, or the two page kinds become indistinguishable.
 */
package com.lorrilin.data.entity;

/**
 * 网页类型
 */
public @interface SqWebType {
    /**
     * 隐私政策
     */
    int PRIVACY = 0;
    /**
     * 用户协议
     */
    int USER_PROTOCOL = 1;
    /**
     * 新手介绍
     */
    int GETTING_STARTED = 2;
    /**
     * 常见问题
     */
    int COMMON_PROBLEM = 3;
    /**
     * 屏幕指南
     */
    int WISDOM_SCREEN_GUIDING = 4;
    /**
     * 权限设置帮助指南
     */
    int PERMISSIONS_SETTING_HELP = 5;
    /**
     * 蓝牙连接帮助
     */
    int BLE_CONNECT_HELP = 6;
    /**
     * 帮助中心
     */
    int HELP_CENTER = 7;
    /**
     * 定位权限持续授权指南
     */
    int ALWAYS_ALLOW_LOCATION = 8;
    /**
     * 应用后台保活指南
     */
    int BACKGROUNG_SERVICE = 9;
    /**
     * 录制设置指南
     */
    int GUIDE_CAR_RECORD = 10;
    /**
     * wifi连接指南
     */
    int WIFI_CONNECT_HELP = 11;
    /**
     * 设备连接指南
     */
    int CONNECT_DEVICE = 12;
    /**
     * 权限设置指南
     */
    int PERMISSION_SET = 13;

    /**
     * 其他
     */
    int OTHER = 14;

    /**
     * 云账号注册协议
     */
    int ACCOUNT_REGISTER = 15;
    /**
     * 智慧云表
     */
    int WISDOM_CLOUD_WATCH = 16;

    /**
     * 激活全球通
     */
    int ACTIVATION_UNICODE = 17;
    /**
     * 微信关注公众号
     */
    int WECHAT_ACCOUNT_FOLLOW = 18;

    /**
     * 直接传URL
     */
    int URL = -1;

    /**
     * 行车记录仪T7版
     */
    int GUIDE_DVR_T7 = 19;

    /**
     * 仪表T7版
     */
    int GUIDE_METER_T7 = 20;

    /**
     * OTA升级协议
     */
    int OTA_PROTOCOL = 21;
    /**
     * SAA设备
     */
    int GUIDE_SAA = 22;
    /**
     * EDR
     */
    int GUIDE_EDR = 23;
    /**
     * XDR
     */
    int GUIDE_XDR = 24;
    /**
     * MTS
     */
    int GUIDE_MTS = 25;
    /**
     * MDY
     */
    int GUIDE_MDY = 26;
    /**
     * MTJ
     */
    int GUIDE_MTJ = 27;

    /**
     * 车款设置网页
     */
    int CAR_MODEL = 28;

    /**
     * 微信公众号绑定网页
     */
    int WECHAT_PUB_ACCOUNT_BIND = 29;


    /**
     * 购买/安装指南
     */
    int PURCHASE_INSTRUCTIONS = 30;

    /**
     * 电机，导航，车型保存三合一，声明页面
     */
    int MOTOR_NAV_DECLARE = 31;

    /**
     * 轮胎披露页面
     */
    int TIRE_DISCLAIMERS = 32;

    /**
     * 加粉新增弹窗
     */
    int POPUP_ADD = 33;

    /**
     * 加粉新增公告
     */
    int BOOT_ADD = 34;

    /**
     * 退换货说明页面
     */
    int REFUND_AND_EXCHANGE_EXPLAIN = 35;

    /**
     * 地图兑换页面
     */
    int EXCHANGE_MAP = 36;
    /**
     * DF and DFX carry no description here; they continue the sequence at 37 and 38.
     */
    int DF = 37;
    int DFX = 38;

}
