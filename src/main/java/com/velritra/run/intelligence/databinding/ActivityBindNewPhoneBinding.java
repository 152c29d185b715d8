/*
 * Declares the typed handle for the activity_bind_new_phone layout: public references to its title
 * container, two ClearableEditText fields, back image and text views, plus the bindable
 * BindNewPhoneViewModel slot. A subclass supplies setViewModel and the update logic. The static
 * inflate and bind methods create or attach an instance for that layout, using DataBindingUtil's
 * default component when none is passed.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindNewPhoneBinding extends ViewDataBinding {
    /**
     * Each view reference is final and set once in the constructor, so it stays the same object
     * for the life of the binding.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    @NonNull
    public final com.velritra.run.intelligence.view.ClearableEditText etCode;
    @NonNull
    public final com.velritra.run.intelligence.view.ClearableEditText etPhone;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tv86;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvWelcomeTag;
    @NonNull
    public final android.widget.TextView tvWelcomeTagTitle;
    /**
     * Written by the subclass's setViewModel, which also flags a rebind; assigning the field alone
     * would not refresh the views.
     */
    @Bindable
    protected com.velritra.run.intelligence.model.mine_setting.viewmodel.BindNewPhoneViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable-field slots the subclass may register. The view
     * arguments are stored exactly as received, so the subclass must pass them in this order.
     */
    protected ActivityBindNewPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clTitle
        , com.velritra.run.intelligence.view.ClearableEditText etCode
        , com.velritra.run.intelligence.view.ClearableEditText etPhone
        , android.widget.ImageView ivBack
        , android.widget.TextView tv86
        , android.widget.TextView tvCode
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvWelcomeTag
        , android.widget.TextView tvWelcomeTagTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.tv86 = tv86;
        this.tvCode = tvCode;
        this.tvConfirm = tvConfirm;
        this.tvWelcomeTag = tvWelcomeTag;
        this.tvWelcomeTagTitle = tvWelcomeTagTitle;
    }

    public abstract void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_setting.viewmodel.BindNewPhoneViewModel viewModel);

    /**
     * Returns the last view model set, or null before any has been set.
     */
    @Nullable
    public com.velritra.run.intelligence.model.mine_setting.viewmodel.BindNewPhoneViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with DataBindingUtil's default component. root supplies layout params, and the
     * view is added to root only when attachToRoot is true.
     */
    @NonNull
    public static ActivityBindNewPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindNewPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_bind_new_phone and returns it typed as this class, so
        // the layout id and the binding type must match.
        return androidx.databinding.ViewDataBinding.<ActivityBindNewPhoneBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_bind_new_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBindNewPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root view gets parent layout params
        // only once it is added somewhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindNewPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityBindNewPhoneBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_bind_new_phone, null, false, component);
    }
    @NonNull
    public static ActivityBindNewPhoneBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindNewPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBindNewPhoneBinding)bind(component, view, com.velritra.run.intelligence.R.layout.activity_bind_new_phone);
    }
}
