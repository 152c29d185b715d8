/*
 * Holds the observable state and one-shot events for a screen that searches for Bluetooth devices
 * and binds a device to a car again, and sends its network requests through VelritraRepository.
 * The layout binds to the public ObservableFields. Clicks and request results reach the owning
 * screen as new Event objects set on fields such as backEvent, searchEvent, bindSuccEvent and
 * bikeBindAgainEvent. Most requests wrap startLoading and endLoading around the call and send
 * failures to dealThrowable. updateQgjCarInfo reads bindSuccCarId, so that field must be filled
 * before it is called.
 */
package com.velritra.run.intelligence.model.qgj.replace_alarm_v3;

import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuQgjV3Bean;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class QgjV3ReplaceAlarmViewModel extends BaseViewModel {
    private VelritraRepository mVelriTraRepository;
    /**
     * Holds the subscriptions whose Disposable is added in onSubscribe, so onCleared can cancel
     * them. clear() disposes them but leaves the container reusable.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onCleared() {
        // Disposing before super.onCleared stops pending requests from setting fields or calling
        // endLoading after the view model is finished.
        mDisposables.clear();
        super.onCleared();
    }

    /**
     * Seeds defaults: searchTypeStr is "0", searchTimeStr is 30, modelType is 0, searching before
     * and writing the password are allowed, and login is off. Every bind result, IMEI and password
     * field starts as null.
     */
    public QgjV3ReplaceAlarmViewModel() {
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
     * Maps the three clickable view ids to one-shot events. Each is ignored when DoubleClickUtils
     * reports a fast repeat on that same id, and any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.cl_search:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_search)) {
                    searchEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_title:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_title)) {
                    helpEvent.set(new Event<>(""));
                }
                break;
            default:
                break;
        }
    }

    public final ObservableField<Boolean> canWritePawd = new ObservableField<>();
    public final ObservableField<Boolean> canLogin = new ObservableField<>();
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
     * A new Event is set on every signal because ObservableField.set notifies observers only when
     * the new value is a different reference. Setting an equal object again would otherwise be
     * silent.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchEvent = new ObservableField<>();
    public final ObservableField<Event<String>> helpEvent = new ObservableField<>();
    public final ObservableField<Event<UpdateQgjCarInfoBean>> bindSuccEvent = new ObservableField<>();
    public final ObservableField<Event<BikeBindBean>> bikeBindAgainEvent = new ObservableField<>();
    public final ObservableField<Event<String>> bikeBindAgainFaildEvent = new ObservableField<>();
    public final ObservableField<String> searchTypeStr = new ObservableField<>();
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();
    public final ObservableField<Integer> modelType = new ObservableField<>();
    /**
     * Starts as null until a search result is stored here. connectDevice below is written by the
     * adapter just before connectDeviceEvent fires.
     */
    public final ObservableField<List<VelritraDiscoveredBluetoothDevice>> searchDeviceList = new ObservableField<>();
    public final ObservableField<List<ScannedDevice>> qgjList = new ObservableField<>();
    public final ObservableField<VelritraDiscoveredBluetoothDevice> connectDevice = new ObservableField<>();
    public final ObservableField<Event<String>> connectDeviceEvent = new ObservableField<>();
    public final ObservableField<Boolean> canSearchBefore = new ObservableField<>();

    /**
     * Sends the ability info to the repository. The returned value is ignored, so only the loading
     * state and errors reach the UI.
     */
    public void setAbility(AbilityInfoBean abilityInfoBean) {
        mVelriTraRepository.setAbility(abilityInfoBean).subscribe(new Observer<AbilityInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the Disposable lets onCleared cancel this request. It is added
                // before loading starts.
                mDisposables.add(d);
                startLoading();
            }

            @Override
            public void onNext(AbilityInfoBean abilityInfoBean) {
            }

            @Override
            public void onError(Throwable e) {
                // endLoading runs before dealThrowable. Both sit in a try/catch, so an exception
                // thrown by either one is only printed and never leaves the Rx callback.
                try {
                    endLoading();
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

    /**
     * Sends the car id held in bindSuccCarId with the fixed argument "1". The reply is passed on
     * unchanged through bindSuccEvent.
     */
    public void updateQgjCarInfo() {
        mVelriTraRepository.updateQgjCarInfo(bindSuccCarId.get(), "1").subscribe(new Observer<UpdateQgjCarInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(UpdateQgjCarInfoBean updateQgjCarInfoBean) {
                bindSuccEvent.set(new Event<>(updateQgjCarInfoBean));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                // Completion only hides the loading state, because the result event was already
                // set in onNext.
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the key string without any loading indicator. Success is silent, and only a failure
     * reaches dealThrowable.
     */
    public void setNetKey(String s) {
        mVelriTraRepository.setNetKey(s).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Submits the request to bind again. A result goes out as bikeBindAgainEvent. On failure,
     * bikeBindAgainFaildEvent fires first, and then loading ends and dealThrowable runs.
     */
    public void bindAgain(BikeBindAgainEcuQgjV3Bean bikeBindAgainBean) {
        mVelriTraRepository.bindAgain(bikeBindAgainBean).subscribe(new Observer<BikeBindBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(BikeBindBean bikeBindBean) {
                bikeBindAgainEvent.set(new Event<>(bikeBindBean));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Because this event is set first inside the try block, it still fires even if
                    // endLoading or dealThrowable later throws.
                    bikeBindAgainFaildEvent.set(new Event<>(""));
                    endLoading();
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                // Loading ends here on success. The result was already delivered through
                // bikeBindAgainEvent in onNext.
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
