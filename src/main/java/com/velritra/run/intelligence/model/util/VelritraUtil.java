/*
 * Wraps three repository requests in RxJava observers and turns their results into stored state,
 * EventBus events and caller callbacks. updateCarControlInfo fetches the car's control info and
 * may drop the Bluetooth link via bleIsConn. It then saves the info through PrefsUtil on the UI
 * thread and notifies the view models. isCanControlCar asks whether a control command may run,
 * then proceeds, shows a toast or asks for confirmation. getSecret hands a fetched string to a
 * callback. Each onNext first checks the weakly held activity and does nothing once it is gone or
 * finishing.
 */
package com.velritra.run.intelligence.model.util;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.CoordinateConverter;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.ble_new.util.BleUtil;
import com.renlatec.util.Util;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.location.MyLocationService;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.YnLockBean;
import com.velritra.run.intelligence.model.home.viewmodel.ControlViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.UnControlViewModel;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.velritra.run.intelligence.service.ServiceManager;
import com.velritra.run.intelligence.view.dialog.DialogCommTwoBtn;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class VelritraUtil {

    /**
     * iDo runs on the UI thread after the info is saved. That happens on success and on the one
     * API error treated as no bound car; other errors never call it.
     */
    public static void updateCarControlInfo(ITodo iDo, WeakReference<FragmentActivity> activityWeakReference) {
        new VelritraRepository().getCarControlInfo().subscribe(new Observer<CarControlInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
                // The stored info is replaced by an unbound placeholder only when the device is
                // online and the server returns this exact message with code "100".
                if (NetworkUtils.isConnected()){
                    if (e instanceof ApiException){
                        ApiException apiException = (ApiException) e;
                        if (apiException.getMsg()!=null && apiException.getCode()!=null){
                            if (apiException.getMsg().equals("没有发现车辆") && apiException.getCode().equals("100")) {
                                EventBus.getDefault().post(new ControlViewModel.Event(1008,apiException.getMsg()));
                                CarControlInfoBean carControlInfo = new CarControlInfoBean();
                                carControlInfo.setBindingCar(false);
                                ThreadUtils.runOnUiThread(()->{
                                    PrefsUtil.saveCarControlInfo(carControlInfo);
                                    if (iDo != null) {
                                        iDo.todo();
                                    }
                                });
                            }
                        }
                    }
                }

                // Posted for every error, including the no-car case, so both view models are
                // notified whatever the outcome.
                EventBus.getDefault().post(new ControlViewModel.Event(1002, null));
                EventBus.getDefault().post(new UnControlViewModel.Event(1002, null));

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(CarControlInfoBean carControlInfoBean) {
                // A gone or finishing activity skips everything below: the save, the callback and
                // all events.
                if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()){
                    return;
                }
                // A non-null carId marks the car as bound; any other response is stored as
                // unbound.
                if (carControlInfoBean != null && carControlInfoBean.getCarId() != null) {
                    carControlInfoBean.setBindingCar(true);
                    CarControlInfoBean oldCar = PrefsUtil.getCarControlInfo();
                    String carId = carControlInfoBean.getCarId();
                    String longitude = carControlInfoBean.getLongitude();
                    String latitude = carControlInfoBean.getLatitude();
                    String btname = carControlInfoBean.getBtname();
                    String btpin = carControlInfoBean.getBtpin();
                    // Disconnects when either btname or btpin differs from the stored car. This
                    // must run before the save below, because bleIsConn compares against the
                    // stored btname.
                    if (oldCar != null && oldCar.getBtname() != null && oldCar.getBtpin() != null && btname != null && btpin != null) {
                        if (!btname.equals(oldCar.getBtname()) || !btpin.equals(oldCar.getBtpin())) {
                            if (bleIsConn()) {
                                BleHandler.getInstance().disconnect();
                            }
                        }
                    }


                    //同一辆车时沿用已保存的Acc和defenceStatus
                    if (oldCar != null && oldCar.getCarId() != null && carId != null && carId.equals(oldCar.getCarId())) {
                        // Fields missing from the response keep their stored values only for the
                        // same carId; for a different car they stay null.
                        if (carControlInfoBean.getAcc() == null) {
                            carControlInfoBean.setAcc(oldCar.getAcc());
                        }
                        if (carControlInfoBean.getDefenceStatus() == null) {
                            carControlInfoBean.setDefenceStatus(oldCar.getDefenceStatus());
                        }
                    }


                    //转高德坐标
                    if (longitude != null && latitude != null) {
                        // Double.valueOf throws NumberFormatException on non-numeric strings. The
                        // converted position is set only while the location service is running.
                        double lon = Double.valueOf(longitude);
                        double lat = Double.valueOf(latitude);
                        boolean myLocationServiceRunning = ServiceManager.init(VelritraApplication.getInstance()).isMyLocationServiceRunning();
                        if (myLocationServiceRunning) {
                            carControlInfoBean.setGaodeLatLng(MyLocationService.getInstant().coordinateToGaodeByType(lon, lat, CoordinateConverter.CoordType.GPS));//高德自带的工具
                        }
                    }
                } else {
                    if (carControlInfoBean == null) {
                        carControlInfoBean = new CarControlInfoBean();
                    }
                    carControlInfoBean.setBindingCar(false);
                }
                // Copied into an effectively final local because carControlInfoBean may be
                // reassigned above and the lambda needs a fixed reference.
                CarControlInfoBean newCar = carControlInfoBean;


                ThreadUtils.runOnUiThread(() -> {
                    //做车辆类型转换
                    if (newCar != null && newCar.getModelType() != null) {
                        Integer modelType = newCar.getModelType();
                        switch (modelType) {
                            case 3:
                                newCar.setModelType(3);
                                PrefsUtil.saveDealFactory(3);
                                break;
                            case 1501:
                                newCar.setModelType(3);
                                PrefsUtil.saveDealFactory(1501);
                                break;
                            case 1601:
                                newCar.setModelType(3);
                                PrefsUtil.saveDealFactory(1601);
                                break;
                            case 1701:
                                newCar.setModelType(3);
                                PrefsUtil.saveDealFactory(1701);
                                break;
                        }
                    }


                    PrefsUtil.saveCarControlInfo(newCar);
                    if (iDo != null) {
                        iDo.todo();
                    }
                });


                // These are posted from the calling thread once the save has been handed to
                // runOnUiThread. If onNext runs off the main thread, a subscriber reading
                // PrefsUtil may still see the previous info; event 24 carries the new bean itself.
                EventBus.getDefault().post(new BaseEvent(24, carControlInfoBean));
                EventBus.getDefault().post(new ControlViewModel.Event(1002, null));
                EventBus.getDefault().post(new UnControlViewModel.Event(1002, null));
            }
        });
    }

    /**
     * Locale.equals also compares country and variant, so only a bare "zh" locale counts; zh_CN
     * does not equal Locale.CHINESE.
     */
    public static Boolean isLanguageZH() {
        Locale language = LanguageUtil.getLocale(VelritraApplication.getInstance());
        if (Locale.CHINESE.equals(language)) {
            Util.showLogDebug("zh_CN");
            return true;
        }
        return false;
    }


    public interface ICanControlCar {


        void onError();

        void onNext();

        void todo();
    }

    /**
     * The stored car's imei identifies the vehicle. Without one the method returns and none of the
     * callbacks fire.
     */
    public static void isCanControlCar(ICanControlCar iCanControlCar, Integer controlType, WeakReference<FragmentActivity> activityWeakReference) {
        String carImei = PrefsUtil.getCarControlInfo().getImei();
        if (carImei == null) return;
        new VelritraRepository()
                .ynLock(carImei, controlType)
                .subscribe(new Observer<YnLockBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown by the caller's onError is caught and printed rather
                        // than thrown out of this observer.
                        try {
                            iCanControlCar.onError();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(YnLockBean result) {
                        if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
                            return;
                        }
                        FragmentActivity activity = activityWeakReference.get();
                        // onNext fires before the branch, for allowed and refused results alike.
                        iCanControlCar.onNext();
                        if (result.isFlag()) {
                            iCanControlCar.todo();
                        } else {
                            if (result.isDefenceFlag()) {
                                Util.showToast(activity, result.getMsg());
                            } else {
                                DialogCommTwoBtn dialogTwoBtn = new DialogCommTwoBtn(activity, new DialogCommTwoBtn.IView() {

                                    @Override
                                    public void todo(View viewOfDialog, Dialog dialog) {

                                        // The dialog layout must contain tv_msg and tv_ok, or
                                        // findViewById returns null here.
                                        TextView tv_msg = viewOfDialog.findViewById(R.id.tv_msg);
                                        tv_msg.setText(result.getMsg());

                                        View tv_ok = viewOfDialog.findViewById(R.id.tv_ok);
                                        tv_ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                iCanControlCar.todo();
                                                dialog.dismiss();
                                            }
                                        });

                                    }
                                });
                                dialogTwoBtn.show(activity.getSupportFragmentManager());
                            }


                        }


                    }

                });

    }


    /**
     * Plain callback that updateCarControlInfo runs after the info has been stored.
     */
    public interface ITodo {
        void todo();
    }

    public interface IGetSecret {
        void todo(String secret);
    }

    /**
     * Failures are ignored, so iDo is never called when the request errors. It receives the string
     * only while the activity is alive.
     */
    public static void getSecret(IGetSecret iDo, WeakReference<FragmentActivity> activityWeakReference) {
        new VelritraRepository().getSecret().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(String s) {
                if (activityWeakReference.get() == null || activityWeakReference.get().isFinishing()) {
                    return;
                }
                iDo.todo(s);
            }
        });
    }


    /**
     * True only when a connected device exists and its name equals the stored btname; the stored
     * carName must also be non-null. The stored info is read again for each check.
     */
    public static boolean bleIsConn() {//是否连着该车
        BluetoothDevice btDevice = BleUtil.getConnectedBtDevice(VelritraApplication.getInstance());
        if (btDevice != null && btDevice.getName() != null && PrefsUtil.getCarControlInfo() != null && PrefsUtil.getCarControlInfo().getCarName() != null && btDevice.getName().equals(PrefsUtil.getCarControlInfo().getBtname())) {
            return true;
        }
        return false;
    }


}
