/*
 * Drives a device search and scan screen for adding an in-vehicle control unit. It holds
 * observable state and one-shot events that the view binds to, and it wraps repository calls whose
 * results are turned into those events. A typical flow starts with checkGpsDevice, which on
 * success stores the returned bean and starts setNetKey. The view can then poll getNetStatus, with
 * the poll count kept in checkNum, and finally call updateNetLink, which needs both the stored
 * bean and imeiBefore. Every request sends its errors to dealThrowable, and some error paths also
 * fire stopLoadEvent so the view can hide its loading state.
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
 * 添加智能中控了搜索扫描
 */
public class IntelligenceControlSearchScanViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回
    public final ObservableField<Event<String>> scanEvent = new ObservableField<>();//扫码
    public final ObservableField<Event<String>> searchAgainEvent = new ObservableField<>();//重新搜索

    public final ObservableField<DeviceBean> deviceSelect = new ObservableField<>();//选择设备
    public final ObservableField<Event<String>> deviceSelectEvent = new ObservableField<>();
    /**
     * The constructor builds the first text from searchTimeStr, so a value of 6 gives the search
     * prompt ending in " 6s".
     */
    public final ObservableField<String> tipStr = new ObservableField<>();
    /**
     * Holds the search seconds as an Integer, starting at 6.
     */
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();
    public final ObservableField<String> searchTypeStr = new ObservableField<>();

    private VelritraRepository mVelriTraRepository;
    /**
     * Holds the last reply stored by checkGpsDevice on success, or by checkGpsDeviceForMac.
     * updateNetLink takes the control-unit IMEI from it.
     */
    public final ObservableField<CheckGpsDeviceBean> checkGpsDeviceBean = new ObservableField<>();
    public final ObservableField<GetNetStatusBean> getNetStatusBean = new ObservableField<>();
    public final ObservableField<Event<String>> getNetStatusBeanEvent = new ObservableField<>();//GetNetStatus成功
    public final ObservableField<Event<String>> checkGpsDeviceErroEvent = new ObservableField<>();//checkSimDevice失败
    public final ObservableField<Event<String>> checkGpsDeviceNoEvent = new ObservableField<>();//checkSimDevice失败
    /**
     * Carries the whole bean rather than just its message, and is fired for status 90008.
     */
    public final ObservableField<Event<CheckGpsDeviceBean>> simStopEvent = new ObservableField<>();
    public final ObservableField<Event<String>> simOutEvent = new ObservableField<>();
    public final ObservableField<Event<String>> stopLoadEvent = new ObservableField<>();//停止loading
    public final ObservableField<Event<String>> updateNetLinkSuccEvent = new ObservableField<>();//updateNetLink成功
    /**
     * getNetStatus raises this before each request.
     */
    public final ObservableField<Integer> checkNum = new ObservableField<>();//轮询次数
    public final ObservableField<String> imeiGpsBefore = new ObservableField<>();//中控imei缓存
    /**
     * updateNetLink sends this value, and it must be non-empty or no request is made.
     */
    public final ObservableField<String> imeiBefore = new ObservableField<>();//蓝牙imei缓存
    public final ObservableField<Integer> connectNum = new ObservableField<>();//connect次数
    public final ObservableField<Integer> authNum = new ObservableField<>();//auth次数
    public final ObservableField<Integer> netWorkingType = new ObservableField<>();//当前网络状态
    /**
     * Fired when checkGpsDevice succeeds with a non-empty imeiGps, just before setNetKey is
     * started.
     */
    public final ObservableField<Event<String>> type2 = new ObservableField<>();


    public IntelligenceControlSearchScanViewModel() {
        super();
        mVelriTraRepository = new VelritraRepository();
        // Counters start at 0 because getNetStatus unboxes checkNum.get() to add one, which would
        // throw a NullPointerException on a null Integer.
        checkNum.set(0);
        searchTypeStr.set("0");
        // searchTimeStr must be set before tipStr, since the tip text reads it.
        searchTimeStr.set(6);
        tipStr.set("正在搜索GPS智能中控 " + String.valueOf(searchTimeStr.get()) + "s");
        connectNum.set(0);
        authNum.set(0);
        netWorkingType.set(0);
    }

    /**
     * Maps clicks to events, and each button is debounced under its own id. Both scan buttons fire
     * the same scanEvent, and every event is a new Event object so a repeated click still changes
     * the field and notifies bindings.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_scan:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_scan)) {
                    scanEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_scan_again:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_scan_again)) {
                    scanEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_search_again:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_search_again)) {
                    searchAgainEvent.set(new Event<>(""));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends imei, imeiGps and isAuth to the repository's checkSimDevice and sorts the reply by its
     * netStatus. A non-empty status is a failure, and an empty one is a success.
     */
    public void checkGpsDevice(String imei, String imeiGps, Boolean isAuth) {
        mVelriTraRepository.checkSimDevice(imei, imeiGps, isAuth)
                .subscribe(new Observer<CheckGpsDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckGpsDeviceBean checkGpsDeviceBean) {
                        // A null reply is dropped without firing any event, so loading is not
                        // stopped on this path.
                        if (checkGpsDeviceBean == null) return;
                        if (StringUtils.isNotEmptyString(checkGpsDeviceBean.getNetStatus())) {
                            // Loading is stopped before routing, so every failure status, known or
                            // not, hides it.
                            stopLoadEvent.set(new Event<>(""));
                            // Each known status maps to its own event. 90004 passes the imeiGps,
                            // 90003 and 90005 both pass netMsg to checkGpsDeviceNoEvent, 90007
                            // passes netMsg, and 90008 passes the whole bean. For example, a
                            // status of "90005" fires checkGpsDeviceNoEvent with the server
                            // message, and any other status shows netMsg as a generic message.
                            if (checkGpsDeviceBean.getNetStatus() == "90004" || "90004".equals(checkGpsDeviceBean.getNetStatus())) {
                                checkGpsDeviceErroEvent.set(new Event<>(checkGpsDeviceBean.getImeiGps()));
                            } else if (checkGpsDeviceBean.getNetStatus() == "90003" || "90003".equals(checkGpsDeviceBean.getNetStatus())) {
                                checkGpsDeviceNoEvent.set(new Event<>(checkGpsDeviceBean.getNetMsg()));
                            } else if (checkGpsDeviceBean.getNetStatus() == "90005" || "90005".equals(checkGpsDeviceBean.getNetStatus())) {
                                checkGpsDeviceNoEvent.set(new Event<>(checkGpsDeviceBean.getNetMsg()));
                            } else if (checkGpsDeviceBean.getNetStatus() == "90007" || "90007".equals(checkGpsDeviceBean.getNetStatus())) {
                                simOutEvent.set(new Event<>(checkGpsDeviceBean.getNetMsg()));
                            } else if (checkGpsDeviceBean.getNetStatus() == "90008" || "90008".equals(checkGpsDeviceBean.getNetStatus())) {
                                simStopEvent.set(new Event<>(checkGpsDeviceBean));
                            } else {
                                //其他错误
                                showMessageEvent.set(new Event(checkGpsDeviceBean.getNetMsg()));
                            }
                        } else {
                            // On the success path the bean is stored for updateNetLink, and
                            // stopLoadEvent is not fired here.
                            IntelligenceControlSearchScanViewModel.this.checkGpsDeviceBean.set(checkGpsDeviceBean);
                            // setNetKey runs only when the reply names a control unit. An empty
                            // imeiGps stores the bean but starts nothing else.
                            if (StringUtils.isNotEmptyString(checkGpsDeviceBean.getImeiGps())) {
                                type2.set(new Event<>(""));
                                setNetKey(checkGpsDeviceBean.getImeiGps());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Handling is wrapped so that an exception thrown inside dealThrowable is
                        // printed instead of escaping the observer.
                        try {
                            stopLoadEvent.set(new Event<>(""));
                            dealThrowable(e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Looks a device up by mac and stores the reply as is. It does not check netStatus or fire any
     * event, and failures only reach dealThrowable.
     */
    public void checkGpsDeviceForMac(String mac) {
        mVelriTraRepository.checkGpsDeviceForMac(mac)
                .subscribe(new Observer<CheckGpsDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckGpsDeviceBean checkGpsDeviceBean) {
                        IntelligenceControlSearchScanViewModel.this.checkGpsDeviceBean.set(checkGpsDeviceBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The reply to this request for imeiGps is ignored, and only errors are reported.
     */
    public void setNetKey(String imeiGps) {
        mVelriTraRepository.setNetKey(imeiGps)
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
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The counter rises before the request, so it counts attempts rather than replies. After three
     * calls it is 3 even if all three failed.
     */
    public void getNetStatus(String imeiGps) {
        checkNum.set(checkNum.get() + 1);//轮询次数+1
        mVelriTraRepository.getNetStatus(imeiGps)
                .subscribe(new Observer<GetNetStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetNetStatusBean getNetStatusBean) {
                        // The bean is stored before the event is fired, so a listener reacting to
                        // the event reads the new status.
                        IntelligenceControlSearchScanViewModel.this.getNetStatusBean.set(getNetStatusBean);
                        getNetStatusBeanEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            stopLoadEvent.set(new Event<>(""));
                            dealThrowable(e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Links the Bluetooth imeiBefore to the control unit from the last successful check. Each
     * missing input shows its own message and sends nothing.
     */
    public void updateNetLink() {
        if (StringUtils.isEmptyString(imeiBefore.get())) {
            showMessageEvent.set(new Event<>("蓝牙IMEI不能为空"));
            return;
        }
        if (checkGpsDeviceBean.get() == null || StringUtils.isEmptyString(checkGpsDeviceBean.get().getImeiGps())) {
            showMessageEvent.set(new Event<>("中控IMEI不能为空"));
            return;
        }
        // The third argument is sent as the constant "1". Success fires updateNetLinkSuccEvent,
        // and failure stops loading before dealThrowable.
        mVelriTraRepository.updateNetLink(imeiBefore.get(), checkGpsDeviceBean.get().getImeiGps(), "1")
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
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes the link for imeiGps and shows a success message when the server replies. Errors go
     * to dealThrowable without stopLoadEvent.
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
                    public void onNext(String s) {
                        showMessageEvent.set(new Event<>("解除组网成功"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Makes the same empty check and the same repository request as delNetLink, but stays silent
     * on success.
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
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
