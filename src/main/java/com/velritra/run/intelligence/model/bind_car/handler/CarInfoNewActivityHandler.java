/*
 * Runs the car-info and bind-car requests through VelritraRepository and sends their results back
 * to a UI held by weak references. bindActivity has to be called before any result arrives,
 * because the observers read mActivity and mViewDataBinding when results come in. getCarInfo
 * passes each loaded CarInfoBean to commUtil.commTodo. bindCar sends a success to bindSuccessEvent
 * and divides errors by their message between bindFailSelfEvent and bindFailEvent, each only after
 * commUtil.checkActivity accepts the activity.
 */
package com.velritra.run.intelligence.model.bind_car.handler;

import android.app.Activity;
import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.comm.commUtil;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class CarInfoNewActivityHandler {

    /**
     * Weak references keep this handler from holding the activity or binding alive; get() may
     * return null once either has been collected.
     */
    private WeakReference<Activity> mActivity;
    private WeakReference<ViewBinding> mViewDataBinding;
    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    public void getCarInfo(commUtil.ITodo iTodo, String carCode) {
        //这里请求carBean
        mVelriTraRepository.getCarInfo(carCode).subscribe(new Observer<CarInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CarInfoBean carInfoBean) {
                // Each emitted bean is forwarded together with the current referents, which may be
                // null after collection.
                commUtil.commTodo(mActivity.get(), mViewDataBinding.get(), iTodo, carInfoBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void bindCar(ICarInfoNewActivityHandler iTodo, CarInfoBean carInfoBean) {
        mVelriTraRepository.bindCar1(carInfoBean).subscribe(new Observer<BikeBindBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BikeBindBean bikeBindBean) {
                // A result is dropped when commUtil.checkActivity rejects the current activity.
                if (!commUtil.checkActivity(mActivity.get())) {
                    return;
                }
                iTodo.bindSuccessEvent(mActivity.get(), mViewDataBinding.get(), bikeBindBean);
            }

            @Override
            public void onError(Throwable e) {
                // An ApiException message of "-2" goes to bindFailSelfEvent and any other message
                // goes to bindFailEvent; both callbacks receive a null bean.
                if ("-2".equals(((ApiException) e).getMsg())) {
                    if (!commUtil.checkActivity(mActivity.get())) {
                        return;
                    }
                    iTodo.bindFailSelfEvent(mActivity.get(), mViewDataBinding.get(), null);
                } else {
                    if (!commUtil.checkActivity(mActivity.get())) {
                        return;
                    }
                    iTodo.bindFailEvent(mActivity.get(), mViewDataBinding.get(), null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Both references are replaced on each call, so results always go to the most recently bound
     * activity and binding.
     */
    public void bindActivity(WeakReference<Activity> activityReference, WeakReference<ViewBinding> bindingReference) {
        mActivity = activityReference;
        mViewDataBinding = bindingReference;
    }

    /**
     * Bind-result callbacks, each given the activity, the binding and a bean that is null for both
     * failure cases.
     */
    public interface ICarInfoNewActivityHandler {
        void bindSuccessEvent(Context context, ViewBinding activityCarinfobindSuccessBinding, BikeBindBean bikeBindBean);

        void bindFailSelfEvent(Context context, ViewBinding mViewDataBinding, BikeBindBean bikeBindBean);

        void bindFailEvent(Context context, ViewBinding mViewDataBinding, BikeBindBean bikeBindBean);
    }
}
