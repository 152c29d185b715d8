/*
 * Declares the views of the activity_bind_car_select layout and the BindCarSelectViewModel slot,
 * which a concrete subclass fills and wires. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The result is the binding the data
 * binding library maps to this layout, cast to this type. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarSelectViewModel;

public abstract class ActivityBindCarSelectBinding extends ViewDataBinding {
    @Bindable
    protected BindCarSelectViewModel mViewModel;
    public final ConstraintLayout clBlueTooth;
    public final ConstraintLayout clScanCode;
    public final ConstraintLayout clTitle;
    public final ImageView ivBack;
    public final ImageView ivBlueTooth;
    public final ImageView ivScanCode;
    public final TextView tvBindCarTag;
    public final TextView tvBlueTooth;
    public final TextView tvScanCode;
    /**
     * Each view is stored exactly as it is passed in. The subclass decides which bindings slot
     * feeds which field, and _localFieldCount is the number of observed fields it tracks.
     */
    protected ActivityBindCarSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBlueTooth,
            ConstraintLayout clScanCode, ConstraintLayout clTitle, ImageView ivBack, ImageView ivBlueTooth,
            ImageView ivScanCode, TextView tvBindCarTag, TextView tvBlueTooth, TextView tvScanCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBlueTooth = clBlueTooth;
        this.clScanCode = clScanCode;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivBlueTooth = ivBlueTooth;
        this.ivScanCode = ivScanCode;
        this.tvBindCarTag = tvBindCarTag;
        this.tvBlueTooth = tvBlueTooth;
        this.tvScanCode = tvScanCode;
    }
    /**
     * Implementations store the model and request a rebind. getViewModel only returns the stored
     * field and may return null.
     */
    public abstract void setViewModel(@Nullable BindCarSelectViewModel viewModel);
    @Nullable
    public BindCarSelectViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityBindCarSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and does not
        // attach the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindCarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, inflation adds the new view to root. When it is false, root
        // only supplies the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindCarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityBindCarSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_car_select, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityBindCarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBindCarSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_car_select, null, false, component);
    }
    @NonNull
    public static ActivityBindCarSelectBinding bind(@NonNull View view) {
        // The view must already have been inflated from activity_bind_car_select, because bind
        // looks up the binding by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindCarSelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBindCarSelectBinding)bind(component, view, R.layout.activity_bind_car_select);
    }
}
