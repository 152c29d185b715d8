/*
 * Declares the binding type for the activity_login_third_code layout. It holds final references to
 * that layout's views and two bindable variables: a label string and a LoginThirdCodeViewModel.
 * Its static factories either inflate the layout or attach to a view that already exists, and both
 * paths go through ViewDataBinding with this layout's id. Setting the variables is left abstract,
 * so the concrete subclass decides how a new value marks views for refresh. Callers obtain an
 * instance from a factory first and only then assign the variables.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.login.viewmodel.LoginThirdCodeViewModel;
import com.velritra.run.intelligence.view.RightPicClickEditText;

/**
 * Views that have an id in the layout are exposed as public final fields, and the constructor
 * fills each one exactly once. Views without an id have no field here.
 */
public abstract class ActivityLoginThirdCodeBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbRead;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final RightPicClickEditText etPhone;
    @NonNull
    public final Guideline gl025;
    @NonNull
    public final Guideline gl05;
    @NonNull
    public final Guideline gl075;
    @NonNull
    public final ImageView ivAlipay;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivWechat;
    @NonNull
    public final ImageView ivWeibo;
    @NonNull
    public final TextView tvAnd;
    @NonNull
    public final TextView tvBindTag;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvOther;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvRead;
    @NonNull
    public final TextView tvUserProtocol;
    @NonNull
    public final TextView tvWelcomeTag;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vLineLeft;
    @NonNull
    public final View vLineRight;
    /**
     * Holds the label set through setBindTagLabel. getBindTagLabel returns it, and it stays null
     * until a caller sets it.
     */
    @Bindable
    protected String mBindTagLabel;
    /**
     * Holds the view model last passed to setViewModel. It is null until a caller sets one.
     */
    @Bindable
    protected LoginThirdCodeViewModel mViewModel;
    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable fields the
     * subclass watches. It must match the field ids the subclass registers.
     */
    protected ActivityLoginThirdCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            CheckBox cbRead, ConstraintLayout clTitle, RightPicClickEditText etPhone,
                                            Guideline gl025, Guideline gl05, Guideline gl075, ImageView ivAlipay,
                                            ImageView ivBack, ImageView ivWechat, ImageView ivWeibo, TextView tvAnd,
                                            TextView tvBindTag, TextView tvMsg, TextView tvOther, TextView tvPhone,
                                            TextView tvPrivacyPolicy, TextView tvRead, TextView tvUserProtocol,
                                            TextView tvWelcomeTag, View vLine, View vLineLeft, View vLineRight) {
        // The superclass is initialised before any view reference is stored, and the view
        // arguments are assigned in the same order they arrive.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbRead = cbRead;
        this.clTitle = clTitle;
        this.etPhone = etPhone;
        this.gl025 = gl025;
        this.gl05 = gl05;
        this.gl075 = gl075;
        this.ivAlipay = ivAlipay;
        this.ivBack = ivBack;
        this.ivWechat = ivWechat;
        this.ivWeibo = ivWeibo;
        this.tvAnd = tvAnd;
        this.tvBindTag = tvBindTag;
        this.tvMsg = tvMsg;
        this.tvOther = tvOther;
        this.tvPhone = tvPhone;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRead = tvRead;
        this.tvUserProtocol = tvUserProtocol;
        this.tvWelcomeTag = tvWelcomeTag;
        this.vLine = vLine;
        this.vLineLeft = vLineLeft;
        this.vLineRight = vLineRight;
    }

    @NonNull
    public static ActivityLoginThirdCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, so
        // most callers never pass a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginThirdCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id. root and attachToRoot behave as they do for
        // LayoutInflater.inflate, and the result is cast to this binding type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_third_code, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginThirdCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent. The root view it returns is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginThirdCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller must add getRoot() to a container or set
        // it as content.
        return ViewDataBinding.<ActivityLoginThirdCodeBinding>inflateInternal(inflater, R.layout.activity_login_third_code, null, false, component);
    }

    public static ActivityLoginThirdCodeBinding bind(@NonNull View view) {
        // Use this when the layout was already inflated elsewhere and only the binding is needed
        // for its root view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginThirdCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves a binding for the view against this layout id and casts the result. The view
        // must come from activity_login_third_code for the cast to hold.
        return (ActivityLoginThirdCodeBinding)bind(component, view, R.layout.activity_login_third_code);
    }

    @Nullable
    public String getBindTagLabel() {
        // Returns the stored value directly and does not trigger a rebind.
        return mBindTagLabel;
    }

    /**
     * Implementations store the value and schedule a refresh of the label view.
     */
    public abstract void setBindTagLabel(@Nullable String bindTagLabel);

    @Nullable
    public LoginThirdCodeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations must also refresh the views that read fields from the new model, or those
     * views keep the old model's values.
     */
    public abstract void setViewModel(@Nullable LoginThirdCodeViewModel viewModel);
}
