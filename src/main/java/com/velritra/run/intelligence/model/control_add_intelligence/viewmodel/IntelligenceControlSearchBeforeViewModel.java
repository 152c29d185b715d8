/*
 * Backs the device search page: taps become one-shot events, and a chain of repository calls
 * checks a found device and links it. checkGpsDevice sends the Bluetooth IMEI and MAC. A reply
 * with a net status goes to one of several error events, while a reply without one is stored in
 * checkGpsDeviceBean and, when it carries an IMEI, leads to setNetKey. updateNetLink later reads
 * imeiBefore and that stored bean, so it needs a device check first. getNetStatus counts its
 * attempts in checkNum, and two methods remove a link by device IMEI. Results reach the view only
 * through ObservableFields.
 */
package com.velritra.run.intelligence.model.control_add_intelligence.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.CheckGpsDeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;
import com.velritra.run.intelligence.model.control_add_intelligence.bean.GetNetStatusBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 搜索设备
 */
public class IntelligenceControlSearchBeforeViewModel extends BaseViewModel {


    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    /**
     * 扫码事件
     */
    public final ObservableField<Event<String>> scanEvent = new ObservableField<>();

    /**
     * 重新搜索
     */
    public final ObservableField<Event<String>> searchAgainEvent = new ObservableField<>();

    /**
     * 选中的设备
     */
    public final ObservableField<DeviceBean> deviceSelect = new ObservableField<>();


    public final ObservableField<Event<String>> deviceSelectEvent = new ObservableField<>();


    /**
     * 搜索提示
     */
    public final ObservableField<String> tipStr = new ObservableField<>();


    /**
     * Seconds value, 6 from the constructor, which is folded into tipStr.
     */
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();

    public final ObservableField<String> searchTypeStr = new ObservableField<>();

    /**
     * One repository serves every network call below. Each call subscribes directly, and
     * onSubscribe keeps no Disposable.
     */
    private VelritraRepository mVelriTraRepository = new VelritraRepository();
    /**
     * Last device check result. checkGpsDevice sets it only on a reply with no net status, while
     * checkGpsDeviceForMac sets it on any reply. updateNetLink reads its IMEI.
     */
    public final ObservableField<CheckGpsDeviceBean> checkGpsDeviceBean = new ObservableField<>();
    public final ObservableField<GetNetStatusBean> getNetStatusBean = new ObservableField<>();
    /**
     * Set right after getNetStatusBean, so an observer reacting to it reads the new bean.
     */
    public final ObservableField<Event<String>> getNetStatusBeanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkGpsDeviceErroEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkGpsDeviceNoEvent = new ObservableField<>();
    /**
     * Carries the whole check result rather than a string, so the view can read every field of
     * that reply.
     */
    public final ObservableField<Event<CheckGpsDeviceBean>> simStopEvent = new ObservableField<>();
    public final ObservableField<Event<String>> simOutEvent = new ObservableField<>();
    /**
     * Fired by the onError handlers of checkGpsDevice, getNetStatus and updateNetLink, and before
     * any net status branch in checkGpsDevice.
     */
    public final ObservableField<Event<String>> stopLoadEvent = new ObservableField<>();
    public final ObservableField<Event<String>> updateNetLinkSuccEvent = new ObservableField<>();
    /**
     * Counts getNetStatus calls from 0. It is raised before each request, so failed calls count
     * too.
     */
    public final ObservableField<Integer> checkNum = new ObservableField<>();
    public final ObservableField<String> imeiGpsBefore = new ObservableField<>();
    /**
     * Bluetooth IMEI sent by updateNetLink, which refuses to run while it is empty.
     */
    public final ObservableField<String> imeiBefore = new ObservableField<>();

    public final ObservableField<String> bindSuccCarName = new ObservableField<>();
    public final ObservableField<Integer> connectNum = new ObservableField<>();
    public final ObservableField<Integer> authNum = new ObservableField<>();

    public final ObservableField<Integer> netWorkingType = new ObservableField<>();

    /**
     * Fired when a device check returns no net status but a device IMEI. It shares its name with
     * checkGpsDevice's Boolean parameter.
     */
    public final ObservableField<Event<String>> type2 = new ObservableField<>();

    /**
     * Seeds defaults so Integer fields unbox without null; for example, getNetStatus adds 1 to
     * checkNum. tipStr is built once from searchTimeStr, giving 正在搜索GPS智能中控 6s, and does not
     * follow later changes to that value.
     */
    public IntelligenceControlSearchBeforeViewModel() {
        checkNum.set(0);
        searchTypeStr.set("0");
        searchTimeStr.set(6);
        tipStr.set("正在搜索GPS智能中控 " + searchTimeStr.get() + "s");
        connectNum.set(0);
        authNum.set(0);
        netWorkingType.set(0);
    }

    /**
     * Each case checks DoubleClickUtils with its own id before setting a new Event.
     * ObservableField only notifies when the stored reference changes, so the fresh Event makes
     * repeated taps reach the view. tv_scan and tv_scan_again both set scanEvent, so observers
     * cannot tell them apart.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_scan:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_scan)) {
                    return;
                }
                scanEvent.set(new Event<>(""));
                break;
            case R.id.tv_scan_again:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_scan_again)) {
                    return;
                }
                scanEvent.set(new Event<>(""));
                break;
            case R.id.tv_search_again:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_search_again)) {
                    return;
                }
                searchAgainEvent.set(new Event<>(""));
                break;
            default:
                break;
        }

    }


    /**
     * Checks a found device with the server by Bluetooth IMEI and MAC, passing type2 through
     * unchanged. The outcome is routed to fields and events rather than returned.
     */
    public void checkGpsDevice(String imeiBlue, String mac, Boolean type2) {

        mVelriTraRepository.checkSimDevice(imeiBlue, mac, type2)
                .subscribe(new Observer<CheckGpsDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CheckGpsDeviceBean data) {

                        // A null result ends handling with no event, not even stopLoadEvent.
                        if (data == null) {
                            return;
                        }

                        // A non-empty net status marks a reply to be routed by code. An empty one
                        // takes the success path below.
                        if (StringUtils.isNotEmptyString(data.getNetStatus())) {

                            // Loading is stopped first, so it ends whichever branch follows.
                            stopLoadEvent.set(new Event<>(""));
                            // Each branch also tests equals, so a status string with the same text
                            // matches even when it is a different object. For 90004 the event
                            // carries the device IMEI, not the server message.
                            if (data.getNetStatus() == "90004"
                                    || "90004".equals(data.getNetStatus())) {
                                checkGpsDeviceErroEvent.set(new Event<>(data.getImeiGps()));
                            } else if (data.getNetStatus() == "90003"
                                    || "90003".equals(data.getNetStatus())) {

                                // 90003 and 90005 share checkGpsDeviceNoEvent, and both pass the
                                // server message.
                                checkGpsDeviceNoEvent.set(new Event<>(data.getNetMsg()));

                            } else if (data.getNetStatus() == "90005"
                                    || "90005".equals(data.getNetStatus())) {

                                checkGpsDeviceNoEvent.set(new Event<>(data.getNetMsg()));

                            } else if (data.getNetStatus() == "90007"
                                    || "90007".equals(data.getNetStatus())) {

                                // 90007 passes the server message to simOutEvent.
                                simOutEvent.set(new Event<>(data.getNetMsg()));

                            } else if (data.getNetStatus() == "90008"
                                    || "90008".equals(data.getNetStatus())) {

                                // 90008 hands the whole bean to simStopEvent.
                                simStopEvent.set(new Event<>(data));
                            } else {
                                // Any status not listed, for example 90006, shows the server
                                // message through the inherited showMessageEvent.
                                showMessageEvent.set(new Event<>(data.getNetMsg()));
                            }
                        } else {

                            // The bean is stored before the IMEI check, so it is kept even when no
                            // device IMEI came back.
                            checkGpsDeviceBean.set(data);
                            if (StringUtils.isNotEmptyString(data.getImeiGps())) {
                                // The qualified name is needed because the Boolean parameter type2
                                // hides this field inside the method.
                                IntelligenceControlSearchBeforeViewModel.this.type2.set(new Event<>(""));
                                // setNetKey starts as soon as the event is set. Nothing here waits
                                // for its reply.
                                setNetKey(data.getImeiGps());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Anything thrown while handling the error is caught and printed, so it
                        // does not leave the observer.
                        try {
                            stopLoadEvent.set(new Event<>(""));
                            dealThrowable(e);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    /**
     * Looks a device up by MAC alone and stores whatever comes back. There is no net status
     * routing, no event is fired, and errors skip stopLoadEvent.
     */
    public void checkGpsDeviceForMac(String mac) {

        mVelriTraRepository.checkGpsDeviceForMac(mac)
                .subscribe(new Observer<CheckGpsDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CheckGpsDeviceBean data) {
                        checkGpsDeviceBean.set(data);

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Sends the device IMEI to the server. The reply is ignored, and only errors reach
     * dealThrowable.
     */
    public void setNetKey(String imeiGps) {

        mVelriTraRepository.setNetKey(imeiGps)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Asks for the network status of a device IMEI. Example: after three calls checkNum is 3,
     * whatever each reply was.
     */
    public void getNetStatus(String imeiGps) {

        checkNum.set(checkNum.get() + 1);

        mVelriTraRepository.getNetStatus(imeiGps)
                .subscribe(new Observer<GetNetStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetNetStatusBean data) {
                        // The bean is set before the event fires, so a listener for the event sees
                        // the new status.
                        getNetStatusBean.set(data);
                        getNetStatusBeanEvent.set(new Event<>(""));

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            stopLoadEvent.set(new Event<>(""));
                            dealThrowable(e);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Links the Bluetooth IMEI in imeiBefore to the device IMEI from the last check. Either value
     * missing shows a message and sends nothing.
     */
    public void updateNetLink() {
        if (StringUtils.isEmptyString(imeiBefore.get())) {
            showMessageEvent.set(new Event<>("蓝牙IMEI不能为空"));
            return;
        }

        // Guards the null bean before its IMEI is read, so a call before any successful check does
        // not throw.
        if (checkGpsDeviceBean.get() == null || StringUtils.isEmptyString(checkGpsDeviceBean.get().getImeiGps())) {
            showMessageEvent.set(new Event<>("中控IMEI不能为空"));
            return;
        }

        mVelriTraRepository.updateNetLink(imeiBefore.get(), checkGpsDeviceBean.get().getImeiGps(),"1")
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String data) {
                        // The reply body is ignored; observers only learn that the call succeeded.
                        updateNetLinkSuccEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            stopLoadEvent.set(new Event<>(""));
                            dealThrowable(e);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Removes a link by device IMEI and confirms success with a message. An empty IMEI shows a
     * message and sends no request.
     */
    public void delNetLink(String imeiGps) {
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
                    public void onNext(String data) {
                        showMessageEvent.set(new Event<>("解除组网成功"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Makes the same request as delNetLink with the same empty check, but success stays silent.
     * Only errors are reported, through dealThrowable.
     */
    public void delNetLinByImeiGps(String imeiGps) {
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
                    public void onNext(String data) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
