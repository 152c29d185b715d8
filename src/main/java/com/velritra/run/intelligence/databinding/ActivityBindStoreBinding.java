/*
 * Declares the typed handle for the activity_bind_store layout: public references to its three
 * images and four text views, plus the bindable BindStoreViewModel slot. A subclass fills in
 * setViewModel and the update logic. The static inflate and bind methods build or attach an
 * instance for that layout, using the default component unless one is passed.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.model.bind_car.bind_store.BindStoreViewModel;

public abstract class ActivityBindStoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivBgTop;
    @NonNull
    public final android.widget.ImageView ivTop;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tvScan;
    @NonNull
    public final android.widget.TextView tvTip;
    @NonNull
    public final android.widget.TextView tvTipContent;
    /**
     * Assigned by the subclass's setViewModel, which also flags a rebind; assigning the field
     * alone would not refresh the views.
     */
    @Bindable
    protected BindStoreViewModel mViewModel;

    /**
     * Views are stored in the order given; the subclass passes them from its mapped bindings
     * array, so argument order must match.
     */
    protected ActivityBindStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivBgTop
        , android.widget.ImageView ivTop
        , android.widget.TextView tv3
        , android.widget.TextView tvScan
        , android.widget.TextView tvTip
        , android.widget.TextView tvTipContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.ivTop = ivTop;
        this.tv3 = tv3;
        this.tvScan = tvScan;
        this.tvTip = tvTip;
        this.tvTipContent = tvTipContent;
    }

    public abstract void setViewModel(@Nullable BindStoreViewModel viewModel);

    /**
     * Null until a view model has been set.
     */
    @Nullable
    public BindStoreViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with DataBindingUtil's default component. attachToRoot decides whether the
     * inflated view is added to root.
     */
    @NonNull
    public static ActivityBindStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is typed as this class, so activity_bind_store must be the layout this
        // binding belongs to.
        return androidx.databinding.ViewDataBinding.<ActivityBindStoreBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_bind_store, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBindStoreBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root view has no parent layout params until it is added
        // somewhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindStoreBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityBindStoreBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_bind_store, null, false, component);
    }
    /**
     * Binds an existing view, which must have been inflated from activity_bind_store because the
     * result is cast to this type.
     */
    @NonNull
    public static ActivityBindStoreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityBindStoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBindStoreBinding)bind(component, view, com.velritra.run.intelligence.R.layout.activity_bind_store);
    }
}
