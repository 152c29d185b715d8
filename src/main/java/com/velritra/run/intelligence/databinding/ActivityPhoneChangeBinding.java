/*
 * Declares the views of the phone change layout, including a ClearableEditText for the code,
 * together with a PhoneChangeViewModel variable. It also offers the inflate and bind entry points
 * that produce the binding for activity_phone_change.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.PhoneChangeViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

/**
 * 手机号更换
 */
public abstract class ActivityPhoneChangeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ClearableEditText etCode;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvWelcomeTag;
    /**
     * Only a subclass can store the model, through the abstract setViewModel. getViewModel returns
     * whatever was last stored, or null.
     */
    @Bindable
    protected PhoneChangeViewModel mViewModel;

    /**
     * The seven views are kept in final fields, so they stay the same views for the binding's
     * lifetime. _localFieldCount goes straight to the base class.
     */
    protected ActivityPhoneChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitle, ClearableEditText etCode, ImageView ivBack
        , TextView tvCode, TextView tvNext, TextView tvPhone, TextView tvWelcomeTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.etCode = etCode;
        this.ivBack = ivBack;
        this.tvCode = tvCode;
        this.tvNext = tvNext;
        this.tvPhone = tvPhone;
        this.tvWelcomeTag = tvWelcomeTag;
    }

    public abstract void setViewModel(@Nullable PhoneChangeViewModel viewModel);

    @Nullable
    public PhoneChangeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller must attach
     * the returned root view.
     */
    @NonNull
    public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityPhoneChangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_change, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as passing a null parent and false, using the default component.
     */
    @NonNull
    public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPhoneChangeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding class registered for
        // activity_phone_change.
        return (ActivityPhoneChangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_phone_change, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityPhoneChangeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects view to be the root of an activity_phone_change layout. The result is cast to this
     * class.
     */
    @Deprecated
    public static ActivityPhoneChangeBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ActivityPhoneChangeBinding)bind(bindingComponent, view, R.layout.activity_phone_change);
    }
}
