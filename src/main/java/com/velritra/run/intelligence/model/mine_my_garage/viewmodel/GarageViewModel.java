/*
 * Backs the garage screen: clicks on the back and add buttons become new Event values in
 * observable fields, and two repository calls run through RxJava observers. execUserCarList loads
 * the user's cars, stamps each one with its position and the total, and publishes the list.
 * changeUsingCar switches the car in use, then clears cached car-control data, posts a BaseEvent
 * and sets backEvent. Both calls start loading when the observer subscribes and end it in
 * onComplete or onError.
 */
package com.velritra.run.intelligence.model.mine_my_garage.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GarageViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回
    public final ObservableField<Event<String>> addEvent = new ObservableField<>();//添加
    public final ObservableField<Event<List<UserCarBean>>> userCarListBeanEvent = new ObservableField<>();//获取用户车辆列表
    public final ObservableField<Event<UserCarBean>> userCarChangeBeanEvent = new ObservableField<>();//切换爱车
    public final ObservableField<String> carId = new ObservableField<>();
    public final ObservableField<String> controlCarNickName = new ObservableField<>();
    /**
     * Created once in the constructor and used by both network calls; each call subscribes to the
     * Observable the repository returns for that request.
     */
    private VelritraRepository mVelriTraRepository;

    public GarageViewModel() {
        mVelriTraRepository = new VelritraRepository();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // The click guard is keyed by view id, so a rapid repeat tap on back returns
                // before a second Event is set.
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) return;
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_add://添加
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_add)) return;
                addEvent.set(new Event<>(""));
                break;

        }
    }
    //用户车辆列表
    public void execUserCarList(Boolean isRefresh){
        // onNext does not touch the loading state; it is ended only by onComplete or onError.
        mVelriTraRepository.userCarList(isRefresh)
                .subscribe(new Observer<List<UserCarBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }
                    @Override public void onNext(List<UserCarBean> response) {
                        // A new list is published on every emission, even for a null or empty
                        // response, so the view gets an empty list rather than no event.
                        List<UserCarBean> userCarBeans = new ArrayList<>();
                        if (response!=null){
                            if (response.size()>0){
                                for (int i = 0; i < response.size(); i++) {
                                    UserCarBean bean = response.get(i);
                                    // Each bean is changed in place: with three cars, every bean
                                    // gets allNumber "3", and the beans get selectNumber "1", "2"
                                    // and "3" in response order.
                                    bean.setAllNumber(response.size()+"");
                                    bean.setSelectNumber((i+1)+"");
                                    userCarBeans.add(bean);
                                }
                            }
                        }
                        userCarListBeanEvent.set(new Event<>(userCarBeans));
                    }
                    @Override public void onError(Throwable throwable) {
                        // Exceptions thrown by endLoading or dealThrowable are caught and printed
                        // here, so they do not escape the observer callback.
                        try {
                            endLoading();
                            dealThrowable(throwable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * 切换爱车
     * @param carId
     */
    public void changeUsingCar(String carId) {
        mVelriTraRepository.changeUsingCar(carId)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String response) {
                        //清除缓存车信息
                        PrefsUtil.removeCarControlData();
                        // The cache is cleared before this post, so any handler of the event that
                        // runs during the post finds no cached data for the previous car;
                        // backEvent is set last.
                        EventBus.getDefault().post(new BaseEvent(84));
                        backEvent.set(new Event<String>(""));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        try {
                            endLoading();
                            dealThrowable(throwable);
                        } catch (Exception e) {
                            e.printStackTrace();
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
