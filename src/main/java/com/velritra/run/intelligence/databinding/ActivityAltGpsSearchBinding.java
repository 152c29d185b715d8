/*
 * Declares the view fields and the view model slot for the activity_alt_gps_search layout, and the
 * static ways to get an instance. Each inflate and bind overload that takes no component passes
 * DataBindingUtil's default component to its deprecated twin. The twin hands the layout id to
 * ViewDataBinding.inflateInternal or bind, and the result is cast to this type. Subclasses fill
 * the fourteen view fields through the constructor and supply setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchViewModel;

public abstract class ActivityAltGpsSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBgTop;
    @NonNull
    public final ImageView ivTvNoDeviceFaildTip;
    @NonNull
    public final ImageView ivTvNoDeviceTip;
    @NonNull
    public final LottieAnimationView lavSearch;
    @NonNull
    public final RecyclerView rvDevice;
    @NonNull
    public final TextView tvFaildTip;
    @NonNull
    public final TextView tvFindTip;
    @NonNull
    public final TextView tvNoDeviceTip;
    @NonNull
    public final TextView tvScan;
    @NonNull
    public final TextView tvScanAgain;
    @NonNull
    public final TextView tvSearchAgain;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTipBle;
    /**
     * Written only through a subclass's setViewModel; null until one is set.
     */
    @Bindable
    protected AltGpsSearchViewModel mViewModel;

    /**
     * _localFieldCount is passed to the superclass as the number of observable slots the subclass
     * registers; the views are stored in the order given.
     */
    protected ActivityAltGpsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivBgTop
        , ImageView ivTvNoDeviceFaildTip
        , ImageView ivTvNoDeviceTip
        , LottieAnimationView lavSearch
        , RecyclerView rvDevice
        , TextView tvFaildTip
        , TextView tvFindTip
        , TextView tvNoDeviceTip
        , TextView tvScan
        , TextView tvScanAgain
        , TextView tvSearchAgain
        , TextView tvTip
        , TextView tvTipBle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.ivTvNoDeviceFaildTip = ivTvNoDeviceFaildTip;
        this.ivTvNoDeviceTip = ivTvNoDeviceTip;
        this.lavSearch = lavSearch;
        this.rvDevice = rvDevice;
        this.tvFaildTip = tvFaildTip;
        this.tvFindTip = tvFindTip;
        this.tvNoDeviceTip = tvNoDeviceTip;
        this.tvScan = tvScan;
        this.tvScanAgain = tvScanAgain;
        this.tvSearchAgain = tvSearchAgain;
        this.tvTip = tvTip;
        this.tvTipBle = tvTipBle;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable AltGpsSearchViewModel viewModel);
    @Nullable
    public AltGpsSearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityAltGpsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAltGpsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching only when attachToRoot is true.
        return ViewDataBinding.<ActivityAltGpsSearchBinding>inflateInternal(inflater, R.layout.activity_alt_gps_search, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAltGpsSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, as the overload it calls passes null and
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAltGpsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityAltGpsSearchBinding>inflateInternal(inflater, R.layout.activity_alt_gps_search, null, false, component);
    }
    @NonNull
    public static ActivityAltGpsSearchBinding bind(@NonNull View view) {
        // Binds an already inflated view rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAltGpsSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of the activity_alt_gps_search layout.
        return (ActivityAltGpsSearchBinding)bind(component, view, R.layout.activity_alt_gps_search);
    }
}
