/*
 * Holds the observable state of the replace-alarm flow: the replaced car's identity, passwords and
 * IMEIs, scan settings and results, the device the user picked, and flags for which stage is
 * shown. UI actions and call results leave the view model as Event objects placed into
 * ObservableFields. A new Event is created for every set, so each set counts as a change and
 * notifies. Four calls go through VelritraRepository, and each passes errors to dealThrowable.
 * Three of them also show loading on subscribe and end it on completion or error; setNetKey shows
 * none.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm;

import android.view.View;

import androidx.databinding.ObservableField;

import com.ixvera.blesdk.scan.ScannedDevice;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bind_car.bean.BikeBindBean;
import com.velritra.run.intelligence.model.qgj.bean.AbilityInfoBean;
import com.velritra.run.intelligence.model.qgj.bean.BikeBindAgainEcuC39Bean;
import com.velritra.run.intelligence.model.qgj.bean.UpdateQgjCarInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class JlfbxwReplaceAlarmViewModel extends BaseViewModel {

    public final ObservableField<String> bindSuccCarId = new ObservableField<>();          //更换的车id
    public final ObservableField<String> bindSuccCarName = new ObservableField<>();        //绑定成功的车名
    public final ObservableField<String> bindSuccCarMac = new ObservableField<>();       // 绑定成功的车mac
    public final ObservableField<String> bindSuccImei = new ObservableField<>();       // 绑定成功的车imei

    public final ObservableField<List<String>> childrenPswd = new ObservableField<>();    // 子密码
    public final ObservableField<String> mainPswd = new ObservableField<>();              // 主密码
    public final ObservableField<String> imeiGps = new ObservableField<>();               // 定位芯片imei
    public final ObservableField<String> imei = new ObservableField<>();                  // 设备imei

    public final ObservableField<String> mainPswdHex = new ObservableField<>();              // 主密码hex
    public final ObservableField<String> childrenPswdHex = new ObservableField<>();          // 子密码hex
    public final ObservableField<String> bindBleName = new ObservableField<>();              // 蓝牙名称

    /**
     * Every event field below is set with a new Event so observers hear each action; for the
     * String events the payload is an empty string and carries no data.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchEvent = new ObservableField<>();
    public final ObservableField<Event<String>> helpEvent = new ObservableField<>();
    public final ObservableField<Event<UpdateQgjCarInfoBean>> bindSuccEvent = new ObservableField<>();
    public final ObservableField<Event<BikeBindBean>> bikeBindAgainEvent = new ObservableField<>();
    public final ObservableField<Event<String>> bikeBindAgainFaildEvent = new ObservableField<>();

    /**
     * Created once in the constructor and used by every repository call below.
     */
    private VelritraRepository mVelriTraRepository;
    public final ObservableField<String> searchTypeStr = new ObservableField<>();    //搜索的蓝牙类型
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();   //搜索时长
    public final ObservableField<Integer> modelType = new ObservableField<>();       //搜索界面切换类型：搜索时&搜索后

    public final ObservableField<List<VelritraDiscoveredBluetoothDevice>> searchDeviceList = new ObservableField<>();         // 搜索到的新车列表
    public final ObservableField<List<ScannedDevice>> qgjList = new ObservableField<>();    // 扫描到的设备列表
    /**
     * Written by the adapter's row click just before connectDeviceEvent, so it holds the latest
     * tapped device when that event is set.
     */
    public final ObservableField<VelritraDiscoveredBluetoothDevice> connectDevice = new ObservableField<>();             // 用户选中的车
    public final ObservableField<Event<String>> connectDeviceEvent = new ObservableField<>();                           // 通知去连接车

    public final ObservableField<Boolean> canSearchBefore = new ObservableField<>();     //搜索前的画面

    public final ObservableField<Boolean> canWritePawd = new ObservableField<>();       //搜索后，写入密码等参数画面
    public final ObservableField<Boolean> canLogin = new ObservableField<>();           //写入成功后，登录画面

    public JlfbxwReplaceAlarmViewModel() {
        mVelriTraRepository = new VelritraRepository();

        // Starting state before any search: search type "0", a search time of 30, and no scan
        // results, bound car, passwords or IMEIs.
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

        // modelType 0, with canWritePawd true and canLogin false, selects the first stage.
        // canSearchBefore is also set true above.
        modelType.set(0);
        canWritePawd.set(true);
        canLogin.set(false);

    }

    /**
     * Dispatches clicks from the bound views by id. Each case raises its event only when
     * DoubleClickUtils.isFastDoubleClick, given that view's id, reports no fast double click. Ids
     * not listed are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_search:  // 点击搜索
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_search)){
                    searchEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_back:  // 点击返回
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_title:  // 帮助
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_title)){
                    helpEvent.set(new Event<>(""));
                }
                break;
        }
    }

    /**
     * 设置设备能力信息
     */
    public void setAbility(AbilityInfoBean abilityInfo) {
        // Only loading state and errors are handled: onNext ignores the returned AbilityInfoBean,
        // so no event is published on success.
        mVelriTraRepository.setAbility(abilityInfo).subscribe(new Observer<AbilityInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(AbilityInfoBean abilityInfoBean) {
            }

            @Override
            public void onError(Throwable e) {
                // endLoading runs before dealThrowable inside one try, so an exception from
                // endLoading skips dealThrowable and is only printed.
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
     * 更换车辆成功后调用：更新车辆信息
     */
    public void updateQgjCarInfo() {
        // Reads bindSuccCarId at call time and sends it with the fixed second argument "1". The id
        // has to be filled before calling, because the constructor leaves it null.
        mVelriTraRepository.updateQgjCarInfo(bindSuccCarId.get(), "1")
                .subscribe(new Observer<UpdateQgjCarInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(UpdateQgjCarInfoBean updateQgjCarInfoBean) {
                // Each emitted result becomes a new bindSuccEvent; loading is ended later, in
                // onComplete or onError.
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
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 给车机设置netKey
     */
    public void setNetKey(String netKey) {
        // Unlike the other calls, this one shows no loading and publishes no result; only a
        // failure is acted on, through dealThrowable.
        mVelriTraRepository.setNetKey(netKey).subscribe(new Observer<String>() {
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
     * C39 重新绑定接口
     */
    public void bikeBindAgain(BikeBindAgainEcuC39Bean bean) {
        // Result and failure each get their own event: bikeBindAgainEvent carries the
        // BikeBindBean, and bikeBindAgainFaildEvent carries an empty string.
        mVelriTraRepository.bikeBindAgainC39(bean)
                .subscribe(new Observer<BikeBindBean>() {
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
                            // The failure event is set first, before endLoading and dealThrowable,
                            // so it is raised even if either of them throws.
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


}
