/*
 * Declares the view handles for the item_bind_car_search_device row and the nullable
 * VelritraDiscoveredBluetoothDevice it shows. A subclass implements setData and turns the stored
 * device into view updates. The inflate overloads create the row from its layout resource, and the
 * bind overloads attach to a row that was inflated elsewhere. Calls without a component argument
 * pass DataBindingUtil's default component to the deprecated component-taking forms, which hold
 * the only reference to the layout id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.velritra_ble.scan_data.VelritraDiscoveredBluetoothDevice;

/**
 * Holds the views of R.layout.item_bind_car_search_device and the bound
 * VelritraDiscoveredBluetoothDevice. Only tvName is bound, and the other views are exposed for direct
 * use.
 */
public abstract class ItemBindCarSearchDeviceBinding extends ViewDataBinding {

    public final ConstraintLayout clContent;

    public final Guideline gl5;

    public final ImageView ivDevicePhoto;

    public final TextView tvBind;

    public final TextView tvName;

    public final TextView tvTip;

    /**
     * Written only by setData in the subclass; getData returns it unchanged, including null.
     */
    @Bindable
    protected VelritraDiscoveredBluetoothDevice mData;

    /**
     * The Impl subclass calls this after it has located each view; the field count tells the base
     * class how many observable fields the subclass may register.
     */
    protected ItemBindCarSearchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ConstraintLayout clContent, Guideline gl5, ImageView ivDevicePhoto, TextView tvBind, TextView tvName, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.gl5 = gl5;
        this.ivDevicePhoto = ivDevicePhoto;
        this.tvBind = tvBind;
        this.tvName = tvName;
        this.tvTip = tvTip;
    }

    /**
     * Implementations store the device and schedule a rebind rather than updating views straight
     * away.
     */
    public abstract void setData(@Nullable VelritraDiscoveredBluetoothDevice data);

    @Nullable
    public VelritraDiscoveredBluetoothDevice getData() {
        return mData;
    }

    @NonNull
    public static ItemBindCarSearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent supplies layout parameters for the row, and attachToRoot decides whether the
        // row is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBindCarSearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBindCarSearchDeviceBinding>inflateInternal(inflater, R.layout.item_bind_car_search_device, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBindCarSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBindCarSearchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is supplied, so root layout params from the XML have no container to resolve
        // against, and the row comes back detached.
        return ViewDataBinding.<ItemBindCarSearchDeviceBinding>inflateInternal(inflater, R.layout.item_bind_car_search_device, null, false, component);
    }

    public static ItemBindCarSearchDeviceBinding bind(@NonNull View view) {
        // A row found again later, for example in a recycled holder, goes through here instead of
        // being inflated again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBindCarSearchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from item_bind_car_search_device, because
        // the runtime chooses the binding class by that layout id.
        return (ItemBindCarSearchDeviceBinding)bind(component, view, R.layout.item_bind_car_search_device);
    }
}
