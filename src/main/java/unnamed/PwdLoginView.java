/*
 * Account-and-password login page hosted in a BaseProActivity and driven by an InputPageListener.
 * The listener validates the account, decides whether the login button is enabled and receives the
 * entered credentials. initView binds the views and installs watchers that hide error tips and
 * recompute the button state on every edit. It also limits the password with a character-category
 * filter capped at 16 characters and masks it. onClick gates login on the protocol checkbox and
 * the listener's validation, posts forgot-password and register as EventBus events, and saves a
 * bundled picture after a storage-permission check. handleError maps server codes to the account
 * or password tip, and release detaches the listeners and drops the field references.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.PageBaseView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;
import com.cytefen.thinkride.util.ViewUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 登录/忘记密码/注册首页 View
 */
public class PwdLoginView extends PageBaseView<InputPageListener> implements PageView {
    public EditText accountEdit, passwordEdit; //账号和密码输入框
    public QMUIRoundButton loginButton; //登录按钮
    public TextView loginTipText, forgetPasswordText, registerText, accountErrorTip, passwordErrorTip, protocolText; //提示、错误提示、登录方式
    public CheckBox protocolCheck; //协议复选框
    public LinearLayout registerAdLayout; //注册开始广告
    public TextWatcher accountWatcher, passwordWatcher;
    /**
     * Mask applied to the password; refreshData replaces it with null.
     */
    public PasswordMaskTransformation passwordTransform;

    public PwdLoginView(BaseProActivity activity, InputPageListener listener) {
        super(activity, listener);
    }

    /**
     * 返回布局 Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_pwd_login;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initView(Bundle savedInstanceState, View view) {
        //初始化布局
        accountEdit = view.findViewById(R.id.account_et);
        passwordEdit = view.findViewById(R.id.pwd_et);
        loginButton = view.findViewById(R.id.login_bt);
        registerText = view.findViewById(R.id.reg_tv);
        forgetPasswordText = view.findViewById(R.id.pwd_forget_tv);
        loginTipText = view.findViewById(R.id.login_tip_tv);
        protocolCheck = view.findViewById(R.id.ck_protocol);
        protocolText = view.findViewById(R.id.protocol_tv);
        accountErrorTip = view.findViewById(R.id.account_error_tip_tv);
        passwordErrorTip = view.findViewById(R.id.pwd_error_tip_tv);
        registerAdLayout = view.findViewById(R.id.ll_register_ad);
        //注册点击事件
        view.findViewById(R.id.reg_tv).setOnClickListener(this);
        view.findViewById(R.id.login_bt).setOnClickListener(this);
        view.findViewById(R.id.pwd_forget_tv).setOnClickListener(this);
        view.findViewById(R.id.ck_protocol).setOnClickListener(this);
        view.findViewById(R.id.tv_save_code).setOnClickListener(this);
        // The register promo row is shown only when the listener reports the page as editable.
        registerAdLayout.setVisibility(mListener.isEditable() ? View.VISIBLE : View.GONE);
        mListener.bindInput(accountEdit);
        //账号文本监听
        accountWatcher = new ErrorTipWatcher(accountErrorTip);
        accountEdit.addTextChangedListener(accountWatcher);
        //密码文本监听
        passwordWatcher = new ErrorTipWatcher(passwordErrorTip);
        passwordEdit.addTextChangedListener(passwordWatcher);
        //设置过滤器
        CharCategoryInputFilter passwordFilter = new CharCategoryInputFilter();
        passwordFilter.setFlags(6);
        // The 16-character cap is enforced by this same filter, because setFilters replaces any
        // filters declared in the layout, including a maxLength one.
        passwordFilter.setMaxLength(16);
        passwordEdit.setFilters(new InputFilter[]{passwordFilter});
        //设置密码显示方式
        passwordTransform = new PasswordMaskTransformation();
        passwordEdit.setTransformationMethod(passwordTransform);
        //获取账号和密码，判断登录是否可点击
        updateLoginButton();
        //登录协议处理
        ViewUtil.setAgreementLinks(protocolText);
        //触摸监听
        bindTouchHiding();
    }

    /**
     * 绑定输入框触摸事件
     */
    public final void bindTouchHiding() {
        // Binds only when the listener says the page is visible and an activity exists. The
        // listeners return false, so the EditText still handles the touch itself.
        if (!mListener.isVisible() || mActivity == null) return;
        //设置触摸监听
        accountEdit.setOnTouchListener((v, event) -> {
            KeyboardUtil.forceFocus(v);
            return false;
        });
        passwordEdit.setOnTouchListener((v, event) -> {
            KeyboardUtil.forceFocus(v);
            return false;
        });
    }

    @Override
    public void initView2() {
        KeyboardUtil.forceFocus(accountEdit);
        KeyboardUtil.forceFocus(passwordEdit);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.login_bt) {
            // Login first requires the protocol checkbox, then a valid account according to the
            // listener, whose title is used as the error toast. Only after both checks are the
            // raw, untrimmed texts passed on.
            if (!protocolCheck.isChecked()) {
                Toasty.show(mActivity, getString(R.string.login_check));
                return;
            }
            String account = accountEdit.getText().toString();
            if (!mListener.isValidInput(account)) {
                Toasty.show(mActivity, mListener.getTitle());
                return;
            }
            mListener.showMessage(accountEdit.getText().toString(), passwordEdit.getText().toString());
        } else if (id == R.id.pwd_forget_tv) {
            // Page switches go over EventBus: ItemInfo(0) for a forgotten password and ItemInfo(1)
            // for registration.
            EventBus.getDefault().post(new ItemInfo(0));
        } else if (id == R.id.reg_tv) {
            EventBus.getDefault().post(new ItemInfo(1));
        } else if (id == R.id.ck_protocol) {
            // Keeps the checkbox's selected state equal to its checked state.
            protocolCheck.setSelected(protocolCheck.isChecked());
        } else if (id == R.id.tv_save_code) {
            // Without storage permission a dialog is shown first, and its confirm action requests
            // permission with SavePictureCallback, which saves the same picture once granted. With
            // permission already held, the picture is decoded and saved at once.
            boolean permitted = SQPermissionUtil.isGranted(mActivity, PermissionHelper.permissionStorages(mActivity));
            if (!permitted) { //请求"存储"权限
                ShowDialogUtil.showOpenStorageDialog(mActivity, getString(R.string.to_modify_the_avatar_and), v -> PermissionHelper.requestStoragePermission(mActivity, new SavePictureCallback(this)));
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.pic_sq_wechat_official_account);
                SplashAdCache.saveBitmapToMedia(mActivity, bitmap);
            }
        }
    }

    @Override
    public void refreshData() {
        if (passwordEdit != null) {
            // A null transformation method shows the password as plain text.
            passwordEdit.setTransformationMethod(null);
        }
    }

    //供权限回调使用
    public Resources getContextResources() {
        return getResources();
    }

    public FragmentActivity getHostActivity() {
        return mActivity;
    }

    public FragmentActivity getCallbackActivity() {
        return mActivity;
    }

    public String getStringById(int resId) {
        return getString(resId);
    }

    /**
     * Each instance holds the error tip of the one field it watches.
     */
    public class ErrorTipWatcher implements TextWatcher {
        public TextView errorTip;

        public ErrorTipWatcher(TextView textView) {
            errorTip = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //获取输入框中的内容，去除内容中的空格
            String str = s.toString().trim();
            //如果字符串为空，则隐藏错误提示语
            if (TextUtils.isEmpty(str)) {
                // The tip is hidden only when the trimmed text is empty, e.g. "  " hides it, while
                // a non-empty edit leaves a visible tip as it is. The button state is recomputed
                // after every change either way.
                errorTip.setVisibility(View.GONE);
            }
            //更新登录按钮状态
            updateLoginButton();
        }
    }

    @Override
    public void release() {
        // Focus, touch and text listeners and the mask are removed before the fields are nulled.
        // Afterwards refreshData's null check makes it a no-op, while updateLoginButton would pass
        // nulls to isSameValue.
        if (accountEdit != null) {
            accountEdit.clearFocus();
            accountEdit.setOnTouchListener(null);
            accountEdit.removeTextChangedListener(accountWatcher);
            accountEdit = null;
        }
        if (passwordEdit != null) {
            passwordEdit.clearFocus();
            passwordEdit.setOnTouchListener(null);
            passwordEdit.setTransformationMethod(null);
            passwordEdit.removeTextChangedListener(passwordWatcher);
            passwordEdit = null;
        }
        accountWatcher = null;
        passwordWatcher = null;
        passwordTransform = null;
    }

    /**
     * 处理错误码
     */
    @Override
    public void handleError(int code) {
        // Codes 30004 and 30406 mark the account field and 30104 the password field; 30003 shows a
        // disabled-account toast, and any other code changes nothing. Each field branch shows one
        // tip and hides the other.
        if (code != 30004 && code != 30406) {
            if (code != 30104) {
                if (code == 30003) { //账号被禁用
                    Toasty.show(mActivity, R.string.user_disabled);
                    return;
                }
                return;
            }
            //密码错误
            accountErrorTip.setVisibility(View.GONE);
            passwordErrorTip.setVisibility(View.VISIBLE);
            return;
        }
        //账号错误
        accountErrorTip.setVisibility(View.VISIBLE);
        passwordErrorTip.setVisibility(View.GONE);
    }

    public final void updateLoginButton() {
        String account = null, password = null;
        if (accountEdit != null) {
            // This also clears the touch listeners set by bindTouchHiding. That is why initView
            // binds them after its first call here, and after any edit the fields no longer force
            // focus on touch.
            accountEdit.setOnTouchListener(null);
            account = accountEdit.getText().toString();
        }
        if (passwordEdit != null) {
            passwordEdit.setOnTouchListener(null);
            password = passwordEdit.getText().toString();
        }
        // The button is enabled only when isSameValue returns true for the current account and
        // password; nulls are passed for fields already released.
        if (!mListener.isSameValue(account, password)) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
        }
    }
}
