/*
 * Declares the view references and the viewModel variable for the activity_bind_car_control_limit
 * layout, along with static helpers that create or attach a binding for it. The inflate overloads
 * build a new view tree through ViewDataBinding.inflateInternal, while bind wraps a view that
 * already holds the layout. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), and setViewModel is left to a subclass.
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
import com.velritra.run.intelligence.model.bind_car.control_limit.BindCarControlLimitViewModel;

public abstract class ActivityBindCarControlLimitBinding extends ViewDataBinding {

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
    public final TextView tvJump;
    @NonNull
    public final TextView tvLimit;

    /**
     * Read by getViewModel and written by the subclass's setViewModel; it stays null until a model
     * is set.
     */
    @Bindable
    protected BindCarControlLimitViewModel mViewModel;

    /**
     * The views arrive already found and cast by the subclass and are kept in final fields, while
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields
     * watched.
     */
    protected ActivityBindCarControlLimitBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ImageView ivBack, ImageView ivBgTop, TextView ivTvNoDeviceTip, TextView tv1
         , TextView tv2, TextView tvJump, TextView tvLimit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.ivTvNoDeviceTip = ivTvNoDeviceTip;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvJump = tvJump;
        this.tvLimit = tvLimit;
    }

    /**
     * In ActivityBindCarControlLimitBindingImpl this stores the model and requests a rebind, and a
     * null model is accepted.
     */
    public abstract void setViewModel(@Nullable BindCarControlLimitViewModel viewModel);

    @Nullable
    public BindCarControlLimitViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; when it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityBindCarControlLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the returned root view is not attached anywhere.
     */
    @NonNull
    public static ActivityBindCarControlLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindCarControlLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindCarControlLimitBinding>inflateInternal(inflater, R.layout.activity_bind_car_control_limit, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityBindCarControlLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindCarControlLimitBinding>inflateInternal(inflater, R.layout.activity_bind_car_control_limit, null, false, component);
    }
    /**
     * Wraps a view that already contains this layout instead of inflating a new one.
     */
    public static ActivityBindCarControlLimitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindCarControlLimitBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBindCarControlLimitBinding)bind(component, view, R.layout.activity_bind_car_control_limit);
    }
}
