/*
 * Drives the phone-number step of binding a third-party login. The third-party login data comes
 * from the host activity's intent and goes into an activity-scoped view model. Observable events
 * on that view model then trigger a toast, the loading indicator, finishing the activity, or
 * launching the code-login or browser screen. The phone field is formatted as the user types, and
 * the view model receives the digits with spaces removed. Between onCreateView and onDestroy the
 * fragment is also registered on the default EventBus, so a tagged event can swap the bind label
 * text.
 */
package com.velritra.run.intelligence.model.login.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityLoginThirdCodeBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.login.activity.CodeLoginActivity;
import com.velritra.run.intelligence.model.login.viewmodel.LoginThirdCodeViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.view.AutoSeparateTextWatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginThirdCodeFragment extends BaseFragment {

    /**
     * Obtained at activity scope, so the host activity and any fragment asking the same provider
     * share this instance and its state.
     */
    private LoginThirdCodeViewModel mViewModel;
    private ActivityLoginThirdCodeBinding mBinding;
    /**
     * Read once in onCreateView; its thirdLoginBean is copied into the view model and later
     * forwarded to the code-login screen.
     */
    private IntentMsg intentMsg;

    public static LoginThirdCodeFragment getInstance() {
        return new LoginThirdCodeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityLoginThirdCodeBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(LoginThirdCodeViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Expects the host activity's intent to carry a Parcelable under the "IntentMsg" key; its
        // thirdLoginBean is used on the next line without a check.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.thirdLoginBean.set(intentMsg.thirdLoginBean);
        // Paired with the unregister call in onDestroy, so onSubscribe only receives events while
        // the fragment exists.
        EventBus.getDefault().register(LoginThirdCodeFragment.this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    @Override
    public void addEventListener() {
        // Each callback fires when its observable field is changed, mapping one view-model event
        // to one UI action.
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
                // Registers the current activity with ActivityUtils before the next screen is
                // launched.
                ActivityUtils.getInstance().addActivity(getActivity());
                // A fresh payload is built rather than reusing the field. It carries the
                // space-free phone number, isThird set to true and the same third-party login
                // data.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.phoneNumber = mViewModel.phoneNumber.get();
                intentMsg.isThird = true;
                intentMsg.thirdLoginBean = mViewModel.thirdLoginBean.get();
                ActivityUtils.launchActivity(getActivity(), CodeLoginActivity.class, intentMsg);
            }
        });
        mViewModel.userAgreementEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The title is stored before protocol is called, because the agreementEvent
                // handler reads titleAgreementStr to name the browser page.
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
                // The browser page gets titleAgreementStr as its title and contentAgreementStr as
                // its url.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = mViewModel.titleAgreementStr.get();
                intentMsg.url = mViewModel.contentAgreementStr.get();
                ActivityUtils.launchActivity(getActivity(), BrowserActivity.class, intentMsg);
            }
        });
    }

    public void setupView() {
        AutoSeparateTextWatcher separate = new AutoSeparateTextWatcher(mBinding.etPhone);
        separate.setRULES(new int[]{3,4,4});
        // The listener sees the edited text after separation.
        separate.setOnItemClickListener(new AutoSeparateTextWatcher.OnAfterListener() {
            @Override
            public void onAfter(Editable s) {
                // Every space is stripped, so a displayed "138 1234 5678" is stored as
                // 13812345678.
                mViewModel.phoneNumber.set(s.toString().replaceAll(" ", ""));
            }
        });
        mBinding.etPhone.addTextChangedListener(separate);
        mBinding.cbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps isAgree in step with the checkbox on every toggle.
                mViewModel.isAgree.set(isChecked);
            }
        });
    }

    /**
     * MAIN_ORDERED delivers on the main thread and queues the event even when it is posted from
     * the main thread, so the binding is only touched there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        // Tags 0x55 and 0x56 each set a different bind label; any other tag leaves the label
        // unchanged.
        switch (baseEvent.getTag()) {
            case 0x55:
                mBinding.setBindTagLabel("绑定后可以直接使用支付宝进行登录");
                break;
            case 0x56:
                mBinding.setBindTagLabel("绑定后可以直接使用微信进行登录");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the title bar is sized again after returning from a
        // launched screen.
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle,48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreateView.
        EventBus.getDefault().unregister(LoginThirdCodeFragment.this);
    }

    @Override
    public void removeEventListener() {

    }
}
