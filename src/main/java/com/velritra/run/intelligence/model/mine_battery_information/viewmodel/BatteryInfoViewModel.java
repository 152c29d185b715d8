/*
 * Backs a battery information screen. It seeds placeholder bind-time and usage text, reads the
 * vehicle model type from stored car control info, and turns four button clicks into events for
 * the view. getBatteryInfoData stores the repository's battery bean unchanged in an observable
 * field, with a loading indicator around the request. querryWeather fetches today's weather for a
 * city on an IO thread and publishes it on the main thread. Apart from these two calls, nothing
 * here refreshes the bound fields.
 */
package com.velritra.run.intelligence.model.mine_battery_information.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryInfoBean;
import com.velritra.run.intelligence.model.mine_battery_information.bean.SimpleWeatherBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BatteryInfoViewModel extends BaseViewModel {

    //关闭事件
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    //电池更换
    public final ObservableField<Event<String>> changeBatteryEvent = new ObservableField<>();
    //循环
    public final ObservableField<Event<String>> circulateEvent = new ObservableField<>();
    //评分
    public final ObservableField<Event<String>> scoreEvent = new ObservableField<>();

    //车辆绑定信息
    public final ObservableField<CarControlInfoBean> carControlInfoBean = new ObservableField<>();
    //绑定时间
    public final ObservableField<String> bindTimeStr = new ObservableField<>();
    //车辆绑定类型，是否为本车
    public final ObservableField<String> usedTypeStr = new ObservableField<>();

    //电池信息
    public final ObservableField<BatteryInfoBean> batteryInfoBeanObservableField = new ObservableField<>();
    //天气数据
    public final ObservableField<SimpleWeatherBean> simpleWeatherBeanObservableField = new ObservableField<>();

    //车辆类型
    public final ObservableField<Integer> modelType = new ObservableField<>();

    /**
     * powerImgVisible is declared below the constructor, but as a field initializer it is created
     * before this body runs, so setting it here is valid. The model type is read once at
     * construction and is not updated later.
     */
    public BatteryInfoViewModel() {
        powerImgVisible.set(false);
        bindTimeStr.set("--绑定");
        usedTypeStr.set("当前使用：--");
        modelType.set(PrefsUtil.getCarControlInfo().getModelType());
    }

    //是否显示电池健康电量和电量环图
    public final ObservableField<Boolean> powerImgVisible = new ObservableField<>();
    /**
     * Clicks that DoubleClickUtils flags as fast repeats of the same id are ignored. Each accepted
     * click sets a new Event object so that ObservableField, which only notifies on a different
     * reference, always fires.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event(""));
                }
                break;
            case R.id.tv_battery_change:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_battery_change)) {
                    changeBatteryEvent.set(new Event(""));
                }
                break;
            case R.id.tv_circulate:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_circulate)) {
                    circulateEvent.set(new Event(""));
                }
                break;
            case R.id.tv_score:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_score)) {
                    scoreEvent.set(new Event(""));
                }
                break;
        }
    }



    VelritraRepository mVelriTraRepository = new VelritraRepository();

    /**
     * Loading begins on subscribe and ends on completion or error. The bean from onNext is stored
     * exactly as received, and no scheduler is set, so threading comes from the repository.
     */
    public void getBatteryInfoData( ) {
        mVelriTraRepository.getBatteryInfoData( ).subscribe(new Observer<BatteryInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(BatteryInfoBean batteryInfoBean) {
                batteryInfoBeanObservableField.set(batteryInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                // The try keeps a failure inside endLoading or dealThrowable from escaping
                // onError.
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                endLoading();
            }
        });
    }

    /**
     * 获取今日简单的天气数据
     *
     * @param cityName 城市名字
     */
    public void querryWeather(String cityName) {
        // Work is subscribed on the IO scheduler and results are observed on the main thread, so
        // the field is set on the UI thread. Errors go to dealThrowable; no loading indicator is
        // involved here.
        mVelriTraRepository.queryWeather(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SimpleWeatherBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleWeatherBean simpleWeatherBean) {
                simpleWeatherBeanObservableField.set(simpleWeatherBean);
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
