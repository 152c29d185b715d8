/*
 * Holds the function-settings screen state for the current vehicle and runs its server calls:
 * loading and saving the settings bean, switching Bluetooth on or off by IMEI, unbinding a car and
 * fetching the account phone. Where a call needs a car id or IMEI, it reads the car from
 * PrefsUtil.getCarControlInfo() and returns silently when that is missing. Results reach the
 * screen in two ways: through the nested Event posted on the default EventBus, and through
 * ObservableField wrappers that data binding observes. Where onSubscribe starts loading, onError
 * or onComplete ends it.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.renlatec.util.Util;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.FunctionSettingsBean;
import com.velritra.run.intelligence.model.mine_setting.bean.AccountManagementBean;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class FunctionSettingsViewModel extends BaseViewModel {
    /**
     * The field types name the base Event class in full because the nested Event declared below
     * shadows the simple name inside this class.
     */
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> sensHelpEvent = new ObservableField<>();
    public final ObservableField<com.velritra.run.intelligence.base.Event<String>> initBeanEvent = new ObservableField<>();
    /**
     * JSON snapshot of the settings passed to initData; getFunctionSettingData does not update it,
     * so it keeps the starting values even after a server load replaces functionSettingsBeanField.
     */
    public final ObservableField<String> lastFunctionSettingsBeanJsonField = new ObservableField<>();
    public final ObservableField<FunctionSettingsBean> functionSettingsBeanField = new ObservableField<FunctionSettingsBean>();
    /**
     * Starts false in the constructor, and nothing in this class changes it.
     */
    public final ObservableField<Boolean> sensViewType = new ObservableField<Boolean>();
    VelritraRepository mVelriTraRepository = new VelritraRepository();
    /**
     * Starts empty and receives the account phone number from accountManagementData.
     */
    public final ObservableField<String> unbindBean = new ObservableField<>();
    public final ObservableField<String> editCodeBean = new ObservableField<>();

    public FunctionSettingsViewModel() {
        super();
        sensViewType.set(false);
        unbindBean.set("");
        editCodeBean.set("");
    }

    /**
     * 展示之前先初始化数据，为空时使用默认值
     */
    public void initData(FunctionSettingsBean functionSettingsBean) {
        // A null argument falls back to a fixed default bean, so this method never leaves
        // functionSettingsBeanField null.
        if (functionSettingsBean == null) {
            functionSettingsBean = new FunctionSettingsBean("1","1","0","2");
        }
        // The bean is serialized at this moment, so later edits to the stored bean object leave
        // this string at the starting values.
        lastFunctionSettingsBeanJsonField.set(GsonUtils.toJson(functionSettingsBean));
        functionSettingsBeanField.set(functionSettingsBean);
    }

    /**
     * 从服务器获取功能设置数据
     */
    public void getFunctionSettingData() {
        // Without cached car info or a car id there is nothing to request, and the method returns
        // without starting loading or posting any event.
        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        if (carControlInfoBean == null) {
            return;
        }
        final String carId = carControlInfoBean.getCarId();
        if (carId == null) {
            return;
        }

        mVelriTraRepository.getFunctionSettingsData(carId).subscribe(new Observer<FunctionSettingsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(FunctionSettingsBean functionSettingsBean) {
                functionSettingsBeanField.set(functionSettingsBean);
                // The bus event and the field event both fire after the field is set, so any
                // listener reads the new bean.
                EventBus.getDefault().post(new Event(Event.initBeanEvent));
                initBeanEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // Failure sends the same notifications as success, so the screen still
                    // initialises with whatever bean functionSettingsBeanField already held.
                    EventBus.getDefault().post(new Event(Event.initBeanEvent));
                    initBeanEvent.set(new com.velritra.run.intelligence.base.Event<>(""));
                    endLoading();
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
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
     * 向服务器上传功能设置数据
     */
    public void saveFunctionSettingsData() {
        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        if (carControlInfoBean == null) {
            return;
        }
        final String carId = carControlInfoBean.getCarId();
        if (carId == null) {
            return;
        }
        // Captures the bean at call time. The same object is saved to preferences once the server
        // accepts it, and nothing is cached if the request fails.
        final FunctionSettingsBean functionSettingsBean = functionSettingsBeanField.get();
        new VelritraRepository().setFunctionSettingsData(carId, functionSettingsBean).subscribe(new Observer<String>() {
            // No loading indicator is shown for this upload.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                PrefsUtil.saveFunctionSettingsBean(functionSettingsBean);
            }

            @Override
            public void onError(Throwable e) {
                // Failure is only logged; no event reaches the screen.
                Util.showLogDebug(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 开启蓝牙
     */
    public void blueOn() {
        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        if (carControlInfoBean == null) {
            return;
        }
        // The Bluetooth calls address the device by IMEI rather than by car id.
        final String imei = carControlInfoBean.getImei();
        if (imei == null) {
            return;
        }
        final FunctionSettingsBean functionSettingsBean = functionSettingsBeanField.get();
        new VelritraRepository().blueOn(imei).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String s) {
                // Success is reported only through EventBus; the loading state ends in onComplete.
                EventBus.getDefault().post(new Event(Event.bleOnSuccess));

            }

            @Override
            public void onError(Throwable e) {
                endLoading();
                Util.showLogDebug(e.getMessage());
                // Failure ends the loading state and then posts bleOnFail, so the screen learns of
                // the failure.
                EventBus.getDefault().post(new Event(Event.bleOnFail));
            }

            @Override
            public void onComplete() {
                endLoading();
            }
        });
    }

    /**
     * 关闭蓝牙
     */
    public void blueOff() {
        CarControlInfoBean carControlInfoBean = PrefsUtil.getCarControlInfo();
        if (carControlInfoBean == null) {
            return;
        }
        final String imei = carControlInfoBean.getImei();
        if (imei == null) {
            return;
        }
        final FunctionSettingsBean functionSettingsBean = functionSettingsBeanField.get();
        new VelritraRepository().blueOff(imei).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String s) {
                // Mirrors blueOn, but posts the off codes.
                EventBus.getDefault().post(new Event(Event.bleOffSuccess));
            }

            @Override
            public void onError(Throwable e) {
                Util.showLogDebug(e.getMessage());
                EventBus.getDefault().post(new Event(Event.bleOffFail));
                endLoading();
            }

            @Override
            public void onComplete() {
                endLoading();
            }
        });
    }

    /**
     * Takes the car id and type from the caller instead of the cached car info. On success it
     * posts backEvent on the bus.
     */
    public void unBind(String carId, int type ) {
        mVelriTraRepository.unBindCar(carId, type).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String userCarListBean) {
                EventBus.getDefault().post(new Event(Event.backEvent));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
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

    public void accountManagementData() {
        mVelriTraRepository.accountManagementData().subscribe(new Observer<AccountManagementBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(AccountManagementBean bean) {
                // The returned phone is cached in preferences and copied into unbindBean before
                // accountEvent is posted, so a bus listener already sees the updated field.
                PrefsUtil.saveAccount(bean.getPhone());
                unbindBean.set(bean.getPhone());
                EventBus.getDefault().post(new Event(Event.accountEvent));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    dealThrowable(e);
                } catch (Exception exception) {
                    exception.printStackTrace();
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
     * Bus event codes for this screen, 1001 to 1007, each distinct within this class.
     * OwnerTransferViewModel.Event reuses 1001 and 1002, so the code alone does not tell which
     * class posted an event.
     */
    public static class Event extends BaseEvent {
        public final static int initBeanEvent = 1001;
        public final static int bleOnSuccess = 1002;
        public final static int bleOnFail = 1003;
        public final static int bleOffSuccess = 1004;
        public final static int bleOffFail = 1005;
        public final static int backEvent = 1006;
        public final static int accountEvent = 1007;

        public Event(int code) {
            super(code);
        }
    }
}
