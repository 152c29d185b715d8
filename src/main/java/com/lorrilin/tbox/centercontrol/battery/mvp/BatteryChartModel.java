/*
 * Builds the two TBox API requests, each carrying the current user's token. One fetches the months
 * that have chart data, and the other fetches one month's charts. Both return Flowables that the
 * presenter subscribes to.
 */
package com.lorrilin.tbox.centercontrol.battery.mvp;

import com.pelnorex.thinkride.base.IBaseModel;
import com.google.gson.JsonObject;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.tbox.component.TBoxComponent;

import io.reactivex.Flowable;

/**
 * @description: 电池充放电图
 */
public class BatteryChartModel extends IBaseModel<BatteryChartPresenter> {

    /**
     * The timestamp arrives here in seconds, because the presenter has already converted it.
     */
    public Flowable<JsonObject> requestGetBatteryChart(String uuid, long timestamp) {
        return TBoxComponent.getIHttp().getSelfTBoxApi()
                .requestGetBatteryChart(DataComponent.getIUser().getToken(), uuid, timestamp);
    }

    public Flowable<JsonObject> requestGetBatteryChartTime(String uuid) {
        return TBoxComponent.getIHttp().getSelfTBoxApi()
                .requestGetBatteryChartTime(DataComponent.getIUser().getToken(), uuid);
    }

}
