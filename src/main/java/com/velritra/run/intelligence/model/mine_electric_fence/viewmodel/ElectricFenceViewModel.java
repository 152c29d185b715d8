/*
 * Holds the electric-fence screen's state as observable fields and loads or saves fence settings
 * through VelritraRepository. getFenceData replaces fenceDataBean with the server copy and
 * announces it in two ways: an EventBus event tagged beanEvent and a fresh value in the beanEvent
 * field. updFenceData sends the car id, device IMEI, position and fence bean, then posts the
 * server's reply string as a showMsgEvent. Both requests start loading when subscribed and end it
 * on completion or error.
 */
package com.velritra.run.intelligence.model.mine_electric_fence.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_electric_fence.bean.FenceDataBean;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class ElectricFenceViewModel extends BaseViewModel {
    /* 范围*/
    public final ObservableField<Integer> range = new ObservableField<>();
    /* 最小阀值*/
    public final ObservableField<Integer> minRange = new ObservableField<>();
    /* 最大阀值*/
    public final ObservableField<Integer> maxRange = new ObservableField<>();
    /* 开关*/
    public final ObservableField<Boolean> isOpen = new ObservableField<>();
    /* btCarId*/
    public final ObservableField<String> efCarId = new ObservableField<>();
    /* 设备imei*/
    public final ObservableField<String> efImei = new ObservableField<>();
    /* 经度*/
    public final ObservableField<String> efLongitude = new ObservableField<>();
    /* 纬度*/
    public final ObservableField<String> efLatitude = new ObservableField<>();
    /* bean*/
    public final ObservableField<FenceDataBean> fenceDataBean = new ObservableField<>();
    /* 开始时间*/
    public final ObservableField<String> fenceTimeFr = new ObservableField<>();
    /* 结束时间*/
    public final ObservableField<String> fenceTimeTo = new ObservableField<>();
    /* 车辆信息*/
    public final ObservableField<CarControlInfoBean> carInfoBean = new ObservableField<>();
    /**
     * The nested Event class below shadows the base Event type, so these fields name the base type
     * in full.
     */
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> helpEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> startEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> endEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> unkonwEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> beanEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> openEvent = new ObservableField<>();

    VelritraRepository mVelriTraRepository;

    /**
     * Defaults before any load: an empty bean, the switch off, and a window from 00:00 to 23:59
     * that covers the whole day.
     */
    public ElectricFenceViewModel() {
        mVelriTraRepository = new VelritraRepository();
        fenceDataBean.set(new FenceDataBean());
        isOpen.set(false);
        fenceTimeFr.set("00:00");
        fenceTimeTo.set("23:59");
    }

    public void getFenceData(String carId) {
        mVelriTraRepository.getFenceData(carId).subscribe(new Observer<FenceDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(FenceDataBean result) {
                // The server bean replaces the current one outright rather than being merged field
                // by field.
                fenceDataBean.set(result);
                EventBus.getDefault().post(new Event(Event.beanEvent, null));
                beanEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // endLoading and dealThrowable sit inside a try, so an exception from either is
                // only printed and does not escape the observer.
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void updFenceData(String carId, String imei, String longitude, String latitude,
                             FenceDataBean fenceDataBean) {
        mVelriTraRepository.updFenceData(carId, imei, longitude, latitude, fenceDataBean).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String result) {
                // The server's result string is passed on for display under the showMsgEvent tag.
                EventBus.getDefault().post(new Event(Event.showMsgEvent, result));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Tags 1001 and 1002 identify this view model's EventBus posts, and subscribers switch on
     * getTag to tell them apart.
     */
    public static class Event extends BaseEvent {
        public static final int beanEvent = 1001;
        public static final int showMsgEvent = 1002;

        public Event(int tag, Object object) {
            super(tag, object);
        }
    }
}
