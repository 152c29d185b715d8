/*
 * Declares the binding for the item_intelligence_control_search layout, a row filled from a
 * DeviceBean data variable. It exposes the container, a guideline, a device photo, a bind label,
 * the tvName and tvRssi text views and the tvTip image view. Static factories inflate the layout
 * or wrap an existing view. Those without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which hand the layout id to ViewDataBinding, and the
 * concrete subclass supplies setData.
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

import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;

public abstract class ItemIntelligenceControlSearchBinding extends ViewDataBinding {

    /**
     * The row's outer container, which the subclass maps as the root view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl5;
    @NonNull
    public final android.widget.ImageView ivDevicePhoto;
    @NonNull
    public final android.widget.TextView tvBind;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRssi;
    /**
     * An ImageView; the subclass sets its image from the device's rssi value.
     */
    @NonNull
    public final android.widget.ImageView tvTip;

    /**
     * Bindable device field, null by default; getData returns it as stored.
     */
    @Bindable
    protected DeviceBean mData;

    protected ItemIntelligenceControlSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clContent
        , androidx.constraintlayout.widget.Guideline gl5
        , android.widget.ImageView ivDevicePhoto
        , android.widget.TextView tvBind
        , android.widget.TextView tvName
        , android.widget.TextView tvRssi
        , android.widget.ImageView tvTip
    ) {
        // The fields are final and assigned once here, so each view reference is fixed for the
        // binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.gl5 = gl5;
        this.ivDevicePhoto = ivDevicePhoto;
        this.tvBind = tvBind;
        this.tvName = tvName;
        this.tvRssi = tvRssi;
        this.tvTip = tvTip;
    }

    /**
     * Implementations store the device and schedule a rebind of the name and rssi views.
     */
    public abstract void setData(@Nullable DeviceBean Data);

    @Nullable
    public DeviceBean getData() {
        return mData;
    }

    @NonNull
    public static ItemIntelligenceControlSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the row is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIntelligenceControlSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemIntelligenceControlSearchBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.item_intelligence_control_search, root, attachToRoot, component);
    }
    @NonNull
    public static ItemIntelligenceControlSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIntelligenceControlSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the view.
        return ViewDataBinding.<ItemIntelligenceControlSearchBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.item_intelligence_control_search, null, false, component);
    }
    @NonNull
    public static ItemIntelligenceControlSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemIntelligenceControlSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout, cast to this type.
        return (ItemIntelligenceControlSearchBinding)bind(component, view, com.velritra.run.intelligence.R.layout.item_intelligence_control_search);
    }
}
