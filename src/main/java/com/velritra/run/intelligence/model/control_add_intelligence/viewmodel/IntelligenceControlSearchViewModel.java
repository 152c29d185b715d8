/*
 * Backs the search screen for adding a vehicle control unit. It has the same events, click
 * handling and request flow as IntelligenceControlSearchScanViewModel, except that the Bluetooth
 * IMEI used for linking comes from PrefsUtil's stored control info. checkGpsDevice is the entry
 * point: a success stores the bean and starts setNetKey, while failure statuses become specific
 * events after stopLoadEvent. The view can then poll getNetStatus, counted by checkNum, and call
 * updateNetLink once a check has stored a bean with an imeiGps. Each request reports errors
 * through dealThrowable, and each event is a fresh Event object so repeated events still notify
 * bindings.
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
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 添加智能中控了
 */
public class IntelligenceControlSearchViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();//返回
    public final ObservableField<Event<String>> scanEvent = new ObservableField<>();//扫码
    public final ObservableField<Event<String>> searchAgainEvent = new ObservableField<>();//重新搜索

    public final ObservableField<DeviceBean> deviceSelect = new ObservableField<>();//选择设备
    public final ObservableField<Event<String>> deviceSelectEvent = new ObservableField<>();

    /**
     * Search mode value that starts at 0, and nothing in this class changes it.
     */
    public final ObservableField<Integer> bleSearchType = new ObservableField<>();
    public final ObservableField<String> tipStr = new ObservableField<>();
    /**
     * Holds the search seconds as an Integer, starting at 6 and read into tipStr.
     */
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();
    public final ObservableField<String> searchTypeStr = new ObservableField<>();

    private VelritraRepository mVelriTraRepository;
    /**
     * Holds the last successful checkGpsDevice reply, and updateNetLink reads its imeiGps.
     */
    public final ObservableField<CheckGpsDeviceBean> checkGpsDeviceBean = new ObservableField<>();
    public final ObservableField<GetNetStatusBean> getNetStatusBean = new ObservableField<>();
    public final ObservableField<Event<String>> getNetStatusBeanEvent = new ObservableField<>();//GetNetStatus成功
    public final ObservableField<Event<String>> checkGpsDeviceErroEvent = new ObservableField<>();//checkSimDevice失败
    public final ObservableField<Event<String>> checkGpsDeviceNoEvent = new ObservableField<>();//checkSimDevice失败
    /**
     * For status 90008 the whole bean is passed, not just its message.
     */
    public final ObservableField<Event<CheckGpsDeviceBean>> simStopEvent = new ObservableField<>();
    public final ObservableField<Event<String>> simOutEvent = new ObservableField<>();
    public final ObservableField<Event<String>> stopLoadEvent = new ObservableField<>();//停止loading
    public final ObservableField<Event<String>> updateNetLinkSuccEvent = new ObservableField<>();//updateNetLink成功
    /**
     * getNetStatus raises this before each request, so it also counts failed polls.
     */
    public final ObservableField<Integer> checkNum = new ObservableField<>();//轮询次数
    public final ObservableField<Integer> connectNum = new ObservableField<>();//connect次数
    public final ObservableField<Integer> authNum = new ObservableField<>();//auth次数
    /**
     * Fired on a successful check with a non-empty imeiGps, right before setNetKey.
     */
    public final ObservableField<Event<String>> type2 = new ObservableField<>();


    public IntelligenceControlSearchViewModel() {
        super();
        mVelriTraRepository = new VelritraRepository();
        // Counters must start at 0, because getNetStatus unboxes checkNum to add one and a null
        // value would throw.
        checkNum.set(0);
        bleSearchType.set(0);
        searchTypeStr.set("0");
        // This is set before tipStr, which embeds it, so the prompt ends in " 6s".
        searchTimeStr.set(6);
        tipStr.set("正在搜索GPS智能中控 " + String.valueOf(searchTimeStr.get()) + "s");
        connectNum.set(0);
        authNum.set(0);
    }

    /**
     * Each button is debounced under its own id, and tv_scan and tv_scan_again both end in
     * scanEvent.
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
     * Sends imei, imeiGps and isAuth to checkSimDevice. A reply with a non-empty netStatus is a
     * failure, and an empty one is a success.
     */
    public void checkGpsDevice(String imei, String imeiGps, Boolean isAuth) {
        mVelriTraRepository.checkSimDevice(imei, imeiGps, isAuth)
                .subscribe(new Observer<CheckGpsDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckGpsDeviceBean checkGpsDeviceBean) {
                        // A null reply fires nothing, so loading stays shown.
                        if (checkGpsDeviceBean == null) return;
                        if (StringUtils.isNotEmptyString(checkGpsDeviceBean.getNetStatus())) {
                            // Stopping loading first covers every failure status, including
                            // unknown ones that fall through to the generic message.
                            stopLoadEvent.set(new Event<>(""));
                            // 90004 sends imeiGps to checkGpsDeviceErroEvent, and 90003 and 90005
                            // send netMsg to checkGpsDeviceNoEvent. 90007 sends netMsg to
                            // simOutEvent, and 90008 sends the bean to simStopEvent. For example,
                            // "90003" fires checkGpsDeviceNoEvent with netMsg.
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
                            // updateNetLink later checks the bean stored here, and this path does
                            // not stop loading.
                            IntelligenceControlSearchViewModel.this.checkGpsDeviceBean.set(checkGpsDeviceBean);
                            // Without an imeiGps the bean is kept, but neither type2 nor setNetKey
                            // runs.
                            if (StringUtils.isNotEmptyString(checkGpsDeviceBean.getImeiGps())) {
                                type2.set(new Event<>(""));
                                setNetKey(checkGpsDeviceBean.getImeiGps());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps a failure inside dealThrowable from leaving the observer, so it is
                        // only printed.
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
     * The reply is ignored, and only errors are reported.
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
     * Each call makes one poll and adds one to checkNum first. The caller decides when to stop
     * polling, for example by reading checkNum.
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
                        // The bean is set first and the event second, so a listener sees the new
                        // status.
                        IntelligenceControlSearchViewModel.this.getNetStatusBean.set(getNetStatusBean);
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
     * Reads the Bluetooth IMEI from PrefsUtil's stored control info and the control-unit IMEI from
     * the last successful check. If either is empty, a message is shown and nothing is sent.
     */
    public void updateNetLink() {
        if (StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getImei())) {
            showMessageEvent.set(new Event<>("蓝牙IMEI不能为空"));
            return;
        }
        if (checkGpsDeviceBean.get() == null || StringUtils.isEmptyString(checkGpsDeviceBean.get().getImeiGps())) {
            showMessageEvent.set(new Event<>("中控IMEI不能为空"));
            return;
        }
        // The IMEI is fetched from preferences again for the request, and the third argument is
        // the constant "1". Success fires updateNetLinkSuccEvent, and failure stops loading before
        // dealThrowable.
        mVelriTraRepository.updateNetLink(PrefsUtil.getCarControlInfo().getImei(), checkGpsDeviceBean.get().getImeiGps(), "1")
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
     * Removes the link for imeiGps, and a reply shows the success message. Errors go to
     * dealThrowable without stopLoadEvent.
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
}
