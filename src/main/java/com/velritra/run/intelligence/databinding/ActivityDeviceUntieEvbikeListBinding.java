/*
 * Declares the views and view-model slot for the layout listing e-bikes to unbind, including the
 * RecyclerView that shows them. Its static methods inflate that layout or wrap a view already
 * built from it. A subclass supplies the views and implements setViewModel.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceUntieEVBikeListViewModel;

public abstract class ActivityDeviceUntieEvbikeListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvEvbike;

    /**
     * Set through the subclass's setViewModel and returned by getViewModel. It is null until a
     * model is assigned.
     */
    @Bindable
    protected DeviceUntieEVBikeListViewModel mViewModel;

    /**
     * Stores each view handed in by the subclass exactly once. _localFieldCount sets how many
     * observable slots the superclass tracks.
     */
    protected ActivityDeviceUntieEvbikeListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clTitle,
        ImageView ivBack, RecyclerView rvEvbike) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.rvEvbike = rvEvbike;
    }

    public abstract void setViewModel(@Nullable DeviceUntieEVBikeListViewModel viewModel);

    @Nullable
    public DeviceUntieEVBikeListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityDeviceUntieEvbikeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceUntieEvbikeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_device_untie_evbike_list. root gives layout params, and attachToRoot
        // chooses whether the view is added to it.
        return ViewDataBinding.<ActivityDeviceUntieEvbikeListBinding>inflateInternal(inflater, R.layout.activity_device_untie_evbike_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDeviceUntieEvbikeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDeviceUntieEvbikeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is used and nothing is attached, so the caller adds the returned root view
        // itself.
        return ViewDataBinding.<ActivityDeviceUntieEvbikeListBinding>inflateInternal(inflater, R.layout.activity_device_untie_evbike_list, null, false, bindingComponent);
    }

    public static ActivityDeviceUntieEvbikeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeviceUntieEvbikeListBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Wraps a view already built from activity_device_untie_evbike_list and casts the binding
        // found for that layout to this type.
        return (ActivityDeviceUntieEvbikeListBinding)bind(bindingComponent, view, R.layout.activity_device_untie_evbike_list);
    }
}
