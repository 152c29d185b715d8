/*
 * Declares the view fields and view-model slot for the BLE map-location layout, plus the static
 * entry points that inflate or bind that layout. Each plain inflate and bind overload passes
 * DataBindingUtil's default component to the deprecated overload that takes a component. Those
 * overloads hand R.layout.activity_ble_map_location to ViewDataBinding and cast the result to this
 * type. Subclasses supply setViewModel, while getViewModel returns the stored mViewModel as is.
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

import com.amap.api.maps.MapView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.securitylocation.viewmodel.BleMapLocationViewModel;

public abstract class ActivityBleMapLocationBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAddBg;
    @NonNull
    public final ImageView ivHelp;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final ImageView securityLocationBackBtn;
    @NonNull
    public final MapView securityLocationMap;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAddressTip;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitleTip;
    @NonNull
    public final View vL;
    @Bindable
    protected BleMapLocationViewModel mViewModel;

    /**
     * Each view reference is stored once in a final field, so the binding keeps the same views for
     * its whole life; _localFieldCount goes straight to ViewDataBinding to size its observable
     * slots.
     */
    protected ActivityBleMapLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clAddBg, ImageView ivHelp, ImageView ivLocation, ImageView securityLocationBackBtn,
        MapView securityLocationMap, TextView tvAddress, TextView tvAddressTip, TextView tvSearch, TextView tvTime,
        TextView tvTitleTip, View vL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAddBg = clAddBg;
        this.ivHelp = ivHelp;
        this.ivLocation = ivLocation;
        this.securityLocationBackBtn = securityLocationBackBtn;
        this.securityLocationMap = securityLocationMap;
        this.tvAddress = tvAddress;
        this.tvAddressTip = tvAddressTip;
        this.tvSearch = tvSearch;
        this.tvTime = tvTime;
        this.tvTitleTip = tvTitleTip;
        this.vL = vL;
    }

    public abstract void setViewModel(@Nullable BleMapLocationViewModel viewModel);

    @Nullable
    public BleMapLocationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBleMapLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so a caller that needs a custom component must use the
        // deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBleMapLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep their LayoutInflater meaning: with a null root nothing is
        // attached.
        return ViewDataBinding.<ActivityBleMapLocationBinding>inflateInternal(inflater, R.layout.activity_ble_map_location, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBleMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the result has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBleMapLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the caller to add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<ActivityBleMapLocationBinding>inflateInternal(inflater, R.layout.activity_ble_map_location, null, false, component);
    }
    @NonNull
    public static ActivityBleMapLocationBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBleMapLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call is given this layout id, and its result is cast to
        // ActivityBleMapLocationBinding.
        return (ActivityBleMapLocationBinding)bind(component, view, R.layout.activity_ble_map_location);
    }
}
