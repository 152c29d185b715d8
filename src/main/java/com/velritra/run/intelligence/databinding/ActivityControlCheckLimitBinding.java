/*
 * Typed handle for the check-limit layout. It holds four views and the current
 * ControlCheckLimitViewModel, and its static inflate and bind methods create or attach a binding
 * for R.layout.activity_control_check_limit. A subclass supplies setViewModel.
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
import com.velritra.run.intelligence.model.evbike_settings.controller_untie_limit.ControlCheckLimitViewModel;

public abstract class ActivityControlCheckLimitBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgTop;
    @NonNull
    public final TextView tvCheck;
    @NonNull
    public final TextView tvLimit;
    /**
     * Starts as null. getViewModel returns whatever was last stored here.
     */
    @Bindable
    protected ControlCheckLimitViewModel mViewModel;

    /**
     * The subclass passes in the views already located and cast, and they are never reassigned.
     * _localFieldCount tells the base class how many observable fields it will track.
     */
    protected ActivityControlCheckLimitBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivBgTop, TextView tvCheck, TextView tvLimit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.tvCheck = tvCheck;
        this.tvLimit = tvLimit;
    }

    public abstract void setViewModel(@Nullable ControlCheckLimitViewModel viewModel);

    @Nullable
    public ControlCheckLimitViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityControlCheckLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot have their usual
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityControlCheckLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityControlCheckLimitBinding>inflateInternal(inflater, R.layout.activity_control_check_limit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityControlCheckLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityControlCheckLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<ActivityControlCheckLimitBinding>inflateInternal(inflater, R.layout.activity_control_check_limit, null, false, component);
    }

    public static ActivityControlCheckLimitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityControlCheckLimitBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout and casts the result to this
        // type.
        return (ActivityControlCheckLimitBinding)bind(component, view, R.layout.activity_control_check_limit);
    }
}
