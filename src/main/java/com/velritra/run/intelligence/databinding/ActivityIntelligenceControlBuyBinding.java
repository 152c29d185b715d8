/*
 * Declares the typed binding for the intelligence-control-buy layout, exposing its title
 * container, its back ImageView and a view model slot. The static inflate and bind methods build
 * or attach the binding through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default component, and setViewModel is left to the subclass so it can mark the
 * change and rebind.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_add_intelligence.viewmodel.IntelligenceControlBuyViewModel;

public abstract class ActivityIntelligenceControlBuyBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivBack;
    /**
     * This is null until a view model is set; the subclass reads it when a click arrives.
     */
    @Bindable
    protected IntelligenceControlBuyViewModel mViewModel;

    /**
     * The count of observed fields is passed straight to the base class; the subclass passes 0.
     */
    protected ActivityIntelligenceControlBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitle,
        ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ivBack = ivBack;
    }

    public abstract void setViewModel(@Nullable IntelligenceControlBuyViewModel viewModel);

    @Nullable
    public IntelligenceControlBuyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Adds the new root to root when attachToRoot is true; otherwise the root stays detached.
     */
    @NonNull
    public static ActivityIntelligenceControlBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIntelligenceControlBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIntelligenceControlBuyBinding>inflateInternal(inflater, R.layout.activity_intelligence_control_buy, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, leaving the caller to attach the returned root.
     */
    @NonNull
    public static ActivityIntelligenceControlBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIntelligenceControlBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityIntelligenceControlBuyBinding>inflateInternal(inflater, R.layout.activity_intelligence_control_buy, null, false, component);
    }
    /**
     * Wraps an already inflated activity_intelligence_control_buy view rather than inflating a new
     * one.
     */
    public static ActivityIntelligenceControlBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIntelligenceControlBuyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIntelligenceControlBuyBinding)bind(component, view, R.layout.activity_intelligence_control_buy);
    }
}
