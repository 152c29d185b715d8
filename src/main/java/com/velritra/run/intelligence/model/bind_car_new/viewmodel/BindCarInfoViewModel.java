/*
 * Backs the vehicle-info step of binding. getCarInfo looks up a vehicle by carCode and stores the
 * result in carInfoBean. bindCar sends that vehicle's fields, together with the id of the
 * UserCarExternalBean, to the repository. The bind result is not kept in a field: it is posted on
 * the default EventBus as a BaseEvent, with code 256 from onNext and code 257 plus the
 * ApiException message from onError. startLoading and endLoading bracket each request, and onClick
 * turns back and bind-button taps into fresh Event objects on backEvent and nextEvent.
 */
package com.velritra.run.intelligence.model.bind_car_new.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.home.bean.UserCarExternalBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindCarInfoViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public ObservableField<Event<String>> nextEvent = new ObservableField<>();
    public ObservableField<String> carCode = new ObservableField<>();
    public ObservableField<UserCarExternalBean> userCarExternalBeanObservableField = new ObservableField<>();
    public ObservableField<CarInfoBean> carInfoBean = new ObservableField<>();
    VelritraRepository mVelriTraRepository = new VelritraRepository();

    public BindCarInfoViewModel() {

    }

    /**
     * Each accepted tap stores a new Event instance. ObservableField.set notifies only when the
     * stored reference changes, so a new object makes observers fire on every accepted tap. Taps
     * that DoubleClickUtils flags as fast repeats for that view id are dropped.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        } else if (v.getId() == R.id.btn_bind_car) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.btn_bind_car)) {
                nextEvent.set(new Event<>(""));
            }
        }
    }

    /**
     * carCode should be set first, because its current value is passed as it is. No schedulers are
     * applied here, so threading follows whatever Observable the repository returns.
     */
    public void getCarInfo() {
        mVelriTraRepository.getCarInfo(carCode.get())
                .subscribe(new Observer<CarInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(CarInfoBean carInfoBean) {
                        endLoading();
                        // Qualified with BindCarInfoViewModel.this because the onNext parameter is
                        // also named carInfoBean and would otherwise shadow the field.
                        BindCarInfoViewModel.this.carInfoBean.set(carInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        endLoading();
                    }

                    @Override
                    public void onComplete() {
                        endLoading();

                    }
                });
    }

    /**
     * Precondition: userCarExternalBeanObservableField and carInfoBean must both hold values,
     * normally carInfoBean from an earlier getCarInfo. Otherwise the getter calls below throw
     * NullPointerException.
     */
    public void bindCar() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", userCarExternalBeanObservableField.get().getId());
        map.put("frame", carInfoBean.get().getFrame());
        map.put("motor", carInfoBean.get().getMotor());
        map.put("serial", carInfoBean.get().getSerial());
        map.put("vendorNum", carInfoBean.get().getVendorNum());
        map.put("model", carInfoBean.get().getModel());
        mVelriTraRepository.bindCar(map)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.d(TAG, "userCarExternalList---onSubscribe");
                        startLoading();
                    }

                    @Override
                    public void onNext(String result) {
                        endLoading();
                        LogUtils.d(TAG, "userCarExternalList---result=" + result);
                        // bind succeeded
                        EventBus.getDefault().post(new BaseEvent(256));
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d(e.getMessage());
                        // bind failed
                        EventBus.getDefault().post(new BaseEvent(257, ((ApiException)e).getMsg()));
                        // Any exception thrown by endLoading here is printed instead of escaping
                        // the error callback.
                        try {
                            endLoading();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        endLoading();
                    }
                });
    }
}
