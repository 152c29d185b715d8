/*
 * Shows the account and security screen: a grouped list that opens phone change, password update
 * and logout, plus a WeChat row whose icon and text follow the binding flag in
 * ThinkRideApp.getAccount(). onCreate binds the views, draws the cached state and asks the
 * presenter for account info. The presenter reports back through onBindStateChanged,
 * onBindCallback, onUnbindResult and the failure callbacks. Taps on the WeChat row either start
 * WeChat authorization or open an unbind prompt, and an authorization event arriving over EventBus
 * asks the presenter for a token. Most callbacks that change the binding write it to the account,
 * cache it, then redraw the row.
 */
package com.cytefen.thinkride.ft.settings.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ValidCheckingUtil;
import com.qmuiteam.qmui.arch.SwipeBackLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.auth.login.captcha.PhoneChangeActivity;
import com.cytefen.thinkride.ft.auth.logout.LogOutActivity;
import com.cytefen.thinkride.ft.auth.pwdupdate.UpdatePasswordActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountSecurityPresenter;
import unnamed.UnbindDialogHelper;
import unnamed.WeChatAuthEvent;
import unnamed.WechatBindDialog;
import unnamed.ThinkRideApp;

/**
 * Account and security screen. It lists the phone, password and logout rows and shows the WeChat
 * binding state. Every WeChat state change is written to ThinkRideApp.getAccount() and cached before
 * the view is redrawn.
 */
public class AccountSecurityActivity extends BaseActivity<AccountSecurityPresenter> {

    public QMUITopBarLayout topBarLayout;
    public QMUIGroupListView groupListView;
    public ImageView wechatIcon;
    public ImageView wechatArrow;
    public TextView wechatNickname;

    /**
     * Launches the screen with a plain intent from the caller's context; no extras are passed.
     */
    public static void start(Context context)
    {
        context.startActivity(new Intent(context, AccountSecurityActivity.class));
    }


    /**
     * Builds one section of three chevron rows, each sized to R.dimen.preference_item_height, and
     * attaches it to groupListView, so initViews must have run first. The phone row shows the
     * masked number from ValidCheckingUtil.displayPhone, or an empty detail when getAccountName2()
     * is null.
     */
    public final void initAccountItems()
    {
        // 账户绑定手机号码
        QMUICommonListItemView itemPhone = groupListView.createItemView(getString(R.string.phone_number));
        itemPhone.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        itemPhone.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.preference_item_height)));
        itemPhone.setDetailText(ThinkRideApp.getAccountName2() == null ? "" : ValidCheckingUtil.displayPhone(ThinkRideApp.getAccountName2()));
        // 修改密码
        QMUICommonListItemView itemPassword = groupListView.createItemView(getString(R.string.update_password));
        itemPassword.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        itemPassword.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.preference_item_height)));
        // 退出登录
        QMUICommonListItemView itemLogout = groupListView.createItemView(getString(R.string.logout));
        itemLogout.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);
        itemLogout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.preference_item_height)));
        // Separators appear only between rows and are inset 16dp on each side, converted to
        // pixels; at a density of 3 that is 48px.
        QMUIGroupListView.newSection(getContext())
                .setOnlyShowMiddleSeparator(true)
                .addItemView(itemPhone, (v) -> showChangePhoneDialog())
                .addItemView(itemPassword, (v) -> UpdatePasswordActivity.start(getContext()))
                .addItemView(itemLogout, (v) -> LogOutActivity.start(getContext()))
                .setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(this, 16), QMUIDisplayHelper.dp2px(this, 16))
                .addTo(groupListView);
    }

    /**
     * Adds a back button that finishes the activity, and sets the bottom divider alpha to 0 so the
     * divider is not drawn.
     */
    public final void initTopBar()
    {
        // left button
        topBarLayout.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        topBarLayout.setBottomDividerAlpha(0);

    }

    /**
     * Redraws the WeChat row from the account flag alone: the icon's selected state mirrors
     * isBindWeChat, and the text shows the stored nickname when bound or the click-to-bind prompt
     * otherwise.
     */
    public final void refreshWeChatState() {
        wechatIcon.setSelected(ThinkRideApp.getAccount().isBindWeChat());
        if (ThinkRideApp.getAccount().isBindWeChat()) {
            wechatNickname.setText(ThinkRideApp.getAccount().getNickname());
        } else {
            wechatNickname.setText(R.string.click_bind);
        }
    }

    @Override
    public AccountSecurityPresenter setPresenter() {
        return new AccountSecurityPresenter();
    }

    /**
     * Handles taps on the nickname text and the arrow, the two views wired in initViews. When
     * bound, UnbindDialogHelper.show3 gets a callback that shows loading and calls
     * mPresenter.loadBindState; when not bound, authorization starts directly and its result
     * returns through onWeiXinEvent.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_wechat_nickname || v.getId() == R.id.iv_wechat_arrow) {
            if (ThinkRideApp.getAccount().isBindWeChat()) {
                UnbindDialogHelper.show3(this, () -> {
                    showLoading("");
                    mPresenter.loadBindState();
                });
            } else {
                mPresenter.authorizeWeChat();
            }
        }
    }

    /**
     * Order matters: initViews fills the fields that initTopBar, initAccountItems and
     * refreshWeChatState use. The cached binding is drawn first, so the row is filled before
     * mPresenter.loadAccountInfo reports back.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_account_security, null);
        setContentView(rootView);
        initViews();


        initTopBar();
        initAccountItems();
        refreshWeChatState();
        mPresenter.loadAccountInfo();
    }

    /**
     * Unregisters before super.onDestroy; the subscription made in onStart stays active through
     * onStop, so events are also received while the screen is in the background.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Finishes the screen for HttpEvent tags 1, 2 and 3; any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent event) {
        switch (event.getTag())
        {
            case 1:
            case 2:
            case 3:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * onStart can run many times before onDestroy, and greenrobot EventBus throws when the same
     * subscriber registers twice, so the check is required.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread so showLoading can touch the UI; the event's getErrStr() value is
     * passed to requestWeChatToken unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeiXinEvent(WeChatAuthEvent event) {
        // Only a sign-in authorization (type 1) shows loading and requests the token; other events,
        // such as payment results (type 3), leave this screen alone.
        if (event.getType() == 1) {
            showLoading("");
            mPresenter.requestWeChatToken(event.getErrStr());
        }
    }

    /**
     * Hides loading; the generic bind-failed toast appears only when msg is null or empty, and
     * otherwise only the loading indicator is dismissed.
     */
    public void onBindFailed(String msg) {
        hideLoading();
        if (TextUtils.isEmpty(msg)) {
            showToast(R.string.bind_failed);
        }
    }

    /**
     * Maps the bind code: -1 shows the failure toast; 1 stores the binding and nickname, caches,
     * redraws and shows WechatBindDialog; 0 clears the binding and nickname, caches, and shows a
     * dialog with nickName formatted into R.string.bind_other_user. Other codes do nothing.
     */
    public final void handleBindResult(int code, String nickName) {
        switch (code) {
            case -1:
                showToast(R.string.bind_failed);
                break;
            case 1:
                ThinkRideApp.getAccount().setBindWeChat(true);
                ThinkRideApp.getAccount().setNickname(nickName);
                ThinkRideApp.getAccount().cache();
                refreshWeChatState();
                WechatBindDialog.showWechatBindDialog(this);
                break;
            case 0:
                ThinkRideApp.getAccount().setBindWeChat(false);
                ThinkRideApp.getAccount().setNickname("");
                ThinkRideApp.getAccount().cache();
                TextDialogDelegate.show(this, "",
                        String.format(getString(R.string.bind_other_user), nickName),
                        getString(R.string.i_know),
                        null);
                break;
        }
    }

    /**
     * Shows a cancel/change prompt that includes the current number, masked by
     * ValidCheckingUtil.displayPhone.
     */
    public final void showChangePhoneDialog() {
        String desc = String.format(getString(R.string.current_mobile_is),
                ValidCheckingUtil.displayPhone(ThinkRideApp.getAccountName2()));
        ChooseDialogDelegate.show(this,
                getString(R.string.change_mobile),
                desc,
                getString(R.string.cancel),
                getString(R.string.change),
                new DialogCallback<Integer>() {
                    @Override
                    public void onResult(Integer value) {
                        // Only a result of 1 records the change_phone click event and opens
                        // PhoneChangeActivity; any other value does nothing.
                        if (value == 1) {
                            EventtrackingHelper.addClickEvent("change_phone");
                            PhoneChangeActivity.start(AccountSecurityActivity.this);
                        }
                    }
                });
    }


    /**
     * Mirrors the reported state: 0 clears the binding and nickname, while 1 and 2 both count as
     * bound with nickName. Each handled case caches the account before redrawing, and other values
     * leave both account and view unchanged.
     */
    public void onBindStateChanged(int bindState, String nickName) {
        switch (bindState) {
            case 0:
                ThinkRideApp.getAccount().setBindWeChat(false);
                ThinkRideApp.getAccount().setNickname("");
                ThinkRideApp.getAccount().cache();
                refreshWeChatState();
                break;
            case 1:
            case 2:
                ThinkRideApp.getAccount().setBindWeChat(true);
                ThinkRideApp.getAccount().setNickname(nickName);
                ThinkRideApp.getAccount().cache();
                refreshWeChatState();
                break;
        }
    }

    /**
     * Same handling as onBindFailed: loading is hidden, and the toast appears only for a null or
     * empty msg.
     */
    public void onAuthFailed(String msg) {
        hideLoading();
        if (TextUtils.isEmpty(msg)) {
            showToast(R.string.bind_failed);
        }
    }

    /**
     * Hides loading, logs the nickname, then applies the code through handleBindResult.
     */
    public void onBindCallback(int code, String nickName) {
        hideLoading();
        LogWrapper.e(TAG, "---->>>>> " + nickName);
        handleBindResult(code, nickName);
    }

    /**
     * On success clears the binding and nickname, caches, toasts and redraws; on failure it only
     * toasts and leaves the account unchanged.
     */
    public void onUnbindResult(boolean success) {
        hideLoading();
        if (success) {
            ThinkRideApp.getAccount().setBindWeChat(false);
            ThinkRideApp.getAccount().setNickname("");
            ThinkRideApp.getAccount().cache();
            showToast(R.string.wechat_unbind_success);
            refreshWeChatState();
        } else {
            showToast(R.string.wechat_unbind_failed);
        }
    }

    /**
     * Ignores every argument and returns 0 for each gesture.
     */
    @Override
    public int getDragDirection(SwipeBackLayout swipeBackLayout, SwipeBackLayout.ViewMoveAction moveAction, float fractionAnchor, float fractionScreen, float xvel, float yvel, float directionAnchor) {
        return 0;
    }

    /**
     * Both the nickname text and the arrow route clicks to onClick, which tells them apart by view
     * id.
     */
    public final void initViews() {
        topBarLayout = findViewById(R.id.topbar);
        wechatIcon = findViewById(R.id.iv_wechat);
        groupListView = findViewById(R.id.groupListView);
        wechatArrow = findViewById(R.id.iv_wechat_arrow);
        wechatNickname = findViewById(R.id.tv_wechat_nickname);
        findViewById(R.id.tv_wechat_nickname).setOnClickListener(this);
        findViewById(R.id.iv_wechat_arrow).setOnClickListener(this);
    }

}
