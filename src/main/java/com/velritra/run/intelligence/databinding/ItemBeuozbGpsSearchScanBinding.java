/*
 * Declares the typed view handles and the nullable DeviceBean variable for the
 * item_beuozb_gps_search_scan layout, and leaves the actual view updates to a subclass that
 * implements setData. The static inflate methods build the view tree from that layout and return
 * its binding. The bind methods wrap a view already inflated from that layout. In both paths the
 * data binding runtime picks the concrete subclass for the layout id. The one- and three-argument
 * forms fill in DataBindingUtil's default component and then delegate to the deprecated overloads
 * that take a component explicitly.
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
import com.velritra.run.intelligence.model.control_add_intelligence.bean.DeviceBean;

/**
 * The view fields are fixed once the constructor runs; only mData changes afterwards, and only
 * through setData.
 */
public abstract class ItemBeuozbGpsSearchScanBinding extends ViewDataBinding {

    public final ConstraintLayout clContent;

    public final Guideline gl5;

    public final ImageView ivDevicePhoto;

    public final TextView tvBind;

    public final TextView tvName;

    public final TextView tvRssi;

    public final ImageView tvTip;

    /**
     * The subclass reads this during each rebind, and getData returns the value last passed to
     * setData, or null before the first call.
     */
    @Bindable
    protected DeviceBean mData;

    /**
     * Called by the Impl subclass with views it has already pulled out of the inflated tree;
     * _localFieldCount is the number of observable fields that subclass tracks.
     */
    protected ItemBeuozbGpsSearchScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ConstraintLayout clContent, Guideline gl5, ImageView ivDevicePhoto, TextView tvBind, TextView tvName, TextView tvRssi, ImageView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.gl5 = gl5;
        this.ivDevicePhoto = ivDevicePhoto;
        this.tvBind = tvBind;
        this.tvName = tvName;
        this.tvRssi = tvRssi;
        this.tvTip = tvTip;
    }

    public abstract void setData(@Nullable DeviceBean data);

    @Nullable
    public DeviceBean getData() {
        return mData;
    }

    @NonNull
    public static ItemBeuozbGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBeuozbGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBeuozbGpsSearchScanBinding>inflateInternal(inflater, R.layout.item_beuozb_gps_search_scan, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBeuozbGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBeuozbGpsSearchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned root has no parent and the
        // caller must add it to a container.
        return ViewDataBinding.<ItemBeuozbGpsSearchScanBinding>inflateInternal(inflater, R.layout.item_beuozb_gps_search_scan, null, false, component);
    }

    public static ItemBeuozbGpsSearchScanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBeuozbGpsSearchScanBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime matches the view against this layout id; the cast assumes it returns this
        // layout's binding class for that id.
        return (ItemBeuozbGpsSearchScanBinding)bind(component, view, R.layout.item_beuozb_gps_search_scan);
    }
}
