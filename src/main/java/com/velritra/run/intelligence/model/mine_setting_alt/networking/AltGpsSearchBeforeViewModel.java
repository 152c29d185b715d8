/*
 * Backs a GPS device search and pairing screen. Clicks and server replies are turned into
 * ObservableFields and one-shot Event objects that the view observes. Each network method
 * subscribes an anonymous Observer to a VelritraRepository call and writes the result back into a
 * field. A successful checkGpsDevice stores the returned bean and then calls setNetKey with its
 * GPS IMEI. updateNetLink reads that stored bean together with imeiBefore, so it needs an earlier
 * successful check. Failures go to the inherited dealThrowable, and most paths also fire
 * stopLoadEvent so the view can end its loading state.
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
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AltGpsSearchBeforeViewModel extends BaseViewModel {
    /**
     * Every event field is set with a fresh Event instance. ObservableField only notifies when the
     * new value is a different object, so reusing one Event, or re-setting an equal payload, would
     * not reach the view again.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> scanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchAgainEvent = new ObservableField<>();
    public final ObservableField<DeviceBean> deviceSelect = new ObservableField<>();
    public final ObservableField<Event<String>> deviceSelectEvent = new ObservableField<>();
    public final ObservableField<String> tipStr = new ObservableField<>();
    /**
     * Holds an Integer count rather than a String. The constructor starts it at 6 and appends it
     * to tipStr with an "s" suffix.
     */
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();
    public final ObservableField<String> searchTypeStr = new ObservableField<>();
    /**
     * Created once in the constructor and shared by every request method in this view model.
     */
    private VelritraRepository mVelriTraRepository;
    /**
     * Written by the success branch of checkGpsDevice and by checkGpsDeviceForMac. updateNetLink
     * reads it, so it must hold a bean with a non-empty GPS IMEI before linking.
     */
    public final ObservableField<CheckGpsDeviceBean> checkGpsDeviceBean = new ObservableField<>();
    public final ObservableField<GetNetStatusBean> getNetStatusBean = new ObservableField<>();
    public final ObservableField<Event<String>> getNetStatusBeanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkGpsDeviceErroEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkGpsDeviceNoEvent = new ObservableField<>();
    public final ObservableField<Event<String>> stopLoadEvent = new ObservableField<>();
    public final ObservableField<Event<String>> updateNetLinkSuccEvent = new ObservableField<>();
    /**
     * Counts getNetStatus calls. It starts at 0 and goes up before each request is sent, whether
     * or not that request later succeeds.
     */
    public final ObservableField<Integer> checkNum = new ObservableField<>();
    public final ObservableField<String> imeiGpsBefore = new ObservableField<>();
    /**
     * Read by updateNetLink as the first IMEI of the link. The caller must fill it, because an
     * empty value stops the link with a message.
     */
    public final ObservableField<String> imeiBefore = new ObservableField<>();
    public final ObservableField<String> bindSuccCarName = new ObservableField<>();
    public final ObservableField<Boolean> isAuth = new ObservableField<>();
    public final ObservableField<Boolean> isNetWorking = new ObservableField<>();


    /**
     * tipStr is built once from searchTimeStr. Later changes to searchTimeStr do not rewrite
     * tipStr on their own; with the starting value 6 the tip ends in "6s".
     */
    public AltGpsSearchBeforeViewModel() {
        mVelriTraRepository = new VelritraRepository();
        checkNum.set(0);
        searchTypeStr.set("0");
        searchTimeStr.set(6);
        tipStr.set("正在搜索GPS智能中控 " + searchTimeStr.get() + "s");
        isAuth.set(true);
        isNetWorking.set(true);
    }

    /**
     * Every branch is guarded by DoubleClickUtils.isFastDoubleClick keyed on that view id, so a
     * repeated tap within its window fires nothing. tv_scan and tv_scan_again both raise
     * scanEvent. Ids not listed here are ignored.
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
     * A reply with a non-empty netStatus is treated as a coded result and routed to a specific
     * event. A reply with an empty netStatus counts as success: the bean is stored and the network
     * key step follows.
     */
    public void checkGpsDevice(String data) {
        mVelriTraRepository.checkGpsDevice(data).subscribe(new Observer<CheckGpsDeviceBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CheckGpsDeviceBean checkGpsDeviceBean) {
                // A null bean returns with no event at all, so the loading state is not stopped on
                // this path.
                if(null == checkGpsDeviceBean){
                    return;
                }
                if (StringUtils.isNotEmptyString(checkGpsDeviceBean.getNetStatus())) {
                    // Fired before the status branches, so each coded reply ends loading,
                    // whichever branch it takes.
                    stopLoadEvent.set(new Event<>(""));
                    if(checkGpsDeviceBean.getNetStatus() == "90004"||"90004".equals(checkGpsDeviceBean.getNetStatus())){
                        // Status 90004 passes the GPS IMEI rather than the message, so the view
                        // knows which device the reply refers to.
                        checkGpsDeviceErroEvent.set(new Event<>(checkGpsDeviceBean.getImeiGps()));
                    }else if(checkGpsDeviceBean.getNetStatus() == "90003"||"90003".equals(checkGpsDeviceBean.getNetStatus())){
                        // Statuses 90003 and 90005 take the same route: checkGpsDeviceNoEvent with
                        // the server message.
                        checkGpsDeviceNoEvent.set(new Event<>(checkGpsDeviceBean.getNetMsg()));
                    }else if(checkGpsDeviceBean.getNetStatus() == "90005"||"90005".equals(checkGpsDeviceBean.getNetStatus())){
                        checkGpsDeviceNoEvent.set(new Event<>(checkGpsDeviceBean.getNetMsg()));
                    }else{
                        // Any other non-empty status shows the server message through the shared
                        // showMessageEvent.
                        showMessageEvent.set(new Event<>((checkGpsDeviceBean.getNetMsg())));
                    }

                } else {
                    // The qualified this is needed because the onNext parameter shadows the field
                    // of the same name.
                    AltGpsSearchBeforeViewModel.this.checkGpsDeviceBean.set(checkGpsDeviceBean);
                    // setNetKey runs only when a GPS IMEI came back. This success path fires no
                    // stopLoadEvent itself.
                    if (StringUtils.isNotEmptyString(checkGpsDeviceBean.getImeiGps()) ){
                        setNetKey(checkGpsDeviceBean.getImeiGps());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The catch keeps an exception thrown while handling the error from escaping
                // onError; it is only printed.
                try {
                    stopLoadEvent.set(new Event<>(""));
                    dealThrowable(throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Stores whatever bean arrives, null included. Unlike checkGpsDevice it does not inspect
     * netStatus, chain setNetKey or fire stopLoadEvent.
     */
    public void checkGpsDeviceForMac(String data) {
        mVelriTraRepository.checkGpsDeviceForMac(data).subscribe(new Observer<CheckGpsDeviceBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(CheckGpsDeviceBean checkGpsDeviceBeans) {
                checkGpsDeviceBean.set(checkGpsDeviceBeans);
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    dealThrowable(throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The returned String is ignored; only a failure is surfaced, through dealThrowable.
     */
    public void setNetKey(String data) {
        mVelriTraRepository.setNetKey(data).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    dealThrowable(throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getNetStatus(String data) {
        // Incremented before the request, so the count includes calls still in flight. For
        // example, a third call reads 3 even while its reply is pending.
        checkNum.set(checkNum.get() + 1);
        mVelriTraRepository.getNetStatus(data).subscribe(new Observer<GetNetStatusBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(GetNetStatusBean getNetStatusBeans) {
                // The bean is stored before the event is fired, so a listener reacting to
                // getNetStatusBeanEvent reads the new status.
                getNetStatusBean.set(getNetStatusBeans);
                getNetStatusBeanEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    stopLoadEvent.set(new Event<>(""));
                    dealThrowable(throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Two checks run in order, each showing a message and returning. First imeiBefore must be
     * non-empty, then a checked bean with a non-empty GPS IMEI must exist. Only then is the
     * request sent.
     */
    public void updateNetLink() {
        if(StringUtils.isEmptyString(imeiBefore.get())){
            showMessageEvent.set(new Event<>("蓝牙IMEI不能为空"));
            return;
        }
        if(null == checkGpsDeviceBean.get() || StringUtils.isEmptyString(checkGpsDeviceBean.get().getImeiGps())){
            showMessageEvent.set(new Event<>("中控IMEI不能为空"));
            return;
        }
        // Sends imeiBefore, the stored GPS IMEI and the literal "1". A success fires
        // updateNetLinkSuccEvent and ignores the returned String.
        mVelriTraRepository.updateNetLink(imeiBefore.get(),checkGpsDeviceBean.get().getImeiGps(),"1").subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String gensorBeans) {
                updateNetLinkSuccEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    // A failed link ends loading before the error is handled, as in the other
                    // request methods.
                    stopLoadEvent.set(new Event<>(""));
                    dealThrowable(throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * An empty GPS IMEI is refused with a message before any request is made.
     */
    public void delNetLink(String data) {
        if(StringUtils.isEmptyString(data)){
            showMessageEvent.set(new Event<>("IMEIGPS不能为空"));
            return;
        }

        mVelriTraRepository.delNetLinkByImeiGps(data).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String gensorBeans) {
                // A success shows a fixed message. This method fires no stopLoadEvent on either
                // success or failure.
                showMessageEvent.set(new Event<>("解除组网成功"));
            }

            @Override
            public void onError(Throwable throwable) {
                try {
                    dealThrowable(throwable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
