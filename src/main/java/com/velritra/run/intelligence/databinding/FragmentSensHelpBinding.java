/*
 * Declares the binding for the fragment_sens_help layout. It exposes two ConstraintLayouts and a
 * back ImageView as final fields, along with a slot for a SensHelpViewModel. Each static inflate
 * and bind overload resolves to inflateInternal or bind with R.layout.fragment_sens_help, and
 * falls back to DataBindingUtil's default component. A subclass implements setViewModel, and
 * getViewModel returns whatever was last stored.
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
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.SensHelpViewModel;

public abstract class FragmentSensHelpBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLocation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * This is filled by the subclass's setViewModel and is null until then.
     */
    @Bindable
    protected SensHelpViewModel mViewModel;

    /**
     * The views are handed in by the subclass in its slot order and stay fixed for the binding's
     * lifetime.
     */
    protected FragmentSensHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout clLocation,
            androidx.constraintlayout.widget.ConstraintLayout clTitle,
            android.widget.ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLocation = clLocation;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
    }

    public static FragmentSensHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Root supplies layout parameters, and the layout is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSensHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSensHelpBinding>inflateInternal(inflater, R.layout.fragment_sens_help, root, attachToRoot, component);
    }

    public static FragmentSensHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSensHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated with no parent, so the caller must add the root view itself.
        return ViewDataBinding.<FragmentSensHelpBinding>inflateInternal(inflater, R.layout.fragment_sens_help, null, false, component);
    }

    public static FragmentSensHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSensHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_sens_help layout.
        return (FragmentSensHelpBinding)bind(component, view, R.layout.fragment_sens_help);
    }

    /**
     * A subclass implements this. In the shown one, setting the model does not rewire any view.
     */
    public abstract void setViewModel(@Nullable SensHelpViewModel viewModel);

    @Nullable
    public SensHelpViewModel getViewModel() {
        return mViewModel;
    }
}
