/*
 * Works with the stored phone number: it reads the account from PrefsUtil, shows it masked, sends
 * a verification code to it with getCode and submits it with the entered code in phoneChangeFirst.
 * Successful requests are announced both on EventBus, with this class's EventNew codes, and
 * through codeEvent or nextEvent for the bound view. Back and the two buttons go through onClick,
 * with fast repeat taps dropped.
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

public class PhoneChangeViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> codeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> nextEvent = new ObservableField<>();
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<String> phoneNumber = new ObservableField<>();
    public final ObservableField<String> phoneTipNumber = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableField<String> codeStr = new ObservableField<>();
    public final ObservableField<Boolean> canCode = new ObservableField<>();
    public final ObservableField<Boolean> canNext = new ObservableField<>();
    private VelritraRepository velritraRepository = new VelritraRepository();

    public PhoneChangeViewModel() {
        // The account must hold at least seven characters, or substring(7, ...) throws during
        // construction.
        String account = PrefsUtil.getAccount();
        // Mask the middle four digits of the stored phone number
        String maskedAccount = account.substring(0, 3) + "****" + account.substring(7, account.length());
        // For an 11-character account such as 13812345678 the tip ends with 138****5678;
        // characters 3 to 6 are replaced whatever the length.
        phoneTipNumber.set("发送验证码到 " + maskedAccount);
        // phoneNumber keeps the unmasked number; requests use it, never the tip text.
        phoneNumber.set(account);
        code.set("");
        canCode.set(true);
        canNext.set(false);

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_code:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_code)) {
                    return;
                }
                getCode();
                break;
            case R.id.tv_next:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_next)) {
                    return;
                }
                phoneChangeFirst();
                break;
            default:
                break;

        }
    }

    void getCode() {
        // Only emptiness is checked; unlike BindNewPhoneViewModel, no format check runs because
        // the number comes from storage.
        if (phoneNumber.get() == null || "".equals(phoneNumber.get())) {
            showMessageEvent.set(new Event<>("手机号码不能为空"));
            return;
        }
        velritraRepository.getCode(phoneNumber.get()).subscribe(new Observer<String>() {


            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String string) {
                // Success is posted on EventBus with code 1001 before codeEvent is set.
                EventBus.getDefault().post(new EventNew(EventNew.codeEvent));
                codeEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // endLoading comes before dealThrowable so loading ends even if error handling
                    // throws; any exception is printed.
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

    void phoneChangeFirst() {
        if (phoneNumber.get() == null || "".equals(phoneNumber.get())) {
            showMessageEvent.set(new Event<>("手机号码不能为空"));
            return;
        }
        // Only the number is checked; the code is sent as entered.
        velritraRepository.phoneChangeFirst(phoneNumber.get(), code.get()).subscribe(new Observer<String>() {


            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String string) {
                // Success is posted with code 1002, then nextEvent is set for the bound view.
                EventBus.getDefault().post(new EventNew(EventNew.nextEvent));
                nextEvent.set(new Event<>(""));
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
     * Codes 1001 and 1002 also appear in the other EventNew classes of this package; subscribers
     * separate them by class.
     */
    public static class EventNew extends BaseEvent {
        public static final int codeEvent = 1001;
        public static final int nextEvent = 1002;

        public EventNew(int code) {
            super(code);
        }
    }

}
