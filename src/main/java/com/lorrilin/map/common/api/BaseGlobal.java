/*
 * Partial IGlobal implementation that keeps the account, car info and weather in fields for
 * subclasses and hands location start-up to SQNavigationManage. mAccount is only read here, so
 * subclasses must set it.
 */
package com.lorrilin.map.common.api;

import android.content.Context;

import com.lorrilin.account.BaseAccount;
import com.lorrilin.data.bean.CarInfo;
import com.lorrilin.data.bean.Weather;
import com.lorrilin.map.common.SQNavigationManage;

public abstract class BaseGlobal implements IGlobal {
    private final static String TAG = "BaseGlobal";
    protected BaseAccount mAccount;
    protected CarInfo carInfo;
    protected Weather diffWeather;

    /**
     * Joins province and code, so "A" plus "12345" gives "A12345". Without car info it returns an
     * empty string.
     */
    public String getCarNumber() {
        return carInfo == null ? "" : (carInfo.getProvince() + carInfo.getCode());
    }

    /**
     * 在需要 使用定位功能时 将定位服务启动
     * @param context
     */
    @Override
    public void toLocationService(Context context) {
        // Starts navigation through SQNavigationManage, which uses the default implementation if
        // none was parsed.
        SQNavigationManage.initNavigation(context);
    }

    @Override
    public BaseAccount getAccount() {
        return mAccount;
    }


    @Override
    public CarInfo getCarInfo() {
        return carInfo;
    }

    @Override
    public Weather getDiffWeather() {
        return diffWeather;
    }

    @Override
    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }

    /**
     * Not part of IGlobal, so callers need a BaseGlobal reference to set the weather.
     */
    public void setDiffWeather(Weather diffWeather) {
        this.diffWeather = diffWeather;
    }

}
