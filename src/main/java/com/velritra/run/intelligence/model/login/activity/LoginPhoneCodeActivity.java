/*
 * Drives the phone-number login screen by connecting the data-bound view model's observable events
 * to navigation, toasts and third-party login calls. It also turns the agreement sentence into two
 * tappable links. Typing in the phone field updates the view model's phoneNumber, and the checkbox
 * updates isAgree. The view model then raises events such as codeSuccEvent, thirdCodeEvent,
 * homeEvent or infoEvent, and setEventListener handles each one by launching the next screen.
 * WeChat and Alipay logins start here, and authorization codes that arrive as EventBus events with
 * tag 9 or 16 are passed to zfbLogin or wxLogin.
 */
package com.velritra.run.intelligence.model.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.renlatec.util.ContinuousClickUtil;
import com.renlatec.util.Util;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.ActivityLoginPhoneCodeBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.activity.WebViewActivity;
import com.velritra.run.intelligence.model.home.activity.HomeActivity;
import com.velritra.run.intelligence.model.login.viewmodel.LoginPhoneCodeViewModel;
import com.velritra.run.intelligence.model.user_info.activity.PerfectInfoActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.ThirdLoginUtil;
import com.velritra.run.intelligence.net.VelritraHost;
import com.velritra.run.intelligence.view.AutoSeparateTextWatcher;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入手机号并获取短信验证码
 *
 */
public class LoginPhoneCodeActivity extends BaseActivityNew {

    private ActivityLoginPhoneCodeBinding mBinding;
    private LoginPhoneCodeViewModel mViewModel;
    /**
     * WeChat API handle, created and registered in onCreate; the wechat click handler checks it
     * and whether WeChat is installed before starting a login.
     */
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The same app id string is used both to create and to register the WeChat API, so iwxapi
        // is ready before any wechat click can arrive.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // mBinding and mViewModel are assigned before super.onCreate because the init and
        // setEventListener overrides dereference both, so they must be set before those hooks run.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_phone_code);
        mViewModel = new ViewModelProvider(this).get(LoginPhoneCodeViewModel.class);
        // The Alipay entry is shown only when the Alipay app is installed, while WeChat is always
        // shown and is checked for installation on tap instead.
        mViewModel.aliPayVisible.set(ThirdLoginUtil.isAliPayInstalled(mActivity));
        mViewModel.weChatVisible.set(true);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        setupView();
    }

    @Override
    public void setEventListener() {
        // The view model signals actions by changing these observable fields, and each callback
        // ignores the new value and reacts only to the change.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mActivity.finish();
            }
        });

        mViewModel.codeSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // activityWeakReference comes from the base class; when it has been cleared, the
                // screen is gone and no new screen is launched.
                if (activityWeakReference.get() == null) {
                    return;
                }
                // Registers this screen with ActivityUtils before moving on to code entry; isThird
                // false marks a plain phone login with no third-party bean attached.
                ActivityUtils.getInstance().addActivity(mActivity);
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.phoneNumber = mViewModel.phoneNumber.get();
                intentMsg.isThird = false;
                ActivityUtils.launchActivity(mActivity, CodeLoginActivity.class, intentMsg);
            }
        });

        mViewModel.userAgreementEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both agreement links open the web view with a fixed title, a url constant from
                // VelritraHost and agreeFrom 0.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "用户协议";
                intentMsg.url = VelritraHost.VELRITRA_USER_AGREEMENT;
                intentMsg.agreeFrom = 0;
                ActivityUtils.launchActivity(mActivity, WebViewActivity.class, intentMsg);
            }
        });

        mViewModel.privacyPolicyEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.pageTitle = "隐私政策";
                intentMsg.url = VelritraHost.VELRITRA_PRIVACY_POLICY;
                intentMsg.agreeFrom = 0;
                ActivityUtils.launchActivity(mActivity, WebViewActivity.class, intentMsg);
            }
        });

        mViewModel.wechatEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Because weChatVisible is always true, the install check happens here, and a
                // missing app produces a message through showMessageEvent instead of a login
                // attempt.
                if (iwxapi == null || !iwxapi.isWXAppInstalled()){
                    mViewModel.showMessageEvent.set(new Event<>("未安装微信"));
                    return;
                }
                ThirdLoginUtil.loginWeChat(iwxapi);
                // After the WeChat request starts, tag 86 is posted, and LoginThirdCodeActivity's
                // subscriber maps 86 to the WeChat bind label.
                EventBus.getDefault().post(new BaseEvent(86,"wx"));
            }
        });

        mViewModel.alipayEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ThirdLoginUtil.loginAlipay(mActivity, mActivity);
                // Tag 85 is the Alipay counterpart of 86 and selects the Alipay bind label in
                // LoginThirdCodeActivity.
                EventBus.getDefault().post(new BaseEvent(85,"zfb"));
            }
        });

        mViewModel.thirdCodeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (activityWeakReference.get() == null) {
                    return;
                }
                ActivityUtils.getInstance().addActivity(mActivity);
                IntentMsg intentMsg = new IntentMsg();
                // The view model's thirdLoginBean travels in the IntentMsg, and
                // LoginThirdCodeActivity reads it back from its intent in onCreate.
                intentMsg.thirdLoginBean = mViewModel.thirdLoginBean.get();
                ActivityUtils.launchActivity(mActivity, LoginThirdCodeActivity.class, intentMsg);
            }
        });

        mViewModel.homeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (activityWeakReference.get() == null) {
                    return;
                }
                // This screen is added to ActivityUtils first, then the destination is launched,
                // then finishAc is called on ActivityUtils; infoEvent repeats the same sequence
                // for PerfectInfoActivity.
                ActivityUtils.getInstance().addActivity(mActivity);
                ActivityUtils.launchActivity(mActivity, HomeActivity.class, null);
                ActivityUtils.getInstance().finishAc();
            }
        });

        mViewModel.infoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (activityWeakReference.get() == null) {
                    return;
                }
                ActivityUtils.getInstance().addActivity(mActivity);
                ActivityUtils.launchActivity(mActivity, PerfectInfoActivity.class, null);
                ActivityUtils.getInstance().finishAc();
            }
        });

        mBinding.tvWelcomeTag.setOnClickListener(v -> ContinuousClickUtil.continuousClick(new Util.ITodo() {
            @Override
            public void todo() {
                toast("开启测试环境");
            }
        }));

        mViewModel.erroMsgToastEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The message is taken from the Event held by erroMsgToastEvent through
                // getContentIfNotHandled and shown with VelritraToast.
                String content = mViewModel.erroMsgToastEvent.get().getContentIfNotHandled();
                VelritraToast.show(mActivity, content);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent rather than the one that
        // first created this activity.
        setIntent(intent);
    }

    public void setupView() {

        // Link ranges are found by searching the label text for each bracketed title; if either
        // title is missing, indexOf returns -1 and substring throws, so the layout text must
        // contain both.
        String readContent = mBinding.tvRead.getText().toString();
        // The prefix before a title gives its start offset, and 6 is the length of a bracketed
        // title. For example, with the text 我已阅读《用户协议》和《隐私政策》, the first prefix has length 4,
        // giving span 4 to 10, and the second has length 11, giving 11 to 17.
        String userAgreement = readContent.substring(0, readContent.indexOf("《用户协议》"));
        String privacyPolicy = readContent.substring(0, readContent.indexOf("《隐私政策》"));

        // Without LinkMovementMethod, the TextView does not deliver taps to the ClickableSpans set
        // below.
        mBinding.tvRead.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(readContent);
        //需要点击设置监听的超链接范围
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击了超链接文字，要执行的跳转操作
                mViewModel.userAgreementEvent.set(new Event<>(""));
            }
        }, userAgreement.length(), userAgreement.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //点击了超链接文字，要执行的跳转操作
                mViewModel.privacyPolicyEvent.set(new Event<>(""));
            }
        }, privacyPolicy.length(), privacyPolicy.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //需要设置超链接的颜色
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                userAgreement.length(), userAgreement.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                privacyPolicy.length(), privacyPolicy.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //需要设置超链接的样式（是否需要下划线）
        spannable.setSpan(new NoUnderlineSpan(), userAgreement.length(), userAgreement.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // NoUnderlineSpan covers the same range as each ClickableSpan, whose own drawing would
        // otherwise underline the link text.
        spannable.setSpan(new NoUnderlineSpan(), privacyPolicy.length(), privacyPolicy.length() + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.tvRead.setText(spannable);

        AutoSeparateTextWatcher watcher = new AutoSeparateTextWatcher(mBinding.etPhone);
        // The watcher gets group lengths 3, 4 and 4, and after each edit the listener strips
        // spaces, so the shown text 138 0013 8000 is stored in phoneNumber as 13800138000.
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
                // isAgree is only ever written here, mirroring the checkbox state.
                mViewModel.isAgree.set(isChecked);
            }
        });
    }





    @Override
    public void onResume() {
        // Only defers to the base class.
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            case 9: {
                String authorizationCode = baseEvent.getObject().toString();
                if (authorizationCode != null && authorizationCode.length() > 0) {
                    mViewModel.zfbLogin(authorizationCode);
                }
                break;
            }
            case 16: {
                String authorizationCode = baseEvent.getObject().toString();
                if (authorizationCode != null && authorizationCode.length() > 0) {
                    mViewModel.wxLogin(authorizationCode);
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Only defers to the base class.
        super.onDestroy();
    }

}
