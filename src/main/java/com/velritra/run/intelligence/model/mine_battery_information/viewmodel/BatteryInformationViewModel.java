/*
 * Loads and formats battery data for a battery information screen and fetches local weather. The
 * constructor fills the bound field with a placeholder bean whose text values are "--". It then
 * requests battery data at once and, when stored car control info has a city address, requests
 * weather for that city. Each battery response is normalised so missing values show "--" (or the
 * last known temperature) before it replaces the field. Refresh completion is then announced both
 * on the default EventBus and through finishRefushEvent.
 */
package com.velritra.run.intelligence.model.mine_battery_information.viewmodel;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryInfoBean;
import com.velritra.run.intelligence.model.mine_battery_information.bean.SimpleWeatherBean;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class BatteryInformationViewModel extends BaseViewModel {

    //电池信息bean
    public final ObservableField<BatteryInfoBean> mBatteryInfoBeanField = new ObservableField<>();
    //天气数据
    public final ObservableField<SimpleWeatherBean> simpleWeatherBean = new ObservableField<>();

    /**
     * These fields spell out the base Event type in full because the nested Event class below
     * shadows that simple name inside this class.
     */
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> changeBatteryEvent = new ObservableField<>();//更换电池
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> batteryCycleHelpEvent = new ObservableField<>();//循环次数帮助
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> batteryScoreHelpEvent = new ObservableField<>();//电池评分帮助
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> finishRefushEvent = new ObservableField<>();//刷新结束

    public BatteryInformationViewModel() {
        // Seeding a bean before any request keeps the field non-null. The temperature fallback in
        // getBatteryInfoData relies on this when it reads the current value.
        BatteryInfoBean batteryInfoBean = new BatteryInfoBean();
        batteryInfoBean.setRemainingMileage("--");
        batteryInfoBean.setMileage("--");
        batteryInfoBean.setCapacitance("--");
        batteryInfoBean.setConsumePowerPercent("--");
        batteryInfoBean.setLoopCount("--");
        batteryInfoBean.setTemperature("--");
        batteryInfoBean.setBatteryScore("--");
        mBatteryInfoBeanField.set(batteryInfoBean);
        //获取电池信息
        getBatteryInfoData();
        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
        // These checks guarantee a length of at least one, so substring never gets a negative end.
        // The last character is dropped: a four-character address keeps its first three, and a
        // one-character address becomes an empty city name.
        if (carControlInfo != null && carControlInfo.getCityAddress() != null && !carControlInfo.getCityAddress().isEmpty()) {
            querryWeather(carControlInfo.getCityAddress().substring(0, carControlInfo.getCityAddress().length() - 1));
        }
    }

    VelritraRepository mVelriTraRepository = new VelritraRepository();

    public void getBatteryInfoData() {
        mVelriTraRepository.getBatteryInfoData().subscribe(new Observer<BatteryInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(BatteryInfoBean batteryInfoBean) {
                LogUtils.d(TAG, "getBatteryInfoData---onNext---result-->" + GsonUtils.toJson(batteryInfoBean));
                // A null response is ignored: the field keeps its value and no refresh event is
                // sent.
                if (batteryInfoBean != null) {
                    String dumpEnergyPercent = batteryInfoBean.getDumpEnergyPercent();
                    String remainingMileage = batteryInfoBean.getRemainingMileage();
                    String mileage = batteryInfoBean.getMileage();
                    String capacitance = batteryInfoBean.getCapacitance();
                    String consumePowerPercent = batteryInfoBean.getConsumePowerPercent();
                    String loopCount = batteryInfoBean.getLoopCount();
                    String temperature = batteryInfoBean.getTemperature();
                    String batteryScore = batteryInfoBean.getBatteryScore();
                    // A present percentage gets a % suffix, so "76" becomes "76%"; a missing one
                    // shows "--".
                    if (dumpEnergyPercent != null) {
                        batteryInfoBean.setDumpEnergyPercentLabel(dumpEnergyPercent + "%");
                    } else {
                        batteryInfoBean.setDumpEnergyPercentLabel("--");
                    }
                    if (remainingMileage == null) {
                        batteryInfoBean.setRemainingMileage("--");
                    }
                    if (mileage == null) {
                        batteryInfoBean.setMileage("--");
                    }
                    if (capacitance == null) {
                        batteryInfoBean.setCapacitance("--");
                    }
                    if (consumePowerPercent == null) {
                        batteryInfoBean.setConsumePowerPercent("--");
                    }
                    if (loopCount == null) {
                        batteryInfoBean.setLoopCount("--");
                    }
                    // A missing temperature is replaced by the value currently shown, not by "--".
                    // On the first load that value is "--" from the placeholder; after that it is
                    // the last reported temperature.
                    if (temperature == null) {
                        batteryInfoBean.setTemperature(mBatteryInfoBeanField.get().getTemperature());
                    }
                    if (batteryScore == null) {
                        batteryInfoBean.setBatteryScore("--");
                    }
                    mBatteryInfoBeanField.set(batteryInfoBean);
                    // Completion goes on the EventBus with code 1001 for subscribers outside this
                    // view model, and also through finishRefushEvent for the bound view. A fresh
                    // Event object is needed for the field to notify.
                    EventBus.getDefault().post(new BatteryInformationViewModel.Event(BatteryInformationViewModel.Event.finishRefushEvent));
                    finishRefushEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                }
            }

            @Override
            public void onError(Throwable e) {
                // endLoading comes first so the indicator closes even if dealThrowable fails, and
                // the catch keeps either failure inside onError.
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
        // Subscribed on the IO scheduler and observed on the main thread, so the weather field is
        // set on the UI thread.
        mVelriTraRepository.queryWeather(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<SimpleWeatherBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SimpleWeatherBean simpleWeatherBean2) {
                simpleWeatherBean.set(simpleWeatherBean2);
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

    /**
     * Bus message whose integer code identifies it; finishRefushEvent is the only code defined
     * here.
     */
    public static class Event extends BaseEvent {
        public static final int finishRefushEvent = 1001;//刷新

        public Event(int code) {
            super(code);
        }
    }
}
