/*
 * Loads an AccountManagementBean as soon as the view model is built and exposes it to the bound
 * view through ObservableField values and one-shot events. accountManagementData fetches the bean
 * from VelritraRepository, saves its phone through PrefsUtil, publishes the bean, then announces
 * it on EventBus and through beanEvent. The bind and unbind calls share reloadObserver, which on
 * success runs accountManagementData again so the screen redraws from fresh data. Every
 * subscription goes into one CompositeDisposable that onCleared clears.
 */
package com.velritra.run.intelligence.model.mine_setting.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_setting.bean.AccountManagementBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class AccountManagementViewModel extends BaseViewModel {
    /**
     * A new Event object is set for each signal because ObservableField notifies only when the
     * stored reference changes, so reusing one instance would swallow a second tap.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> changeEvent = new ObservableField<>();
    public final ObservableField<AccountManagementBean> accountManagementBean = new ObservableField<>();
    public final ObservableField<Event<String>> beanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> wechatEvent = new ObservableField<>();
    public final ObservableField<Event<String>> alipayEvent = new ObservableField<>();
    public final ObservableField<Boolean> weChatVisible = new ObservableField<>();
    public final ObservableField<Boolean> aliPayVisible = new ObservableField<>();

    VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * Shared by the load observer and every reloadObserver; clearing it in onCleared disposes
     * requests still running when the view model goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AccountManagementViewModel() {
        accountManagementData();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A tap on the same id that DoubleClickUtils reports as too fast returns here and
                // raises no event.
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            case R.id.tv_change:
                if (DoubleClickUtils.isFastDoubleClick(R.id.tv_change)) {
                    return;
                }
                changeEvent.set(new Event<>(""));
                break;
            default:
                break;

        }
    }

    /**
     * Loading is shown from subscription until onError or onComplete; the bean is handled only in
     * onNext.
     */
    void accountManagementData() {
        velritraRepository.accountManagementData().subscribe(new Observer<AccountManagementBean>() {


            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                startLoading();
            }

            @Override
            public void onNext(AccountManagementBean accountManagementBean) {
                // Persists the phone via PrefsUtil.saveAccount; the phone-change view models in
                // this package read an account back via PrefsUtil.getAccount.
                PrefsUtil.saveAccount(accountManagementBean.getPhone());
                AccountManagementViewModel.this.accountManagementBean.set(accountManagementBean);
                // The result is announced twice: an EventBus post with code 1002 for listeners
                // outside this binding, then beanEvent for the bound view.
                EventBus.getDefault().post(new EventNew(EventNew.beanEvent));
                beanEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // endLoading runs before dealThrowable so loading ends even if error handling
                    // throws; any exception is printed rather than thrown back into the RxJava
                    // callback.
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
     * Binds the Alipay account of the auth code; the account is loaded again to show it.
     */
    public void zfbLogin(String authCode) {
        velritraRepository.bind(authCode).subscribe(reloadObserver());
    }

    /**
     * Binds the WeChat account of the auth code; the account is loaded again to show it.
     */
    public void wxBind(String code) {
        velritraRepository.wxBind(code).subscribe(reloadObserver());
    }

    /**
     * Unbinds "wx" (WeChat) or "zfb" (Alipay); the account is loaded again to show it.
     */
    public void socialUnbound(String platform) {
        velritraRepository.socialUnbound(platform).subscribe(reloadObserver());
    }

    /**
     * One generic observer serves bind, wxBind and socialUnbound; the response value is ignored
     * and only success matters.
     */
    private <T> Observer<T> reloadObserver() {
        return new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                startLoading();
            }

            @Override
            public void onNext(T result) {
                // Success starts a new accountManagementData call with its own subscription and
                // loading cycle, so the shown bean reflects the changed binding.
                accountManagementData();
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
        };
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    /**
     * Its codes 1001 and 1002 repeat in other EventNew classes of this package, so subscribers
     * must tell them apart by class.
     */
    public static class EventNew extends BaseEvent {
        public static final int cancelNextEvent = 1001;
        public static final int beanEvent = 1002;

        public EventNew(int code) {
            super(code);
        }
    }

}
