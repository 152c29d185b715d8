/*
 * Backs a phone-binding screen whose prompt says that binding lets the user log in with wechat or
 * alipay. The layout writes phoneNumber, and onClick turns taps into one-shot Event fields or a
 * call to getCode. getCode stops only an empty number before asking VelritraRepository to send a
 * code. protocol loads agreement text into contentAgreementStr and then raises agreementEvent.
 * Both requests show loading from subscribe until error or completion and pass errors to
 * dealThrowable.
 */
package com.velritra.run.intelligence.model.login.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.login.bean.ThirdLoginBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginThirdCodeViewModel extends BaseViewModel {
    private VelritraRepository velritraRepository = new VelritraRepository();

    public final ObservableField<String> phoneNumber = new ObservableField<>();
    public final ObservableField<Boolean> isAgree = new ObservableField<>();
    public final ObservableField<ThirdLoginBean> thirdLoginBean = new ObservableField<>();
    /**
     * Fixed prompt set in the constructor, saying that after binding the user can log in directly
     * with wechat or alipay.
     */
    public final ObservableField<String> textString = new ObservableField<>();

    /**
     * Each trigger sets a new Event so ObservableField sees a changed reference and notifies
     * observers.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> codeSuccEvent = new ObservableField<>();
    public final ObservableField<Event<String>> userAgreementEvent = new ObservableField<>();//用户协议
    public final ObservableField<Event<String>> privacyPolicyEvent = new ObservableField<>();//隐私政策

    public final ObservableField<String> titleAgreementStr = new ObservableField<>();
    public final ObservableField<String> contentAgreementStr = new ObservableField<>();
    public final ObservableField<Event<String>> agreementEvent = new ObservableField<>();

    public LoginThirdCodeViewModel() {
        // Empty instead of null, so getCode's empty check shows its message until the user types.
        phoneNumber.set("");
        textString.set("绑定后可以直接使用微信或支付宝进行登录");
    }

    /**
     * Handles back, get-code and the two agreement links, and unknown ids do nothing. A tap for
     * which DoubleClickUtils.isFastDoubleClick returns true for that view id is dropped.
     */
    public void onClick (View view){
        switch (view.getId()) {
            case R.id.iv_back://返回键
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_msg://获取验证码
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_msg)) {
                    getCode();
                }
                break;
            // Both agreement branches only raise an event and load no text themselves; text comes
            // through protocol.
            case R.id.tv_user_protocol://用户协议弹窗
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_user_protocol)) {
                    userAgreementEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_privacy_policy://隐私政策弹窗
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_privacy_policy)) {
                    privacyPolicyEvent.set(new Event<>(""));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Unlike LoginPhoneCodeViewModel.getCode, this checks neither network state nor number format.
     * Only null or empty input is stopped, and through showMessage rather than a toast event.
     */
    void getCode(){
        if (phoneNumber.get()==null || "".equals(phoneNumber.get())){
            showMessage("手机号码不能为空");
            return;
        }
        // onNext only raises codeSuccEvent, and loading ends in onError or onComplete.
        velritraRepository.getCode(phoneNumber.get()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String s) {
                codeSuccEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    // endLoading comes first inside the try, so if it throws, dealThrowable is
                    // skipped and only the stack trace is printed.
                    dealThrowable(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void protocol(String name){
        velritraRepository.protocol(name).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String s) {
                // Stored before agreementEvent fires, so the event's observer reads the fetched
                // text.
                contentAgreementStr.set(s);
                agreementEvent.set(new Event<>(""));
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
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
