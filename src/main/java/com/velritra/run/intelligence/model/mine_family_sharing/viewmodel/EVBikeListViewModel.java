/*
 * Loads one page of the user's vehicles from the repository and hands it to the screen.
 * execUserCarList starts loading, subscribes to userCarListPage with the current page index, and
 * stores the page's data in carListBean when it arrives. It then announces the result twice: once
 * on the default EventBus and once through beanEvent. Loading ends on completion or error, and
 * errors go to dealThrowable. nowPageIndex is a plain field read at call time, so callers set it
 * before calling.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.mine_family_sharing.bean.UserCarListPageBean;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EVBikeListViewModel extends BaseViewModel {
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> beanEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<UserCarBean>> shareBean = new ObservableField<>();

    public final ObservableField<List<UserCarBean>> carListBean = new ObservableField<>();


    /**
     * Page number sent with each request. Nothing here changes it, so it stays 0 unless a caller
     * sets it.
     */
    public int nowPageIndex = 0;

    VelritraRepository mVelriTraRepository = new VelritraRepository();

    public void execUserCarList() {
        // Loading is started here before subscribing, and again in onSubscribe.
        startLoading();
        mVelriTraRepository.userCarListPage(false, nowPageIndex)
                .subscribe(new Observer<UserCarListPageBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();

                        } catch (Exception err) {
                            err.printStackTrace();
                        }
                    }

                    @Override
                    public void onNext(UserCarListPageBean bean) {
                        // Replaces the whole list with this page's data rather than adding to what
                        // was there.
                        carListBean.set(bean.getPageData());

                        // Posts type 1001 with a null payload on the default bus. A new wrapper is
                        // then set on beanEvent, because ObservableField only notifies when the
                        // reference changes, so repeat loads still reach observers.
                        EventBus.getDefault().post(new Event(Event.beanEvent,null));
                        beanEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                    }
                });
    }

    /**
     * Receivers must tell this class apart by its type, because FamilyListViewModel.Event reuses
     * the same numbers with other meanings.
     */
    public static class Event extends BaseEvent {

        public final static int beanEvent                 = 1001;
        public final static int shareBean                 = 1002;

        public Event(int eventType, Object object) {
            super(eventType,object);
        }
    }
}
