package com.velritra.run.intelligence.model.change.net;

import java.io.Serializable;

/**
 * Endpoint table. GET_USER_BATTERY_PACKAGE_NUM and USER_ALREADY_BUY hold the same path, so editing
 * one leaves the other unchanged.
 */
public class HttpApi implements Serializable{
    /**
     * Read from the system property velritra.swapHost. The endpoint strings below are joined with
     * BASE_URL once, when the class loads. Reassigning
     * BASE_URL later does not change LOGIN or any other endpoint already built.
     */
    public static String BASE_URL= System.getProperty("velritra.swapHost", "https://test-origin-api.example");
    //用户登陆
    public static String LOGIN = BASE_URL+"/app/business/auth/thirdAppLogin";
    //上传图片
    public static String UPLOAD_FILE = BASE_URL+"/opt/config/globalization/upload";
    //提交用户信息至后台
    public static String COMPLETE_PERSON_INFO = BASE_URL+"/app/business/auth/thirdCertification";
    //获取换电站列表
    public static String GET_BATTERY_STATION_LIST = BASE_URL+"/app/business/swap/nearbyStation";
    //获取换电站详情数据
    public static String GET_BATTERY_STATION_INFO = BASE_URL+"/app/business/swap/stationDetail";
    //获取用户拥有的电池数量
    public static String GET_USER_BATTERY_NUM = BASE_URL+"/app/business/customer/bindBattery";
    //获取用户拥有的换电套餐数量
    public static String  GET_USER_BATTERY_PACKAGE_NUM= BASE_URL+"/app/business/swapCombo/customerCombo";
    //获取用户的换电订单数量
    public static String GET_USER_BATTERY_ORDER_NUM = BASE_URL+"/app/business/swap/customerSwapOrderPage";
    //获取用户的换电数量
    public static String GET_USER_BATTERY_CHANGE_NUM =  BASE_URL+"/app/business/swapRecord/customerSwapRecordPage";
    //获取用户可以购买的换电套餐
    public static String GET_USER_BUY_LIST = BASE_URL+"/app/business/swapCombo/list";
    //购买套餐
    public static String BUY_PACKAGE = BASE_URL+"/app/business/swapCombo/walletPaySwapCombo";
    //查询用户已经购买的电池套餐
    public static String USER_ALREADY_BUY =  BASE_URL+"/app/business/swapCombo/customerCombo";
    //支付换电
    public static String PAY_ORDER = BASE_URL+"/app/business/swap/walletPaySwap";
    //用户扫码领取电池
    public static String GET_BATTERY =  BASE_URL+ "/app/business/scan/cabinetTakeBattery";
    //用户扫码换电
    public static String CHANGE_BATTERY = BASE_URL+"/app/business/swap/onlineSwapScan";
}
