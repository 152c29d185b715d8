/*
 * Holds the observable state for a screen that looks up a GPS central-control device and then
 * links or unlinks it, with the view observing these fields. Clicks arrive through onClick and
 * become one-shot Event values. Server calls go through one VelritraRepository and report back by
 * setting Event fields or showMessageEvent. checkGpsDevice stores the found device in
 * checkGpsDeviceBean and, when it has a GPS IMEI, calls setNetKey; updateNetLink reads that stored
 * bean, so it only sends a request after such a lookup. Most failure handlers emit stopLoadEvent
 * before passing the error to dealThrowable.
 */
package com.velritra.run.intelligence.model.mine_rfjdjt_setting.net_working;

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
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class RfjdjtGpsSearchViewModel extends BaseViewModel {
    /**
     * Event fields are set with a fresh Event every time because ObservableField only notifies
     * when the new reference differs from the current one, so reusing a value would not reach the
     * view again.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> scanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchAgainEvent = new ObservableField<>();
    public final ObservableField<DeviceBean> deviceSelect = new ObservableField<>();
    public final ObservableField<Event<String>> deviceSelectEvent = new ObservableField<>();

    /**
     * Starts at 0 and this class never changes it.
     */
    public final ObservableField<Integer> bleSearchType = new ObservableField<>();

    public final ObservableField<String> tipStr = new ObservableField<>();
    /**
     * Search time in seconds, starting at 6; the tip text is built from it once in the
     * constructor.
     */
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();
    public final ObservableField<String> searchTypeStr = new ObservableField<>();
    private VelritraRepository mVelriTraRepository = new VelritraRepository();
    /**
     * Last device returned by checkGpsDevice without a status code; updateNetLink sends its GPS
     * IMEI.
     */
    public final ObservableField<CheckGpsDeviceBean> checkGpsDeviceBean = new ObservableField<>();
    public final ObservableField<GetNetStatusBean> getNetStatusBean = new ObservableField<>();

    public final ObservableField<Event<String>> getNetStatusBeanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkGpsDeviceErroEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkGpsDeviceNoEvent = new ObservableField<>();

    public final ObservableField<Event<String>> stopLoadEvent = new ObservableField<>();
    public final ObservableField<Event<String>> updateNetLinkSuccEvent = new ObservableField<>();
    /**
     * Counts getNetStatus calls, and is raised before each request, so failed attempts count too.
     */
    public final ObservableField<Integer> checkNum = new ObservableField<>();

    /**
     * Both flags start true, and this class never changes them after the constructor.
     */
    public final ObservableField<Boolean> isAuth = new ObservableField<>();// 是否授权
    public final ObservableField<Boolean> isNetWorking = new ObservableField<>();// 是否组网中

    public final ObservableField<Event<String>> type2 = new ObservableField<>();
    /**
     * Both counters start at 0, and this class does not update them.
     */
    public final ObservableField<Integer> connectNum = new ObservableField<>();// 连接次数
    public final ObservableField<Integer> authNum = new ObservableField<>();// 授权次数

    public RfjdjtGpsSearchViewModel() {
        checkNum.set(0);
        bleSearchType.set(0);
        searchTypeStr.set("0");
        searchTimeStr.set(6);
        // Built once, so with the starting value it ends in "6s"; later changes to searchTimeStr
        // do not rewrite it here.
        tipStr.set("正在搜索GPS智能中控 " + searchTimeStr.get() + "s");

        isAuth.set(true);
        isNetWorking.set(true);
        connectNum.set(0);
        authNum.set(0);
    }

    /**
     * Each button is debounced under its own id, and only a click that isFastDoubleClick rejects
     * as a double click is dropped.
     */
    public void onClick(View v) {
        switch (v.getId()) {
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
            // The retry-scan button fires the same scanEvent as tv_scan, so observers cannot tell
            // the two apart.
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
     * Looks up the GPS device for the given code, passing isCheck through to the repository, and
     * routes the reply either to an event or into checkGpsDeviceBean.
     */
    public void checkGpsDevice(String imeiCenter, final String code, Boolean isCheck) {
        mVelriTraRepository.checkGpsDeviceWithCode(imeiCenter, code, isCheck).subscribe(new Observer<CheckGpsDeviceBean>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull CheckGpsDeviceBean loginBean) {
                if (loginBean == null) {
                    return;
                }

                // A non-empty netStatus marks a status reply rather than a usable device, so
                // loading is stopped first and the code picks the event.
                if (StringUtils.isNotEmptyString(loginBean.getNetStatus())) {
                    stopLoadEvent.set(new Event<>(""));
                    // 90004 sends the GPS IMEI through checkGpsDeviceErroEvent; 90003 and 90005
                    // both send netMsg through checkGpsDeviceNoEvent; any other code shows netMsg
                    // as a plain message.
                    if (loginBean.getNetStatus() == "90004" || "90004".equals(loginBean.getNetStatus())) {
                        checkGpsDeviceErroEvent.set(new Event<>(loginBean.getImeiGps()));

                    } else if (loginBean.getNetStatus() == "90003" || "90003".equals(loginBean.getNetStatus())) {
                        checkGpsDeviceNoEvent.set(new Event<>(loginBean.getNetMsg()));
                    }else if (loginBean.getNetStatus() == "90005" || "90005".equals(loginBean.getNetStatus())) {
                        checkGpsDeviceNoEvent.set(new Event<>(loginBean.getNetMsg()));
                    } else {
                        showMessageEvent.set(new Event<>(loginBean.getNetMsg()));
                    }

                } else {
                    // Stored even without a GPS IMEI, in which case updateNetLink later refuses to
                    // run; this branch sends no stopLoadEvent.
                    checkGpsDeviceBean.set(loginBean);
                    if (StringUtils.isNotEmptyString(loginBean.getImeiGps()) ) {
                        // type2 is set before the setNetKey request starts, so the view is told of
                        // the device whatever that request returns.
                        type2.set(new Event<>(""));
                        setNetKey(loginBean.getImeiGps());
                    }


                }


            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The catch stops an exception thrown while handling the error from leaving
                // onError; it is only printed.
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
     * 设置组网密码
     */
    public void setNetKey(String key) {
        // The reply body is ignored; only a failure is reported, through dealThrowable, and no
        // stopLoadEvent is sent.
        mVelriTraRepository.setNetKey(key)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String str) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
        // checkNum starts at 0 in the constructor, so the first call makes it 1.
        checkNum.set(checkNum.get() + 1);
        mVelriTraRepository.getNetStatus(imei).subscribe(new Observer<GetNetStatusBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull GetNetStatusBean bean) {
                // The bean is stored before the event fires, so an observer of
                // getNetStatusBeanEvent reads the new status.
                getNetStatusBean.set(bean);
                getNetStatusBeanEvent.set(new Event<>(""));
            }

            @Override
            public void onError(@NonNull Throwable e) {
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
        // The car-control IMEI from preferences and the GPS IMEI from an earlier checkGpsDevice
        // must both be non-empty; each missing one shows its own message and no request is sent.
        if (StringUtils.isEmptyString(PrefsUtil.getCarControlInfo().getImei())) {
            showMessageEvent.set(new Event<>("蓝牙IMEI不能为空"));
            return;
        }
        if (checkGpsDeviceBean.get() == null || StringUtils.isEmptyString(checkGpsDeviceBean.get().getImeiGps())) {
            showMessageEvent.set(new Event<>("中控IMEI不能为空"));
            return;
        }
        // Sends the car-control IMEI, read from preferences again, with the stored GPS IMEI and a
        // fixed "1".
        mVelriTraRepository.updateNetLink(PrefsUtil.getCarControlInfo().getImei(), checkGpsDeviceBean.get().getImeiGps(), "1").subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String loginBean) {
                // Success sets updateNetLinkSuccEvent only; stopLoadEvent is emitted just on
                // failure.
                updateNetLinkSuccEvent.set(new Event<>(""));
            }

            @Override
            public void onError(@NonNull Throwable e) {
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
     * 解除组网
     */
    public void delNetLink(String imeiGps) {
        // An empty GPS IMEI shows a message and no request is made.
        if (StringUtils.isEmptyString(imeiGps)) {
            showMessageEvent.set(new Event<>("IMEIGPS不能为空"));
            return;
        }
        mVelriTraRepository.delNetLinkByImeiGps(imeiGps).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull String loginBean) {
                // Success shows a fixed message; neither outcome here emits stopLoadEvent.
                showMessageEvent.set(new Event<>("解除组网成功"));
            }

            @Override
            public void onError(@NonNull Throwable e) {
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
