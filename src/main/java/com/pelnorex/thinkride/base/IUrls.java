/*
 * Supplies URL strings: a common one, a protocol, a find-car page and a car log.
 */
package com.pelnorex.thinkride.base;

/**
 * Name：IUrls
 */
public interface IUrls {

    String getUrlCommon();

    /**
     * 获取协议地址
     * @return .
     */
    String getUrlProtocol();

    /**
     * 获取找车界面URL
     * @return .
     */
    String getUrlFindCar();

    String getUrlCarLog();

}
