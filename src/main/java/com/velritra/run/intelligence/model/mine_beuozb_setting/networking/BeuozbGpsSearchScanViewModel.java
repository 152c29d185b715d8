/*
 * View model for a screen that checks a GPS device and links it for networking: view clicks become
 * Event objects in ObservableFields, and each VelritraRepository call reports back by setting more
 * fields the view watches. checkGpsDevice or checkGpsDeviceForMac fills checkGpsDeviceBean, and
 * the IMEI path goes on to call setNetKey for the found imeiGps. getNetStatus polls link state and
 * counts each attempt in checkNum. updateNetLink needs imeiBefore and checkGpsDeviceBean filled
 * first, so a device check must succeed before it is called. delNetLink and delNetLinByImeiGps
 * remove a link by imeiGps.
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

public class BeuozbGpsSearchScanViewModel extends BaseViewModel {


    /**
     * Every click or result stores a new Event object. ObservableField notifies only when the
     * stored reference changes, so a fresh instance is what lets a repeated payload such as ""
     * reach observers again.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> scanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchAgainEvent = new ObservableField<>();
    public final ObservableField<DeviceBean> deviceSelect = new ObservableField<>();
    public final ObservableField<Event<String>> deviceSelectEvent = new ObservableField<>();
    public final ObservableField<String> tipStr = new ObservableField<>();
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();
    public final ObservableField<String> searchTypeStr = new ObservableField<>();

    /**
     * Each view model builds its own repository, and every request below goes through it.
     */
    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    /**
     * Result of the last device check. It is written by checkGpsDevice and checkGpsDeviceForMac
     * and read by updateNetLink.
     */
    public final ObservableField<CheckGpsDeviceBean> checkGpsDeviceBean = new ObservableField<>();
    public final ObservableField<GetNetStatusBean> getNetStatusBean = new ObservableField<>();
    public final ObservableField<Event<String>> getNetStatusBeanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkGpsDeviceErroEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkGpsDeviceNoEvent = new ObservableField<>();
    /**
     * Carries the whole bean rather than a message, so the receiver can read any of its fields.
     */
    public final ObservableField<Event<CheckGpsDeviceBean>> simStopEvent = new ObservableField<>();
    public final ObservableField<Event<String>> simOutEvent = new ObservableField<>();
    /**
     * Ends a loading state on error paths and on any checkGpsDevice reply with a non-empty
     * netStatus. Successful replies do not set it in this class.
     */
    public final ObservableField<Event<String>> stopLoadEvent = new ObservableField<>();
    public final ObservableField<Event<String>> updateNetLinkSuccEvent = new ObservableField<>();
    /**
     * Counts getNetStatus calls. It is raised before the request goes out, so it counts attempts
     * whether or not they succeed.
     */
    public final ObservableField<Integer> checkNum = new ObservableField<>();


    public final ObservableField<String> imeiGpsBefore = new ObservableField<>();
    /**
     * IMEI sent as the first argument of updateNetLink. If it is empty when that call is made, the
     * call stops with a message.
     */
    public final ObservableField<String> imeiBefore = new ObservableField<>();
    public final ObservableField<Boolean> isAuth  = new ObservableField<>();
    public final ObservableField<Boolean> isNetWorking  = new ObservableField<>();
    public final ObservableField<Event<String>> type2 = new ObservableField<>();

    public final ObservableField<Integer> connectNum  = new ObservableField<>();
    public final ObservableField<Integer> authNum  = new ObservableField<>();

    public BeuozbGpsSearchScanViewModel() {
        // Counters start at 0 so the unboxing in getNetStatus never meets null.
        checkNum.set(0);
        searchTypeStr.set("0");
        // The starting countdown is 6, and the next line bakes it into tipStr, giving text that
        // ends in "6s". tipStr is not rebuilt here when searchTimeStr changes later.
        searchTimeStr.set(6);
        tipStr.set("正在搜索GPS智能中控 " + String.valueOf(searchTimeStr.get()) + "s");
        isAuth.set(true);
        isNetWorking.set(true);
        connectNum.set(0);
        authNum.set(0);
    }

    /**
     * Maps a bound view's id to its event. Each case is guarded by
     * DoubleClickUtils.isFastDoubleClick keyed on that id, so a click it flags sets nothing. Ids
     * not listed are ignored.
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
            // The retry button raises the same scanEvent as tv_scan, so both buttons start one
            // scan flow.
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
        }
    }

    /**
     * Asks the server about the device for imei and passes oldImeiGps and isAquired through
     * unchanged. A reply with a non-empty netStatus is routed to exactly one event. A reply with
     * an empty netStatus is the success path.
     */
    public void checkGpsDevice(String imei, String oldImeiGps, Boolean isAquired) {
        mVelriTraRepository.checkSimDevice(imei, oldImeiGps, isAquired)
                .subscribe(new Observer<CheckGpsDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckGpsDeviceBean deviceBean) {
                        // A null bean ends here with no event, so no loading stop is signalled for
                        // it.
                        if (deviceBean == null) return;
                        if (StringUtils.isNotEmptyString(deviceBean.getNetStatus())){
                            // Any status reply ends loading first, before the event that follows.
                            stopLoadEvent.set(new Event<>(""));
                            // Each status is matched by reference or by equals. For example,
                            // "90005" fails the first two checks and lands in
                            // checkGpsDeviceNoEvent with the server's netMsg.
                            if (deviceBean.getNetStatus() =="90004" ||
                                    "90004".equals(deviceBean.getNetStatus())
                            ){
                                // Unlike the other branches, this one passes the bean's imeiGps
                                // rather than its message.
                                checkGpsDeviceErroEvent.set(new Event<>(deviceBean.getImeiGps()));
                            }else if (deviceBean.getNetStatus() =="90003" ||
                                    "90003".equals(deviceBean.getNetStatus())
                            ) {
                                checkGpsDeviceNoEvent.set(new Event<>(deviceBean.getNetMsg()));
                            }else if (deviceBean.getNetStatus() =="90005" ||
                                    "90005".equals(deviceBean.getNetStatus())
                            ){
                                checkGpsDeviceNoEvent.set(new Event<>(deviceBean.getNetMsg()));
                            }else if (deviceBean.getNetStatus() =="90007" ||
                                    "90007".equals(deviceBean.getNetStatus())
                            ){
                                simOutEvent.set(new Event<>(deviceBean.getNetMsg()));
                            }else if (deviceBean.getNetStatus() =="90008" ||
                                    "90008".equals(deviceBean.getNetStatus())
                            ){
                                simStopEvent.set(new Event<>(deviceBean));
                            }else {
                                // Any status not listed above shows netMsg through the inherited
                                // showMessageEvent.
                                showMessageEvent.set(new Event<>(deviceBean.getNetMsg()));
                            }
                        }else {
                            // The bean is stored even when imeiGps is empty, and updateNetLink
                            // will then refuse it with a message.
                            checkGpsDeviceBean.set(deviceBean);
                            if (StringUtils.isNotEmptyString(deviceBean.getImeiGps())){
                                // type2 fires before setNetKey starts, so observers learn of the
                                // found device without waiting for that request.
                                type2.set(new Event<>(""));
                                setNetKey(deviceBean.getImeiGps());
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ending loading and dealThrowable share one try, so an exception from
                        // either is printed instead of escaping the observer.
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
     * Looks up a device by MAC. Each result replaces checkGpsDeviceBean as it arrives, with no
     * netStatus routing and no stopLoadEvent on error.
     */
    public void checkGpsDeviceForMac(String mac) {
        mVelriTraRepository.checkGpsDeviceForMac(mac)
                .subscribe(new Observer<CheckGpsDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckGpsDeviceBean deviceBean) {
                        checkGpsDeviceBean.set(deviceBean);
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
     * Sends imeiGps to the server. A success value is ignored, and only errors reach
     * dealThrowable.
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

    public void getNetStatus(String imeiGps) {
        // Trace: checkNum goes from 0 to 1 on the first call and to 2 on the second, before either
        // reply arrives.
        int num = checkNum.get();
        checkNum.set(++num);
        mVelriTraRepository.getNetStatus(imeiGps)
                .subscribe(new Observer<GetNetStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(GetNetStatusBean bean) {
                         // The bean is stored before the event is set, so an observer reacting to
                         // getNetStatusBeanEvent reads the new bean.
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

    /**
     * Links the IMEI in imeiBefore with the imeiGps of checkGpsDeviceBean. If either is missing, a
     * message is shown and nothing is sent. The literal "1" is passed through as the third
     * argument.
     */
    public void updateNetLink() {
        if (StringUtils.isEmptyString(imeiBefore.get())) {
            showMessageEvent.set(new Event<>("蓝牙IMEI不能为空"));
            return;
        }
        if (checkGpsDeviceBean.get()== null|| StringUtils.isEmptyString(checkGpsDeviceBean.get().getImeiGps())) {
            showMessageEvent.set(new Event<>("中控IMEI不能为空"));
            return;
        }

        mVelriTraRepository.updateNetLink(imeiBefore.get(),checkGpsDeviceBean.get().getImeiGps(),"1")
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(String result) {
                        // Success only raises updateNetLinkSuccEvent. Unlike the error path, it
                        // does not set stopLoadEvent.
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
     * Removes the link for imeiGps and confirms success with a fixed message. An imeiGps that
     * StringUtils.isEmptyString flags shows a message instead.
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
                    public void onNext(String result) {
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
     * Makes the same request as delNetLink but says nothing on success. Only errors are reported,
     * through dealThrowable.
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
                    public void onNext(String result) {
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
