/*
 * Loads the detail of one vehicle problem record through VelritraRepository and keeps it in
 * carProblemDetailBean. When a result arrives it announces it two ways: an EventBus Event tagged
 * beanEvent, and a new wrapper set on the beanEvent field. The loading indicator starts on
 * subscription and ends on error or completion.
 */
package com.velritra.run.intelligence.model.mine_message_notification.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.mine_message_notification.bean.CarProblemDetailBean;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : EVBikeMsgDeatilActivity界面逻辑
 */

public class EVBikeMsgDeatilViewModel extends BaseViewModel {
    public final ObservableField<String> recordId = new ObservableField<>();

    public final ObservableField<CarProblemDetailBean> carProblemDetailBean = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> beanEvent = new ObservableField<>();

    private VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * Event carries tag 1001 with null data, so receivers read the detail from
     * carProblemDetailBean rather than from the event.
     */
    public static class Event extends BaseEvent{
        public static final int beanEvent = 1001;

        public Event(int tag, Object data) {
            super(tag, data);
        }
    }

    public void getCarProblemDetail(String recordId){
        velritraRepository.getCarProblemDetail(recordId).subscribe(new Observer<CarProblemDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(CarProblemDetailBean carProblemDetailBean) {
                // The bean is stored before either notification so that listeners reacting to them
                // read the new value.
                EVBikeMsgDeatilViewModel.this.carProblemDetailBean.set(carProblemDetailBean);
                EventBus.getDefault().post(new EVBikeMsgDeatilViewModel.Event(EVBikeMsgDeatilViewModel.Event.beanEvent,null));
                // A fresh wrapper is set each time. ObservableField only notifies when the new
                // value differs by reference from the current one, so reusing a wrapper would stay
                // silent.
                beanEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                // Errors thrown by endLoading or dealThrowable are printed rather than thrown out
                // of the observer callback.
                try {
                    endLoading();
                    dealThrowable(e);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    // RxJava ends a stream with either onError or onComplete, so exactly one of
                    // them ends the loading indicator.
                    endLoading();
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

}
