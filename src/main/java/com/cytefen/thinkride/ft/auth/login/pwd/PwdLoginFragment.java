/*
 * Supplies the password-login rules to a PwdLoginView page that does the view work.
 * getPageBaseView builds that page once, caches it in pageView and routes each InputPageListener
 * callback to a method here: bindInput sets up the account field, isSameValue and isValidInput
 * check input, and showMessage logs in. handleError, onViewCreated and onDestroyView forward to
 * the cached page, so they expect it to exist already. A login result only updates the tracking
 * user id.
 */
package com.cytefen.thinkride.ft.auth.login.pwd;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.util.ValidCheckingUtil;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.manager.PreferencesManager;

import unnamed.ApiResponse3;
import unnamed.ImeiActivationView;
import unnamed.InputPageListener;
import unnamed.LoginPresenter;
import unnamed.PwdLoginView;
import unnamed.PageView;
import unnamed.Releasable;

/**
 * 
 *     文件：PwdLoginFragment
 */
public class PwdLoginFragment extends BaseFragment<LoginPresenter> implements ImeiActivationView, Releasable {
    /**
     * Created and cached by getPageBaseView; the lifecycle methods dereference it without a null
     * check.
     */
    public PageView pageView;

    public PwdLoginFragment() {
    }

    @Override
    public LoginPresenter setPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void handleError(int status) {
        pageView.handleError(status);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The page is refreshed before it is released.
        pageView.refreshData();
        pageView.release();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        pageView.initView2();
    }

    public boolean isValidInput(String phone, String password) {
        // The account field is capped at 11 digits, so the phone must be exactly 11 long and the
        // password at least 6: "13800000000" with "abc123" passes, while a 10-digit phone fails.
        return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password) && phone.length() >= 11 && password.length() >= 6;
    }

    @Override
    public void onHttpResult(ApiResponse3 response) {
        // The response is not read; only the stored user uid is given to event tracking.
        EventtrackingHelper.changeUserId(PreferencesManager.getUserUid());
    }

    public boolean canSubmit() {
        return true;
    }

    public void setupAccountInput(EditText accountInput) {
        accountInput.setHint(R.string.account_input_hint);
        // The length filter and numeric input type keep the account field to at most 11 digits.
        accountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        accountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void requestLogin(String phone, String password) {
        // The login call is skipped when there is no presenter.
        if (mPresenter != null) {
            mPresenter.login(phone, password);
        }
    }

    public boolean isValidPhone(String phone) {
        return ValidCheckingUtil.isPhoneNum(phone);
    }

    public String getInvalidMobileMessage() {
        return getString(R.string.false_mobile);
    }

    @Override
    public int getLayout() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void afterSetPresenter() {

    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void bindView(View view) {

    }

    @Override
    public void initView() {

    }

    @Override
    public IPageBaseView getPageBaseView() {
        // Returns the cached page so that the listener and view are built only once.
        if (pageView != null) {
            return pageView;
        }
        // isSameValue is mapped to the two-field check, isEditable to canSubmit (always true),
        // getTitle to the invalid-mobile message, isVisible to isAdded, and showMessage to
        // requestLogin.
        PageView pageView = new PwdLoginView((BaseProActivity) getActivity(),
                new InputPageListener() {

                    @Override
                    public void bindInput(EditText view) {
                        setupAccountInput(view);
                    }

                    @Override
                    public boolean isSameValue(String v1, String v2) {
                        return PwdLoginFragment.this.isValidInput(v1, v2);
                    }

                    @Override
                    public boolean isEditable() {
                        return PwdLoginFragment.this.canSubmit();
                    }

                    @Override
                    public String getTitle() {
                        return PwdLoginFragment.this.getInvalidMobileMessage();
                    }

                    @Override
                    public boolean isVisible() {
                        return PwdLoginFragment.this.isAdded();
                    }

                    @Override
                    public boolean isValidInput(String value) {
                        return PwdLoginFragment.this.isValidPhone(value);

                    }

                    @Override
                    public void showMessage(String v1, String v2) {
                        PwdLoginFragment.this.requestLogin(v1, v2);

                    }
                });
        this.pageView = pageView;
        return pageView;
    }

}
