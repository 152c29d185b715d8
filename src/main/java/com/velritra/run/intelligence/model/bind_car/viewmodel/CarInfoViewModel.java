/*
 * Backs the screen that looks up a vehicle by its code and binds it to the user's account. Taps on
 * the bind and back buttons become one-shot events on observable fields for the view to react to.
 * getCarInfo, bindCar and changeControl each subscribe to a repository call and wrap it in
 * startLoading/endLoading. Each then publishes its outcome on the default EventBus as an Event
 * tagged with a type code. getCarInfo stores the fetched bean that bindCar later sends, so the
 * lookup has to succeed before binding.
 */
package com.velritra.run.intelligence.model.bind_car.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.UserCarExternalBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class CarInfoViewModel extends BaseViewModel {

    /**
     * One-shot signal for leaving the screen. Each tap sets a fresh Event instance, because
     * ObservableField only notifies when the stored reference changes.
     */
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();

    public ObservableField<com.velritra.run.intelligence.base.Event<String>> nextEvent = new ObservableField<>();

    /**
     * Vehicle code that getCarInfo reads as the lookup id, so it must be set before that call.
     */
    public ObservableField<String> carCode = new ObservableField<>();

    public ObservableField<UserCarExternalBean> userCarExternalBeanObservableField = new ObservableField<>();

    /**
     * Last vehicle fetched by getCarInfo, and the payload that bindCar sends.
     */
    public ObservableField<CarInfoBean> CarInfoBean = new ObservableField<>();

    private VelritraRepository mVelriTraRepository = new VelritraRepository();


    public ObservableField<com.velritra.run.intelligence.base.Event<String>> tipsEvent = new ObservableField<>();

    public ObservableField<com.velritra.run.intelligence.base.Event<String>> bindSuccessEvent = new ObservableField<>();

    public ObservableField<com.velritra.run.intelligence.base.Event<String>> bindFailEvent = new ObservableField<>();

    public ObservableField<com.velritra.run.intelligence.base.Event<String>> bindFailSelfEvent = new ObservableField<>();



    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_bind_car) {
            // Fast repeated taps are dropped per button id, so one tap yields one navigation
            // event.
            if (DoubleClickUtils.isFastDoubleClick(R.id.btn_bind_car)) return;
            nextEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
            return;
        }

        if (id == R.id.iv_back) {
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) return;
            backEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
            return;
        }

    }

    /**
     * Payload posted on EventBus, where receivers switch on the type code. For getCarInfo and the
     * two next codes the content is the result object; for the onError codes it is the
     * ApiException's getMsg text.
     */
    public static class Event extends BaseEvent {

        public final static int getCarInfo = 1001;

        public final static int bindCar_next = 1002;

        public final static int bindCar_onError = 1003;

        public final static int changeControl_next = 1004;

        public final static int changeControl_onError = 1005;

        public Event(int type, Object content) {
            super(type, content);
        }

    }


    public void getCarInfo() {
        String vid = carCode.get();
        startLoading();
        mVelriTraRepository.getCarInfo(vid).subscribe(new Observer<CarInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(CarInfoBean result) {
                endLoading();
                CarInfoBean.set(result);
                // Posted after the bean is stored, so a receiver that reads CarInfoBean already
                // sees the new value.
                EventBus.getDefault().post(new Event(Event.getCarInfo, result));
            }

            @Override
            public void onError(Throwable e) {
                // Lookup failures are only logged and no event is posted, so listeners get no
                // error signal for this call.
                LogUtils.d(e.getMessage());
                endLoading();
            }

            @Override
            public void onComplete() {
                endLoading();
            }
        });
    }

    public void bindCar() {
        // Null if no lookup has succeeded yet; it is passed to the repository as it is.
        CarInfoBean carInfoBean = CarInfoBean.get();
        mVelriTraRepository.bindCar1(carInfoBean).subscribe(new Observer<BikeBindBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(BikeBindBean result) {
                endLoading();
                LogUtils.d(TAG, "bindCar1---result="+result);
                EventBus.getDefault().post(new Event(Event.bindCar_next, result));
            }

            @Override
            public void onError(Throwable e) {
                // The error is cast to ApiException, and its getMsg text becomes the payload of
                // the onError event.
                String code = ((ApiException) e).getMsg();
                EventBus.getDefault().post(new Event(Event.bindCar_onError, code));
                if ("-2".equals(code)){

                }

                // endLoading is wrapped so that an exception while clearing the loading state does
                // not escape the error callback.
                try {
                    endLoading();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }


            }

            @Override
            public void onComplete() {
                endLoading();
            }
        });
    }

    public void changeControl(String newControlId) {
        // The car id comes from the control info saved in preferences, not from the fetched bean,
        // so that info must already be stored.
        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
        VelritraRepository velritraRepository = new VelritraRepository();
        velritraRepository.changeCenterControl(carControlInfo.getCarId(), newControlId).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String result) {
                endLoading();
                LogUtils.d("", "---result=" + result);
                EventBus.getDefault().post(new Event(Event.changeControl_next, result));
            }

            @Override
            public void onError(Throwable e) {
                String code = ((ApiException) e).getMsg();
                EventBus.getDefault().post(new Event(Event.changeControl_onError, code));
                try {
                    endLoading();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                endLoading();
            }
        });
    }
}
