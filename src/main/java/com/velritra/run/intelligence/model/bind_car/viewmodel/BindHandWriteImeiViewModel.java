/*
 * Backs the screen where the user types a device IMEI and then either binds that device to a car
 * or switches the car's control terminal. The text watcher keeps imeiStr current. The submit click
 * checks fromTypeStr, which defaults to "1", and calls bindCar for "1" or changeControl for
 * anything else. Both paths reject an empty IMEI and show loading from subscription until error or
 * completion. Results go out through one-shot Event fields: succEvent or erroEvent for binding,
 * and changeSuccEvent or showMessageEvent for switching.
 */
package com.velritra.run.intelligence.model.bind_car.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 作用：  手动输入设备IMEI页面ViewModel
 */
public class BindHandWriteImeiViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回事件

    public final ObservableField<Event<BikeBindBean>> succEvent = new ObservableField<>();//绑定车成功事件

    public final ObservableField<Event<String>> changeSuccEvent = new ObservableField<>();//换绑

    public final ObservableField<Event<String>> erroEvent = new ObservableField<>();//绑定失败事件

    public final ObservableField<CarInfoBean> carInfoBean = new ObservableField<>();

    public final ObservableField<String> imeiStr = new ObservableField<>();//IMEI字符串

    public final ObservableField<String> fromTypeStr = new ObservableField<>();//从哪里来的 1 是绑定车辆  其他是切换中控


    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_submit:
                // With the constructor default of "1", a screen that never changes fromTypeStr
                // takes the binding path.
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_submit)){
                    //绑定  or 切换中控
                    if(("1"==fromTypeStr.get() || "1".equals(fromTypeStr.get()))){
                        bindCar();
                    }else{
                        changeControl();
                    }
                }
                break;
        }
    }

    public BindHandWriteImeiViewModel() {
        fromTypeStr.set("1");
        // A blank CarInfoBean is stored here so bindCar has an object to write the IMEI into even
        // when no car details were supplied.
        carInfoBean.set(new CarInfoBean());
        imeiStr.set("");
    }

    //文字变化监听
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            imeiStr.set(editable.toString());
        }
    };


    /**
     * 用设备IMEI绑定车辆
     */
    public void bindCar() {
        CarInfoBean carInfoBeans = carInfoBean.get();
        // Only null or empty input is refused, so an IMEI made only of spaces passes through.
        if(imeiStr.get() == null || imeiStr.get().length() <= 0){
            showMessageEvent.set(new Event<>("设备IMEI不能为空"));
            return;
        }
        // The IMEI is written into the bean that carInfoBean itself holds, so that shared object
        // keeps this IMEI after the call, whatever the outcome.
        carInfoBeans.setImei(imeiStr.get());
        mVelriTraRepository.bindCar1(carInfoBeans)
                .subscribe(new Observer<BikeBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(BikeBindBean data) {
                        // The server's bind result is passed on whole for the view to use.
                        succEvent.set(new Event<>(data));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure message goes to erroEvent rather than showMessageEvent, and
                        // it is set before loading is ended.
                        String msg = ((ApiException) e).getMsg();
                        erroEvent.set(new Event<>(msg));
                        try {
                            endLoading();
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        endLoading();
                    }
                });
    }


    /**
     * 切换终端
     */
    public void changeControl() {
        // The stored control info is read before the IMEI check. Its car id names the car whose
        // terminal is replaced.
        CarControlInfoBean carControlInfo = PrefsUtil.getCarControlInfo();
        if(imeiStr.get() == null || imeiStr.get().length() <= 0){
            showMessageEvent.set(new Event<>("设备IMEI不能为空"));
            return;
        }
        mVelriTraRepository.changeCenterControl(carControlInfo.getCarId(),imeiStr.get())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String data) {
                        // The string the server returns is forwarded as the payload of the
                        // switch-success event.
                        changeSuccEvent.set(new Event<>(data));
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = ((ApiException) e).getMsg();
                        try {
                            // Unlike bindCar, a switching failure is shown as a plain message and
                            // raises no separate error event.
                            showMessageEvent.set(new Event<>(msg));
                            endLoading();
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        endLoading();
                    }
                });
    }
}
