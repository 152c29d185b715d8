/*
 * checkLive asks the repository whether a supported model configuration is available. If it is,
 * checkLive posts CHECK_LIVE_PUP with the returned bean on EventBus. configLiveHits reports a hit
 * and ignores the reply. hidden starts false for the bound view.
 */
package com.velritra.run.intelligence.model.home.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.home.bean.ConfigLiveBean;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class UnControlViewModel extends BaseViewModel {
    public final ObservableField<Boolean> hidden = new ObservableField<>();

    private VelritraRepository mVelriTraRepository;

    public UnControlViewModel() {
        mVelriTraRepository = new VelritraRepository();
        hidden.set(false);
    }

    public static class Event extends BaseEvent {
        public static final int REFRESH_LOADING_ERND = 1002;

        public static final int CHECK_LIVE_PUP = 1100;
        public Event(int tag, Object object) {
            super(tag, object);
        }
    }

    //查询有没有有适配车型可用
    public void checkLive() {

        mVelriTraRepository.configLive().subscribe(new Observer<ConfigLiveBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ConfigLiveBean bean) {
                // The event is posted only for a non-null bean whose status is present and is not
                // "-1". For example, a status of "0" posts the popup event, while "-1" or a null
                // status posts nothing.
                if(bean != null && bean.getStatus() != null && bean.getStatus() != "-1" && !"-1".equals(bean.getStatus())){
                    EventBus.getDefault().post(new Event(Event.CHECK_LIVE_PUP,bean));
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //配置点击量
    public void configLiveHits() {

        // Fire-and-forget: the string reply and any error are both discarded.
        mVelriTraRepository.configLiveHits().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String bean) {

            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
