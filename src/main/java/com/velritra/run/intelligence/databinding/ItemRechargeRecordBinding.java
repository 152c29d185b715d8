/*
 * Defines the typed binding for item_recharge_record. It keeps a root ConstraintLayout, a
 * Guideline and a time TextView as final fields, plus one bindable FlowRechargeRecordItemBean. A
 * caller inflates or binds the layout through the static factories and then calls setBean. setBean
 * is abstract, so a concrete subclass decides how the bean reaches the views. getBean returns the
 * last stored bean, which can be null.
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
import com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowRechargeRecordItemBean;

public abstract class ItemRechargeRecordBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout flowRechargeRecordItem;

    @NonNull
    public final Guideline gl05;

    @NonNull
    public final TextView tvTime;

    @Bindable
    protected FlowRechargeRecordItemBean mBean;

    /**
     * Receives views already pulled from the inflated layout. They are stored as final fields, so
     * they stay the same for the life of the binding.
     */
    protected ItemRechargeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout flowRechargeRecordItem, Guideline gl05, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowRechargeRecordItem = flowRechargeRecordItem;
        this.gl05 = gl05;
        this.tvTime = tvTime;
    }

    public abstract void setBean(@Nullable FlowRechargeRecordItemBean bean);

    @Nullable
    public FlowRechargeRecordItemBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only provides layout parameters, and the inflated row is
        // not added to it.
        return ViewDataBinding.<ItemRechargeRecordBinding>inflateInternal(inflater, R.layout.item_recharge_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the row has no container layout parameters until it is
        // attached.
        return ViewDataBinding.<ItemRechargeRecordBinding>inflateInternal(inflater, R.layout.item_recharge_record, null, false, component);
    }

    public static ItemRechargeRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRechargeRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the concrete binding to build, and the cast assumes view came from
        // item_recharge_record.
        return (ItemRechargeRecordBinding)bind(component, view, R.layout.item_recharge_record);
    }
}
