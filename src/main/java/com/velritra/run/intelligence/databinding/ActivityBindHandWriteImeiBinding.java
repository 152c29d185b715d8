/*
 * Declares the views of the activity_bind_hand_write_imei layout and a BindHandWriteImeiViewModel
 * slot for a subclass to bind. The view fields match the car-entry screen: title bar, etImei, back
 * icon, tags, tvSubmit and a divider View. Each static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with this layout id and casts the result. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import com.velritra.run.intelligence.model.bind_car.viewmodel.BindHandWriteImeiViewModel;
import com.velritra.run.intelligence.view.ClearableEditText;

public abstract class ActivityBindHandWriteImeiBinding extends ViewDataBinding {
    @Bindable
    protected BindHandWriteImeiViewModel mViewModel;
    public final ConstraintLayout clTitle;
    public final ClearableEditText etImei;
    public final ImageView ivBack;
    public final TextView tvBindTag;
    public final TextView tvPhone;
    public final TextView tvSubmit;
    public final TextView tvWelcomeTag;
    public final View vLine;
    /**
     * Copies each view into a final field unchanged. _localFieldCount is the number of observables
     * the subclass registers with the parent.
     */
    protected ActivityBindHandWriteImeiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clTitle, ClearableEditText etImei, ImageView ivBack, TextView tvBindTag, TextView tvPhone,
            TextView tvSubmit, TextView tvWelcomeTag, View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.etImei = etImei;
        this.ivBack = ivBack;
        this.tvBindTag = tvBindTag;
        this.tvPhone = tvPhone;
        this.tvSubmit = tvSubmit;
        this.tvWelcomeTag = tvWelcomeTag;
        this.vLine = vLine;
    }
    /**
     * Implementations store the model and schedule a rebind. getViewModel returns that field and
     * can return null.
     */
    public abstract void setViewModel(@Nullable BindHandWriteImeiViewModel viewModel);
    @Nullable
    public BindHandWriteImeiViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityBindHandWriteImeiBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the overload with a component, which inflates detached with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBindHandWriteImeiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root. When it is false, root only supplies
        // the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindHandWriteImeiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityBindHandWriteImeiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_hand_write_imei, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityBindHandWriteImeiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityBindHandWriteImeiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_bind_hand_write_imei, null, false, component);
    }
    @NonNull
    public static ActivityBindHandWriteImeiBinding bind(@NonNull View view) {
        // The view must come from activity_bind_hand_write_imei, because the binding is found by
        // that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindHandWriteImeiBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBindHandWriteImeiBinding)bind(component, view, R.layout.activity_bind_hand_write_imei);
    }
}
