/*
 * Sends the bind request for a vehicle described by a CarInfoBean and turns the server's answer
 * into Event fields for the screen. onClick raises backEvent or bindEvent for the back and bind
 * views. bindCar issues the request: on success it wraps the returned BikeBindBean in bindsucc,
 * and on failure it sorts the error by its message code into one of three events or a shown
 * message.
 */
package com.velritra.run.intelligence.model.bind_car.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BindCarDetailViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> bindEvent = new ObservableField<>();

    //绑定成功的事件
    public final ObservableField<Event<BikeBindBean>> bindsucc = new ObservableField<>();
    /**
     * These three are raised only from bindCar's onError, one for each server message code "-2",
     * "-1" and "-4".
     */
    public final ObservableField<Event<String>> bindFailSelfEvent = new ObservableField<>();
    public final ObservableField<Event<String>> bindFailEvent = new ObservableField<>();
    public final ObservableField<Event<String>> limitedFrequencyEvent = new ObservableField<>();
    public final ObservableField<String> carCodeStr = new ObservableField<>();
    public final ObservableField<String> bindOrPerfect = new ObservableField<>();//绑定或者完善信息
    public final ObservableField<CarInfoBean> carInfoBean = new ObservableField<>();
    private VelritraRepository mVelriTraRepository;

    public BindCarDetailViewModel() {
        mVelriTraRepository = new VelritraRepository();
        // bindOrPerfect starts as "1" and carCodeStr as an empty string; no method in this class
        // changes them later.
        carCodeStr.set("");
        bindOrPerfect.set("1");
    }

    public void onClick(View view) {
        // Clicks on other views are ignored, and a click that DoubleClickUtils flags as a fast
        // repeat for the same id is dropped.
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<String>(""));
            }
        } else if (id == R.id.tv_bind) { //立即绑定
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_bind)) {
                bindEvent.set(new Event<String>(""));
            }
        }
    }

    public void bindCar(CarInfoBean param) {
        mVelriTraRepository.bindCar1(param)
                .subscribe(new Observer<BikeBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(BikeBindBean data1) {
                        bindsucc.set(new Event<BikeBindBean>(data1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            // The error is cast to ApiException and its message is read as a code.
                            // An exception from the cast or any later step is caught below and
                            // only printed.
                            String msg = ((ApiException) e).getMsg();
                            // For example, a message of "-4" raises limitedFrequencyEvent, and any
                            // message other than "-2", "-1" or "-4" is passed as text through
                            // showMessageEvent. dealThrowable runs after whichever branch was
                            // taken.
                            if ("-2".equals(msg)) {
                                bindFailSelfEvent.set(new Event<String>(""));
                            } else if ("-1".equals(msg)) {
                                bindFailEvent.set(new Event<String>(""));
                            } else if ("-4".equals(msg)) {
                                limitedFrequencyEvent.set(new Event<String>(""));  //限制频率
                            } else {
                                showMessageEvent.set(new Event<String>(msg));
                            }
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
}
