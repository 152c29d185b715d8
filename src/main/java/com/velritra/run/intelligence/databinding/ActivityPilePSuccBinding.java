/*
 * Declares the abstract binding for the activity_pile_p_succ layout. Final fields hold thirteen
 * views, and a protected bindable field holds a PilePSuccViewModel. Static factories inflate or
 * bind that layout. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which call
 * ViewDataBinding.inflateInternal or bind with this layout id. A subclass supplies setViewModel,
 * while getViewModel only reads the field.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPilePSuccBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl050;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv23;
    @NonNull
    public final android.widget.TextView tv23Value;
    @NonNull
    public final android.widget.TextView tv25;
    @NonNull
    public final android.widget.TextView tv25Value;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tvFinish;
    /**
     * Written by the subclass's setViewModel. It stays null until a view model is set.
     */
    @Bindable
    protected com.velritra.run.intelligence.model.charging_station.pay.PilePSuccViewModel mViewModel;

    /**
     * Stores each view argument in the same-named final field. _localFieldCount goes straight to
     * ViewDataBinding, and ActivityPilePSuccBindingImpl passes 0.
     */
    protected ActivityPilePSuccBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout cl2, androidx.constraintlayout.widget.ConstraintLayout cl3, androidx.constraintlayout.widget.ConstraintLayout clTitle, androidx.constraintlayout.widget.Guideline gl050, android.widget.ImageView ivBack, android.widget.TextView tv1, android.widget.TextView tv2, android.widget.TextView tv23, android.widget.TextView tv23Value, android.widget.TextView tv25, android.widget.TextView tv25Value, android.widget.TextView tv3, android.widget.TextView tvFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.clTitle = clTitle;
        this.gl050 = gl050;
        this.ivBack = ivBack;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv23 = tv23;
        this.tv23Value = tv23Value;
        this.tv25 = tv25;
        this.tv25Value = tv25Value;
        this.tv3 = tv3;
        this.tvFinish = tvFinish;
    }


    /**
     * In ActivityPilePSuccBindingImpl this stores the view model and schedules a rebind. The
     * stored value is what its click callbacks read at tap time.
     */
    public abstract void setViewModel(@Nullable com.velritra.run.intelligence.model.charging_station.pay.PilePSuccViewModel viewModel);

    @Nullable
    public com.velritra.run.intelligence.model.charging_station.pay.PilePSuccViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPilePSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. With attachToRoot true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPilePSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal building a binding for activity_pile_p_succ, the
        // layout id passed here.
        return (ActivityPilePSuccBinding)ViewDataBinding.inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_pile_p_succ, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPilePSuccBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPilePSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so layout parameters from a parent are
        // not applied.
        return (ActivityPilePSuccBinding)ViewDataBinding.inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_pile_p_succ, null, false, component);
    }
    public static ActivityPilePSuccBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPilePSuccBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the component first, matching the argument order of ViewDataBinding.bind, then
        // the view and this layout id.
        return (ActivityPilePSuccBinding)bind(component, view, com.velritra.run.intelligence.R.layout.activity_pile_p_succ);
    }
}
