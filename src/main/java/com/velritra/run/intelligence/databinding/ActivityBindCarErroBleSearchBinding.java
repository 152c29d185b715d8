/*
 * Declares the view fields and factory methods for the layout activity_bind_car_erro_ble_search,
 * with the view model held in mViewModel for a subclass to bind. The inflate overloads all inflate
 * that layout, and the bind overloads attach to a view already inflated from it. The short forms
 * pass DataBindingUtil.getDefaultComponent() to the longer ones. A subclass fills the twelve view
 * fields by handing them to the protected constructor.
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

import com.velritra.run.intelligence.model.bind_car.bind_erro.BindCarErroBleSearchViewModel;

/**
 * Abstract because setViewModel and the binding logic live in a subclass; instances come from
 * inflate or bind rather than from new.
 */
public abstract class ActivityBindCarErroBleSearchBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgTop;
    @NonNull
    public final ImageView ivLoad;
    @NonNull
    public final ImageView ivTvNoDeviceTip;
    /**
     * A LottieAnimationView from the Lottie animation library, held like the plain image and text
     * views.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDevice;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTipContent;
    @NonNull
    public final TextView tvTipTitle;

    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected BindCarErroBleSearchViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     * The view arguments must arrive in this declared order, because each is assigned to the field
     * of the same name.
     */
    protected ActivityBindCarErroBleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clSearch
        , ImageView ivBack
        , ImageView ivBgTop
        , ImageView ivLoad
        , ImageView ivTvNoDeviceTip
        , com.airbnb.lottie.LottieAnimationView lavSearch
        , androidx.recyclerview.widget.RecyclerView rvDevice
        , TextView tvStart
        , TextView tvTime
        , TextView tvTipContent
        , TextView tvTipTitle
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSearch = clSearch;
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.ivLoad = ivLoad;
        this.ivTvNoDeviceTip = ivTvNoDeviceTip;
        this.lavSearch = lavSearch;
        this.rvDevice = rvDevice;
        this.tvStart = tvStart;
        this.tvTime = tvTime;
        this.tvTipContent = tvTipContent;
        this.tvTipTitle = tvTipTitle;

        this.tvTitle = tvTitle;
    }

    /**
     * The subclass implements this; it stores the value, flags the change and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.bind_erro.BindCarErroBleSearchViewModel viewModel);
    /**
     * Returns null until a view model has been set.
     */
    @Nullable
    public com.velritra.run.intelligence.model.bind_car.bind_erro.BindCarErroBleSearchViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Convenience form that uses the default component. attachToRoot is passed through, so when it
     * is false, root serves only as a parent for layout parameters.
     */
    @NonNull
    public static ActivityBindCarErroBleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindCarErroBleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindCarErroBleSearchBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_bind_car_erro_ble_search, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ActivityBindCarErroBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBindCarErroBleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindCarErroBleSearchBinding>inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_bind_car_erro_ble_search, null, false, component);
    }
    /**
     * Binds an existing view tree that was inflated from this layout, using the default component.
     */
    public static ActivityBindCarErroBleSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityBindCarErroBleSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBindCarErroBleSearchBinding)bind(component, view, com.velritra.run.intelligence.R.layout.activity_bind_car_erro_ble_search);
    }
}
