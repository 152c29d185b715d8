/*
 * Declares the typed view fields and the view-model slot for the activity_battery_about layout: a
 * title bar with a back button and two NestedScrollView sections. It provides static inflate and
 * bind helpers that pass that layout id to the data-binding runtime and cast the result to this
 * type. A concrete subclass supplies setViewModel and the binding work; the constructor only
 * stores the views it receives.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityBatteryAboutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLoop;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clScpre;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llC;
    @NonNull
    public final androidx.core.widget.NestedScrollView nsLoop;
    @NonNull
    public final androidx.core.widget.NestedScrollView nsScore;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
     * is set.
     */
    @Bindable
    protected com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryAboutViewModel mViewModel;

    protected ActivityBatteryAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clLoop
        , androidx.constraintlayout.widget.ConstraintLayout clScpre
        , androidx.constraintlayout.widget.ConstraintLayout clTitle
        , android.widget.ImageView ivBack
        , android.widget.LinearLayout llC
        , androidx.core.widget.NestedScrollView nsLoop
        , androidx.core.widget.NestedScrollView nsScore
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount sizes the base class's table of observable-field registrations for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.clLoop = clLoop;
        this.clScpre = clScpre;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.llC = llC;
        this.nsLoop = nsLoop;
        this.nsScore = nsScore;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryAboutViewModel ViewModel);
    @Nullable
    public com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryAboutViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBatteryAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBatteryAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding. With attachToRoot false, the
        // parent only supplies layout parameters.
        return (ActivityBatteryAboutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_battery_about, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBatteryAboutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the layout is inflated detached: null root and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBatteryAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBatteryAboutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_battery_about, null, false, component);
    }
    @NonNull
    public static ActivityBatteryAboutBinding bind(@NonNull android.view.View view) {
        // For an already inflated view tree, bound with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBatteryAboutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view is bound against the activity_battery_about layout id, and the result is cast
        // to this binding type.
        return (ActivityBatteryAboutBinding)bind(component, view, com.velritra.run.intelligence.R.layout.activity_battery_about);
    }
}
