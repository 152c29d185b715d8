/*
 * Drives a screen that searches for Bluetooth devices and then completes a binding by calling the
 * server through VelritraRepository. onClick turns back, search and title taps into one-shot
 * Events. The scanned list, chosen device, countdown and bound-car fields are shared state that
 * the view fills between calls. updateQgjCarInfo reads bindSuccCarId at call time, so that field
 * must be set before the call. Results from updateQgjCarInfo and bikeBindAgain return as Events,
 * while setAbility and setNetKey act only on errors.
 */
package com.velritra.run.intelligence.model.qgj.viewmodel;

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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class QgjReplaceAlarmViewModel extends BaseViewModel {

    public final ObservableField<String> bindSuccCarId = new ObservableField<>();//绑定成功车辆ID
    public final ObservableField<String> bindSuccCarName = new ObservableField<>();//绑定成功车辆名
    public final ObservableField<String> bindSuccCarMac = new ObservableField<>();//绑定成功车辆MAC
    public final ObservableField<String> bindSuccImei = new ObservableField<>();//绑定成功imei
    public final ObservableField<List<String>> childrenPswd = new ObservableField<>();//子密码
    public final ObservableField<String> mainPswd = new ObservableField<>();//主密码
    public final ObservableField<String> imeiGps = new ObservableField<>();//imeiGps 双回路
    public final ObservableField<String> imei = new ObservableField<>();//imei 双回路

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchEvent = new ObservableField<>();
    public final ObservableField<Event<String>> helpEvent = new ObservableField<>();
    /**
     * bindSuccEvent and bikeBindAgainEvent carry server results to the view.
     * bikeBindAgainFaildEvent always carries an empty string, so only its arrival has meaning.
     */
    public final ObservableField<Event<UpdateQgjCarInfoBean>> bindSuccEvent = new ObservableField<>();
    public final ObservableField<Event<BikeBindBean>> bikeBindAgainEvent = new ObservableField<>();
    public final ObservableField<Event<String>> bikeBindAgainFaildEvent = new ObservableField<>();

    public final ObservableField<String> searchTypeStr = new ObservableField<>();
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();
    public final ObservableField<List<ScannedDevice>> searchDeviceList = new ObservableField<>();//扫描到的列表
    public final ObservableField<ScannedDevice> connectDevice = new ObservableField<>();//连接的蓝牙信息
    public final ObservableField<Event<String>> connectDeviceEvent = new ObservableField<>();
    public final ObservableField<Boolean> canSearchBefore = new ObservableField<>();//是否可以搜索前

    private VelritraRepository mVelriTraRepository;

    public QgjReplaceAlarmViewModel() {
        mVelriTraRepository = new VelritraRepository();
        // searchTypeStr starts at "0" and searchTimeStr at 30, an Integer despite its name.
        // canSearchBefore starts true, and the remaining fields are set to null explicitly, the
        // same value an ObservableField holds by default.
        this.searchTypeStr.set("0");//用于区分点击搜索的类型
        this.searchTimeStr.set(30);//倒计时时间
        this.searchDeviceList.set(null);//蓝牙列表
        this.bindSuccCarId.set(null);
        this.bindSuccCarName.set(null);
        this.bindSuccCarMac.set(null);
        this.bindSuccImei.set(null);
        this.childrenPswd.set(null);
        this.mainPswd.set(null);
        this.imeiGps.set(null);
        this.imei.set(null);
        this.canSearchBefore.set(true);
    }


    public void onClick(View v) {
        // A tap is forwarded only when DoubleClickUtils.isFastDoubleClick returns false for that
        // view id. Each payload is an empty string inside a new Event, so the field notifies on
        // every accepted tap.
        switch (v.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                    backEvent.set(new Event<>(""));
                break;
            case R.id.cl_search:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_search))
                    searchEvent.set(new Event<>(""));
                break;
            case R.id.tv_title:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_title))
                    helpEvent.set(new Event<>(""));
                break;
        }
    }

    public void setAbility(AbilityInfoBean abilityInfoBean) {
        // The loading indicator starts in onSubscribe and is closed in both onError and
        // onComplete, so it ends whichever way the request terminates. The bean passed to onNext
        // is ignored.
        mVelriTraRepository.setAbility(abilityInfoBean)
                .subscribe(new Observer<AbilityInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(AbilityInfoBean abilityInfoBean) {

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
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    public void updateQgjCarInfo() {
        // The car id is read from bindSuccCarId when this runs, and the second argument is fixed
        // at "1". If bindSuccCarId still holds its initial null, null is sent to the repository.
        mVelriTraRepository.updateQgjCarInfo(bindSuccCarId.get(), "1")
                .subscribe(new Observer<UpdateQgjCarInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(UpdateQgjCarInfoBean updateQgjCarInfoBean) {
                        // The result is posted in onNext while the loading indicator is still
                        // shown. endLoading runs only later, in onComplete or onError.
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
     * Unlike the other requests, this one starts no loading indicator and ignores its string
     * result, so a failure shows only through dealThrowable.
     */
    public void setNetKey(String netKey) {
        mVelriTraRepository.setNetKey(netKey)
                .subscribe(new Observer<String>() {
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

    public void bikeBindAgain(BikeBindAgainEcuBean bikeBindAgainEcuBean) {
        mVelriTraRepository.bikeBindAgain(bikeBindAgainEcuBean)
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
                            // The failure event is posted before endLoading and dealThrowable, so
                            // the view learns of the failure even if either later call throws and
                            // is caught below.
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
                            // endLoading sits in a try/catch, so an exception thrown while closing
                            // the indicator is printed and does not propagate out of onComplete.
                            endLoading();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

}
