/*
 * Hosts the login flow by swapping a password login fragment, a registration fragment and a
 * captcha fragment into one container. The three fragments are created once in the constructor and
 * reused. Navigation comes from three sources. The launch intent's login_type is read when the
 * page view's action callback fires. ItemInfo events from EventBus are mapped by handleEvent onto
 * handleStep. The result of the password fetch screen comes back with request code 999. Before it
 * is shown, the captcha fragment is given a mobile and a request type through its listener
 * methods. An HttpEvent with tag 0 ends the flow.
 */
package com.cytefen.thinkride.ft.auth.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.data.constant.HttpEvent;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.auth.login.captcha.CaptchaFragment;
import com.cytefen.thinkride.ft.auth.login.pwd.PwdLoginFragment;
import com.cytefen.thinkride.ft.auth.login.reg.RegFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConnectionListener;
import unnamed.FeatureSwitch;
import unnamed.IPageIndexView;
import unnamed.ItemInfo;
import unnamed.LoginView;
import unnamed.PageActionCallback;
import unnamed.Releasable;
import unnamed.Releasable2;
import unnamed.TireUtil;
import unnamed.ThinkRideApp;

public class LoginActivity extends BaseProActivity {

    public Releasable pwdFragment;
    public Releasable2 regFragment;
    public ConnectionListener captchaFragment;
    /**
     * Last fragment passed to showFragment; doOnBackPressed reads it to choose between going back
     * to password login and closing.
     */
    public Fragment currentFragment;
    public FragmentManager fragmentManager;
    /**
     * Assigned only in getPageBaseView; showFragment dereferences it, so getPageBaseView must have
     * run before any fragment is shown.
     */
    public IPageIndexView pageView;

    public LoginActivity() {
        pwdFragment = createPwdFragment();
        regFragment = createRegFragment();
        captchaFragment = createCaptchaFragment();
        fragmentManager = getSupportFragmentManager();
    }

    public Releasable2 createRegFragment() {
        return new RegFragment();
    }

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    public Releasable createPwdFragment() {
        return new PwdLoginFragment();
    }

    public final void showFragment(Fragment target) {
        // Recorded even when there is no fragment manager and nothing is committed, so back
        // navigation still follows the requested fragment.
        currentFragment = target;
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment was in the container, so only one of the three is
        // attached at a time.
        transaction.replace(R.id.fragment_container, target);
        transaction.commit();

        // Only password login can make the page view's index visible, and only when the business
        // config supports social auth; every other fragment passes INVISIBLE.
        if (target instanceof PwdLoginFragment) {
            pageView.setPageIndex(ThinkRideApp.getDiffBusiness().supportSocialAuth() ?
                    View.VISIBLE : View.INVISIBLE);
        } else {
            pageView.setPageIndex(View.INVISIBLE);
        }
    }

    /**
     * Each reference is nulled after release, so a second call skips it; any later showFragment or
     * captcha call on a released field would fail.
     */
    public void releaseFragments() {
        if (pwdFragment != null) {
            pwdFragment.release();
            pwdFragment = null;
        }
        if (regFragment != null) {
            regFragment.release();
            regFragment = null;
        }
        if (captchaFragment != null) {
            captchaFragment.release();
            captchaFragment = null;
        }
    }

    @Override
    public void onDestroy() {
        releaseFragments();
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public boolean preserveRootLayoutProperties() {
        return true;
    }

    public ConnectionListener createCaptchaFragment() {
        return new CaptchaFragment();
    }

    @Override
    public IPageBaseView getPageBaseView() {
        // Builds a new LoginView on every call and keeps it in pageView; its action callback is
        // what triggers handleIntent and so shows the first fragment.
        pageView = new LoginView(this, new PageActionCallback() {
            @Override
            public void onActionTriggered() {
                handleIntent();
            }
        });
        return pageView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on entry; onLoginSucceed sets it back to true only on success, so leaving
        // without logging in keeps it false.
        ThinkRideApp.pendingFlag = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSucceed(HttpEvent event) {
        // Only tag 0 counts as a finished login; events with other tags are ignored here.
        if (event.getTag() == 0) {
            TireUtil.fetchTireDevices();
            ThinkRideApp.pendingFlag = true;
            finish();
        }
    }

    /**
     * Does nothing when FeatureSwitch.isLoginVisible() is false. The extras are read back by
     * handleIntent: login_type 0 opens password login and 2 opens the captcha step with the given
     * mobile and request type.
     */
    public static void startLogin(Context context, String mobile,
                                  int requestCode, String requestType,
                                  Class<? extends LoginActivity> activityClass) {
        if (!FeatureSwitch.isLoginVisible()) {
            return;
        }
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("login_type", requestCode);
        intent.putExtra("mobile", mobile);
        intent.putExtra("sms_request_type", requestType);
        context.startActivity(intent);
    }

    public static void openLogin(Context context) {
        // Type 0 with a null mobile lands on password login, so the mobile and "login" extras are
        // not read.
        startLogin(context, null, 0, "login",
                LoginActivity.class);
    }

    @Override
    public void doOnBackPressed() {
        // Back from registration or captcha returns to password login; from password login, or
        // before any fragment is shown, it closes the activity.
        if (currentFragment instanceof RegFragment ||
                currentFragment instanceof CaptchaFragment) {
            showFragment((Fragment) pwdFragment);
        } else {
            finish();
        }
    }

    public void handleIntent() {
        int loginType = getIntent().getIntExtra("login_type", 0);
        // Any login_type other than 0 or 2 shows no fragment.
        switch (loginType) {
            case 0:
                showFragment((Fragment) pwdFragment);
                break;
            case 2:
                String mobile = getIntent().getStringExtra("mobile");
                String requestType = getIntent().getStringExtra("sms_request_type");
                // On CaptchaFragment these two calls store the mobile and the request type that
                // initView and the verify request later read, so they must precede showFragment.
                captchaFragment.onReceive(mobile);
                captchaFragment.onFailure(requestType);
                showFragment((Fragment) captchaFragment);
                break;
        }
    }

    /**
     * Step 2 also passes the message state to onStatus, which CaptchaFragment uses as the length
     * in seconds of its first countdown, and fixes the request type to "register".
     */
    public final void handleStep(int step, ItemInfo message) {
        switch (step) {
            case 0:
                showFragment((Fragment) pwdFragment);
                break;
            case 1:
                showFragment((Fragment) regFragment);
                break;
            case 2:
                captchaFragment.onReceive(message.getText());
                captchaFragment.onStatus(message.getState());
                captchaFragment.onFailure("register");
                showFragment((Fragment) captchaFragment);
                break;
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 999 matches the request code handleEvent passes to toPwdFetching; data is dereferenced
        // only after RESULT_OK, and the captcha step then runs with request type "forget".
        if (resultCode == RESULT_OK && requestCode == 999) {
            captchaFragment.onReceive(data.getStringExtra("mobile"));
            captchaFragment.onFailure("forget");
            showFragment((Fragment) captchaFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentSend(ItemInfo message) {
        handleEvent(message);
    }

    public void handleEvent(ItemInfo message) {
        // Type 0 opens password fetching, 1 registration, 2 password login, 3 the registration
        // captcha, and 5 closes the activity; CaptchaFragment posts type 5 after a 200
        // verification result. Other types are ignored.
        switch (message.getType()) {
            case 0:
                ThinkRideApp.toPwdFetching(this, 999);
                break;
            case 1:
                handleStep(1, message);
                break;
            case 2:
                handleStep(0, message);
                break;
            case 3:
                handleStep(2, message);
                break;
            case 5:
                finish();
                break;
        }
    }

}
