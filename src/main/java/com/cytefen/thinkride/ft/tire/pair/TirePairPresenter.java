/*
 * Links the tire pairing screen to its model and to the car-tire API. requestTirePair hands
 * pairing to the model, which is built with this presenter. showTirePair forwards a status to the
 * activity's onPaired. fetchTirePair fetches a car's tire state on an IO thread, reduces the front
 * and rear flags to one status code on the main thread, and stores it per car through HomeHelper
 * without notifying the view.
 */
package com.cytefen.thinkride.ft.tire.pair;

import android.annotation.SuppressLint;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.cytefen.thinkride.ft.bean.home.CarTire;
import com.cytefen.thinkride.ft.home.HomeHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import unnamed.TireStatus;
import unnamed.TirePairModel;
import unnamed.ThinkRideApp;
import unnamed.ApiClient;

public class TirePairPresenter extends BasePresenter<TirePairActivity, TirePairModel> {

    @Override
    public TirePairModel bindModel() {
        return new TirePairModel(this);
    }

    public void requestTirePair(TireStatus home, int page, String vin) {
        mModel.pairTire(home, page, vin);
    }

    public void showTirePair(int status, TireStatus home) {
        mView.onPaired(status, home);
    }

    @SuppressLint("CheckResult")
    public void fetchTirePair(String carId) {
        // The token from ThinkRideApp.getToken3() goes with each request. The network call runs on
        // Schedulers.io, and results are handled on the main thread.
        ApiClient.getInstance().createDefaultApi().getCarTire(ThinkRideApp.getToken3(), carId)
                .doOnSubscribe(it -> {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ConvertConsumer<BaseBean<CarTire>>() {

                            @Override
                            public void onResponse(BaseBean<CarTire> response) {
                                // Drops the response if the presenter is no longer attached.
                                if (!TirePairPresenter.this.isAttached()) {
                                    return;
                                }

                                // Failed or empty responses leave the stored status unchanged.
                                if (response.isSuccess() && response.getData() != null) {
                                    CarTire data = response.getData();

                                    // 3: front and rear paired, 1: front only, 2: rear only, 0: none
                                    int status = 0;
                                    // Example: front 1 and rear 0 gives 1. Any flag value other
                                    // than 1 counts as unpaired, so front 2 and rear 1 gives 2.
                                    if (data.getFront() == 1 && data.getRear() == 1) {
                                        status = 3;
                                    } else if (data.getFront() == 1) {
                                        status = 1;
                                    } else if (data.getRear() == 1) {
                                        status = 2;
                                    }

                                    // Stored under the car id, replacing any earlier value for
                                    // that car.
                                    HomeHelper.putIntValue(carId, status);
                                }
                            }
                        },
                        new NetworkExceptionConsumer() {
                            @Override
                            public void handleError(String message) {
                                // Errors are otherwise ignored, so the stored status keeps its
                                // last value.
                                if (!TirePairPresenter.this.isAttached()) {
                                    return;
                                }
                            }
                        }
                );
    }

}
