/*
 * Declares the typed view fields and the view model slot for the dialog_my_garage_change_evbike
 * layout, plus static inflate and bind entry points; DialogMyGarageChangeEvbikeBindingImpl
 * supplies setViewModel and the binding logic. The plain helpers pass DataBindingUtil's default
 * component to the deprecated overloads, which inflate or bind through ViewDataBinding using this
 * layout's id.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.view.dialog.MyGarageChangeEVBikeDialogViewModel;

public abstract class DialogMyGarageChangeEvbikeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvContentTag;
    @NonNull
    public final TextView tvDanger;
    @NonNull
    public final TextView tvDangerTitle;
    @NonNull
    public final View vLine1;
    @NonNull
    public final View vLine2;
    /**
     * Written by setViewModel in the subclass; getViewModel returns null until a model is set.
     */
    @Bindable
    protected MyGarageChangeEVBikeDialogViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields it may track; the views
     * arrive already located in the inflated tree and are stored as given.
     */
    protected DialogMyGarageChangeEvbikeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvContentTag
        , TextView tvDanger, TextView tvDangerTitle, View vLine1, View vLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvContentTag = tvContentTag;
        this.tvDanger = tvDanger;
        this.tvDangerTitle = tvDangerTitle;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
    }
    public abstract void setViewModel(@Nullable MyGarageChangeEVBikeDialogViewModel viewModel);
    @Nullable
    public MyGarageChangeEVBikeDialogViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * attachToRoot decides whether the inflated tree is added to root; the default binding
     * component is used.
     */
    @NonNull
    public static DialogMyGarageChangeEvbikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogMyGarageChangeEvbikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogMyGarageChangeEvbikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMyGarageChangeEvbikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects what is inflated; the result is typed as this binding.
        return ViewDataBinding.<DialogMyGarageChangeEvbikeBinding>inflateInternal(inflater, R.layout.dialog_my_garage_change_evbike, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogMyGarageChangeEvbikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogMyGarageChangeEvbikeBinding>inflateInternal(inflater, R.layout.dialog_my_garage_change_evbike, null, false, component);
    }
    /**
     * Binds an already inflated view by this layout's id and casts the result to this type.
     */
    @Deprecated
    public static DialogMyGarageChangeEvbikeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogMyGarageChangeEvbikeBinding)bind(component, view, R.layout.dialog_my_garage_change_evbike);
    }
}
