/*
 * Holds the state and server calls for binding a vehicle found over Bluetooth. Observable fields
 * carry the scan settings, the bound vehicle's id, passwords, MAC and IMEI, and Event fields tell
 * the screen that something happened. Every request goes through one VelritraRepository. Its
 * subscriber calls startLoading on subscribe and endLoading on error or completion, and sends
 * errors to dealThrowable; setBleGps is the exception and never touches loading. updateQgjCarInfo
 * reads bindSuccCarId and, on success, chains into ecuGet. The three rebind methods differ only in
 * the request bean and share bikeBindAgainEvent and bikeBindAgainFaildEvent.
 */
package com.velritra.run.intelligence.model.bind_car.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.home.bean.EcuGetBean;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuBean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuC39Bean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuQgjV3Bean;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class BindCarBleSearchViewModel extends BaseViewModel {

    public final ObservableField<String> isBluetooth = new ObservableField<>();
    public final ObservableField<String> bindSuccCarId = new ObservableField<>();//服务端返回车辆id
    public final ObservableField<String> bindSuccCarName = new ObservableField<>();//服务端返回车辆名称
    public final ObservableField<List<String>> childrenPswd = new ObservableField<>();//服务端返回子密码
    public final ObservableField<String> mainPswd = new ObservableField<>();//服务端返回主密码
    public final ObservableField<String> bindSuccCarMac = new ObservableField<>();//绑定车辆mac号
    public final ObservableField<String> bindSuccImei = new ObservableField<>();//绑定车辆imei
    public final ObservableField<String> imeiGps = new ObservableField<>();//定位的imei
    public final ObservableField<String> imei = new ObservableField<>();

    public final ObservableField<String> mainPswdHex = new ObservableField<>();//主密码(十六进制)
    public final ObservableField<String> childrenPswdHex = new ObservableField<>();//子密码(十六进制)
    public final ObservableField<String> bindBleName = new ObservableField<>();//连接的蓝牙名称

    /**
     * backEvent, searchEvent and helpEvent are set only by onClick. Each accepted click stores a
     * new Event, and ObservableField notifies only when the stored reference changes, so a fresh
     * object lets repeated taps reach observers.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchEvent = new ObservableField<>();
    public final ObservableField<Event<String>> helpEvent = new ObservableField<>();
    public final ObservableField<String> searchTypeStr = new ObservableField<>();//搜索的类型
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();//搜索的时长
    public final ObservableField<Integer> modelType = new ObservableField<>();//车辆型号

    public final ObservableField<VelritraDiscoveredBluetoothDevice> connectDevice = new ObservableField<>();
    public final ObservableField<List<ScannedDevice>> qgjList = new ObservableField<>();//搜索到的蓝牙列表
    public final ObservableField<Event<String>> connectDeviceEvent = new ObservableField<>();//连接蓝牙设备的事件

    public final ObservableField<Event<BikeBindBean>> bikeBindAgainEvent = new ObservableField<>();//再次绑定事件
    public final ObservableField<Event<String>> bikeBindAgainFaildEvent = new ObservableField<>();//再次绑定失败事件
    public final ObservableField<UpdateQgjCarInfoBean> bindSucc = new ObservableField<>();//绑定车辆信息
    public final ObservableField<EcuGetBean> ecuGetBean = new ObservableField<>();//从远程获取的数据
    public final ObservableField<Event<String>> ecuGetBeanEvent = new ObservableField<>();//从远程获取数据成功后的事件

    /**
     * canSearchBefore, canWritePawd, canLogin and canReportGps are only given starting values in
     * this class; the screen reads and changes them.
     */
    public final ObservableField<Boolean> canSearchBefore = new ObservableField<>();
    public final ObservableField<Boolean> canWritePawd = new ObservableField<>();//是否写入车辆密码
    public final ObservableField<Boolean> canLogin = new ObservableField<>();//登陆
    public final ObservableField<Boolean> canReportGps = new ObservableField<>();//是否上报蓝牙GPS
    public final ObservableField<String> v3Imei = new ObservableField<>();//V3蓝牙IMEI
    public final ObservableField<String> v3Code = new ObservableField<>();//V3二维码

    /**
     * Created once in the constructor; each request method below subscribes to an Observable that
     * it returns.
     */
    private VelritraRepository mVelriTraRepository;

    /**
     * Starting values are search type "0", search time 30 and model type 0, with the four can*
     * flags set to true, true, false and true. The set(null) calls leave those fields at null, the
     * value they already hold. v3Imei and v3Code start as empty strings instead of null.
     */
    public BindCarBleSearchViewModel() {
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
        v3Imei.set("");
        v3Code.set("");
    }

    public void onClick(View view) {
        // Only the three ids below react. A click is dropped when
        // DoubleClickUtils.isFastDoubleClick reports true for that same id.
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<String>(""));
            }
        } else if (id == R.id.cl_search) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_search)) {
                searchEvent.set(new Event<String>(""));
            }
        } else if (id == R.id.tv_title) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_title)) {
                helpEvent.set(new Event<String>(""));
            }
        }
    }

    /**
     * 绑定车辆并同步信息
     */
    public void updateQgjCarInfo() {
        //首先上传绑定同步信息
        mVelriTraRepository.updateQgjCarInfo(bindSuccCarId.get(), "1")
                .subscribe(new Observer<UpdateQgjCarInfoBean>() {
                    // The request sends bindSuccCarId together with the fixed value "1", so
                    // bindSuccCarId must be set before this method is called.
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(UpdateQgjCarInfoBean qgjCarInfoBeans) {
                        //对服务端返回的车型号做判断
                        switch (qgjCarInfoBeans.getModelType()) {
                            // Model codes 3, 1501, 1601 and 1701 are all rewritten to "3", and the
                            // original number is saved with PrefsUtil.saveDealFactory. For
                            // example, "1601" leaves the bean with model type "3" and saves 1601.
                            // Any other code passes through unchanged and saves nothing.
                            case "3":
                                qgjCarInfoBeans.setModelType("3");
                                PrefsUtil.saveDealFactory(3);
                                break;
                            case "1501":
                                qgjCarInfoBeans.setModelType("3");
                                PrefsUtil.saveDealFactory(1501);
                                break;
                            case "1601":
                                qgjCarInfoBeans.setModelType("3");
                                PrefsUtil.saveDealFactory(1601);
                                break;
                            case "1701":
                                qgjCarInfoBeans.setModelType("3");
                                PrefsUtil.saveDealFactory(1701);
                                break;
                            default:
                                break;
                        }
                        // The normalized bean is published before ecuGet starts, so the second
                        // request is made only after this one delivers a result. ecuGet's own
                        // subscriber pairs its own startLoading and endLoading.
                        bindSucc.set(qgjCarInfoBeans);
                        //成功后从远程获取相关信息
                        ecuGet(qgjCarInfoBeans.getFrame());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // endLoading runs before dealThrowable. An exception from either is caught
                        // and only printed, so nothing escapes the subscriber.
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    // Under the RxJava Observer contract a request ends in either onError or
                    // onComplete, never both, so loading is ended once per request.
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
     * 从远程获取车的初始化数据
     */
    public void ecuGet(String frame) {
        mVelriTraRepository.ecuGet(frame)
                .subscribe(new Observer<EcuGetBean>() {
                    // Called from updateQgjCarInfo with the frame that the server just returned,
                    // but any caller may pass a frame of its own.
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(EcuGetBean ecuGetBean1) {
                        // The bean is stored before the event fires, so an observer reacting to
                        // ecuGetBeanEvent can already read ecuGetBean.
                        ecuGetBean.set(ecuGetBean1);
                        ecuGetBeanEvent.set(new Event<String>(""));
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
     * 再次上传绑定
     */
    public void bikeBindAgain(BikeBindAgainEcuBean bikeBindAgainEcuBean) {
        mVelriTraRepository.bikeBindAgain(bikeBindAgainEcuBean)
                .subscribe(new Observer<BikeBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(BikeBindBean bikeBindBean) {
                        // The server's BikeBindBean travels inside the event itself instead of in
                        // a separate field.
                        bikeBindAgainEvent.set(new Event<BikeBindBean>(bikeBindBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // The failure event is set before anything else in this block, so it
                            // is raised even if endLoading or dealThrowable throws.
                            bikeBindAgainFaildEvent.set(new Event<String>(""));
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
     * 再次上传绑定C39
     */
    public void bikeBindAgainC39(BikeBindAgainEcuC39Bean bikeBindAgainEcuC39Bean) {
        mVelriTraRepository.bikeBindAgainC39(bikeBindAgainEcuC39Bean)
                .subscribe(new Observer<BikeBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(BikeBindBean bikeBindBean) {
                        // Same flow as bikeBindAgain; only the request bean and repository call
                        // differ. Success and failure reach the same two events, so observers
                        // cannot tell which variant ran.
                        bikeBindAgainEvent.set(new Event<BikeBindBean>(bikeBindBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            bikeBindAgainFaildEvent.set(new Event<String>(""));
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
     * 再次上传绑定V3车型
     */
    public void bindAgain(BikeBindAgainEcuQgjV3Bean bikeBindAgainEcuQgjV3Bean) {
        mVelriTraRepository.bindAgain(bikeBindAgainEcuQgjV3Bean)
                .subscribe(new Observer<BikeBindBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(BikeBindBean bikeBindBean) {
                        // The V3 variant of the rebind upload; it shares both result events with
                        // the other two.
                        bikeBindAgainEvent.set(new Event<BikeBindBean>(bikeBindBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            bikeBindAgainFaildEvent.set(new Event<String>(""));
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
     * 向远程发送车的新设置
     */
    public void setAbility(AbilityInfoBean abilityInfoBean) {
        mVelriTraRepository.setAbility(abilityInfoBean)
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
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

                    // The echoed AbilityInfoBean is ignored, so callers see only the loading state
                    // and any error.
                    @Override
                    public void onNext(AbilityInfoBean abilityInfoBean) {
                    }
                });
    }


    /**
     * 将mac同步给远程
     */
    public void syncMacByQgj(String mac) {
        mVelriTraRepository.syncMacByQgj(bindSuccImei.get(), mac)
                .subscribe(new Observer<String>() {
                    // The IMEI sent with the MAC is read from bindSuccImei at the moment the call
                    // is made, so that field must already hold the bound vehicle's IMEI.
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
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

                    @Override
                    public void onNext(String s) {
                        //这里啥都不干;
                    }
                });
    }

    /**
     * 上传IMEI和GPS信息
     */
    public void setBleGps(String imei, String lan, String lot, String alt) {
        // The current time comes from TimeUtil.getCurTime. lot is passed before lan in this call,
        // which is the reverse of this method's own parameter order.
        mVelriTraRepository.reportBind(imei, TimeUtil.getCurTime(), lot, lan, alt)
                .subscribe(new Observer<String>() {
                    // This report starts no loading state, and its success value is discarded.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors surface, through dealThrowable, with any exception from it
                        // caught and printed.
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
