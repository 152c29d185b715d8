/*
 * Declares the typed view fields and the view-model slot for the activity_autograph_modify layout.
 * It offers static inflate and bind entry points that pass that layout id to the data-binding
 * runtime and cast the result to this type. A concrete subclass supplies setViewModel and the
 * binding work; the constructor here only stores the views it is handed.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityAutographModifyBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    @NonNull
    public final com.velritra.run.intelligence.view.ClearableEditText etAutograph;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvTag;
    @NonNull
    public final View vLine1;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
     * has been set.
     */
    @Bindable
    protected com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AutographModifyViewModel mViewModel;

    protected ActivityAutographModifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clTitle
        , com.velritra.run.intelligence.view.ClearableEditText etAutograph
        , android.widget.ImageView ivBack
        , android.widget.TextView tvSave
        , android.widget.TextView tvTag
        , View vLine1
    ) {
        // _localFieldCount sizes the base class's table of observable-field registrations for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.etAutograph = etAutograph;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.tvTag = tvTag;
        this.vLine1 = vLine1;
    }
    public abstract void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AutographModifyViewModel ViewModel);
    @Nullable
    public com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AutographModifyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAutographModifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and delegates to the four-argument form,
        // which does the inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAutographModifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds its binding. With attachToRoot false, the
        // parent is used only for layout parameters.
        return (ActivityAutographModifyBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_autograph_modify, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAutographModifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the layout is inflated detached: null root and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAutographModifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAutographModifyBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_autograph_modify, null, false, component);
    }
    @NonNull
    public static ActivityAutographModifyBinding bind(@NonNull android.view.View view) {
        // For a view tree that is already inflated; the view is bound against the
        // activity_autograph_modify layout id using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAutographModifyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityAutographModifyBinding)bind(component, view, com.velritra.run.intelligence.R.layout.activity_autograph_modify);
    }
}
