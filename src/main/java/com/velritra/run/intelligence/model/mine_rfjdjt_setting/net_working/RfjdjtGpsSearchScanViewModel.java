/*
 * Keeps the state and server requests for a screen that scans for a GPS central control unit and
 * networks it with a Bluetooth device. The view watches the observable fields, and taps and
 * replies are delivered mostly as new Event objects. The device bean stored by checkGpsDevice or
 * checkGpsDeviceForMac is what updateNetLink reads, together with imeiBefore, so a device check
 * has to succeed first. Each request subscribes straight to a VelritraRepository stream, and
 * errors go to the base class's dealThrowable.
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
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RfjdjtGpsSearchScanViewModel extends BaseViewModel {

    /**
     * A new Event object is created on every set. Because ObservableField notifies only when the
     * reference changes, observers fire even though the payload is always the same empty string.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> scanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> searchAgainEvent = new ObservableField<>();
    public final ObservableField<DeviceBean> deviceSelect = new ObservableField<>();
    public final ObservableField<Event<String>> deviceSelectEvent = new ObservableField<>();
    public final ObservableField<String> tipStr = new ObservableField<>();
    /**
     * Holds the countdown in seconds as an Integer, not a string. Its value is copied into tipStr
     * once, when the constructor runs.
     */
    public final ObservableField<Integer> searchTimeStr = new ObservableField<>();
    public final ObservableField<String> searchTypeStr = new ObservableField<>();

    private VelritraRepository mVelriTraRepository =new VelritraRepository();
    /**
     * Last device check result, written by checkGpsDevice and by checkGpsDeviceForMac;
     * updateNetLink takes the unit's imeiGps from here.
     */
    public final ObservableField<CheckGpsDeviceBean> checkGpsDeviceBean = new ObservableField<>();  /*检测蓝牙gps中控 */
    public final ObservableField<GetNetStatusBean> getNetStatusBean = new ObservableField<>();
    public final ObservableField<Event<String>> getNetStatusBeanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkGpsDeviceErroEvent = new ObservableField<>();
    public final ObservableField<Event<String>> checkGpsDeviceNoEvent = new ObservableField<>();

    public final ObservableField<Event<String>> stopLoadEvent = new ObservableField<>();
    public final ObservableField<Event<String>> updateNetLinkSuccEvent = new ObservableField<>();

    /**
     * The constructor sets this to 0 first, because getNetStatus unboxes the value to add one and
     * would fail on null.
     */
    public final ObservableField<Integer> checkNum = new ObservableField<>();
    public final ObservableField<String> imeiGpsBefore = new ObservableField<>();
    /**
     * The caller must fill this before updateNetLink; if it is empty, updateNetLink shows a
     * message and makes no request.
     */
    public final ObservableField<String> imeiBefore = new ObservableField<>();

    public final ObservableField<Boolean> isAuth = new ObservableField<>();    //是否蓝牙认证
    public final ObservableField<Boolean> isNetWorking = new ObservableField<>();    //是否组网
    public final ObservableField<Event<String>> type2 = new ObservableField<>();
    /**
     * Both start at 0 so any code that adds to them does not unbox a null.
     */
    public final ObservableField<Integer> connectNum = new ObservableField<>();
    public final ObservableField<Integer> authNum = new ObservableField<>();

    /**
     * searchTimeStr must be set before tipStr, which is built from it; with 6 the tip ends in
     * "6s". Changing searchTimeStr afterwards leaves tipStr unchanged.
     */
    public RfjdjtGpsSearchScanViewModel() {
        checkNum.set(0);
        searchTypeStr.set("0");
        searchTimeStr.set(6);
        tipStr.set("正在搜索GPS智能中控 "+ String.valueOf(searchTimeStr.get())+"s");
        isAuth.set(true);
        isNetWorking.set(true);

        connectNum.set(0);
        authNum.set(0);
    }


    /**
     * Each case hands its own view id to the fast double-click check and raises its event only
     * when that check returns false. tv_scan and tv_scan_again share scanEvent.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
            }
            case R.id.tv_scan: {
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_scan)){
                    scanEvent.set(new Event<>(""));
                }
                break;
            }
            case R.id.tv_scan_again: {
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_scan_again)){
                    scanEvent.set(new Event<>(""));
                }
                break;
            }
            case R.id.tv_search_again: {
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_search_again)){
                    searchAgainEvent.set(new Event<>(""));
                }
                break;
            }
        }
    }


    /**
     * Queries the server with imei, code and searchSign. A reply with a netStatus is reported as a
     * status, and a reply without one is kept as the unit's data.
     */
    public void checkGpsDevice(String  imei, String code, Boolean searchSign ){
        mVelriTraRepository.checkGpsDeviceWithCode(imei,code,searchSign)
                .subscribe(new Observer<CheckGpsDeviceBean>() {

                    @Override
                    public void onNext(CheckGpsDeviceBean checkGpsDeviceBean) {
                        // A null reply returns with no event, so loading is not stopped here.
                        if(checkGpsDeviceBean==null)return;

                        if(StringUtils.isNotEmptyString(checkGpsDeviceBean.getNetStatus())){
                            // Loading stops for every reply that carries a status, before its code
                            // is checked.
                            stopLoadEvent.set(new Event<>(""));
                            // For example, status 90004 sends the unit's imeiGps to
                            // checkGpsDeviceErroEvent, while 90003 and 90005 share
                            // checkGpsDeviceNoEvent with netMsg. Any other code becomes a plain
                            // message. Each test matches equal strings as well as the same object.
                            if(checkGpsDeviceBean.getNetStatus()== "90004" || "90004".equals(checkGpsDeviceBean.getNetStatus()) ){
                                checkGpsDeviceErroEvent.set(new Event<>(checkGpsDeviceBean.getImeiGps()));
                            }else if(checkGpsDeviceBean.getNetStatus()== "90003" || "90003".equals(checkGpsDeviceBean.getNetStatus()) ){
                                checkGpsDeviceNoEvent.set(new Event<>(checkGpsDeviceBean.getNetMsg()));
                            }else if(checkGpsDeviceBean.getNetStatus()== "90005" || "90005".equals(checkGpsDeviceBean.getNetStatus()) ){
                                checkGpsDeviceNoEvent.set(new Event<>(checkGpsDeviceBean.getNetMsg()));
                            }else{
                                showMessageEvent.set(new Event<>(checkGpsDeviceBean.getNetMsg()));
                            }
                        }else{
                            // Stored first so that updateNetLink can use it later. If imeiGps is
                            // empty, the bean is kept, but type2 and setNetKey are skipped, and a
                            // later updateNetLink shows an error.
                            RfjdjtGpsSearchScanViewModel.this.checkGpsDeviceBean.set(checkGpsDeviceBean);
                            if(StringUtils.isNotEmptyString(checkGpsDeviceBean.getImeiGps())){
                                // type2 is raised before setNetKey is requested, so it does not
                                // wait for or depend on that request's outcome.
                                type2.set(new Event<>(""));
                                setNetKey( checkGpsDeviceBean.getImeiGps());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // Loading is stopped before dealThrowable runs, so it ends even if
                            // that call throws; the catch stops the exception from leaving the
                            // callback.
                            stopLoadEvent.set(new Event<>(""));
                            dealThrowable(e);
                        }catch (Exception error){
                            error.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Looks the unit up by macImeiGps and replaces checkGpsDeviceBean with the reply as is, with
     * no status check, no event and no stop of loading.
     */
    public void checkGpsDeviceForMac(String macImeiGps ){
        mVelriTraRepository.checkGpsDeviceForMac(macImeiGps)
                .subscribe(new Observer<CheckGpsDeviceBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CheckGpsDeviceBean checkGpsDeviceBean) {
                        RfjdjtGpsSearchScanViewModel.this.checkGpsDeviceBean.set(checkGpsDeviceBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // A failure here leaves loading running, since stopLoadEvent is not
                            // set.
                            dealThrowable(e);
                        }catch (Exception error){
                            error.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Requests the network key for the given GPS number and discards the reply. Failures go to
     * dealThrowable without stopping loading.
     */
    public void setNetKey(String gpsNumber ){
        mVelriTraRepository.setNetKey(gpsNumber)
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
                        }catch (Exception error){
                            error.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getNetStatus(String  imeiGps ){
        // The count rises before the request, so it counts attempts rather than successes: two
        // calls where one fails leave checkNum at 2.
        checkNum.set(checkNum.get()+1);  //查询组网状态次数+1
        mVelriTraRepository.getNetStatus(imeiGps)
                .subscribe(new Observer<GetNetStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(GetNetStatusBean getNetStatusBean) {
                        // The bean is stored first, then the event fires, so observers read the
                        // status that just arrived.
                        RfjdjtGpsSearchScanViewModel.this.getNetStatusBean.set(getNetStatusBean);
                        getNetStatusBeanEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            stopLoadEvent.set(new Event<>(""));
                            dealThrowable(e);
                        }catch (Exception error){
                            error.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks imeiBefore first, then a stored bean with a non-empty imeiGps. Either gap shows its
     * own message and stops without a request.
     */
    public void updateNetLink(){
        if(StringUtils.isEmptyString(imeiBefore.get())){
            showMessageEvent.set(new Event<>("蓝牙IMEI不能为空"));
            return;
        }
        if(checkGpsDeviceBean.get()!=null && !StringUtils.isEmptyString(checkGpsDeviceBean.get().getImeiGps())){
            // The last argument is always "1". A reply fires updateNetLinkSuccEvent; an error
            // stops loading and is passed to dealThrowable.
            mVelriTraRepository.updateNetLink(imeiBefore.get(),checkGpsDeviceBean.get().getImeiGps(),"1")
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(String result) {
                            updateNetLinkSuccEvent.set(new Event<>(""));
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                stopLoadEvent.set(new Event<>(""));
                                dealThrowable(e);
                            }catch (Exception error){
                                error.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else{
            showMessageEvent.set(new Event<>("中控IMEI不能为空"));
        }

    }

    /**
     * Guards against an empty imeiGps with a message, then removes the link and announces success.
     */
    public void delNetLink(String  imeiGps ){
        if(StringUtils.isEmptyString(imeiGps)){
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
                        // Success is shown to the user only here, not in delNetLinByImeiGps, which
                        // makes the same call.
                        showMessageEvent.set(new Event<>("解除组网成功"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        }catch (Exception error){
                            error.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Makes the same removal request as delNetLink with the same guard, but a successful reply
     * shows nothing.
     */
    public void delNetLinByImeiGps(String imeiGps){
        if(StringUtils.isEmptyString(imeiGps)){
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
                            // No stopLoadEvent is fired on failure here, so ending any loading
                            // state is left to other code.
                            dealThrowable(e);
                        }catch (Exception error){
                            error.printStackTrace();
                        }

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
