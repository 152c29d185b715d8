/*
 * Keeps the observable state and one-shot events for the no-GPS rebinding screen, and sends its
 * server calls through one VelritraRepository instance. Taps and list selections become fresh
 * Event objects set on ObservableFields, which the view layer observes. The device adapter also
 * writes connectDevice and connectDeviceEvent here. Four of the calls show loading when subscribed
 * and hide it on completion or error, passing errors to dealThrowable; setBleGps shows no loading.
 * updateQgjCarInfo reads bindSuccCarId and syncMacByQgj reads bindSuccImei, so those fields must
 * be filled before either call.
 */
package com.velritra.run.intelligence.model.ble_replace;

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
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 无GPS 换绑 ViewModel
 */
public class ReplaceAlarmNoGpsViewModel extends BaseViewModel {
    public final ObservableField<String> isBluetooth = new ObservableField<>();//是否绑定
    public final ObservableField<String> bindSuccCarId = new ObservableField<>();//绑定车辆成功后 车辆id
    public final ObservableField<String> bindSuccCarName = new ObservableField<>();//绑定车辆成功后 车辆name
    public final ObservableField<List<String>> childrenPswd = new ObservableField<>();//车辆子密码
    public final ObservableField<String> mainPswd = new ObservableField<>();//车辆主密码
    public final ObservableField<String> bindSuccCarMac = new ObservableField<>();//绑定车辆成功后 车辆蓝牙mac
    public final ObservableField<String> bindSuccImei = new ObservableField<>();//ImeiStr
    public final ObservableField<String> imeiGps = new ObservableField<>();//imeiGps
    public final ObservableField<String> imei = new ObservableField<>();//imei
    public final ObservableField<String> mainPswdHex = new ObservableField<>();//mainPswdHex
    public final ObservableField<String> childrenPswdHex = new ObservableField<>();//childrenPswdHex
    public final ObservableField<String> bindBleName = new ObservableField<>();//搜索绑定的蓝牙名字
    /**
     * Event fields get a new Event for each trigger. ObservableField notifies only when the stored
     * reference changes, so a fresh wrapper fires again even when the payload is the same empty
     * string.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchEvent = new ObservableField<>();
    public final ObservableField<Event<String>> helpEvent = new ObservableField<>();
    public final ObservableField<String> searchTypeStr = new ObservableField<>();//搜索类型
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();//搜索时长
    public final ObservableField<Integer> modelType = new ObservableField<>();//车型
    public final ObservableField<VelritraDiscoveredBluetoothDevice> connectDevice = new ObservableField<>();//连接设备设备
    public final ObservableField<List<ScannedDevice>> qgjList = new ObservableField<>();//车辆列表
    public final ObservableField<Event<String>> connectDeviceEvent = new ObservableField<>();//点击选择设备 连接事件
    public final ObservableField<Event<BikeBindBean>> bikeBindAgainEvent = new ObservableField<>();//重新绑车工程机事件
    public final ObservableField<Event<String>> bikeBindAgainFaildEvent = new ObservableField<>();//重新绑车工程机失败
    public final ObservableField<Event<UpdateQgjCarInfoBean>> bindSuccEvent = new ObservableField<>();//绑定成功
    public final ObservableField<Boolean> canSearchBefore = new ObservableField<>();//是否允许点击
    public final ObservableField<Boolean> canWritePawd = new ObservableField<>();//是否允许点击写密码
    public final ObservableField<Boolean> canLogin = new ObservableField<>();//是否允许登录
    public final ObservableField<Boolean> canReportGps = new ObservableField<>();//是否允许点击获取GPS上传
    /**
     * Created once in the constructor and shared by every network call below.
     */
    private VelritraRepository mVelriTraRepository;

    /**
     * Sets the starting state: search type "0", search time 30 and model type 0. The search,
     * write-password and GPS-report actions start enabled and login starts disabled; the remaining
     * fields start null.
     */
    public ReplaceAlarmNoGpsViewModel() {
        mVelriTraRepository = new VelritraRepository();
        searchTypeStr.set("0");
        searchTimeStr.set(30);
        isBluetooth.set(null);
        bindSuccCarId.set(null);
        bindSuccCarName.set(null);
        childrenPswd.set(null);
        mainPswd.set(null);
        canSearchBefore.set(true);
        mainPswdHex.set(null);
        childrenPswdHex.set(null);
        imeiGps.set(null);
        imei.set(null);
        modelType.set(0);
        canWritePawd.set(true);
        canLogin.set(false);
        canReportGps.set(true);
    }

    /**
     * Routes taps on the back button, search area and title to backEvent, searchEvent and
     * helpEvent. Each check passes that control's own id to DoubleClickUtils, and a tap it reports
     * as a fast double click is dropped. Any other id does nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                backEvent.set(new Event<>(""));
        } else if (id == R.id.cl_search) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_search))
                searchEvent.set(new Event<>(""));
        } else if (id == R.id.tv_title) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_title))
                helpEvent.set(new Event<>(""));
        }

    }


    /**
     * 上传绑定车辆信息
     */
    public void updateQgjCarInfo() {
        // Sends the saved car id with the fixed second argument "1". bindSuccCarId must already be
        // set by the bind flow, otherwise null is passed.
        mVelriTraRepository.updateQgjCarInfo(bindSuccCarId.get(), "1")
                .subscribe(new Observer<UpdateQgjCarInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts as soon as the request is subscribed and is cleared only
                        // in onError or onComplete, not in onNext.
                        startLoading();
                    }

                    @Override
                    public void onNext(UpdateQgjCarInfoBean value) {
                        // The server reply is wrapped in a new Event, so the view reacts to every
                        // success, including repeated identical replies.
                        bindSuccEvent.set(new Event<>(value));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions here are printed instead of rethrown, so a failure inside
                        // endLoading or dealThrowable cannot escape the observer.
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
     * 重新发送绑车工程机指令
     */
    public void bikeBindAgain(BikeBindAgainEcuBean bean) {
        // The caller builds the request bean; a reply is published on bikeBindAgainEvent.
        mVelriTraRepository.bikeBindAgain(bean)
                .subscribe(new Observer<BikeBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(BikeBindBean value) {
                        bikeBindAgainEvent.set(new Event<>(value));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // The failure event is published before loading ends and before
                            // dealThrowable runs, so the view learns of the failure even if a
                            // later step throws.
                            bikeBindAgainFaildEvent.set(new Event<>(""));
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
     * 上报能力值
     */
    public void setAbility(AbilityInfoBean abilityInfoBean) {
        // The returned AbilityInfoBean is ignored and no success event is published. Only the
        // loading state and, on failure, dealThrowable reach the view.
        mVelriTraRepository.setAbility(abilityInfoBean)
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(AbilityInfoBean value) {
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
                        try {
                            endLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 写入mac
     */
    public void syncMacByQgj(String str) {

        // Pairs the caller's string with the stored bindSuccImei, which must be set beforehand. As
        // with setAbility, the reply is discarded and no event is published.
        mVelriTraRepository.syncMacByQgj(bindSuccImei.get(), str)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String value) {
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
                        try {
                            endLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 上报蓝牙读取的GPS
     *
     * @param imei       终端id
     * @param longitude  经度
     * @param latitude   维度
     * @param changeIMEI 是否需要更换IMEI
     */
    public void setBleGps(String imei, String longitude, String latitude, String changeIMEI) {
        // Uses the imei parameter, not the imei field, and stamps the report with
        // TimeUtil.getCurTime(). Latitude is forwarded before longitude, the reverse of this
        // method's parameter order. No loading is shown, and only errors have an effect, through
        // dealThrowable.
        mVelriTraRepository.reportBind(imei, TimeUtil.getCurTime(), latitude, longitude, changeIMEI)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {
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

}
