/*
 * Runs both requests on a new thread and handles their results on the main thread. Each request is
 * bound to the view's lifecycle through bindAutoDispose. The month list goes straight to the view.
 * The chart response carries three JSON-string fields, and str2Items turns each into a
 * BatteryChartBean of high and low entries plus dates. Type 1 marks voltage and type 2 marks
 * temperature.
 */
package com.lorrilin.tbox.centercontrol.battery.mvp;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.tbox.centercontrol.entity.BatteryChartBean;
import com.lorrilin.tbox.centercontrol.entity.BatteryChartEntity;
import com.lorrilin.tbox.centercontrol.entity.BatteryChartItemEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @description: 电池充放电图
 */
public class BatteryChartPresenter extends BasePresenter<BatteryChartContract.View, BatteryChartModel> {

    @Override
    protected BatteryChartModel bindModel() {
        return new BatteryChartModel();
    }


    /**
     * On success the loading indicator stays visible. The activity then starts the chart request,
     * whose handlers hide it.
     */
    public void requestGetBatteryChartTime(String uuid) {
        mView.showLoading("");
        mModel.requestGetBatteryChartTime(uuid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.<JsonObject>bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<LinkedHashMap<String, List<String>>>>() {
                    @Override
                    public void onResponse(BaseBean<LinkedHashMap<String, List<String>>> t) {
                        if(t.isSuccess() && t.getData() != null) {
                            LinkedHashMap<String, List<String>> result =t.getData();
                            mView.onGetBatteryChartTime(result);
                        }else {
                            mView.hideLoading();
                            mView.showErrorToast(t.getMsg());
                        }

                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        mView.showErrorToast(msg);
                        mView.hideLoading();
                    }
                });
    }

    public void requestGetBatteryChart(String uuid, long timestamp) {
        mView.showLoading("");
        // Milliseconds become seconds. For example, 1,700,000,000,123 ms becomes 1,700,000,000.
        timestamp = timestamp / 1000L;
        mModel.requestGetBatteryChart(uuid, timestamp)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(mView.<JsonObject>bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<BatteryChartEntity>>() {
                    @Override
                    public void onResponse(BaseBean<BatteryChartEntity> t) {
                        mView.hideLoading();
                        if(t.isSuccess() && t.getData() != null) {
                            BatteryChartEntity result =t.getData();
                            // The arguments go in the view's order: pack voltage, pack
                            // temperature, inside voltage. The voltage series take type 1 and
                            // temperature takes type 2.
                            mView.onGetBatteryChart(str2Items(result.getBatteryVoltage(), 1), str2Items(result.getBatteryHeat(), 2), str2Items(result.getInsideVoltage(), 1));
                        }else {
                            mView.showErrorToast(t.getMsg());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        mView.hideLoading();
                        mView.showErrorToast(msg);
                    }
                });
    }

    /**
     * Parses a JSON array of daily max and min readings into parallel lists. An empty array gives
     * empty lists.
     */
    private BatteryChartBean str2Items(String source, int type) {
        Gson gson = new Gson();
        // A TypeToken keeps the List's element type, which type erasure would otherwise lose, so
        // Gson builds BatteryChartItemEntity objects.
        List<BatteryChartItemEntity> list = gson.fromJson(source, new TypeToken<List<BatteryChartItemEntity>>(){}.getType());
        ArrayList<Entry> highList = new ArrayList<>();
        ArrayList<Entry> lowList = new ArrayList<>();
        ArrayList<String> dayList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Entry high = new Entry();
            Entry low = new Entry();

            // X is the list index. For example, the third day gets X = 2, and ChartMarkerView
            // reads dayList.get(2) for its date.
            high.setX(i);
            low.setX(i);

            high.setY(list.get(i).getMax());
            low.setY(list.get(i).getMin());

            highList.add(high);
            lowList.add(low);
            dayList.add(list.get(i).getDate());
        }
        return new BatteryChartBean(highList, lowList, dayList, type);
    }

}
