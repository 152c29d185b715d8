/*
 * Holds the screen state and server calls for finding a GPS central-control unit and linking it
 * with the stored Bluetooth control unit, and exposes them as observable fields the view binds to.
 * The view reports clicks through onClick and reacts to the one-shot Event fields set here. A
 * lookup by IMEI must come first: checkGpsDevice stores the device bean and passes its GPS IMEI to
 * setNetKey, and updateNetLink later reads that stored bean. getNetStatus counts each call in
 * checkNum, and delNetLink asks the repository to remove a link by GPS IMEI.
 */
package com.velritra.run.intelligence.model.mine_setting_alt.networking;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.CheckGpsDeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.GetNetStatusBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AltGpsSearchViewModel extends BaseViewModel {

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> scanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchAgainEvent = new ObservableField<>();
    public final ObservableField<DeviceBean> deviceSelect = new ObservableField<>();
    public final ObservableField<Event<String>> deviceSelectEvent = new ObservableField<>();
    public final ObservableField<Integer> bleSearchType = new ObservableField<>();
    public final ObservableField<String> tipStr = new ObservableField<>();
    /**
     * An Integer count despite the name, shown with an s suffix in tipStr.
     */
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();
    public final ObservableField<String> searchTypeStr = new ObservableField<>();

    /**
     * Every server call in this class goes through this one repository instance.
     */
    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    public final ObservableField<CheckGpsDeviceBean> checkGpsDeviceBean = new ObservableField<>();//GPS设备信息
    public final ObservableField<GetNetStatusBean> getNetStatusBean = new ObservableField<>();//首次探测中控EVENT
    public final ObservableField<Event<String>> getNetStatusBeanEvent = new ObservableField<>();//首次探测中控EVENT
    public final ObservableField<Event<String>> checkGpsDeviceErroEvent = new ObservableField<>();//GPS未激活恢复出厂
    public final ObservableField<Event<String>> checkGpsDeviceNoEvent = new ObservableField<>();//出厂GPSIMEI未录入或未激活
    public final ObservableField<Event<String>> stopLoadEvent = new ObservableField<>();
    public final ObservableField<Event<String>> updateNetLinkSuccEvent = new ObservableField<>();
    /**
     * Starts at 0 in the constructor, which the increment in getNetStatus relies on, since
     * unboxing a null value would throw.
     */
    public final ObservableField<Integer> checkNum = new ObservableField<>();

    public final ObservableField<Boolean> isAuth = new ObservableField<>();
    public final ObservableField<Boolean> isNetWorking = new ObservableField<>();

    /**
     * Seeds the counter, search settings, tip and both flags so bindings start with values; the
     * tip is built once from searchTimeStr, so with 6 it ends in " 6s", and nothing here rebuilds
     * it if searchTimeStr later changes.
     */
    public AltGpsSearchViewModel() {
        checkNum.set(0);
        bleSearchType.set(0);
        searchTypeStr.set("0");
        searchTimeStr.set(6);
        tipStr.set("正在搜索GPS智能中控 " + String.valueOf(searchTimeStr.get()) + "s");
        isAuth.set(true);
        isNetWorking.set(true);
    }


    /**
     * Each control is checked by DoubleClickUtils under its own id, so a quick second tap on the
     * same control is dropped while other controls still respond. Both scan buttons raise the same
     * scanEvent, and any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                    backEvent.set(new Event<>(""));
                break;
            case R.id.tv_scan:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_scan))
                    scanEvent.set(new Event<>(""));
                break;
            case R.id.tv_scan_again:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_scan_again))
                    scanEvent.set(new Event<>(""));
                break;
            case R.id.tv_search_again:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_search_again))
                    searchAgainEvent.set(new Event<>(""));
                break;
        }
    }

    /**
     * A non-empty netStatus in the reply is treated as a failure code: loading stops and the code
     * picks which event fires. An empty status counts as success, and the bean is kept for
     * updateNetLink.
     */
    public void checkGpsDevice(String imei) {
        mVelriTraRepository.checkGpsDevice(imei).
                subscribe(new Observer<CheckGpsDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CheckGpsDeviceBean bean) {
                        // A null reply is ignored and leaves stopLoadEvent unset.
                        if (bean == null) return;
                        if (StringUtils.isNotEmptyString(bean.getNetStatus())) {
                            stopLoadEvent.set(new Event<>(""));
                            // 90004 sends the GPS IMEI to checkGpsDeviceErroEvent; 90003 and 90005
                            // both send the server message to checkGpsDeviceNoEvent; any other
                            // code is shown as a plain message.
                            if (bean.getNetStatus() == "90004" || "90004".equals(bean.getNetStatus())) {
                                checkGpsDeviceErroEvent.set(new Event<>(bean.getImeiGps()));
                            } else if (bean.getNetStatus() == "90003" || "90003".equals(bean.getNetStatus())) {
                                checkGpsDeviceNoEvent.set(new Event<>(bean.getNetMsg()));
                            } else if (bean.getNetStatus() == "90005" || "90005".equals(bean.getNetStatus())) {
                                checkGpsDeviceNoEvent.set(new Event<>(bean.getNetMsg()));
                            } else {
                                showMessageEvent.set(new Event<>(bean.getNetMsg()));
                            }
                        } else {
                            // Stored before setNetKey runs, so updateNetLink can use the GPS IMEI
                            // even if setNetKey later fails; this path sends no stopLoadEvent.
                            checkGpsDeviceBean.set(bean);
                            // setNetKey is called only when the reply carries a GPS IMEI.
                            if (StringUtils.isNotEmptyString(bean.getImeiGps())) {
                                setNetKey(bean.getImeiGps());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // stopLoadEvent is set before dealThrowable so loading ends even if
                        // dealThrowable throws; the catch prints that exception instead of letting
                        // it escape onError.
                        try {
                            stopLoadEvent.set(new Event<>(""));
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
     * The reply is ignored; failures go only to dealThrowable and do not send stopLoadEvent.
     */
    public void setNetKey(String netKey) {
        mVelriTraRepository.setNetKey(netKey).
                subscribe(new Observer<String>() {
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

    public void getNetStatus(String imeiGps) {
        // The count rises before the request, so it counts attempts rather than replies: after
        // three calls it is 3 even if all three failed.
        checkNum.set(checkNum.get() + 1);
        mVelriTraRepository.getNetStatus(imeiGps).
                subscribe(new Observer<GetNetStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetNetStatusBean bean) {
                        // The bean is stored before the event fires so observers of
                        // getNetStatusBeanEvent can read it from getNetStatusBean; success sends
                        // no stopLoadEvent.
                        getNetStatusBean.set(bean);
                        getNetStatusBeanEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            stopLoadEvent.set(new Event<>(""));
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
     * 组网
     */
    public void updateNetLink() {
        // Both IMEIs are checked before any request: the Bluetooth one from saved prefs, then the
        // GPS one from the bean that a successful checkGpsDevice stored.
        if (StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getImei())) {
            showMessageEvent.set(new Event<>("蓝牙IMEI不能为空"));
            return;
        }
        //之前需要先校验，否则IMEI为空
        if (checkGpsDeviceBean.get() == null || StringUtils.isEmptyString(checkGpsDeviceBean.get().getImeiGps())) {
            showMessageEvent.set(new Event<>("中控IMEI不能为空"));
            return;
        }
        // The third argument is always the fixed string "1"; on success only
        // updateNetLinkSuccEvent fires, and stopLoadEvent is sent only on error.
        mVelriTraRepository.updateNetLink(PrefsUtil.getCarControlInfo().getImei(),
                checkGpsDeviceBean.get().getImeiGps(), "1")
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        updateNetLinkSuccEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            stopLoadEvent.set(new Event<>(""));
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
     * 解除组网
     */
    public void delNetLink(String imeiGps) {
        // An empty GPS IMEI is rejected with a message before any request is made.
        if (StringUtils.isEmptyString(imeiGps)) {
            showMessageEvent.set(new Event<>("IMEIGPS不能为空"));
            return;
        }
        mVelriTraRepository.delNetLinkByImeiGps(imeiGps)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String str) {
                        showMessageEvent.set(new Event<>("解除组网成功"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike checkGpsDevice, getNetStatus and updateNetLink, errors here do
                        // not send stopLoadEvent.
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
