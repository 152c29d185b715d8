/*
 * Holds the two image views of the dialog_check_live_living layout and offers inflate and bind
 * entry points that produce them. The constructor stores the views handed over by
 * DialogCheckLiveLivingBindingImpl. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout, while bind wraps an already inflated root. Both use DataBindingUtil's default
 * component unless one is passed.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class DialogCheckLiveLivingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivContent;

    /**
     * Stores both views as given; DialogCheckLiveLivingBindingImpl passes slot 2 as ivClose and
     * slot 1 as ivContent, with zero local fields.
     */
    protected DialogCheckLiveLivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, ImageView ivContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivContent = ivContent;
    }

    @NonNull
    public static DialogCheckLiveLivingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCheckLiveLivingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCheckLiveLivingBinding>inflateInternal(inflater, R.layout.dialog_check_live_living, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must place the returned root.
     */
    @NonNull
    public static DialogCheckLiveLivingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCheckLiveLivingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogCheckLiveLivingBinding>inflateInternal(inflater, R.layout.dialog_check_live_living, null, false, component);
    }

    @NonNull
    public static DialogCheckLiveLivingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes this layout's id so the base bind builds the binding for the layout from the given
     * view.
     */
    @Deprecated
    public static DialogCheckLiveLivingBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCheckLiveLivingBinding)bind(component, view, R.layout.dialog_check_live_living);
    }
}
