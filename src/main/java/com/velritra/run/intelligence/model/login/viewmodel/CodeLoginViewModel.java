/*
 * Drives the phone-number-and-SMS-code login screen. A click on the code button runs getCode
 * behind a double-click guard. Then login, or thirdLogin when a social account is being bound,
 * sends mac, phone and code to the repository. On success, both paths store the uid, account,
 * token and login flags in PrefsUtil, post EventNew.loginSuccess on EventBus, and call
 * getAllBasicMstDatas. That method saves the dictionaries and only then fires pageJumpEvent. Each
 * request calls startLoading on subscribe, and the view reacts to the Event fields.
 */
package com.velritra.run.intelligence.model.login.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.login.bean.BindPhoneBean;
import com.velritra.run.intelligence.model.login.bean.ThirdLoginBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class CodeLoginViewModel extends BaseViewModel {
    private VelritraRepository velritraRepository = new VelritraRepository();
    /**
     * Must hold a bean with a nested DataBean before thirdLogin runs, because thirdLogin reads
     * openId and platform from it directly.
     */
    public final ObservableField<ThirdLoginBean> thirdLoginBean = new ObservableField<>();
    public final ObservableField<Boolean> isThirdLogin = new ObservableField<>();
    /**
     * Sent as the first argument of both login and phoneBand. It has no default, so it is null
     * until the view sets it.
     */
    public ObservableField<String> mac = new ObservableField<>();
    public final ObservableField<String> phoneNumber = new ObservableField<>();
    public final ObservableField<Integer> seconds = new ObservableField<>();
    public final ObservableField<BindPhoneBean> myBindPhoneBean = new ObservableField<>();
    public final ObservableField<CarControlInfoBean> myCarControlBean = new ObservableField<>();
    /**
     * The event fields are always set to a new Event, even though the payload is always an empty
     * string. ObservableField only notifies when the stored object differs, so reusing one
     * instance would not trigger the view again.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> codeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> pageJumpEvent = new ObservableField<>();
    public final ObservableField<Event<String>> loginFailEvent = new ObservableField<>();

    /**
     * An empty phone number lets getCode's emptiness check reject a field the user never filled
     * in.
     */
    public CodeLoginViewModel() {
        isThirdLogin.set(false);
        phoneNumber.set("");
        seconds.set(60);
    }

    /**
     * Dispatches by view id. DoubleClickUtils is keyed by the same id, so a fast repeat on one
     * button does not block the other. Unknown ids are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<String>(""));
                }
                break;
            case R.id.tv_get_code:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_get_code)) {
                    getCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rejects only a null or empty number, showing a message that the phone number cannot be
     * empty. Any other string, well formed or not, is sent to the server as it is.
     */
    void getCode() {
        if (phoneNumber.get() == null || "".equals(phoneNumber.get())) {
            showMessage("手机号码不能为空");
            return;
        }
        velritraRepository.getCode(phoneNumber.get())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(String value) {
                        // Signals the view that the code was requested. The returned string itself
                        // is not used.
                        codeEvent.set(new Event<String>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // endLoading and dealThrowable are wrapped so that an exception thrown
                        // inside them is printed instead of escaping the observer.
                        try {
                            endLoading();
                            dealThrowable(e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Reads mac and phoneNumber at call time. The code argument is passed through unchanged.
     */
    public void login(String code) {
        velritraRepository.login(mac.get(),phoneNumber.get(), code)
                .subscribe(new Observer<BindPhoneBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(BindPhoneBean value) {
                        // Preferences are written before the EventBus post, so a subscriber that
                        // reads them when the event arrives sees the new uid and token.
                        PrefsUtil.saveUid(value.getUid());
                        PrefsUtil.saveAccount(phoneNumber.get());
                        // Stored as true whatever value.getInfoPerfected holds.
                        PrefsUtil.saveInfoPerfected(true);
                        PrefsUtil.saveIsLogin(true);
                        PrefsUtil.saveToken(value.getToken());
                        myBindPhoneBean.set(value);
                        EventBus.getDefault().post(new EventNew(EventNew.loginSuccess,value.getUid()));
                        // Starts a second request with its own loading indicator. The screen moves
                        // on only after that request succeeds.
                        getAllBasicMstDatas();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                            // Raised after dealThrowable has handled the error, so the view can
                            // reset its code input or other state.
                            loginFailEvent.set(new Event<String>(""));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            endLoading();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Binds the entered phone number to the social account in thirdLoginBean. Its success path
     * then follows the same sign-in steps as login.
     */
    public void thirdLogin(String code){
        velritraRepository.phoneBand(mac.get(),phoneNumber.get(), code
                        ,thirdLoginBean.get().getUserSocialDo().getOpenId()
                        ,thirdLoginBean.get().getUserSocialDo().getPlatform() )
                .subscribe(new Observer<BindPhoneBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startLoading();
                    }

                    @Override
                    public void onNext(BindPhoneBean value) {
                        // The bound account is signed in as login does.
                        PrefsUtil.saveUid(value.getUid());
                        PrefsUtil.saveAccount(phoneNumber.get());
                        PrefsUtil.saveInfoPerfected(true);
                        PrefsUtil.saveIsLogin(true);
                        PrefsUtil.saveToken(value.getToken());
                        myBindPhoneBean.set(value);
                        EventBus.getDefault().post(new EventNew(EventNew.loginSuccess,value.getUid()));
                        getAllBasicMstDatas();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            endLoading();
                            dealThrowable(e);
                            loginFailEvent.set(new Event<String>(""));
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
     * Requests all 23 named dictionaries in one call. If this request fails, the login data
     * already saved in PrefsUtil stays, but pageJumpEvent is not raised.
     */
    public void getAllBasicMstDatas() {
        final String[] dictNms = {
                "gender",
                "income",
                "job",
                "battery",
                "feedbackStatus",
                "feedbackType",
                "warnType",
                "sharePeriod",
                "webview",
                "focusPoint",
                "sensitiveness",
                "orderStatus",
                "simStatus",
                "messageType",
                "setCircleType",
                "simPackageStatus",
                "storeWarZone",
                "simPackageBuyStatus",
                "ageRange",
                "useFor",
                "simPackageType",
                "feedbackTypeForSale",
                "channel"};
            velritraRepository.getMultipleDictBeansByDictNms(dictNms)
                    .subscribe(new Observer<MultipleTypeDictBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            startLoading();
                        }

                        @Override
                        public void onNext(MultipleTypeDictBean multipleTypeDictBeans) {
                            PrefsUtil.saveAllBasicDictData(multipleTypeDictBeans);
                            // Fired only after the dictionaries are saved, so the next page can
                            // read them from PrefsUtil.
                            pageJumpEvent.set(new Event<String>(""));
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                endLoading();
                                dealThrowable(e);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {
                            try {
                                endLoading();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
    }

    /**
     * Login-success event posted on EventBus with event code 1001 and the user's uid as its value.
     */
    public static class EventNew extends BaseEvent {
        public static final int loginSuccess = 1001;


        public EventNew(int eventCode, Object initValue) {
            super(eventCode, initValue);
        }
    }
}
