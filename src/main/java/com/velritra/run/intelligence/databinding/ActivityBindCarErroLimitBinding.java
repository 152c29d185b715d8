/*
 * Declares six view fields and the inflate and bind factories for the layout
 * activity_bind_car_erro_limit, plus a bindable BindCarErroLimitViewModel reference. The short
 * factory forms forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent(). A
 * subclass supplies setViewModel and passes the views into the protected constructor in declared
 * order.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.bind_erro.BindCarErroLimitViewModel;

/**
 * Abstract; the binding logic and setViewModel live in a subclass, and callers get instances
 * through inflate or bind.
 */
public abstract class ActivityBindCarErroLimitBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgTop;
    @NonNull
    public final TextView ivTvNoDeviceTip;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvLimit;
    @Bindable
    protected BindCarErroLimitViewModel mViewModel;

    /**
     * Each view argument is assigned to the field of the same name, so a subclass must pass them
     * in this order; _localFieldCount goes straight to the base class.
     */
    protected ActivityBindCarErroLimitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivBgTop
        , TextView ivTvNoDeviceTip
        , TextView tv1
        , TextView tv2
        , TextView tvLimit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.ivTvNoDeviceTip = ivTvNoDeviceTip;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvLimit = tvLimit;
    }

    public abstract void setViewModel(@Nullable BindCarErroLimitViewModel viewModel);
    /**
     * Null until a view model has been set.
     */
    @Nullable
    public BindCarErroLimitViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, the view comes back unattached, and root is used only for layout
     * parameters.
     */
    @NonNull
    public static ActivityBindCarErroLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindCarErroLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindCarErroLimitBinding>inflateInternal(inflater, R.layout.activity_bind_car_erro_limit, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent; the caller attaches the returned root view.
     */
    @NonNull
    public static ActivityBindCarErroLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindCarErroLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindCarErroLimitBinding>inflateInternal(inflater, R.layout.activity_bind_car_erro_limit, null, false, component);
    }
    /**
     * Wraps a view tree already inflated from this layout, using the default component.
     */
    public static ActivityBindCarErroLimitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindCarErroLimitBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBindCarErroLimitBinding)bind(component, view, R.layout.activity_bind_car_erro_limit);
    }
}
