/*
 * Holds the garage screen's state and server calls: loading the user's car list on creation,
 * renaming a car, and switching the car in use. Results and UI actions go out through observable
 * fields that the views watch. Every request adds its subscription to one CompositeDisposable,
 * which onCleared clears, and wraps itself in startLoading and endLoading. A successful rename or
 * switch starts a fresh list load. Tap and long-press handlers store a position string before
 * firing the matching event, so observers can read the position when notified.
 */
package com.velritra.run.intelligence.model.control_my_garage.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.control_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyGarageViewModel extends BaseViewModel {

    /**
     * Every event field is set with a new Event object because ObservableField notifies only when
     * the stored reference changes; reusing one instance would fire nothing.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();

    public final ObservableField<Event<String>> changeUsedCarSucceedEvent = new ObservableField<>();

    public final ObservableField<String> usedPositionStr = new ObservableField<>();

    public final ObservableField<String> namePositionStr = new ObservableField<>();

    public final ObservableField<Event<String>> usedEvent = new ObservableField<>();

    public final ObservableField<Event<String>> nameEvent = new ObservableField<>();

    /**
     * Set only for a non-empty reply, so a null or empty list keeps the previous value and sends
     * no notification.
     */
    public final ObservableField<Event<List<UserCarBean>>> carListBean = new ObservableField<>();

    VelritraRepository mVelriTraRepository = new VelritraRepository();

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public MyGarageViewModel() {
        // The list request starts as soon as the view model is built, with loading shown.
        execUserCarList(true);
    }

    @Override
    public void onCleared() {
        mDisposables.clear();
        super.onCleared();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A repeat tap caught by the guard is dropped, so one burst of taps fires the back
                // event once.
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            default:
                break;
        }
    }

    /**
     * position is carried as text and copied into a field before the event, so the observer knows
     * which car was targeted.
     */
    public void longClickListener(View view,final String position) {
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.iv_evbike:
                // For the name and picture views, this call only installs a long-press listener;
                // the event fires later, on the long press itself. Returning false leaves the long
                // press unconsumed.
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        namePositionStr.set(position);
                        nameEvent.set(new Event<>(""));
                        return false;
                    }
                });
                break;
            case R.id.cl_content:
            case R.id.tv_bg:
                // Both content views use the cl_content guard key, so a fast tap on either one
                // blocks the other as well.
                if (DoubleClickUtils.isFastDoubleClick(R.id.cl_content)) {
                    return;
                }
                usedPositionStr.set(position);
                usedEvent.set(new Event<>(""));
                break;
            default:
                    break;
        }
    }
    /**
     * The repository reply is serialized to JSON and read back as a UserCarBean list before it
     * reaches the observer; showLoading is passed through to the repository call.
     */
    void execUserCarList(Boolean showLoading){
        // The garage pages bind their own car bean, read from the same reply.
        mVelriTraRepository.userCarList(showLoading)
                .map(cars -> GsonUtils.<List<UserCarBean>>fromJson(GsonUtils.toJson(cars), GsonUtils.getListType(UserCarBean.class)))
                .subscribe(new Observer<List<UserCarBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable lets onCleared cancel a request that is still
                // running.
                mDisposables.add(d);
                startLoading();
            }

            @Override
            public void onNext(List<UserCarBean> userCarBeans) {
                if(userCarBeans != null && userCarBeans.size() > 0){
                    carListBean.set(new Event<>(userCarBeans));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // endLoading and dealThrowable run inside a try, so an exception from either is
                // only printed and does not escape the stream callback.
                try {
                    endLoading();
                    dealThrowable(throwable);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
    public void updateCarInfo(String carId,String carName) {
        mVelriTraRepository.updateCarInfo(carId,carName).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
                startLoading();
            }

            @Override
            public void onNext(String str) {
                // A successful rename reloads the list so the new name reaches carListBean.
                execUserCarList(true);
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    endLoading();
                    dealThrowable(throwable);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    public void changeUsingCar(String carId) {
        mVelriTraRepository.changeUsingCar(carId).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
                startLoading();
            }

            @Override
            public void onNext(String str) {
                // The reload is only started here and its result arrives later, so observers of
                // changeUsedCarSucceedEvent see the success before the refreshed list.
                execUserCarList(true);
                changeUsedCarSucceedEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    endLoading();
                    dealThrowable(throwable);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
