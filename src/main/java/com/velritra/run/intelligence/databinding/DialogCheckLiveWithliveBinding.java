/*
 * Exposes the close and content image views of the dialog_check_live_withlive layout, together
 * with factory methods. The inflate overloads reach ViewDataBinding.inflateInternal with this
 * layout id. The bind overloads build a binding over a view that is already inflated. Overloads
 * without a component argument supply DataBindingUtil's default component. The constructor only
 * records the views it receives from DialogCheckLiveWithliveBindingImpl.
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

public abstract class DialogCheckLiveWithliveBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivContent;

    /**
     * DialogCheckLiveWithliveBindingImpl calls this with zero local fields, slot 2 as ivClose and
     * slot 1 as ivContent; the views are kept without checks.
     */
    protected DialogCheckLiveWithliveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, ImageView ivContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivContent = ivContent;
    }

    /**
     * With attachToRoot true the new tree is added to root; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static DialogCheckLiveWithliveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCheckLiveWithliveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCheckLiveWithliveBinding>inflateInternal(inflater, R.layout.dialog_check_live_withlive, root, attachToRoot, component);
    }

    /**
     * Uses a null parent and attachToRoot false, so the returned root is detached.
     */
    @NonNull
    public static DialogCheckLiveWithliveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCheckLiveWithliveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogCheckLiveWithliveBinding>inflateInternal(inflater, R.layout.dialog_check_live_withlive, null, false, component);
    }

    @NonNull
    public static DialogCheckLiveWithliveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the layout id to the base bind so the binding matches dialog_check_live_withlive.
     */
    @Deprecated
    public static DialogCheckLiveWithliveBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogCheckLiveWithliveBinding)bind(component, view, R.layout.dialog_check_live_withlive);
    }
}
