/*
 * Backs a phone-number login screen through data binding. The layout writes phoneNumber, and
 * onClick routes taps either to one-shot Event fields the screen observes or to getCode. getCode
 * validates the number locally, then asks VelritraRepository to send a verification code and
 * raises codeSuccEvent or an error toast. wxLogin and zfbLogin send a code passed in by the
 * caller, store the returned ThirdLoginBean and raise one of three navigation events from its
 * flags. protocol loads agreement text into contentAgreementStr and then raises agreementEvent.
 * Every request calls startLoading on subscribe and endLoading on error or completion.
 */
package com.velritra.run.intelligence.model.login.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.NetworkUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.login.bean.ThirdLoginBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginPhoneCodeViewModel extends BaseViewModel {
    private static final String TAG = "LoginPhoneCodeViewModel";
    /**
     * Each instance creates its own repository, and all four request methods go through it.
     */
    private VelritraRepository velritraRepository = new VelritraRepository();

    public final ObservableField<String> phoneNumber = new ObservableField<>();
    public final ObservableField<Boolean> isAgree = new ObservableField<>();
    public final ObservableField<ThirdLoginBean> thirdLoginBean = new ObservableField<>();
    /**
     * Not set in this class; onClick reads these flags to choose between raising a login event and
     * showing a not-installed message.
     */
    public final ObservableField<Boolean> aliPayVisible = new ObservableField<>();
    public final ObservableField<Boolean> weChatVisible = new ObservableField<>();

    /**
     * Each event field gets a fresh Event on every trigger, because ObservableField only notifies
     * when the stored reference changes; setting the same instance again would raise no callback.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> codeSuccEvent = new ObservableField<>();
    public final ObservableField<Event<String>> wechatEvent = new ObservableField<>();
    public final ObservableField<Event<String>> alipayEvent = new ObservableField<>();
    public final ObservableField<Event<String>> thirdCodeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> homeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> infoEvent = new ObservableField<>();

    public final ObservableField<Event<String>> userAgreementEvent = new ObservableField<>();//用户协议
    public final ObservableField<Event<String>> privacyPolicyEvent = new ObservableField<>();//隐私政策

    public final ObservableField<String> titleAgreementStr = new ObservableField<>();
    public final ObservableField<String> contentAgreementStr = new ObservableField<>();
    public final ObservableField<Event<String>> agreementEvent = new ObservableField<>();
    /**
     * Carries validation and request error text from getCode, while the not-installed messages in
     * onClick go through showMessageEvent instead.
     */
    public final ObservableField<Event<String>> erroMsgToastEvent = new ObservableField<>();

    public LoginPhoneCodeViewModel() {
        // Starts empty rather than null, so the bound input shows nothing and getCode takes its
        // empty-number branch until the user types.
        phoneNumber.set("");
    }

    /**
     * Handles the back, iv_wechat, iv_alipay and get-code views, and any other id falls to default
     * and does nothing. Each branch passes its own id to DoubleClickUtils.isFastDoubleClick and
     * drops the tap when that returns true.
     */
    public void onClick (View view){
        switch (view.getId()) {
            case R.id.iv_back://返回键
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_wechat://微信
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_wechat)) {
                    // wechatEvent is raised only when weChatVisible holds true; otherwise a
                    // not-installed message is shown instead.
                    if (weChatVisible.get()){
                        wechatEvent.set(new Event<>(""));
                    }else {
                        showMessageEvent.set(new Event<>("未安装微信"));
                    }
                }
                break;
            case R.id.iv_alipay://支付宝
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_alipay)) {
                    if (aliPayVisible.get()){
                        alipayEvent.set(new Event<>(""));
                    }else {
                        showMessageEvent.set(new Event<>("未安装支付宝"));
                    }
                }
                break;
            case R.id.tv_msg://获取验证码
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_msg)) {
                    getCode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order: network, then non-empty, then first digit, then second digit. Only
     * the first failing check shows a toast, and the request is sent only when all of them pass.
     * Only the first two characters are checked; a number shorter than two characters is rejected,
     * but the full length and the remaining digits are not checked here.
     */
    void getCode(){
        // Network state is checked before the number, so an offline device gets the network toast
        // even when the number is also invalid.
        if (!NetworkUtils.isConnected()){
            erroMsgToastEvent.set(new Event<>("请检查手机网络"));
        }else {
            if (phoneNumber.get()!=null && !"".equals(phoneNumber.get())){
                // The first character must be "1"; for example "2381234" is rejected here before
                // its length is looked at.
                String substring1 = phoneNumber.get().substring(0, 1);
                LogUtil.i("zxubug","--------------------------------- substring1: "+substring1);
                if (!"1".equals(substring1)){
                    erroMsgToastEvent.set(new Event<>("请输入正确的手机号码"));
                    return;
                }else if (phoneNumber.get().length() < 2){
                    erroMsgToastEvent.set(new Event<>("请输入正确的手机号码"));
                    return;
                }else {
                    String substring2 = phoneNumber.get().substring(1, 2);
                    LogUtil.i("zxubug","--------------------------------- substring2: "+substring2);
                    // isDigit is evaluated first and short-circuits, so "1a" is rejected before
                    // Integer.parseInt could throw. The digits 0, 1 and 2 are also rejected, so
                    // "138..." passes while "120..." fails.
                    if (!Character.isDigit(substring2.charAt(0)) || Integer.parseInt(substring2) == 0 || Integer.parseInt(substring2) == 1 || Integer.parseInt(substring2) == 2){
                        erroMsgToastEvent.set(new Event<>("请输入正确的手机号码"));
                        return;
                    }else {
                        // onNext only raises codeSuccEvent and leaves ending the loading state to
                        // onComplete or onError.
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
                                // endLoading runs before the try, so loading ends even if the cast
                                // below throws.
                                endLoading();
                                try {
                                    // A message containing "429" is replaced by a generic
                                    // server-busy text, and any other ApiException message is
                                    // shown as is. An error that is not an ApiException makes the
                                    // cast throw ClassCastException, which the catch only prints,
                                    // so no toast appears.
                                    if (((ApiException) e).getMsg()!=null&&((ApiException) e).getMsg().contains("429")){
                                        erroMsgToastEvent.set(new Event<>("服务器繁忙，请稍后再试"));
                                    }else {
                                        erroMsgToastEvent.set(new Event<>(((ApiException) e).getMsg()));
                                    }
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
            }else {
                erroMsgToastEvent.set(new Event<>("手机号码不能为空"));
            }
        }
    }

    /**
     * Sends the given code through velritraRepository.zfbLogin. The bean is stored in
     * thirdLoginBean before any event fires, so whatever handles the event can read it.
     */
    public void zfbLogin(String code){
        velritraRepository.zfbLogin(code).subscribe(new Observer<ThirdLoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(ThirdLoginBean bean) {
                thirdLoginBean.set(bean);
                // Phone bound and info perfected raises homeEvent. Phone bound but info not
                // perfected raises infoEvent. No bound phone raises thirdCodeEvent.
                if (bean.getPhoneBanded()){
                    if (bean.getInfoPerfected()){
                        homeEvent.set(new Event<>(""));
                    }else {
                        infoEvent.set(new Event<>(""));
                    }
                }else {
                    thirdCodeEvent.set(new Event<>(""));
                }
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    // Errors go to the inherited dealThrowable here, unlike getCode, which builds
                    // its own toast text.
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

    /**
     * Same flow and routing as zfbLogin, except that the code is sent through
     * velritraRepository.wxLogin.
     */
    public void wxLogin(String code){
        velritraRepository.wxLogin(code).subscribe(new Observer<ThirdLoginBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(ThirdLoginBean bean) {
                thirdLoginBean.set(bean);
                if (bean.getPhoneBanded()){
                    if (bean.getInfoPerfected()){
                        homeEvent.set(new Event<>(""));
                    }else {
                        infoEvent.set(new Event<>(""));
                    }
                }else {
                    thirdCodeEvent.set(new Event<>(""));
                }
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

    public void protocol(String name){
        velritraRepository.protocol(name).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String s) {
                // Content is stored before agreementEvent is raised, so the event's observer reads
                // the new text rather than the previous one.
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
