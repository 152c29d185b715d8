/*
 * Declares the view handles and two bindable variables, a MyGarageRevisionViewModel and a
 * UserCarBean, for one vehicle card in the garage list. It also has static helpers that inflate or
 * bind item_my_garage_revision and return the typed binding. Subclasses must implement
 * setViewModel and setBean. This class stores the 22 views passed to its constructor, and its
 * getters return the last stored variables, which are null until set.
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

public abstract class ItemMyGarageRevisionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final android.widget.ImageView ivEvbike;
    @NonNull
    public final android.view.View l1;
    @NonNull
    public final android.view.View l2;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvAddressTip;
    @NonNull
    public final android.widget.TextView tvBatterySurplusCompany;
    @NonNull
    public final android.widget.TextView tvBatteryTip;
    @NonNull
    public final android.widget.TextView tvBuyDateCompany;
    @NonNull
    public final android.widget.TextView tvBuyDateTip;
    @NonNull
    public final android.widget.TextView tvChangeName;
    @NonNull
    public final android.widget.TextView tvDrivingCompany;
    @NonNull
    public final android.widget.TextView tvDrivingTip;
    @NonNull
    public final android.widget.TextView tvLine;
    @NonNull
    public final android.widget.TextView tvMileageCompany;
    @NonNull
    public final android.widget.TextView tvMileageTip;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * This field is an ImageView, not a TextView, so it offers no text setters.
     */
    @NonNull
    public final android.widget.ImageView tvOwner;
    @NonNull
    public final android.widget.TextView tvSelectAll;
    @NonNull
    public final android.widget.TextView tvSelectLine;
    @NonNull
    public final android.widget.TextView tvSelectSelect;
    @NonNull
    public final android.widget.TextView tvUsed;
    /**
     * The view model and the bean are separate bindable variables, and each may be null
     * independently of the other.
     */
    @Bindable
    protected com.velritra.run.intelligence.model.mine_my_garage.viewmodel.MyGarageRevisionViewModel mViewModel;
    @Bindable
    protected com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean mBean;

    /**
     * Arguments arrive in the same order as the fields, and each is assigned once to its final
     * field, so the view handles never change after construction.
     */
    protected ItemMyGarageRevisionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clContent
        , android.widget.ImageView ivEvbike
        , android.view.View l1
        , android.view.View l2
        , android.widget.TextView tvAddress
        , android.widget.TextView tvAddressTip
        , android.widget.TextView tvBatterySurplusCompany
        , android.widget.TextView tvBatteryTip
        , android.widget.TextView tvBuyDateCompany
        , android.widget.TextView tvBuyDateTip
        , android.widget.TextView tvChangeName
        , android.widget.TextView tvDrivingCompany
        , android.widget.TextView tvDrivingTip
        , android.widget.TextView tvLine
        , android.widget.TextView tvMileageCompany
        , android.widget.TextView tvMileageTip
        , android.widget.TextView tvName
        , android.widget.ImageView tvOwner
        , android.widget.TextView tvSelectAll
        , android.widget.TextView tvSelectLine
        , android.widget.TextView tvSelectSelect
        , android.widget.TextView tvUsed
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.ivEvbike = ivEvbike;
        this.l1 = l1;
        this.l2 = l2;
        this.tvAddress = tvAddress;
        this.tvAddressTip = tvAddressTip;
        this.tvBatterySurplusCompany = tvBatterySurplusCompany;
        this.tvBatteryTip = tvBatteryTip;
        this.tvBuyDateCompany = tvBuyDateCompany;
        this.tvBuyDateTip = tvBuyDateTip;
        this.tvChangeName = tvChangeName;
        this.tvDrivingCompany = tvDrivingCompany;
        this.tvDrivingTip = tvDrivingTip;
        this.tvLine = tvLine;
        this.tvMileageCompany = tvMileageCompany;
        this.tvMileageTip = tvMileageTip;
        this.tvName = tvName;
        this.tvOwner = tvOwner;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectLine = tvSelectLine;
        this.tvSelectSelect = tvSelectSelect;
        this.tvUsed = tvUsed;
    }
    /**
     * Both setters are abstract here, so mViewModel and mBean change only through a concrete
     * subclass.
     */
    public abstract void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_my_garage.viewmodel.MyGarageRevisionViewModel ViewModel);
    public abstract void setBean(@Nullable com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean Bean);
    @Nullable
    public com.velritra.run.intelligence.model.mine_my_garage.viewmodel.MyGarageRevisionViewModel getViewModel() {
        return mViewModel;
    }
    @Nullable
    public com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean getBean() {
        return mBean;
    }
    @NonNull
    public static ItemMyGarageRevisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below does the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyGarageRevisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_my_garage_revision under root, attaches it only when
        // attachToRoot is true, and returns its binding.
        return ViewDataBinding.<ItemMyGarageRevisionBinding>inflateInternal(inflater, R.layout.item_my_garage_revision, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMyGarageRevisionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same delegation as above, for the form without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyGarageRevisionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and never attaches, so the caller must place the returned
        // root view.
        return ViewDataBinding.<ItemMyGarageRevisionBinding>inflateInternal(inflater, R.layout.item_my_garage_revision, null, false, component);
    }
    @NonNull
    public static ItemMyGarageRevisionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMyGarageRevisionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_my_garage_revision.
        return (ItemMyGarageRevisionBinding)bind(component, view, R.layout.item_my_garage_revision);
    }
}
