/*
 * Declares the typed views of the dialog_my_garage_name_evbike layout, including the
 * RightPicClickEditText etName, and the MyGarageNameEVBikeDialogViewModel slot, plus static
 * inflate and bind entry points. The plain helpers pass DataBindingUtil's default component to the
 * deprecated overloads, which inflate or bind through ViewDataBinding with this layout's id; the
 * binding logic lives in a subclass.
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
import com.velritra.run.intelligence.view.RightPicClickEditText;
import com.velritra.run.intelligence.view.dialog.MyGarageNameEVBikeDialogViewModel;

public abstract class DialogMyGarageNameEvbikeBinding extends ViewDataBinding {
    @NonNull
    public final RightPicClickEditText etName;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvDangerTitle;
    @NonNull
    public final View vLine1;
    @NonNull
    public final View vLine2;
    /**
     * Set through the abstract setViewModel; getViewModel returns null until then.
     */
    @Bindable
    protected MyGarageNameEVBikeDialogViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields it may track; the views
     * arrive already located and are stored as given.
     */
    protected DialogMyGarageNameEvbikeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RightPicClickEditText etName, TextView tvCancel, TextView tvConfirm, TextView tvDangerTitle
        , View vLine1, View vLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDangerTitle = tvDangerTitle;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
    }
    public abstract void setViewModel(@Nullable MyGarageNameEVBikeDialogViewModel viewModel);
    @Nullable
    public MyGarageNameEVBikeDialogViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * attachToRoot decides whether the inflated tree is added to root.
     */
    @NonNull
    public static DialogMyGarageNameEvbikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogMyGarageNameEvbikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogMyGarageNameEvbikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogMyGarageNameEvbikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects what is inflated; the result is typed as this binding.
        return ViewDataBinding.<DialogMyGarageNameEvbikeBinding>inflateInternal(inflater, R.layout.dialog_my_garage_name_evbike, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogMyGarageNameEvbikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogMyGarageNameEvbikeBinding>inflateInternal(inflater, R.layout.dialog_my_garage_name_evbike, null, false, component);
    }
    /**
     * Binds an already inflated view by this layout's id and casts the result to this type.
     */
    @Deprecated
    public static DialogMyGarageNameEvbikeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogMyGarageNameEvbikeBinding)bind(component, view, R.layout.dialog_my_garage_name_evbike);
    }
}
