/*
 * Collects a new phone number and a verification code, checks the number locally and sends two
 * requests through VelritraRepository: getCode asks for a code to the entered number, and
 * phoneChangeSecond submits the new number, the code and phoneOld, an account read from PrefsUtil
 * at construction. Both methods check in the same order and stop at the first failure, setting a
 * message on showMessageEvent. Each success is announced both as an EventBus post of this class's
 * EventNew and as a one-shot event field for the bound view.
 */
package com.velritra.run.intelligence.model.mine_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class BindNewPhoneViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> codeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> confirmEvent = new ObservableField<>();
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableField<String> codeStr = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    /**
     * Read once at construction, so an account saved through PrefsUtil afterwards does not reach
     * this field.
     */
    public final ObservableField<String> phoneOld = new ObservableField<>();
    public final ObservableField<Boolean> canCode = new ObservableField<>();
    VelritraRepository velritraRepository = new VelritraRepository();

    public BindNewPhoneViewModel() {
        code.set("");
        phone.set("");
        phoneOld.set(PrefsUtil.getAccount());
        canCode.set(true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A tap on the same id that DoubleClickUtils reports as too fast returns here
                // without acting.
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_code:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_code)) {
                    return;
                }
                // Sending a code and confirming both go through the local checks below before any
                // request is made.
                getCode();
                break;
            case R.id.tv_confirm:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_confirm)) {
                    return;
                }
                phoneChangeSecond();
                break;
            default:
                break;

        }
    }

    void getCode() {
        // Checks run in order and stop at the first failure. Example: "" gives the empty-number
        // message; "23..." fails on its first character; "1" fails the length test; "12..." fails
        // on its second digit; "139..." passes. Only the first two characters are examined.
        if (phone.get() == null || "".equals(phone.get())) {
            showMessageEvent.set(new Event<>("手机号码不能为空"));
            return;
        }
        // The number needs at least two characters, a leading "1" and a digit second, so
        // substring(1, 2) and parseInt below are safe.
        if (!"1".equals(phone.get().substring(0, 1)) || phone.get().length() < 2 || !Character.isDigit(phone.get().charAt(1))) {
            showMessageEvent.set(new Event<>("请输入正确的手机号码"));
            return;
        }
        // The second digit of a mobile number may not be 0, 1 or 2
        String s = phone.get().substring(1, 2);
        if (Integer.parseInt(s) == 0 || Integer.parseInt(s) == 1 || Integer.parseInt(s) == 2) {
            showMessageEvent.set(new Event<>("请输入正确的手机号码"));
            return;
        }
        // Reached only when every check passed; loading runs from onSubscribe until onError or
        // onComplete.
        velritraRepository.getCode(phone.get()).subscribe(new Observer<String>() {


            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String string) {
                // Success is posted on EventBus with code 1001 before codeEvent is set for the
                // bound view.
                EventBus.getDefault().post(new EventNew(EventNew.codeEvent));
                codeEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // endLoading comes first so loading ends even if dealThrowable throws; any
                    // exception is printed, not passed back into RxJava.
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
     * Repeats getCode's number checks, then also requires a non-empty code before submitting.
     */
    void phoneChangeSecond() {
        if (phone.get() == null || "".equals(phone.get())) {
            showMessageEvent.set(new Event<>("手机号码不能为空"));
            return;
        }
        if (!"1".equals(phone.get().substring(0, 1)) || phone.get().length() < 2 || !Character.isDigit(phone.get().charAt(1))) {
            showMessageEvent.set(new Event<>("请输入正确的手机号码"));
            return;
        }
        String s = phone.get().substring(1, 2);
        if (Integer.parseInt(s) == 0 || Integer.parseInt(s) == 1 || Integer.parseInt(s) == 2) {
            showMessageEvent.set(new Event<>("请输入正确的手机号码"));
            return;
        }
        if (code.get() == null || "".equals(code.get())) {
            showMessageEvent.set(new Event<>("验证码不能为空"));
            return;
        }
        // phoneOld is sent as captured in the constructor, together with the new number and the
        // code as typed.
        velritraRepository.phoneChangeSecond(phone.get(), code.get(), phoneOld.get()).subscribe(new Observer<String>() {


            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String string) {
                // Success is posted with code 1002, then confirmEvent is set.
                EventBus.getDefault().post(new EventNew(EventNew.confirmEvent));
                confirmEvent.set(new Event<>(""));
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
     * Codes 1001 and 1002 also appear in other EventNew classes of this package; only the class
     * distinguishes them.
     */
    public static class EventNew extends BaseEvent {
        public static final int codeEvent = 1001;
        public static final int confirmEvent = 1002;

        public EventNew(int code) {
            super(code);
        }
    }

}
