/*
 * A password-change screen: it takes the current and a new password, checks that neither is empty,
 * and passes both with a session token to the presenter. The outcome comes back through
 * handleUpdateResult, which shows a dialog, an inline error or a success toast, and closes the
 * screen on success. Eye-icon toggles switch each field between masked and plain text. Touching or
 * clicking a field forces the input method to serve it by setting framework fields through
 * reflection.
 */
package com.cytefen.thinkride.ft.auth.pwdupdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytefen.thinkride.R;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiResponse3;
import unnamed.PasswordMaskTransformation;
import unnamed.CharCategoryInputFilter;
import unnamed.ThinkRideApp;
import unnamed.UpdatePasswordPresenter;

public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordPresenter> {


    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, UpdatePasswordActivity.class));
    }

    public QMUITopBarLayout topBar;
    public EditText passwordEditText;
    public EditText newPasswordEditText;
    public TextView errorTipTextView;
    public ImageView passwordToggle;
    public ImageView newPasswordToggle;



    @Override
    public UpdatePasswordPresenter setPresenter() {
        return new UpdatePasswordPresenter();
    }


    /**
     * Assigned in setupInputListeners and cleared in onDestroy; setShowSoftInput writes into this
     * instance, so it must be set before the fields can be touched.
     */
    public InputMethodManager inm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bindViews must run before the three setup calls, because each of them dereferences the
        // view fields that it assigns.
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_update_password, null));
        bindViews();
        setupTopBar();
        setupInputFilters();
        setupInputListeners();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        onBtnClick(view);
    }

    /**
     * Views are dispatched by id. On submit the old password is checked first, so when both fields
     * are empty only the old-password prompt appears. Only length zero counts as empty, so input
     * of spaces alone still goes to the presenter.
     */
    public void onBtnClick(View view) {
        int id = view.getId();
        if (id == R.id.submit_bt) {
            String oldPassword = passwordEditText.getText().toString();
            String password = newPasswordEditText.getText().toString();
            if (TextUtils.isEmpty(oldPassword)) {
                Toasty.show(getContext(), R.string.input_old_word);
                return;
            }
            if (TextUtils.isEmpty(password)) {
                Toasty.show(getContext(), R.string.input_new_word);
                return;
            }
            if (mPresenter != null) {
                mPresenter.updatePassword(ThinkRideApp.getToken3(), oldPassword, password);
            }
        } else if (id == R.id.btn_password) {
            // Selected means visible: the flipped state picks the plain method, otherwise the
            // platform dot mask. After one show-and-hide cycle the field uses
            // PasswordTransformationMethod rather than the PasswordMaskTransformation installed in
            // setupInputFilters.
            passwordToggle.setSelected(!passwordToggle.isSelected());
            TransformationMethod tmthod = passwordToggle.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
            passwordEditText.setTransformationMethod(tmthod);
            // Moves the cursor after the last character so typing goes on at the end after the
            // display change.
            passwordEditText.setSelection(passwordEditText.getText().length());
        } else if (id == R.id.btn_new_password) {
            newPasswordToggle.setSelected(!newPasswordToggle.isSelected());
            TransformationMethod method = newPasswordToggle.isSelected() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
            newPasswordEditText.setTransformationMethod(method);
            newPasswordEditText.setSelection(newPasswordEditText.getText().length());
        }
    }

    public final void setupInputListeners() {
        inm = (InputMethodManager)getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Returning false lets the EditText still handle the touch itself, so focus and cursor
        // placement are unaffected.
        passwordEditText.setOnTouchListener((v, event) -> {
            setShowSoftInput(v);

            return false;
        });

        newPasswordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setShowSoftInput(view);
            }
        });
    }

    /**
     * Each reflective step is in its own try block, so a missing mNextServedView does not stop the
     * window-focus step. Failures are only printed. The broad catch below also absorbs a null
     * parent or attach info.
     */
    public void setShowSoftInput(View v) {
        try {
            Class<?> clazz = Class.forName("android.view.inputmethod.InputMethodManager");
            Field field = clazz.getDeclaredField("mNextServedView");
            field.setAccessible(true);
            field.set(inm, v);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        try {
            // Mark the window as focused so the input method accepts the view
            ViewParent viewRootImpl = getWindow().getDecorView().getParent();
            Field mAttachInfo = viewRootImpl.getClass().getDeclaredField("mAttachInfo");
            mAttachInfo.setAccessible(true);
            Object mAttachInfos = mAttachInfo.get(viewRootImpl);
            Field mHasWindowFocus = mAttachInfos.getClass().getDeclaredField("mHasWindowFocus");
            mHasWindowFocus.setAccessible(true);
            mHasWindowFocus.set(mAttachInfos, Boolean.TRUE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupTopBar() {
        // generateViewId gives the back button an id that does not clash with the other views.
        // Pressing it only finishes the activity.
        topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Alpha 0 makes the divider under the top bar invisible.
        topBar.setBottomDividerAlpha(0);
    }

    /**
     * Each field gets its own filter instance with the same flags and a 16-character limit.
     * setFilters replaces the whole filter array, so any filters declared in the layout are
     * dropped.
     */
    public final void setupInputFilters() {
        CharCategoryInputFilter filter = new CharCategoryInputFilter();
        filter.setFlags(6);
        filter.setMaxLength(16);
        passwordEditText.setFilters(new InputFilter[]{
                filter
        });
        passwordEditText.setTransformationMethod(new PasswordMaskTransformation());

        CharCategoryInputFilter newFilter = new CharCategoryInputFilter();
        newFilter.setFlags(6);
        newFilter.setMaxLength(16);
        newPasswordEditText.setFilters(new InputFilter[]{
                newFilter
        });
        newPasswordEditText.setTransformationMethod(new PasswordMaskTransformation());

        // Both toggles start unselected, which matches the masked state set just above.
        passwordToggle.setSelected(false);
        newPasswordToggle.setSelected(false);
    }

    public final void bindViews() {
        topBar = findViewById(R.id.topbar);
        passwordEditText = findViewById(R.id.et_password);
        passwordToggle = findViewById(R.id.btn_password);
        errorTipTextView = findViewById(R.id.pwd_error_tip_tv);
        newPasswordToggle = findViewById(R.id.btn_new_password);
        newPasswordEditText = findViewById(R.id.et_new_password);

        // The activity itself is the listener, so these three clicks arrive in onClick and then
        // onBtnClick.
        findViewById(R.id.submit_bt).setOnClickListener(this);
        findViewById(R.id.btn_password).setOnClickListener(this);
        findViewById(R.id.btn_new_password).setOnClickListener(this);
    }


    /**
     * Codes are checked in a fixed order. For example, 30014 is not 30104 and is not 200, so the
     * error tip appears with the same-password text. Any other non-200 code gets the format
     * message, and 30104 opens a confirm-only dialog. In every failure case the screen stays open,
     * and only 200 shows the toast and finishes.
     */
    public void handleUpdateResult(ApiResponse3 response) {
        if (response.getStatusCode() == 30104) {
            NormalDialog normalDialog = NormalDialog.Builder(getContext())
                    .setTitle(getString(R.string.update_password_error))
                    .setMessage(getString(R.string.update_password_error_notice))
                    .setOnConfirmClickListener(getString(R.string.confirm), null)
                    .build(false);
            normalDialog.shown();
            return;
        }

        if (response.getStatusCode() != 200) {
            errorTipTextView.setVisibility(View.VISIBLE);
            if (response.getStatusCode() == 30014) {
                errorTipTextView.setText(getString(R.string.update_password_error_same));
            } else errorTipTextView.setText(getString(R.string.update_paasword_error_format));
            return;
        }
        Toasty.show(getContext(),R.string.update_passwrod_successful);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops the input method manager reference taken in setupInputListeners.
        inm = null;
    }
}
