/*
 * Declares the binding type for the area-address layout: it holds the layout's views as final
 * fields and keeps the view model in mViewModel. Every inflate and bind overload leads to
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_area_address. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * setViewModel, which stores into mViewModel.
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
import com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AreaAddressViewModel;

public abstract class ActivityAreaAddressBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clQuestionMsgCuntomer;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvCity;
    @NonNull
    public final TextView tvProvince;
    @NonNull
    public final TextView tvSave;
    @Bindable
    protected AreaAddressViewModel mViewModel;

    /**
     * _localFieldCount is passed through to ViewDataBinding and sets how many observable fields
     * the subclass can register; the view arguments must be the layout's views in this order.
     */
    protected ActivityAreaAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clQuestionMsgCuntomer, ConstraintLayout clTitle, ImageView ivBack, TextView tvArea, TextView tvCity, TextView tvProvince, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clQuestionMsgCuntomer = clQuestionMsgCuntomer;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.tvArea = tvArea;
        this.tvCity = tvCity;
        this.tvProvince = tvProvince;
        this.tvSave = tvSave;
    }

    /**
     * Inflates the layout under root; with attachToRoot false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityAreaAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAreaAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout being mapped to this binding type.
        return ((ActivityAreaAddressBinding) ViewDataBinding.<ActivityAreaAddressBinding>inflateInternal(inflater,
                R.layout.activity_area_address, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityAreaAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view starts detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAreaAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view tree.
        return (ActivityAreaAddressBinding) inflateInternal(inflater, R.layout.activity_area_address,
                null, false, component);
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static ActivityAreaAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAreaAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_area_address.
        return (ActivityAreaAddressBinding)bind(component, view, R.layout.activity_area_address);
    }

    /**
     * The subclass stores the model and schedules a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable AreaAddressViewModel viewModel);

    @Nullable
    public AreaAddressViewModel getViewModel() {
        return mViewModel;
    }
}
