/*
 * Drives the ownership-transfer detail screen: the user enters the recipient's phone, requests a
 * verification code, then confirms the transfer of the cached car. Clicks are routed by view id
 * through a double-click guard. Back and confirm only raise events for the screen, while the
 * get-code button calls getCode directly. getCode and transfer apply the same phone check before
 * calling the repository, and transfer also requires a non-empty code. Validation failures are
 * reported through showMessageEvent, and request outcomes through codeEvent and succEvent.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OwnerTransferDetailViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> codeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> confirmEvent = new ObservableField<>();
    public final ObservableField<Event<String>> succEvent = new ObservableField<>();
    /**
     * Car info is read once, in the constructor; transfer takes its car id from here.
     */
    public final ObservableField<CarControlInfoBean> userCarBean = new ObservableField<>();
    public final ObservableField<String> code = new ObservableField<>();
    public final ObservableField<String> codeStr = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    /**
     * This class only sets the starting values of the two button flags; nothing here changes them
     * afterwards.
     */
    public final ObservableField<Boolean> canCode = new ObservableField<>();
    public final ObservableField<Boolean> canConfirm = new ObservableField<>();

    private VelritraRepository velritraRepository = new VelritraRepository();




    public OwnerTransferDetailViewModel() {
        super();
        userCarBean.set(PrefsUtil.getCarControlInfo());
        code.set("");
        phone.set("");
        canCode.set(true);
        canConfirm.set(false);


    }

    /**
     * Dispatches on the clicked view's id. A click that the double-click guard flags as fast is
     * ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        } else  if (id ==R.id.tv_get_code) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_get_code)) {
                getCode();

            }
        } else if (id == R.id.tv_confirm) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_confirm)) {
                // Confirm does not call transfer itself; it only raises confirmEvent for the
                // screen to act on.
                confirmEvent.set(new Event<>(""));
            }
        }
    }

    void getCode() {
        if (phone.get() != null && !"".equals(phone.get())) {
            // 号码至少需要两位才能校验前两位
            if (phone.get().length() < 2) {
                showMessageEvent.set(new Event<>("请输入正确的手机号码"));
                return;
            }
            // The number must start with 1: for example, 13800001111 passes here, while
            // 23800001111 is rejected.
            if (!"1".equals(phone.get().substring(0, 1))) {
                showMessageEvent.set(new Event<>("请输入正确的手机号码"));
                return;
            }
            String twoMsg = phone.get().substring(1, 2);
                // The second character must be a digit other than 0, 1 or 2: for 12…, parseInt
                // gives 2 and the number is rejected, while for 15… it gives 5 and passes. The
                // isDigit test comes first, so a non-digit never reaches parseInt.
                if (!Character.isDigit(twoMsg.charAt(0)) || Integer.parseInt(twoMsg) == 0 || Integer.parseInt(twoMsg) == 1 || Integer.parseInt(twoMsg) == 2) {
                    showMessageEvent.set(new Event<>("请输入正确的手机号码"));
                    return;
            }
            // Only the phone is sent. On success, codeEvent tells the screen that the code was
            // sent.
            velritraRepository.sendVerCode(phone.get())
                    .subscribe(new Observer<String>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            startLoading();
                        }

                        @Override
                        public void onNext(String msg) {
                            codeEvent.set(new Event<>(""));
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                endLoading();
                                dealThrowable(e);
                            } catch (Exception exception) {
                                exception.printStackTrace();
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
        } else {
            // Reached when the phone is null or empty.
            showMessageEvent.set(new Event<>("手机号码不能为空"));
        }
    }


    /**
     * Repeats the phone checks from getCode before checking the code, so a bad phone is reported
     * first even when the code is also empty.
     */
    public void transfer() {
        if (phone.get() != null && !"".equals(phone.get())) {
            // 号码至少需要两位才能校验前两位
            if (phone.get().length() < 2) {
                showMessageEvent.set(new Event<>("请输入正确的手机号码"));
                return;
            }
            if (!"1".equals(phone.get().substring(0, 1))) {
                showMessageEvent.set(new Event<>("请输入正确的手机号码"));
                return;
            }
            String twoMsg = phone.get().substring(1, 2);
                if (!Character.isDigit(twoMsg.charAt(0)) || Integer.parseInt(twoMsg) == 0 || Integer.parseInt(twoMsg) == 1 || Integer.parseInt(twoMsg) == 2) {
                    showMessageEvent.set(new Event<>("请输入正确的手机号码"));
                    return;
            }
            if (code.get() != null && !"".equals(code.get())) {
                // The car id comes from the info cached at construction, not from a fresh
                // preferences read.
                velritraRepository.transfer(phone.get(), userCarBean.get().getCarId(), code.get())
                        .subscribe(new Observer<String>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                startLoading();
                            }

                            @Override
                            public void onNext(String msg) {
                                // succEvent is raised on the response, and endLoading follows in
                                // onComplete.
                                succEvent.set(new Event<>(""));
                            }

                            @Override
                            public void onError(Throwable e) {
                                try {
                                    endLoading();
                                    dealThrowable(e);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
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
            } else {
                // Reached only after the phone has passed every check.
                showMessageEvent.set(new Event<>("验证码不能为空"));
            }

        } else {
            showMessageEvent.set(new Event<>("手机号码不能为空"));
        }
    }
}
