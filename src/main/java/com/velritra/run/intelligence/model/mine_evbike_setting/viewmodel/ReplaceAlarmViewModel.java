/*
 * Holds the data-binding state for a screen that rebinds hardware to a car. The state covers the
 * bound car's id, name, MAC and IMEI, password lists and their hex forms, scan results, search
 * settings and permission flags. Clicks on three views become one-shot Event values that the
 * screen observes. Four repository calls subscribe with anonymous Observers. Most of them show a
 * loading state while running, publish results through Event fields, and pass errors to
 * dealThrowable. updateQgjCarInfo sends bindSuccCarId, so that field must be set before it is
 * called.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuBean;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ReplaceAlarmViewModel extends BaseViewModel {
    /**
     * Of these bound-car fields, only bindSuccCarId is read in this class, by updateQgjCarInfo.
     * The others are state for the layout or the screen that owns this view model.
     */
    public final ObservableField<String> bindSuccCarId = new ObservableField<>();
    public final ObservableField<String> bindSuccCarName = new ObservableField<>();
    public final ObservableField<String> bindSuccCarMac = new ObservableField<>();
    public final ObservableField<String> bindSuccImei = new ObservableField<>();
    public final ObservableField<List<String>> childrenPswd = new ObservableField<>();
    public final ObservableField<String> mainPswd = new ObservableField<>();
    public final ObservableField<String> imeiGps = new ObservableField<>();
    public final ObservableField<String> imei = new ObservableField<>();
    public final ObservableField<String> mainPswdHex = new ObservableField<>();
    public final ObservableField<String> childrenPswdHex = new ObservableField<>();
    public final ObservableField<String> bindBleName = new ObservableField<>();
    /**
     * Each Event field is set to a fresh instance. ObservableField.set notifies only when the new
     * reference differs from the old one, so a second click with the same empty payload still
     * fires.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchEvent = new ObservableField<>();
    public final ObservableField<Event<String>> helpEvent = new ObservableField<>();
    public final ObservableField<Event<UpdateQgjCarInfoBean>> bindSuccEvent = new ObservableField<>();
    public final ObservableField<Event<BikeBindBean>> bikeBindAgainEvent = new ObservableField<>();
    public final ObservableField<Event<String>> bikeBindAgainFaildEvent = new ObservableField<>();
    /**
     * The search fields start as type "0" and time 30.
     */
    public final ObservableField<String> searchTypeStr = new ObservableField<>();
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();
    public final ObservableField<Integer> modelType = new ObservableField<>();
    public final ObservableField<List<VelritraDiscoveredBluetoothDevice>> searchDeviceList = new ObservableField<>();
    public final ObservableField<List<ScannedDevice>> qgjList = new ObservableField<>();
    public final ObservableField<VelritraDiscoveredBluetoothDevice> connectDevice = new ObservableField<>();
    public final ObservableField<Event<String>> connectDeviceEvent = new ObservableField<>();
    public final ObservableField<Boolean> canWritePawd = new ObservableField<>();
    public final ObservableField<Boolean> canSearchBefore = new ObservableField<>();
    public final ObservableField<Boolean> canLogin = new ObservableField<>();
    /**
     * Each view model creates its own repository in the constructor, and all four network methods
     * go through it.
     */
    private VelritraRepository mVelriTraRepository;


    /**
     * Sets the starting defaults: search type "0", time 30, model type 0, canSearchBefore and
     * canWritePawd true, canLogin false, and every bound-car and password field null.
     */
    public ReplaceAlarmViewModel() {
        super();
        mVelriTraRepository = new VelritraRepository();
        searchTypeStr.set("0");
        searchTimeStr.set(30);
        searchDeviceList.set(null);
        bindSuccCarId.set(null);
        bindSuccCarName.set(null);
        bindSuccCarMac.set(null);
        bindSuccImei.set(null);
        childrenPswd.set(null);
        mainPswd.set(null);
        imeiGps.set(null);
        imei.set(null);
        canSearchBefore.set(true);
        mainPswdHex.set(null);
        childrenPswdHex.set(null);
        modelType.set(0);
        canWritePawd.set(true);
        canLogin.set(false);
    }

    /**
     * Each handled id first asks DoubleClickUtils with its own id as the key. A fast repeat
     * returns before any event is set. Ids not listed here fall through and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title://帮助
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_title)) return;
                helpEvent.set(new Event(""));
                break;
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) return;
                backEvent.set(new Event(""));
                break;
            case R.id.cl_search:
                if (DoubleClickUtils.isFastDoubleClick(R.id.cl_search)) return;
                searchEvent.set(new Event(""));
                break;
        }
    }

    /**
     * Sends the ability info and ignores the returned value, since onNext is empty. Loading starts
     * on subscribe and ends on either onError or onComplete.
     */
    public void setAbility(AbilityInfoBean abilityInfoBean) {
        mVelriTraRepository.setAbility(abilityInfoBean)
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(AbilityInfoBean response) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The try/catch keeps an exception from endLoading or dealThrowable from
                        // escaping the observer callback. It prints the stack trace instead.
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception s) {
                            s.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception s) {
                            s.printStackTrace();
                        }
                    }
                });
    }

    public void updateQgjCarInfo() {
        // The fixed second argument "1" is sent on every call. A null car id goes to the
        // repository unchanged when bindSuccCarId was never set.
        mVelriTraRepository.updateQgjCarInfo(bindSuccCarId.get(),"1")
                .subscribe(new Observer<UpdateQgjCarInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(UpdateQgjCarInfoBean response) {
                        // The response is wrapped in a new Event so the screen can react to a
                        // successful update. endLoading is left to onComplete.
                        bindSuccEvent.set(new Event(response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception s) {
                            s.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception s) {
                            s.printStackTrace();
                        }
                    }
                });
    }

    //下发网络密钥
    public void setNetKey(String key) {
        // Unlike the other calls, this one shows no loading state and ignores the result. Only a
        // failure is acted on, through dealThrowable.
        mVelriTraRepository.setNetKey(key)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception s) {
                            s.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //重新发起绑定车辆
    public void bikeBindAgain(BikeBindAgainEcuBean bikeBindAgainEcuBean) {
        // Sends the rebind request. A response is published on bikeBindAgainEvent, and a failure
        // is published on bikeBindAgainFaildEvent.
        mVelriTraRepository.bikeBindAgain(bikeBindAgainEcuBean)
                .subscribe(new Observer<BikeBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(BikeBindBean response) {
                        bikeBindAgainEvent.set(new Event<>(response));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // The failure event is set before endLoading and dealThrowable. That
                            // way the screen is told of the failure even if one of those later
                            // calls throws into the catch.
                            bikeBindAgainFaildEvent.set(new Event<>(""));
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception s) {
                            s.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception s) {
                            s.printStackTrace();
                        }
                    }
                });
    }

}
