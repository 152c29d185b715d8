/*
 * Declares the view fields, the bindable view model slot and the inflate and bind entry points for
 * the one-tap login layout; a concrete subclass supplies the constructor arguments and implements
 * setViewModel. The static methods either inflate R.layout.activity_one_tap_login or wrap a view
 * already inflated from it, using DataBindingUtil's default component unless a component is passed
 * explicitly.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class ActivityOneTapLoginBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnOneTapLogin;
    @NonNull
    public final android.widget.TextView btnOtherLogin;
    @NonNull
    public final android.widget.TextView btnOtherLogin2;
    @NonNull
    public final android.widget.CheckBox cbRead;
    @NonNull
    public final android.widget.CheckBox cbRead2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl2;
    @NonNull
    public final com.velritra.run.intelligence.view.ClearableEditText etPhone;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivLogo;
    @NonNull
    public final android.widget.TextView tvMsg;
    @NonNull
    public final android.widget.TextView tvPhoneNumber;
    @NonNull
    public final android.widget.TextView tvProviderHint;
    @NonNull
    public final android.widget.TextView tvRead;
    @NonNull
    public final android.widget.TextView tvRead2;
    @NonNull
    public final android.widget.TextView tvWelcomeTag;
    @NonNull
    public final android.view.View vLine;
    /**
     * Only the subclass's setViewModel writes this; getViewModel returns it as is, so it is null
     * until a view model is set.
     */
    @Bindable
    protected com.velritra.run.intelligence.model.login.OneTapLoginViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register;
     * each view argument is stored once in a final field and never reassigned.
     */
    protected ActivityOneTapLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnOneTapLogin
        , android.widget.TextView btnOtherLogin
        , android.widget.TextView btnOtherLogin2
        , android.widget.CheckBox cbRead
        , android.widget.CheckBox cbRead2
        , androidx.constraintlayout.widget.ConstraintLayout cl1
        , androidx.constraintlayout.widget.ConstraintLayout cl2
        , com.velritra.run.intelligence.view.ClearableEditText etPhone
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivLogo
        , android.widget.TextView tvMsg
        , android.widget.TextView tvPhoneNumber
        , android.widget.TextView tvProviderHint
        , android.widget.TextView tvRead
        , android.widget.TextView tvRead2
        , android.widget.TextView tvWelcomeTag
        , android.view.View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOneTapLogin = btnOneTapLogin;
        this.btnOtherLogin = btnOtherLogin;
        this.btnOtherLogin2 = btnOtherLogin2;
        this.cbRead = cbRead;
        this.cbRead2 = cbRead2;
        this.cl1 = cl1;
        this.cl2 = cl2;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.tvMsg = tvMsg;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvProviderHint = tvProviderHint;
        this.tvRead = tvRead;
        this.tvRead2 = tvRead2;
        this.tvWelcomeTag = tvWelcomeTag;
        this.vLine = vLine;
    }

    public abstract void setViewModel(@Nullable com.velritra.run.intelligence.model.login.OneTapLoginViewModel viewModel);

    @Nullable
    public com.velritra.run.intelligence.model.login.OneTapLoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot has the usual LayoutInflater meaning: with true the layout is added to root,
     * with false root only supplies layout parameters.
     */
    @NonNull
    public static ActivityOneTapLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets the caller choose the binding component; the non-deprecated overloads route here with
     * DataBindingUtil's default instead.
     */
    @NonNull
    @Deprecated
    public static ActivityOneTapLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOneTapLoginBinding>inflateInternal(inflater, R.layout.activity_one_tap_login, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the root view itself.
     */
    @NonNull
    public static ActivityOneTapLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOneTapLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOneTapLoginBinding>inflateInternal(inflater, R.layout.activity_one_tap_login, null, false, component);
    }
    /**
     * Wraps an existing view instead of inflating a new one; the view must come from
     * activity_one_tap_login.
     */
    @NonNull
    public static ActivityOneTapLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOneTapLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base bind which binding to create for the view; the result is
        // cast to this abstract type.
        return (ActivityOneTapLoginBinding)bind(component, view, R.layout.activity_one_tap_login);
    }
}
