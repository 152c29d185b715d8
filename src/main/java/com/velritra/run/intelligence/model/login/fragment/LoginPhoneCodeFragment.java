/*
 * Runs the phone-number login screen and its WeChat and Alipay third-party login buttons.
 * onCreateView binds the activity-scoped LoginPhoneCodeViewModel, sets which third-party buttons
 * are visible and registers with EventBus; onDestroy unregisters. setupView formats the phone
 * field and copies the digits and the consent checkbox into the view model. addEventListener maps
 * view-model events to toasts, loading state and navigation. onSubscribe takes third-party results
 * posted over EventBus and hands them to zfbLogin or wxLogin.
 */
package com.velritra.run.intelligence.model.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ActivityLoginPhoneCodeBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.login.activity.CodeLoginActivity;
import com.velritra.run.intelligence.model.login.activity.LoginThirdCodeActivity;
import com.velritra.run.intelligence.model.login.viewmodel.LoginPhoneCodeViewModel;
import com.velritra.run.intelligence.model.user_info.activity.UserPerfectInfoActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.ThirdLoginUtil;
import com.velritra.run.intelligence.view.AutoSeparateTextWatcher;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPhoneCodeFragment extends BaseFragment {

    private ActivityLoginPhoneCodeBinding mBinding;
    private LoginPhoneCodeViewModel mViewModel;
    /**
     * Set only by the one-argument constructor; a fragment built with the no-argument constructor
     * keeps it null, and tapping WeChat then shows the not-installed message.
     */
    private IWXAPI iwxapi ;

    public LoginPhoneCodeFragment() {
    }

    public LoginPhoneCodeFragment(IWXAPI iwxapi) {
        this.iwxapi = iwxapi ;
    }

    /**
     * Passes the WeChat API through the constructor, so it is not restored if the system recreates
     * the fragment with the no-argument constructor.
     */
    public static LoginPhoneCodeFragment getInstance(IWXAPI iwxapi) {
        LoginPhoneCodeFragment loginFragment = new LoginPhoneCodeFragment(iwxapi);
        return loginFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityLoginPhoneCodeBinding.inflate(inflater,container,false);
        mViewModel = ViewModelProviders.of(getActivity()).get(LoginPhoneCodeViewModel.class);
        // The Alipay button shows only when that app is installed; WeChat always shows, and its
        // install check waits until the tap in wechatEvent.
        mViewModel.aliPayVisible.set(ThirdLoginUtil.isAliPayInstalled(getContext()));
        mViewModel.weChatVisible.set(true);
        mBinding.setViewModel(mViewModel);
        // Registered here and unregistered in onDestroy, so onSubscribe receives events for as
        // long as the fragment exists, not just while its view is visible.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    @Override
    public void removeEventListener() {

    }

    public void setupView() {
        // The watcher inserts spaces in groups of 3, 4 and 4: typing 12345678901 shows "123 4567
        // 8901", and onAfter strips the spaces so phoneNumber holds "12345678901".
        AutoSeparateTextWatcher watcher = new AutoSeparateTextWatcher(mBinding.etPhone);
        watcher.setRULES(new int[]{3, 4, 4});
        watcher.setOnItemClickListener(new AutoSeparateTextWatcher.OnAfterListener() {
            @Override
            public void onAfter(Editable s) {
                mViewModel.phoneNumber.set(s.toString().replaceAll(" ",""));
            }
        });
        mBinding.etPhone.addTextChangedListener(watcher);
        // Mirrors the consent checkbox into isAgree on every toggle, so the view model always sees
        // the current state.
        mBinding.cbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mViewModel.isAgree.set(isChecked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so the title bar height and status bar font are restored
        // when the user comes back from another screen.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(),true);
    }

    /**
     * Delivered on the main thread, so the view-model calls run there. Tag 9 passes its payload to
     * zfbLogin, tag 16 passes it to wxLogin, and every other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        switch (event.getTag()) {
            case 9 :
                // The payload is the string form of the event's object; an empty string is dropped
                // without calling the view model.
                String json = event.getObject().toString();
                if (json != null && json.length() > 0) {
                    mViewModel.zfbLogin(json);
                }
                break ;
            case 16:
                String code = event.getObject().toString();
                if (code != null && code.length() > 0) {
                    mViewModel.wxLogin(code);
                }
                break;
        }
    }

    @Override
    public void addEventListener() {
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

        mViewModel.codeSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Adds this activity to ActivityUtils' tracking, then opens the code-entry screen
                // with the space-free phone number and isThird set to false.
                ActivityUtils.getInstance().addActivity(getActivity());
                IntentMsg msg = new IntentMsg();
                msg.phoneNumber = mViewModel.phoneNumber.get();
                msg.isThird = false;
                ActivityUtils.launchActivity(getActivity(), CodeLoginActivity.class, msg);
            }
        });

        mViewModel.userAgreementEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Sets the title before calling protocol, so agreementEvent can read it once the
                // content arrives; the privacy handler does the same with code "1".
                mViewModel.titleAgreementStr.set("用户协议");
                mViewModel.protocol("2");
            }
        });

        mViewModel.privacyPolicyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mViewModel.titleAgreementStr.set("隐私政策");
                mViewModel.protocol("1");
            }
        });

        mViewModel.agreementEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens BrowserActivity with the title and content prepared by the agreement
                // handlers.
                IntentMsg msg = new IntentMsg();
                msg.pageTitle = mViewModel.titleAgreementStr.get();
                msg.url = mViewModel.contentAgreementStr.get();
                ActivityUtils.launchActivity(getActivity(), BrowserActivity.class,msg);
            }
        });

        mViewModel.wechatEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both a non-null API and an installed WeChat are required. Otherwise the message
                // goes through showMessageEvent and reaches the toast callback registered above.
                if (iwxapi != null && iwxapi.isWXAppInstalled()) {
                    ThirdLoginUtil.loginWeChat(iwxapi);
                    // Posts a BaseEvent tagged 86 carrying "wx" right after starting the WeChat
                    // login; the Alipay handler posts tag 85 with "zfb".
                    EventBus.getDefault().post(new BaseEvent(86, "wx"));

                }else{
                    mViewModel.showMessageEvent.set(new Event<>("未安装微信"));
                }
            }
        });

        mViewModel.alipayEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // There is no install check at tap time; the button's visibility was set in
                // onCreateView.
                ThirdLoginUtil.loginAlipay(getContext(), getActivity());
                EventBus.getDefault().post(new BaseEvent(85, "zfb"));
            }
        });

        mViewModel.thirdCodeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ActivityUtils.getInstance().addActivity(getActivity());
                IntentMsg msg = new IntentMsg();
                // Passes the third-party login data held by the view model to the third-party code
                // screen.
                msg.thirdLoginBean = mViewModel.thirdLoginBean.get();
                ActivityUtils.launchActivity(getActivity(), LoginThirdCodeActivity.class, msg);
            }
        });

        mViewModel.homeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Launches HomeActivity first, then finishAc finishes the tracked activities, so
                // the home screen is in place when the login screens close.
                ActivityUtils.getInstance().addActivity(getActivity());
                ActivityUtils.launchActivity(getActivity(), HomeActivity.class,null);
                ActivityUtils.getInstance().finishAc();
            }
        });

        mViewModel.infoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Unlike the other handlers, this one launches without adding the current activity
                // to ActivityUtils' tracking before finishAc runs.
                ActivityUtils.launchActivity(getActivity(), UserPerfectInfoActivity.class,null);
                ActivityUtils.getInstance().finishAc();

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);;
    }


}
