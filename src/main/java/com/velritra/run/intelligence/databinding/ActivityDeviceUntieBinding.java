/*
 * Declares the views and view-model slot for the unbind screen layout, along with static methods
 * that inflate that layout or wrap a view already built from it. Filling in setViewModel and
 * evaluating the bindings is left to a subclass.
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
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceUntieViewModel;

public abstract class ActivityDeviceUntieBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvEvbikeUntie;

    @NonNull
    public final TextView tvPartsUntie;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel. It is null until a
     * model is set.
     */
    @Bindable
    protected DeviceUntieViewModel mViewModel;

    /**
     * Each view is assigned once here from the subclass's view array. _localFieldCount tells the
     * superclass how many observable slots to keep.
     */
    protected ActivityDeviceUntieBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout clTitle, ImageView ivBack,
        TextView tvEvbikeUntie, TextView tvPartsUntie) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.tvEvbikeUntie = tvEvbikeUntie;
        this.tvPartsUntie = tvPartsUntie;
    }

    public abstract void setViewModel(@Nullable DeviceUntieViewModel viewModel);

    @Nullable
    public DeviceUntieViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityDeviceUntieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceUntieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params, and attachToRoot decides whether the inflated view is added
        // to it.
        return ViewDataBinding.<ActivityDeviceUntieBinding>inflateInternal(inflater, R.layout.activity_device_untie, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDeviceUntieBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceUntieBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller places the view itself.
        return ViewDataBinding.<ActivityDeviceUntieBinding>inflateInternal(inflater, R.layout.activity_device_untie, null, false, bindingComponent);
    }

    public static ActivityDeviceUntieBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeviceUntieBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already-built view of activity_device_untie and casts the binding found for
        // that layout to this type.
        return (ActivityDeviceUntieBinding)bind(bindingComponent, view, R.layout.activity_device_untie);
    }
}
