/*
 * Shows which WeChat and Alipay accounts are linked to the user and lets the user bind or unbind
 * each. A tap on either switch sets a view-model event, and its callback reads
 * accountManagementBean to choose between bind and unbind. The choice is recorded in
 * wechatCancelSelect or alipayCancelSelect, the text is written into an activity-scoped dialog
 * model, and a confirmation dialog is shown. Confirming an unbind calls socialUnbound, while
 * confirming a bind starts the third-party login, whose auth code returns as an EventBus event
 * passed to zfbLogin or wxBind. beanEvent resyncs the switches, and an account-cancel event
 * restarts the app.
 */
package com.velritra.run.intelligence.model.mine_setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityAccountManagementBinding;
import com.velritra.run.intelligence.model.mine_setting.activity.PhoneChangeActivity;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.AccountManagementViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.ThirdLoginUtil;
import com.velritra.run.intelligence.view.dialog.MiddleDialog;
import com.velritra.run.intelligence.view.dialog.MiddleDialogViewModel;
import com.velritra.run.intelligence.view.dialog.MiddleWeChatDialog;
import com.velritra.run.intelligence.view.dialog.MiddleWeChatDialogViewModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountManagementFragment extends BaseFragment {
    private ActivityAccountManagementBinding mBinding;
    private AccountManagementViewModel mViewModel;
    private MiddleWeChatDialogViewModel middleWeChatViewModel;
    private MiddleDialogViewModel middleAlipayViewModel;
    private MiddleWeChatDialog middleWeChatDialog;
    private MiddleDialog middleAlipayDialog;
    /**
     * Pending WeChat dialog action: 1 means bind, 2 means unbind. The default 0 matches neither
     * case of the confirm switch, so a confirm does nothing.
     */
    private int wechatCancelSelect;
    /**
     * Pending Alipay dialog action, using the same encoding as wechatCancelSelect.
     */
    private int alipayCancelSelect = 0;
    /**
     * WeChat SDK handle supplied by getInstance. It stays null when the no-argument constructor is
     * used, and a confirmed WeChat bind then does nothing.
     */
    private IWXAPI iwxapi;

    /**
     * This is the constructor the framework uses when it re-creates the fragment, so iwxapi is
     * null in that case.
     */
    public AccountManagementFragment() {
    }

    public AccountManagementFragment(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }

    public static AccountManagementFragment getInstance(IWXAPI iwxapi) {
        return new AccountManagementFragment(iwxapi);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        mBinding = ActivityAccountManagementBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(AccountManagementViewModel.class);
        // The dialog view models are activity-scoped too, so one instance of each backs every
        // dialog this fragment creates.
        middleWeChatViewModel = ViewModelProviders.of(getActivity()).get(MiddleWeChatDialogViewModel.class);
        middleAlipayViewModel = ViewModelProviders.of(getActivity()).get(MiddleDialogViewModel.class);
        // These install flags are read again at confirm time to choose between starting the login
        // and showing a "not installed" toast.
        mViewModel.aliPayVisible.set(ThirdLoginUtil.isAliPayInstalled(getContext()));
        mViewModel.weChatVisible.set(ThirdLoginUtil.isWeixinAvilible(getContext()));

        mBinding.setViewModel(mViewModel);
        // Registered for the whole fragment lifetime; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        // 9: Alipay auth code, 16: WeChat auth code
        switch (baseEvent.getTag()) {
            case 9:
                // An empty code is ignored, so no bind request is sent for it.
                String authCode = baseEvent.getObject().toString();
                if (authCode != null && authCode.length() > 0) {
                    mViewModel.zfbLogin(authCode);
                }
                break;
            case 16:
                String wxCode = baseEvent.getObject().toString();
                if (wxCode != null && wxCode.length() > 0) {
                    mViewModel.wxBind(wxCode);
                }
                break;

        }
    }

    /**
     * LogOffFragment posts cancelNextEvent once the account is cancelled: signed out, back to login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountEvent(AccountManagementViewModel.EventNew event) {
        // Tags of EventNew other than cancelNextEvent are ignored here.
        if (event.getTag() == AccountManagementViewModel.EventNew.cancelNextEvent) {
            restartApp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48f);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void addEventListener() {
        // A tap on a switch asks to bind or unbind that account.
        mBinding.setWechat.setOnClickListener(v -> mViewModel.wechatEvent.set(new Event<>("")));
        // A new Event object is set on every tap, so the observable field sees a changed value and
        // fires even on repeated taps.
        mBinding.setAlipay.setOnClickListener(v -> mViewModel.alipayEvent.set(new Event<>("")));

        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });

        mViewModel.changeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.launchActivity(getActivity(), PhoneChangeActivity.class,null);
            }
        });

        mViewModel.beanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The bean is pushed into the binding, and both switches are then set from the
                // account state.
                mBinding.setBean(mViewModel.accountManagementBean.get());
                // Boolean.TRUE.equals treats a null flag as not bound, so the switch shows off.
                mBinding.setWechat.setChecked(Boolean.TRUE.equals(mViewModel.accountManagementBean.get().getWx()));
                mBinding.setAlipay.setChecked(Boolean.TRUE.equals(mViewModel.accountManagementBean.get().getZfb()));
            }
        });

        mViewModel.wechatEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // No dialog is shown until the bean has loaded, because choosing bind or unbind
                // depends on it.
                if (mViewModel.accountManagementBean.get() == null) {
                    return;
                }
                if (Boolean.TRUE.equals(mViewModel.accountManagementBean.get().getWx())){
                    // Example: if getWx() is true the select becomes 2 and the dialog offers an
                    // unbind, and confirming calls socialUnbound("wx").
                    wechatCancelSelect = 2;
                    middleWeChatViewModel.titleStr.set("");
                    middleWeChatViewModel.titleVisibility.set(false);
                    middleWeChatViewModel.contentStr.set("解除微信账号的绑定，解除后无法使用微信账号快速登录【示例应用】是否进行解绑");
                    middleWeChatViewModel.cancelStr.set("取消");
                    middleWeChatViewModel.confirmStr.set("确认解绑");
                }else {
                    wechatCancelSelect = 1;
                    middleWeChatViewModel.titleStr.set("");
                    middleWeChatViewModel.titleVisibility.set(false);
                    middleWeChatViewModel.contentStr.set("授权绑定后，可以使用此微信账号快速登录【示例应用】是否进行绑定");
                    middleWeChatViewModel.cancelStr.set("取消");
                    middleWeChatViewModel.confirmStr.set("确认绑定");
                }
                // A new dialog is built on each tap, and the field keeps the latest one so the
                // cancel and confirm callbacks below close the one on screen.
                middleWeChatDialog = new MiddleWeChatDialog(getContext(), middleWeChatViewModel);
                middleWeChatDialog.show();

            }
        });

        mViewModel.alipayEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mViewModel.accountManagementBean.get() == null) {
                    return;
                }
                // Same choice for Alipay: true gives 2 (unbind, "zfb"), and false or anything else
                // gives 1 (bind).
                if (Boolean.TRUE.equals(mViewModel.accountManagementBean.get().getZfb())){
                    alipayCancelSelect = 2;
                    middleAlipayViewModel.titleStr.set("");
                    middleAlipayViewModel.titleVisibility.set(false);
                    middleAlipayViewModel.contentStr.set("解除支付宝账号的绑定，解除后无法使用支付宝账号快速登录【示例应用】是否进行解绑");
                    middleAlipayViewModel.cancelStr.set("取消");
                    middleAlipayViewModel.confirmStr.set("确认解绑");
                }else {
                    alipayCancelSelect = 1;
                    middleAlipayViewModel.titleStr.set("");
                    middleAlipayViewModel.titleVisibility.set(false);
                    middleAlipayViewModel.contentStr.set("授权绑定后，可以使用此支付宝账号快速登录【示例应用】是否进行绑定");
                    middleAlipayViewModel.cancelStr.set("取消");
                    middleAlipayViewModel.confirmStr.set("确认绑定");
                }
                middleAlipayDialog = new MiddleDialog(getContext(), middleAlipayViewModel);
                middleAlipayDialog.show();
            }
        });

        // These dialog-model callbacks are registered once and act on whichever dialog the field
        // holds when they fire.
        middleWeChatViewModel.cancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                middleWeChatDialog.cancel();
            }
        });
        middleWeChatViewModel.confirmEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The dialog is closed before acting, in every case.
                middleWeChatDialog.cancel();
                switch (wechatCancelSelect){
                    case 1:
                        // weChatVisible was set from the install check in onCreateView.
                        if (mViewModel.weChatVisible.get()){
                            if (iwxapi!= null){
                                // The auth code this login yields comes back as a tag-16
                                // BaseEvent, which onSubscribe passes to wxBind.
                                ThirdLoginUtil.loginWeChat(iwxapi);
                            }
                        }else {
                            toast("未安装微信");
                        }
                        break;
                    case 2:
                        mViewModel.socialUnbound("wx");
                        break;
                }
            }
        });

        middleAlipayViewModel.cancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                middleAlipayDialog.cancel();
            }
        });
        middleAlipayViewModel.confirmEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                middleAlipayDialog.cancel();
                switch (alipayCancelSelect){
                    case 1:
                        if (mViewModel.aliPayVisible.get()) {
                            // The resulting auth code comes back as a tag-9 BaseEvent, which
                            // onSubscribe passes to zfbLogin.
                            ThirdLoginUtil.loginAlipay(getContext(), getActivity());
                        } else {
                            toast("未安装支付宝");
                        }
                        break;
                    case 2:
                        mViewModel.socialUnbound("zfb");
                        break;
                }
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
