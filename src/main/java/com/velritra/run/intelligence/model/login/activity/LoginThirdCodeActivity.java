/*
 * Collects a phone number to bind to a third-party login. It takes the third-party login bean from
 * its launch intent, keeps it in the view model, and on codeSuccEvent forwards it with the phone
 * number to CodeLoginActivity. Phone input and the agreement checkbox feed the view model as on
 * the plain phone login screen. Agreement links go through the view model's protocol call, whose
 * result arrives as agreementEvent and opens BrowserActivity. EventBus tags 86 and 85 switch the
 * bind hint between the WeChat and Alipay wording.
 */
package com.velritra.run.intelligence.model.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityLoginThirdCodeBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.BrowserActivity;
import com.velritra.run.intelligence.model.login.viewmodel.LoginThirdCodeViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.view.AutoSeparateTextWatcher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 第三方登录后绑定手机号
 */

public class LoginThirdCodeActivity extends BaseActivityNew {

    private ActivityLoginThirdCodeBinding mBinding;
    private LoginThirdCodeViewModel mViewModel;
    /**
     * Launch intent payload; its thirdLoginBean is copied into the view model in onCreate.
     */
    private IntentMsg intentMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_third_code);
        mViewModel = new ViewModelProvider(this).get(LoginThirdCodeViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The intent must carry an IntentMsg extra under this key; if it is absent, intentMsg is
        // null and the next line throws.
        intentMsg = getIntent().getParcelableExtra("IntentMsg");
        mViewModel.thirdLoginBean.set(intentMsg.thirdLoginBean);
        // super.onCreate comes last, so mBinding, mViewModel and thirdLoginBean are all set before
        // the init and setEventListener overrides use them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setupView();
    }

    @Override
    public void setEventListener() {
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                mActivity.finish();
            }
        });
        mViewModel.codeSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (activityWeakReference.get() == null) {
                    return;
                }
                ActivityUtils.getInstance().addActivity(mActivity);
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.phoneNumber = mViewModel.phoneNumber.get();
                // Unlike the plain phone screen, this sends isThird true and attaches the
                // third-party bean alongside the number.
                intentMsg.isThird = true;
                intentMsg.thirdLoginBean = mViewModel.thirdLoginBean.get();
                ActivityUtils.launchActivity(mActivity, CodeLoginActivity.class, intentMsg);
            }
        });
        mViewModel.userAgreementEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The title is stored before protocol runs so that agreementEvent can read it; 2
                // is passed with the user agreement title and 1 with the privacy title.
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
                if (activityWeakReference.get() == null) {
                    return;
                }
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = mViewModel.titleAgreementStr.get();
                // contentAgreementStr is used as the page url, and the title stored by the link
                // handler becomes the page title.
                intentMsg.url = mViewModel.contentAgreementStr.get();
                ActivityUtils.launchActivity(mActivity, BrowserActivity.class, intentMsg);
            }
        });
    }





    public void setupView() {

        // Uses the same 3-4-4 grouping and space stripping as the plain phone login screen, so
        // phoneNumber holds only the unseparated text.
        AutoSeparateTextWatcher watcher = new AutoSeparateTextWatcher(mBinding.etPhone);
        int[] rules = new int[]{3, 4, 4};
        watcher.setRULES(rules);
        watcher.setOnItemClickListener(new AutoSeparateTextWatcher.OnAfterListener() {
            @Override
            public void onAfter(Editable s) {
                mViewModel.phoneNumber.set(s.toString().replaceAll(" ", ""));
            }
        });
        mBinding.etPhone.addTextChangedListener(watcher);

        mBinding.cbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isAgree is only ever written here, from the checkbox.
                mViewModel.isAgree.set(isChecked);
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()){
            case 86:{
                mBinding.setBindTagLabel("绑定后可以直接使用微信进行登录");
                break;
            }
            case 85:{
                mBinding.setBindTagLabel("绑定后可以直接使用支付宝进行登录");
                break;
            }
        }
    }

    @Override
    public void onResume() {
        // Only defers to the base class.
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
