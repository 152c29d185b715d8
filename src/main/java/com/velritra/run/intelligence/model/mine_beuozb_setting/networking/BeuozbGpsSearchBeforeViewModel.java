/*
 * Holds the state and server calls for linking a GPS device IMEI to the IMEI held in imeiBefore.
 * onClick turns button taps into one-shot events, and checkGpsDevice validates a device pair and
 * routes any status code to a specific event. On success, checkGpsDevice stores the device bean
 * and registers its GPS IMEI through setNetKey. getNetStatus polls link status and counts its
 * calls in checkNum, while updateNetLink creates the link, so imeiBefore and a checkGpsDeviceBean
 * with a GPS IMEI must be set first. On failure, checkGpsDevice, getNetStatus and updateNetLink
 * post stopLoadEvent before the base error handler runs.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.networking;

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

public class BeuozbGpsSearchBeforeViewModel extends BaseViewModel {
    /**
     * Event fields are always set to a new Event, since ObservableField notifies only when the
     * stored reference changes.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> scanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchAgainEvent = new ObservableField<>();
    public final ObservableField<DeviceBean> deviceSelect = new ObservableField<>();
    public final ObservableField<Event<String>> deviceSelectEvent = new ObservableField<>();
    public final ObservableField<String> tipStr = new ObservableField<>();
    /**
     * Countdown seconds for the tip text; tipStr is built from it only once, in the constructor.
     */
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();
    public final ObservableField<String> searchTypeStr = new ObservableField<>();
    private VelritraRepository mVelriTraRepository;
    public final ObservableField<CheckGpsDeviceBean> checkGpsDeviceBean = new ObservableField<>();
    public final ObservableField<GetNetStatusBean> getNetStatusBean = new ObservableField<>();
    public final ObservableField<Event<String>> getNetStatusBeanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkGpsDeviceErroEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkGpsDeviceNoEvent = new ObservableField<>();
    /**
     * Unlike the other events, this one carries the whole response bean so the view can read its
     * fields.
     */
    public final ObservableField<Event<CheckGpsDeviceBean>> simStopEvent = new ObservableField<>();
    public final ObservableField<Event<String>> simOutEvent = new ObservableField<>();
    public final ObservableField<Event<String>> stopLoadEvent = new ObservableField<>();
    public final ObservableField<Event<String>> updateNetLinkSuccEvent = new ObservableField<>();
    /**
     * Incremented by getNetStatus before each request, so it counts attempts, including failed
     * ones.
     */
    public final ObservableField<Integer> checkNum = new ObservableField<>();
    public final ObservableField<String> imeiGpsBefore = new ObservableField<>();
    /**
     * Read by updateNetLink as the first link argument; it must be non-empty before that call.
     */
    public final ObservableField<String> imeiBefore = new ObservableField<>();
    public final ObservableField<String> bindSuccCarName = new ObservableField<>();
    public final ObservableField<Boolean> isAuth = new ObservableField<>();
    public final ObservableField<Boolean> isNetWorking = new ObservableField<>();
    /**
     * Posted when checkGpsDevice succeeds with a non-empty GPS IMEI, just before setNetKey runs.
     */
    public final ObservableField<Event<String>> type2 = new ObservableField<>();
    public final ObservableField<Integer> connectNum = new ObservableField<>();
    public final ObservableField<Integer> authNum = new ObservableField<>();

    public BeuozbGpsSearchBeforeViewModel() {
        mVelriTraRepository = new VelritraRepository();
        checkNum.set(0);
        searchTypeStr.set("0");
        searchTimeStr.set(6);
        // With searchTimeStr at 6 the text ends in "6s"; later changes to searchTimeStr do not
        // rebuild it.
        tipStr.set("正在搜索GPS智能中控 " + searchTimeStr.get() + "s");
        // isAuth and isNetWorking start true, and connectNum and authNum start at 0; this class
        // does not change them afterwards.
        isAuth.set(true);
        isNetWorking.set(true);
        connectNum.set(0);
        authNum.set(0);
    }

    /**
     * Maps button ids to events; a tap rejected by the throttle is dropped silently, and unknown
     * ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            // tv_scan and tv_scan_again raise the same scanEvent, but each passes its own id to
            // the throttle check.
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
            case R.id.tv_search_again://重新搜索
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_search_again)) {
                    searchAgainEvent.set(new Event<>(""));
                }
                break;

        }
    }

    /**
     * The three arguments are passed unchanged to checkSimDevice; the outcome reaches the view
     * only through the fields and events set in onNext and onError.
     */
    public void checkGpsDevice(String imeiSel, String imeiGps, Boolean isTrue) {
        mVelriTraRepository.checkSimDevice(imeiSel, imeiGps, isTrue)
                .subscribe(new Observer<CheckGpsDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CheckGpsDeviceBean bean) {
                        // A null bean returns before any event is posted, including stopLoadEvent.
                        if (bean == null) return;
                        // A non-empty netStatus marks a rejected check; an empty one is treated as
                        // success.
                        if (StringUtils.isNotEmptyString(bean.getNetStatus())) {
                            // Posted before the code is inspected, so loading stops for every
                            // status code, known or not.
                            stopLoadEvent.set(new Event<>(""));
                            // 90004 reports the GPS IMEI from the bean, 90003 and 90005 both
                            // report netMsg through the same event, 90007 and 90008 use the SIM
                            // events, and any other code shows netMsg as a plain message.
                            if (bean.getNetStatus() == "90004" || "90004".equals(bean.getNetStatus())) {
                                checkGpsDeviceErroEvent.set(new Event<>(bean.getImeiGps()));
                            } else if (bean.getNetStatus() == "90003" || "90003".equals(bean.getNetStatus())) {
                                checkGpsDeviceNoEvent.set(new Event<>(bean.getNetMsg()));
                            } else if (bean.getNetStatus() == "90005" || "90005".equals(bean.getNetStatus())) {
                                checkGpsDeviceNoEvent.set(new Event<>(bean.getNetMsg()));
                            } else if (bean.getNetStatus() == "90007" || "90007".equals(bean.getNetStatus())) {
                                simOutEvent.set(new Event<>(bean.getNetMsg()));
                            } else if (bean.getNetStatus() == "90008" || "90008".equals(bean.getNetStatus())) {
                                simStopEvent.set(new Event<>(bean));
                            } else {
                                showMessageEvent.set(new Event<>(bean.getNetMsg()));
                            }
                        } else {
                            // Stored before setNetKey so updateNetLink can later read this bean's
                            // GPS IMEI; e.g. a bean with an empty status and imeiGps set posts
                            // type2 and then registers that IMEI.
                            checkGpsDeviceBean.set(bean);
                            if (StringUtils.isNotEmptyString(bean.getImeiGps())) {
                                type2.set(new Event<>(""));
                                setNetKey(bean.getImeiGps());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // stopLoadEvent is set before dealThrowable, so it is posted even if
                            // the handler throws.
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
     * Stores whatever bean comes back without examining netStatus or posting an event; observers
     * of checkGpsDeviceBean see the change directly.
     */
    public void checkGpsDeviceForMac(String mac) {
        mVelriTraRepository.checkGpsDeviceForMac(mac)
                .subscribe(new Observer<CheckGpsDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckGpsDeviceBean bean) {
                        checkGpsDeviceBean.set(bean);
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
     * The success value is ignored; only failures become visible, through dealThrowable.
     */
    public void setNetKey(String netKey) {
        mVelriTraRepository.setNetKey(netKey)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String bean) {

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

    public void getNetStatus(String imei) {
        // Unboxes checkNum, which the constructor sets to 0; e.g. the third call leaves it at 3
        // before that response arrives.
        checkNum.set(checkNum.get() + 1);
        mVelriTraRepository.getNetStatus(imei)
                .subscribe(new Observer<GetNetStatusBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetNetStatusBean bean) {
                        // The bean is stored before the event fires, so an observer reacting to
                        // the event reads the new status.
                        getNetStatusBean.set(bean);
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

    public void updateNetLink() {
        // Both guards run before any request, showing a message and returning when either IMEI is
        // missing.
        if (StringUtils.isEmptyString(imeiBefore.get())) {
            showMessageEvent.set(new Event<>("蓝牙IMEI不能为空"));
            return;
        }
        if (checkGpsDeviceBean.get() == null || StringUtils.isEmptyString(checkGpsDeviceBean.get().getImeiGps())) {
            showMessageEvent.set(new Event<>("中控IMEI不能为空"));
            return;
        }
        // The third argument is always "1" here; on success, only updateNetLinkSuccEvent is
        // posted.
        mVelriTraRepository.updateNetLink(imeiBefore.get(), checkGpsDeviceBean.get().getImeiGps(), "1")
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String bean) {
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
     * An empty imeiGps is rejected with a message and no request; a successful removal shows a
     * confirmation message.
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
     * Sends the same repository request as delNetLink, but its success handler posts nothing, so
     * only failures reach the view.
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
