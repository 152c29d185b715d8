/*
 * Declares the typed view fields and the two bindable variables for the
 * item_net_work_recharge_fragment layout, along with static factories that inflate or attach it.
 * Each inflate or bind overload without a component forwards to the overload that takes
 * DataBindingUtil.getDefaultComponent(). Those overloads then reach
 * ViewDataBinding.inflateInternal or bind with this layout id. The concrete subclass supplies
 * setBean and setViewModel and fills the fields through the protected constructor.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean;
import com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeViewModel;

public abstract class ItemNetWorkRechargeFragmentBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the inflated layout. glH05 and glV05 are Guidelines, which
     * only position other views and show nothing themselves.
     */
    @NonNull
    public final ConstraintLayout clMuch;
    @NonNull
    public final Guideline glH05;
    @NonNull
    public final Guideline glV05;
    @NonNull
    public final TextView tvIndulgence;
    @NonNull
    public final TextView tvModel;
    @NonNull
    public final TextView tvMuch;
    @NonNull
    public final TextView tvOldPrice;
    @NonNull
    public final TextView tvRefuelPackage;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvY;

    /**
     * Read through getBean and written by the subclass's setBean, which also schedules the rebind.
     */
    @Bindable
    protected SimPackageBean.Data mBean;
    @Bindable
    protected NetWorkRechargeViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register,
     * and the subclass passes 1. The views are assigned in parameter order, so callers must pass
     * them in the same order.
     */
    protected ItemNetWorkRechargeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ConstraintLayout clMuch, Guideline glH05, Guideline glV05,
                                                 TextView tvIndulgence, TextView tvModel, TextView tvMuch,
                                                 TextView tvOldPrice, TextView tvRefuelPackage, TextView tvTitle,
                                                 TextView tvY) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMuch = clMuch;
        this.glH05 = glH05;
        this.glV05 = glV05;
        this.tvIndulgence = tvIndulgence;
        this.tvModel = tvModel;
        this.tvMuch = tvMuch;
        this.tvOldPrice = tvOldPrice;
        this.tvRefuelPackage = tvRefuelPackage;
        this.tvTitle = tvTitle;
        this.tvY = tvY;
    }

    /**
     * Left abstract so the subclass can mark the bean dirty and request a rebind whenever it is
     * set.
     */
    public abstract void setBean(@Nullable SimPackageBean.Data Bean);

    public SimPackageBean.Data getBean() {
        return mBean;
    }

    public abstract void setViewModel(@Nullable NetWorkRechargeViewModel ViewModel);

    public NetWorkRechargeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot has the usual LayoutInflater meaning: the new view is added to root only when
     * it is true, while root still supplies layout params when it is false.
     */
    @NonNull
    public static ItemNetWorkRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNetWorkRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed straight through to inflateInternal, which inflates this layout
        // and returns its binding.
        return ViewDataBinding.<ItemNetWorkRechargeFragmentBinding>inflateInternal(inflater, R.layout.item_net_work_recharge_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNetWorkRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemNetWorkRechargeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and nothing is attached, so the root view gets no layout params from
        // a container.
        return ViewDataBinding.<ItemNetWorkRechargeFragmentBinding>inflateInternal(inflater, R.layout.item_net_work_recharge_fragment, null, false, component);
    }

    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one.
     */
    public static ItemNetWorkRechargeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNetWorkRechargeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of this layout, because the layout id
        // picks the binding type.
        return (ItemNetWorkRechargeFragmentBinding)bind(component, view, R.layout.item_net_work_recharge_fragment);
    }
}
