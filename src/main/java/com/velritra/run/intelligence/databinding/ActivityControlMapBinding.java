/*
 * Typed handle for the control map layout. It holds the title bar, back icon, bottom image, map
 * view and three text views, plus the current ControlMapViewModel. Its static inflate and bind
 * methods create or attach a binding for R.layout.activity_control_map, and a subclass supplies
 * setViewModel.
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
import com.velritra.run.intelligence.model.control_map.viewmodel.ControlMapViewModel;

public abstract class ActivityControlMapBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBottomBg;
    /**
     * The map view belongs to the map library, and its cast depends on the layout declaring that
     * same class.
     */
    @NonNull
    public final MapView map;
    @NonNull
    public final TextView tvCurrentLocation;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvSignOut;
    /**
     * Starts as null. getViewModel returns whatever setViewModel last stored here.
     */
    @Bindable
    protected ControlMapViewModel mViewModel;

    /**
     * Each view arrives already located and cast by the subclass and stays fixed for the life of
     * the binding. _localFieldCount sets how many observable fields the base class tracks.
     */
    protected ActivityControlMapBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTitle, ImageView ivBack, ImageView ivBottomBg, MapView map, TextView tvCurrentLocation, TextView tvLocation, TextView tvSignOut) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivBottomBg = ivBottomBg;
        this.map = map;
        this.tvCurrentLocation = tvCurrentLocation;
        this.tvLocation = tvLocation;
        this.tvSignOut = tvSignOut;
    }

    public abstract void setViewModel(@Nullable ControlMapViewModel viewModel);

    @Nullable
    public ControlMapViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityControlMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot keep their LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityControlMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityControlMapBinding>inflateInternal(inflater, R.layout.activity_control_map, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityControlMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityControlMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller has to place the returned root view itself.
        return ViewDataBinding.<ActivityControlMapBinding>inflateInternal(inflater, R.layout.activity_control_map, null, false, component);
    }

    public static ActivityControlMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityControlMapBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from this layout, and casts the result to this type.
        return (ActivityControlMapBinding)bind(component, view, R.layout.activity_control_map);
    }
}
